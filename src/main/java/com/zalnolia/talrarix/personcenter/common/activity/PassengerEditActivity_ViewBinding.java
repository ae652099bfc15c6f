/*
 * Binds PassengerEditActivity's annotated fields to views found by id in the given root, and
 * routes clicks from save, delete, add-credential and add-card to target.onClick through debounced
 * listeners. The constructor does all lookups at once, and each lookup fails if its view is absent
 * from the layout. unbind reverses this: it nulls every bound field, detaches the four listeners
 * and throws if called a second time.
 */
package com.zalnolia.talrarix.personcenter.common.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.DateLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ChineseLayout;
import com.zalnolia.talrarix.common.widget.layout.EnglishLayout;
import com.zalnolia.talrarix.common.widget.layout.GenderLayout;
import com.zalnolia.talrarix.common.widget.layout.NationLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleSwitchLayout;

public class PassengerEditActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private PassengerEditActivity target;

  /**
   * These four views are kept only so unbind can remove the click listeners it set on them.
   */
  private View btnSaveView;
  private View tvDeleteView;
  private View btnAddCredentialView;
  private View btnAddCardView;

  @UiThread
  public PassengerEditActivity_ViewBinding(final PassengerEditActivity target, View source) {
    this.target = target;

    View view;
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.ilLastNameCn = Utils.findRequiredViewAsType(source, R.id.il_last_name_cn, "field 'ilLastNameCn'", ChineseLayout.class);
    target.ilLastNameEn = Utils.findRequiredViewAsType(source, R.id.il_last_name_en, "field 'ilLastNameEn'", EnglishLayout.class);
    target.ilFirstNameCn = Utils.findRequiredViewAsType(source, R.id.il_first_name_cn, "field 'ilFirstNameCn'", ChineseLayout.class);
    target.ilFirstNameEn = Utils.findRequiredViewAsType(source, R.id.il_first_name_en, "field 'ilFirstNameEn'", EnglishLayout.class);
    target.slNation = Utils.findRequiredViewAsType(source, R.id.sl_nation, "field 'slNation'", NationLayout.class);
    target.slBirthday = Utils.findRequiredViewAsType(source, R.id.sl_birthday, "field 'slBirthday'", DateLayout.class);
    target.slGender = Utils.findRequiredViewAsType(source, R.id.sl_gender, "field 'slGender'", GenderLayout.class);
    target.ilPhone = Utils.findRequiredViewAsType(source, R.id.il_phone, "field 'ilPhone'", PhoneLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", AirButton.class);
    btnSaveView = view;
    // The debouncing listener drops clicks that follow too closely; because target.onClick also
    // reports enter and exit, each click is recorded as two nested instrumentation pairs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.clSetAsMyself = Utils.findRequiredViewAsType(source, R.id.cl_set_as_myself, "field 'clSetAsMyself'", TitleSwitchLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.rvCredentialView = Utils.findRequiredViewAsType(source, R.id.rv_credentialView, "field 'rvCredentialView'", RecyclerView.class);
    target.rvPassengerCardView = Utils.findRequiredViewAsType(source, R.id.rv_passenger_cardView, "field 'rvPassengerCardView'", RecyclerView.class);
    // Add-credential and add-card have no matching field, so the view is looked up only to attach
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_add_credential, "method 'onClick'");
    btnAddCredentialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_card, "method 'onClick'");
    btnAddCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengerEditActivity target = this.target;
    // Guards against double unbinding; the target reference is cleared next so a second call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedScrollView = null;
    target.ilLastNameCn = null;
    target.ilLastNameEn = null;
    target.ilFirstNameCn = null;
    target.ilFirstNameEn = null;
    target.slNation = null;
    target.slBirthday = null;
    target.slGender = null;
    target.ilPhone = null;
    target.btnSave = null;
    target.clSetAsMyself = null;
    target.tvDelete = null;
    target.rvCredentialView = null;
    target.rvPassengerCardView = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    btnAddCredentialView.setOnClickListener(null);
    btnAddCredentialView = null;
    btnAddCardView.setOnClickListener(null);
    btnAddCardView = null;
  }
}
