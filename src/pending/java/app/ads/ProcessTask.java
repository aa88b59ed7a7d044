package app.ads;

import java.util.ArrayList;

public final class ProcessTask extends BaseTask {

    public final ExecutionContext owner;
    public final TemplateNode dispatcher;
    public final ArrayList requests;

    public ProcessTask(ExecutionContext owner, TemplateNode dispatcher, ArrayList requests) {
        this.owner = owner;
        this.dispatcher = dispatcher;
        this.requests = requests;
    }

    @Override
    public final void run() {
        ExecutionContext owner = this.owner;
        Scope scope = owner.scope;
        Environment2 env = owner.environment;
        TemplateNode dispatcher = this.dispatcher;
        dispatcher.getClass();
        dispatcher.invoke(scope, scope.node, env, this.requests);
    }
}
