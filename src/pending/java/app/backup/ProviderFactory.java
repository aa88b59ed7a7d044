/*
 * Turns an integer id fixed at construction into a zero-argument function whose invoke builds one
 * value per call. Ids 0 to 15 yield kotlinx.serialization list serializers over backup config,
 * result and training entity serializers. Ids 16 to 23 yield list and map serializers tied to the
 * prepared cache header, and the remaining ids yield plain initial values or state holders. The id
 * is the only state and never changes, so one instance always builds the same kind of value.
 * invoke returns Object, so each caller must cast the result to the type its id produces.
 */
package app.backup;

import app.config.entity.FocusingOfAttentionConfigEntitySerializer;
import app.config.entity.GreenDotConfigEntitySerializer;
import app.config.entity.LineOfSightConfigEntitySerializer;
import app.config.entity.MathematicsConfigEntitySerializer;
import app.config.entity.SolveRexConfigEntitySerializer;
import app.config.entity.WeldeVioConfigEntitySerializer;
import app.config.entity.RunningWordsConfigEntitySerializer;
import app.config.entity.MideLiaConfigEntitySerializer;

import app.data.result.CompositeResultEntitySerializer;
import app.data.result.MistakeResultEntitySerializer;
import app.data.result.ScoreResultEntitySerializer;
import app.data.result.SpeedResultEntitySerializer;
import app.data.result.TimeResultEntitySerializer;

import app.data.training.CourseResultEntitySerializer;
import app.data.training.CourseToTrainingResultEntitySerializer;
import app.data.training.TrainingResultEntitySerializer;

import app.reader.PreparedCache;
import app.reader.PreparedRangeSerializer;
import app.reader.ReaderDefaults;

import kotlin.jvm.functions.Function0;

import app.data.query.ComposeRuntime;
import app.data.query.MutableIntStateImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

import pw.InitialState;

import kotlin.Unit;

/**
 * Each instance is a single lambda picked by id; the id fixes which value invoke builds, so the
 * numbering must stay stable wherever instances are created.
 */
public final class ProviderFactory implements Function0 {
    /**
     * Read only by invoke's switch; negative ids reach the default branch just as ids above 28 do,
     * and nothing checks the range.
     */
    public final int id;

    /**
     * Any int is accepted; for example new ProviderFactory(3).invoke() returns an
     * ArrayListSerializer over MathematicsConfigEntitySerializer.instance.
     */
    public ProviderFactory(int i) {
        this.id = i;
    }

