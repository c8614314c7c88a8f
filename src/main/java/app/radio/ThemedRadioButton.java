package app.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.mp.story.downloader.R;

public class ThemedRadioButton extends AppCompatRadioButton {
    /**
     * Rows line up index by index with colorList. The first matching row wins, and a negative
     * entry means that state is absent.
     */
    public static final int[][]
            stateList = {
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };
    public boolean useMaterialThemeColors;
    public ColorStateList materialThemeColors;

    public ThemedRadioButton(Context context, AttributeSet attrs) {
        super(
                r7.a_2
                        .a(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attrs, R.attr.radioButtonStyle
        );

        Context context2 = getContext();

        TypedArray attributes =
                h7.k_2.d(
                        context2, attrs, r6.a_2.r, R.attr.radioButtonStyle,
                        R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

        // Index 0 holds a tint. It is applied only when present, so an absent attribute leaves the
        // default tint in place.
        if (attributes.hasValue(0))
            setButtonTintList(k7.c_2.a(context2, attributes, 0));

        // Index 1 is a flag that defaults to false when unset.
        useMaterialThemeColors = attributes.getBoolean(1, false);

        // The TypedArray must not be read after this.
        attributes.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A tint already set before attach wins. Theme colors only fill in when there is no tint.
        if (useMaterialThemeColors && getButtonTintList() == null)
            setUseMaterialThemeColors(true);
    }

    /**
     * Set whether this view should tint its check (button) icon with colors taken from the
     * Material theme.
     *
     * @param useMaterialThemeColors Whether to tint this view with the theme's colors
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false clears the tint to null; it does not restore the attribute tint.
        setButtonTintList(useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached, so later theme changes do not rebuild it.
        if (materialThemeColors == null) {
            int colorActivated = p.a_2.b(this, R.attr.colorControlActivated);
            int colorOnSurface = p.a_2.b(this, R.attr.colorOnSurface);
            int colorSurface = p.a_2.b(this, R.attr.colorSurface);

            int[][] stateList = ThemedRadioButton.stateList;
            int[] colorList = new int[stateList.length];
            // Rows follow stateList: enabled checked uses the activated color at 1.0, enabled
            // unchecked uses on-surface at 0.54, and both disabled rows use 0.38.
            colorList[0] = p.a_2.c(colorSurface, colorActivated, 1.0F);
            colorList[1] = p.a_2.c(colorSurface, colorOnSurface, 0.54F);
            colorList[2] = p.a_2.c(colorSurface, colorOnSurface, 0.38F);
            colorList[3] = p.a_2.c(colorSurface, colorOnSurface, 0.38F);
            materialThemeColors = new ColorStateList(stateList, colorList);
        }
        return materialThemeColors;
    }
}
