/*
 * Connects DrateVelSuccessActivity to its inflated layout. The constructor looks up each view by
 * id, stores it in the matching activity field, and attaches a click listener to back_View that
 * forwards to the activity's onClick. unbind reverses all of this. backView keeps the clicked view
 * so that unbind can detach its listener later.
 */
package com.zalnolia.talrarix.fhzy.upgrade_ticket.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.talrarix.base.common.ui.imageview.ShapeImageView;

public class DrateVelSuccessActivity_ViewBinding implements Unbinder {
  private DrateVelSuccessActivity target;

  private View backView;

  @UiThread
  public DrateVelSuccessActivity_ViewBinding(final DrateVelSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or has a different view
    // type. The quoted string names the field in that error.
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_member_level = Utils.findRequiredViewAsType(source, R.id.tv_member_level, "field 'tv_member_level'", TextView.class);
    target.iv_card_bg = Utils.findRequiredViewAsType(source, R.id.iv_card_bg, "field 'iv_card_bg'", ShapeImageView.class);
    target.tv_level_en = Utils.findRequiredViewAsType(source, R.id.tv_level_en, "field 'tv_level_en'", TextView.class);
    target.tv_zhiyin_no = Utils.findRequiredViewAsType(source, R.id.tv_zhiyin_no, "field 'tv_zhiyin_no'", TextView.class);
    target.tv_upgrade_info = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_info, "field 'tv_upgrade_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_View, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener drops taps that follow one another too quickly. Each accepted tap
    // is wrapped in NBS enter/exit calls here and again inside the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrateVelSuccessActivity target = this.target;
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_member_level = null;
    target.iv_card_bg = null;
    target.tv_level_en = null;
    target.tv_zhiyin_no = null;
    target.tv_upgrade_info = null;

    // Removing the listener stops the view from holding the anonymous listener, which refers to
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
