/*
 * Connects CheckInForeignActivity's fields to the views of its layout and routes clicks on eleven
 * of them to the activity's onViewClick. Each clickable view is looked up untyped, cast into its
 * field, kept in a field here and given a debouncing listener that wraps the call in NBS click
 * enter and exit calls. unbind nulls every bound field in the activity, then detaches the
 * listeners through the kept views, and may run only once.
 */
package com.zalnolia.talrarix.checkin.activity;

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
import com.zalnolia.talrarix.common.widget.edittext.AirSelectEditText;
import com.zalnolia.talrarix.common.widget.textview.AirCredentialTextView;

public class CheckInForeignActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CheckInForeignActivity target;

  /**
   * Views that got click listeners, kept only so unbind can remove those listeners; views without
   * listeners need no such field.
   */
  private View sexView;
  private View birthdayView;
  private View nativeView;
  private View cardNativeView;
  private View cardDateView;
  private View residenceView;
  private View crossPassengerView;
  private View passportHolderView;
  private View stateView;
  private View toolbarRightView;
  private View submitView;

  @UiThread
  public CheckInForeignActivity_ViewBinding(CheckInForeignActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between lookup and listener setup.
    View view;
    // Typed lookup for views without click handling; it throws if the id is missing or the view
    // has another type, so the layout must contain every id used here.
    target.iv_checkin_foreign_header = Utils.findRequiredViewAsType(source, R.id.iv_checkin_foreign_header, "field 'iv_checkin_foreign_header'", ImageView.class);
    target.tv_checkin_foreign_name = Utils.findRequiredViewAsType(source, R.id.tv_checkin_foreign_name, "field 'tv_checkin_foreign_name'", TextView.class);
    // Looked up untyped first so the same View can be cast into the field and also kept for
    // listener removal; the message names field and method for the error thrown when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.select_edit_sex, "field 'select_edit_sex' and method 'onViewClick'");
    target.select_edit_sex = Utils.castView(view, R.id.select_edit_sex, "field 'select_edit_sex'", AirSelectEditText.class);
    sexView = view;
    // The debouncing listener accepts a click, then ignores further clicks on any debouncing
    // listener until a re-enable task posted to the main thread has run, so a quick double tap
    // reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Enter and exit bracket the handler so the instrumentation measures it; if onViewClick
        // throws, the exit call is skipped.
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        // All eleven clickable views share onViewClick, which has to tell them apart by the
        // clicked view.
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_edit_birthday, "field 'select_edit_birthday' and method 'onViewClick'");
    target.select_edit_birthday = Utils.castView(view, R.id.select_edit_birthday, "field 'select_edit_birthday'", AirSelectEditText.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_edit_native, "field 'select_edit_native' and method 'onViewClick'");
    target.select_edit_native = Utils.castView(view, R.id.select_edit_native, "field 'select_edit_native'", AirSelectEditText.class);
    nativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // tv_card_type and select_edit_card_num are bound without listeners, unlike
    // select_edit_card_native and select_edit_card_date around them.
    target.tv_card_type = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tv_card_type'", AirCredentialTextView.class);
    view = Utils.findRequiredView(source, R.id.select_edit_card_native, "field 'select_edit_card_native' and method 'onViewClick'");
    target.select_edit_card_native = Utils.castView(view, R.id.select_edit_card_native, "field 'select_edit_card_native'", AirSelectEditText.class);
    cardNativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.select_edit_card_num = Utils.findRequiredViewAsType(source, R.id.select_edit_card_num, "field 'select_edit_card_num'", AirSelectEditText.class);
    view = Utils.findRequiredView(source, R.id.select_edit_card_date, "field 'select_edit_card_date' and method 'onViewClick'");
    target.select_edit_card_date = Utils.castView(view, R.id.select_edit_card_date, "field 'select_edit_card_date'", AirSelectEditText.class);
    cardDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_edit_residence, "field 'select_edit_residence' and method 'onViewClick'");
    target.select_edit_residence = Utils.castView(view, R.id.select_edit_residence, "field 'select_edit_residence'", AirSelectEditText.class);
    residenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_edit_cross_passengaer, "field 'select_edit_cross_passengaer' and method 'onViewClick'");
    target.select_edit_cross_passengaer = Utils.castView(view, R.id.select_edit_cross_passengaer, "field 'select_edit_cross_passengaer'", AirSelectEditText.class);
    crossPassengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_edit_passport_holder, "field 'select_edit_passport_holder' and method 'onViewClick'");
    target.select_edit_passport_holder = Utils.castView(view, R.id.select_edit_passport_holder, "field 'select_edit_passport_holder'", AirSelectEditText.class);
    passportHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_edit_state, "field 'select_edit_state' and method 'onViewClick'");
    target.select_edit_state = Utils.castView(view, R.id.select_edit_state, "field 'select_edit_state'", AirSelectEditText.class);
    stateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // select_edit_city through select_person_name are plain typed bindings with no click handling.
    target.select_edit_city = Utils.findRequiredViewAsType(source, R.id.select_edit_city, "field 'select_edit_city'", AirSelectEditText.class);
    target.select_edit_street = Utils.findRequiredViewAsType(source, R.id.select_edit_street, "field 'select_edit_street'", AirSelectEditText.class);
    target.select_edit_post_addr = Utils.findRequiredViewAsType(source, R.id.select_edit_post_addr, "field 'select_edit_post_addr'", AirSelectEditText.class);
    target.select_person_name = Utils.findRequiredViewAsType(source, R.id.select_person_name, "field 'select_person_name'", AirSelectEditText.class);
    // ll_parent is bound as a plain View, so no type check is made for it.
    target.ll_parent = Utils.findRequiredView(source, R.id.ll_parent, "field 'll_parent'");
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    // The right toolbar icon also goes to onViewClick, while tv_toolbar_title and iv_toolbar_back
    // get no listener here.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onViewClick'");
    target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.select_edit_email = Utils.findRequiredViewAsType(source, R.id.select_edit_email, "field 'select_edit_email'", AirSelectEditText.class);
    target.select_edit_phone = Utils.findRequiredViewAsType(source, R.id.select_edit_phone, "field 'select_edit_phone'", AirSelectEditText.class);
    target.select_edit_other_phone = Utils.findRequiredViewAsType(source, R.id.select_edit_other_phone, "field 'select_edit_other_phone'", AirSelectEditText.class);
    // Bound last; a missing view earlier in the constructor throws before this is reached, leaving
    // the activity partly bound.
    view = Utils.findRequiredView(source, R.id.bt_checkin_foreign_submit, "field 'bt_checkin_foreign_submit' and method 'onViewClick'");
    target.bt_checkin_foreign_submit = Utils.castView(view, R.id.bt_checkin_foreign_submit, "field 'bt_checkin_foreign_submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInForeignActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views of this layout after unbind.
    target.iv_checkin_foreign_header = null;
    target.tv_checkin_foreign_name = null;
    target.select_edit_sex = null;
    target.select_edit_birthday = null;
    target.select_edit_native = null;
    target.tv_card_type = null;
    target.select_edit_card_native = null;
    target.select_edit_card_num = null;
    target.select_edit_card_date = null;
    target.select_edit_residence = null;
    target.select_edit_cross_passengaer = null;
    target.select_edit_passport_holder = null;
    target.select_edit_state = null;
    target.select_edit_city = null;
    target.select_edit_street = null;
    target.select_edit_post_addr = null;
    target.select_person_name = null;
    target.ll_parent = null;
    target.tv_toolbar_title = null;
    target.iv_toolbar_back = null;
    target.iv_toolbar_right = null;
    target.toolbar = null;
    target.select_edit_email = null;
    target.select_edit_phone = null;
    target.select_edit_other_phone = null;
    target.bt_checkin_foreign_submit = null;

    // Each anonymous listener captures the activity, so removing it drops that link; this uses the
    // kept view fields because the activity's own fields are already null by now.
    sexView.setOnClickListener(null);
    sexView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    nativeView.setOnClickListener(null);
    nativeView = null;
    cardNativeView.setOnClickListener(null);
    cardNativeView = null;
    cardDateView.setOnClickListener(null);
    cardDateView = null;
    residenceView.setOnClickListener(null);
    residenceView = null;
    crossPassengerView.setOnClickListener(null);
    crossPassengerView = null;
    passportHolderView.setOnClickListener(null);
    passportHolderView = null;
    stateView.setOnClickListener(null);
    stateView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
