/*
 * Wires the info dialog's views and clicks into a bound fragment. The constructor looks up each
 * required view in the inflated source and stores it in the fragment's fields. It gives the
 * confirm and cancel views debounced listeners that forward to the fragment's onClick between
 * instrumentation enter and exit calls. The two clickable views are also kept here so unbind can
 * detach their listeners after clearing the fragment's fields.
 */
package com.zalnolia.talrarix.common.dialogfragment.um;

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
import com.zalnolia.talrarix.common.widget.textview.OneUMDateTextView;

public class DialogUmInfoFragment_ViewBinding implements Unbinder {
  private DialogUmInfoFragment target;

  private View viewConfirm;

  private View viewCancle;

  @UiThread
  public DialogUmInfoFragment_ViewBinding(final DialogUmInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field name in its message when the id is missing or has
    // another type, so the layout must contain every one of these views.
    target.tv_info_title = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tv_info_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    viewConfirm = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'onClick'");
    target.tv_cancle = Utils.castView(view, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    viewCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_select_date = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tv_select_date'", OneUMDateTextView.class);
    target.rb_sex_women = Utils.findRequiredViewAsType(source, R.id.rb_sex_women, "field 'rb_sex_women'", RadioButton.class);
    target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
  }

  /**
   * May run only once: target is cleared first, so a second call throws instead of touching the
   * views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    DialogUmInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_info_title = null;
    target.tv_confirm = null;
    target.tv_cancle = null;
    target.tv_select_date = null;
    target.rb_sex_women = null;
    target.rg_sex = null;

    // Listeners are removed through the views stored here, because the fragment's own fields were
    // already set to null above.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancle.setOnClickListener(null);
    viewCancle = null;
  }
}
