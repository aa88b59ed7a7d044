/*
 * Holds a default a of 10, a default b of 900000 ms, and a map c keyed by each a_2 entry's a
 * string; two entries are added, each with b and c true.
 */
package sg.bigo.ads.z1;

import java.util.HashMap;

public final class b_2 {
  public int a = 10;
  public int b = 900000; // same as 15 * 60 * 1000

  public final HashMap c;

  public b_2() {
    this.c = new HashMap();
    a = 10;
    b = 900000; // same as 15 * 60 * 1000
    c.clear();

    a_2 entry1 = new a_2();
    entry1.a = "06002002";
    entry1.b = true;
    entry1.c = true;
    // 24 * 3600 * 1000 is 86,400,000 ms, one day, which fits in an int.
    entry1.d = 24 * 3600 * 1000;
    this.c.put(entry1.a, entry1);

    a_2 entry2 = new a_2();
    entry2.a = "06002007";
    entry2.b = true;
    entry2.c = true;
    entry2.d = 24 * 3600 * 1000;
    this.c.put(entry2.a, entry2);
  }
}
