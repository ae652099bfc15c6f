/*
 * Butter Knife binding for the address edit screen. The constructor finds each view the activity
 * marks with @BindView and assigns it to the matching field, and it attaches debounced click
 * listeners to save and delete that forward to the activity's onClick. unbind undoes all of this
 * once.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.AirAmericaStateEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirMultilineEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirNumberEditText;

public class TicketUSEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private TicketUSEditActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these two views.
   */
  private View btnAddressSaveView;
  private View tvAddressDeleteView;

  @UiThread
  public TicketUSEditActivity_ViewBinding(final TicketUSEditActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or the view has a different type. The quoted
    // field name is used in that error.
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_mail_state = Utils.findRequiredViewAsType(source, R.id.et_mail_state, "field 'et_mail_state'", AirAmericaStateEditText.class);
    target.et_mail_city = Utils.findRequiredViewAsType(source, R.id.et_mail_city, "field 'et_mail_city'", AirEnglishNumberEditText.class);
    target.et_mail_address = Utils.findRequiredViewAsType(source, R.id.et_mail_address, "field 'et_mail_address'", AirMultilineEditText.class);
    target.et_mail_postal = Utils.findRequiredViewAsType(source, R.id.et_mail_postal, "field 'et_mail_postal'", AirNumberEditText.class);
    // Found and cast in two steps, because the raw view is also needed to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_address_save, "field 'btn_address_save' and method 'onClick'");
    target.btn_address_save = Utils.castView(view, R.id.btn_address_save, "field 'btn_address_save'", Button.class);
    btnAddressSaveView = view;
    // The debouncing listener ignores clicks that follow too closely, so a double tap does not
    // save or delete twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The activity's onClick calls the same enter and exit hooks, so each click is traced
        // twice, once here and once there.
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_delete, "field 'tv_address_delete' and method 'onClick'");
    target.tv_address_delete = Utils.castView(view, R.id.tv_address_delete, "field 'tv_address_delete'", TextView.class);
    tvAddressDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketUSEditActivity target = this.target;
    // A second call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.et_mail_state = null;
    target.et_mail_city = null;
    target.et_mail_address = null;
    target.et_mail_postal = null;
    target.btn_address_save = null;
    target.tv_address_delete = null;

    // The listeners are cleared so the views no longer reference the anonymous listeners, which
    // hold the activity.
    btnAddressSaveView.setOnClickListener(null);
    btnAddressSaveView = null;
    tvAddressDeleteView.setOnClickListener(null);
    tvAddressDeleteView = null;
  }
}
