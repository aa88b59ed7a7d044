/*
 * Holds one mutable boolean, false by default, which a_2 sets on its first setup call.
 */
package vo;

public class b_2 {
    public boolean a;
}
