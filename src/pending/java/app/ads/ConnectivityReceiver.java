package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

public final class ConnectivityReceiver extends BroadcastReceiver {
    public static final String TAG = StringFog.decrypt("", "");
    public final Context appContext;
    public boolean registered;
    public final HashSet listeners;

    public static boolean isNetworkAvailable(ConnectivityReceiver connectivityReceiver, Context context) {
        Objects.requireNonNull(connectivityReceiver);
        NetworkInfo networkInfo = null;
        if (context != null) {
            networkInfo = ((ConnectivityManager) context.getSystemService(StringFog.decrypt("", ""))).getActiveNetworkInfo();
        }
        if (networkInfo == null || !networkInfo.isConnected()) {
            return false;
        }
        AdLogger.logDebugForced(TAG, StringFog.decrypt("", "") + networkInfo.getTypeName() + StringFog.decrypt("", ""));
        return true;
    }

    public ConnectivityReceiver(Context context) {
        this.registered=false;
        this.listeners=new HashSet();
        this.appContext=context.getApplicationContext();
        AdLogger.logDebugUnfiltered(TAG, StringFog.decrypt("", ""));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringFog.decrypt("", ""));
        this.appContext.registerReceiver(this, intentFilter);
    }

    public final void notifyListeners() {
        HashSet hashSet;
        // Iterate over a snapshot so listeners can change while notifying
        synchronized (this) {
            hashSet = new HashSet(this.listeners);
        }
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            ConnectivityListener listener = (ConnectivityListener) it.next();
            Objects.requireNonNull(listener);
        }
    }

    public final synchronized boolean isRegistered() {
        return this.registered;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        TaskRunner.submit(new IntentActionTask(this, intent, context));
    }
}
