/*
 * Holds a modifier and the title, value and description strings of a stat card and, when invoked
 * with a composer, passes them to StreakStatsKt.showStatCard with flags from
 * ComposerKt.flagsOf(1), returning the unit instance; the constructor's int argument is not
 * stored.
 */
package app.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class ResultsSummaryContent implements functions.ComposableLambdaSource {
	public final uicore.Modifier2 modifier;
	public final String title;
	public final String value;
	public final String description;

	public ResultsSummaryContent(uicore.Modifier2 modifier, String title, String value, String description, int unused) {
		this.modifier = modifier;
		this.title = title;
		this.value = value;
		this.description = description;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		Composer composer = (Composer) p1;
		((Integer) p2).getClass();
		int flags = ComposerKt.flagsOf(1);
		StreakStatsKt.showStatCard(this.modifier, title, value, description, composer, flags);
		return base.Unit.instance;
	}
}
