/*
 * Connects DorreLioActivity's fields to views found in its layout. Clicks on three of those views
 * go through debouncing listeners, each wrapped in click instrumentation. The clicked views are
 * also kept here so that unbind can detach their listeners after the activity's fields are
 * cleared.
 */
package com.zalnolia.talrarix.find.dorrelio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

/**
 * Binds DorreLioActivity's fields. The empty view, the price button and the filter button all call
 * the activity's onClick(View).
 */
public class DorreLioActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. unbind checks it to detect a repeated call.
   */
  private DorreLioActivity target;

  private View emptyProductView;

  private View resultPriceView;

  private View changeFilterView;

  @UiThread
  public DorreLioActivity_ViewBinding(final DorreLioActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired calls throw if the id is absent from source or the view has
    // another type, so the layout must contain every one of these ids.
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // The view is looked up once as a plain View and then cast for the field, so the same object
    // receives both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_empty_product, "field 'tv_empty_product' and method 'onClick'");
    target.tv_empty_product = Utils.castView(view, R.id.tv_empty_product, "field 'tv_empty_product'", TextView.class);
    emptyProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rb_result_price, "field 'rb_result_price' and method 'onClick'");
    target.rb_result_price = Utils.castView(view, R.id.rb_result_price, "field 'rb_result_price'", RadioButton.class);
    resultPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    // tv_change_filter gets a click listener but has no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_change_filter, "method 'onClick'");
    changeFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DorreLioActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.tv_empty_product = null;
    target.recycler_view = null;
    target.rb_result_price = null;
    target.layout_bottom = null;

    // Listeners are removed through the stored view references, which stay valid after the
    // activity's fields are nulled.
    emptyProductView.setOnClickListener(null);
    emptyProductView = null;
    resultPriceView.setOnClickListener(null);
    resultPriceView = null;
    changeFilterView.setOnClickListener(null);
    changeFilterView = null;
  }
}
