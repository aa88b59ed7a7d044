/*
 * Binder callback for an HPOA session. It keeps the request it was made for: session id and name,
 * window token, width, height, parameters, a flag, the config callback and the connection request.
 * It also keeps the owning serializer, which must be non-null.
 */
package hsdp;

import android.os.IBinder;

import java.util.Map;
import java.util.Objects;

import vd.HpoaCallbackStub;

public final class HpoaSessionBinder extends HpoaCallbackStub {
    public final HsdpCallback config;
    public final boolean flag;
    public final int height;
    public final Map params;
    public final String sessionId;
    public final String sessionName;
    public final IBinder token;
    public final int width;
    /**
     * Starts false for each new binder and is the only mutable field.
     */
    public boolean finished = false;
    public final NotEnoughSpaceSerializer owner;
    public final ConnectionRequest sessionCallback;

    public HpoaSessionBinder(NotEnoughSpaceSerializer notEnoughSpaceSerializer, HsdpCallback config, boolean flag, String sessionId, String sessionName, IBinder token, int width, int height, ConnectionRequest connectionRequest, Map params) {
        this.config = config;
        this.flag = flag;
        this.sessionId = sessionId;
        this.sessionName = sessionName;
        this.token = token;
        this.width = width;
        this.height = height;
        this.sessionCallback = connectionRequest;
        this.params = params;
        Objects.requireNonNull(notEnoughSpaceSerializer);
        this.owner = notEnoughSpaceSerializer;
    }
}
