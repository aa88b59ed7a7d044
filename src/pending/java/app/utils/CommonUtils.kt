/*
 * Top-level helpers that other code calls directly: geometry on offsets packed as two floats in
 * one Long, filling an Android ViewStructure for autofill from a node's semantics properties,
 * jsoup readers for book metadata, kotlinx.serialization descriptor checks, model mappers, a
 * snapping Compose list, and small coroutine, byte and colour routines. In the packed-Long format
 * the x float's bits sit in the high 32 bits and the y float's bits in the low 32. intersectLines
 * and rotateOffset read this format, and rotateOffset, withYComponent and the pack functions write
 * it. The XML readers reuse findFirstChildText, selectSerialKind relies on
 * resolveInlineDescriptor, and the screen-size functions go through dpToPx. The only mutable
 * file-level state is defaultProvider, which getDefaultProvider fills on first use.
 */
@file:JvmName("CommonUtils")
package app.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Build
import android.text.Html
import android.text.TextPaint
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewStructure
import android.view.autofill.AutofillId
import androidx.annotation.RequiresApi
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AndroidFillableData
import androidx.compose.ui.autofill.ContentDataType
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import app.book.Contributor2
import app.book.ContributorRole
import reader.domain.model.LanguageTag
import app.book.PublicationDate2
import reader.domain.model.TextDirection
import app.book.TextSpan
import app.data.address.RegistrationState
import app.data.border.BorderState
import app.data.color.ColorValue
import app.data.range.RangeModel
import app.domain.address.AddressModel
import app.domain.border.BorderModel
import app.domain.color.ColorModel
import app.domain.range.DerivativeType
import app.reader.BooleanPreferenceValue
import app.reader.IntPreferenceValue
import app.reader.LegacyPreferenceKey
import app.reader2.LegacyReaderPreferencesSnapshot
import app.reader2.LineSpacing
import app.reader.LongPreferenceValue
import app.reader2.PageColor
import app.reader2.ReaderPreferences
import app.reader2.ReaderPreferencesMigration
import app.shape.ShapeProvider
import app.shape.ShapeProviderImpl
import app.shape.ShapeProviders
import app.ui.list.ItemLayoutMode
import app.ui.list.ScrollableListState
import com.google.android.material.circularreveal.CircularRevealWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import org.jsoup.nodes.Element
import java.security.GeneralSecurityException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.math.cos
import kotlin.math.sin

/**
 * Exposed as a plain static field, so any code may replace or clear it; getDefaultProvider refills
 * it whenever it reads null.
 */
@JvmField
var defaultProvider: ShapeProviderImpl? = null

/**
 * Falls back to ShapeProviders.DEFAULT only when nothing is stored and keeps it for later calls; a
 * value assigned beforehand wins.
 */
fun getDefaultProvider(): ShapeProvider {
    if (app.utils.defaultProvider == null) {
        app.utils.defaultProvider = ShapeProviders.DEFAULT
    }

    return app.utils.defaultProvider!!
}

/**
 * Intersection point of the line through [p1] and [p2] with the line through [q1] and [q2],
 * or null when the lines are parallel. All points are packed x/y float pairs.
 */
@Suppress("LocalVariableName")
fun intersectLines(p1: Long, p2: Long, q1: Long, q2: Long): Offset? {
    // Each point is unpacked the same way: the high 32 bits hold x's float bits and the low 32
    // bits hold y's.
    val p1x = Float.fromBits((p1 shr 32).toInt())
    val p2x = Float.fromBits((p2 shr 32).toInt())
    val p1y = Float.fromBits((p1 and 0xffffffffL).toInt())
    val p2y = Float.fromBits((p2 and 0xffffffffL).toInt())

    val q1x = Float.fromBits((q1 shr 32).toInt())
    val q2x = Float.fromBits((q2 shr 32).toInt())
    val q1y = Float.fromBits((q1 and 0xffffffffL).toInt())
    val q2y = Float.fromBits((q2 and 0xffffffffL).toInt())

    // Cross-product determinant of the two direction vectors. Only an exactly zero value counts as
    // parallel, so nearly parallel lines give very large coordinates instead of null.
    val det = (p1x - p2x) * (q1y - q2y) - (p1y - p2y) * (q1x - q2x)
    if (det == 0f) return null

    val num1 = p1x * p2y - p1y * p2x
    val num2 = q1x * q2y - q1y * q2x

    // Example: p1=(0,0), p2=(2,2), q1=(0,2), q2=(2,0) gives det=-8, num1=0 and num2=-4. Then
    // x=(0-8)/-8=1 and y=(0-8)/-8=1, which is the crossing point (1,1).
    val x = (num1 * (q1x - q2x) - num2 * (p1x - p2x)) / det
    val y = (num1 * (q1y - q2y) - num2 * (p1y - p2y)) / det

    return Offset(x, y)
}

