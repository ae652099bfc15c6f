/*
 * Butter Knife binding for MealALLServiceFragment: the constructor finds each bound view under the
 * given root and stores it in the fragment's matching field, and unbind clears those fields again.
 */
package com.zalnolia.talrarix.travelservice.meal_service.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.status.EmptyView;

public class MealALLServiceFragment_ViewBinding implements Unbinder {
  private MealALLServiceFragment target;

  @UiThread
  public MealALLServiceFragment_ViewBinding(MealALLServiceFragment target, View source) {
    this.target = target;

    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", EmptyView.class);
    target.nsContent = Utils.findRequiredViewAsType(source, R.id.ns_content, "field 'nsContent'", NestedScrollView.class);
    target.recClick = Utils.findRequiredViewAsType(source, R.id.rec_click, "field 'recClick'", RecyclerView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.recSpecial = Utils.findRequiredViewAsType(source, R.id.rec_special, "field 'recSpecial'", RecyclerView.class);
    target.titleParent = Utils.findRequiredView(source, R.id.title_parent, "field 'titleParent'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MealALLServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmpty = null;
    target.nsContent = null;
    target.recClick = null;
    target.tvNotice = null;
    target.recSpecial = null;
    target.titleParent = null;
    target.titleContent = null;
  }
}
