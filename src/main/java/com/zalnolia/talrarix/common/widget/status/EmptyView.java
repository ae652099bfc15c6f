/*
 * Builds a status view that shows a centered image above a line of centered text, for screens with
 * no content. Each constructor funnels into the three-argument one, which reads the starting image
 * and text from XML attributes and then calls initViews to create both children once. The static
 * create methods and the setters afterwards only replace the image resource and text on those same
 * two children. The getters expose both children so callers can restyle them.
 */
package com.zalnolia.talrarix.common.widget.status;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils3;

import com.zalnolia.talrarix.common.utils.DensityUtils;

public class EmptyView extends ConstraintLayout {
    /**
     * Both children are created in initViews, so they are non-null once any constructor returns,
     * and the setters rely on that.
     */
    private ImageView emptyImage;
    private TextView emptyText;

    public EmptyView(Context context) {
        this(context, null);
    }

    public static EmptyView create(Context context) {
        return new EmptyView(context);
    }

    /**
     * A view built in code has no attributes, so its image starts empty; setEmpty supplies the
     * img_empty_sorry drawable along with the text.
     */
    public static EmptyView createWithText(Context context, CharSequence text) {
        EmptyView v = new EmptyView(context);
        v.setEmpty(text);
        return v;
    }

    public static EmptyView createWithImage(Context context, @DrawableRes int image, @StringRes int text) {
        EmptyView v = new EmptyView(context);
        v.setImageAndText(image, text);
        return v;
    }

    public static EmptyView createWithTextRes(Context context, @StringRes int text) {
        EmptyView v = new EmptyView(context);
        v.setEmpty(text);
        return v;
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indexes 0 and 1 are the first two entries of the EmptyView styleable as declared in
        // resources. With null attrs or unset entries both reads return null, which leaves an
        // empty image and no text.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);
        Drawable image = t.getDrawable(0);
        String text = t.getString(1);
        // The values are copied out first, so the array can be recycled before initViews; it must
        // not be read after this.
        t.recycle();
        initViews(image, text);
    }

    private void initViews(Drawable image, String text) {
        // The image is pinned to the parent top, so this top padding from DensityUtils3.dp2px with
        // 100 is what pushes the image and text down from the top edge.
        setPadding(0, DensityUtils3.dp2px(getContext(), 100.0F), 0, 0);

        emptyImage = new ImageView(getContext());
        // The id must be set before the text's layout params are built, because its topToBottom
        // constraint refers to it.
        emptyImage.setId(R.id.empty_img);
        emptyImage.setScaleType(ImageView.ScaleType.CENTER);
        emptyImage.setImageDrawable(image);

        emptyText = new TextView(getContext());
        emptyText.setId(R.id.empty_text);
        emptyText.setTextSize(13F);
        emptyText.setTextColor(getResources().getColor(R.color.common_text_A));
        emptyText.setText(text);
        emptyText.setGravity(Gravity.CENTER);

        ConstraintLayout.LayoutParams ep = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ep.startToStart = ConstraintSet.PARENT_ID;
        ep.endToEnd = ConstraintSet.PARENT_ID;
        ep.topToTop = ConstraintSet.PARENT_ID;
        addView(emptyImage, ep);

        // The text spans the full width minus 20 on each side (via DensityUtils.dp2px), and center
        // gravity keeps long or multi-line messages centered within that width.
        ConstraintLayout.LayoutParams tp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tp.startToStart = ConstraintSet.PARENT_ID;
        tp.endToEnd = ConstraintSet.PARENT_ID;
        tp.topToBottom = emptyImage.getId();
        tp.topMargin = DensityUtils.dp2px(getContext(), 6.0F);
        tp.leftMargin = DensityUtils.dp2px(getContext(), 20.0F);
        tp.rightMargin = DensityUtils.dp2px(getContext(), 20.0F);
        addView(emptyText, tp);
    }

    public void setImageAndText(@DrawableRes int drawable, @StringRes int text) {
        emptyImage.setImageResource(drawable);
        emptyText.setText(text);
    }

    public void setImageAndMessage(@DrawableRes int drawable, CharSequence message) {
        emptyImage.setImageResource(drawable);
        emptyText.setText(message);
    }

    /**
     * Both setEmpty overloads pair the text with img_empty_sorry; use setImageAndText or
     * setImageAndMessage for a different image.
     */
    public void setEmpty(@StringRes int text) {
        setImageAndText(R.drawable.img_empty_sorry, text);
    }

    public void setEmpty(CharSequence message) {
        setImageAndMessage(R.drawable.img_empty_sorry, message);
    }

    /**
     * Passes the activity, the text view and the raw text to TextLinkUtils.setDefaultLinkText; the
     * image is left as it was.
     */
    public void setTextWithHelper(AppCompatActivity activity, String text) {
        TextLinkUtils.getInstance().setDefaultLinkText(activity, emptyText, text);
    }

    public ImageView getEmptyImage() {
        return emptyImage;
    }

    public TextView getEmptyText() {
        return emptyText;
    }
}
