/*
 * At class load, builds a StaticProvider from an o1_2 built with 12 and one shared ContextFactory
 * instance.
 */
package app.ui;

import androidx.lifecycle.o1_2;

import runtime.StaticProvider;

public abstract class Providers {
    public static final StaticProvider primaryStore;
    public static final ContextFactory factory;

    static {
        o1_2 storeFactory = new o1_2(12);
        primaryStore = new StaticProvider(storeFactory);
        factory = new ContextFactory();
    }
}
