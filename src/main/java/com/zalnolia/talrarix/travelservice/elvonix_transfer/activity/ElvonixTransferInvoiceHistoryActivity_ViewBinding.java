/*
 * Binds the recycler view and the two floating-title views of the invoice history layout into
 * ElvonixTransferInvoiceHistoryActivity, and nulls them on unbind; a second unbind throws
 * IllegalStateException.
 */
package com.zalnolia.talrarix.travelservice.elvonix_transfer.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class ElvonixTransferInvoiceHistoryActivity_ViewBinding implements Unbinder {
  private ElvonixTransferInvoiceHistoryActivity target;

  @UiThread
  public ElvonixTransferInvoiceHistoryActivity_ViewBinding(
      ElvonixTransferInvoiceHistoryActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    // Looked up without a class cast because the titleParent field is a plain View; it still fails
    // with an exception if the id is missing.
    target.titleParent = Utils.findRequiredView(source, R.id.titleParent, "field 'titleParent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ElvonixTransferInvoiceHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleContent = null;
    target.titleParent = null;
  }
}
