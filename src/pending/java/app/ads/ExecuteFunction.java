package app.ads;

import android.util.Pair;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.i.u157d;

import java.util.ArrayList;
import java.util.HashMap;

public final class ExecuteFunction implements ArgsHandler {
    public final ScriptHost owner;

    public ExecuteFunction(ScriptHost scriptHost) {
        this.owner = scriptHost;
    }

    @Override // app.ads.ArgsHandler
    public final Object invoke(ArrayList arrayList) {
        HashMap registry = ScriptHost.registry;
        ScriptHost scriptHost = this.owner;
        TaggedValue evaluate = scriptHost.evaluate(arrayList);
        if (evaluate.tag != Tag.STRING) {
            String decrypt = StringFog.decrypt("", "");
            throw new u157d(scriptHost.context, decrypt + evaluate, null);
        }
        String str = evaluate.value;
        scriptHost.store(scriptHost.evaluate(arrayList), StringFog.decrypt("", ""), str, StringFog.decrypt("", ""));
        return new Pair(str, scriptHost.collect(arrayList));
    }
}
