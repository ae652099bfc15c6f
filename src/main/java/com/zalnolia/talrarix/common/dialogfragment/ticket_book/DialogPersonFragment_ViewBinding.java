/*
 * Wires DialogPersonFragment to its layout. The constructor fills the RadioGroup, RadioButton and
 * tv_inf_title fields, then sends clicks on card_close, the view with numeric ID 2131368120 and
 * btn_confirm to the fragment's onClick. unbind reverses every assignment and removes the three
 * click listeners, and it throws if called a second time.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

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

public class DialogPersonFragment_ViewBinding implements Unbinder {
  private DialogPersonFragment target;

  private View closeView;

  private View cancelView;

  private View confirmView;

  @UiThread
  public DialogPersonFragment_ViewBinding(final DialogPersonFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the ID is missing or the view is not of the requested class, so all
    // twelve views must exist in the layout before the fragment can bind.
    target.rg_adt_number = Utils.findRequiredViewAsType(source, R.id.rg_adt_number, "field 'rg_adt_number'", RadioGroup.class);
    target.rg_child_number = Utils.findRequiredViewAsType(source, R.id.rg_child_number, "field 'rg_child_number'", RadioGroup.class);
    target.rg_inf_number = Utils.findRequiredViewAsType(source, R.id.rg_inf_number, "field 'rg_inf_number'", RadioGroup.class);
    target.rb_adt_zero = Utils.findRequiredViewAsType(source, R.id.rb_adt_zero, "field 'rb_adt_zero'", RadioButton.class);
    target.rb_adt_one = Utils.findRequiredViewAsType(source, R.id.rb_adt_one, "field 'rb_adt_one'", RadioButton.class);
    target.rb_adt_two = Utils.findRequiredViewAsType(source, R.id.rb_adt_two, "field 'rb_adt_two'", RadioButton.class);
    target.rb_child_one = Utils.findRequiredViewAsType(source, R.id.rb_child_one, "field 'rb_child_one'", RadioButton.class);
    target.rb_child_three = Utils.findRequiredViewAsType(source, R.id.rb_child_three, "field 'rb_child_three'", RadioButton.class);
    target.rb_child_four = Utils.findRequiredViewAsType(source, R.id.rb_child_four, "field 'rb_child_four'", RadioButton.class);
    target.rb_inf_zero = Utils.findRequiredViewAsType(source, R.id.rb_inf_zero, "field 'rb_inf_zero'", RadioButton.class);
    target.rb_inf_one = Utils.findRequiredViewAsType(source, R.id.rb_inf_one, "field 'rb_inf_one'", RadioButton.class);
    target.tv_inf_title = Utils.findRequiredViewAsType(source, R.id.tv_inf_title, "field 'tv_inf_title'", TextView.class);
    // Only these three views get click listeners. Radio changes reach the fragment through the
    // listener it registers itself in initViews.
    view = Utils.findRequiredView(source, R.id.card_close, "method 'onClick'");
    closeView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched
    // on the main thread, so a fast second tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Same numeric ID as in the fragment's @OnClick and switch, where it dismisses like
    // card_close.
    view = Utils.findRequiredView(source, 2131368120, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // btn_confirm reaches the callback branch of onClick. This listener wraps the call in an
    // NBSActionInstrumentation enter/exit pair, and onClick adds its own pair inside.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogPersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the check above.
    this.target = null;

    target.rg_adt_number = null;
    target.rg_child_number = null;
    target.rg_inf_number = null;
    target.rb_adt_zero = null;
    target.rb_adt_one = null;
    target.rb_adt_two = null;
    target.rb_child_one = null;
    target.rb_child_three = null;
    target.rb_child_four = null;
    target.rb_inf_zero = null;
    target.rb_inf_one = null;
    target.tv_inf_title = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at this binding's click handlers.
    closeView.setOnClickListener(null);
    closeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
