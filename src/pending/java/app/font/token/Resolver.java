package app.font.token;

import app.encoding.Encoding;

/**
 * Resolves a name to its Encoding.
 */
public interface Resolver {

    /** Return the Encoding for [charset]. */
    public Encoding resolve(String charset);
}