/**
 * ORs y's raw float bits into the low half without clearing it first. The result is the intended
 * pair only when offset's low 32 bits are zero, as they are in packDouble and packInt.
 */
fun withYComponent(offset: Long, y: Float): Long =
    offset or (y.toRawBits().toLong() and 0x00000000_ffffffffL)

/**
 * trimEnd drops trailing whitespace, such as the newlines that paragraph-level tags leave at the
 * end of the spanned text.
 */
fun fromHtmlToText(htmlString: String): CharSequence {
    @Suppress("DEPRECATION")
    return Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY).trimEnd()
}

/**
 * Fills an autofill ViewStructure for one node in three passes. First, the node's own property map
 * sets locals and applies some structure flags at once. Next, when the node's config has f set and
 * g clear, descendant configurations are folded into the result of c(). Finally, the merged map
 * supplies the enabled flag and the text list. The gathered values are then written in a fixed
 * order, and later setClassName calls override earlier ones.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun populateAutofillStructure(
    structure: ViewStructure,
    mirror: f3.u_2,
    id: AutofillId,
    type: String,
    email: g3.c_2,
) {
    val node = mirror as x2.f0_2
    var contentDataType: ContentDataType? = null
    var hasSetTextAction = false
    var toggleableState: ToggleableState? = null
    var editableText: AnnotatedString? = null
    var fillableData: AndroidFillableData? = null
    var contentType: ContentType? = null
    var selected: Boolean? = null
    var role: Role? = null
    var isPassword = false
    // Starts true, so the flag handed to y1.k.g stays true unless the property keyed f3.d0_2.n
    // stores false and no password is detected.
    var isSensitiveData = true
    var maxTextLength: Int? = null

    val props = node.x()?.c
    if (props != null) {
        val keys = props.b
        val values = props.c
        val metadata = props.a
        // Metadata is scanned as Longs of eight one-byte slots, with lastIndex as the final group.
        // A metadata array shorter than two Longs makes this negative, and the scan is skipped.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            // Walk the occupied slots of the property map.
            while (true) {
                var slot = metadata[i]
                // Group-level test on the whole Long; only groups that pass it have their bytes
                // examined one by one.
                if (slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                    // For i < lastIndex, (i - lastIndex).inv() is non-negative, the shift gives 0
                    // and count is 8. For i == lastIndex, 0.inv() is -1, the shift gives 1 and
                    // count is 7.
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        // The lowest byte is the current slot, and a value below 128 marks it
                        // occupied. The shift by 8 at the end of each step brings the next slot
                        // down.
                        if ((slot and 0xffL) < 128L) {
                            // Slot j of group i maps to entry i*8+j in the parallel keys and
                            // values arrays; for example, group 2, slot 3 is index 19.
                            val index = (i shl 3) + j
                            val key = keys[index] as f3.h0_2
                            val value = values[index]
                            // Keys without a branch are ignored. setContentDescription, setFocused
                            // and the setClickable-style calls take effect immediately, while the
                            // other values are kept for the steps below.
                            when (key) {
                                f3.d0_2.r -> contentDataType = value as ContentDataType
                                f3.d0_2.a -> {
                                    // Only the first list entry is used; an empty list leaves the
                                    // content description unset.
                                    val description = (value as List<*>).firstOrNull() as String?
                                    if (description != null) {
                                        structure.setContentDescription(description)
                                    }
                                }

                                f3.d0_2.q -> contentType = value as ContentType
                                f3.d0_2.s -> fillableData = value as AndroidFillableData
                                f3.d0_2.F -> editableText = value as AnnotatedString
                                f3.d0_2.k -> structure.setFocused(value as Boolean)
                                f3.d0_2.O -> maxTextLength = value as Int
                                // The presence of this key alone marks a password; its value is
                                // never read.
                                f3.d0_2.K -> isPassword = true
                                f3.d0_2.n -> isSensitiveData = value as Boolean
                                f3.d0_2.y -> role = value as Role
                                f3.d0_2.I -> selected = value as Boolean
                                f3.d0_2.J -> toggleableState = value as ToggleableState
                                f3.r_2.b -> structure.setClickable(true)
                                f3.r_2.c -> structure.setLongClickable(true)
                                f3.r_2.w -> structure.setFocusable(true)
                                f3.r_2.k -> hasSetTextAction = true
                            }
                        }
                        slot = slot shr 8
                    }
                    // Only the last group has count 7, so this exits after processing it. The i ==
                    // lastIndex check below ends the scan when the last group fails the
                    // group-level test.
                    if (count != 8) {
                        break
                    }
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }
    }

    // Merge the configurations of descendants that do not merge on their own.
    var mergedConfig = node.x()
    if (mergedConfig != null && mergedConfig.f && !mergedConfig.g) {
        mergedConfig = mergedConfig.c()
        val stack = w.l0_2((node.o() as l1.c_2.a_2).c.e)
        stack.h(node.o())
        // Walks descendants depth-first, taking the element at index b - 1 each round. A child
        // with no config, or whose config has f set, is neither merged nor descended into. A child
        // whose config has g set is merged, but its own children are not pushed.
        while (stack.e()) {
            val child = stack.l(stack.b - 1) as x2.f0_2
            val childConfig = child.x()
            if (childConfig != null && !childConfig.f) {
                mergedConfig.f(childConfig)
                if (!childConfig.g) {
                    stack.h(child.o())
                }
            }
        }
    }

    var texts: List<*>? = null
    val mergedProps = mergedConfig?.c
    if (mergedProps != null) {
        val keys = mergedProps.b
        val values = mergedProps.c
        val metadata = mergedProps.a
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                if (slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        if ((slot and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            val key = keys[index] as f3.h0_2
                            val value = values[index]
                            when (key) {
                                // The presence of this key in the merged map disables the
                                // structure regardless of its value.
                                f3.d0_2.i -> structure.setEnabled(false)
                                f3.d0_2.B -> texts = value as List<*>
                            }
                        }
                        slot = slot shr 8
                    }
                    if (count != 8) {
                        break
                    }
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }
    }

    // A node whose v() is null gets virtual id -1; otherwise its own d is used.
    val semanticsId: Int? = if (node.v() == null) null else node.d
    val virtualId = semanticsId ?: -1
    y1.k.d(structure, id, virtualId)
    structure.setId(virtualId, type, null, null)

    // The first match wins: a content data type takes precedence, then a set-text action gives 1,
    // then a toggleable state gives 2. With none of these, no type is written.
    val autofillType: Int? = when {
        contentDataType != null -> contentDataType.a
        hasSetTextAction -> 1
        toggleableState != null -> 2
        else -> null
    }
    if (autofillType != null) {
        y1.k.e(structure, autofillType)
    }
    // Both values may be written; when fillable data is present, its value is passed last.
    if (editableText != null) {
        y1.k.f(structure, y1.k.a(editableText.text))
    }
    if (fillableData != null) {
        y1.k.f(structure, fillableData.a)
    }
    if (contentType != null) {
        val hints = AutofillHintHelper.hintsOf(contentType)
        if (hints != null) {
            y1.k.c(structure, hints)
        }
    }
    email.a.e(node.d, y1.w_2(structure))
    if (selected != null) {
        structure.setSelected(selected)
    }
    // Checked is true only for ToggleableState.On. Without a toggleable state, a selected flag
    // makes the node checkable unless its role's a equals Role.f.
    if (toggleableState != null) {
        structure.setCheckable(true)
        structure.setChecked(toggleableState == ToggleableState.On)
    } else if (selected != null) {
        if (role == null || role.a != Role.f) {
            structure.setCheckable(true)
            structure.setChecked(selected)
        }
    }

    // A field counts as a password through the key marked earlier, or because its content type's
    // hints include the first hint of y1.r_2.b.
    val passwordHint = AutofillHintHelper.hintsOf(y1.r_2.b)!!.first()
    val contentTypeHints = if (contentType != null) AutofillHintHelper.hintsOf(contentType) else null
    val isPasswordContentType = contentTypeHints != null && contentTypeHints.contains(passwordHint)
    val isPasswordField = isPassword || isPasswordContentType
    y1.k.g(structure, isPasswordField || isSensitiveData)
    // A true result from node.I.d.g1() gives INVISIBLE; GONE is never set.
    structure.setVisibility(if (node.I.d.g1()) View.INVISIBLE else View.VISIBLE)

    if (texts != null) {
        val size = texts.size
        var text = ""
        for (i in 0 until size) {
            val annotated = texts[i] as AnnotatedString
            // Each text is followed by a newline, so ["a", "b"] becomes "a\nb\n".
            text = text + annotated.text + '\n'
        }
        structure.setText(text)
        structure.setClassName("android.widget.TextView")
    }
    // Replaces the TextView class name only when o() is empty, a role is set and y2.t1_2.i returns
    // a name for it.
    if ((node.o() as l1.c_2.a_2).isEmpty() && role != null) {
        val className = y2.t1_2.i(role.a)
        if (className != null) {
            structure.setClassName(className)
        }
    }
    // Runs last, so a node with a set-text action reports EditText whatever was set above.
    // maxTextLength is applied only on API 28 and later.
    if (hasSetTextAction) {
        structure.setClassName("android.widget.EditText")
        if (Build.VERSION.SDK_INT >= 28 && maxTextLength != null) {
            a5.g_2.H(structure, maxTextLength)
        }
        if (isPasswordField) {
            y1.k.h(structure)
        }
    }
}

/**
 * Rotates the packed point about the origin by rad radians, counterclockwise in a y-up frame. For
 * example, (1,0) rotated by PI/2 gives about (0,1).
 */
