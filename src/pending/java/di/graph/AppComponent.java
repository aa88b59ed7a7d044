/*
 * Builds the application's dependency graph once, in its constructor, from the module objects
 * passed in. Each factory is wrapped by ProviderWrapper.wrap. Many factories take earlier
 * providers as inputs, so the assignments must run in dependency order: appCache comes before the
 * providers built on it, and clock comes before sessionStore. Public fields expose the wrapped
 * providers, which ProviderSwitch reads by index. Some intermediate providers live only in locals
 * and feed later factories.
 */
package di.graph;

import app.storage.StoredEntry;
import app.tasks.EventSinkFactory;
import app.tasks.PipelineFactory;
import app.tasks.RepoCacheFactory;
import app.tasks.RequestBuilderFactory;
import app.tasks.ViewModelFactory;

import di.inject.Provider;
import di.modules.AdManagerFactory;
import di.modules.AdSourceFactory;
import di.modules.ApplicationFactory;
import di.modules.AuthConfigFactory;
import di.modules.BindingContextFactory;
import di.modules.ClockFactory;
import di.modules.ConfigModule;
import di.modules.ConfigStoreFactory;
import di.modules.DiagnosticsRegistryFactory;
import di.modules.DomainStoreModule;
import di.modules.Environment;
import di.modules.EvaluatorModule;
import di.modules.ExecutorFactory;
import di.modules.HealthProbeRegistryFactory;
import di.modules.IoWorkersModule;
import di.modules.KeyHolder;
import di.modules.LoaderFactory;
import di.modules.LoggerExecutorFactory;
import di.modules.ManifestProviderModule;
import di.modules.MetricsRegistryFactory;
import di.modules.ModelProviderModule;
import di.modules.NetworkClientFactory;
import di.modules.PolicyFactoryModule;
import di.modules.RepoModule;
import di.modules.ReporterFactory;
import di.modules.RepositoryProviderModule;
import di.modules.ServiceWrapperModule;
import di.modules.SessionBindingFactory;
import di.modules.SessionFactoryFactory;
import di.modules.SessionStoreFactory;
import di.modules.TrackerFactory;
import di.modules.ViewModelSourceFactory;
import di.scope.ProviderWrapper;

/** AppComponent provider class */
public final class AppComponent {
    /**
     * Stored as given, not wrapped; ProviderSwitch passes it to EnvironmentFactory.create each
     * time index 3 is requested.
     */
    public final Environment config;
    public final Provider appCache;
    public final Provider repoCache;
    public final Provider adManager;
    public final Provider diagnosticsRegistry;
    public final Provider metricsRegistry;
    public final Provider pipeline;
    public final Provider loader;
    public final Provider reporter;
    public final Provider tracker;
    public final Provider clock;
    public final Provider sessionStore;
    public final Provider sessionFactory;
    public final Provider networkClient;
    /**
     * A plain object rather than a Provider; the single instance built in the constructor is
     * passed to both requestBuilder and eventSink.
     */
    public final KeyHolder keyHolder;
    public final Provider requestBuilder;
    public final Provider viewModel;
    public final Provider eventSink;
    public final Provider configStore;
    public final Provider logger;
    public final Provider executor;

    public AppComponent( ConfigModule configModule, RepoModule repoModule, ModelProviderModule modelProviderModule_provideServices, EvaluatorModule evaluator,
        IoWorkersModule ioWorkersModule, ManifestProviderModule manifestProviderModule_provideManifest, PolicyFactoryModule policyFactoryModule_providePolicies,
        ServiceWrapperModule serviceWrapperModule_provideService, Environment environment, DomainStoreModule domainStoreModule_provideRepository,
        RepositoryProviderModule repositoryProviderModule_provideRepository) {

        this.config = environment;

        // appCache is the root input for repoCache, loader, networkClient and the view model and
        // binding context sources, so it must be assigned before any of them.
        this.appCache =  ProviderWrapper.wrap(new ApplicationFactory(modelProviderModule_provideServices));
        this.repoCache =  ProviderWrapper.wrap(new RepoCacheFactory(appCache));
        // Held only in a local because adManager is its one consumer here.
        Provider adSourceProvider =  ProviderWrapper.wrap(new AdSourceFactory(configModule));
        this.adManager =  ProviderWrapper.wrap(new AdManagerFactory(configModule, adSourceProvider));
        // All three registries come from repoModule and exist before pipeline is wired from them.
        this.diagnosticsRegistry =  ProviderWrapper.wrap(new DiagnosticsRegistryFactory(repoModule));
        this.metricsRegistry =  ProviderWrapper.wrap(new MetricsRegistryFactory(repoModule));
        Provider healthProbeRegistryProvider =  ProviderWrapper.wrap(new HealthProbeRegistryFactory(repoModule));
        pipeline =  ProviderWrapper.wrap(new PipelineFactory(diagnosticsRegistry, metricsRegistry, healthProbeRegistryProvider));
        loader =  ProviderWrapper.wrap(new LoaderFactory(evaluator, appCache));
        reporter =  ProviderWrapper.wrap(new ReporterFactory(ioWorkersModule));
        tracker =  ProviderWrapper.wrap(new TrackerFactory(ioWorkersModule));
        // clock must be assigned before sessionStore, which takes it as an input.
        clock =  ProviderWrapper.wrap(new ClockFactory(domainStoreModule_provideRepository));
        sessionStore =  ProviderWrapper.wrap(new SessionStoreFactory(manifestProviderModule_provideManifest, clock));
        ProviderWrapper.wrap(new SessionBindingFactory(manifestProviderModule_provideManifest, sessionStore));
        sessionFactory =  ProviderWrapper.wrap(new SessionFactoryFactory(domainStoreModule_provideRepository));
        networkClient =  ProviderWrapper.wrap(new NetworkClientFactory(policyFactoryModule_providePolicies, appCache));
        // Built directly, so requestBuilder and eventSink receive the same KeyHolder instance.
        keyHolder = new KeyHolder(serviceWrapperModule_provideService);
        requestBuilder =  ProviderWrapper.wrap(new RequestBuilderFactory(networkClient, appCache, keyHolder));
        // The view model source, like networkClient and the binding context source, combines the
        // policy module with appCache.
        Provider viewModelSourceProvider =  ProviderWrapper.wrap(new ViewModelSourceFactory(policyFactoryModule_providePolicies, appCache));
        viewModel =  ProviderWrapper.wrap(new ViewModelFactory(viewModelSourceProvider));
        ProviderWrapper.wrap(StoredEntry.INSTANCE);
        Provider bindingContextProvider =  ProviderWrapper.wrap(new BindingContextFactory(policyFactoryModule_providePolicies, appCache));
        eventSink =  ProviderWrapper.wrap(new EventSinkFactory(bindingContextProvider, keyHolder));
        Provider authConfigProvider =  ProviderWrapper.wrap(new AuthConfigFactory(repositoryProviderModule_provideRepository));
        // configStore draws on the services module and an auth config provider, which in turn
        // comes from the repository module.
        configStore =  ProviderWrapper.wrap(new ConfigStoreFactory(modelProviderModule_provideServices, authConfigProvider));
        // logger and executor are both built from repositoryProviderModule, and ProviderSwitch
        // hands out both as Executor.
        logger =  ProviderWrapper.wrap(new LoggerExecutorFactory(repositoryProviderModule_provideRepository));
        executor =  ProviderWrapper.wrap(new ExecutorFactory(repositoryProviderModule_provideRepository));
    }
}
