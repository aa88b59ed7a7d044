/*
 * Wraps a no-argument lambda in a class that runs it on invoke.
 */
package ads3

class ClosureAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
