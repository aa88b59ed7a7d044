/*
 * Rebuilds saved objects of many unrelated types from a Parcel through one Parcelable.Creator,
 * whose constructor value a selects the type. createFromParcel and newArray switch on the same
 * values, 0 through 28 plus a fallback, so a creator built with a given a always yields that
 * branch's type and arrays of it. Some branches hand the whole Parcel to a constructor. Others
 * create an object and fill its fields one read at a time, so each read sequence fixes the layout
 * its writer must produce. Any a outside 0 to 28 decodes a MemoryCacheKey.
 */
package android.support.v4.media

import activityresult.ActivityOutcome
import activityresult.SenderRequest
import android.media.MediaDescription
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.session.ParcelableVolumeInfo
import android.support.v4.media.session.PlaybackStateCompat
import androidx.fragment.app.d1_2
import androidx.fragment.app.h1_2
import androidx.fragment.app.x0_2
import androidx.recyclerview.widget.i2_2
import androidx.versionedparcelable.ParcelImpl
import badge.BadgeSettings
import cache.MemoryCacheKey
import chart.ChartEntry
import com.google.android.material.datepicker.v_2
import com.google.firebase.perf.metrics.Trace
import navigation.PresenterSavedState
import period.TimeSpan
import records.StoredRecord
import app.result.ResultReceiver
import selection.SelectionSavedState
import snapshots.StateSnapshot
import viewstate.PositionSavedState
import widgets.IdSavedState
import widgets.ToggleSavedState
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Because a is a val, each creator instance stays bound to one type for its whole life.
 */
