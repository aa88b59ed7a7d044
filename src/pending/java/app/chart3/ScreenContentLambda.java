/*
 * Holds up to five captured arguments and an int of flags, and on invoke casts them to the types
 * one composable expects, then calls it with the Composer given as the first argument. The branch
 * field picks the target: 0 calls ClickableIconText, 1 imageMessage, 2 SettingsPanel, 3
 * SpeedDisplay, 4 ExerciseSettingsPanel, 5 renders a captured ComposableLambda, and any other
 * value shows NotEnoughSpaceDialog. The two extra constructors fix the branch to 3 or 0 and lay
 * out their arguments in those calls' order.
 */
package app.chart3;

import app.card.ExerciseScreensKt;
import app.charset.ReaderSettings;
import app.charset.ReaderState;
import app.charset.RequestConfig;
import app.charset.SettingsPanelKt;
import app.charset.ThemeTextSettings;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.profile2.ProfileComposables;
import app.reader.ReadingSpeedKt;
import app.training.ExerciseSelector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.ranges.IntRange;
import reader.domain.model.PaceUnit;
import space.AppColors;
import space.NotEnoughSpaceKt;
import space.NotEnoughSpaceSerializer;
import androidx.compose.ui.graphics.vector.ImageVector;

/* Dispatches to one of several composables, chosen by branch, with the captured arguments. */
public final class ScreenContentLambda implements Function2 {
    /**
     * Values 0 to 5 have their own case in invoke, and every other value falls through to the
     * default dialog case.
     */
    public final int branch;
    /**
     * The slots are untyped and each case casts them, so a constructor call must fill every slot
     * with the type its branch reads, or invoke throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Changed bits for the target call. Most branches pass flags | 1 through updateChangedFlags,
     * branch 0 passes it unconverted as a trailing argument, and branch 3 passes it as a plain
     * value argument.
     */
    public final int flags;

    /**
     * General constructor: the caller names the branch and fills the slots in the order that
     * branch reads them.
     */
    public ScreenContentLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int bits, int branch) {
        this.branch = branch;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.flags = bits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.branch) {
            case 0:
                Modifier modifier2 = (Modifier) this.first;
                ImageVector icon = (ImageVector) this.second;
                String str = (String) this.third;
                String str2 = (String) this.fourth;
                Function0 actionLambdaSource = (Function0) this.fifth;
                // Here the changed mask is the fixed value 71, and flags follows it unconverted as
                // the last argument.
                IconComponents.ClickableIconText(modifier2, icon, str, str2, actionLambdaSource, (Composer) p1, ComposerKt.updateChangedFlags(71), this.flags);
                return Unit.INSTANCE;
            case 1:
                Modifier modifier = (Modifier) this.first;
                ImageVector icon2 = (ImageVector) this.second;
                String str3 = (String) this.third;
                Function0 actionLambdaSource2 = (Function0) this.fifth;
                // The fourth slot goes to imageMessage as a plain Object without a cast.
                ProfileComposables.imageMessage(modifier, icon2, str3, this.fourth, actionLambdaSource2, (Composer) p1, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                ThemeTextSettings themeText = (ThemeTextSettings) this.first;
                ReaderState readerState = (ReaderState) this.second;
                RequestConfig requestConfig = (RequestConfig) this.third;
                ReaderSettings readerSettings = (ReaderSettings) this.fourth;
                ComposableLambda composableLambda = (ComposableLambda) this.fifth;
                SettingsPanelKt.SettingsPanel(themeText, readerState, requestConfig, readerSettings, composableLambda, (Composer) p1, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                PaceUnit speedNpm = (PaceUnit) this.first;
                IntRange speedRangeNpm = (IntRange) this.second;
                IntRange speedRangeSecondsPerPage = (IntRange) this.third;
                Function1 formatSpeed = (Function1) this.fourth;
                Function1 formatSpeedWithChange = (Function1) this.fifth;
                int i = this.flags;
                // flags is passed as the second value argument, between the pace unit and the two
                // ranges, while the changed mask is a fixed 1.
                ReadingSpeedKt.SpeedDisplay(speedNpm, i, speedRangeNpm, speedRangeSecondsPerPage, formatSpeed, formatSpeedWithChange, (Composer) p1, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                Function2 composableLambdaSource = (Function2) this.first;
                Function2 composableLambdaSource2 = (Function2) this.second;
                ExerciseSelector exerciseSelector = (ExerciseSelector) this.third;
                Function1 connectionQuery = (Function1) this.fourth;
                Function0 actionLambdaSource3 = (Function0) this.fifth;
                ExerciseScreensKt.ExerciseSettingsPanel(composableLambdaSource, composableLambdaSource2, exerciseSelector, connectionQuery, actionLambdaSource3, (Composer) p1, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 5:
                ComposableLambda composableLambda2 = (ComposableLambda) this.first;
                Object obj = this.second;
                Object obj2 = this.third;
                Object obj3 = this.fourth;
                Object obj4 = this.fifth;
                int i2 = this.flags;
                // Unlike the other cases, the 1 bit is added after updateChangedFlags rather than
                // before it.
                composableLambda2.render(obj, obj2, obj3, obj4, (Composer) p1, ComposerKt.updateChangedFlags(i2) | 1);
                return Unit.INSTANCE;
            default:
                NotEnoughSpaceSerializer notEnoughSpaceSerializer = (NotEnoughSpaceSerializer) this.first;
                NotEnoughSpaceSerializer.Entry entry = (NotEnoughSpaceSerializer.Entry) this.second;
                AppColors appColors = (AppColors) this.fifth;
                // As in branch 1, the third and fourth slots go through uncast.
                NotEnoughSpaceKt.NotEnoughSpaceDialog(notEnoughSpaceSerializer, entry, this.third, this.fourth, appColors, (Composer) p1, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Branch 3 constructor taking the SpeedDisplay inputs in call order; bits becomes flags.
     */
    public ScreenContentLambda(PaceUnit paceUnit, int bits, IntRange intRange, IntRange intRange2, Function1 connectionQuery, Function1 connectionQuery2, int changed) {
        this.branch = 3;
        this.first = paceUnit;
        this.flags = bits;
        this.second = intRange;
        this.third = intRange2;
        this.fourth = connectionQuery;
        this.fifth = connectionQuery2;
    }

    /**
     * Branch 0 constructor in ClickableIconText argument order; the last int becomes flags.
     */
    public ScreenContentLambda(Modifier modifier2, ImageVector imageVector, String str, String str2, Function0 actionLambdaSource, int changed, int i) {
        this.branch = 0;
        this.first = modifier2;
        this.second = imageVector;
        this.third = str;
        this.fourth = str2;
        this.fifth = actionLambdaSource;
        this.flags = i;
    }
}
