/*
 * Serves many dependencies through one Provider class. Each instance stores an index and the
 * AppComponent it reads from. The get method chooses one of the component's provider fields by
 * that index, casts the value to the type callers expect, and checks it with
 * AppModules.checkNotNull before returning it. Index 3 is the one case that builds a value through
 * EnvironmentFactory.create from the component's config instead of reading a provider. Any index
 * other than 0 to 15, including negative ones, falls to the default branch and returns the
 * pipeline.
 */
package di.graph;

import android.app.Application;

import app.ads.AdManager;
import app.clock.Clock;
import app.loading.Loader;
import app.session.SessionFactory;
import app.tasks.BoundaryUtils;
import app.tasks.ConfigStore;
import app.tasks.ConvertContinuation2;
import app.tasks.Manifest;
import app.tasks.OdtMetadata;
import app.tasks.Pipeline;
import app.tasks.QueueTiming;
import app.tasks.RequestBuilder;

import di.inject.Provider;
import di.modules.EnvironmentFactory;
import di.support.AppModules;

import java.util.concurrent.Executor;

public final class ProviderSwitch implements Provider {
    /**
     * Set once at construction; it alone decides which branch of get runs.
     */
    public final int providerIndex;

    public final AppComponent module;

    public ProviderSwitch(AppComponent component, int index) {
            providerIndex = index;
            module = component;
    }

    @Override
    public final Object get() {
        // Example: index 6 reads module.requestBuilder and returns it as a RequestBuilder. If the
        // provider yields another type, the cast throws ClassCastException before the null check
        // runs.
        switch (providerIndex) {

            case 0: {
                Clock clock = (Clock) module.clock.get();
                AppModules.checkNotNull(clock);
                return clock;
            }
            case 1: {
                // The value from sessionStore is exposed under the type OdtMetadata.
                OdtMetadata metadata = (OdtMetadata) module.sessionStore.get();
                AppModules.checkNotNull(metadata);
                return metadata;
            }
            case 2: {
                Loader loader = (Loader) module.loader.get();
                AppModules.checkNotNull(loader);
                return loader;
            }
            case 3:
                return EnvironmentFactory.create(module.config);
            case 4: {
                Application application = (Application) module.appCache.get();
                AppModules.checkNotNull(application);
                return application;
            }
            case 5: {
                Executor executor = (Executor) module.executor.get();
                AppModules.checkNotNull(executor);
                return executor;
            }
            case 6: {
                RequestBuilder requestBuilder = (RequestBuilder) module.requestBuilder.get();
                AppModules.checkNotNull(requestBuilder);
                return requestBuilder;
            }
            case 7: {
                ConfigStore configStore = (ConfigStore) module.configStore.get();
                AppModules.checkNotNull(configStore);
                return configStore;
            }
            case 8: {
                SessionFactory sessionFactory = (SessionFactory) module.sessionFactory.get();
                AppModules.checkNotNull(sessionFactory);
                return sessionFactory;
            }
            case 9: {
                AdManager adManager = (AdManager) module.adManager.get();
                AppModules.checkNotNull(adManager);
                return adManager;
            }
            case 10: {
                // The value from viewModel is exposed as QueueTiming.
                QueueTiming queueTiming = (QueueTiming) module.viewModel.get();
                AppModules.checkNotNull(queueTiming);
                return queueTiming;
            }
            case 11: {
                // Indices 5 and 11 both return an Executor, from the executor and logger providers
                // respectively.
                Executor executor = (Executor) module.logger.get();
                AppModules.checkNotNull(executor);
                return executor;
            }
            case 12: {
                // Indices 2 and 12 both return a Loader, from the loader and reporter providers
                // respectively.
                Loader loader = (Loader) module.reporter.get();
                AppModules.checkNotNull(loader);
                return loader;
            }
            case 13: {
                ConvertContinuation2 continuation = (ConvertContinuation2) module.tracker.get();
                AppModules.checkNotNull(continuation);
                return continuation;
            }
            case 14: {
                // The value from repoCache is exposed as Manifest, and the next branch exposes
                // eventSink's value as BoundaryUtils.
                Manifest manifest = (Manifest) module.repoCache.get();
                AppModules.checkNotNull(manifest);
                return manifest;
            }
            case 15: {
                BoundaryUtils boundaryUtils = (BoundaryUtils) module.eventSink.get();
                AppModules.checkNotNull(boundaryUtils);
                return boundaryUtils;
            }
            default: {
                Pipeline pipeline = (Pipeline) module.pipeline.get();
                AppModules.checkNotNull(pipeline);
                return pipeline;
            }
        }
    }
}
