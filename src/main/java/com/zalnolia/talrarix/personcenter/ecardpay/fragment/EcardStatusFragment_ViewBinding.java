/*
 * Stores EcardStatusFragment's required RecyclerView in its field at bind time, and clears the
 * field on unbind. A second unbind throws, because target is already null by then.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class EcardStatusFragment_ViewBinding implements Unbinder {
  private EcardStatusFragment target;

  @UiThread
  public EcardStatusFragment_ViewBinding(EcardStatusFragment target, View source) {
    this.target = target;

    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EcardStatusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view = null;
  }
}
