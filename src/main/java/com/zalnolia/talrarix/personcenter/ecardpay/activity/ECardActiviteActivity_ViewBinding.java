/*
 * Binds the activation screen's views into ECardActiviteActivity's fields and sends taps on the
 * query button to the activity's onClick. unbind later clears those fields and removes the
 * listener. The constructor expects source to already contain the activity's inflated layout,
 * because every lookup is required. unbind may run only once on an instance.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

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
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;

public class ECardActiviteActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private ECardActiviteActivity target;

  /**
   * Held only so unbind can detach the click listener from the same view it was attached to.
   */
  private View viewBtnEcardQuery;

  @UiThread
  public ECardActiviteActivity_ViewBinding(final ECardActiviteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted string names the field in that error.
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_ecard_no = Utils.findRequiredViewAsType(source, R.id.et_ecard_no, "field 'et_ecard_no'", AirSimpleEditText.class);
    target.et_ecard_password = Utils.findRequiredViewAsType(source, R.id.et_ecard_password, "field 'et_ecard_password'", AirSimpleEditText.class);
    // Looked up once as a plain View so the same object serves both the typed button field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_ecard_query, "field 'btn_ecard_query' and method 'onClick'");
    target.btn_ecard_query = Utils.castView(view, R.id.btn_ecard_query, "field 'btn_ecard_query'", Button.class);
    viewBtnEcardQuery = view;
    // The debouncing listener filters rapid repeated taps, so onClick is not called several times
    // for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ECardActiviteActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.et_ecard_no = null;
    target.et_ecard_password = null;
    target.btn_ecard_query = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // the activity.
    viewBtnEcardQuery.setOnClickListener(null);
    viewBtnEcardQuery = null;

  }
}
