package app.ads;

public final class RequestPair {

    public final AdConfig requestContext;
    public final TemplateNode requestInfo;

    public RequestPair(AdConfig environment, TemplateNode node) {
        this.requestContext = environment;
        this.requestInfo = node;
    }

}
