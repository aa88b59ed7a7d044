/*
 * Packs many small callbacks into one class. Each LambdaDispatch instance carries a case number
 * and two captured values, and invoking it with one argument runs the branch for that case. The
 * branches cover list and grid content, drawing and placement callbacks, semantics, lifecycle and
 * snapshot handlers, moving stored reading progress between chapter layouts, reading asset text,
 * and reporting migration progress. Captured values are held as Any? and cast inside each branch,
 * so whoever creates an instance must pass the types that branch expects, or invoke throws
 * ClassCastException. Case 22 creates a case 23 instance, so instances can also be built from
 * inside other branches.
 */
package app.dispatch

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
import app.dialog.params.PracticeCentreState
import app.reader.chapters.ChapterLayout
import chapters.ChapterOffsets
import com.ralvilin.alexander.ralvilin.R
import controls.ControlsState
import controlsui.ActionContentType
import controlsui.ActionContentTypeAt
import controlsui.ActionItem
import app.data.ReadingProgressEntity
import kotlin.jvm.internal.Ref
import reader.domain.model.BlockId
import reader.domain.model.Locator
import reader.domain.model.PublicationId
import reader.domain.model.ReadingProgress
import reader.domain.model.ResourceId
import options.OptionsViewModel
import practice.CustomTrainingContentType
import practice.CustomTrainingContentTypeAt
import practice.CustomTrainingItem
import practice.CustomTrainingKey
import practice.CustomTrainingKeyAt
import practice.ExerciseContentType
import practice.ExerciseContentTypeAt
import practice.ExerciseItem
import practice.ExerciseKeyAt
import practice.ExerciseSetContentType
import practice.ExerciseSetContentTypeAt
import practice.ExerciseSetItem
import practice.ExerciseSetKey
import practice.ExerciseSetKeyAt
import practice.ExerciseSetSpanAt
import practice.ExerciseSpanAt
import practice.PracticeCentreExtraItem
import practice.PracticeCentreHeaders
import app.profile.ClearDismissed
import app.profile.ProfileState
import app.profile.WarningClick
import app.profile2.ActionWrapper
import profileui.TimePeriodContentType
import profileui.TimePeriodContentTypeAt
import profileui.TimePeriodItem
import app.reader.LegacyMigrationProgress
import app.reader.LegacyMigrator
import app.reader.MigratingProgress
import app.reader.ReaderRepository
import recommendations.RecommendationsFragment
import relocation.ProgressRelocation
import app.services.AnalyticsTracker
import spans.GridSpan
import app.charset.ReaderCoroutine
import yads.b51
import yads.d82
import yads.dv5
import yads.f76
import yads.pr2
import yads.px0
import yads.ro5
import yads.uh1
import yads.ur2
import yads.uu5
import yads.ux3
import yads.v11
import yads.vx0
import yads.vx3
import yads.w11
import yads.wu5
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.InputStreamReader
import java.util.concurrent.CancellationException

/**
 * kind selects the branch, and first and second are read only by that branch. Any kind outside 0
 * to 28 falls through to the else branch, which handles migration progress.
 */
