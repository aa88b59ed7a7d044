/*
 * SinkProvider with no members; SinkProvider.DEFAULT holds one shared instance.
 */
package net.lorralin;

public final class NullSink implements SinkProvider {
}
