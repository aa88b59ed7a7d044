package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class ConfigCommandHandler extends ConfigBase implements CommandHandler {
    public final ClassState state = new ClassState();

    public static final String SET_INTEGER_COMMAND = StringFog.decrypt("", "");
    public static final String SET_CLASS_COMMAND = StringFog.decrypt("", "");
    public static final String SET_BOOLEAN_COMMAND = StringFog.decrypt("", "");
    public static final String ADD_CLASS_COMMAND = StringFog.decrypt("", "");

    @Override
    public final Object handleCommand(AdConfig4 config, String command, ArrayList args, AdInvocationContext invocationContext, AdRequest2 request) {
        try {
            ClassState state = this.state;
            switch (command.hashCode()) {
                case -216533736:
                    if (command.equals(SET_INTEGER_COMMAND)) {
                        state.count = ArgumentChecks.castOrThrow(args, 0, Integer.class);
                        return this;
                    }
                    break;
                case -923635536:
                    if (command.equals(SET_CLASS_COMMAND)) {
                        state.type = ArgumentChecks.castOrThrow(args, 0, Class.class);
                        return this;
                    }
                    break;
                case -1347544616:
                    if (command.equals(SET_BOOLEAN_COMMAND)) {
                        state.enabled2 = ArgumentChecks.castOrThrow(args, 0, Boolean.class);
                        return this;
                    }
                    break;
                case 94094958:
                    if (command.equals(StringFog.decrypt("", ""))) {
                        return state;
                    }
                    break;
                case 108404047:
                    if (command.equals(StringFog.decrypt("", ""))) {
                        state.mask = 0;
                        state.secondaryMask = 0;
                        state.flagValue = false;
                        state.intValue = 0;
                        state.type = null;
                        state.count = 0;
                        state.enabled2 = Boolean.TRUE;
                        state.items.clear();
                        return this;
                    }
                    break;
                case 387034026:
                    if (command.equals(StringFog.decrypt("", ""))) {
                        boolean flag = ArgumentChecks.castOrThrow(args, 0, Boolean.class);
                        int count = -1;
                        if (args.size() > 1) {
                            count = ArgumentChecks.castOrThrow(args, 1, Integer.class);
                        }
                        state.flagValue = flag;
                        state.intValue = count;
                        return this;
                    }
                    break;
                case 391966482:
                    if (command.equals(StringFog.decrypt("", ""))) {
                        state.mask = ArgumentChecks.castOrThrow(args, 0, Integer.class) | state.mask;
                        return this;
                    }
                    break;
                case 1067445448:
                    if (command.equals(ADD_CLASS_COMMAND)) {
                        Class cls = ArgumentChecks.castOrThrow(args, 0, Class.class);
                        state.items.add(cls);
                        return this;
                    }
                    break;
                case 1423210564:
                    if (command.equals(StringFog.decrypt("", ""))) {
                        state.secondaryMask = ArgumentChecks.castOrThrow(args, 0, Integer.class) | state.secondaryMask;
                        return this;
                    }
                    break;
            }
            new com.ironsource.adqualitysdk.sdk.i.c0_2(config, request, StringFog.decrypt("", ""), command).b(config.getTag());
            return null;
        } catch (Exception e) {
            String tag = config.getTag();
            StringBuilder builder = new StringBuilder();
            LogFormatter.formatInto("", "", command, builder);
            ErrorLogger.logError(tag, LogFormatter.finish(builder, "", ""), e, null);
            return null;
        }
    }
}
