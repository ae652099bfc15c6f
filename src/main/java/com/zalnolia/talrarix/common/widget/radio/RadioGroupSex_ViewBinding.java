/*
 * ButterKnife binding for RadioGroupSex. The constructor looks up each annotated child by id
 * inside the given view and assigns it to the target's field. unbind later clears those fields and
 * drops the target. The fields can be used only after binding, and unbind works once.
 */
package com.zalnolia.talrarix.common.widget.radio;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class RadioGroupSex_ViewBinding implements Unbinder {
  private RadioGroupSex target;

  @UiThread
  public RadioGroupSex_ViewBinding(RadioGroupSex target, View view) {
    this.target = target;

    // The lookup fails if the id is missing or the view has a different type. The quoted text
    // names the field in that error.
    target.tv_sex_title = Utils.findRequiredViewAsType(view, R.id.tv_sex_title, "field 'tv_sex_title'", TextView.class);
    target.rb_sex_women = Utils.findRequiredViewAsType(view, R.id.rb_sex_women, "field 'rb_sex_women'", RadioButton.class);
    target.rb_sex_man = Utils.findRequiredViewAsType(view, R.id.rb_sex_man, "field 'rb_sex_man'", RadioButton.class);
    target.sexGroup = Utils.findRequiredViewAsType(view, R.id.sexGroup, "field 'sexGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioGroupSex target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sex_title = null;
    target.rb_sex_women = null;
    target.rb_sex_man = null;
    target.sexGroup = null;
  }
}
