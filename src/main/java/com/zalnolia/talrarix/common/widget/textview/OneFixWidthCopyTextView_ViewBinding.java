/*
 * Generated ButterKnife binder for OneFixWidthCopyTextView. It fills tv_title and tv_content, and
 * attaches a debounced click listener to tv_content only, passing the clicked view on to onClick.
 * unbind clears the fields and that listener.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class OneFixWidthCopyTextView_ViewBinding implements Unbinder {
  private OneFixWidthCopyTextView target;

  /**
   * The tv_content view, kept so unbind can remove its listener.
   */
  private View view;

  @UiThread
  public OneFixWidthCopyTextView_ViewBinding(final OneFixWidthCopyTextView target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Looked up once and then cast, because the same view serves both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tv_content' and method 'onClick'");
    target.tv_content = Utils.castView(view, R.id.tv_content, "field 'tv_content'", TextView.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        // p0 here is tv_content, which is the view the switch in onClick expects.
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OneFixWidthCopyTextView target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;

    view.setOnClickListener(null);
    view = null;
  }
}