    /**
     * Cases 0-15 build list serializers for backup entity lists, 16-23 build serializers for the
     * prepared cache header, and 24-28 plus default build unrelated initial values.
     */
    @Override
    public final Object invoke() {
        // Each case returns directly, so no case falls through; serializer cases create a new
        // ArrayListSerializer or LinkedHashMapSerializer on every call rather than caching one.
        switch (this.id) {
            // Id 0 is the first of sixteen entity cases that follow one pattern: take the element
            // serializer, wrap it in an ArrayListSerializer and return it.
            case 0:
                // The companion read is kept alongside the serializer; only the
                // ArrayListSerializer built from the element serializer is returned.
                RalviLinBackup.Companion companion = RalviLinBackup.Companion;
                // Cases 0 to 5 take the element serializer from a static field named instance,
                // while cases 6 onward read one named INSTANCE; the spelling must match each
                // serializer class.
                FocusingOfAttentionConfigEntitySerializer focusingOfAttentionConfigEntitySerializer = FocusingOfAttentionConfigEntitySerializer.instance;
                // ArrayListSerializer encodes a list by writing each element with the given
                // serializer in list order and decodes back into an ArrayList, so an empty list
                // round-trips as empty.
                return new ArrayListSerializer(focusingOfAttentionConfigEntitySerializer);
            case 1:
                RalviLinBackup.Companion companion2 = RalviLinBackup.Companion;
                GreenDotConfigEntitySerializer greenDotConfigEntitySerializer = GreenDotConfigEntitySerializer.instance;
                return new ArrayListSerializer(greenDotConfigEntitySerializer);
            case 2:
                RalviLinBackup.Companion companion3 = RalviLinBackup.Companion;
                LineOfSightConfigEntitySerializer lineOfSightConfigEntitySerializer = LineOfSightConfigEntitySerializer.instance;
                return new ArrayListSerializer(lineOfSightConfigEntitySerializer);
            case 3:
                RalviLinBackup.Companion companion4 = RalviLinBackup.Companion;
                MathematicsConfigEntitySerializer mathematicsConfigEntitySerializer = MathematicsConfigEntitySerializer.instance;
                return new ArrayListSerializer(mathematicsConfigEntitySerializer);
            case 4:
                RalviLinBackup.Companion companion5 = RalviLinBackup.Companion;
                SolveRexConfigEntitySerializer solveRexConfigEntitySerializer = SolveRexConfigEntitySerializer.instance;
                return new ArrayListSerializer(solveRexConfigEntitySerializer);
            case 5:
                RalviLinBackup.Companion companion6 = RalviLinBackup.Companion;
                WeldeVioConfigEntitySerializer weldeVioConfigEntitySerializer = WeldeVioConfigEntitySerializer.instance;
                return new ArrayListSerializer(weldeVioConfigEntitySerializer);
            case 6:
                RalviLinBackup.Companion companion7 = RalviLinBackup.Companion;
                MideLiaConfigEntitySerializer mideLiaConfigEntitySerializer = MideLiaConfigEntitySerializer.INSTANCE;
                return new ArrayListSerializer(mideLiaConfigEntitySerializer);
            case 7:
                RalviLinBackup.Companion companion8 = RalviLinBackup.Companion;
                RunningWordsConfigEntitySerializer runningWordsConfigEntitySerializer = RunningWordsConfigEntitySerializer.INSTANCE;
                return new ArrayListSerializer(runningWordsConfigEntitySerializer);
            case 8:
                RalviLinBackup.Companion companion9 = RalviLinBackup.Companion;
                // Cases 8 to 12 wrap serializers from the result package and 13 to 15 those from
                // the training package; each list holds one entity kind only.
                ScoreResultEntitySerializer scoreResultEntitySerializer = ScoreResultEntitySerializer.INSTANCE;
                return new ArrayListSerializer(scoreResultEntitySerializer);
            case 9:
                RalviLinBackup.Companion companion10 = RalviLinBackup.Companion;
                TimeResultEntitySerializer timeResultEntitySerializer = TimeResultEntitySerializer.INSTANCE;
                return new ArrayListSerializer(timeResultEntitySerializer);
            case 10:
                RalviLinBackup.Companion companion11 = RalviLinBackup.Companion;
                SpeedResultEntitySerializer speedResultEntitySerializer = SpeedResultEntitySerializer.INSTANCE;
                return new ArrayListSerializer(speedResultEntitySerializer);
            case 11:
                RalviLinBackup.Companion companion12 = RalviLinBackup.Companion;
                MistakeResultEntitySerializer mistakeResultEntitySerializer = MistakeResultEntitySerializer.INSTANCE;
                return new ArrayListSerializer(mistakeResultEntitySerializer);
            case 12:
                RalviLinBackup.Companion companion13 = RalviLinBackup.Companion;
                CompositeResultEntitySerializer compositeResultEntitySerializer = CompositeResultEntitySerializer.INSTANCE;
                return new ArrayListSerializer(compositeResultEntitySerializer);
            case 13:
                RalviLinBackup.Companion companion14 = RalviLinBackup.Companion;
                CourseResultEntitySerializer courseResultEntitySerializer = CourseResultEntitySerializer.INSTANCE;
                return new ArrayListSerializer(courseResultEntitySerializer);
            case 14:
                RalviLinBackup.Companion companion15 = RalviLinBackup.Companion;
                CourseToTrainingResultEntitySerializer courseToTrainingResultEntitySerializer = CourseToTrainingResultEntitySerializer.INSTANCE;
                return new ArrayListSerializer(courseToTrainingResultEntitySerializer);
            case 15:
                RalviLinBackup.Companion companion16 = RalviLinBackup.Companion;
                // Case 15 closes the entity-list range; from 16 on, serializers read the prepared
                // cache header companion instead of the backup one.
                TrainingResultEntitySerializer trainingResultEntitySerializer = TrainingResultEntitySerializer.INSTANCE;
                return new ArrayListSerializer(trainingResultEntitySerializer);
            // Cases 16, 20 and 22 build identical long-list serializers and 17 and 21 identical
            // range-list serializers; each id still has to return its own kind, so merging ids
            // changes which field gets which serializer.
            case 16:
                // Ids 16 to 23 follow the same read-then-wrap pattern but use the built-in kotlinx
                // serializers for Long and String alongside the reader's range serializer.
                PreparedCache.PreparedHeader.Companion companion17 = PreparedCache.PreparedHeader.Companion;
                // LongSerializer is the element serializer, so lists built or read by ids 16, 20
                // and 22 hold Long values.
                LongSerializer longSerializer = LongSerializer.INSTANCE;
                return new ArrayListSerializer(longSerializer);
            case 17:
                PreparedCache.PreparedHeader.Companion companion18 = PreparedCache.PreparedHeader.Companion;
                // PreparedRangeSerializer comes from the reader package and is passed as is; the
                // resulting list holds whatever type that serializer handles.
                PreparedRangeSerializer preparedRangeSerializer = PreparedRangeSerializer.INSTANCE;
                return new ArrayListSerializer(preparedRangeSerializer);
            case 18:
                PreparedCache.PreparedHeader.Companion companion19 = PreparedCache.PreparedHeader.Companion;
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                LongSerializer longSerializer2 = LongSerializer.INSTANCE;
                // Keys are strings and values longs; LinkedHashMapSerializer keeps entry order as
                // decoded.
                return new LinkedHashMapSerializer(stringSerializer, longSerializer2);
            // Case 19 builds a map serializer identical to case 18's as a separate object;
            // changing one case does not change the other.
            case 19:
                PreparedCache.PreparedHeader.Companion companion20 = PreparedCache.PreparedHeader.Companion;
                StringSerializer stringSerializer2 = StringSerializer.INSTANCE;
                LongSerializer longSerializer3 = LongSerializer.INSTANCE;
                // LinkedHashMapSerializer writes each entry as key then value using the two
                // serializers in the order given, so swapping the arguments would swap the roles
                // of keys and values.
                return new LinkedHashMapSerializer(stringSerializer2, longSerializer3);
            case 20:
                PreparedCache.PreparedHeader.Companion companion21 = PreparedCache.PreparedHeader.Companion;
                LongSerializer longSerializer4 = LongSerializer.INSTANCE;
                return new ArrayListSerializer(longSerializer4);
            case 21:
                PreparedCache.PreparedHeader.Companion companion22 = PreparedCache.PreparedHeader.Companion;
                PreparedRangeSerializer preparedRangeSerializer2 = PreparedRangeSerializer.INSTANCE;
                return new ArrayListSerializer(preparedRangeSerializer2);
            case 22:
                PreparedCache.PreparedHeader.Companion companion23 = PreparedCache.PreparedHeader.Companion;
                LongSerializer longSerializer5 = LongSerializer.INSTANCE;
                return new ArrayListSerializer(longSerializer5);
            // Case 23 is the only map case whose values are strings rather than longs.
            case 23:
                PreparedCache.PreparedHeader.Companion companion24 = PreparedCache.PreparedHeader.Companion;
                StringSerializer stringSerializer3;
                // The same string serializer instance serves as both key and value serializer.
                return new LinkedHashMapSerializer(stringSerializer3 = StringSerializer.INSTANCE, stringSerializer3);
            case 24:
                // InitialState gets null, 1 and null as its three arguments, and a new one is
                // built on each call.
                return new InitialState(null, 1, null);
            case 25:
                // The provider is read but null is returned, so callers of id 25 must handle a
                // null result.
                ProvidableCompositionLocal defaultProvider = ReaderDefaults.defaultProvider;
                return null;
            case 26:
                // Unit.INSTANCE is Kotlin's shared unit object, so id 26 returns that same object
                // on every call.
                return Unit.INSTANCE;
            case 27:
                // Ids 27 and 28 both seed a state through ComposeRuntime.mutableStateOf, one with
                // false and the other with a long zero; the L suffix makes 28's value a long, not
                // an int.
                return ComposeRuntime.mutableStateOf(Boolean.FALSE);
            case 28:
                return ComposeRuntime.mutableStateOf(0L);
            // Any id above 28 lands here and yields an int state starting at -1.
            default:
                // Unlike id 28, this default builds a MutableIntStateImpl directly, seeded with -1
                // rather than zero.
                return new MutableIntStateImpl(-1);
        }
    }
}
