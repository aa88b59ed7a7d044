package app.ads;

public final class SourceHolder {

    public final ShowAdTask2 source;


    public SourceHolder(final ShowAdTask2 source) {
        this.source = source;
    }
}
