/*
 * Connects ChildToParentActivity to its layout. The constructor finds each bound view by id and
 * stores it in the activity's fields, then attaches debounced click listeners to the submit button
 * and the right toolbar text that forward to the activity's onClick. unbind reverses this by
 * nulling the activity's fields and detaching both listeners, and it can succeed only once per
 * instance.
 */
package com.zalnolia.talrarix.fhzy.account_manager.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.AirNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPasswordEditText;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class ChildToParentActivity_ViewBinding implements Unbinder {
  private ChildToParentActivity target;

  /**
   * Kept only so unbind can detach the click listeners; the matching activity fields are nulled
   * separately.
   */
  private View tvRightView;

  private View btnSubmitView;

  /**
   * A view missing from source, or of the wrong type, makes the required lookup throw instead of
   * leaving a null field.
   */
  @UiThread
  public ChildToParentActivity_ViewBinding(final ChildToParentActivity target, View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up as a plain View first so the same reference can both be cast into the field and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // Debouncing drops a repeat click arriving in quick succession. The accepted click is wrapped
    // in instrumentation and passed to target.onClick with the clicked view, whose id selects the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {

        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_child_cardno = Utils.findRequiredViewAsType(source, R.id.tv_child_cardno, "field 'tv_child_cardno'", AirHtmlTextView.class);
    target.tv_parent_cardno = Utils.findRequiredViewAsType(source, R.id.tv_parent_cardno, "field 'tv_parent_cardno'", AirHtmlTextView.class);
    target.et_vipcard = Utils.findRequiredViewAsType(source, R.id.et_vipcard, "field 'et_vipcard'", AirNumberEditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", AirPasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {

        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  /**
   * A second call finds target already null and throws IllegalStateException, so the binder must
   * be unbound exactly once.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChildToParentActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.iv_toolbar_back = null;
    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.tv_right = null;
    target.tv_child_cardno = null;
    target.tv_parent_cardno = null;
    target.et_vipcard = null;
    target.et_password = null;
    target.btn_submit = null;
    target.ll_content = null;

    // Detaching matters because the anonymous listeners capture target, so they would otherwise
    // keep the activity reachable from its views.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
