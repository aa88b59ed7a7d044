package app.ads;

public final class AdResult {
    public final String sessionId;

    public final IndexedText details;

    public final long calledTimeStamp;

    public AdResult(String ns, int errorCode, String session, long ct) {
        sessionId = ns;
        calledTimeStamp = ct;
        details = new IndexedText(session, errorCode);
    }
}
