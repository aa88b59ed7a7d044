/*
 * Holds one MutableDimensions value, obtained once when the holder is constructed.
 */
package app.provider;

import mr.MutableDimensions;

public class ProviderHolder {
    public final MutableDimensions provider = ma.a_2.v();
}
