/*
 * Binds CheckCompleteFragment's tv_check_complete text view and sends clicks on btn_qry to its
 * onViewClick method, with NBS enter and exit calls around each click. The button is not assigned
 * to any field on the target; it is kept only in viewQry so that unbind can remove its listener.
 * unbind clears the text view field and the listener.
 */
package com.neu.airchina.memberservice.cardinfo.lifetiemcard.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class CheckCompleteFragment_ViewBinding<T extends CheckCompleteFragment> extends BaseButterknifeActivity_ViewBinding<T> {
  private View viewQry;

  @UiThread
  public CheckCompleteFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.tv_check_complete = Utils.findRequiredViewAsType(source, R.id.tv_check_complete, "field 'tv_check_complete'", TextView.class);
    View view;
    // The description string names only the method, because btn_qry has no matching field on the
    // target.
    view = Utils.findRequiredView(source, R.id.btn_qry, "method 'onViewClick'");
    viewQry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind, and tv_check_complete is cleared
    // through that copy.
    T target = this.target;
    super.unbind();

    target.tv_check_complete = null;

    viewQry.setOnClickListener(null);
    viewQry = null;
  }
}
