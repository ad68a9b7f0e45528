package app.resources;

import com.google.android.material.R;

/** Theme attributes that ElevationOverlay reads, as Material Components declares them. */
public final class PreferenceKeys
{

	public static final int ELEVATION_OVERLAY_ENABLED = R.attr.elevationOverlayEnabled;

	public static final int OVERLAY_COLOR = R.attr.elevationOverlayColor;

	public static final int BACKGROUND_COLOR = R.attr.elevationOverlayAccentColor;

	public static final int SURFACE_COLOR = R.attr.colorSurface;

	private PreferenceKeys()
	{
	}

}
