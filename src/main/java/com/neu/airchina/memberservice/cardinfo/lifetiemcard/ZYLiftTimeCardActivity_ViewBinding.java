/*
 * Connects the lifetime card screen to its layout. The constructor finds each of the fifteen views
 * by id in source and assigns it to the matching public field of the target. unbind sets every one
 * of those fields back to null. No listeners are attached here.
 */
package com.neu.airchina.memberservice.cardinfo.lifetiemcard;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.neu.airchina.ui.magicindicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.neu.airchina.ui.seekbar.SignSeekBar;
import com.zalnolia.talrarix.R;

public class ZYLiftTimeCardActivity_ViewBinding<T extends ZYLiftTimeCardActivity> extends BaseButterknifeActivity_ViewBinding<T> {
  @UiThread
  public ZYLiftTimeCardActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup is required: Utils raises an error naming the field when the id is missing or
    // the view is not of the given class. A layout change that drops or retypes one of these views
    // therefore fails here, not later.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", MarqueeTextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_cardId = Utils.findRequiredViewAsType(source, R.id.tv_cardId, "field 'tv_cardId'", TextView.class);
    target.ll_fhzy_zhuoyue_baijinka = Utils.findRequiredViewAsType(source, R.id.ll_fhzy_zhuoyue_baijinka, "field 'll_fhzy_zhuoyue_baijinka'", LinearLayout.class);
    target.viewpager_member_equity = Utils.findRequiredViewAsType(source, R.id.viewpager_member_equity, "field 'viewpager_member_equity'", ViewPager.class);
    target.magic_indicator_member_equity = Utils.findRequiredViewAsType(source, R.id.magic_indicator_member_equity, "field 'magic_indicator_member_equity'", MagicIndicator.class);
    target.tv_card_des = Utils.findRequiredViewAsType(source, R.id.tv_card_des, "field 'tv_card_des'", TextView.class);
    target.recycler_view_life_time_card = Utils.findRequiredViewAsType(source, R.id.recycler_view_life_time_card, "field 'recycler_view_life_time_card'", RecyclerView.class);
    // tv_card_level_title is declared as a plain View, so it is fetched without a type check; the
    // activity only changes its visibility.
    target.tv_card_level_title = Utils.findRequiredView(source, R.id.tv_card_level_title, "field 'tv_card_level_title'");
    target.seekbar_mileage = Utils.findRequiredViewAsType(source, R.id.seekbar_mileage, "field 'seekbar_mileage'", SignSeekBar.class);
    target.tv_left_card_mileage = Utils.findRequiredViewAsType(source, R.id.tv_left_card_mileage, "field 'tv_left_card_mileage'", TextView.class);
    target.tv_right_card_mileage = Utils.findRequiredViewAsType(source, R.id.tv_right_card_mileage, "field 'tv_right_card_mileage'", TextView.class);
    target.tv_fhzy_card_life_time_level = Utils.findRequiredViewAsType(source, R.id.tv_fhzy_card_life_time_level, "field 'tv_fhzy_card_life_time_level'", MarqueeTextView.class);
    target.tv_left_card = Utils.findRequiredViewAsType(source, R.id.tv_left_card, "field 'tv_left_card'", TextView.class);
    target.tv_right_card = Utils.findRequiredViewAsType(source, R.id.tv_right_card, "field 'tv_right_card'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is held in a local before super.unbind(), so the fields can still be cleared
    // through it afterwards.
    T target = this.target;
    super.unbind();

    // Nulling drops the activity's references to the view tree, so any code that touches these
    // fields after unbind gets null.
    target.tv_name = null;
    target.iv_head = null;
    target.tv_cardId = null;
    target.ll_fhzy_zhuoyue_baijinka = null;
    target.viewpager_member_equity = null;
    target.magic_indicator_member_equity = null;
    target.tv_card_des = null;
    target.recycler_view_life_time_card = null;
    target.tv_card_level_title = null;
    target.seekbar_mileage = null;
    target.tv_left_card_mileage = null;
    target.tv_right_card_mileage = null;
    target.tv_fhzy_card_life_time_level = null;
    target.tv_left_card = null;
    target.tv_right_card = null;
  }
}
