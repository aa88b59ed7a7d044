/*
 * Computes the tinted color for a raised surface from theme colors and an elevation. The Context
 * constructor reads the enabled flag and the overlay, accent and surface colors from theme
 * attributes, falling back to false or 0, plus the screen density, then delegates to the field
 * constructor. applyElevationOverlay then uses these fixed fields on every call.
 */
package ui.elevation;

import android.content.Context;
import android.graphics.Color;

import com.ralvilin.alexander.ralvilin.R;

import id.ThemeAttributes;

import app.utils.CoroutineUtils;

import v4.ColorUtils;

public class ElevationOverlayProvider
{
	/**
	 * Math.round of 5.1 gives 5; this is the alpha, out of 255, given to the accent color.
	 */
	public static final int OVERLAY_ALPHA = (int)Math.round(5.1000000000000005);
	public final int accentColor;
	public final boolean elevationOverlayEnabled;
	public final float displayDensity;
	public final int overlayColor;
	public final int surfaceColor;

	public ElevationOverlayProvider(boolean isEnabled, int overlayColor, int accentColor, int surfaceColor, float density)
	{
		elevationOverlayEnabled = isEnabled;
		this.overlayColor = overlayColor;
		this.accentColor = accentColor;
		this.surfaceColor = surfaceColor;
		displayDensity = density;
	}

	public ElevationOverlayProvider(Context attributeSetData)
	{
		this(
			ThemeAttributes.getBoolean(attributeSetData, R.attr.elevationOverlayEnabled, false),
			CoroutineUtils.resolveColor(attributeSetData, R.attr.elevationOverlayColor, 0),
			CoroutineUtils.resolveColor(attributeSetData, R.attr.elevationOverlayAccentColor, 0),
			CoroutineUtils.resolveColor(attributeSetData, R.attr.colorSurface, 0),
			attributeSetData.getResources().getDisplayMetrics().density);
	}

	public final int applyElevationOverlay(int colorSurface, float elevation)
	{
		// Only a color whose opaque form equals the theme surface is tinted; any other color, or a
		// disabled overlay, is returned unchanged.
		if(elevationOverlayEnabled && ColorUtils.setAlphaComponent(colorSurface, 255) == surfaceColor)
		{
			// overlay fraction grows logarithmically with the elevation in dp, capped at 1
			float elev = 0.0f;
			// Dividing by density turns the elevation into dp. Example: elevation 16 at density 2
			// gives 8 dp; log1p(8) is about 2.197, times 4.5 is 9.89, plus 2 is 11.89, over 100
			// gives a fraction near 0.119. Zero or negative elevation or density leaves the
			// fraction at 0.
			if(!(displayDensity <= 0.0f) && !(elevation <= 0.0f))
				elev = Math.min(((float)Math.log1p(elevation / displayDensity) * 4.5f + 2.0f) / 100.0f, 1.0f);

			// Alpha is saved here and reapplied at the end so a translucent surface keeps its
			// transparency after blending at full opacity.
			int originalAlpha = Color.alpha(colorSurface);

			int opaqueColorSurface = ColorUtils.setAlphaComponent(colorSurface, 255);
			int blendedColor = CoroutineUtils.blendArgb(elev, opaqueColorSurface, overlayColor);
			// The accent wash is added only when some overlay applies and an accent color is set,
			// at alpha 5.
			if(elev > 0.0f && accentColor != 0)
				blendedColor = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(accentColor, OVERLAY_ALPHA), blendedColor);

			blendedColor = ColorUtils.setAlphaComponent(blendedColor, originalAlpha);

			return blendedColor;
		}

		return colorSurface;
	}
}
