/*
 * Holds an AES-CMAC key together with the parameters it belongs to. The create method checks that
 * the key's byte length equals parameters.keySize. On a mismatch it throws
 * GeneralSecurityException through sneakyThrow without declaring it. The public constructor does
 * not make this check.
 */
package crypto.cmac;

import app.firebase.KeyData;

import crypto.bytes.KeyFormat;
import crypto.core.AbstractParameters;

import java.security.GeneralSecurityException;

public final class AesCmacKey extends CmacKeyBase {
    public final AesCmacParameters parameters;
    public final KeyData key;

    public AesCmacKey(AesCmacParameters parameters, KeyData key) {
        this.parameters = parameters;
        this.key = key;
    }

    /** Creates an AES-CMAC key from the given parameters and the key bytes. */
    public static AesCmacKey
    create(AesCmacParameters parameters, KeyData key) {
        // Example: parameters of 16 bytes with a 32-byte key throw here.
        if (parameters.keySize != ((KeyFormat) key.bytes).data.length) {
            throw sneakyThrow(new GeneralSecurityException("Key size mismatch"));
        }

        return new AesCmacKey(parameters, key);
    }

    @Override
    @SuppressWarnings("Immutable")
    public AesCmacParameters getParameters() {
        return parameters;
    }

    @Override
    public Integer getIdRequirement() {
        // A null result means this key carries no ID requirement, which matches hasIdRequirement
        // returning false in AesCmacParameters.
        return null;
    }

    @Override
    public AbstractParameters getKeyParameters() {
        return parameters;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