fun rotateOffset(offset: Long, rad: Float): Long {
    val sin = sin(rad)
    val cos = cos(rad)

    val x = Float.fromBits((offset shr 32).toInt())
    val y = Float.fromBits((offset and 0xffffffffL).toInt())

    val rotatedX = x * cos - y * sin
    val rotatedY = y * cos + x * sin
    // The y bits are masked to 32 bits before the OR, so the sign extension of a negative float's
    // bits cannot overwrite the x half.
    return (rotatedX.toRawBits().toLong() shl 32) or (rotatedY.toRawBits().toLong() and 0xffffffffL)
}

/**
 * NaN leaves the paint untouched. Other values are clamped to 0..1 and scaled to 0..255 with
 * rounding, so 0.5 gives round(127.5) = 128 and 1.7 gives 255.
 */
fun applyTextAlpha(paint: TextPaint, alpha: Float) {
    if (!alpha.isNaN()) {
        var clampedAlpha = alpha
        if (clampedAlpha < 0.0f) {
            clampedAlpha = 0.0f
        }
        if (clampedAlpha > 1.0f) {
            clampedAlpha = 1.0f
        }
        paint.alpha = Math.round(clampedAlpha * 255)
    }
}

/**
 * The block runs in a v10.b2_2 bound to the caller's context and continuation. Whatever he.f0_2.Y
 * returns is handed straight back, so the caller either gets the result at once or suspends until
 * the continuation is resumed.
 */
