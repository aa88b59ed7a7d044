package app.ads;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class ScriptJsonCaller implements JsonConverter {
    public final TemplateNode engine;
    public final AdRequest2 context;
    public final AdConfig4 ctx;

    public ScriptJsonCaller(TemplateNode scriptEngine, AdRequest2 auctionContext, AdConfig4 context) {
        this.engine = scriptEngine;
        this.context = auctionContext;
        this.ctx = context;
    }

    @Override
    public final JSONObject convert(String func, JSONObject params) {
        List<Object> arrayList = Arrays.asList(func, params);
        TemplateNode adRequestConfig = engine;
        AdRequest2 request = context;
        return (JSONObject) adRequestConfig.invoke(request, request.scope, ctx, arrayList).value;
    }
}
