/*
 * Binds the item_base_select_title layout, a LinearLayout root holding one required TextView,
 * titleContent. inflate creates the view tree and bind resolves the child by id. titleParent is
 * not looked up but is the root cast to LinearLayout, so it and getRoot return the same view.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.R;

public final class ItemBaseSelectTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final LinearLayout titleParent;

  private ItemBaseSelectTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleContent, @NonNull LinearLayout titleParent) {
    this.rootView = rootView;
    this.titleContent = titleContent;
    this.titleParent = titleParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseSelectTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseSelectTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflated root gets layout params that fit it. With
    // attachToParent false the caller must add getRoot to a container itself.
    View root = inflater.inflate(R.layout.item_base_select_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseSelectTitleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      LinearLayout titleParent = (LinearLayout) rootView;

      return new ItemBaseSelectTitleBinding((LinearLayout) rootView, titleContent, titleParent);
    }
    // Reached only via break, so id holds the title_content id. getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
