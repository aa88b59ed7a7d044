package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.i.c0_2;

import java.util.ArrayList;
import java.util.List;

public final class AdRequestOptionsHandler extends ConfigBase implements CommandHandler {

    public final RequestState state;

    public static final String addClassKey = StringFog.decrypt("", "");
    public static final String booleanKey = StringFog.decrypt("", "");
    public static final String integerKey = StringFog.decrypt("", "");
    public static final String classKey = StringFog.decrypt("", "");
    public static final String listKey = StringFog.decrypt("", "");
    public static final String indexKey = StringFog.decrypt("", "");

    public AdRequestOptionsHandler() {
        this.state = new RequestState();
    }

    @Override
    public final Object execute(AdConfig4 home, String commandName, ArrayList arguments, AdInvocationContext adInvocation, AdRequest2 request) {
        try {
            // Commands are matched by hash first, then by exact name
            switch (commandName.hashCode()) {
                case -2020212392:
                    if (commandName.equals(addClassKey)) {
                        Class classArg = (Class) ArgUtils.castOrThrow(arguments, 0, Class.class);
                        state.classes.add(classArg);
                        return this;
                    }
                    break;

                case -600792781:
                    if (commandName.equals(integerKey)) {
                        Integer intArg = (Integer) ArgUtils.castOrThrow(arguments, 0, Integer.class);
                        state.value = intArg;
                        return this;
                    }
                    break;

                case 94094958:
                    if (commandName.equals(StringFog.decrypt("", ""))) {
                        return state;
                    }
                    break;

                case 108404047:
                    if (commandName.equals(StringFog.decrypt("", ""))) {
                        state.primaryFlags = 0;
                        state.secondaryFlags = 0;
                        state.flag = false;
                        state.flagLevel = 0;
                        state.type = null;
                        state.value = 0;
                        state.active = true;
                        state.classes.clear();
                        state.items = null;
                        state.index = -1;
                        return this;
                    }
                    break;

                case 132643084:
                    if (commandName.equals(indexKey)) {
                        Integer indexArg = (Integer) ArgUtils.castOrThrow(arguments, 0, Integer.class);
                        state.index = indexArg;
                        return this;
                    }
                    break;

                case 200590504:
                    if (commandName.equals(booleanKey)) {
                        Boolean activeArg = (Boolean) ArgUtils.castOrThrow(arguments, 0, Boolean.class);
                        state.active = activeArg;
                        return this;
                    }
                    break;

                case 387034026:
                    if (commandName.equals(StringFog.decrypt("", ""))) {
                        boolean flagArg = (Boolean) ArgUtils.castOrThrow(arguments, 0, Boolean.class);
                        int levelArg = arguments.size() > 1 ? ((Integer) ArgUtils.castOrThrow(arguments, 1, Integer.class)).intValue() : -1;
                        state.flag = flagArg;
                        state.flagLevel = levelArg;
                        return this;
                    }
                    break;

                case 391966482:
                    if (commandName.equals(StringFog.decrypt("", ""))) {
                        Integer primaryArg = (Integer) ArgUtils.castOrThrow(arguments, 0, Integer.class);
                        state.primaryFlags = primaryArg | state.primaryFlags;
                        return this;
                    }
                    break;

                case 393987200:
                    if (commandName.equals(classKey)) {
                        Class typeArg = (Class) ArgUtils.castOrThrow(arguments, 0, Class.class);
                        state.type = typeArg;
                        return this;
                    }
                    break;

                case 1423210564:
                    if (commandName.equals(StringFog.decrypt("", ""))) {
                        Integer secondaryArg = (Integer) ArgUtils.castOrThrow(arguments, 0, Integer.class);
                        state.secondaryFlags = secondaryArg | state.secondaryFlags;
                        return this;
                    }
                    break;

                case 1773646829:
                    if (commandName.equals(listKey)) {
                        List itemsArg = (List) ArgUtils.castOrThrow(arguments, 0, List.class);
                        state.items = itemsArg;
                        return this;
                    }
                    break;

                default:
                    break;
            }
            // Fallback for unknown commands
            c0_2 fallbackRequest = new c0_2(home, request, StringFog.decrypt("", ""), commandName);
            fallbackRequest.b(home.getTag());
        } catch (Exception e) {
            String tag = home.getTag();
            StringBuilder builder = new StringBuilder();
            LogFormatter.append("XRq4PduVWBlxBK9yzM1KEm0cozzOlWIUbAClNu3QSRh2Ab47xtsPH3kcoyTMlUIUbAClNomS\n", "GGjKUqm1L3E=\n", commandName, builder);
            ErrorLogger.logError(tag, LogFormatter.build(builder, "", ""), e, null);
        }

        return null;
    }
}
