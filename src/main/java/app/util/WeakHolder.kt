/*
 * Keeps only a weak reference, so the held object can still be garbage collected.
 */
package app.util

import java.lang.ref.WeakReference

internal class WeakHolder(referred: Any) {

    val ref = WeakReference(referred)

}
