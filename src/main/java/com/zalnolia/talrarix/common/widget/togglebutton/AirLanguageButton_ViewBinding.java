/*
 * Connects AirLanguageButton's title, divider, both radio buttons and the radio group to views
 * found by id, and nulls those five fields on unbind.
 */
package com.zalnolia.talrarix.common.widget.togglebutton;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class AirLanguageButton_ViewBinding implements Unbinder {
  private AirLanguageButton target;

  @UiThread
  public AirLanguageButton_ViewBinding(AirLanguageButton target, View source) {
    this.target = target;

    // Typed lookups throw when the id is missing or the view has another class. view_line accepts
    // any View but must still exist.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.rb_cn = Utils.findRequiredViewAsType(source, R.id.rb_cn, "field 'rb_cn'", RadioButton.class);
    target.rb_language = Utils.findRequiredViewAsType(source, R.id.rb_language, "field 'rb_language'", RadioGroup.class);
    target.rb_en = Utils.findRequiredViewAsType(source, R.id.rb_en, "field 'rb_en'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirLanguageButton target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of touching the
    // widget again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.view_line = null;
    target.rb_cn = null;
    target.rb_language = null;
    target.rb_en = null;
  }
}
