/*
 * Collects typed references to the views of dialog_e_check_in_passenger_card_edit. These include
 * two card layouts, FFCardTypeLayout and MemberCardLayout, alongside a confirm button, a close
 * icon and a full-size view. Inflating always ends in bind, which resolves the five ids in a fixed
 * order and throws on the first absent one, so no field of a built binding is null.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.common.layout.FFCardTypeLayout;
import com.talrarix.base.common.layout.MemberCardLayout;
import com.talrarix.elder.R;

/**
 * View binding for dialog_e_check_in_passenger_card_edit.
 */
public final class DialogECheckInPassengerCardEditBinding implements ViewBinding {
  /**
   * The root is typed as View, so getRoot returns whatever view the layout's top element is.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final FFCardTypeLayout ffCardTypeLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MemberCardLayout memberCardLayout;

  @NonNull
  public final View viewMatchParent;

  /**
   * The constructor is private: instances come only from bind, after every lookup has succeeded.
   */
  private DialogECheckInPassengerCardEditBinding(@NonNull View rootView, @NonNull Button btnConfirm,
      @NonNull FFCardTypeLayout ffCardTypeLayout, @NonNull ImageView ivClose,
      @NonNull MemberCardLayout memberCardLayout, @NonNull View viewMatchParent) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ffCardTypeLayout = ffCardTypeLayout;
    this.ivClose = ivClose;
    this.memberCardLayout = memberCardLayout;
    this.viewMatchParent = viewMatchParent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogECheckInPassengerCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogECheckInPassengerCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching; when attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.dialog_e_check_in_passenger_card_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogECheckInPassengerCardEditBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the lookup that failed.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ff_card_type_layout;
      // findChildViewById is generic, so a view with this id but another type throws
      // ClassCastException here instead of reaching the missing-view path.
      FFCardTypeLayout ffCardTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ffCardTypeLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.member_card_layout;
      // The same type rule as above applies here, for MemberCardLayout.
      MemberCardLayout memberCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberCardLayout == null) {
        break missingId;
      }

      id = R.id.view_match_parent;
      View viewMatchParent = ViewBindings.findChildViewById(rootView, id);
      if (viewMatchParent == null) {
        break missingId;
      }

      // All five lookups succeeded; rootView is kept as the binding's root.
      return new DialogECheckInPassengerCardEditBinding((View) rootView, btnConfirm,
          ffCardTypeLayout, ivClose, memberCardLayout, viewMatchParent);
    }
    // For example, a layout without member_card_layout leaves id at R.id.member_card_layout, whose
    // full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
