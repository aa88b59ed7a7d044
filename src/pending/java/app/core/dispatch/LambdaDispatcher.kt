/*
 * Packs many unrelated single-argument functions into one callable class, where the constructor's
 * kind picks a branch of the when expression in invoke. Each branch casts the untyped argument to
 * the type it expects, so passing the wrong type throws ClassCastException. Several branches
 * compute a range around a cursor held in the low 32 bits of a long field. Others run a database
 * query, filter text-processing activities, format values or notify observers. Any kind not
 * listed, including a negative one, falls to the final else branch.
 */
package app.core.dispatch

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.compose.ui.text.LinkAnnotation
import assessment.ExerciseResult
import app.ui4.ChartConstraints
import com.kizitonwose.calendar.core.OutDateStyle
import com.yandex.mobile.ads.core.initializer.YandexAdsInitializeProvider
import app.card.SpacingConstraints
import app.dialog.UiEvent
import app.evvevel.ui.ScreenEvent
import java.time.DayOfWeek
import java.time.YearMonth

/** Single-argument callbacks; [kind] selects which one runs. */
class LambdaDispatcher(val kind: Int) : (Any?) -> Any? {
    override fun invoke(parameter: Any?): Any? = when (kind) {
        0 -> {
            // Kinds 0, 17 to 21 and 27 only check the argument's type and return Unit; here null
            // also passes because the cast target is nullable.
            parameter as n3.l0_2?
            Unit
        }
        1 -> {
            val state = parameter as b1.k1_2
            val text = state.g.d
            // Masking with 0xffffffffL keeps the low 32 bits of f as the cursor, so f =
            // 0x0000000500000003 gives 3.
            val cursorIndex = (state.f and 0xffffffffL).toInt()
            // At cursor 0 nothing precedes, so -1 makes the whole branch return null.
            val precedingIndex = if (cursorIndex > 0) {
                // Falls back to the previous code point when no boundary is found
                val boundary = q0.v0_2.h()?.b(cursorIndex - 1, text) ?: -1
                if (boundary < 0) Character.offsetByCodePoints(text, cursorIndex, -1) else boundary
            } else {
                -1
            }
            // The first argument is the distance back from the cursor to the preceding index and
            // the second is 0; cursor 7 with preceding index 5 gives (2, 0).
            precedingIndex.takeIf { it != -1 }?.let { n3.f_2((state.f and 0xffffffffL).toInt() - it, 0) }
        }
        2 -> {
            val state = parameter as b1.k1_2
            val text = state.g.d
            val cursorIndex = (state.f and 0xffffffffL).toInt()
            val followingIndex = q0.v0_2.d(cursorIndex, text)
            // Mirrors kind 1 forward: the distance from the cursor to the following index goes in
            // the second argument, and -1 yields null.
            followingIndex.takeIf { it != -1 }?.let { n3.f_2(0, followingIndex - (state.f and 0xffffffffL).toInt()) }
        }
        3 -> {
            val state = parameter as b1.k1_2
            // Kinds 3 to 6 reuse this pattern with the index from d, c, b or a: odd kinds measure
            // backward into the first argument, even kinds forward into the second, and a null
            // index gives null.
            state.d()?.let { n3.f_2((state.f and 0xffffffffL).toInt() - it.toInt(), 0) }
        }
        4 -> {
            val state = parameter as b1.k1_2
            state.c()?.let { n3.f_2(0, it.toInt() - (state.f and 0xffffffffL).toInt()) }
        }
        5 -> {
            val state = parameter as b1.k1_2
            state.b()?.let { n3.f_2((state.f and 0xffffffffL).toInt() - it.toInt(), 0) }
        }
        6 -> {
            val state = parameter as b1.k1_2
            state.a()?.let { n3.f_2(0, it.toInt() - (state.f and 0xffffffffL).toInt()) }
        }
        7 -> {
            // Expects a two-element list of a Float and a Boolean, where true selects Vertical.
            val (value, flag) = parameter as List<*>
            q0.y1_2(if (flag as Boolean) d0.u1_2.Vertical else d0.u1_2.Horizontal, value as Float)
        }
        8 -> {
            val r = parameter as i3.c_2.c_3<*>
            val item = r.a
            // A LinkAnnotation whose a() result has any of its four fields set yields the original
            // range plus a copy over the same b and c bounds carrying that a value, or a fresh
            // i3.s0_2 when it is null; otherwise only the original range is returned.
            if (item is LinkAnnotation && item.a().let { it != null && (it.a != null || it.b != null || it.c != null || it.d != null) }) listOf(
                r,
                i3.c_2.c_3(
                    item.a()?.a ?: i3.s0_2(),
                    r.b,
                    r.c
                )
            ) else listOf(r)
        }
        9 -> {
            (parameter as f3.i0_2).a(f3.d0_2.A, Unit)
            Unit
        }
        10 -> {
            val stmt = (parameter as g7.a_2).p0("SELECT * FROM ReadingAssessment")
            try {
                // Column positions are looked up by name once, before the loop reads each row by
                // position.
                val idx_id = v10.f0_2.C(stmt, "id")
                val idx_timeInMillis = v10.f0_2.C(stmt, "timeInMillis")
                val idx_speed = v10.f0_2.C(stmt, "speed")
                val idx_answerCount = v10.f0_2.C(stmt, "answerCount")
                val idx_trueAnswerCount = v10.f0_2.C(stmt, "trueAnswerCount")
                val idx_languageCode = v10.f0_2.C(stmt, "languageCode")
                val result = ArrayList<ExerciseResult>()
                while (stmt.n0()) {
                    // Integer columns are read as Long and narrowed with toInt, which truncates
                    // values outside Int range; a null languageCode stays null.
                    result.add(ExerciseResult(id = stmt.getLong(idx_id), timeInMillis = stmt.getLong(idx_timeInMillis), speed = stmt.getLong(idx_speed).toInt(), answerCount = stmt.getLong(idx_answerCount).toInt(), trueAnswerCount = stmt.getLong(idx_trueAnswerCount).toInt(), languageCode = if (stmt.isNull(idx_languageCode)) null else stmt.d0(idx_languageCode)))
                }
                result
            } finally {
                // Closing in finally releases the statement even when a read throws.
                stmt.close()
            }
        }
        // Negative bytes print unsigned, so -1 gives "ff" and 10 gives "0a".
        11 -> "%02x".format(parameter as Byte)
        12 -> {
            val context = parameter as Context
            context.packageManager.queryIntentActivities(Intent().setAction(Intent.ACTION_PROCESS_TEXT)
                .setType("text/plain"), 0).filter {
                // Own activities are always kept; others must be exported and permitted
                val activityInfo = it.activityInfo
                context.packageName == activityInfo.packageName || (activityInfo.exported && (activityInfo.permission == null || context.checkSelfPermission(activityInfo.permission) == PERMISSION_GRANTED))
            }
        }
        13 -> (parameter as r10.m_2<*>).iterator()
        14 -> parameter == null
        15 -> {
            val list = parameter as List<*>
            val firstMonth = list[0] as YearMonth
            val secondMonth = list[1] as YearMonth
            val thirdMonth = list[2] as YearMonth
            val dayOfWeek = list[3] as DayOfWeek
            val outDateStyle = list[4] as OutDateStyle
            // The list must hold seven items in order: three YearMonth values, a DayOfWeek, an
            // OutDateStyle and two Ints; the third month is passed to rp.k as its fourth argument.
            rp.k(firstMonth, secondMonth, dayOfWeek, thirdMonth, outDateStyle, rp.s_2(list[5] as Int, list[6] as Int))
        }
        16 -> (parameter as Long).toString()
        17 -> {
            parameter as UiEvent
            Unit
        }
        18 -> {
            parameter as ScreenEvent
            Unit
        }
        19 -> {
            parameter as UiEvent
            Unit
        }
        20 -> {
            parameter as Int
            Unit
        }
        21 -> {
            parameter as sp.a_2
            Unit
        }
        22 -> {
            (parameter as b4.l_2).let {
                val (ref1,ref2) = b4.e_2("dragIcon") to b4.e_2("cardImage")
                val (ref3,ref4) = b4.e_2("titleText") to b4.e_2("configComponents")
                val ref5 = b4.e_2("deleteIcon")
                // The two end references get SpacingConstraints and the middle three get
                // ChartConstraints naming their neighbours on both sides.
                it.a(ref1, SpacingConstraints(ref2, 1))
                it.a(ref2, ChartConstraints(ref1, ref3, 0))
                it.a(ref3, ChartConstraints(ref2, ref4, 1))
                it.a(ref4, ChartConstraints(ref3, ref5, 2))
                it.a(ref5, SpacingConstraints(ref4, 2))
            }
            Unit
        }
        23 -> u1.d_2(parameter as Map<*,*>)
        // Returns the argument unchanged
        24 -> parameter
        25 -> YandexAdsInitializeProvider.b(parameter as Context)
        26 -> {
            // Notifies every registered observer while holding the lock
            synchronized(v1.q_2.c) {
                val observers = v1.q_2.i as List<*>
                for (index in 0 until observers.size) {
                    (observers[index] as (Any?) -> Any?).invoke(parameter)
                }
            }
            Unit
        }
        27 -> {
            parameter as v1.o_2
            Unit
        }
        // Kind 28 and the else branch return the argument as v10.y_2 or v10.z0_2 respectively, or
        // null when it is null or of another type.
        28 -> (parameter as y00.g_2?) as? v10.y_2
        else -> (parameter as y00.g_2?) as? v10.z0_2
    }
}
