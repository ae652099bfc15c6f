/*
 * ButterKnife binding for AirValidCodeEditText. The constructor finds the four annotated views in
 * source, stores them in the target's fields and routes clicks on the code button to
 * target.onClick; unbind undoes all of it.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

public class AirValidCodeEditText_ViewBinding implements Unbinder {
  private AirValidCodeEditText target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View tvValidCodeView;

  @UiThread
  public AirValidCodeEditText_ViewBinding(AirValidCodeEditText target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so the layout and the field types must match.
    target.line_edit_text_bottom = Utils.findRequiredViewAsType(source, R.id.line_edit_text_bottom, "field 'line_edit_text_bottom'", EditLineView.class);
    target.ed_edit_text_content = Utils.findRequiredViewAsType(source, R.id.ed_edit_text_content, "field 'ed_edit_text_content'", EditTextField.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_valid_code, "field 'tv_valid_code' and method 'onClick'");
    target.tv_valid_code = Utils.castView(view, R.id.tv_valid_code, "field 'tv_valid_code'", TextView.class);
    tvValidCodeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its re-enable
    // post, so a quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.pb_image = Utils.findRequiredViewAsType(source, R.id.pb_image, "field 'pb_image'", ProgressBar.class);
  }

  /**
   * Setting this.target to null first makes a second call throw IllegalStateException. The view
   * fields and the click listener are cleared so the views can be released.
   */
  @Override
  @CallSuper
  public void unbind() {
    AirValidCodeEditText target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.line_edit_text_bottom = null;
    target.ed_edit_text_content = null;
    target.tv_title = null;
    target.tv_valid_code = null;
    target.pb_image = null;

    tvValidCodeView.setOnClickListener(null);
    tvValidCodeView = null;
  }
}
