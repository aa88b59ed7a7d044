/*
 * Holds one static value, created once when the class is initialized.
 */
package app.viewmodel;

public abstract class DefaultLazyHolder {
	public static final q50.a_2 cachedValue = m20.s0_2.K(new at.a_2(23));
}
