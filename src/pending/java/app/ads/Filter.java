package app.ads;

public interface Filter {
    boolean accept(EmptyMarker emptyMarker);
}
