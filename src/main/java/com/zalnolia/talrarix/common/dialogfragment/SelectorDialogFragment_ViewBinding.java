/*
 * Connects a SelectorDialogFragment to its layout root. The constructor looks up the title, list,
 * index bar, floating title container and text, and overlay text by id, and stores each on the
 * fragment. It also sends clicks from the full-size background view and the close icon to the
 * fragment's onClick. unbind clears those six fields and both listeners. It may run only once; a
 * second call throws.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.SideIndexBar;

public class SelectorDialogFragment_ViewBinding implements Unbinder {
  /**
   * Raw type, so the binding does not depend on the fragment's item type; null after unbind.
   */
  private SelectorDialogFragment target;

  /**
   * Both click views are kept so that unbind can detach their listeners.
   */
  private View viewMatchParent;

  private View viewClose;

  @UiThread
  public SelectorDialogFragment_ViewBinding(final SelectorDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, quoting its description, if the id is missing or the view has
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_selector, "field 'recyclerView'", RecyclerView.class);
    target.sideIndexBar = Utils.findRequiredViewAsType(source, R.id.sideIndexBar, "field 'sideIndexBar'", SideIndexBar.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.titleParent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleParent'", LinearLayout.class);
    target.tv_overlay = Utils.findRequiredViewAsType(source, R.id.tv_overlay, "field 'tv_overlay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_match_parent, "method 'onClick'");
    viewMatchParent = view;
    // Instrumentation enter and exit bracket the call into onClick. The debouncing listener drops
    // repeat clicks that arrive close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The close icon is bound only for its click and gets no field, so onClick separates the two
    // views by id.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectorDialogFragment target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.sideIndexBar = null;
    target.titleContent = null;
    target.titleParent = null;
    target.tv_overlay = null;

    // Clearing the listeners releases the anonymous classes that capture the fragment.
    viewMatchParent.setOnClickListener(null);
    viewMatchParent = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
