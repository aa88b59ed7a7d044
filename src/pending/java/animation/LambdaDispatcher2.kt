/*
 * Implements a one-argument function whose body is chosen by the integer kind fixed at
 * construction. invoke casts target and p1 to the types its branch expects, then does one of
 * several things: updates a view model, runs a Callable, builds a border draw result, steps a
 * scroll value, or forwards both values to a static helper. Branches share no state except what
 * lives on target. A target or p1 of the wrong type fails with ClassCastException at the cast.
 * Branches that only update state return Unit; the others return the value of the call they make,
 * and any kind above 28 takes the last branch.
 */
package animation

import android.os.Bundle
import android.util.Log

import androidx.room.h1_2

import com.google.android.gms.appset.AppSetIdInfo
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource
import com.unity3d.ads.core.data.datasource.CachedFIdDataSource
import com.unity3d.ads.core.data.datasource.MaxAdRevenueListener
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.events.AdRevenueObserver
import com.unity3d.ads.core.domain.events.LifecycleEventObserver
import com.unity3d.services.core.di.UnityAdsModule
import com.vungle.ads.NativeAd

import app.data.mode.FocusingFieldType
import focusing.FocusingViewModel
import items.Item
import parts.PartsProvider
import timer.ExerciseTimerViewModel

import java.util.concurrent.Callable

import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min

import yads.bc0
import yads.bd2
import yads.bv5
import yads.cs_2
import yads.d42
import yads.dr1
import yads.dx4
import yads.dz2
import yads.e42
import yads.e82
import yads.ev_2
import yads.f42
import yads.g6_2
import yads.jc0
import yads.jr1
import yads.mw_2
import yads.uu5
import yads.xb0

/**
 * Dispatches a lambda body selected by [kind] on [target].
 */
