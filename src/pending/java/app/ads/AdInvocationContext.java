package app.ads;

/**
 * Per-call invocation context handed to every {@link ResponseInvoker};
 * wraps the {@link Environment2}.
 */
public final class AdInvocationContext {

    public final Environment2 config;

    public AdInvocationContext(Environment2 config) {
        this.config = config;
    }
}
