/*
 * Text view that draws a thin underline in the primary colour beneath its text. Once setActivity
 * has been called, a tap opens the gesture-update dialog and passes this view as the close
 * callback.
 */
package com.zalnolia.talrarix.personcenter.setting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.gesture.DialogGestureUpdateFragment;
import com.zalnolia.talrarix.common.utils.DensityUtils2;

import callback.CloseCallback;

public class UpdateGestureTextView extends AppCompatTextView implements CloseCallback {
    /**
     * One dp converted to pixels once for the class; it sets both the line thickness and the
     * line's offset from the bottom edge.
     */
    private static final int strokeWidth = DensityUtils2.dp2px(1f);
    private Paint paint;
    private AppCompatActivity activity;

    public UpdateGestureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    private void initPaint(Context context) {
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL);
    }

    private void showGestureDialog(View v) {
        DialogGestureUpdateFragment.open(activity, this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division keeps the stroke near the bottom edge: with a 3 px stroke and a 48 px
        // height, 3 / 2 is 1 and the line is drawn at y 47, across the padded width only.
        int bottom = getHeight() - (strokeWidth / 2);
        canvas.drawLine(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom, paint);
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
        // Until this runs the view has no click listener, so taps do nothing.
        setOnClickListener(this::showGestureDialog);
    }

    @Override
    public void onClose() {

    }
}
