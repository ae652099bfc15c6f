/*
 * Binds the activity's view fields by id and routes clicks on tv_right and btn_add_travel to
 * onViewClick. The constructor fails if a required view is missing or has the wrong type. Each
 * click goes through a debouncing listener wrapped in instrumentation enter and exit calls. unbind
 * clears the fields and detaches both listeners, and it can only run once.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.view.View;
import android.widget.ImageView;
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
import com.zalnolia.talrarix.common.widget.appbarlayout.AlphaAppBarLayout;
import com.zalnolia.talrarix.common.widget.imageview.AirImageView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class CheckInTravelActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound state: null after unbind, which makes a second unbind throw.
   */
  private CheckInTravelActivity target;

  /**
   * Kept only so unbind can detach this listener after the field on the activity is cleared.
   */
  private View tvRightClickView;

  private View btnAddTravelClickView;

  @UiThread
  public CheckInTravelActivity_ViewBinding(final CheckInTravelActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_view_checkin_travel = Utils.findRequiredViewAsType(source, R.id.recycler_view_checkin_travel, "field 'recycler_view_checkin_travel'", RecyclerView.class);
    target.iv_item_1 = Utils.findRequiredViewAsType(source, R.id.iv_item_1, "field 'iv_item_1'", AirImageView.class);
    target.tv_item_1_name = Utils.findRequiredViewAsType(source, R.id.tv_item_1_name, "field 'tv_item_1_name'", AirTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    // Looks the view up once and uses it as both the typed field and the click source.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_travel, "field 'btn_add_travel' and method 'onViewClick'");
    // Stored without a cast because the field is declared as a plain View.
    target.btn_add_travel = view;
    btnAddTravelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AlphaAppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInTravelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails at the check above.
    this.target = null;

    target.recycler_view_checkin_travel = null;
    target.iv_item_1 = null;
    target.tv_item_1_name = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
    target.tv_right = null;
    target.tv_toolbar_title = null;
    target.btn_add_travel = null;
    target.appBarLayout = null;

    // Removing the listeners drops the views' references to the activity held by the click
    // callbacks.
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    btnAddTravelClickView.setOnClickListener(null);
    btnAddTravelClickView = null;
  }
}