class p_2(val a: Int) : Parcelable.Creator<Any> {
    /**
     * Create a new instance of the Parcelable class, instantiating it
     * from the given Parcel whose data had previously been written by
     * [Parcelable.writeToParcel].
     *
     * @param source The Parcel to read the object's data from.
     * @return Returns a new instance of the Parcelable class.
     */
    public override fun createFromParcel(source: Parcel): Any? {
        // Parcel reads are positional, so each branch must read exactly what that type's writer
        // wrote, in the same order; one missing or extra read shifts every later value.
        when (a) {
            // Reads a framework MediaDescription through its own CREATOR and returns whatever
            // MediaDescriptionCompat.a gives for it.
            0 -> return MediaDescriptionCompat.a(MediaDescription.CREATOR.createFromParcel(source))
            1 -> return MediaMetadataCompat(source)
            // Kotlin evaluates arguments left to right, so the int is read before the float,
            // matching the constructor's parameter order.
            2 -> return RatingCompat(
                source.readInt(),
                source.readFloat()
            )
            3 -> return ParcelableVolumeInfo(source)
            4 -> return PlaybackStateCompat(source)
            5 -> return androidx.fragment.app.b_2(source)
            6 -> return androidx.fragment.app.c_2(source)
            // Only two values come from the parcel here: a string into c, then an int into d.
            7 -> {
                val backStackRecord = x0_2()
                backStackRecord.c = source.readString()
                backStackRecord.d = source.readInt()
                return backStackRecord
            }
            8 -> return d1_2(source)
            9 -> return h1_2(source)
            10 -> {
                val backStackState = i2_2()
                backStackState.c = source.readInt()
                backStackState.d = source.readInt()
                // The flag travels as an int: 1 reads as true and any other value as false.
                backStackState.f = source.readInt() == 1
                val chainedTransitionCount = source.readInt()
                // A count of zero or less creates no array and skips readIntArray, so e keeps
                // whatever i2_2() set.
                if (chainedTransitionCount > 0) {
                    backStackState.e = IntArray(chainedTransitionCount)
                    // readIntArray reads its own length from the parcel and fills the given array
                    // in place, so the array is sized from the count read just before.
                    source.readIntArray(backStackState.e)
                }
                return backStackState
            }
            11 -> return ResultReceiver(source)
            12 -> {
                // The four values are held in separate vals because the constructor takes them in
                // a different order: the fourth value read (bound) is passed third, the third read
                // is passed fourth, and a trailing int is read last.
                val first = source.readParcelable<v_2>(
                    v_2::class.java.classLoader
                )
                val second = source.readParcelable<v_2>(
                    v_2::class.java.classLoader
                )
                val third = source.readParcelable<v_2>(
                    v_2::class.java.classLoader
                )
                val bound = source.readParcelable<com.google.android.material.datepicker.e_2>(
                    com.google.android.material.datepicker.e_2::class.java.classLoader
                )
                return com.google.android.material.datepicker.b_2(
                    first,
                    second,
                    bound,
                    third,
                    source.readInt()
                )
            }
            13 -> return com.google.android.material.datepicker.e_2(source.readLong())
            // Both ints are read left to right as the first and second arguments of v_2.a.
            14 -> return v_2.a(
                source.readInt(),
                source.readInt()
            )
            15 -> return ActivityOutcome(source)
            16 -> return SenderRequest(source)
            17 -> {
                val presenterState = PresenterSavedState()
                presenterState.selectedItemId = source.readInt()
                // readParcelable returns null when null was written, so badgeStates can come back
                // null.
                presenterState.badgeStates = source.readParcelable(
                    PresenterSavedState::class.java.classLoader
                )
                return presenterState
            }
            18 -> {
                // Whatever the constructor reads from source comes first; position is the next int
                // after that part.
                val savedState = PositionSavedState(source)
                savedState.position = source.readInt()
                return savedState
            }
            19 -> return StoredRecord(source)
            20 -> return Trace(source, false)
            21 -> {
                // The values assigned before the first read are not part of the parcel layout; the
                // reads from badgeResId onward are.
                val builder = BadgeSettings(0)
                builder.alpha = 255
                builder.number = -2
                builder.maxCharacterCount = -2
                builder.maxNumber = -2
                builder.visible = java.lang.Boolean.TRUE
                builder.badgeResId = source.readInt()
                // readSerializable returns boxed values, so a null that was written comes back as
                // null; the cast throws ClassCastException if a different type was written at this
                // position.
                builder.backgroundColor = source.readSerializable() as Int?
                builder.textColor = source.readSerializable() as Int?
                builder.textAppearanceResId = source.readSerializable() as Int?
                builder.shapeAppearanceResId = source.readSerializable() as Int?
                builder.shapeAppearanceOverlayResId = source.readSerializable() as Int?
                builder.textShapeAppearanceResId = source.readSerializable() as Int?
                builder.textShapeAppearanceOverlayResId = source.readSerializable() as Int?
                builder.alpha = source.readInt()
                builder.text = source.readString()
                builder.number = source.readInt()
                builder.maxCharacterCount = source.readInt()
                builder.maxNumber = source.readInt()
                builder.contentDescription = source.readString()
                builder.contentDescriptionNumberless = source.readString()
                builder.quantityStringsResId = source.readInt()
                // These optional layout values use the same nullable serializable encoding as the
                // colors and appearance ids above.
                builder.gravity = source.readSerializable() as Int?
                builder.horizontalPadding = source.readSerializable() as Int?
                builder.verticalPadding = source.readSerializable() as Int?
                builder.horizontalOffsetWithoutText = source.readSerializable() as Int?
                builder.verticalOffsetWithoutText = source.readSerializable() as Int?
                builder.horizontalOffsetWithText = source.readSerializable() as Int?
                builder.verticalOffsetWithText = source.readSerializable() as Int?
                builder.largeFontVerticalOffsetAdjustment = source.readSerializable() as Int?
                builder.additionalHorizontalOffset = source.readSerializable() as Int?
                builder.additionalVerticalOffset = source.readSerializable() as Int?
                builder.visible = source.readSerializable() as Boolean?
                builder.numberLocale = source.readSerializable() as Locale?
                builder.autoAdjustToWithinGrandparentBounds = source.readSerializable() as Boolean?
                return builder
            }
            22 -> return StateSnapshot(source)
            23 -> {
                val idState = IdSavedState()
                idState.itemId = source.readInt()
                return idState
            }
            24 -> {
                val userProperty = ToggleSavedState(source)
                // A byte of 0 reads as false and any other byte as true.
                userProperty.expanded = source.readByte().toInt() != 0
                return userProperty
            }
            25 -> return ParcelImpl(source)
            // The first long read becomes the first constructor argument, the second long the
            // second.
            26 -> return TimeSpan(
                source.readLong(),
                source.readLong()
            )
            27 -> {
                val chartEntry = ChartEntry(0)
                chartEntry.x = 0.0f
                chartEntry.x = source.readFloat()
                chartEntry.y = source.readFloat()
                // An int flag of 1 means a Parcelable follows; any other value leaves data unset
                // and reads nothing more.
                if (source.readInt() == 1) {
                    chartEntry.data = source.readParcelable<Parcelable>(
                        Any::class.java.classLoader
                    )
                }
                return chartEntry
            }
            28 -> {
                val selectionState = SelectionSavedState(source)
                // readValue returns null when null was written, which the Int? cast allows.
                selectionState.selectedIndex = source.readValue(SelectionSavedState::class.java.classLoader) as Int?
                return selectionState
            }
            else -> {
                // Fill in the cache key
                val key = source.readString()!!

                // Fill in the extras
                val extrasSize = source.readInt()
                // Every a outside 0 to 28, including negative values, ends up here; a negative
                // size makes the LinkedHashMap constructor throw IllegalArgumentException.
                val extras = LinkedHashMap<String, String>(extrasSize)
                for (j in 0 until extrasSize) {
                    // The !! throws NullPointerException if a null string was written, and a
                    // repeated key keeps only its last value.
                    val extraKey = source.readString()!!
                    val extraValue = source.readString()!!
                    extras[extraKey] = extraValue
                }
                // LinkedHashMap keeps the extras in the order they were read from the parcel.
                return MemoryCacheKey(key, extras)
            }
        }
    }

