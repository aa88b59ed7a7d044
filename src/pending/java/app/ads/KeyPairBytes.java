package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;

public final class KeyPairBytes {
    public final byte[] firstBytes;
    public final byte[] secondBytes;

    public KeyPairBytes(byte[] fst, byte[] scd) {
        firstBytes = fst;
        secondBytes = scd;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KeyPairBytes)) {
            return false;
        }
        KeyPairBytes keyPairBytes = (KeyPairBytes) o;
        return Arrays.equals(firstBytes, keyPairBytes.firstBytes) && Arrays.equals(secondBytes, keyPairBytes.secondBytes);
    }

    @Override
    public final int hashCode() {
        return (Arrays.hashCode(firstBytes) * 31) + Arrays.hashCode(secondBytes);
    }

    @Override
    public final String toString() {
        return StringFog.decrypt("", "") + Arrays.toString(firstBytes) + StringFog.decrypt("", "") + Arrays.toString(secondBytes) + "}";
    }
}
