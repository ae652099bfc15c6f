/*
 * Gives typed access to the views of the activity_pay_base layout. The inflate methods create the
 * view tree and pass its root to bind. bind finds the confirm button, bottom layout, toolbar
 * layout and RecyclerView by id and stores them in final fields. A binding exists only once all
 * four views are found; otherwise bind throws instead of returning a partial object. The root
 * itself is kept privately and returned from getRoot.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.R;

public final class ActivityPayBaseBinding implements ViewBinding {
  /**
   * Layout root, and the same view bind was given; it must be a RelativeLayout or the cast in bind
   * fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPayConfirm;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityPayBaseBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPayConfirm,
      @NonNull RelativeLayout layoutBottom, @NonNull LinearLayout layoutToolbar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnPayConfirm = btnPayConfirm;
    this.layoutBottom = layoutBottom;
    this.layoutToolbar = layoutToolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a parent and stays detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, while
    // parent still supplies LayoutParams; attaching is done separately below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBaseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.btn_pay_confirm;
      Button btnPayConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnPayConfirm == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityPayBaseBinding((RelativeLayout) rootView, btnPayConfirm, layoutBottom,
          layoutToolbar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
