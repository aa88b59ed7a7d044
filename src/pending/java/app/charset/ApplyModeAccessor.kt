/*
 * Exposes ApplyModeContinuation.mode through a static applyMode function.
 */
package app.charset

class ApplyModeAccessor{
    companion object{
        @JvmStatic
        fun applyMode():Int{
            return ApplyModeContinuation.mode
        }
    }
}
