/*
 * Binds AirBirthdayEditText's content field, title and arrow views, and routes clicks on the whole
 * widget to its onClick. Every lookup is required and type-checked. The click listener on the root
 * is debounced and wrapped in instrumentation enter and exit calls. unbind clears the three fields
 * and the listener, and it works only once.
 */
package com.zalnolia.talrarix.common.widget.edittext;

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

public class AirBirthdayEditText_ViewBinding implements Unbinder {
  private AirBirthdayEditText target;

  private View view;

  @UiThread
  public AirBirthdayEditText_ViewBinding(final AirBirthdayEditText target, View source) {
    this.target = target;

    // The layout must hold an EditTextField under this id, or binding throws with the quoted field
    // name.
    target.ed_edit_text_content = Utils.findRequiredViewAsType(source, R.id.ed_edit_text_info_content, "field 'ed_edit_text_content'", EditTextField.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    // The root itself takes the click, matching the id-less @OnClick in the widget; it is kept so
    // that unbind can detach the listener.
    view = source;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AirBirthdayEditText target = this.target;
    // Guards against a second unbind, since target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_edit_text_content = null;
    target.tv_title = null;
    target.iv_arrow = null;

    // Detaching the listener releases its captured target.
    view.setOnClickListener(null);
    view = null;
  }
}
