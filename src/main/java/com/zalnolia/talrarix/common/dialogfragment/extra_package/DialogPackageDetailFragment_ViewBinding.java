/*
 * Connects DialogPackageDetailFragment to its inflated layout. The constructor looks up every
 * annotated view in source, stores it in the fragment's fields, and attaches click handlers to the
 * four clickable views, each forwarding to the fragment's onClick. The clickable views are also
 * kept in this object so unbind can detach their listeners. unbind is meant to run once after the
 * constructor; it clears the fragment fields and listeners, and a second call throws.
 */
package com.zalnolia.talrarix.common.dialogfragment.extra_package;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class DialogPackageDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private DialogPackageDetailFragment target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners; the fragment has
   * no fields for the two close icons.
   */
  private View handleView;

  private View closeView;

  private View secondCloseView;

  private View seeDetailView;

  @UiThread
  public DialogPackageDetailFragment_ViewBinding(final DialogPackageDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing from source or the view has the wrong
    // type; the description string goes into that error message.
    target.tv_garretra_fee = Utils.findRequiredViewAsType(source, R.id.tv_garretra_fee, "field 'tv_garretra_fee'", AirHtmlTextView.class);
    target.tv_garretra_coupon = Utils.findRequiredViewAsType(source, R.id.tv_garretra_coupon, "field 'tv_garretra_coupon'", AirHtmlTextView.class);
    target.tv_pay_info = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'tv_pay_info'", TextView.class);
    // The see-detail view is both a field and a click source, so it is found once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_see_detail, "field 'tv_see_detail' and method 'onClick'");
    target.tv_see_detail = Utils.castView(view, R.id.tv_see_detail, "field 'tv_see_detail'", TextView.class);
    seeDetailView = view;
    // The debouncing listener filters rapid repeat taps before calling doClick, which wraps the
    // forward to onClick in the instrumentation enter and exit calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_handle, "field 'tv_handle' and method 'onClick'");
    target.tv_handle = Utils.castView(view, R.id.tv_handle, "field 'tv_handle'", TextView.class);
    handleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_mileage_less = Utils.findRequiredViewAsType(source, R.id.tv_mileage_less, "field 'tv_mileage_less'", TextView.class);
    // The close icons have no fragment field; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.iv_package_detail_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_package_detail_close2, "method 'onClick'");
    secondCloseView = view;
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
    DialogPackageDetailFragment target = this.target;
    // Copying target to a local before clearing it lets the rest of the method null the fragment's
    // fields, while any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_garretra_fee = null;
    target.tv_garretra_coupon = null;
    target.tv_pay_info = null;
    target.tv_see_detail = null;
    target.tv_handle = null;
    target.tv_mileage_less = null;

    // Removing the listeners releases the anonymous handlers, which hold a reference to the
    // fragment.
    seeDetailView.setOnClickListener(null);
    seeDetailView = null;
    handleView.setOnClickListener(null);
    handleView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    secondCloseView.setOnClickListener(null);
    secondCloseView = null;
  }
}
