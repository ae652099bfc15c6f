/*
 * Binds find-list items of three view types and handles praise taps on them. Types 0 and 1 share
 * item_find_list, and type 2 uses item_find_list_with_title. convert fills the time, tag, enroll
 * state, picture and praise state, then wires both the praise icon and the praise count to the
 * same praise logic. A praise changes only the in-memory item and the row's views. The animation
 * is handed to the FindListView given at construction.
 */
package com.zalnolia.talrarix.unility.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.find.FinditemModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;

import app.imageload.ImageLoader;
import app.user.UserSession;

import java.util.List;

import findlist.FindListView;

public class FindListAdapter extends BaseMultiItemQuickAdapter<FinditemModel, BaseViewHolder> {
  /**
   * Receives showPraiseAnimation after each successful praise and is not replaced after
   * construction.
   */
  private FindListView flightListView;

  public FindListAdapter(@Nullable List<FinditemModel> data, FindListView flightListView) {
    super(data);
    this.flightListView = flightListView;
    // getItemType of each item picks one of these layouts. convert writes the separate summary
    // view only for type 2.
    addItemType(0, R.layout.item_find_list);
    addItemType(1, R.layout.item_find_list);
    addItemType(2, R.layout.item_find_list_with_title);
  }

  /**
   * Without a logged-in session this opens login and changes nothing. Otherwise praise only
   * goes from "0" to "1": ifPraise is set on the item, the label shows PRAISENUM + 1, the icon is
   * selected and the animation plays. A tap on an already selected icon does nothing.
   */
  private void onPraiseIconClick(BaseViewHolder helper, FinditemModel item, View v) {
    if (!UserSession.isLogin()) {
      LoginActivity.startLogin(mContext);
      return;
    }
    if (!helper.getView(R.id.iv_item_find_icon_praise).isSelected() && "0".equals(item.getIfPraise())) {
      item.setIfPraise("1");
      // Only the label shows PRAISENUM + 1; PRAISENUM itself is not changed. If the stored count
      // is 12, the label reads 13 here but 12 after a rebind. The icon stays selected after a
      // rebind because ifPraise is now "1".
      helper.setText(R.id.tv_item_find_praise_counts, String.valueOf(item.getPRAISENUM() + 1));
      helper.getView(R.id.iv_item_find_icon_praise).setSelected(true);
      flightListView.showPraiseAnimation(item, helper.getView(R.id.iv_item_find_icon_praise_anim));
    }
  }

  /**
   * Same checks and effects as onPraiseIconClick, so a tap on the count praises exactly as a tap
   * on the icon does.
   */
  private void onPraiseCountClick(BaseViewHolder helper, FinditemModel item, View v) {
    if (!UserSession.isLogin()) {
      LoginActivity.startLogin(mContext);
      return;
    }
    if (!helper.getView(R.id.iv_item_find_icon_praise).isSelected() && "0".equals(item.getIfPraise())) {
      item.setIfPraise("1");
      helper.setText(R.id.tv_item_find_praise_counts, String.valueOf(item.getPRAISENUM() + 1));
      helper.getView(R.id.iv_item_find_icon_praise).setSelected(true);
      flightListView.showPraiseAnimation(item, helper.getView(R.id.iv_item_find_icon_praise_anim));
    }
  }

  @Override
  protected void convert(BaseViewHolder helper, FinditemModel item) {
    String endTime = StringUtils2.toSafeString(item.getENDTIME());
    // Only items flagged first show the title header. The else branch is needed because a recycled
    // holder keeps its last visibility.
    if (item.isFirst()) {
      helper.getView(R.id.tv_find_title).setVisibility(View.VISIBLE);
    } else {
      helper.getView(R.id.tv_find_title).setVisibility(View.GONE);
    }

    // A value longer than 10 characters is cut to its first 10, so a 19-character end time keeps
    // characters 0 to 9. A value of 10 characters or fewer is shown whole.
    if (!TextHelper.isBlankOrNull(endTime) && endTime.length() > 10) {
      helper.setText(R.id.tv_item_find_time, this.mContext.getString(R.string.activity_time) + ":" + endTime.substring(0, 10));
    } else {
      helper.setText(R.id.tv_item_find_time, this.mContext.getString(R.string.activity_time) + ":" + endTime);
    }
    // A blank TAG hides the tip view; otherwise the tag is set and the view is shown again,
    // because a recycled row may have hidden it.
    if (TextHelper.isBlankOrNull(item.getTAG())) {
      helper.getView(R.id.tv_item_find_tip).setVisibility(View.GONE);
    } else {
      ((AirTextView)helper.getView(R.id.tv_item_find_tip)).setText(item.getTAG());
      helper.getView(R.id.tv_item_find_tip).setVisibility(View.VISIBLE);
    }

    // Only FIND_TYPE "2" shows the enroll state. When IsJoin is "1" the view is selected and shows
    // the finished text; any other value shows the enroll text unselected.
    if ("2".equals(item.getFIND_TYPE())) {
      helper.setText(R.id.tv_item_find_enroll_state,
          "1".equals(item.getIsJoin()) ?
              this.mContext.getString(R.string.enroll_finish)
              : this.mContext.getString(R.string.enroll));
      helper.getView(R.id.tv_item_find_enroll_state).setSelected("1".equals(item.getIsJoin()));
      helper.getView(R.id.tv_item_find_enroll_state).setVisibility(View.VISIBLE);
    } else {
      helper.getView(R.id.tv_item_find_enroll_state).setVisibility(View.GONE);
    }

    // The item's image path is appended to a fixed host. The corners are rounded by 6dp converted
    // to pixels.
    ImageLoader.getInstance().loadRounded(mContext,
        "https://m.carrier.example:9062" + item.getNEW_HOME_IMG(),
        (ImageView) helper.getView(R.id.iv_item_find_summary_pic), DensityUtils2.dip2px(mContext, 6));

    // The count, the icon's selection and the transparent animation view are reset on every bind.
    // A recycled row then reflects the current item, not a leftover praise or animation.
    helper.setText(R.id.tv_item_find_praise_counts, String.valueOf(item.getPRAISENUM()));
    ((TextView) helper.getView(R.id.iv_item_find_icon_praise)).setSelected("1".equals(item.getIfPraise()));
    ((TextView) helper.getView(R.id.iv_item_find_icon_praise_anim)).setAlpha(0f);
    ((TextView) helper.getView(R.id.iv_item_find_icon_praise)).setOnClickListener(
        v -> onPraiseIconClick(helper, item, v));
    // Both listeners capture this holder and item. They are set again on every bind, so recycled
    // views act on the item now shown.
    helper.getView(R.id.tv_item_find_praise_counts).setOnClickListener(
        v -> onPraiseCountClick(helper, item, v));

    // Type 2 fills the title and summary views separately. Other types put SUMMARY into the title
    // view.
    if (2 == item.getItemType()) {
      helper.setText(R.id.tv_item_find_summary, TextHelper.emptyIfBlank(item.getSUMMARY()));
      helper.setText(R.id.iv_item_find_title, TextHelper.emptyIfBlank(item.getTITLE()));
    } else {
      helper.setText(R.id.iv_item_find_title, TextHelper.emptyIfBlank(item.getSUMMARY()));
    }
  }
}
