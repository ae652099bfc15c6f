/*
 * Binds MapLocationActivity's view fields and click handlers from an inflated layout, and undoes
 * that binding in unbind. The constructor looks up each required view by id, casts it and stores
 * it on the target. The submit button and the search field also get debouncing listeners that call
 * target.onViewClick between instrumentation enter and exit calls.
 */
package com.zalnolia.talrarix.unility.map_location.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.SearchEditText;

public class MapLocationActivity_ViewBinding implements Unbinder {
  private MapLocationActivity target;

  /**
   * Kept only so that unbind can detach this view's listener.
   */
  private View btn_submitView;

  private View et_searchView;

  /**
   * Every lookup is required: a missing id or a wrong view type fails here rather than leaving a
   * null field.
   */
  @UiThread
  public MapLocationActivity_ViewBinding(final MapLocationActivity target, View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.tv_show_address = Utils.findRequiredViewAsType(source, R.id.tv_show_address, "field 'tv_show_address'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btn_submitView = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap on submit does
    // not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onViewClick'");
    target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", SearchEditText.class);
    et_searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapLocationActivity target = this.target;
    // target also serves as the bound flag, so calling unbind a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.tv_show_address = null;
    target.mMapView = null;
    target.btn_submit = null;
    target.et_search = null;
    target.ll_bottom = null;

    // Removing the listeners stops the views from holding references back to the activity.
    btn_submitView.setOnClickListener(null);
    btn_submitView = null;
    et_searchView.setOnClickListener(null);
    et_searchView = null;
  }
}
