package app.ads;

public interface EmptyMarker {
}
