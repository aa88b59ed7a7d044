package app.ads;

public interface AdCallback2 {
    void onSuccess(AdResult ad);
    void onError(AdResult ad, String error);
}
