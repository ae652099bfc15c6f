/*
 * View binding for fragment_e_order_list whose root is a RefreshLayout. It looks up each child
 * view by id once and exposes the views as final fields. Both inflate overloads inflate without
 * attaching, add the root to the parent only when asked, and end in bind. bind fetches each
 * required view in turn inside a labeled block, and the first one missing breaks out with its id
 * still held in id. That id is then turned into a resource name for the NullPointerException. The
 * nested item_title view is wrapped in its own ItemEOrderListTitleBinding.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.common.widget.refresh.RefreshLayout;
import com.talrarix.elder.R;

public final class FragmentEOrderListBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final Button btnViewRecords;

  @NonNull
  public final ItemEOrderListTitleBinding itemTitle;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field refers to the same object as rootView.
   */
  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final TextView tvEmptyMessage;

  private FragmentEOrderListBinding(@NonNull RefreshLayout rootView, @NonNull Button btnViewRecords,
      @NonNull ItemEOrderListTitleBinding itemTitle, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView recyclerView, @NonNull RefreshLayout refreshLayout,
      @NonNull RelativeLayout rlEmpty, @NonNull TextView tvEmptyMessage) {
    this.rootView = rootView;
    this.btnViewRecords = btnViewRecords;
    this.itemTitle = itemTitle;
    this.ivEmpty = ivEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlEmpty = rlEmpty;
    this.tvEmptyMessage = tvEmptyMessage;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build the root's layout params.
    // Attaching is done separately below, so the value passed to bind is always the inflated root
    // and never the parent.
    View root = inflater.inflate(R.layout.fragment_e_order_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEOrderListBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the failure path can report which view was
    // missing.
    int id;
    missingId: {
      id = R.id.btn_view_records;
      Button btnViewRecords = ViewBindings.findChildViewById(rootView, id);
      if (btnViewRecords == null) {
        break missingId;
      }

      id = R.id.item_title;
      View itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }
      // The included title view is wrapped in its own binding before the remaining lookups run.
      ItemEOrderListTitleBinding binditemTitle = ItemEOrderListTitleBinding.bind(itemTitle);

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is the RefreshLayout itself, so it needs no lookup or null check. The cast throws
      // a ClassCastException if the view passed to bind is not a RefreshLayout.
      RefreshLayout refreshLayout = (RefreshLayout) rootView;

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_message;
      TextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      return new FragmentEOrderListBinding((RefreshLayout) rootView, btnViewRecords, binditemTitle,
          ivEmpty, recyclerView, refreshLayout, rlEmpty, tvEmptyMessage);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name in
    // package:type/entry form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
