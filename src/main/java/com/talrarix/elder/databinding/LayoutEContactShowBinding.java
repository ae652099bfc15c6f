/*
 * Holds the four contact-display rows of the contact-show layout, with a LinearLayout as root:
 * three TextLayout rows and one PhoneShowLayout row. inflate inflates the layout without attaching
 * it, adds it to the parent when asked, and hands the root to bind. bind looks up each row by id
 * in a fixed order, and a missing row stops it with an exception naming that row.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.common.layout.PhoneShowLayout;
import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.elder.R;

public final class LayoutEContactShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextLayout tlContactShowContact;

  @NonNull
  public final TextLayout tlContactShowEmail;

  @NonNull
  public final TextLayout tlContactShowMemo;

  /**
   * Unlike the other three rows this is a PhoneShowLayout, so the view with this id in the layout
   * must be of that class.
   */
  @NonNull
  public final PhoneShowLayout tlContactShowPhone;

  private LayoutEContactShowBinding(@NonNull LinearLayout rootView,
      @NonNull TextLayout tlContactShowContact, @NonNull TextLayout tlContactShowEmail,
      @NonNull TextLayout tlContactShowMemo, @NonNull PhoneShowLayout tlContactShowPhone) {
    this.rootView = rootView;
    this.tlContactShowContact = tlContactShowContact;
    this.tlContactShowEmail = tlContactShowEmail;
    this.tlContactShowMemo = tlContactShowMemo;
    this.tlContactShowPhone = tlContactShowPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEContactShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEContactShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this layout's root rather than the parent. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_e_contact_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEContactShowBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks to the throw below, and id at that point holds the missing view's id.
    missingId: {
      id = R.id.tl_contact_show_contact;
      TextLayout tlContactShowContact = ViewBindings.findChildViewById(rootView, id);
      if (tlContactShowContact == null) {
        break missingId;
      }

      id = R.id.tl_contact_show_email;
      TextLayout tlContactShowEmail = ViewBindings.findChildViewById(rootView, id);
      if (tlContactShowEmail == null) {
        break missingId;
      }

      id = R.id.tl_contact_show_memo;
      TextLayout tlContactShowMemo = ViewBindings.findChildViewById(rootView, id);
      if (tlContactShowMemo == null) {
        break missingId;
      }

      id = R.id.tl_contact_show_phone;
      PhoneShowLayout tlContactShowPhone = ViewBindings.findChildViewById(rootView, id);
      if (tlContactShowPhone == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; it is not looked up by id.
      return new LayoutEContactShowBinding((LinearLayout) rootView, tlContactShowContact,
          tlContactShowEmail, tlContactShowMemo, tlContactShowPhone);
    }
    // The failed id is turned into its resource name so the exception says which row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
