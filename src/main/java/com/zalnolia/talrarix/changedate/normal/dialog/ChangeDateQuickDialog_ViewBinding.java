/*
 * Binds the views of ChangeDateQuickDialog with ButterKnife and routes four clickable views to its
 * onClick. The constructor looks up each view in the inflated source, assigns the five fields on
 * the target and keeps the four click sources in its own fields so unbind can detach their
 * listeners. unbind may run only once: it nulls the target's fields and removes the click
 * listeners, and a second call throws.
 */
package com.zalnolia.talrarix.changedate.normal.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbedor.mobilepayment.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ChangeDateQuickDialog_ViewBinding implements Unbinder {
  private ChangeDateQuickDialog target;

  /**
   * This field is held only so unbind can clear the listener; the book button is both a field on
   * the target and a click source.
   */
  private View goBookView;

  private View dismissView;

  private View closeView;

  private View cancelView;

  @UiThread
  public ChangeDateQuickDialog_ViewBinding(final ChangeDateQuickDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, quoting the given description in its message, when the id is
    // absent from the layout or the view has the wrong type.
    target.tv_title = Utils.findRequiredViewAsType(source, 2131367559, "field 'tv_title'", TextView.class);
    target.cb_agree_instruction = Utils.findRequiredViewAsType(source, 2131362304, "field 'cb_agree_instruction'", CheckBox.class);
    // The book button is looked up once as a plain View and then cast for the field, so the same
    // instance also gets the click listener.
    view = Utils.findRequiredView(source, 2131362146, "field 'btn_go_book' and method 'onClick'");
    target.btn_go_book = Utils.castView(view, 2131362146, "field 'btn_go_book'", Button.class);
    goBookView = view;
    // DebouncingOnClickListener shares one flag across all such listeners and drops further clicks
    // until a re-enable posted after this click has run. The target's onClick opens its own NBS
    // enter/exit pair, so each click runs nested inside this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.progress_loading = Utils.findRequiredViewAsType(source, 2131364243, "field 'progress_loading'", ProgressBar.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    // The dismiss, close and cancel views have no field on the target; they are only click
    // sources, and all three reach the cancel branch of onClick.
    view = Utils.findRequiredView(source, 2131363314, "method 'onClick'");
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, 2131368120, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, 2131362145, "method 'onClick'");
    cancelView = view;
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
    ChangeDateQuickDialog target = this.target;
    // A second unbind finds target already null and throws rather than clearing the bindings
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.cb_agree_instruction = null;
    target.btn_go_book = null;
    target.progress_loading = null;
    target.web_view = null;

    // Removing each listener drops the anonymous classes' reference to the dialog held by these
    // views.
    goBookView.setOnClickListener(null);
    goBookView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
