package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class ForEachInvoker extends ArgUtils {
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public static ArrayList invokeEach(Environment2 environment2, ArrayList v) {
        List items = (List) ArgUtils.castOrThrow(v, 0, List.class);
        TemplateNode func = (TemplateNode) ArgUtils.castOrThrow(v, 1, TemplateNode.class);
        List funcArgs = new ArrayList();
        if (v.size() > 2) {
            if (ArgUtils.isInstanceOrNull(v, 2, Environment2.class)) {
                environment2 = (Environment2) ArgUtils.castOrThrow(v, 2, Environment2.class);
                if (v.size() > 3) {
                    funcArgs = ArgUtils.getListOrEmpty(3, v);
                }
            } else funcArgs = ArgUtils.getListOrEmpty(2, v);
        }

        ArrayList result = new ArrayList();
        for (int i = 0; i < items.size(); i++) {
            funcArgs.add(0, items.get(i));
            Scope scope = environment2.scope;
            result.add(func.invoke(scope, scope.root, environment2, funcArgs).value);
            funcArgs.remove(0);
        }

        return result;
    }
}
