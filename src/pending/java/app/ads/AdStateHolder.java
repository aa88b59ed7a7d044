package app.ads;

import java.util.HashSet;

public final class AdStateHolder {
  public final FilterHolder owner;
  public boolean ready;
  public final CachedPath helper;
  public final HashSet listeners;
  public final HashSet pendingIds;
  public final HashSet failedIds;

  public AdStateHolder(FilterHolder owner) {
    this.owner = owner;
    this.helper = new CachedPath();
    this.listeners = new HashSet();
    this.pendingIds = new HashSet();
    this.failedIds = new HashSet();
  }
}
