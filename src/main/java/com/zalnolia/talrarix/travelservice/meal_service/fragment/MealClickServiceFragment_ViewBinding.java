/*
 * Butter Knife binding for MealClickServiceFragment: the constructor looks up each bound view in
 * the given root and assigns it to the fragment, and unbind sets those fields back to null.
 */
package com.zalnolia.talrarix.travelservice.meal_service.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.status.EmptyView;

public class MealClickServiceFragment_ViewBinding implements Unbinder {
  private MealClickServiceFragment target;

  @UiThread
  public MealClickServiceFragment_ViewBinding(MealClickServiceFragment target, View source) {
    this.target = target;

    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.menuView = Utils.findRequiredViewAsType(source, R.id.rec_meal_type, "field 'menuView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_content, "field 'recyclerView'", RecyclerView.class);
    target.titleParent = Utils.findRequiredView(source, R.id.title_parent, "field 'titleParent'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", EmptyView.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MealClickServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotice = null;
    target.menuView = null;
    target.recyclerView = null;
    target.titleParent = null;
    target.titleContent = null;
    target.llEmpty = null;
    target.clContent = null;
  }
}
