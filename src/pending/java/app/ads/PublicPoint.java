package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;

public final class PublicPoint {

    public final byte[] bytes;

    public PublicPoint(byte[] encoded) {
        if (encoded.length != 65) {
            throw new IllegalArgumentException(StringFog.decrypt("", "") + encoded.length);
        } else if (encoded[0] != 4) {
            throw new IllegalArgumentException(StringFog.decrypt("", ""));
        } else {
            this.bytes = Arrays.copyOf(encoded, encoded.length);
        }
    }

    public static PublicPoint fromHex(String encodedHex) {
        String hex = encodedHex.startsWith(StringFog.decrypt("", "")) || encodedHex.startsWith(StringFog.decrypt("", "")) ? encodedHex.substring(2) : encodedHex;
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException(StringFog.decrypt("", ""));
        }
        byte[] bytes2 = new byte[(hex.length() / 2)];
        for (int i = 0; i < bytes2.length; i++) {
            int index = i * 2;
            bytes2[i] = (byte) Integer.parseInt(hex.substring(index, index + 2), 16);
        }
        return new PublicPoint(bytes2);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PublicPoint)) {
            return false;
        }
        return Arrays.equals(this.bytes, ((PublicPoint) o).bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes) + 31;
    }

    @Override
    public final String toString() {
        return StringFog.decrypt("", "") + 1 + StringFog.decrypt("", "") + Arrays.toString(this.bytes) + "}";
    }
}
