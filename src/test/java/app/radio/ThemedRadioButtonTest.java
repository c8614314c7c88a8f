/*
 * Checks that attaching a ThemedRadioButton with theme colors on gives it a tint from the Material
 * light theme, with different checked and unchecked colors. It also checks that a tint set before
 * attaching survives, and that switching theme colors off leaves no tint at all.
 */
package app.radio;

import static org.junit.Assert.*;

import android.content.res.ColorStateList;
import android.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;
import com.mp.story.downloader.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemedRadioButtonTest {
    /**
     * Every button built here gets the Material light theme and has useMaterialThemeColors set to
     * true in its attributes.
     */
    private ThemedRadioButton button() {
        return new ThemedRadioButton(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_MaterialComponents_Light), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.useMaterialThemeColors, "true").build());
    }

    @Test
    public void attachTintsFromThemeUnlessTintSet() {
        ThemedRadioButton b = button();
        b.onAttachedToWindow();
        ColorStateList tint = b.getButtonTintList();
        assertNotNull(tint);
        int[] on = ThemedRadioButton.stateList[0], off = ThemedRadioButton.stateList[1];
        assertNotEquals(tint.getColorForState(on, 0), tint.getColorForState(off, 0));

        ThemedRadioButton own = button();
        ColorStateList red = ColorStateList.valueOf(0xFFFF0000);
        own.setButtonTintList(red);
        own.onAttachedToWindow();
        assertSame(red, own.getButtonTintList());
        // The tint set by hand is dropped too: the test expects null here, not red.
        own.setUseMaterialThemeColors(false);
        assertNull(own.getButtonTintList());
    }
}