    /**
     * Create a new array of the Parcelable class.
     *
     * @param size Size of the array.
     * @return Returns an array of the Parcelable class, with every entry
     * initialized to null.
     */
    public override fun newArray(size: Int): Array<out Any?> {
        // Uses the same mapping from a as createFromParcel, so the array's element type matches
        // the objects that creator returns, the fallback included.
        when (a) {
            0 -> return arrayOfNulls<MediaDescriptionCompat>(size)
            1 -> return arrayOfNulls<MediaMetadataCompat>(size)
            2 -> return arrayOfNulls<RatingCompat>(size)
            3 -> return arrayOfNulls<ParcelableVolumeInfo>(size)
            4 -> return arrayOfNulls<PlaybackStateCompat>(size)
            5 -> return arrayOfNulls<androidx.fragment.app.b_2>(size)
            6 -> return arrayOfNulls<androidx.fragment.app.c_2>(size)
            7 -> return arrayOfNulls<x0_2>(size)
            8 -> return arrayOfNulls<d1_2>(size)
            9 -> return arrayOfNulls<h1_2>(size)
            10 -> return arrayOfNulls<i2_2>(size)
            11 -> return arrayOfNulls<ResultReceiver>(size)
            12 -> return arrayOfNulls<com.google.android.material.datepicker.b_2>(size)
            13 -> return arrayOfNulls<com.google.android.material.datepicker.e_2>(size)
            14 -> return arrayOfNulls<v_2>(size)
            15 -> return arrayOfNulls<ActivityOutcome>(size)
            16 -> return arrayOfNulls<SenderRequest>(size)
            17 -> return arrayOfNulls<PresenterSavedState>(size)
            18 -> return arrayOfNulls<PositionSavedState>(size)
            19 -> return arrayOfNulls<StoredRecord>(size)
            20 -> return arrayOfNulls<Trace>(size)
            21 -> return arrayOfNulls<BadgeSettings>(size)
            22 -> return arrayOfNulls<StateSnapshot>(size)
            23 -> return arrayOfNulls<IdSavedState>(size)
            24 -> return arrayOfNulls<ToggleSavedState>(size)
            25 -> return arrayOfNulls<ParcelImpl>(size)
            26 -> return arrayOfNulls<TimeSpan>(size)
            27 -> return arrayOfNulls<ChartEntry>(size)
            28 -> return arrayOfNulls<SelectionSavedState>(size)
            else -> return arrayOfNulls<MemoryCacheKey>(size)
        }
    }
}