suspend fun <R> freezeCopy(block: suspend CoroutineScope.() -> R): R =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        val coroutine = v10.b2_2(continuation.context, continuation)
        he.f0_2.Y(coroutine, true, coroutine, block)
    }

/**
 * Polymorphic kinds and lists are checked first. A map gets MAP only when its resolved key is
 * primitive or an enum, as in Map<String, Int>. A structured key gives LIST when
 * allowStructuredMapKeys is on and throws otherwise. All other kinds, including classes and
 * objects, get OBJ.
 */
fun selectSerialKind(desc: SerialDescriptor, json: Json): WriteMode {
    val kind = desc.kind
    if (kind is PolymorphicKind) {
        return WriteMode.POLY_OBJ
    }
    if (kind == StructureKind.LIST) {
        return WriteMode.LIST
    }
    if (kind == StructureKind.MAP) {
        // The key descriptor is resolved first, so an inline class over a primitive, or a
        // registered contextual key with a primitive descriptor, still counts as a primitive key.
        val keyDescriptor = resolveInlineDescriptor(desc.getElementDescriptor(0), json.serializersModule)
        val keyKind = keyDescriptor.kind
        if (keyKind !is PrimitiveKind && keyKind != SerialKind.ENUM) {
            if (!json.configuration.allowStructuredMapKeys) {
                throw SerializationErrors.invalidMapKeyKind(keyDescriptor)
            }
            return WriteMode.LIST
        }
        return WriteMode.MAP
    }
    return WriteMode.OBJ
}

