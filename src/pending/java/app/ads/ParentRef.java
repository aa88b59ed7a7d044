package app.ads;

public final class ParentRef {

  public final AdSession parent;

  public ParentRef(AdSession parent) {
    this.parent = parent;
  }
}
