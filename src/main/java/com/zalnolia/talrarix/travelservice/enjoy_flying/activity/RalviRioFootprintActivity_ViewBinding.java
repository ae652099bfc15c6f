/*
 * Binds the five views the footprint screen uses by looking up each required id in source and
 * casting it to the field's type. unbind nulls those fields and clears the target, so a second
 * unbind call throws.
 */
package com.zalnolia.talrarix.travelservice.enjoy_flying.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.TextLayout;
import com.zalnolia.talrarix.R;

public class RalviRioFootprintActivity_ViewBinding implements Unbinder {
  private RalviRioFootprintActivity target;

  @UiThread
  public RalviRioFootprintActivity_ViewBinding(RalviRioFootprintActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the field name in its message if the id is missing or has
    // another type.
    target.tlSelectYear = Utils.findRequiredViewAsType(source, R.id.tl_select_year, "field 'tlSelectYear'", TextLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvParticipate = Utils.findRequiredViewAsType(source, R.id.tv_participate, "field 'tvParticipate'", TextView.class);
    target.tvMyCers = Utils.findRequiredViewAsType(source, R.id.tv_my_cers, "field 'tvMyCers'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RalviRioFootprintActivity target = this.target;
    // Clearing target before nulling the fields turns any second call into the
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlSelectYear = null;
    target.recyclerView = null;
    target.nestedScrollView = null;
    target.tvParticipate = null;
    target.tvMyCers = null;
  }
}
