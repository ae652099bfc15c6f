/*
 * A GradientDrawable whose setters return itself, so shape, fill and a dp-based corner radius
 * chain in one expression. The result can be used as a drawable, for example by
 * SelectedStateDrawable.
 */
package app.ui.drawable;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.ColorInt;

import com.zalnolia.talrarix.common.utils.DensityUtils2;

public class ShapeBuilder extends GradientDrawable {
    public static ShapeBuilder create() {
        return new ShapeBuilder();
    }

    public ShapeBuilder setSolidColor(@ColorInt int color) {
        setColor(color);
        return this;
    }

    public ShapeBuilder setCornerRadiusDp(Context context, int dp) {
        // Converts dp to pixels with the given context first, because GradientDrawable takes the
        // radius in pixels.
        setCornerRadius(DensityUtils2.dpToPx(context, dp));
        return this;
    }

    public ShapeBuilder setRoundedSolid(
            Context context, int cornerRadiusDp, @ColorInt int solidColor) {
        // Sets the rectangle shape first, then the radius and the fill.
        setRectangleShape().setCornerRadiusDp(context, cornerRadiusDp).setSolidColor(solidColor);
        return this;
    }

    public ShapeBuilder setRectangleShape() {
        setShape(RECTANGLE);
        return this;
    }

}
