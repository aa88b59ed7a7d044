package app.ads;

import java.util.List;

public final class ChainedRunnable extends BaseTask {
    public final List chain;
    public final TemplateNode action;
    public final Scope context;
    public final Environment2 payload;

    public ChainedRunnable(List chain, TemplateNode action, Scope context, Environment2 payload) {
        this.chain = chain;
        this.action = action;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final void execute() {
        List list = this.chain;
        // keeps this task at the head of the chain while the node runs
        list.add(0, this);
        TemplateNode action = this.action;
        action.getClass();
        Scope context = this.context;
        action.invoke(context, context.receiver, this.payload, list);
        list.remove(0);
    }
}
