/*
 * Radio button that reads Material attributes at inflation and can tint its button from theme
 * colors. The constructor applies any explicit buttonTint and records useMaterialThemeColors.
 * onAttachedToWindow then applies the theme tint only if no tint is set. The tint list is built
 * once and cached in materialThemeColors.
 */
package app.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import com.mp.story.downloader.R;

public class ThemedRadioButton extends AppCompatRadioButton {
    /**
     * Rows are matched in order, and each row covers one enabled/checked combination; a negative
     * attribute means that state must be absent.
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
        // Wrapping the context applies the style's theme overlay, so getContext() below resolves
        // attributes against the overlaid theme.
        super(
                MaterialThemeOverlay
                        .wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attrs, R.attr.radioButtonStyle
        );

        Context context2 = getContext();

        TypedArray attributes =
                ThemeEnforcement.obtainStyledAttributes(
                        context2, attrs, R.styleable.MaterialRadioButton, R.attr.radioButtonStyle,
                        R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

        // buttonTint holds a tint. It is applied only when present, so an absent attribute leaves the
        // default tint in place.
        if (attributes.hasValue(R.styleable.MaterialRadioButton_buttonTint))
            setButtonTintList(MaterialResources.getColorStateList(context2, attributes, R.styleable.MaterialRadioButton_buttonTint));

        // useMaterialThemeColors is a flag that defaults to false when unset.
        useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);

        // TypedArray instances are pooled and must be recycled after the last read.
        attributes.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // An explicit tint from XML wins, because the theme tint is applied only when no tint list
        // is set.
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
        // Passing false clears the tint to null, which removes even a tint set from XML.
        setButtonTintList(useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialThemeColors == null) {
            int colorActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);

            int[][] stateList = ThemedRadioButton.stateList;
            int[] colorList = new int[stateList.length];
            // Index order matches stateList. Checked and enabled gets the full activated color.
            // Unchecked and enabled gets on-surface at 54% opacity over surface. Both disabled
            // rows use 38%, so checked and unchecked look the same when disabled.
            colorList[0] = MaterialColors.layer(colorSurface, colorActivated, 1.0F);
            colorList[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54F);
            colorList[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38F);
            colorList[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38F);
            // Built only on the first call; later calls return the same list.
            materialThemeColors = new ColorStateList(stateList, colorList);
        }
        return materialThemeColors;
    }
}
