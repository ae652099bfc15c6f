/*
 * Binds a HomeActivity's bottom radio group, its four tab buttons, a flight-model text view and an
 * air-network text view from a source view into the activity's fields. The air-network view is
 * also given a debounced click listener that forwards to the activity's onClick inside
 * instrumentation enter and exit calls. unbind clears the target, nulls every bound field and
 * detaches that listener; a second call throws.
 */
package com.zalnolia.talrarix.unility.home.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Kept beside the field so unbind can detach the listener from the same view it was set on.
   */
  private View airNetworkView;

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.rg_button = Utils.findRequiredViewAsType(source, R.id.rg_button, "field 'rg_button'", RadioGroup.class);
    target.rb_home = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rb_home'", RadioButton.class);
    target.rb_travel = Utils.findRequiredViewAsType(source, R.id.rb_travel, "field 'rb_travel'", RadioButton.class);
    target.rb_find = Utils.findRequiredViewAsType(source, R.id.rb_find, "field 'rb_find'", RadioButton.class);
    target.rb_mine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rb_mine'", RadioButton.class);
    target.btn_flight_model = Utils.findRequiredViewAsType(source, R.id.btn_flight_model, "field 'btn_flight_model'", TextView.class);
    // This view is both a field and a click target, so it is found once without a type, then
    // castView checks it is a TextView before storing it.
    view = Utils.findRequiredView(source, R.id.tv_air_network, "field 'tv_air_network' and method 'onClick'");
    target.tv_air_network = Utils.castView(view, R.id.tv_air_network, "field 'tv_air_network'", TextView.class);
    airNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each click is reported to instrumentation before and after the activity's onClick runs.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Because target is nulled at once, a repeated unbind throws here rather than acting on
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_button = null;
    target.rb_home = null;
    target.rb_travel = null;
    target.rb_find = null;
    target.rb_mine = null;
    target.btn_flight_model = null;
    target.tv_air_network = null;

    // The listener is removed from the kept view reference, not from tv_air_network, which was
    // already nulled above.
    airNetworkView.setOnClickListener(null);
    airNetworkView = null;
  }
}
