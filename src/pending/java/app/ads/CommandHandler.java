package app.ads;

import java.util.ArrayList;

public interface CommandHandler {
    Object invoke(AdConfig4 bot, String str, ArrayList arrayList, AdInvocationContext aic, AdRequest2 request);
}
