package app.ads;

import java.util.ArrayList;

public final class ChainedInvocation implements CacheKey {

    public final ArrayList argList;
    public final TemplateNode handler;
    public final AdRequest2 context;
    public final AdConfig4 request;

    public ChainedInvocation(ArrayList arrayList, TemplateNode templateNode, AdRequest2 adRequest2, AdConfig4 adConfig4) {
        this.argList = arrayList;
        this.handler = templateNode;
        this.context = adRequest2;
        this.request = adConfig4;
    }

    @Override
    public final void run() {
        ArrayList arrayList = this.argList;
        // The invocation itself is passed as the first argument for the duration of the call
        arrayList.add(0, this);
        AdConfig4 config = this.request;
        AdRequest2 current = this.context;
        AdRequest2 parent = current.parent;
        this.handler.invoke(current, parent, config, arrayList);
        arrayList.remove(0);
    }
}
