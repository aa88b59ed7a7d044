/*
 * Shares one CompositionLocal whose default is a DataSupplier built with 0.
 */
package app.delegate;

import androidx.compose.runtime.CompositionLocal;

import org.jetbrains.annotations.NotNull;

public abstract class GameDefinitions {

    @NotNull
    public static final CompositionLocal levelSupplier = new CompositionLocal(new DataSupplier(0));
}
