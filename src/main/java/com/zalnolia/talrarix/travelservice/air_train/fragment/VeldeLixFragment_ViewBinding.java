/*
 * Connects the fragment's annotated view fields to views found in an inflated layout and sends two
 * button clicks to its onClick. The constructor looks up each id in source, checks the view's type
 * and assigns the matching field. The clear-data and cancel-search views also get click listeners
 * that wrap target.onClick in instrumentation enter and exit calls. Those two views are kept in
 * fields so that unbind can detach their listeners after nulling every bound field.
 */
package com.zalnolia.talrarix.travelservice.air_train.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.citypicker.SideIndexBar;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;

public class VeldeLixFragment_ViewBinding implements Unbinder {
  private VeldeLixFragment target;

  /**
   * Held only so that unbind can remove the click listener set on this view.
   */
  private View viewClearData;

  private View viewCancelSearch;

  @UiThread
  public VeldeLixFragment_ViewBinding(final VeldeLixFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type; the description string names the field in that error.
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // This view backs both a field and a click handler, so it is looked up once, cast on its own
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_clear_data, "field 'iv_clear_data' and method 'onClick'");
    target.iv_clear_data = Utils.castView(view, R.id.iv_clear_data, "field 'iv_clear_data'", ImageView.class);
    viewClearData = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before it hands the click to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'tv_cancel_search' and method 'onClick'");
    target.tv_cancel_search = Utils.castView(view, R.id.tv_cancel_search, "field 'tv_cancel_search'", TextView.class);
    viewCancelSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_overlay = Utils.findRequiredViewAsType(source, R.id.tv_overlay, "field 'tv_overlay'", TextView.class);
    target.rl_search_view = Utils.findRequiredViewAsType(source, R.id.rl_search_view, "field 'rl_search_view'", RelativeLayout.class);
    target.recyclerview_nation = Utils.findRequiredViewAsType(source, R.id.recyclerview_nation, "field 'recyclerview_nation'", RecyclerView.class);
    target.recyclerview_search = Utils.findRequiredViewAsType(source, R.id.recyclerview_search, "field 'recyclerview_search'", RecyclerView.class);
    target.slideindexbar_ralsanex = Utils.findRequiredViewAsType(source, R.id.slideindexbar_ralsanex, "field 'slideindexbar_ralsanex'", SideIndexBar.class);
    target.rl_search_content = Utils.findRequiredViewAsType(source, R.id.rl_search_content, "field 'rl_search_content'", RelativeLayout.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VeldeLixFragment target = this.target;
    // Setting target to null first makes a second unbind throw instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.et_search = null;
    target.iv_clear_data = null;
    target.tv_cancel_search = null;
    target.tv_overlay = null;
    target.rl_search_view = null;
    target.recyclerview_nation = null;
    target.recyclerview_search = null;
    target.slideindexbar_ralsanex = null;
    target.rl_search_content = null;
    target.magic_indicator = null;
    target.view_pager = null;

    // Detaching the listeners drops their reference to the fragment, which the anonymous listener
    // classes hold.
    viewClearData.setOnClickListener(null);
    viewClearData = null;
    viewCancelSearch.setOnClickListener(null);
    viewCancelSearch = null;
  }
}
