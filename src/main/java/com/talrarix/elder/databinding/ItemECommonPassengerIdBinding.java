/*
 * Binds the item_e_common_passenger_id layout: a RelativeLayout root around a nested
 * ConstraintLayout, inputs for credential number, card date, id type and place of issue, and
 * delete and error-hint text views. inflate builds the tree and delegates to bind. bind walks the
 * seven children in declaration order, keeping the current id in a local so the exit path after
 * the labeled block can name it. The binding is created only when all seven are found, and its
 * fields are final, so later code reads them without null checks.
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

import com.talrarix.base.common.layout.DateLayout;
import com.talrarix.base.common.layout.IDNumberLayout;
import com.talrarix.base.common.layout.IDTypeLayout;
import com.talrarix.base.common.layout.NationLayout;
import com.talrarix.elder.R;

public final class ItemECommonPassengerIdBinding implements ViewBinding {
  /**
   * getRoot returns this view; it is the layout's outermost element, distinct from the clView
   * found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final IDNumberLayout ilCredentialNo;

  @NonNull
  public final DateLayout slCardDate;

  @NonNull
  public final IDTypeLayout slIdType;

  @NonNull
  public final NationLayout slPlaceOfIssue;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvErrorHint;

  private ItemECommonPassengerIdBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clView, @NonNull IDNumberLayout ilCredentialNo,
      @NonNull DateLayout slCardDate, @NonNull IDTypeLayout slIdType,
      @NonNull NationLayout slPlaceOfIssue, @NonNull TextView tvDelete,
      @NonNull TextView tvErrorHint) {
    this.rootView = rootView;
    this.clView = clView;
    this.ilCredentialNo = ilCredentialNo;
    this.slCardDate = slCardDate;
    this.slIdType = slIdType;
    this.slPlaceOfIssue = slPlaceOfIssue;
    this.tvDelete = tvDelete;
    this.tvErrorHint = tvErrorHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemECommonPassengerIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemECommonPassengerIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the root's layout params be built for that parent, while attach
    // stays false so the next lines control whether it is added.
    View root = inflater.inflate(R.layout.item_e_common_passenger_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemECommonPassengerIdBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // Each break skips the constructor call and lands on the error lines after the block; when no
    // break fires, the return at the end of the block leaves the method, so the error lines never
    // run.
    missingId: {
      id = R.id.cl_view;
      ConstraintLayout clView = ViewBindings.findChildViewById(rootView, id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.il_credential_no;
      IDNumberLayout ilCredentialNo = ViewBindings.findChildViewById(rootView, id);
      if (ilCredentialNo == null) {
        break missingId;
      }

      id = R.id.sl_card_date;
      DateLayout slCardDate = ViewBindings.findChildViewById(rootView, id);
      if (slCardDate == null) {
        break missingId;
      }

      id = R.id.sl_id_type;
      IDTypeLayout slIdType = ViewBindings.findChildViewById(rootView, id);
      if (slIdType == null) {
        break missingId;
      }

      id = R.id.sl_place_of_issue;
      NationLayout slPlaceOfIssue = ViewBindings.findChildViewById(rootView, id);
      if (slPlaceOfIssue == null) {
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

      // The root plus seven children must be passed in constructor order; swapping two views of
      // the same type, such as tvDelete and tvErrorHint, would compile but bind them wrongly.
      return new ItemECommonPassengerIdBinding((RelativeLayout) rootView, clView, ilCredentialNo,
          slCardDate, slIdType, slPlaceOfIssue, tvDelete, tvErrorHint);
    }
    // Example: if sl_card_date and tv_error_hint are both missing, the lookups stop at the third
    // one, so the message names sl_card_date and tv_error_hint is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
