/*
 * Groups a mutable state reference, a lock object and a listener list.
 */
package app.charset;

import java.util.ArrayList;

public final class LazyHolder {
   public j1.o2_2 state;
   public Object lock = new Object();
   public final ArrayList listeners = new ArrayList<>();
}
