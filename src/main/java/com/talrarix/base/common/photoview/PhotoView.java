/*
 * Zoomable image view. Each constructor only forwards to GestureImageView, which does all the
 * pinch, drag and double-tap handling, so the view works when built in code or inflated from XML.
 */
package com.talrarix.base.common.photoview;

import android.content.Context;
import android.util.AttributeSet;

import com.alexvasilkov.gestures.views.GestureImageView;

/**
 * 可缩放查看的图片：双指缩放、拖动、双击放大（由 GestureImageView 完成）
 */
public class PhotoView extends GestureImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
