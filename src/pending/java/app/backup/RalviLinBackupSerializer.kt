/*
 * Reads and writes RalviLinBackup as a structure of 23 optional named elements: 21 lists whose
 * serializers come from RalviLinBackup.serializers by index, then nullable courseData and
 * ralviLinBackupMeta. The order of elements in descriptor fixes each index, and childSerializers,
 * deserialize and serialize all rely on those same indices. Adding, removing or reordering an
 * element therefore means changing all of them together. deserialize collects the decoded values
 * plus a bit mask of the indices it saw and hands both to the RalviLinBackup constructor.
 * serialize skips lists equal to an empty list and null objects unless the format asks for
 * defaults.
 */
package app.backup

import app.course3.CourseData
import app.course3.CourseDataSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Используется для сериализации и десериализации [RalviLinBackup]
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RalviLinBackupSerializer : GeneratedSerializer<RalviLinBackup> {

    /**
     * The serial name string is kept exactly as given and differs from this package, and 23 is the
     * element count, which must match the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.drabevia.ralvilin.training.data.datasource.RalviLinBackup", this, 23
    ).apply {
        // Every element is added as optional (the true flag), so input may leave any of them out,
        // and its position in this list is its index everywhere else in this object; for example,
        // courseData is index 21.
        addElement("blockOfWords", true)
        addElement("columnsOfWords", true)
        addElement("flashOfWords", true)
        addElement("focusingOfAttention", true)
        addElement("greenDot", true)
        addElement("lineOfSight", true)
        addElement("mathematics", true)
        addElement("solveRex", true)
        addElement("weldeVio", true)
        addElement("runningWords", true)
        addElement("mideLia", true)
        addElement("score", true)
        addElement("time", true)
        addElement("speed", true)
        addElement("mistake", true)
        addElement("composite", true)
        addElement("course", true)
        addElement("courseToSet", true)
        addElement("trainings", true)
        addElement("configTemplates", true)
        addElement("customTraining", true)
        addElement("courseData", true)
        addElement("ralviLinBackupMeta", true)
    }

    /**
     * Returns one serializer per element in descriptor order: entries 0 to 20 come from the .value
     * of each entry in RalviLinBackup.serializers, and the last two are wrapped with nullable to
     * match the nullable courseData and ralviLinBackupMeta properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries 0 to 20 of this table must each hold a KSerializer for the casts below to
        // succeed.
        val y = RalviLinBackup.serializers
        return arrayOf(
            y[0].value as KSerializer<*>, y[1].value as KSerializer<*>,
            y[2].value as KSerializer<*>, y[3].value as KSerializer<*>,
            y[4].value as KSerializer<*>, y[5].value as KSerializer<*>,
            y[6].value as KSerializer<*>, y[7].value as KSerializer<*>,
            y[8].value as KSerializer<*>, y[9].value as KSerializer<*>,
            y[10].value as KSerializer<*>, y[11].value as KSerializer<*>,
            y[12].value as KSerializer<*>, y[13].value as KSerializer<*>,
            y[14].value as KSerializer<*>, y[15].value as KSerializer<*>,
            y[16].value as KSerializer<*>, y[17].value as KSerializer<*>,
            y[18].value as KSerializer<*>, y[19].value as KSerializer<*>,
            y[20].value as KSerializer<*>,
            CourseDataSerializer.nullable,
            RalviLinBackupMetaSerializer.nullable
        )
    }

    /**
     * Decodes elements in whatever order the decoder reports them, storing each in its own local
     * and leaving absent ones null.
     */
    override fun deserialize(decoder: Decoder): RalviLinBackup {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        // This is the same table childSerializers reads, so index i names the same serializer in
        // both places.
        val y = RalviLinBackup.serializers
        // Bit i is set once element i has been read, so a loop that saw indices 0, 5 and 21 ends
        // with 0x01 | 0x20 | 0x200000 = 0x200021.
        var locals: Int = 0
        // Each localN holds element N and stays null when element N never appears, in which case
        // its bit in locals also stays clear.
        var local0: List<SavedBlockOfWords>? = null
        var local1: List<SavedColumnsOfWords>? = null
        var local2: List<SavedFlashOfWords>? = null
        var local3: List<SavedFocusingOfAttention>? = null
        var local4: List<SavedGreenDot>? = null
        var local5: List<SavedLineOfSight>? = null
        var local6: List<SavedMathematics>? = null
        var local7: List<SavedSolveRex>? = null
        var local8: List<SavedWeldeVio>? = null
        var local9: List<SavedRunningWords>? = null
        var local10: List<SavedMideLia>? = null
        var local11: List<SavedScore>? = null
        var local12: List<SavedTime>? = null
        var local13: List<SavedSpeed>? = null
        var local14: List<SavedMistake>? = null
        var local15: List<SavedComposite>? = null
        var local16: List<SavedCourse>? = null
        var local17: List<SavedCourseToSet>? = null
        var local18: List<SavedTraining>? = null
        var local19: List<SavedConfigTemplate>? = null
        var local20: List<SavedCustomTraining>? = null
        // The two objects start as null like the lists, so only the mask tells an absent element
        // apart from one decoded as an explicit null.
        var local21: CourseData? = null
        var local22: RalviLinBackupMeta? = null
        // local23 keeps the loop running, and local24 is the index reported for the next element.
        var local23 = true
        while (local23) {
            // decodeElementIndex yields the next element's index or -1 once the structure is
            // exhausted, and any index outside 0 to 22 throws UnknownFieldException. If an index
            // repeats, the earlier value is passed back as the old value and its bit is simply set
            // again.
            when (val local24 = input.decodeElementIndex(descriptor)) {
                -1 -> local23 = false
                // Each branch decodes with the serializer at the same index childSerializers uses
                // and passes the current local as the previous value. The cast back to the list
                // type is unchecked because the serializer is typed only as KSerializer<*>.
                0 -> {
                    local0 = input.decodeSerializableElement(descriptor, 0, y[0].value as KSerializer<*>, local0) as List<SavedBlockOfWords>?
                    locals = locals or 0x01
                }
                1 -> {
                    local1 = input.decodeSerializableElement(descriptor, 1, y[1].value as KSerializer<*>, local1) as List<SavedColumnsOfWords>?
                    locals = locals or 0x02
                }
                2 -> {
                    local2 = input.decodeSerializableElement(descriptor, 2, y[2].value as KSerializer<*>, local2) as List<SavedFlashOfWords>?
                    locals = locals or 0x04
                }
                3 -> {
                    local3 = input.decodeSerializableElement(descriptor, 3, y[3].value as KSerializer<*>, local3) as List<SavedFocusingOfAttention>?
                    locals = locals or 0x08
                }
                4 -> {
                    local4 = input.decodeSerializableElement(descriptor, 4, y[4].value as KSerializer<*>, local4) as List<SavedGreenDot>?
                    locals = locals or 0x10
                }
                5 -> {
                    local5 = input.decodeSerializableElement(descriptor, 5, y[5].value as KSerializer<*>, local5) as List<SavedLineOfSight>?
                    locals = locals or 0x20
                }
                6 -> {
                    local6 = input.decodeSerializableElement(descriptor, 6, y[6].value as KSerializer<*>, local6) as List<SavedMathematics>?
                    locals = locals or 0x40
                }
                7 -> {
                    local7 = input.decodeSerializableElement(descriptor, 7, y[7].value as KSerializer<*>, local7) as List<SavedSolveRex>?
                    locals = locals or 0x80
                }
                8 -> {
                    local8 = input.decodeSerializableElement(descriptor, 8, y[8].value as KSerializer<*>, local8) as List<SavedWeldeVio>?
                    locals = locals or 0x100
                }
                9 -> {
                    local9 = input.decodeSerializableElement(descriptor, 9, y[9].value as KSerializer<*>, local9) as List<SavedRunningWords>?
                    locals = locals or 0x200
                }
                10 -> {
                    local10 = input.decodeSerializableElement(descriptor, 10, y[10].value as KSerializer<*>, local10) as List<SavedMideLia>?
                    locals = locals or 0x400
                }
                11 -> {
                    local11 = input.decodeSerializableElement(descriptor, 11, y[11].value as KSerializer<*>, local11) as List<SavedScore>?
                    locals = locals or 0x800
                }
                12 -> {
                    local12 = input.decodeSerializableElement(descriptor, 12, y[12].value as KSerializer<*>, local12) as List<SavedTime>?
                    locals = locals or 0x1000
                }
                13 -> {
                    local13 = input.decodeSerializableElement(descriptor, 13, y[13].value as KSerializer<*>, local13) as List<SavedSpeed>?
                    locals = locals or 0x2000
                }
                14 -> {
                    local14 = input.decodeSerializableElement(descriptor, 14, y[14].value as KSerializer<*>, local14) as List<SavedMistake>?
                    locals = locals or 0x4000
                }
                15 -> {
                    local15 = input.decodeSerializableElement(descriptor, 15, y[15].value as KSerializer<*>, local15) as List<SavedComposite>?
                    locals = locals or 0x8000
                }
                16 -> {
                    local16 = input.decodeSerializableElement(descriptor, 16, y[16].value as KSerializer<*>, local16) as List<SavedCourse>?
                    locals = locals or 0x10000
                }
                17 -> {
                    local17 = input.decodeSerializableElement(descriptor, 17, y[17].value as KSerializer<*>, local17) as List<SavedCourseToSet>?
                    locals = locals or 0x20000
                }
                18 -> {
                    local18 = input.decodeSerializableElement(descriptor, 18, y[18].value as KSerializer<*>, local18) as List<SavedTraining>?
                    locals = locals or 0x40000
                }
                19 -> {
                    local19 = input.decodeSerializableElement(descriptor, 19, y[19].value as KSerializer<*>, local19) as List<SavedConfigTemplate>?
                    locals = locals or 0x80000
                }
                20 -> {
                    local20 = input.decodeSerializableElement(descriptor, 20, y[20].value as KSerializer<*>, local20) as List<SavedCustomTraining>?
                    locals = locals or 0x100000
                }
                // Index 21 uses decodeNullableSerializableElement with CourseDataSerializer
                // directly, so an explicit null in the input is accepted and still sets bit
                // 0x200000.
                21 -> {
                    local21 = input.decodeNullableSerializableElement(descriptor, 21, CourseDataSerializer, local21)
                    locals = locals or 0x200000
                }
                // Index 22 works the same way for the meta object and sets bit 0x400000, the
                // highest of the 23 bits.
                22 -> {
                    local22 = input.decodeNullableSerializableElement(descriptor, 22, RalviLinBackupMetaSerializer, local22)
                    locals = locals or 0x400000
                }
                else -> throw UnknownFieldException(local24)
            }
        }
        // endStructure runs only after the loop has stopped on -1, so the decoder finishes this
        // structure before the object is built.
        input.endStructure(descriptor)
        // The mask is passed ahead of the 23 values, which follow in index order 0 to 22. For
        // example, input containing only trainings gives a mask of 0x40000, with every other value
        // null.
        return RalviLinBackup(locals, local0, local1, local2, local3, local4, local5, local6, local7, local8, local9, local10, local11, local12, local13, local14, local15, local16, local17, local18, local19, local20, local21, local22, null)
    }

    /**
     * Writes the elements in index order with one guarded encode call each, so values that look
     * like defaults can be left out.
     */
    override fun serialize(encoder: Encoder, value: RalviLinBackup) {
        val descriptor = descriptor
        // beginStructure and the endStructure at the end bracket every element write, so they must
        // stay paired.
        val output = encoder.beginStructure(descriptor)
        val y = RalviLinBackup.serializers
        // A list is written when the format wants defaults or when it differs from an empty list.
        // With shouldEncodeElementDefault false, an empty blockOfWords is omitted and later
        // decodes to a null local0 with bit 0x01 clear, while any non-empty list is always
        // written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.blockOfWords != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 0, y[0].value as KSerializer<Any?>, value.blockOfWords)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.columnsOfWords != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 1, y[1].value as KSerializer<Any?>, value.columnsOfWords)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.flashOfWords != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 2, y[2].value as KSerializer<Any?>, value.flashOfWords)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.focusingOfAttention != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 3, y[3].value as KSerializer<Any?>, value.focusingOfAttention)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.greenDot != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 4, y[4].value as KSerializer<Any?>, value.greenDot)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.lineOfSight != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 5, y[5].value as KSerializer<Any?>, value.lineOfSight)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.mathematics != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 6, y[6].value as KSerializer<Any?>, value.mathematics)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.solveRex != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 7, y[7].value as KSerializer<Any?>, value.solveRex)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.weldeVio != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 8, y[8].value as KSerializer<Any?>, value.weldeVio)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.runningWords != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 9, y[9].value as KSerializer<Any?>, value.runningWords)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.mideLia != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 10, y[10].value as KSerializer<Any?>, value.mideLia)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.score != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 11, y[11].value as KSerializer<Any?>, value.score)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.time != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 12, y[12].value as KSerializer<Any?>, value.time)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.speed != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 13, y[13].value as KSerializer<Any?>, value.speed)
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.mistake != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 14, y[14].value as KSerializer<Any?>, value.mistake)
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.composite != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 15, y[15].value as KSerializer<Any?>, value.composite)
        }
        if (output.shouldEncodeElementDefault(descriptor, 16) || value.course != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 16, y[16].value as KSerializer<Any?>, value.course)
        }
        if (output.shouldEncodeElementDefault(descriptor, 17) || value.courseToSet != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 17, y[17].value as KSerializer<Any?>, value.courseToSet)
        }
        if (output.shouldEncodeElementDefault(descriptor, 18) || value.trainings != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 18, y[18].value as KSerializer<Any?>, value.trainings)
        }
        if (output.shouldEncodeElementDefault(descriptor, 19) || value.configTemplates != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 19, y[19].value as KSerializer<Any?>, value.configTemplates)
        }
        if (output.shouldEncodeElementDefault(descriptor, 20) || value.customTraining != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 20, y[20].value as KSerializer<Any?>, value.customTraining)
        }
        // The two objects are compared with null instead of an empty list, so a null courseData is
        // written only when the format encodes defaults, and then through
        // encodeNullableSerializableElement.
        if (output.shouldEncodeElementDefault(descriptor, 21) || value.courseData != null) {
            output.encodeNullableSerializableElement(descriptor, 21, CourseDataSerializer, value.courseData)
        }
        if (output.shouldEncodeElementDefault(descriptor, 22) || value.ralviLinBackupMeta != null) {
            output.encodeNullableSerializableElement(descriptor, 22, RalviLinBackupMetaSerializer, value.ralviLinBackupMeta)
        }
        output.endStructure(descriptor)
    }
}
