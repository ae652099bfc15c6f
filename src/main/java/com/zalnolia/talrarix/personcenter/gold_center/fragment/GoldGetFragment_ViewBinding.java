/*
 * Assigns GoldGetFragment's bound view fields by id and clears them in unbind(). No click
 * listeners are set here because the fragment attaches its own in bindContent.
 */
package com.zalnolia.talrarix.personcenter.gold_center.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class GoldGetFragment_ViewBinding implements Unbinder {
  private GoldGetFragment target;

  @UiThread
  public GoldGetFragment_ViewBinding(GoldGetFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type.
    target.tvGoldTitle = Utils.findRequiredViewAsType(source, R.id.tv_gold_title, "field 'tvGoldTitle'", TextView.class);
    target.tvGoldDesc = Utils.findRequiredViewAsType(source, R.id.tv_gold_desc, "field 'tvGoldDesc'", TextView.class);
    target.ivBigGold = Utils.findRequiredViewAsType(source, R.id.iv_big_gold, "field 'ivBigGold'", ImageView.class);
    target.tvGoldCount = Utils.findRequiredViewAsType(source, R.id.tv_gold_count, "field 'tvGoldCount'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.btnRecommend = Utils.findRequiredViewAsType(source, R.id.btn_recommend, "field 'btnRecommend'", TextView.class);
    target.btnConfirmAccept = Utils.findRequiredViewAsType(source, R.id.btn_confirm_accept, "field 'btnConfirmAccept'", AirButton.class);
  }

  /**
   * Can be called only once; a second call throws because target is already null. No listeners are
   * removed here because this binding never set any.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoldGetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoldTitle = null;
    target.tvGoldDesc = null;
    target.ivBigGold = null;
    target.tvGoldCount = null;
    target.tvRecommend = null;
    target.btnRecommend = null;
    target.btnConfirmAccept = null;
  }
}