class LambdaDispatch(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    /**
     * Most branches end in Unit. Cases 0 to 6, 19, 22, 27 and 28 instead return the value of their
     * last expression. Casts to generic types such as List<*> or Set<*> check only the outer type,
     * not the element types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Cases 0 to 6 pass both captured values and the argument unchanged to a static helper and
        // return its result.
        0 -> px0.a(first as v00.q_2, second as d82, p1 as vx0)
        1 -> ro5.a(first as ro5, second as pr2, p1 as f76)
        2 -> uh1.a(first as uh1, second as b51, p1 as String)
        3 -> v11.a(first as Int?, second, p1 as List<*>)
        4 -> vx3.a(first as vx3, second as ux3, p1 as ur2)
        5 -> w11.a(first as px0, second as (Any?) -> Any?, p1 as uu5)
        6 -> wu5.a(first as wu5, second as dv5, p1 as String)
        7 -> {
            val attachedIds = first as v1.x_2
            val dismissed = second as OptionsViewModel
            val options = p1 as Set<*>
            // Every element of the received set is added to the captured collection before the two
            // events are sent, so the collection is already updated when the events are handled.
            attachedIds.addAll(options)
            dismissed.onEvent(ClearDismissed)
            dismissed.onEvent(WarningClick)
            Unit
        }
        8 -> {
            val state = first as ProfileState
            val onCustomRange = second as (Any?) -> Unit
            val listScope = p1 as j0.i_2
            val periods = state.timePeriods
            // Registers one entry per time period. The content type and the item content are both
            // indexed into the same periods list, so the count must match that list.
            listScope.f(
                periods.size,
                null,
                TimePeriodContentTypeAt(TimePeriodContentType, periods),
                r1.f_2(802480018, true, TimePeriodItem(periods, state, onCustomRange)),
            )
            Unit
        }
        9 -> {
            val fragment = first as RecommendationsFragment
            val openMarked = second as Ref.BooleanRef
            val link = p1 as String
            val uri = Uri.parse(link)
            fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
            // The shared flag limits the analytics event to the first click handled through this
            // flag. Later clicks still open the link but log nothing.
            if (!openMarked.element) {
                openMarked.element = true
                val tracker = fragment.analytics.value as AnalyticsTracker
                val map = mapOf(
                    "material_type" to "recommendations",
                    "engagement_type" to "recommendation_click",
                )
                tracker.logEvent("material_engaged", map)
            }
            Unit
        }
        10 -> {
            val cachedBorderPath = first as e2.l_2
            val node = second as g1.r3_2
            val drawScope = p1 as x2.k0_2
            drawScope.a()
            // node.A must be non-null or the !! throws. The cached path is drawn with a solid
            // brush built from the node's current color.
            val color = node.A!!.d() as e2.d0_2
            drawScope.E(path = cachedBorderPath, brush = e2.t1_2(color))
            Unit
        }
        11 -> {
            val indicator = first as g1.u6_2
            val scale = second as z.b_2
            val layerScope = p1 as e2.n1_2
            val offset = indicator.e.j.j()
            // The height comes from the low 32 bits of the packed value t, reinterpreted as a
            // float bit pattern.
            val height = Float.fromBits((layerScope.t and 0xffffffffL).toInt())
            // All transforms are skipped when the offset or height is NaN or the height is zero,
            // which also keeps the division below from dividing by zero.
            if (!offset.isNaN() && !height.isNaN() && height != 0f) {
                val scaleValue = (scale.d() as Number).toFloat()
                layerScope.k(g1.c5_2.d(layerScope, scaleValue))
                layerScope.o(g1.c5_2.e(layerScope, scaleValue))
                // For example, offset 20 and height 40 give a second value of (20 + 40) / 40 =
                // 1.5, paired with a first value of 0.5.
                layerScope.v(e2.p0_2.i(0.5f, (offset + height) / height))
            }
            Unit
        }
        12 -> {
            val original = first as String
            val descBuilder = second as () -> Unit
            val semantics = p1 as f3.i0_2
            f3.g0_2.o(semantics, 1.0f)
            f3.g0_2.d(semantics, original)
            // The description builder is wrapped in an ActionWrapper of kind 2 and registered on
            // the semantics node under f3.r_2.b.
            val onClick = ActionWrapper(2, descBuilder)
            semantics.a(f3.r_2.b, f3.a_2(null, onClick))
            Unit
        }
        13 -> {
            val thumb = first as j1.y3_2<*>
            val line = second as j1.y3_2<*>
            val drawScope = p1 as g2.f_2
            val strokeWidth = drawScope.m0(g1.u5_2.c)
            val trackColor = thumb.value as e2.d0_2
            // Subtracting half the stroke keeps the stroked ring inside the intended radius,
            // because a stroke extends equally on both sides of its path. With a radius of 24 and
            // a stroke of 4, the path radius is 22 and the outer edge lands at 24.
            val halfStroke = strokeWidth / 2f
            drawScope.t0(
                color = trackColor,
                radius = drawScope.m0(i1.m0_2.c / 2f) - halfStroke,
                style = g2.j_2(strokeWidth),
            )
            // The second, filled circle is drawn only when the line value is greater than zero.
            // Its radius is also reduced by half the stroke.
            if ((line.value as v3.h_2) > v3.h_2(0f)) {
                drawScope.t0(
                    color = thumb.value as e2.d0_2,
                    radius = drawScope.m0(line.value as v3.h_2) - halfStroke,
                    style = g2.i_2,
                )
            }
            Unit
        }
        14 -> {
            val holder = first as h1.s0_2
            val current = second as h0.t2_2
            val diff = p1 as h0.t2_2
            holder.a.value = h0.d0_2(current, diff)
            Unit
        }
        15 -> {
            val clock = first as g1.o_2
            val colors = second as g1.n9_2
            val contentScope = p1 as g2.c_2
            val drawScope = contentScope as x2.k0_2
            val centerX = drawScope.m0(v3.j_2.a(g1.fa_2.q(clock)))
            val centerY = drawScope.m0(v3.j_2.b(g1.fa_2.q(clock)))
            // Packs two floats into one Long, with the x bits in the upper 32 and the y bits in
            // the lower 32. The mask stops a y bit pattern with its top bit set from filling the
            // upper half with sign bits.
            val center = (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
            val halfSelector = drawScope.m0(i1.y0_2.g) / 2.0f
            val clockRadius = clock.i()
            val canvasScope = drawScope.c
            // The selector radius scales with the clock radius relative to a reference size. For
            // example, a half selector of 24, a clock radius of 200 and a reference of 100 give
            // 48.
            val radius = halfSelector * canvasScope.N(clockRadius) / canvasScope.N(i1.y0_2.b)
            val selectorColor = colors.b
            // The circles and the line are drawn in this order with different blend modes. Each
            // later draw combines with what is already on the canvas, so reordering these calls
            // changes the result.
            drawScope.t0(color = e2.d0_2.c, radius = radius, center = center, blendMode = 0)
            drawScope.a()
            drawScope.t0(color = selectorColor, radius = radius, center = center, blendMode = e2.q_2.l)
            val lineWidth = drawScope.m0(i1.y0_2.h)
            val angle = (clock.f.d() as Number).toFloat()
            // The line end is the polar point at the current angle, in radians as Math.cos and
            // Math.sin expect, and at the selector radius. It is packed the same way as center and
            // then combined with center by d2.e_2.e.
            val lineX = Math.cos(angle.toDouble()).toFloat() * radius
            val lineY = Math.sin(angle.toDouble()).toFloat() * radius
            val lineEnd = d2.e_2.e(
                center,
                (lineY.toRawBits().toLong() and 0xffffffffL) or (lineX.toRawBits().toLong() shl 32),
            )
            drawScope.n(
                color = selectorColor,
                start = wd.p0_2.z(canvasScope.c()),
                end = lineEnd,
                strokeWidth = lineWidth,
                blendMode = e2.q_2.d,
            )
            drawScope.t0(
                color = selectorColor,
                radius = drawScope.m0(i1.y0_2.e) / 2,
                center = wd.p0_2.z(canvasScope.c()),
            )
            // The last circle, in colors.e, is drawn at the same center and radius as the
            // selector, so it lands on top of everything drawn before it.
            drawScope.t0(color = colors.e, radius = radius, center = center, blendMode = e2.q_2.e)
            Unit
        }
        16 -> {
            val insets = first as PracticeCentreState
            val onNavigate = second as (Any?) -> Unit
            val gridScope = p1 as k0.e0_2
            // The reading assessment header and its extra item are emitted only when assessment is
            // available. Every later section is always emitted, and the order of these calls sets
            // the order of the grid.
            if (insets.isReadingAssessmentAvailable) {
                PracticeCentreHeaders.header(gridScope, R.string.reading_assessment)
                k0.e0_2.a(
                    gridScope,
                    GridSpan(12),
                    r1.f_2(1172839439, true, PracticeCentreExtraItem(0, onNavigate)),
                )
            }
            PracticeCentreHeaders.header(gridScope, R.string.exercise_sets)
            val exerciseSets = insets.exerciseSets
            val gridContent = gridScope as k0.l_2
            // Each list adds one grid item per element. The key, span and content type functions
            // all index into the same list, so they must stay in step with its size.
            gridContent.e(
                exerciseSets.size,
                ExerciseSetKeyAt(ExerciseSetKey, exerciseSets),
                ExerciseSetSpanAt(GridSpan(13), exerciseSets),
                ExerciseSetContentTypeAt(ExerciseSetContentType, exerciseSets),
                r1.f_2(-1117249557, true, ExerciseSetItem(exerciseSets, onNavigate)),
            )
            val exercises = insets.exercises
            gridContent.e(
                exercises.size,
                ExerciseKeyAt(g1.v4_2(13), exercises),
                ExerciseSpanAt(GridSpan(14), exercises),
                ExerciseContentTypeAt(ExerciseContentType, exercises),
                r1.f_2(-1117249557, true, ExerciseItem(exercises, onNavigate)),
            )
            k0.e0_2.a(
                gridScope,
                GridSpan(15),
                r1.f_2(-496287470, true, PracticeCentreExtraItem(1, onNavigate)),
            )
            PracticeCentreHeaders.header(gridScope, R.string.exercises)
            val customTrainings = insets.customTrainings
            // Custom trainings pass null for the span argument, unlike the two lists above.
            gridContent.e(
                customTrainings.size,
                CustomTrainingKeyAt(CustomTrainingKey, customTrainings),
                null,
                CustomTrainingContentTypeAt(CustomTrainingContentType, customTrainings),
                r1.f_2(-1117249557, true, CustomTrainingItem(customTrainings, onNavigate)),
            )
            Unit
        }
        17 -> {
            val offsetNode = first as h0.r1_2
            val placeable = second as v2.e2_2
            val placementScope = p1 as v2.e2_2.a_2
            // When the flag is set, the placeable is placed through the static helper i. Otherwise
            // it goes through f with an extra 0.0f. Both paths use q and r converted through N.
            if (offsetNode.s) {
                v2.e2_2.a_2.i(
                    placementScope,
                    placeable,
                    placementScope.N(offsetNode.q),
                    placementScope.N(offsetNode.r),
                )
            } else {
                placementScope.f(placeable, placementScope.N(offsetNode.q), placementScope.N(offsetNode.r), 0.0f)
            }
            Unit
        }
        18 -> {
            val offsetNode = first as h0.u1_2
            val placeable = second as v2.e2_2
            val placementScope = p1 as v2.e2_2.a_2
            // This works the same as case 17 but for a different node type, whose flag is u.
            if (offsetNode.u) {
                v2.e2_2.a_2.i(
                    placementScope,
                    placeable,
                    placementScope.N(offsetNode.q),
                    placementScope.N(offsetNode.r),
                )
            } else {
                placementScope.f(placeable, placementScope.N(offsetNode.q), placementScope.N(offsetNode.r), 0.0f)
            }
            Unit
        }
        19 -> {
            val holder = first as h0.v2_2
            val rootView = second as View
            // holder.a is called with the root view first, and then a new h0.u2_2 built from both
            // is returned.
            holder.a(rootView)
            h0.u2_2(holder, rootView)
        }
        20 -> {
            val listener = first as h1.o0_2
            val accessibilityManager = second as AccessibilityManager
            // Only ON_RESUME triggers the listener. Every other lifecycle event is ignored.
            if (p1 as Lifecycle.Event == Lifecycle.Event.ON_RESUME) {
                listener.e(accessibilityManager)
            }
            Unit
        }
        21 -> {
            val scope = first as v10.c0_2
            val settings = second as g1.va_2
            val focusState = p1 as c2.a0_2
            m20.s0_2.H(scope, null, null, g1.o7_2(focusState, settings, null, 3), 3)
            Unit
        }
        22 -> {
            val shape = first as e2.q1_2
            val input = second as g1.w8_2
            val cacheScope = p1 as b2.g_2
            // The outline is computed from the shape using the cache scope's size and layout
            // direction. It is computed once here rather than on every draw.
            val outline = shape.a(cacheScope.c.c(), cacheScope.c.layoutDirection, cacheScope)
            // This class is reused as the draw callback: the case 23 instance later receives the
            // draw scope as its argument.
            val drawOutline = LambdaDispatch(23, outline, input)
            cacheScope.a(a2.h_2(drawOutline, 3))
        }
        23 -> {
            val outline = first as e2.y0_2
            val inputs = second as g1.w8_2
            e2.z0_2.a(p1 as g2.f_2, outline, inputs.a())
            Unit
        }
        24 -> {
            val composition = first as j1.j0_2
            val modifiedValues = second as w.q0_2?
            (composition as j1.a0_2).C(p1)
            modifiedValues?.d(p1)
            Unit
        }
        25 -> {
            val snapshot = first as j1.r2_2
            val exception = second as Throwable?
            val newException = p1 as Throwable?
            synchronized(snapshot.c) {
                // Only the captured exception is stored. A new exception is attached to it as
                // suppressed, unless it is a CancellationException. When the captured exception is
                // null, null is stored.
                val combined = exception?.also { cause ->
                    newException?.takeIf { it !is CancellationException }?.let { cause.addSuppressed(it) }
                }
                snapshot.e = combined
                snapshot.u.k(null, j1.s2_2.ShutDown)
            }
            Unit
        }
        26 -> {
            val controls = first as ControlsState
            val connectionList = second as (Any?) -> Unit
            val listScope = p1 as j0.i_2
            val actions = controls.actions
            listScope.f(
                actions.size,
                null,
                ActionContentTypeAt(ActionContentType, actions),
                r1.f_2(802480018, true, ActionItem(actions, controls, connectionList)),
            )
            Unit
        }
        27 -> {
            val prev = first as ChapterLayout
            val rep = second as ChapterLayout
            val entity = p1 as ReadingProgressEntity
            // Rebuilds the domain progress from the stored row. A null block id stays null.
            val oldProgress = ReadingProgress(
                entity.id,
                Locator(
                    PublicationId(entity.publicationId),
                    ResourceId(entity.resourceId),
                    entity.blockId?.let { BlockId(it) },
                    entity.position,
                    entity.progression,
                    entity.resourceProgression,
                    entity.title,
                    entity.text,
                ),
            )
            val replacementOffsets = rep.offsets
            val replacementText = rep.text
            val locator = oldProgress.locator
            // A resource progression of exactly 1.0 is mapped straight to the end of the
            // replacement text, without matching segments.
            val migrated = if (locator.resourceProgression != 1.0) {
                val offset = ChapterOffsets.offsetOf(prev, locator)
                val entries = prev.offsets.entries.toList()
                // Finds the last offsets entry that starts at or before the old position. The
                // search relies on the entries being in ascending order of value, in the map's
                // iteration order.
                val index = entries.indexOfLast { it.value <= offset }
                val entry = entries.getOrNull(index)
                // When no entry starts at or before the offset, indexOfLast gives -1, getOrNull
                // gives null, and the generic relocation is used.
                if (entry == null) {
                    ProgressRelocation.relocate(oldProgress, prev, rep)
                } else {
                    val start = replacementOffsets[entry.key]
                    // A segment key that is missing from the replacement layout also falls back to
                    // the generic relocation.
                    if (start != null) {
                        // The old segment ends where the next entry starts or, for the last entry,
                        // at the end of the old text.
                        val segmentEnd = entries.getOrNull(index + 1)?.value ?: prev.text.length
                        // The replacement segment ends at the first offset value greater than its
                        // start, found by searching all values, or at the end of the replacement
                        // text.
                        val replacementEnd = replacementOffsets.values.firstOrNull { it > start }
                            ?: replacementText.length
                        var segmentLength = segmentEnd - entry.value
                        // Raising the length to 1 prevents a division by zero for empty or
                        // inverted segments.
                        if (segmentLength < 1) {
                            segmentLength = 1
                        }
                        val replacementLength = replacementEnd - start
                        // Scale the position inside the old segment onto the matching replacement segment.
                        val scaled = (((offset - entry.value).toLong() * replacementLength + segmentLength / 2)
                            / segmentLength).toInt()
                        // For example, offset 150 in an old segment starting at 100 with length
                        // 200, and a replacement length of 100, gives (50 * 100 + 100) / 200 = 25,
                        // so the new offset is start + 25. Clamping to 0 through replacementLength
                        // - 1 keeps the result inside the new segment, and an empty segment clamps
                        // to start.
                        val lastIndex = replacementLength - 1
                        ProgressRelocation.atOffset(
                            rep,
                            oldProgress,
                            scaled.coerceIn(0, if (lastIndex < 0) 0 else lastIndex) + start,
                        )
                    } else {
                        ProgressRelocation.relocate(oldProgress, prev, rep)
                    }
                }
            } else {
                ProgressRelocation.atOffset(rep, oldProgress, replacementText.length)
            }
            // The original updatedAt is carried over unchanged. The id comes from the migrated
            // progress, and every other field comes from the migrated locator.
            val updatedAt = entity.updatedAt
            val newLocator = migrated.locator
            ReadingProgressEntity(
                newLocator.publicationId.value,
                migrated.id,
                newLocator.resourceId.value,
                newLocator.blockId?.value,
                newLocator.position,
                newLocator.progression,
                newLocator.resourceProgression,
                newLocator.title,
                newLocator.text,
                updatedAt,
            )
        }
        28 -> {
            val migrator = first as LegacyMigrator
            val folderName = second as String
            val relativePath = p1 as String
            // A missing asset yields null instead of an error.
            try {
                // Reads the whole asset as UTF-8 text. use closes the reader, and the stream under
                // it, even when reading fails. Only FileNotFoundException is caught, so other I/O
                // errors reach the caller.
                val stream = migrator.context.assets.open(folderName + "/" + relativePath)
                BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192).use { it.readText() }
            } catch (e: FileNotFoundException) {
                null
            }
        }
        else -> {
            // The shared ref holds the migration start time. It is null until the first progress
            // event.
            val startRef = first as Ref.ObjectRef<Any?>
            val repository = second as ReaderRepository
            val item = p1 as LegacyMigrationProgress
            val stored = startRef.element
            val isFirstEvent = stored == null
            // On the first event, the current elapsed realtime is stored in the ref and used.
            // Later events reuse the stored value.
            val activeStart = stored as Long? ?: SystemClock.elapsedRealtime().also { startRef.element = it }
            val state = repository.migrationState
            // Rebuilds the progress from the current state and retries while i returns false, so a
            // concurrent update is not overwritten. The progress fraction is kept from a current
            // MigratingProgress, and starts at 0 otherwise.
            do {
                val current = state.value
                val updated = MigratingProgress(
                    item.name,
                    item.processed,
                    item.total,
                    (current as? MigratingProgress)?.progress ?: 0.0f,
                )
            } while (!state.i(current, updated))
            // Only the first event starts the follow-up work. It passes a ReaderCoroutine built
            // with the repository and the start time to m20.s0_2.H in the repository's scope.
            if (isFirstEvent) {
                m20.s0_2.H(repository.scope, null, null, ReaderCoroutine(repository, activeStart, null, 2), 3)
            }
            Unit
        }
    }
}
