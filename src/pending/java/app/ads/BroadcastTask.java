package app.ads;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class BroadcastTask extends BaseTask
{

    public final ArrayList items;

    public final JSONObject extras;

    public BroadcastTask(final ArrayList items, JSONObject object) {
        this.items = items;
        this.extras = object;
    }

    @Override
    public final void dispatch() {
        for (final Object o : items ) {
            ReceiverEntry entry = (ReceiverEntry) o;
            Context context = entry.host.config.context;
            Intent broadcastIntent = new Intent(JsonKeys.BROADCAST_ACTION).putExtra(JsonKeys.PAYLOAD_EXTRA, extras.toString());
            CommandQueue instance = CommandQueue.forContext(context);
            if (!instance.ready) {
                continue;
            } else {
                final HashMap attachedReceivers = instance.handlers;
                synchronized (attachedReceivers) {
                    broadcastIntent.getAction();
                    String resolvedType = broadcastIntent.resolveTypeIfNeeded(instance.appContext.getContentResolver());
                    broadcastIntent.getData();
                    String scheme = broadcastIntent.getScheme();
                    broadcastIntent.getCategories();
                    final boolean DEBUG = (broadcastIntent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;

                    if (DEBUG) {
                        Log.v(CommandQueue.TAG, StringFog.decrypt("", "") + resolvedType + StringFog.decrypt("", "") + scheme + StringFog.decrypt("", "") + broadcastIntent);
                    }
                    ArrayList entries = (ArrayList) instance.actionEntries.get(broadcastIntent.getAction());
                    if (entries != null) {
                        if (DEBUG) {
                            Log.v(CommandQueue.TAG, StringFog.decrypt("", "") + entries);
                        }
                        if (entries.size() > 0) {
                            // Registered entries cannot be dispatched on this path.
                            if (entries.get(0) != null) {
                                throw new ClassCastException();
                            }
                            if (DEBUG) {
                                StringFog.decrypt("", "");
                                throw null;
                            }
                            throw null;
                        }
                    }
                }
            }
        }
    }
}
