package com.neu.airchina.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 图标在上、文字在下的按钮(行程服务的入口). While loading the icon is hidden; setLoading(false) shows it again.
 */
public class DrawableOnTopTextView extends AppCompatTextView {

    private int imageRes;
    private boolean loading;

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

    private void showImage() {
        setCompoundDrawablesWithIntrinsicBounds(0, loading ? 0 : imageRes, 0, 0);
    }
}
