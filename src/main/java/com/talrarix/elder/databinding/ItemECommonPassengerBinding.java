/*
 * Binds the item_e_common_passenger layout, exposing its two RecyclerViews, two text views and a
 * marquee name view as final fields. A caller either inflates the layout or hands an existing tree
 * to bind, which looks up each child under the root in turn and then either builds the binding or
 * throws, naming the first absent id.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.elder.R;

public final class ItemECommonPassengerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCard;

  @NonNull
  public final RecyclerView rvIdentity;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMyself;

  @NonNull
  public final MarqueeTextView tvUserName;

  private ItemECommonPassengerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCard, @NonNull RecyclerView rvIdentity, @NonNull TextView tvEdit,
      @NonNull TextView tvMyself, @NonNull MarqueeTextView tvUserName) {
    this.rootView = rootView;
    this.rvCard = rvCard;
    this.rvIdentity = rvIdentity;
    this.tvEdit = tvEdit;
    this.tvMyself = tvMyself;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemECommonPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemECommonPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so the root's layout params come from it, but never lets the
    // inflater attach it; the view is added below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_e_common_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemECommonPassengerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the order rv_card, rv_identity, tv_edit, tv_myself, tv_user_name, which
      // decides which id is reported when several are absent.
      id = R.id.rv_card;
      // Both lists come back as plain RecyclerView instances; bind sets no adapter or layout
      // manager on them.
      RecyclerView rvCard = ViewBindings.findChildViewById(rootView, id);
      if (rvCard == null) {
        break missingId;
      }

      id = R.id.rv_identity;
      RecyclerView rvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (rvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_myself;
      TextView tvMyself = ViewBindings.findChildViewById(rootView, id);
      if (tvMyself == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      MarqueeTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind throws ClassCastException for a view of
      // another type even when all five children exist.
      return new ItemECommonPassengerBinding((ConstraintLayout) rootView, rvCard, rvIdentity,
          tvEdit, tvMyself, tvUserName);
    }
    // getResourceName turns the int id into its full package:type/entry name, for example naming
    // tv_myself if that was the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
