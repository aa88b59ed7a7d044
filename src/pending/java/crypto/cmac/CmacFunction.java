/*
 * Declares one operation that turns a key size and key bytes into a tag.
 */
package crypto.cmac;

public interface CmacFunction {
	byte[] computeTag(int keySizeInBytes, byte[] key) ;
}
