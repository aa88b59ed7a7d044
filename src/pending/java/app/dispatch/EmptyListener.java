package app.dispatch;

import yads.dy1;

/**
 * Empty dy1 implementation.
 */
public final class EmptyListener implements dy1 {}
