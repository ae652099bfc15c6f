/*
 * Holds direct references to the views of the message center jump layout: an arrow image, a title
 * text and a divider. The root ConstraintLayout is exposed twice, through getRoot and as
 * titleContentLayout. inflate creates the view tree and hands it to bind. bind looks up each child
 * by id and either builds the holder or throws, naming the first id it could not find.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.elder.R;

public final class ItemEMessageCenterJumpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLookDetailsGo;

  @NonNull
  public final ConstraintLayout titleContentLayout;

  @NonNull
  public final TextView tvLookDetailsTitle;

  @NonNull
  public final View viewLine2;

  private ItemEMessageCenterJumpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLookDetailsGo, @NonNull ConstraintLayout titleContentLayout,
      @NonNull TextView tvLookDetailsTitle, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.imgLookDetailsGo = imgLookDetailsGo;
    this.titleContentLayout = titleContentLayout;
    this.tvLookDetailsTitle = tvLookDetailsTitle;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEMessageCenterJumpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEMessageCenterJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root rather than the parent, which bind needs.
    // Attaching is then done by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_e_message_center_jump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEMessageCenterJumpBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is reported if it is missing.
    int id;
    missingId: {
      id = R.id.img_look_details_go;
      ImageView imgLookDetailsGo = ViewBindings.findChildViewById(rootView, id);
      if (imgLookDetailsGo == null) {
        break missingId;
      }

      // The root itself fills this role, so the root must be a ConstraintLayout or the cast
      // throws.
      ConstraintLayout titleContentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_look_details_title;
      TextView tvLookDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLookDetailsTitle == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      return new ItemEMessageCenterJumpBinding((ConstraintLayout) rootView, imgLookDetailsGo,
          titleContentLayout, tvLookDetailsTitle, viewLine2);
    }
    // At the break, id still holds the failed lookup. For example, a missing tv_look_details_title
    // puts that view's full resource name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
