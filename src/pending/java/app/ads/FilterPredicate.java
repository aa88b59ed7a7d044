package app.ads;

import java.util.ArrayList;
import java.util.List;

public final class FilterPredicate implements Filter {
    public final AdLoadState config;
    public final AdRequest2 context;
    public final AdConfig4 runtime;
    public final List arguments;

    public FilterPredicate(AdLoadState config, AdRequest2 context, AdConfig4 runtime, List arguments) {
        this.config = config;
        this.context = context;
        this.runtime = runtime;
        this.arguments = arguments;
    }

    @Override
    public final boolean accept(EmptyMarker tls) {
        PendingAction at = this.config.callback;

        ElementMatcher nullParamFilter = at.request;
        if (nullParamFilter != null && !nullParamFilter.matches(tls)) {
            return false;
        }

        if (at.target != null) {
            ArrayList realArgs = new ArrayList<>(this.arguments);
            realArgs.add(0, tls);
            TemplateNode matchFunc = at.target;
            AdRequest2 matchFuncScope = context;
            return matchFunc.invoke(matchFuncScope, matchFuncScope.root, runtime, realArgs).asBoolean();
        }

        return true;
    }
}
