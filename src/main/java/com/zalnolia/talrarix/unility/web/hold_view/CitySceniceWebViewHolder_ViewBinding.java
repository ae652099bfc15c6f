/*
 * Connects a CitySceniceWebViewHolder to its layout. It looks up five display views by id and
 * stores them in the holder's fields. It sends the fare and dismiss buttons to the holder's
 * onClick through ButterKnife's debouncing listener, wrapped in click instrumentation hooks. The
 * two button views are kept so unbind can detach their listeners. Unbind clears every reference
 * and may run only once.
 */
package com.zalnolia.talrarix.unility.web.hold_view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class CitySceniceWebViewHolder_ViewBinding implements Unbinder {
  private CitySceniceWebViewHolder target;

  /**
   * Kept only so unbind can remove the listener; the holder has no field for this view.
   */
  private View btnKillView;

  private View imgDismissView;

  @UiThread
  public CitySceniceWebViewHolder_ViewBinding(CitySceniceWebViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // lacking any of these ids fails at bind time rather than later.
    target.img_item = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'img_item'", ImageView.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_kill, "method 'onClick'");
    btnKillView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_dissmiss, "method 'onClick'");
    imgDismissView = view;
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
    CitySceniceWebViewHolder target = this.target;
    // target is nulled on the first unbind, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_item = null;
    target.tv_start = null;
    target.tv_end = null;
    target.tv_date = null;
    target.tv_price = null;

    // Detaching the listeners releases the anonymous classes, which hold the holder through
    // target.
    btnKillView.setOnClickListener(null);
    btnKillView = null;
    imgDismissView.setOnClickListener(null);
    imgDismissView = null;
  }
}
