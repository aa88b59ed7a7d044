package app.ads;

public final class FilterHolder {
    public final SearchLimits cache = new SearchLimits();
    public Filter filter;
    public ListHolder listener;
}
