/*
 * Base for CMAC keys: getKeyParameters forwards to the abstract getParameters, so a subclass
 * supplies its parameters through one typed method.
 */
package crypto.cmac;

import crypto.core.AbstractKey;
import crypto.core.AbstractParameters;

public abstract class CmacKeyBase extends AbstractKey {
    @Override
    public AbstractParameters getKeyParameters() {
        return getParameters();
    }

    public abstract AesCmacParameters getParameters();
}
