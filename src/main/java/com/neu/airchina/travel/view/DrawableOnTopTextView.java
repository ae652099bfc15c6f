/*
 * Shows a button whose icon is the top compound drawable and whose text sits below it, centred
 * across the width. An optional red pill-shaped badge can be drawn over the top-right corner after
 * the normal text drawing. The icon resource and the loading flag are both kept in fields and fed
 * through showImage, so each setter recomputes the drawable from both values. The badge paint is
 * made on the first setTipText call with a fixed 9sp text size, and onDraw only uses it once tip
 * text has been set.
 */
package com.neu.airchina.travel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 图标在上、文字在下的按钮(行程服务的入口). While loading the icon is hidden; setLoading(false) shows it again.
 */
public class DrawableOnTopTextView extends AppCompatTextView {

    /**
     * Resource id of the icon; 0, the default, means no icon is shown.
     */
    private int imageRes;
    private boolean loading;
    private String tipText;
    private Paint tipPaint;

    public DrawableOnTopTextView(Context context) {
        this(context, null);
    }

    public DrawableOnTopTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /** 设置上方的图标 */
    public void setImageSrc(int resId) {
        imageRes = resId;
        showImage();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        showImage();
    }

    /**
     * A resource id of 0 clears the top drawable, which is how loading hides the icon without
     * losing imageRes.
     */
    private void showImage() {
        setCompoundDrawablesWithIntrinsicBounds(0, loading ? 0 : imageRes, 0, 0);
    }

    /** 右上角的提示文字(红底白字)，为空时不显示 */
    public void setTipText(Context context, String tip) {
        tipText = tip;
        // Made only once, so the context passed on later calls has no effect on the text size.
        if (tipPaint == null) {
            tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            tipPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9,
                    context.getResources().getDisplayMetrics()));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(tipText)) {
            // The padding scales with the text size. For example, a 27px text gives 9px padding,
            // so the badge is 18px wider than the text and 36px tall.
            float padding = tipPaint.getTextSize() / 3;
            float width = tipPaint.measureText(tipText) + padding * 2;
            float height = tipPaint.getTextSize() + padding;
            // The badge is anchored to the view's top-right corner, so a wide tip extends
            // leftwards over the text or icon.
            RectF badge = new RectF(getWidth() - width, 0, getWidth(), height);
            tipPaint.setColor(Color.RED);
            // A corner radius of half the height rounds both ends fully, giving a pill shape.
            canvas.drawRoundRect(badge, height / 2, height / 2, tipPaint);
            tipPaint.setColor(Color.WHITE);
            // Subtracting half of ascent plus descent from the centre line places the baseline so
            // the glyphs sit vertically centred in the badge.
            canvas.drawText(tipText, badge.left + padding, badge.centerY() - (tipPaint.ascent() + tipPaint.descent()) / 2, tipPaint);
        }
    }
}
