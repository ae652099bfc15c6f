/*
 * View binding for dialog_e_ticket_order_fee, whose RelativeLayout root holds a close icon, a
 * content container, a RecyclerView, a title, a total-amount text and a plain View. bind checks
 * six ids in order: close, content, list, title, total, then the plain view. It returns a holder
 * only if every one resolves, and otherwise throws a NullPointerException carrying the first
 * missing resource name. Both inflate overloads end in bind, so every entry point applies the same
 * check.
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

import com.talrarix.elder.R;

/**
 * A view binding class for the layout file {@code R.layout.dialog_e_ticket_order_fee}.
 */
public final class DialogETicketOrderFeeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final View viewMatchParent;

  /**
   * Only bind calls this, after every view has been found.
   */
  private DialogETicketOrderFeeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout layoutContent,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalMoney, @NonNull View viewMatchParent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutContent = layoutContent;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvTotalMoney = tvTotalMoney;
    this.viewMatchParent = viewMatchParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogETicketOrderFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogETicketOrderFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and, if asked, adds the view by hand afterwards. A true
    // attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.dialog_e_ticket_order_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogETicketOrderFeeBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw after this block; ids after the first missing one are
    // never checked.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.view_match_parent;
      // Held as a bare View, so callers get only the base View API for it.
      View viewMatchParent = ViewBindings.findChildViewById(rootView, id);
      if (viewMatchParent == null) {
        break missingId;
      }

      // The cast expects the view passed in to be a RelativeLayout, or a ClassCastException is
      // thrown.
      return new DialogETicketOrderFeeBinding((RelativeLayout) rootView, ivClose, layoutContent,
          recyclerView, tvTitle, tvTotalMoney, viewMatchParent);
    }
    // id still holds the failing lookup. For example, if recycler_view is absent, the loop broke
    // just after setting id to R.id.recycler_view, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
