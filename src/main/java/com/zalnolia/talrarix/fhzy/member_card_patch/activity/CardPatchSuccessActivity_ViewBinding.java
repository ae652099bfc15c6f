/*
 * Binds CardPatchSuccessActivity's six view fields by id and routes a click on the details text to
 * target.onViewClick(), which takes no view argument. Only the details view is kept, so unbind can
 * remove its listener after nulling the fields; a second unbind throws.
 */
package com.zalnolia.talrarix.fhzy.member_card_patch.activity;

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

public class CardPatchSuccessActivity_ViewBinding implements Unbinder {
  private CardPatchSuccessActivity target;

  private View detailsView;

  @UiThread
  public CardPatchSuccessActivity_ViewBinding(final CardPatchSuccessActivity target, View source
  ) {
    this.target = target;

    View view;
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_toolbar_back'", ImageView.class);
    target.tv_card_patch_content = Utils.findRequiredViewAsType(source, R.id.tv_card_patch_content, "field 'tv_card_patch_content'", TextView.class);
    target.tv_card_patch_success_hint = Utils.findRequiredViewAsType(source, R.id.tv_card_patch_success_hint, "field 'tv_card_patch_success_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_card_patch_details, "field 'tv_card_patch_details' and method 'onViewClick'");
    target.tv_card_patch_details = Utils.castView(view, R.id.tv_card_patch_details, "field 'tv_card_patch_details'", TextView.class);
    detailsView = view;
    // A debounced click, with NBS enter and exit calls around the forwarded call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick();
				NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first is what makes a repeat call fail with IllegalStateException.
    CardPatchSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
    target.tv_card_patch_content = null;
    target.tv_card_patch_success_hint = null;
    target.tv_card_patch_details = null;

    detailsView.setOnClickListener(null);
    detailsView = null;
  }
}