/** Trimmed text of the first element named [name] in any namespace, or null when missing or empty. */
fun findFirstChildText(element: Element?, name: String): String? = element
    ?.selectFirst("$name, *|$name")
    ?.text()
    ?.trim()
    ?.takeIf { it.isNotEmpty() }

/**
 * Arguments are positional, so their order must follow each constructor's parameter order. The
 * orders differ here: toRangeModel passes timestamp first, while fromRangeModel passes id first.
 */
fun DerivativeType.toRangeModel(): RangeModel = RangeModel(timestamp, type, id)

fun RangeModel.fromRangeModel(): DerivativeType = DerivativeType(id, timestamp, type)

fun ColorValue.toColorModel(): ColorModel = ColorModel(alpha, red, green, blue)

fun BorderState.toBorderModel(): BorderModel = BorderModel(width, color, style, cornerRadius, inset)

/**
 * Returns a new array of iv bytes where byte i is output[ct + i] XOR input[i]; neither argument
 * array is changed. The check needs iv >= 0, at least ct + iv bytes in output and at least iv
 * bytes in input. For example, ct=2 and iv=3 reads output[2..4].
 */
@Throws(IllegalArgumentException::class)
fun xorBytes(ct: Int, iv: Int, output: ByteArray, input: ByteArray): ByteArray {
    val len = iv
    if (len < 0 || output.size - len < ct || input.size - len < 0) {
        throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
    }
    val result = ByteArray(len)
    for (i in 0 until iv) {
        result[i] = (output[i + ct].toInt().xor(input[i].toInt())).toByte()
    }
    return result
}

/**
 * Adding 0.5 before truncating rounds non-negative values to the nearest pixel. For example, 10 dp
 * at density 2.625 gives 26.25 + 0.5 = 26.75, which truncates to 26.
 */
fun dpToPx(activity: Activity, dp: Int): Int {
    val fD =
        activity.resources.displayMetrics.density
    return (dp * fD + 0.5f).toInt()
}

fun getScreenHeightPx(activity: Activity): Int =
    dpToPx(activity, activity.resources.configuration.screenHeightDp)

fun getScreenWidthPx(activity: Activity): Int =
    dpToPx(activity, activity.resources.configuration.screenWidthDp)

/**
 * With snapEnabled, flings snap through rememberSnapFlingBehavior on the list state; otherwise the
 * default fling is used. The content is remembered on state, layoutMode, itemStyle and
 * itemContent, so it is rebuilt only when one of them changes.
 */
@Composable
fun SnappableLazyList(
    modifier: Modifier,
    state: ScrollableListState,
    snapEnabled: Boolean,
    userScrollEnabled: Boolean,
    contentPadding: PaddingValues,
    layoutMode: ItemLayoutMode,
    itemStyle: r1.f_2,
    itemContent: Function3<*, *, *, *>,
) {
    val listState = state.listState
    val flingBehavior = if (snapEnabled) {
        rememberSnapFlingBehavior(listState)
    } else {
        ScrollableDefaults.flingBehavior()
    }
    val content = remember(state, layoutMode, itemStyle, itemContent) {
        d0.h1_2(state, layoutMode, itemStyle, itemContent, 19)
    }
    u5.b_2.c(modifier, listState, contentPadding, null, null, flingBehavior, userScrollEnabled, null, content)
}

