/*
 * Binds the three views TravelServiceApplyDetailActivity uses (detail row container,
 * applying-service text and refresh layout) by looking each up as a required view of the given
 * type. unbind sets them back to null and throws if the bindings were already cleared.
 */
package com.zalnolia.talrarix.travelservice.basic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;

public class TravelServiceApplyDetailActivity_ViewBinding implements Unbinder {
  private TravelServiceApplyDetailActivity target;

  @UiThread
  public TravelServiceApplyDetailActivity_ViewBinding(TravelServiceApplyDetailActivity target,
      View source) {
    this.target = target;

    target.llApplyingInfo = Utils.findRequiredViewAsType(source, R.id.llApplyingInfo, "field 'llApplyingInfo'", LinearLayout.class);
    target.tv_applying_service = Utils.findRequiredViewAsType(source, R.id.tv_applying_service, "field 'tv_applying_service'", TextView.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelServiceApplyDetailActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llApplyingInfo = null;
    target.tv_applying_service = null;
    target.easylayout = null;
  }
}
