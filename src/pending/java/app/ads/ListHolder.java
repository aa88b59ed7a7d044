package app.ads;

import java.util.List;

public final class ListHolder {
	 public final List items;

	  public ListHolder(List list) {
		this.items = list;
	 }
}
