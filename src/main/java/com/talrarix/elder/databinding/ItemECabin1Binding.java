/*
 * Binds item_e_cabin_1, a ConstraintLayout root with a title TextView and a content TextView. The
 * inflate overloads inflate without attaching and pass the root to bind. bind searches tv_content
 * first and tv_title second, and throws a NullPointerException naming the first ID it cannot find.
 * A constructed object therefore always has both text views.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.elder.R;

public final class ItemECabin1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemECabin1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemECabin1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ size attributes are not turned into layout params
    // until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemECabin1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_e_cabin_1, parent, false);
    // addView here requires a non-null parent. Passing true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemECabin1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup assigns id first, so the throw below can report exactly which view is missing.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemECabin1Binding((ConstraintLayout) rootView, tvContent, tvTitle);
    }
    // Reached only through a break. For example, when tv_content exists but tv_title does not, id
    // is R.id.tv_title here and the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
