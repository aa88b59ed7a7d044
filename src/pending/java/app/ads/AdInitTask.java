package app.ads;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public final class AdInitTask extends BaseTask
{
    public final DeferredContextTask owner;

    public AdInitTask(DeferredContextTask parent)
    {
        this.owner = parent;
    }

    @Override
    public final void execute()
    {
        if (this.owner.firstFlag) {
            ConfigLock initializer = this.owner.owner.configLock;

            ShowAdTask2 finalize = new ShowAdTask2(this);

            Context context = this.owner.context;

            if (!initializer.closed.get()) {
                RemoteConfig config = InstanceRegistry.getInstance();

                JSONObject json;

                synchronized (config) {
                    json = config.json;
                }

                StringEncoder.enabled = json != null && json.optBoolean(config.KEY_SOURCE, false);

                RemoteConfig config1 = InstanceRegistry.getInstance();

                JSONObject json1;

                synchronized (config1) {
                    json1 = config1.json;
                }

                ExpressionTokenizer.useThreadLocalMatchers = json1 != null && json1.optBoolean(config1.KEY_VERSION, false);

                boolean tokenDispatch;

                synchronized (initializer) {
                    tokenDispatch = initializer.started;
                }

                if (tokenDispatch) {
                    TaskRunner.run(new RunnableTask2(finalize));

                } else {
                    String key = ClassProbe.KEY;

                    LinkedHashMap availablePlacements = new LinkedHashMap();

                    // Keep only the adapters whose classes are available, grouped by stage
                    Set stagesSet = ClassProbe.STAGES.keySet();
                    ArrayList stagesList = new ArrayList(stagesSet);

                    int stagesCount = stagesList.size();

                    for (int stageIndex = 0; stageIndex < stagesCount; stageIndex++) {
                        String stage = (String) stagesList.get(stageIndex);
                        List<AdapterBase> instances = (List<AdapterBase>) ClassProbe.STAGES.get(stage);

                        if (instances != null) {
                            ArrayList list = new ArrayList();
                            for (AdapterBase adapter : instances) {
                                if (ClassProbe.isClassAvailable(adapter)) list.add(adapter);
                            }
                            availablePlacements.put(stage, list);
                        }
                    }

                    // Re-check the state under the lock before starting initialization
                    synchronized (initializer) {
                        if (initializer.closed.get()) return;

                        boolean alreadyDispatched;

                        synchronized (initializer) {
                            alreadyDispatched = initializer.started;
                        }

                        if (alreadyDispatched) {
                            TaskRunner.run(new RunnableTask2(finalize));
                            return;
                        }

                        String prefix = StringFog.decrypt("", "");

                        AdLog.log(
                                prefix,
                                prefix,
                                LogFormatter.appendEncoded(
                                new StringBuilder()
                                        .append(StringFog.decrypt("", ""))
                                        .append(IronSourceAdQuality.getSDKVersion()),
                                "",
                                ""),
                                true
                        );

                        boolean eventMode = initializer.resolveEventMode();

                        RemoteConfig config2 = InstanceRegistry.getInstance();

                        JSONObject json2;

                        synchronized (config2) {
                            json2 = config2.json;
                        }

                        boolean matchesMode = json2 != null && json2.optBoolean(config2.KEY_TOKEN);

                        TaskRunner.run(new InitTask2(initializer, availablePlacements, eventMode, context, matchesMode));

                        BaseTask next = new AdCallback(initializer, finalize, context, availablePlacements);

                        if (eventMode) {
                            String key2 = ClassProbe.KEY;
                            List activitycontainer = Arrays.asList(new FirstStageAdapter(), new SecondStageAdapter(), new IronSourceAdQualityModule());
                            ArrayList adapters = new ArrayList(activitycontainer);
                            List names = ClassProbe.NAMES;
                            ArrayList remainingNames = new ArrayList(names);

                            if (!adapters.isEmpty()) {
                                AdapterBase first = (AdapterBase) adapters.remove(0);
                                String firstActivity = (String) remainingNames.remove(0);

                                if (!adapters.isEmpty())
                                    next = new InitAdsTask(initializer, context, adapters, remainingNames, next);

                                TaskRunner.run(new AdapterInitTask(initializer, firstActivity, context, first, next));
                            }
                        } else {
                            IronSourceAdQualityAdapter adapter = new IronSourceAdQualityAdapter();
                            String key4 = ClassProbe.KEY;
                            TaskRunner.run(new AdapterInitTask(initializer, key4, context, adapter, next));
                        }

                        initializer.started = true;
                    }
                }
            }
        }
    }
}