fun createSubjectWithValue(value: Any?): v10.s_2 {
    return createSubject().apply { Y(value) }
}

fun createSubject(): v10.s_2 {
    return v10.s_2(null)
}

/** Always uses snapping, user scrolling, zero padding and [ItemLayoutMode.Wrap], whatever is passed. */
@Composable
fun DefaultSnappableLazyList(
    modifier: Modifier,
    state: ScrollableListState,
    snapEnabled: Boolean,
    userScrollEnabled: Boolean,
    contentPadding: PaddingValues,
    layoutMode: ItemLayoutMode,
    itemStyle: r1.f_2,
    itemContent: Function3<*, *, *, *>,
) {
    SnappableLazyList(
        modifier,
        state,
        true,
        true,
        PaddingValues(0.dp),
        ItemLayoutMode.Wrap,
        itemStyle,
        itemContent,
    )
}

fun createUnlimitedChannel(): v10.c2_2 {
    return v10.c2_2(null)
}

/**
 * Unlike the standard library function of the same name, it returns Unit and gives no smart cast;
 * desc becomes the exception message as is.
 */
@Throws(IllegalArgumentException::class)
fun requireNotNull(value: Any?, desc: String) {
    if (value == null) {
        throw IllegalArgumentException(desc)
    }
}

/**
 * Each matching element in any namespace becomes at most one contributor, and elements with no
 * name parts are dropped. A null element gives an empty list.
 */
fun parseVCardContacts(element: Element?, tagName: String, role: ContributorRole): ArrayList<Contributor2> {
    val elements: Iterable<Element> = element?.select("$tagName, *|$tagName") ?: emptyList()

    val contributors = ArrayList<Contributor2>()
    for (child in elements) {
        val nameParts = ArrayList<String>()
        // Parts are joined in this fixed order with single spaces, skipping missing or empty ones;
        // for example, first-name Ann and nickname Bee give "Ann Bee".
        for (tag in listOf("first-name", "middle-name", "last-name", "nickname")) {
            val part = findFirstChildText(child, tag)
            if (part != null) {
                nameParts.add(part)
            }
        }
        val name = nameParts.joinToString(" ").takeIf { it.isNotEmpty() }

        // The uri prefers the id child and falls back to email; it stays null when both are
        // missing.
        val contributor = if (name != null) {
            Contributor2(
                name = name,
                role = role,
                uri = findFirstChildText(child, "id")
                    ?: findFirstChildText(child, "email"),
            )
        } else {
            null
        }
        if (contributor != null) {
            contributors.add(contributor)
        }
    }
    return contributors
}

/**
 * Reads only the first date element: its trimmed text becomes date, and its trimmed value
 * attribute becomes event. An empty element with a value attribute yields only event; both empty
 * gives null.
 */
fun parseDateElement(element: Element?): PublicationDate2? {
    val dateElement = element?.selectFirst("date, *|date") ?: return null

    val date = dateElement.text()
        .trim()
        .takeIf { it.isNotEmpty() }

    val event = dateElement.attr("value")
        .trim()
        .takeIf { it.isNotEmpty() }

    return if (date != null || event != null) {
        PublicationDate2(
            date = date,
            event = event,
        )
    } else {
        null
    }
}

/**
 * The attribute is trimmed and lowercased, so " RTL " maps to RIGHT_TO_LEFT. A missing attribute
 * or any other value falls back to AUTO.
 */
fun parseDirection(element: Element): TextDirection {
    return when (element.attr("dir").trim().lowercase()) {
        "ltr" -> TextDirection.LEFT_TO_RIGHT
        "rtl" -> TextDirection.RIGHT_TO_LEFT
        else -> TextDirection.AUTO
    }
}

