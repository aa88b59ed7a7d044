package app.ads;

import android.content.Context;

public final class AppContextHolder {
    public AppContextHolder(Context appContext) {
        this.context = appContext;
    }
    public final Context context;
}
