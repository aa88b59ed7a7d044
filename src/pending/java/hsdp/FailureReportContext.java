/*
 * Extends the binder callback stub. It holds a metadata callback and an HSDP client, which must be
 * non-null and is stored in two fields.
 */
package hsdp;

import java.util.Objects;

import vd.HsdpCallbackStub;

public final class FailureReportContext extends HsdpCallbackStub {
    public final OdtMetadata callback;
    public final HsdpClient reporter;
    public final HsdpClient client;

    public FailureReportContext(HsdpClient hsdpClient, OdtMetadata odtMetadata) {
        this.callback = odtMetadata;
        Objects.requireNonNull(hsdpClient);
        this.reporter = hsdpClient;
        this.client = hsdpClient;
    }
}
