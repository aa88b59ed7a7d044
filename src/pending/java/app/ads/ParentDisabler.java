package app.ads;

public final class ParentDisabler implements CancelableItem {

  public final AdSession parent;

  public ParentDisabler(AdSession parent) {
    this.parent = parent;
  }

  @Override
  public void onFinish() {
    parent.setEnabled(false);
  }
}
