/*
 * Runs one of many small conversions, chosen by the branch number c fixed at construction. The
 * branches read database statement results, pull text out of text runs, pack and unpack two floats
 * in one Long, build values from composition locals, set semantics and layer options, and draw
 * content under a fading mask. The instance keeps no state besides c. The argument must have the
 * type its branch casts to, or the cast throws ClassCastException.
 */
package androidx.room

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.datastore.core.CorruptionException
import animation.FloatOffset
import backpress.BackPressedScope
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay
import com.unity3d.ads.core.data.datasource.UniversalRequestDataStoreProvider
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.ServicesRegistry
import com.yandex.mobile.ads.mediation.unityads.i_2
import drawing.ContentDrawer
import app.compose.IntWrapper
import app.compose.ObserverState
import app.compose.ThemeConfig
import app.compose.ThemeKeys
import geometry.PackedVector
import graphics.ColorPalette
import graphics.DefaultBlend
import graphics.LayerFactory
import graphics.LayerSettings
import graphics.ShaderFactory
import app.coroutines2.NoneIndication
import app.coroutines2.TvDevice
import input.FocusRequest
import layout.SynchronizedViewManager
import node.NodeDrawer
import platform.ServiceHolder
import app.data.query.ComposeScope
import runtime.LocalReads
import semantics.SemanticFlags
import semantics.SemanticsOwnerFactory
import semantics.SemanticsReceiver
import semantics.SemanticsUtils
import sqlite.DbStatement
import supportdb.Database
import sqlite.PreparedStatement
import reader.domain.model.TextRun
import units.ScreenDensity
import app.ui.FloatDefaults

