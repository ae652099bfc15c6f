/*
 * Fills the radio group and its two buttons of a UMSecondLayout from the source view by id, and
 * unbind sets the three fields back to null. Each lookup fails at once on an absent id or a wrong
 * type.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class UMSecondLayout_ViewBinding implements Unbinder {
  private UMSecondLayout target;

  @UiThread
  public UMSecondLayout_ViewBinding(UMSecondLayout target, View source) {
    this.target = target;

    target.rg_person_delay = Utils.findRequiredViewAsType(source, R.id.rg_person_delay, "field 'rg_person_delay'", RadioGroup.class);
    target.rb_start_receive = Utils.findRequiredViewAsType(source, R.id.rb_start_receive, "field 'rb_start_receive'", RadioButton.class);
    target.rb_end_accept = Utils.findRequiredViewAsType(source, R.id.rb_end_accept, "field 'rb_end_accept'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UMSecondLayout target = this.target;
    // Guards against clearing twice; the first call drops the target reference before nulling the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_person_delay = null;
    target.rb_start_receive = null;
    target.rb_end_accept = null;
  }
}