class LambdaDispatcher2(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val viewModel = target as ExerciseCardModel
            val time = p1 as Long
            viewModel.currentTime = time
            // toInt() keeps only the low 32 bits, so a time beyond the Int range wraps in the
            // posted value while currentTime keeps the full Long.
            viewModel.timeLiveData.j(time.toInt())
            Unit
        }
        1 -> {
            val callable = target as Callable<*>
            // Returns whatever call() returns, and any exception it throws propagates out of
            // invoke.
            callable.call()
        }
        2 -> {
            val roomDb = target as androidx.room.l0_2

            val db = p1 as h7.b_2

            // Stores p1 on the field g of the target and returns Unit.
            roomDb.g = db
            Unit
        }
        3 -> {
            val borderNode = target as b0.w_2
            val cacheScope = p1 as b2.g_2
            val drawResult: b2.l_2
            // A border is built only when the scaled width density * t is not negative and the
            // value derived from the scope size is positive. Otherwise the else branch at the end
            // supplies the result.
            if (cacheScope.density * borderNode.t >= 0.0f && d2.i_2.c(cacheScope.c.c()) > 0.0f) {
                // When v3.h_2.b(borderNode.t, 0.0f) holds, a width of 1 px is used instead of the
                // scaled, rounded-up value.
                val widthPx = if (v3.h_2.b(borderNode.t, 0.0f)) {
                    1.0f
                } else {
                    ceil(cacheScope.density * borderNode.t)
                }
                val minDimension = d2.i_2.c(cacheScope.c.c())
                // The stroke is capped at half the smaller dimension, rounded up. Example: density
                // 2 and t 1.5 give widthPx ceil(3.0) = 3; a smaller dimension of 5 caps at
                // ceil(2.5) = 3, so strokeWidth is 3 and halfStroke is 1.5.
                val strokeWidth = min(widthPx, ceil(minDimension / 2f))
                val halfStroke = strokeWidth / 2f
                // Two floats packed into one long: high bits x, low bits y.
                var topLeft = (halfStroke.toRawBits().toLong() and 0xffffffffL) or
                    (halfStroke.toRawBits().toLong() shl 32)
                // The scope size packs width in the high 32 bits and height in the low 32 bits.
                // borderSize packs the size shrunk by one stroke the same way, e.g. 100x40 with
                // stroke 3 becomes 97x37.
                val insetWidth = Float.fromBits((cacheScope.c.c() shr 32).toInt()) - strokeWidth
                val insetHeight = Float.fromBits((cacheScope.c.c() and 0xffffffffL).toInt()) - strokeWidth
                val borderSize = (insetWidth.toRawBits().toLong() shl 32) or
                    (insetHeight.toRawBits().toLong() and 0xffffffffL)
                // Example for fillArea: a stroke of 3 doubles to 6, which exceeds a smaller
                // dimension of 5, so the area is filled. A smaller dimension of 6 caps the stroke
                // at 3, and 6 > 6 is false, so it is stroked.
                val doubleStroke = strokeWidth * 2f
                // The stroke covers the whole area, so the shape is filled instead of stroked.
                val fillArea = doubleStroke > d2.i_2.c(cacheScope.c.c())
                // The outline kind picks one of three drawing paths below: generic path, rounded
                // rectangle, or plain rectangle.
                val outline = borderNode.v.a(cacheScope.c.c(), cacheScope.c.layoutDirection, cacheScope)
                if (outline is e2.y0_2.a_2) {
                    val brush = borderNode.u
                    val path = outline.a
                    // When filling, the outline is handed straight to ao.k with the brush, and no
                    // bitmap is built.
                    if (fillArea) {
                        drawResult = cacheScope.a(ao.k(3, outline, brush))
                    } else {
                        // For a brush of type e2.t1_2 the bitmap config becomes e2.t0_2.c and a
                        // color filter is built from brush.b. Any other brush gets config 0 and no
                        // filter.
                        val bitmapConfig: Int
                        val colorFilter: e2.r_2?
                        if (brush is e2.t1_2) {
                            bitmapConfig = e2.t0_2.c
                            colorFilter = e2.e0_2.a_2.a(e2.e0_2.b, e2.d0_2.b(1.0f, 14, brush.b))
                        } else {
                            colorFilter = null
                            bitmapConfig = 0
                        }
                        // The outline path's bounds give the offset (left, top) and the bitmap's
                        // pixel size used below.
                        val bounds = (path as e2.l_2).e()
                        val top = bounds.b
                        val left = bounds.a
                        // The cache object on borderNode.s is created once and then reused by
                        // later calls, so its path, bitmap, canvas and draw scope persist between
                        // draws.
                        if (borderNode.s == null) {
                            borderNode.s = b0.s_2()
                        }
                        val pathCache = borderNode.s!!
                        // The cached path is created on first use. It is reset with j() and
                        // rebuilt from the bounds and the outline path on every call.
                        var cachedPath = pathCache.d
                        if (cachedPath == null) {
                            cachedPath = e2.o_2.a()
                            pathCache.d = cachedPath
                        }
                        val borderPath = cachedPath as e2.l_2
                        borderPath.j()
                        e2.d1_2.b(cachedPath, bounds)
                        borderPath.h(borderPath, path, 0)
                        val bitmapRef = Ref.ObjectRef<e2.r0_2>()
                        // Each side is rounded up to whole pixels. Example: left 0.5 and right
                        // 10.2 give a width of ceil(9.7) = 10; width goes in the high half of
                        // pixelSize, height in the low half.
                        val pixelWidth = ceil(bounds.c - left).toInt()
                        val pixelSize = (ceil(bounds.d - top).toInt().toLong() and 0xffffffffL) or
                            (pixelWidth.toLong() shl 32)
                        val bitmapCache = borderNode.s!!
                        var imageBitmap = bitmapCache.a
                        var canvas = bitmapCache.b
                        val cachedConfig = if (imageBitmap != null) {
                            e2.t0_2(e2.i_2.d((imageBitmap as e2.h_2).a.config!!))
                        } else {
                            null
                        }
                        // With no cached bitmap, configMatches is false. With a cached config
                        // whose a is not 0, it is true only when that config equals bitmapConfig.
                        // A cached config whose a is 0 always matches.
                        val configMatches = if (cachedConfig == null || cachedConfig.a != 0) {
                            val currentConfig = if (imageBitmap != null) {
                                e2.t0_2(e2.i_2.d((imageBitmap as e2.h_2).a.config!!))
                            } else {
                                null
                            }
                            currentConfig != null && bitmapConfig == currentConfig.a
                        } else {
                            true
                        }
                        // The cached bitmap is reused only when it is large enough and has a matching config.
                        var reuseBitmap = false
                        // The tests use !(a > b), so the scope fits when it is no wider and no
                        // taller than the cached bitmap. A NaN dimension also passes.
                        if (imageBitmap != null && canvas != null) {
                            val scopeWidth = Float.fromBits((cacheScope.c.c() shr 32).toInt())
                            val bitmap = (imageBitmap as e2.h_2).a
                            if (!(scopeWidth > bitmap.width) &&
                                !(Float.fromBits((cacheScope.c.c() and 0xffffffffL).toInt()) > bitmap.height) &&
                                configMatches
                            ) {
                                reuseBitmap = true
                            }
                        }
                        // A new bitmap and canvas of pixelSize replace the cached ones. Both are
                        // stored back on the cache for the next call.
                        if (!reuseBitmap) {
                            val newBitmap = e2.p0_2.h(
                                (pixelSize shr 32).toInt(),
                                (pixelSize and 0xffffffffL).toInt(),
                                bitmapConfig,
                            )
                            imageBitmap = newBitmap
                            bitmapCache.a = imageBitmap
                            canvas = e2.p0_2.a(newBitmap)
                            bitmapCache.b = canvas
                        }
                        val drawCanvas = canvas!!
                        var drawScope = bitmapCache.c
                        if (drawScope == null) {
                            drawScope = g2.a_2()
                            bitmapCache.c = drawScope
                        }
                        val drawContext = drawScope.d
                        val drawParams = drawScope.c
                        val drawSize = m20.b1_2.U(pixelSize)
                        val layoutDirection = cacheScope.c.layoutDirection
                        // The four draw parameters are saved here and set to this scope,
                        // direction, canvas and size. They are put back after drawing, so the
                        // shared draw scope keeps its earlier state for other users.
                        val previousDensity = drawParams.a
                        val canvasScope: g2.f_2 = drawScope
                        val previousLayoutDirection = drawParams.b
                        val previousCanvas = drawParams.c
                        val previousSize = drawParams.d
                        drawParams.a = cacheScope
                        drawParams.b = layoutDirection
                        drawParams.c = drawCanvas
                        drawParams.d = drawSize
                        // l() on the canvas is paired with i() after drawing. Between them the
                        // bitmap is first painted with e2.d0_2.c over the full drawSize.
                        drawCanvas.l()
                        val clearColor = e2.d0_2.c
                        g2.f_2.Z(canvasScope, clearColor, 0L, drawSize, 0.0f, 58)
                        val translateX = -left
                        val translateY = -top
                        // Translating by (-left, -top) draws the bounds' corner at the bitmap
                        // origin. The finally block moves back by the same amount even if drawing
                        // throws.
                        drawContext.a.Q(translateX, translateY)
                        try {
                            // The outline is stroked at twice the stroke width. The scaled draw of
                            // the cached path below is applied over it.
                            g2.f_2.E(canvasScope, outline.a, brush, 0.0f, g2.j_2(doubleStroke), 52)
                            val scopeWidth = Float.fromBits((canvasScope.c() shr 32).toInt())
                            // The scale grows each axis by one unit about the center. Example: a
                            // width of 100 gives scaleX = 101 / 100 = 1.01.
                            val scaleX = (scopeWidth + 1f) / Float.fromBits((canvasScope.c() shr 32).toInt())
                            val scaleY = (Float.fromBits((canvasScope.c() and 0xffffffffL).toInt()) + 1f) /
                                Float.fromBits((canvasScope.c() and 0xffffffffL).toInt())
                            val center = canvasScope.u0()
                            val savedSize = drawContext.b()
                            // The value read from drawContext.b() is restored with g(), and the
                            // l()/i() pair on drawContext.a() is closed in finally. This keeps the
                            // scale from P confined to the second draw.
                            drawContext.a().l()
                            try {
                                drawContext.a.P(scaleX, scaleY, center)
                                g2.f_2.E(canvasScope, cachedPath, brush, 0.0f, null, 28)
                            } finally {
                                drawContext.a().i()
                                drawContext.g(savedSize)
                            }
                        } finally {
                            drawContext.a.Q(-translateX, -translateY)
                        }
                        drawCanvas.i()
                        // Restoring the saved parameters undoes the assignments made before
                        // drawing.
                        drawParams.a = previousDensity
                        drawParams.b = previousLayoutDirection
                        drawParams.c = previousCanvas
                        drawParams.d = previousSize
                        (imageBitmap as e2.h_2).a.prepareToDraw()
                        // The bitmap is passed through an ObjectRef, together with bounds,
                        // pixelSize and the filter, to b0.v_2, which becomes the draw result.
                        bitmapRef.element = imageBitmap
                        drawResult = cacheScope.a(b0.v_2(bounds, bitmapRef, pixelSize, colorFilter))
                    }
                } else if (outline is e2.y0_2.c_2) {
                    val brush = borderNode.u
                    val roundRect = outline.a
                    // When v10.f0_2.L accepts the rounded rectangle, a single b0.u_2 result draws
                    // it from the top-left corner radius, the stroke values, topLeft and
                    // borderSize. No path is built.
                    if (v10.f0_2.L(roundRect)) {
                        val cornerRadius = roundRect.e
                        val stroke = g2.j_2(strokeWidth)
                        drawResult = cacheScope.a(
                            b0.u_2(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke)
                        )
                    } else {
                        // This reuses the same cached path as the generic branch, rebuilt here
                        // from the rounded rectangle.
                        if (borderNode.s == null) {
                            borderNode.s = b0.s_2()
                        }
                        val pathCache = borderNode.s!!
                        var cachedPath = pathCache.d
                        if (cachedPath == null) {
                            cachedPath = e2.o_2.a()
                            pathCache.d = cachedPath
                        }
                        val borderPath = cachedPath as e2.l_2
                        borderPath.j()
                        e2.d1_2.d(borderPath, roundRect)
                        // When stroking, an inner rounded rectangle is inset by strokeWidth, and
                        // its corner radii come from b0.p_2.r with the stroke. It is then combined
                        // into borderPath with h(..., 0).
                        if (!fillArea) {
                            val innerPath = e2.o_2.a()
                            val innerRight = roundRect.b() - strokeWidth
                            val innerBottom = roundRect.a() - strokeWidth
                            val topLeftRadius = b0.p_2.r(roundRect.e, strokeWidth)
                            val topRightRadius = b0.p_2.r(roundRect.f, strokeWidth)
                            val bottomLeftRadius = b0.p_2.r(roundRect.h, strokeWidth)
                            val bottomRightRadius = b0.p_2.r(roundRect.g, strokeWidth)
                            // Corners are passed in the order top-left, top-right, bottom-right,
                            // bottom-left, taken from e, f, g and h.
                            e2.d1_2.d(
                                innerPath,
                                d2.g_2(
                                    strokeWidth,
                                    strokeWidth,
                                    innerRight,
                                    innerBottom,
                                    topLeftRadius,
                                    topRightRadius,
                                    bottomRightRadius,
                                    bottomLeftRadius,
                                ),
                            )
                            borderPath.h(borderPath, innerPath, 0)
                        }
                        drawResult = cacheScope.a(ao.k(2, borderPath, brush))
                    }
                } else {
                    // A rectangle outline is the only case left; any other outline type throws
                    // NoWhenBranchMatchedException.
                    if (outline !is e2.y0_2.b_2) {
                        throw NoWhenBranchMatchedException()
                    }
                    val brush = borderNode.u
                    if (fillArea) {
                        topLeft = 0L
                    }
                    // Filling uses offset 0 and the full scope size with the fill style. Stroking
                    // uses (halfStroke, halfStroke) and borderSize. Example: a 100x40 area with
                    // stroke 3 is stroked at (1.5, 1.5) with size 97x37.
                    val rectSize = if (fillArea) cacheScope.c.c() else borderSize
                    val style: g2.g_2 = if (fillArea) g2.i_2.a else g2.j_2(strokeWidth)
                    drawResult = cacheScope.a(b0.t_2(brush, topLeft, rectSize, style))
                }
            } else {
                // This draw result is used when the width or the size check fails.
                drawResult = cacheScope.a(h1_2(5))
            }
            drawResult
        }
        4 -> {
            val stopRef = target as Ref.BooleanRef
            var found: Boolean
            val node = p1 as x2.p2_2
            found = false
            // Once stopRef is true it stays true. Until then it takes the node's r flag, and the
            // function returns the negation. So the result is true for each node until the first
            // node with r set, then false for that node and every later one.
            if (!stopRef.element) {
                if ((node as d0.g2_2).r) {
                    found = true
                }
            } else {
                found = true
            }
            stopRef.element = found
            !found
        }
        5 -> {
            val scrollState = target as b0.p2_2
            val floatValue = p1 as Float
            val valueState = scrollState.a
            // The pending fraction f is added before clamping to [0, max]. Example: value 10,
            // delta 2.7, f 0.2 gives 12.9; with max 100 it moves by round(2.9) = 3 to 13 and f
            // becomes -0.1. With max 12 it moves by 2 and f becomes 0.
            val absolute = valueState.j().toFloat() + floatValue + scrollState.f
            val clamped = p10.n_2.d(absolute, 0.0f, scrollState.e.j().toFloat())
            val z = absolute == clamped
            val consumed = clamped - valueState.j().toFloat()
            val round = Math.round(consumed)
            valueState.k(valueState.j() + round)
            scrollState.f = consumed - round.toFloat()
            // The full delta is reported when nothing was clamped, and only the consumed part when
            // the limit cut it short.
            if (!z) consumed else floatValue
        }
        6 -> {
            val node = target as b1.q_2
            val change = p1 as r2.z_2
            // change.a() runs only when node.i accepts change.c, and the branch returns Unit
            // either way.
            if (node.i(change.c)) {
                change.a()
            }
            Unit
        }
        7 -> {
            target as com.yandex.mobile.ads.mediation.vungle.h0_2
            val nativeAd = p1 as NativeAd
            // Kinds 7, 9 to 15 and 20 onward cast the target, cast p1 and pass both to a static
            // helper. The helper's result is returned.
            com.yandex.mobile.ads.mediation.vungle.h0_2.a(target, nativeAd)
        }

        8 -> {
            val viewModel = target as FocusingViewModel
            val longValue = p1 as Long
            Log.d("FocusingViewModel", "onTick")
            viewModel.timeLiveData.j(longValue.toInt())
            val config = viewModel.config
            val fieldType = config.fieldType
            // The cup event fires once per view model: only for the CUP field type, once the tick
            // reaches 150000, and then isCupReached blocks repeats.
            if (fieldType == FocusingFieldType.CUP && !viewModel.isCupReached && longValue >= 150_000L) {
                viewModel.cupReachedLiveData.j(fieldType)
                viewModel.isCupReached = true
            }
            Unit
        }
        9 -> {
            target as AndroidFullscreenWebViewAdPlayer
            val throwable = p1 as Throwable
            AndroidFullscreenWebViewAdPlayer.b(target, throwable)
        }
        10 -> {
            target as AndroidAppSetIdDataSource
            val appSetIdInfo = p1 as AppSetIdInfo
            AndroidAppSetIdDataSource.b(target, appSetIdInfo)
        }
        11 -> {
            target as CachedFIdDataSource
            val throwable = p1 as Throwable
            CachedFIdDataSource.a(target, throwable)
        }
        12 -> {
            target as Bundle

            val key = p1 as String

            MaxAdRevenueListener.a(target, key)
        }
        13 -> {
            target as AdRevenueObserver
            val throwable = p1 as Throwable
            AdRevenueObserver.a(target, throwable)
        }
        14 -> {
            target as LifecycleEventObserver
            val throwable = p1 as Throwable
            LifecycleEventObserver.a(target, throwable)
        }
        15 -> {
            target as DiagnosticEventRepository
            val throwable = p1 as Throwable
            UnityAdsModule.b(target, throwable)
        }
        16 -> {
            val gestureNode = target as d0.d3_2
            val offset = p1 as d2.e_2
            // The gesture node's k and j are combined with the offset's packed value through c.
            // The result is wrapped in a new d2.e_2.
            val packed = gestureNode.c(gestureNode.k, offset.a, gestureNode.j)
            d2.e_2(packed)
        }
        17 -> {
            target as ExerciseTimerViewModel

            val longValue = p1 as Long

            target.timeLiveData.j(longValue.toInt())
            Unit
        }
        18 -> {
            target as SingleActivity

            val booleanValue = p1 as Boolean

            // A destroyed activity ignores the callback. Otherwise the value is stored, the state
            // is refreshed and any pending screen is opened before onCallbackHandled().
            if (!target.isDestroyed) {
                target.isCallbackReceived = true
                target.callbackValue = booleanValue
                target.refreshState()
                val screen = target.pendingScreen
                if (screen != null) {
                    target.navigateTo(screen)
                }
                target.onCallbackHandled()
            }
            Unit
        }
        19 -> {
            target as PartsProvider

            val item = p1 as Item

            // The parts of the item are passed as an Iterable with an empty string and fixed
            // further arguments. The call's result is returned.
            v00.i0_2.V(
                target.getParts(item) as Iterable<*>,
                "",
                null,
                null,
                0,
                d0.q3_2(1),
                30,
            )
        }
        20 -> {
            target as xb0

            val throwable = p1 as Throwable

            bc0.a(target, throwable)
        }
        21 -> {
            target as bd2

            val i = p1 as Int

            bd2.a(target, i)
        }
        22 -> {
            target as bv5

            val value = p1 as uu5

            bv5.a(target, value)
        }
        23 -> {
            target as cs_2

            val throwable = p1 as Throwable

            cs_2.a(target, throwable)
        }
        24 -> {
            target as d42

            val value = p1 as e42

            d42.a(target, value)
        }
        25 -> {
            target as jr1

            val boolean = p1 as Boolean

            dr1.a(target, boolean)
        }
        26 -> {
            target as dz2

            val value = p1 as g6_2

            dz2.a(target, value)
        }
        27 -> {
            target as e82

            val value = p1 as uu5

            e82.a(target, value)
        }
        28 -> {
            target as jc0

            val value = p1 as dx4

            ev_2.a(target, value)
        }
        else -> {
            target as f42

            val value = p1 as mw_2

            f42.a(target, value)
        }
    }
}
