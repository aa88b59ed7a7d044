/*
 * Describes an AES-CMAC PRF by its key size in bytes. The create method accepts only 16 or 32. Any
 * other size throws InvalidAlgorithmParameterException without declaring it. The message reports
 * bits, so a size of 24 reads as 192. Equality and hashing depend only on keySize, so two
 * instances of the same size are interchangeable as map keys.
 */
package crypto.cmac;

import java.security.InvalidAlgorithmParameterException;
import java.util.Objects;

public final class AesCmacParameters extends CmacParametersBase {
    public final int keySize;

    public AesCmacParameters(int keySize) {
        this.keySize = keySize;
    }

    /** Creates parameters for an AES-CMAC PRF. */
    public static AesCmacParameters create(int keySize) {
        if (keySize != 16 && keySize != 32) {
            throw sneakyThrow(new InvalidAlgorithmParameterException(String.format(
                    "Invalid key size %d; only 128-bit and 256-bit are supported", keySize * 8)));
        }

        return new AesCmacParameters(keySize);
    }

    @Override
    public final boolean hasIdRequirement() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AesCmacParameters)) {
            return false;
        }
        AesCmacParameters that = (AesCmacParameters) o;
        return that.keySize == this.keySize;
    }

    @Override
    public int hashCode() {
        // The class object is mixed into the hash alongside keySize.
        return Objects.hash(AesCmacParameters.class, keySize);
    }

    @Override
    public String toString() {
        return "AesCmac PRF Parameters (" + keySize + "-byte key)";
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
