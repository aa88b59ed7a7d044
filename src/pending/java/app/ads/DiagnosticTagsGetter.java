/*
 * Returns the string-tag map of a DiagnosticEvent protobuf message passed as the first argument.
 */
package app.ads;

import quasavel.v1.DiagnosticEventRequestOuterClass;

import java.util.ArrayList;

public final class DiagnosticTagsGetter implements ResponseInvoker {
    public DiagnosticTagsGetter(UnityAdsBridge bridge) {
        this.bridge = bridge;
    }
    public final UnityAdsBridge bridge;
    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        DiagnosticEventRequestOuterClass.DiagnosticEvent diagnosticEvent = (DiagnosticEventRequestOuterClass.DiagnosticEvent) args.get(0);
        this.bridge.getClass();
        // Generated protobuf map accessors return an unmodifiable view, so a caller that needs to
        // change the tags must copy the map.
        return diagnosticEvent.getStringTagsMap();
    }
}
