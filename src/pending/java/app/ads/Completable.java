package app.ads;

public interface Completable {
    void complete();
}
