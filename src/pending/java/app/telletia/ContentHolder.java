/*
 * Holds one button content lambda, built once in the static initializer from
 * ButtonContentLambda(23) and shared by every caller.
 */
package app.telletia;

import app.reader.ButtonContentLambda;

import lambdas.ContentLambda;

public final class ContentHolder {
    public static final ContentHolder INSTANCE = new ContentHolder();
    public static final ContentLambda buttonContent;

    static {
        ButtonContentLambda lambda = new ButtonContentLambda(23);
        buttonContent = new ContentLambda(-1392846505, false, lambda);
    }
}
