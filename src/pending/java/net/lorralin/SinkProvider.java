/*
 * Interface exposing DEFAULT, one NullSink created when the interface initializes.
 */
package net.lorralin;

public interface SinkProvider {
    public static final NullSink DEFAULT = new NullSink();
}
