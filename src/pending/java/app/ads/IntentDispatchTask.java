package app.ads;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public final class IntentDispatchTask extends BaseTask
{
    public final TemplateInvocation source;

    public final Context context;
    public final Intent intent;

    public IntentDispatchTask(TemplateInvocation source, Context context, Intent intent)
    {
        super();

        this.source  = source;
        this.context = context;
        this.intent  = intent;
    }

    @Override
    public final void execute()
    {
        TemplateInvocation input = this.source;

        ArrayList args = AdBridgeFunctions.concatArgs(input.functions, input.arguments, new Object[] {
            input, this.context, this.intent
        });

        TemplateNode method = input.template;
        method.getClass();
        method.invoke(input.target, input.target.scope, input.config, args);
    }
}
