/*
 * Binds a DialogYearImageFragment's views from an inflated layout and sends two clicks to its
 * onClick. The constructor stores the image view and the click-year text view into the fragment's
 * fields. It also attaches click listeners to that text view and to the close icon. Each listener
 * calls target.onClick between NBS instrumentation enter and exit calls. unbind undoes all of this
 * and may run only once.
 */
package com.zalnolia.talrarix.common.dialogfragment;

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

public class DialogYearImageFragment_ViewBinding implements Unbinder {
  private DialogYearImageFragment target;

  private View clickYearView;

  private View closeView;

  @UiThread
  public DialogYearImageFragment_ViewBinding(final DialogYearImageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing from the layout or has
    // another type, so a layout change surfaces here rather than as a later null.
    target.iv_show_image = Utils.findRequiredViewAsType(source, R.id.iv_show_image, "field 'iv_show_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_click_year, "field 'tv_click_year' and method 'onClick'");
    target.tv_click_year = Utils.castView(view, R.id.tv_click_year, "field 'tv_click_year'", TextView.class);
    // The view is kept in a field only so that unbind can detach its listener later; the fragment
    // field alone is cleared first.
    clickYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The close icon has no fragment field, so closeView is the only reference through which
    // unbind can reach it.
    view = Utils.findRequiredView(source, R.id.iv_image_close, "method 'onClick'");
    closeView = view;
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
    DialogYearImageFragment target = this.target;
    // The target is nulled before views are cleared, so a second unbind call fails fast instead of
    // touching already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_show_image = null;
    target.tv_click_year = null;

    clickYearView.setOnClickListener(null);
    clickYearView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
