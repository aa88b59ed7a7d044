/*
 * Turns `false` into the fixed e2.d0_2.l value and an Int into a built e2.d0_2.
 */
package i3

class n0_2 : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? =
        if (p0 == false) e2.d0_2(e2.d0_2.l) else e2.d0_2(e2.p0_2.c(p0 as Int))

    companion object {
        @JvmField
        val c = n0_2()
    }
}
