/*
 * Binds OnlineServiceActivity's view fields from a root view and sends clicks from the toolbar's
 * right icon, the message field, the voice, emoji, send and add controls and one extra clickable
 * view to the activity's single onClick(View). Each listener is a debouncing listener whose
 * doClick wraps the call in click-tracing enter and exit hooks. Views that receive listeners are
 * also kept in this class's fields so unbind can detach them after nulling the activity's fields.
 * A missing or wrongly typed view fails at construction with an error naming the field.
 */
package com.zalnolia.talrarix.personcenter.online_service.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.base.common.widget.online.OnlineRecorderButton;
import com.talrarix.base.common.widget.online.OnlineRecorderLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.vanniktech.emoji.EmojiEditText;

public class OnlineServiceActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; its null state is what blocks a second unbind.
   */
  private OnlineServiceActivity target;

  /**
   * These seven fields hold the views given click listeners, one per listener, so unbind can
   * remove each listener.
   */
  private View toolbarRightView;

  private View msgView;

  private View voiceView;

  private View emojiView;

  private View sendView;

  private View addView;

  private View clickableView;

  @UiThread
  public OnlineServiceActivity_ViewBinding(final OnlineServiceActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener; it is reassigned before each
    // new lookup.
    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Found as a plain view first so the same object can be cast into the field and also kept for
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
    target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Every handler passes the clicked view itself, so the activity's onClick has to tell the
        // controls apart from the view it receives.
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recycle_view_message = Utils.findRequiredViewAsType(source, R.id.recycle_view_message, "field 'recycle_view_message'", RecyclerView.class);
    target.btn_voice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'btn_voice'", OnlineRecorderButton.class);
    // The message field gets a click listener as well as being bound as an emoji edit text.
    view = Utils.findRequiredView(source, R.id.et_msg, "field 'et_msg' and method 'onClick'");
    target.et_msg = Utils.castView(view, R.id.et_msg, "field 'et_msg'", EmojiEditText.class);
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'iv_voice' and method 'onClick'");
    target.iv_voice = Utils.castView(view, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emoji, "field 'iv_emoji' and method 'onClick'");
    target.iv_emoji = Utils.castView(view, R.id.iv_emoji, "field 'iv_emoji'", ImageView.class);
    emojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // From here the remaining lookups bind the root layout, the voice recording layout, the notice
    // row with its marquee text, and the banner with four items, each item having a layout, an
    // image and a title.
    target.rl_root_online = Utils.findRequiredViewAsType(source, R.id.rl_root_online, "field 'rl_root_online'", RelativeLayout.class);
    target.cl_voice = Utils.findRequiredViewAsType(source, R.id.cl_voice, "field 'cl_voice'", OnlineRecorderLayout.class);
    target.ll_notice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
    target.mtv_marquee_view = Utils.findRequiredViewAsType(source, R.id.mtv_marquee_view, "field 'mtv_marquee_view'", MarqueeTextView.class);
    target.cl_banner = Utils.findRequiredViewAsType(source, R.id.cl_banner, "field 'cl_banner'", ConstraintLayout.class);
    target.ll_item_1 = Utils.findRequiredViewAsType(source, R.id.ll_item_1, "field 'll_item_1'", LinearLayout.class);
    target.ll_item_2 = Utils.findRequiredViewAsType(source, R.id.ll_item_2, "field 'll_item_2'", LinearLayout.class);
    target.ll_item_3 = Utils.findRequiredViewAsType(source, R.id.ll_item_3, "field 'll_item_3'", LinearLayout.class);
    target.ll_item_4 = Utils.findRequiredViewAsType(source, R.id.ll_item_4, "field 'll_item_4'", LinearLayout.class);
    target.iv_item_image_1 = Utils.findRequiredViewAsType(source, R.id.iv_item_image_1, "field 'iv_item_image_1'", ImageView.class);
    target.iv_item_image_2 = Utils.findRequiredViewAsType(source, R.id.iv_item_image_2, "field 'iv_item_image_2'", ImageView.class);
    target.iv_item_image_3 = Utils.findRequiredViewAsType(source, R.id.iv_item_image_3, "field 'iv_item_image_3'", ImageView.class);
    target.iv_item_image_4 = Utils.findRequiredViewAsType(source, R.id.iv_item_image_4, "field 'iv_item_image_4'", ImageView.class);
    target.tv_item_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_item_title_1, "field 'tv_item_title_1'", TextView.class);
    target.tv_item_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_item_title_2, "field 'tv_item_title_2'", TextView.class);
    target.tv_item_title_3 = Utils.findRequiredViewAsType(source, R.id.tv_item_title_3, "field 'tv_item_title_3'", TextView.class);
    target.tv_item_title_4 = Utils.findRequiredViewAsType(source, R.id.tv_item_title_4, "field 'tv_item_title_4'", TextView.class);
    // This view is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.clickable, "method 'onClick'");
    clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Nulls every activity field set in the constructor, then detaches and drops each kept listener
   * view.
   */
  @Override
  @CallSuper
  public void unbind() {
    OnlineServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call throws instead of running again.
    this.target = null;

    target.iv_toolbar_back = null;
    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_right = null;
    target.swipeRefreshLayout = null;
    target.recycle_view_message = null;
    target.btn_voice = null;
    target.et_msg = null;
    target.iv_voice = null;
    target.iv_emoji = null;
    target.tv_send = null;
    target.iv_add = null;
    target.rl_root_online = null;
    target.cl_voice = null;
    target.ll_notice = null;
    target.mtv_marquee_view = null;
    target.cl_banner = null;
    target.ll_item_1 = null;
    target.ll_item_2 = null;
    target.ll_item_3 = null;
    target.ll_item_4 = null;
    target.iv_item_image_1 = null;
    target.iv_item_image_2 = null;
    target.iv_item_image_3 = null;
    target.iv_item_image_4 = null;
    target.tv_item_title_1 = null;
    target.tv_item_title_2 = null;
    target.tv_item_title_3 = null;
    target.tv_item_title_4 = null;

    // The listeners are removed through the kept views because the activity fields holding the
    // same views were nulled above.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    emojiView.setOnClickListener(null);
    emojiView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    addView.setOnClickListener(null);
    addView = null;
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
