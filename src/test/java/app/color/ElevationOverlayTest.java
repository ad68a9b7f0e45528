/*
 * Checks ElevationOverlay's blending on fixed arguments and its reading of a Material theme under
 * Robolectric. The five-argument constructor takes an enabled flag, the overlay color, an int, the
 * surface color and a float. A color whose RGB equals the surface's is blended and keeps its own
 * alpha. Other colors pass through unchanged.
 */
package app.color;

import static org.junit.Assert.*;

import android.app.Application;
import android.view.ContextThemeWrapper;
import com.google.android.material.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ElevationOverlayTest {
    private static final int SURFACE = 0xFF121212;

    @Test
    public void blendsOverlayForElevation() {
        ElevationOverlay overlay = new ElevationOverlay(true, 0xFFFFFFFF, 0, SURFACE, 2f);
        assertEquals(0.0512f, overlay.calculateOverlayAlpha(2f), 0.0001f);
        // At elevation 2 the white overlay's alpha of about 0.0512 lifts each 0x12 channel toward
        // 0xFF: 18 + 0.0512 × 237 ≈ 30, which is 0x1E.
        assertEquals(0xFF1E1E1E, overlay.applyOverlayIfNeeded(SURFACE, 2f));
        assertEquals(0x801E1E1E, overlay.applyOverlayIfNeeded(0x80121212, 2f));
        assertEquals(SURFACE, overlay.applyOverlayIfNeeded(SURFACE, 0f));
        assertEquals(0xFF336699, overlay.applyOverlayIfNeeded(0xFF336699, 8f));
        // With the flag false, the surface color comes back unchanged even at elevation 8.
        assertEquals(SURFACE, new ElevationOverlay(false, 0xFFFFFFFF, 0, SURFACE, 2f).applyOverlayIfNeeded(SURFACE, 8f));
    }

    @Test
    public void readsTheTheme() {
        Application app = RuntimeEnvironment.getApplication();
        // Theme_MaterialComponents is the dark base theme, so the overlay is enabled there; the
        // Light variant turns it off.
        ElevationOverlay dark = new ElevationOverlay(new ContextThemeWrapper(app, R.style.Theme_MaterialComponents));
        assertTrue(dark.isEnabled());
        assertNotEquals(SURFACE, dark.applyOverlayIfNeeded(SURFACE, 8f));
        assertFalse(new ElevationOverlay(new ContextThemeWrapper(app, R.style.Theme_MaterialComponents_Light)).isEnabled());
    }
}
