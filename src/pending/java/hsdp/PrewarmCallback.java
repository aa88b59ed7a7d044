/*
 * Empty callback interface that declares no methods of its own.
 */
package hsdp;

public interface PrewarmCallback {
}
