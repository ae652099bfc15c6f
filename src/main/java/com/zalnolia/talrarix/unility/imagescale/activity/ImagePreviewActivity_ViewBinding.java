/*
 * Looks up the pager and both counter TextViews by id in the given view tree and stores them in
 * the ImagePreviewActivity fields; unbind nulls them and may be called only once.
 */
package com.zalnolia.talrarix.unility.imagescale.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
  private ImagePreviewActivity target;

  @UiThread
  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at bind time when an id is missing from the layout or the view
    // has another type, so a layout mismatch fails here rather than later.
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    target.tvImageCount = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'tvImageCount'", TextView.class);
    target.tv_imageinfo_right = Utils.findRequiredViewAsType(source, R.id.tv_imageinfo_right, "field 'tv_imageinfo_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePreviewActivity target = this.target;
    // Clearing target before the fields makes any repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager2 = null;
    target.tvImageCount = null;
    target.tv_imageinfo_right = null;
  }
}
