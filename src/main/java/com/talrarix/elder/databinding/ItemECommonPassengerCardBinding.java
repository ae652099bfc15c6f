/*
 * Binds the item_e_common_passenger_card layout, whose RelativeLayout root holds a nested
 * ConstraintLayout, a member card field, a card type selector, and text views for delete and an
 * error hint. The inflate overloads create the tree and pass it to bind, which finds each child by
 * id below the root and builds the binding only when every one is present. Any absent child makes
 * bind throw a NullPointerException carrying that child's resource name. A layout edit that drops
 * or renames an id therefore fails here at bind time.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.common.layout.FFCardTypeLayout;
import com.talrarix.base.common.layout.MemberCardLayout;
import com.talrarix.elder.R;

public final class ItemECommonPassengerCardBinding implements ViewBinding {
  /**
   * This is the outer RelativeLayout itself; clView is a separate ConstraintLayout found inside
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final MemberCardLayout ilMemberCard;

  @NonNull
  public final FFCardTypeLayout slFfCardType;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvErrorHint;

  private ItemECommonPassengerCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clView, @NonNull MemberCardLayout ilMemberCard,
      @NonNull FFCardTypeLayout slFfCardType, @NonNull TextView tvDelete,
      @NonNull TextView tvErrorHint) {
    this.rootView = rootView;
    this.clView = clView;
    this.ilMemberCard = ilMemberCard;
    this.slFfCardType = slFfCardType;
    this.tvDelete = tvDelete;
    this.tvErrorHint = tvErrorHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemECommonPassengerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemECommonPassengerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot is false, so the view joins the
    // parent solely through the addView below.
    View root = inflater.inflate(R.layout.item_e_common_passenger_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemECommonPassengerCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_view;
      // findChildViewById searches below rootView and returns null for an absent id; because the
      // result is assigned to a typed variable, a view of the wrong class throws
      // ClassCastException instead of returning null.
      ConstraintLayout clView = ViewBindings.findChildViewById(rootView, id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.il_member_card;
      MemberCardLayout ilMemberCard = ViewBindings.findChildViewById(rootView, id);
      if (ilMemberCard == null) {
        break missingId;
      }

      id = R.id.sl_ff_card_type;
      FFCardTypeLayout slFfCardType = ViewBindings.findChildViewById(rootView, id);
      if (slFfCardType == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_error_hint;
      TextView tvErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHint == null) {
        break missingId;
      }

      return new ItemECommonPassengerCardBinding((RelativeLayout) rootView, clView, ilMemberCard,
          slFfCardType, tvDelete, tvErrorHint);
    }
    // Example: with il_member_card missing, clView is found first, then the second check breaks
    // out, and the message ends with the il_member_card resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
