/*
 * View binding for the refund-fee detail dialog that looks up seven child views by id and holds
 * them as final fields next to the root RelativeLayout. inflate builds the layout tree and passes
 * it to bind, which looks each view up in a fixed order and creates the binding only when all of
 * them are found. Nothing is observed or rebound, so the fields are fixed once bind returns.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.elder.R;

public final class DialogERefundRecordDetailsFeeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextLayout tlRefundCharge;

  @NonNull
  public final TextLayout tlShouldRefund;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewMatchParent;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private DialogERefundRecordDetailsFeeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout layoutContent,
      @NonNull RecyclerView recyclerView, @NonNull TextLayout tlRefundCharge,
      @NonNull TextLayout tlShouldRefund, @NonNull TextView tvTitle,
      @NonNull View viewMatchParent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutContent = layoutContent;
    this.recyclerView = recyclerView;
    this.tlRefundCharge = tlRefundCharge;
    this.tlShouldRefund = tlShouldRefund;
    this.tvTitle = tvTitle;
    this.viewMatchParent = viewMatchParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogERefundRecordDetailsFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogERefundRecordDetailsFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params without adding the
    // view, so the inflated root itself is returned; it is added below only on request, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_e_refund_record_details_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogERefundRecordDetailsFeeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits at the first missing view with id still holding that view's resource
    // id; for example, if tl_refund_charge is absent the lookups stop there and the later views
    // are never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tl_refund_charge;
      TextLayout tlRefundCharge = ViewBindings.findChildViewById(rootView, id);
      if (tlRefundCharge == null) {
        break missingId;
      }

      id = R.id.tl_should_refund;
      TextLayout tlShouldRefund = ViewBindings.findChildViewById(rootView, id);
      if (tlShouldRefund == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_match_parent;
      View viewMatchParent = ViewBindings.findChildViewById(rootView, id);
      if (viewMatchParent == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type fails here with
      // ClassCastException.
      return new DialogERefundRecordDetailsFeeBinding((RelativeLayout) rootView, ivClose,
          layoutContent, recyclerView, tlRefundCharge, tlShouldRefund, tvTitle, viewMatchParent);
    }
    // Turns the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
