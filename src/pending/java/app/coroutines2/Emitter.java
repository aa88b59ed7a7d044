/*
 * Declares one emit call taking a target, a factor and a continuation.
 */
package app.coroutines2;

public interface Emitter {
    Object emit(d0.a3_2 target, float factor, y00.d_2 continuation);
}