/**
 * Precedence is l:href, then xlink:href, then href, each used only when the previous one is blank.
 * One leading '#' is removed, so "#note1" gives "note1" and "#" alone gives null. The value is not
 * trimmed otherwise.
 */
fun parseXlinkHref(element: Element): String? {
    var href = element.attr("l:href")
    if (href.isBlank()) {
        href = element.attr("xlink:href")
    }

    // Strip leading '#' (internal fragment references)
    val stripped = (if (href.isBlank()) element.attr("href") else href).removePrefix("#")
    return if (!stripped.isBlank()) stripped else null
}

/**
 * xml:lang wins over lang when it is non-blank; the trimmed tag is wrapped as is, and an empty tag
 * gives null.
 */
fun parseLanguage(element: Element): LanguageTag? {
    val lang = element.attr("xml:lang")
    val tag = (if (lang.isBlank()) element.attr("lang") else lang).trim()
    return if (tag.isNotEmpty()) LanguageTag(tag) else null
}

/**
 * Extracts the local name from a possibly-prefixed XML element name.
 * "dc:title" → "title", "title" → "title"
 */
fun getLocalName(element: Element): String {
    // Splits at the first colon only, so "a:b:c" gives "b:c".
    val name = element.tagName()
    return name.substringAfter(':', name)
}

/**
 * Merges adjacent [TextSpan] nodes with identical styling into one.
 */
fun mergeAdjacentSpans(list: List<TextSpan>): List<TextSpan> {
    // An empty input is returned as the same instance.
    if (list.isEmpty()) return list
    val merged = ArrayList<TextSpan>()
    var current = list.first()
    val textBuffer = StringBuilder(current.text)

    for (next in list.drop(1)) {
        // Only neighbours merge. For example, A"he", A"llo", B"!", A"?" gives A"hello", B"!",
        // A"?". The other fields of a merged run come from its first span, because that span is
        // the one copied.
        val stylesMatch = current.marks == next.marks &&
                current.link == next.link &&
                current.language == next.language &&
                current.direction == next.direction
        if (stylesMatch) {
            textBuffer.append(next.text)
        } else {
            merged.add(current.copy(text = textBuffer.toString()))
            textBuffer.clear()
            textBuffer.append(next.text)
            current = next
        }
    }
    // Flushes the final run, since the loop emits a run only when a differing span begins the next
    // one.
    merged.add(current.copy(text = textBuffer.toString()))
    return merged
}

/**
 * Collects trimmed, non-empty texts of matching elements in any namespace, in document order; a
 * null element gives an empty list.
 */
fun parseStringList(element: Element?, tagName: String): ArrayList<String> {
    val elements: Iterable<Element> = element?.select("$tagName, *|$tagName") ?: emptyList()

    val texts = ArrayList<String>()
    for (child in elements) {
        val text = child.text()
            .trim()
            .takeIf { it.isNotEmpty() }
        if (text != null) {
            texts.add(text)
        }
    }
    return texts
}

fun RegistrationState.toAddressModel(): AddressModel =
    AddressModel(id, street, houseNumber, postalCode, city, country, additionalInfo)

fun createCachedState(deferred: v10.j0_2): a4.l_2 {
    return pr.a_2.x(mb.h_2(deferred, 14))
}

suspend fun awaitCloseProducer(
    scope: ProducerScope<*>,
    block: () -> Unit,
) {
    // The caller's Job is compared by identity with scope, so only the producer coroutine itself
    // may call this.
    if (coroutineContext[Job] !== scope) {
        throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            scope.invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        // Runs after the channel closes, and also when the wait is cancelled, because it sits in
        // finally.
        block()
    }
}

/** Resolves contextual descriptors through [module] and unwraps inline descriptors. */
fun resolveInlineDescriptor(descriptor: SerialDescriptor, module: SerializersModule): SerialDescriptor {
    // A contextual descriptor is looked up in module by the class from he.f0_2.v and is returned
    // unchanged when nothing is registered for it. Inline descriptors are unwrapped through
    // element 0 recursively, so an inline class around a contextual type resolves fully.
    var result = descriptor
    if (result.kind == SerialKind.CONTEXTUAL) {
        val kClass = he.f0_2.v(result)
        val contextual = if (kClass != null) module.getContextual(kClass, emptyList())?.descriptor else null
        if (contextual != null) {
            return resolveInlineDescriptor(contextual, module)
        }
    } else if (result.isInline) {
        result = resolveInlineDescriptor(result.getElementDescriptor(0), module)
    }
    return result
}

