// Stand-in for androidx.cardview's CardView: a FrameLayout drawn as a rounded card (background colour, corner
// radius and elevation from its attributes, listed in androidx.cardview.R) with its content padding.
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.cardview.R;

public class CardView extends FrameLayout {

    private final GradientDrawable background = new GradientDrawable();
    private Integer baseBottomMargin;

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CardView, defStyleAttr, 0);
        ColorStateList color = a.getColorStateList(R.styleable.CardView_cardBackgroundColor);
        // Without cardBackgroundColor the card is always white here, while androidx's CardView
        // picks a light or dark default from the theme's background colour.
        background.setColor(color != null ? color : ColorStateList.valueOf(Color.WHITE));
        background.setCornerRadius(a.getDimension(R.styleable.CardView_cardCornerRadius, 0f));
        setElevation(a.getDimension(R.styleable.CardView_cardElevation, 0f));
        int padding = a.getDimensionPixelSize(R.styleable.CardView_contentPadding, 0);
        setPadding(a.getDimensionPixelSize(R.styleable.CardView_contentPaddingLeft, padding),
                a.getDimensionPixelSize(R.styleable.CardView_contentPaddingTop, padding),
                a.getDimensionPixelSize(R.styleable.CardView_contentPaddingRight, padding),
                a.getDimensionPixelSize(R.styleable.CardView_contentPaddingBottom, padding));
        a.recycle();
        setBackground(background);
        setClipToOutline(true);
    }

    public void setCardBackgroundColor(int color) {
        background.setColor(color);
    }

    public void setCardBackgroundColor(ColorStateList color) {
        background.setColor(color);
    }

    public void setRadius(float radius) {
        background.setCornerRadius(radius);
    }

    public float getRadius() {
        return background.getCornerRadius();
    }

    public void setCardElevation(float elevation) {
        setElevation(elevation);
    }

    public float getCardElevation() {
        return getElevation();
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        // Content padding is the view's own padding here; androidx's CardView keeps it apart from
        // padding and makes setPadding do nothing.
        setPadding(left, top, right, bottom);
    }

    /**
     * Moves the card's bottom edge by offset pixels (negative pulls what follows up), on top of the
     * bottom margin the layout gave it.
     */
    public void setBottomOffset(int offset) {
        if (!(getLayoutParams() instanceof MarginLayoutParams)) {
            return;
        }
        MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
        if (baseBottomMargin == null) {
            baseBottomMargin = params.bottomMargin;
        }
        params.bottomMargin = baseBottomMargin + offset;
        setLayoutParams(params);
    }
}
