/*
 * Wires JalroZaPriceDialog to the views under the given source view. The constructor fills the
 * seek bar and the two hint text views, then attaches one click listener each to the left arrow,
 * the right arrow and the submit button. All three call the dialog's onViewClick, which tells them
 * apart by view id. unbind clears the fields and detaches the three listeners. A missing id or a
 * view of the wrong type makes the constructor throw, and the quoted field or method name appears
 * in the message.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.seekbar.range.RangeSeekBar;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class JalroZaPriceDialog_ViewBinding implements Unbinder {
  private JalroZaPriceDialog target;

  /**
   * The arrows have no field in the dialog, so these references are the only handles unbind has
   * for removing their listeners.
   */
  private View arrowLeftView;

  private View arrowRightView;

  private View submitView;

  @UiThread
  public JalroZaPriceDialog_ViewBinding(final JalroZaPriceDialog target, View source) {
    this.target = target;

    View view;
    target.seek_bar_low_reminder = Utils.findRequiredViewAsType(source, R.id.seek_bar_low_reminder, "field 'seek_bar_low_reminder'", RangeSeekBar.class);
    target.tv_text_low_reminder_hint_gray = Utils.findRequiredViewAsType(source, R.id.tv_text_low_reminder_hint_gray, "field 'tv_text_low_reminder_hint_gray'", TextView.class);
    target.tv_text_low_reminder_hint = Utils.findRequiredViewAsType(source, R.id.tv_text_low_reminder_hint, "field 'tv_text_low_reminder_hint'", AirTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_arrow_left, "method 'onViewClick'");
    arrowLeftView = view;
    // A debounced listener in which the instrumentation enter and exit calls wrap the dialog's
    // handler. The same pattern repeats for the other two buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow_right, "method 'onViewClick'");
    arrowRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_dialog_conn_travel_submit, "method 'onViewClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JalroZaPriceDialog target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seek_bar_low_reminder = null;
    target.tv_text_low_reminder_hint_gray = null;
    target.tv_text_low_reminder_hint = null;

    arrowLeftView.setOnClickListener(null);
    arrowLeftView = null;
    arrowRightView.setOnClickListener(null);
    arrowRightView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
