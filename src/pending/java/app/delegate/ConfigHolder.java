/*
 * Shares one CompositionLocal whose default comes from a SerializerProvider2 built with 29.
 */
package app.delegate;

import androidx.compose.runtime.CompositionLocal;

import org.jetbrains.annotations.NotNull;

import reader.domain.model.SerializerProvider2;

public abstract class ConfigHolder {

    @NotNull
    public static final CompositionLocal defaultCache = new CompositionLocal(new SerializerProvider2(29));
}
