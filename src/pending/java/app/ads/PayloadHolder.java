package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

public final class PayloadHolder
{
    public final ConcurrentHashMap payloads =
            new ConcurrentHashMap();

    public final byte[] getPayload ()
    {
        Object key = 1;
        PublicPoint entry =
                (PublicPoint) payloads.get(key);
        if (entry != null)
        {
            byte[] source = entry.bytes;
            byte[] result = Arrays.copyOf(source, source.length);
            byte[] copy = new byte[result.length];
            System.arraycopy(result, 0, copy, 0, result.length);
            return copy;
        }
        throw new IllegalArgumentException(
                StringFog.decrypt(
                        "",
                        "")
                        + key);
    }
}
