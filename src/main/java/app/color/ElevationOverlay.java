/*
 * Tints surface-coloured backgrounds according to elevation. The Context constructor reads the
 * on/off switch and the overlay, background and surface colours from theme attributes, and the
 * display density from the resources. applyOverlayIfNeeded checks the switch and whether the input
 * is the surface colour. compositeOverlay then mixes in the overlay colour at an alpha from
 * calculateOverlayAlpha, can add a faint background layer, and keeps the input's own alpha.
 */
package app.color;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

import app.resources.PreferenceKeys;

public class ElevationOverlay {
    /**
     * Used in compositeOverlay as an alpha of 5 out of 255 for the background layer, not as an
     * elevation.
     */
    private static final int DEFAULT_ELEVATION = 5;
    private final int backgroundColor;
    private final float density;
    private final boolean enabled;
    private final int overlayColor;
    private final int surfaceColor;

    public ElevationOverlay(Context context) {
        // Colour attributes that do not resolve become 0; for backgroundColor, compositeOverlay
        // treats 0 as having no background layer.
        this(MaterialAttributes.resolveBoolean(context, PreferenceKeys.ELEVATION_OVERLAY_ENABLED, false), MaterialColors.getColor(context, PreferenceKeys.OVERLAY_COLOR, 0), MaterialColors.getColor(context, PreferenceKeys.BACKGROUND_COLOR, 0), MaterialColors.getColor(context, PreferenceKeys.SURFACE_COLOR, 0), context.getResources().getDisplayMetrics().density);
    }

    public ElevationOverlay(boolean enabled, int overlayColor, int backgroundColor, int surfaceColor, float density) {
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.backgroundColor = backgroundColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }

    private boolean isSurfaceColor(int color) {
        // The input's alpha is ignored, so 0x80FFFFFF matches a surface colour of 0xFFFFFFFF.
        return ColorUtils.setAlphaComponent(color, 0xFF)==this.surfaceColor;
    }

    public float calculateOverlayAlpha(float elevation) {
        // Returns zero alpha, meaning no tint, for a non-positive density and for flat or negative
        // elevation.
        if(this.density<=0.0f || elevation<=0.0f) {
            return 0.0f;
        }
        // Elevation is in pixels and is divided by density to get dp. For example, 8 px at density
        // 2 gives 4 dp; ln(5) is about 1.609, and 1.609*4.5+2 is about 9.24, so the alpha is about
        // 0.092. The cap at 1 keeps the result a valid fraction.
        return Math.min((((float)Math.log1p(elevation / this.density)) * 4.5f + 2.0f) / 100.0f, 1.0f);
    }

    public int compositeOverlay(int color, float elevation) {
        float elevationOverlayAlpha = this.calculateOverlayAlpha(elevation);
        int alpha = Color.alpha(color);
        // Works on the opaque colour so the input's translucency does not dilute the mix; the
        // original alpha is put back on the last line.
        int blended = MaterialColors.layer(ColorUtils.setAlphaComponent(color, 0xFF), overlayColor, elevationOverlayAlpha);
        // Zero overlay alpha means no tint, so the background layer is skipped too; a background
        // colour of 0 is treated as none.
        if((elevationOverlayAlpha>0.0f) && backgroundColor!=0) {
            blended = MaterialColors.layer(blended, ColorUtils.setAlphaComponent(backgroundColor, DEFAULT_ELEVATION));
        }
        return ColorUtils.setAlphaComponent(blended, alpha);
    }

    public int applyOverlayIfNeeded(int color, float elevation) {
        if(enabled && this.isSurfaceColor(color)) {
            return compositeOverlay(color, elevation);
        }
        return color;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
