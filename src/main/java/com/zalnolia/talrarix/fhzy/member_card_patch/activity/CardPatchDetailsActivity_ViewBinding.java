/*
 * Binds the views of CardPatchDetailsActivity. The constructor looks up each id in the source
 * view, checks its type, writes it into the activity's public field and attaches the click handler
 * for tv_right. unbind reverses this by clearing every field and the listener. It may run only
 * once per binding, because it nulls target and throws if called again.
 */
package com.zalnolia.talrarix.fhzy.member_card_patch.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.common.widget.textview.FontTextView;

public class CardPatchDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private CardPatchDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view after the activity's field has
   * been cleared.
   */
  private View tvRightView;

  @UiThread
  public CardPatchDetailsActivity_ViewBinding(final CardPatchDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Butterknife's findRequiredViewAsType throws IllegalStateException when the id is missing
    // from source or the view has another class, so the layout must hold every id listed here. The
    // quoted text names the field in that message.
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    // tv_right is looked up once as a plain View because it serves both the field and the
    // onViewClick method; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // Butterknife's DebouncingOnClickListener ignores further clicks until it re-enables itself on
    // the next main-thread message, so a fast double tap opens the history screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The NBS enter and exit calls bracket onViewClick so the click is recorded around the
        // handler.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_card_patch_level = Utils.findRequiredViewAsType(source, R.id.tv_card_patch_level, "field 'tv_card_patch_level'", TextView.class);
    target.iv_card_patch_type = Utils.findRequiredViewAsType(source, R.id.iv_card_patch_type, "field 'iv_card_patch_type'", ImageView.class);
    target.tv_font_card_patch_3 = Utils.findRequiredViewAsType(source, R.id.tv_font_card_patch_3, "field 'tv_font_card_patch_3'", FontTextView.class);
    target.tv_font_card_patch_2 = Utils.findRequiredViewAsType(source, R.id.tv_font_card_patch_2, "field 'tv_font_card_patch_2'", FontTextView.class);
    target.tv_font_card_patch_1 = Utils.findRequiredViewAsType(source, R.id.tv_font_card_patch_1, "field 'tv_font_card_patch_1'", FontTextView.class);
    target.tv_wuliu_gongsi = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_gongsi, "field 'tv_wuliu_gongsi'", TextView.class);
    target.tv_wuliu_danhao = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_danhao, "field 'tv_wuliu_danhao'", TextView.class);
    // The two containers are bound as plain View because only their visibility is changed.
    target.cl_card_patch_wuliu = Utils.findRequiredView(source, R.id.cl_card_patch_wuliu, "field 'cl_card_patch_wuliu'");
    target.cl_card_patch_addr = Utils.findRequiredView(source, R.id.cl_card_patch_addr, "field 'cl_card_patch_addr'");
    target.tv_shoujianren = Utils.findRequiredViewAsType(source, R.id.tv_shoujianren, "field 'tv_shoujianren'", TextView.class);
    target.tv_card_patch_phone = Utils.findRequiredViewAsType(source, R.id.tv_card_patch_phone, "field 'tv_card_patch_phone'", TextView.class);
    target.tv_card_patch_addr = Utils.findRequiredViewAsType(source, R.id.tv_card_patch_addr, "field 'tv_card_patch_addr'", TextView.class);
    target.tv_wuliu_xinxi = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_xinxi, "field 'tv_wuliu_xinxi'", AirTextView.class);
    target.view_shadow_1 = Utils.findRequiredView(source, R.id.view_shadow_1, "field 'view_shadow_1'");
    target.view_shadow_2 = Utils.findRequiredView(source, R.id.view_shadow_2, "field 'view_shadow_2'");
    target.tv_card_patch_desc_1 = Utils.findRequiredViewAsType(source, R.id.tv_card_patch_desc_1, "field 'tv_card_patch_desc_1'", TextView.class);
    target.tv_card_patch_desc_2 = Utils.findRequiredViewAsType(source, R.id.tv_card_patch_desc_2, "field 'tv_card_patch_desc_2'", TextView.class);
    target.tv_card_patch_desc_3 = Utils.findRequiredViewAsType(source, R.id.tv_card_patch_desc_3, "field 'tv_card_patch_desc_3'", TextView.class);
    target.pb_state = Utils.findRequiredViewAsType(source, R.id.pb_state, "field 'pb_state'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardPatchDetailsActivity target = this.target;
    // A second unbind call lands here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
    target.tv_right = null;
    target.tv_card_patch_level = null;
    target.iv_card_patch_type = null;
    target.tv_font_card_patch_3 = null;
    target.tv_font_card_patch_2 = null;
    target.tv_font_card_patch_1 = null;
    target.tv_wuliu_gongsi = null;
    target.tv_wuliu_danhao = null;
    target.cl_card_patch_wuliu = null;
    target.cl_card_patch_addr = null;
    target.tv_shoujianren = null;
    target.tv_card_patch_phone = null;
    target.tv_card_patch_addr = null;
    target.tv_wuliu_xinxi = null;
    target.view_shadow_1 = null;
    target.view_shadow_2 = null;
    target.tv_card_patch_desc_1 = null;
    target.tv_card_patch_desc_2 = null;
    target.tv_card_patch_desc_3 = null;
    target.pb_state = null;

    // Removing the listener drops the anonymous handler's reference to the activity through
    // target.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
