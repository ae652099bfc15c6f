/*
 * Binds the date field's title, content and arrow views, and routes taps on the whole field to its
 * onClick. unbind clears the fields and detaches the listener, and it may be called only once.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.view;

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

public class TicketFlightDateEditText_ViewBinding implements Unbinder {
  private TicketFlightDateEditText target;

  private View viewSource;

  @UiThread
  public TicketFlightDateEditText_ViewBinding(final TicketFlightDateEditText target, View source) {
    this.target = target;

    View view;
    target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    // With no id on the field's @OnClick, the listener goes on the source view itself.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        // The field's onClick takes no view argument, so the tapped view is used only for
        // instrumentation.
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketFlightDateEditText target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_content = null;
    target.tv_title = null;
    target.iv_arrow = null;

    // Detaching the listener releases the anonymous listener's reference to the field.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
