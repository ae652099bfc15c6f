/*
 * Lays out an image together with a title and an optional content line, creating all three
 * children in code. setOrientation arranges them with a ConstraintSet, either with the texts
 * beside the image or with everything stacked under it. The constructor reads sizes, colors,
 * texts, margins and orientation from XML attributes, adds the children, runs the onInitViews hook
 * and only then calls setOrientation, because the constraint clone needs the children already
 * present. Later setters change text, image or content visibility without rebuilding the
 * constraints.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils3;
import com.talrarix.base.common.ui.imageview.ShapeImageView;

public class TitleImageLayout extends ConstraintLayout {
    protected ShapeImageView imageView;
    protected AppCompatTextView titleView;
    protected AppCompatTextView contentView;

    /**
     * Image size in pixels, defaulting to WRAP_CONTENT; setOrientation passes it straight to the
     * constraint set.
     */
    protected int imageWidth;
    protected int imageHeight;
    /**
     * verticalMargin is the top gap above the content; horizontalMargin is the gap between the
     * image and the texts in the row.
     */
    protected int verticalMargin;
    protected int horizontalMargin;


    public TitleImageLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleImageLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleImageLayout);
        // Attributes are read by their position in the TitleImageLayout styleable array, so each
        // index must match the declared attribute order.
        imageWidth = typedArray.getDimensionPixelSize(8, LayoutParams.WRAP_CONTENT);
        imageHeight = typedArray.getDimensionPixelSize(5, LayoutParams.WRAP_CONTENT);
        // 0 means no resource: setImageResource(0) leaves the image empty, and
        // setBackgroundResource(0) removes the background.
        int imageRes = typedArray.getResourceId(7, 0);
        int bgRes = typedArray.getResourceId(4, 0);
        int titleTextSize = typedArray.getDimensionPixelSize(12, DensityUtils3.sp2px(getContext(), 12.0f));
        int contentTextSize = typedArray.getDimensionPixelSize(1, DensityUtils3.sp2px(getContext(), 12.0f));
        int titleTextColor = typedArray.getColor(11, ContextCompat.getColor(getContext(), 2131100285));
        int contentTextColor = typedArray.getColor(0, ContextCompat.getColor(getContext(), 2131099952));
        CharSequence titleText = typedArray.getText(13);
        CharSequence contentText = typedArray.getText(2);
        boolean showContent = typedArray.getBoolean(10, true);
        verticalMargin = typedArray.getDimensionPixelSize(3, DensityUtils3.dp2px(getContext(), 8.0f));
        horizontalMargin = typedArray.getDimensionPixelSize(6, DensityUtils3.dp2px(getContext(), 8.0f));
        int orientation = typedArray.getInt(9, LinearLayout.HORIZONTAL);
        typedArray.recycle();

        if (getId() == NO_ID) {
            setId(R.id.layout_title_image);
        }

        // The image view receives this layout's own attribute set, so it reads the same XML
        // attributes as the layout.
        imageView = new ShapeImageView(getContext(), attrs);
        imageView.setId(R.id.image_view);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageResource(imageRes);
        imageView.setBackgroundResource(bgRes);

        titleView = new AppCompatTextView(getContext());
        titleView.setId(R.id.text_view_center1);
        titleView.setText(titleText);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        titleView.setTextColor(titleTextColor);

        contentView = new AppCompatTextView(getContext());
        contentView.setId(R.id.text_view_center2);
        contentView.setText(contentText);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
        contentView.setTextColor(contentTextColor);
        // GONE rather than INVISIBLE, so a hidden content line takes no space in the chain.
        contentView.setVisibility(showContent ? View.VISIBLE : View.GONE);

        // Children are added before setOrientation because ConstraintSet.clone(this) only copies
        // constraints for views already in the layout.
        addView(imageView);
        addView(titleView);
        addView(contentView);

        onInitViews();
        setOrientation(orientation);
    }

    protected void onInitViews() {
    }

    protected AppCompatActivity getAirActivity() {
        // Activity is itself a ContextWrapper, so it has to be checked first. Otherwise only one
        // wrapper layer is unwrapped, and each cast throws ClassCastException if the result is not
        // an AppCompatActivity.
        if (getContext() instanceof Activity) {
            return (AppCompatActivity) getContext();
        } else if (getContext() instanceof ContextWrapper) {
            return (AppCompatActivity) ((ContextWrapper) getContext()).getBaseContext();
        }
        return (AppCompatActivity) getContext();
    }


    public AppCompatTextView getContentView() {
        return contentView;
    }

    public ShapeImageView getImageView() {
        return imageView;
    }

    public AppCompatTextView getTitleView() {
        return titleView;
    }

    public void setContentText(@StringRes int stringRes) {
        setContentText(getContext().getText(stringRes));
    }

    public void setContentText(@NonNull CharSequence charSequence) {
        contentView.setText(charSequence);
    }

    public void setImageResource(@DrawableRes int imageRes) {
        imageView.setImageResource(imageRes);
    }

    public void setOrientation(int orientation) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this);
        constraintSet.constrainWidth(R.id.image_view, imageWidth);
        constraintSet.constrainHeight(R.id.image_view, imageHeight);
        constraintSet.constrainHeight(R.id.text_view_center1, ConstraintSet.WRAP_CONTENT);
        constraintSet.constrainHeight(R.id.text_view_center2, ConstraintSet.WRAP_CONTENT);
        // Row: the title and the content each chain after the image with width 0, so they fill the
        // rest of the row; a vertical chain stacks them, and the image is centered vertically in
        // the parent.
        if (orientation == LinearLayout.HORIZONTAL) {
            constraintSet.constrainWidth(R.id.text_view_center1, 0);
            constraintSet.constrainWidth(R.id.text_view_center2, 0);
            constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    new int[]{R.id.image_view, R.id.text_view_center1},
                    new float[]{0, 0}, ConstraintSet.CHAIN_SPREAD);
            constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    new int[]{R.id.image_view, R.id.text_view_center2},
                    new float[]{0, 0}, ConstraintSet.CHAIN_SPREAD);
            constraintSet.createVerticalChain(ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                    new int[]{R.id.text_view_center1, R.id.text_view_center2},
                    new float[]{0, 0}, ConstraintSet.CHAIN_SPREAD);

            constraintSet.setMargin(R.id.text_view_center1, ConstraintSet.LEFT, horizontalMargin);
            constraintSet.setMargin(R.id.text_view_center2, ConstraintSet.LEFT, horizontalMargin);
            constraintSet.setMargin(R.id.text_view_center2, ConstraintSet.TOP, verticalMargin);
            constraintSet.centerVertically(R.id.image_view, ConstraintSet.PARENT_ID);
        } else {
            // Stack: image, title and content form one vertical chain, each wrapping its content
            // and centered horizontally in the parent.
            constraintSet.constrainWidth(R.id.text_view_center1, ConstraintSet.WRAP_CONTENT);
            constraintSet.constrainWidth(R.id.text_view_center2, ConstraintSet.WRAP_CONTENT);
            constraintSet.createVerticalChain(ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                    new int[]{R.id.image_view, R.id.text_view_center1, R.id.text_view_center2},
                    new float[]{0, 0, 0}, ConstraintSet.CHAIN_SPREAD);


            constraintSet.centerVertically(R.id.image_view1, R.id.text_view_center2);
            constraintSet.setMargin(R.id.text_view_center1, ConstraintSet.TOP, horizontalMargin);
            constraintSet.setMargin(R.id.text_view_center2, ConstraintSet.TOP, verticalMargin);
            constraintSet.centerHorizontally(R.id.image_view, ConstraintSet.PARENT_ID);
            constraintSet.centerHorizontally(R.id.text_view_center1, ConstraintSet.PARENT_ID);
            constraintSet.centerHorizontally(R.id.text_view_center2, ConstraintSet.PARENT_ID);
        }
        constraintSet.applyTo(this);
    }

    /**
     * Switches between VISIBLE and GONE, matching the showContent attribute handling in the
     * constructor.
     */
    public void setShowContent(boolean isShow) {
        contentView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setTitleText(CharSequence charSequence) {
        titleView.setText(charSequence);
    }


    public void setTitleText(@StringRes int stringRes) {
        setTitleText(getContext().getText(stringRes));
    }


    public void setTitleAndContent(CharSequence title, CharSequence content) {
        setTitleText(title);
        setContentText(content);
    }

}
