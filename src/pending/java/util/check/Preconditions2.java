package util.check;

/**
 * Throw helpers. None of these methods ever returns normally, whatever its declared return type.
 */
public abstract class Preconditions2 {

    public static final void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    // Same as failArgument, typed as Void.
    public static final Void argumentFailure(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void failState(String message) {
        throw new IllegalStateException(message);
    }

    // Same as failState, typed as Void.
    public static final Void stateFailure(String message) {
        throw new IllegalStateException(message);
    }
}
