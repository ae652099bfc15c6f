/*
 * Binds the title, toolbar, back icon and RecyclerView of CardPatchHistoryActivity into its public
 * fields and clears them again in unbind. Unlike the details binding it attaches no listeners,
 * since item clicks are set on the adapter.
 */
package com.zalnolia.talrarix.fhzy.member_card_patch.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class CardPatchHistoryActivity_ViewBinding implements Unbinder {
  private CardPatchHistoryActivity target;

  @UiThread
  public CardPatchHistoryActivity_ViewBinding(CardPatchHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the layout lacks the id or the view has another
    // type.
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.recycler_view_card_patch_his = Utils.findRequiredViewAsType(source, R.id.recycler_view_card_patch_his, "field 'recycler_view_card_patch_his'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardPatchHistoryActivity target = this.target;
    // unbind works only once: the first call nulls target, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
    target.recycler_view_card_patch_his = null;
  }
}
