package ui

import app.dialog.params.ZenbeTiaItem
import kotlin.jvm.internal.PropertyReference1Impl

object ZenbeTiaPropertyRef : PropertyReference1Impl(
    ZenbeTiaItem::class.java,
    "zenbeTia",
    "getZenbeTia()Lcom/drabevia/ralvilin/training/domain/model/training/ZenbeTia;",
    0,
) {
    /**
     * Casts the receiver, so passing anything other than a ZenbeTiaItem throws
     * ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as ZenbeTiaItem).zenbeTia
}
