/*
 * Empty base that groups CMAC parameter types under AbstractParameters.
 */
package crypto.cmac;

import crypto.core.AbstractParameters;

public abstract class CmacParametersBase extends AbstractParameters {}