class h1_2(@JvmField val c: Int) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        // Exactly one branch assigns result, and any c outside 0 to 28 falls to the else branch.
        val result: Any?

        when (this.c) {
            // Advances the statement by one row and returns whether a row was produced, not the
            // row's data.
            0 -> result = (param as DbStatement).step()
            1 -> {
                val statement = param as DbStatement
                // Collects column 0 of every remaining row. Duplicate values collapse in the set,
                // toInt keeps only the low 32 bits of each Long, and a query with no rows gives an
                // empty set.
                result = buildSet {
                    while (statement.step()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }
            2 -> {
                val text = param as TextRun
                result = text.text
            }
            3 -> {
                val executor = param as TextRun
                result = executor.text
            }
            4 -> {
                val title = param as Map.Entry<*, *>
                result = i_2.a(title)
            }
            5 -> {
                val fullImage = param as ContentDrawer
                val width = fullImage as NodeDrawer
                // Draws the node's own content and adds nothing to it.
                width.drawContent()
                result = Unit
            }
            6 -> {
                val dataAccess = param as SynchronizedViewManager.SynchronizedViewEntry
                result = Unit
            }
            7 -> {
                val value = param as Long
                result = Unit
            }
            8 -> {
                val _id = param as ComposeScope
                val compositionLocal = AndroidCompositionLocals_androidKt.b
                // All three values come from the same scope. A missing theme config gives null
                // instead of an ObserverState.
                val context = LocalReads.current(_id, compositionLocal) as Context
                val currentPage = LocalReads.current(_id, ServiceHolder.densityLocal) as ScreenDensity
                val configMap = LocalReads.current(_id, ThemeKeys.localConfig) as ThemeConfig?

                if (configMap != null)
                    result = ObserverState(context, currentPage, configMap.color, configMap.padding)
                else
                    result = null
            }
            9 -> {
                val receiver = param as SemanticsReceiver
                SemanticsUtils.setOwner(receiver, SemanticsOwnerFactory.Default)
                result = Unit
            }
            10 -> {
                val tower = param as Int
                result = IntWrapper(tower)
            }
            11 -> {
                val list = param as PackedVector
                // The high 32 bits hold the float bits of x and the low 32 bits those of y. For
                // example, x = 1.0f (0x3F800000) and y = 2.0f (0x40000000) pack to
                // 0x3F80000040000000.
                val androidMediaRoute = list.packed
                // Both halves set to the NaN marker means the value is unspecified
                if (androidMediaRoute and 0x7fffffff7fffffffL != 9205357640488583168L)
                    result = FloatOffset(
                        java.lang.Float.intBitsToFloat((androidMediaRoute shr 32).toInt()),
                        java.lang.Float.intBitsToFloat(
                            (list.packed and 0xffffffffL).toInt()
                        )
                    )
                else
                    result = FloatDefaults.unspecifiedSize
            }
            12 -> {
                val n = param as FloatOffset
                val n1 = n.x
                val n2 = n.y
                // This is the inverse of branch 11. y must be masked because toLong sign-extends:
                // y = -1.0f has bits 0xBF800000, which widen to 0xFFFFFFFFBF800000 and would fill
                // x's half with ones.
                result = PackedVector(
                    (n1.toRawBits().toLong() shl 32) or (n2.toRawBits().toLong() and 0xffffffffL)
                )
            }
            13 -> {
                val firstConnection = param as Database
                result = null
            }
            14 -> {
                val preparedStatement = param as PreparedStatement
                result = preparedStatement.executeInsert()
            }
            15 -> {
                val failIfStatementIsNotSelect = param as PreparedStatement
                result = failIfStatementIsNotSelect.executeUpdateDelete()
            }
            16 -> {
                val test = param as PreparedStatement
                test.execute()
                result = Unit
            }
            17 -> {
                val time = param as TextRun
                result = time.text
            }
            18 -> {
                val item = param as TextRun
                result = item.text
            }
            19 -> {
                val scope = param as BackPressedScope
                result = FullScreenWebViewDisplay.d(scope)
            }
            20 -> {
                val ex = param as CorruptionException
                result = UniversalRequestDataStoreProvider.b(ex)
            }
            21 -> {
                val pictureType = param as ServicesRegistry
                result = ServiceProvider.x3(pictureType)
            }
            22 -> {
                val drawScope = param as ContentDrawer
                val e = drawScope as NodeDrawer
                // Content has to be drawn first, because the DstIn rectangle below only changes
                // pixels already on the canvas.
                e.drawContent()

                // Masks the last 90 units of the content height with a vertical gradient
                val colorList = listOf(
                    ColorPalette(ColorPalette.Transparent),
                    ColorPalette(ColorPalette.Black)
                )
                val canvas = e.canvas
                // alpha holds the drawing height, read from the low 32 bits of the packed canvas
                // size.
                val alpha = java.lang.Float.intBitsToFloat((canvas.packedSize() and 0xffffffffL).toInt())
                // Example: a height of 300 px at a density where 90 converts to 180 px gives an
                // edge of 120. A height of 100 px gives -80, which is clamped to 0 so the gradient
                // starts at the top.
                val edge = alpha - e.toPx(90)
                val gradient = ShaderFactory.verticalGradient(
                    colorList,
                    if (edge < 0.0f) 0.0f else edge,
                    java.lang.Float.intBitsToFloat((canvas.packedSize() and 0xffffffffL).toInt())
                )

                // DstIn keeps the drawn content scaled by the gradient's alpha. Content is hidden
                // where the gradient is transparent and fully kept where it is black.
                drawScope.drawRect(gradient, blendMode = DefaultBlend.DstIn)
                result = Unit
            }
            23 -> {
                val bottomService = param as SemanticsReceiver
                // Sets the Marker flag with Unit as its value.
                bottomService.set(SemanticFlags.Marker, Unit)
                result = Unit
            }
            24 -> {
                val response = param as SemanticsReceiver
                result = Unit
            }
            25 -> {
                val holder = param as LayerSettings
                // Switches the layer to offscreen mode.
                holder.setMode(LayerFactory.Offscreen)
                result = Unit
            }
            26 -> {
                val compositionLocal2 = param as ComposeScope
                val compositionLocal = AndroidCompositionLocals_androidKt.b
                val context = LocalReads.current(compositionLocal2, compositionLocal) as Context
                // Devices reporting the leanback software feature, which Android declares for TV,
                // get TvDevice.Default. Every other device gets NoneIndication.Default.
                if (context.packageManager.hasSystemFeature("android.software.leanback"))
                    result = TvDevice.Default
                else
                    result = NoneIndication.Default
            }
            27 -> {
                val density = param as PackedVector
                result = Unit
            }
            28 -> {
                // Branch 28 accepts every request, null included.
                val focusObject = param as FocusRequest?
                result = true
            }
            else -> {
                // Rejects only a non-null request of type Excluded. Null and every other type
                // pass.
                val focusObject = param as FocusRequest?
                result = !(focusObject != null && focusObject.type == FocusRequest.Excluded)
            }
        }

        return result
    }
}