fun checkSpecifiedType(packedValue: Long) {
    // Bits 32 to 39 must not all be zero. Values from packDouble and packInt set bit 32 and so
    // pass this check.
    if ((packedValue and 0xFF00000000L) == 0L) {
        v3.m_2.a("Cannot perform operation for Unspecified type.")
    }
}

@Throws(GeneralSecurityException::class)
fun getMessageDigest(vararg b: ByteArray): ByteArray {
    var totalLength = 0
    for (piece in b) {
        // Checked before each addition so the Int total never wraps; a combined size above
        // Integer.MAX_VALUE throws.
        if (totalLength > Integer.MAX_VALUE - piece.size) {
            throw GeneralSecurityException("exceeded size limit")
        }
        totalLength += piece.size
    }
    val res = ByteArray(totalLength)
    var pos = 0
    for (piece in b) {
        System.arraycopy(piece, 0, res, pos, piece.size)
        pos += piece.size
    }
    return res
}

/** Returns [color] with its alpha channel replaced by [alpha] (0..1). */
fun colorWithAlpha(color: Int, alpha: Float): Int {
    val red = extractByte(color, 16) / 255.0f
    val green = extractByte(color, 8) / 255.0f
    // Alpha is scaled by 255 and truncated rather than rounded, so 0.5 puts 127 (0x7F) in the top
    // byte. Red, green and blue are truncated after passing through float division and
    // multiplication.
    return (extractByte(color, 0) / 255.0f * 255.0f).toInt() or
            (((alpha * 255.0f).toInt() shl 24) or ((red * 255.0f).toInt() shl 16) or ((green * 255.0f).toInt() shl 8))
}

/**
 * A shift of 16 gives bits 16 to 23, 8 gives bits 8 to 15, and 0 gives the lowest byte.
 */
fun extractByte(color: Int, shift: Int): Int {
    return color shr shift and 0xFF
}

fun packDouble(value: Double): Long {
    // Puts 1 in the high half and the value's float bits in the low half; packInt does the same.
    // Large values lose precision in the Float conversion.
    return withYComponent(0x100000000L, value.toFloat())
}

fun packInt(value: Int): Long {
    return withYComponent(0x100000000L, value.toFloat())
}

/**
 * rt must be a View and must already hold a non-null RevealInfo; otherwise the cast or error()
 * throws. The platform reveal runs from that RevealInfo's radius to f, while the property animator
 * moves the widget's reveal info to centre (x, y) and radius f, and both run together.
 */
fun createRevealAnimator(
    rt: CircularRevealWidget,
    x: Float,
    y: Float,
    f: Float,
): AnimatorSet {
    val revealAnimator = ObjectAnimator.ofObject(
        rt,
        CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
        CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
        CircularRevealWidget.RevealInfo(x, y, f),
    )
    val startRadius = rt.getRevealInfo()?.radius
        ?: error("Caller must set a non-null RevealInfo before calling this.")
    val revealCircularAnimator =
        ViewAnimationUtils.createCircularReveal(rt as View, x.toInt(), y.toInt(), startRadius, f)
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(revealAnimator, revealCircularAnimator)
    return animatorSet
}

/**
 * Needs a public no-argument constructor. A non-public constructor and the three caught reflection
 * failures become RuntimeException with the same message. Exceptions thrown inside the
 * constructor, and a class that is not a ViewModel, are not caught here.
 */
fun createInstance(modelClass: Class<*>): ViewModel {
    return try {
        val constructor = modelClass.getDeclaredConstructor()
        if (!java.lang.reflect.Modifier.isPublic(constructor.modifiers)) {
            throw RuntimeException("Cannot create an instance of $modelClass")
        }
        constructor.newInstance() as ViewModel
    } catch (e: InstantiationException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: IllegalAccessException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    }
}
