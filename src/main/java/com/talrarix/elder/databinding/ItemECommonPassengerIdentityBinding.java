/*
 * Binds the item_e_common_passenger_identity layout, a LinearLayout root with a TextLayout and two
 * text views for completion and expired certificates. inflate produces the tree and passes it to
 * bind, which resolves the three children by id. bind then either builds the binding or throws a
 * NullPointerException naming the first child it could not find.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.elder.R;

public final class ItemECommonPassengerIdentityBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the supplied root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextLayout clPassport;

  @NonNull
  public final TextView tvCompletionCertificate;

  @NonNull
  public final TextView tvExpiredCertificate;

  private ItemECommonPassengerIdentityBinding(@NonNull LinearLayout rootView,
      @NonNull TextLayout clPassport, @NonNull TextView tvCompletionCertificate,
      @NonNull TextView tvExpiredCertificate) {
    this.rootView = rootView;
    this.clPassport = clPassport;
    this.tvCompletionCertificate = tvCompletionCertificate;
    this.tvExpiredCertificate = tvExpiredCertificate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemECommonPassengerIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemECommonPassengerIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is left to the explicit
    // addView so it happens only when requested.
    View root = inflater.inflate(R.layout.item_e_common_passenger_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemECommonPassengerIdentityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_passport;
      TextLayout clPassport = ViewBindings.findChildViewById(rootView, id);
      if (clPassport == null) {
        break missingId;
      }

      id = R.id.tv_completion_certificate;
      TextView tvCompletionCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletionCertificate == null) {
        break missingId;
      }

      id = R.id.tv_expired_certificate;
      TextView tvExpiredCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredCertificate == null) {
        break missingId;
      }

      // Reached only after cl_passport, tv_completion_certificate and tv_expired_certificate are
      // all found; a root that is not a LinearLayout throws ClassCastException here.
      return new ItemECommonPassengerIdentityBinding((LinearLayout) rootView, clPassport,
          tvCompletionCertificate, tvExpiredCertificate);
    }
    // Example: a tree lacking only tv_expired_certificate passes the first two checks, so id holds
    // that third id when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
