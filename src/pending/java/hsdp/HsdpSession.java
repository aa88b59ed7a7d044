/*
 * Record of one HSDP session. Its identifying strings, config callback, parameters, payload bytes
 * and timestamp are fixed at construction, while width, height and the restored flag can change.
 */
package hsdp;

import java.util.Map;

public final class HsdpSession {
    public final String appId;
    public final byte[] data;
    /**
     * Rewritten by the attach and configuration listeners, which compare it with new sizes to
     * detect a change.
     */
    public int height;
    public boolean restored = false;
    public final String sessionKey;
    public final boolean ephemeral;
    public final HsdpCallback config;
    public final Map params;
    public final String token;
    public final long timestamp;
    public int width;

    public HsdpSession(String appId, String token, HsdpCallback config, Map params, boolean ephemeral, long timestamp, int width, int height, byte[] data, String sessionKey) {
        this.appId = appId;
        this.token = token;
        this.config = config;
        this.params = params;
        this.ephemeral = ephemeral;
        this.timestamp = timestamp;
        this.width = width;
        this.height = height;
        this.data = data;
        this.sessionKey = sessionKey;
    }
}
