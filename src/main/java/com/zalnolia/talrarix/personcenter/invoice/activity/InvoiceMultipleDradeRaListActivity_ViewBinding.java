/*
 * Looks up the RecyclerView and the two title bar views of InvoiceMultipleDradeRaListActivity by
 * id inside the given root view, and assigns them to the activity's fields. unbind sets those
 * fields back to null. Each lookup is required, so the constructor fails on a layout that lacks
 * any of the three ids or holds a view of another type.
 */
package com.zalnolia.talrarix.personcenter.invoice.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class InvoiceMultipleDradeRaListActivity_ViewBinding implements Unbinder {
  private InvoiceMultipleDradeRaListActivity target;

  @UiThread
  public InvoiceMultipleDradeRaListActivity_ViewBinding(
      InvoiceMultipleDradeRaListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.titleParent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceMultipleDradeRaListActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call throws rather than clearing fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleContent = null;
    target.titleParent = null;
  }
}
