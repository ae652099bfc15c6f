/*
 * Binds VeldeLixDateEditText's title, content and arrow views and makes a click on the source view
 * call the target's onClick. The click goes through a debouncing listener wrapped in
 * instrumentation enter and exit calls. The source view is kept so unbind can detach that listener
 * after nulling the three fields. Each lookup fails if a view is missing or has the wrong type,
 * and unbind throws on a second call.
 */
package com.zalnolia.talrarix.ticketbook.view;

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

public class VeldeLixDateEditText_ViewBinding implements Unbinder {
  private VeldeLixDateEditText target;

  private View sourceView;

  @UiThread
  public VeldeLixDateEditText_ViewBinding(final VeldeLixDateEditText target, View source) {
    this.target = target;

    View view;
    target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    // The listener goes on the root source view, matching @OnClick with no id, so a click on the
    // title, the text or the arrow all open the calendar.
    view = source;
    sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The instrumentation exit call is skipped if onClick throws, since there is no finally
        // block.
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before its fields so a repeated unbind fails with
    // IllegalStateException instead of nulling twice.
    VeldeLixDateEditText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_content = null;
    target.tv_title = null;
    target.iv_arrow = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
