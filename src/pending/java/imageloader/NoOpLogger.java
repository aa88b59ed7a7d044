/*
 * A stateless class with one shared instance and no behavior.
 */
package imageloader;

public final class NoOpLogger {
    public static final NoOpLogger INSTANCE = new NoOpLogger();
}
