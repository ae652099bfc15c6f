/*
 * Binds the item_image_picker_folder layout, a ConstraintLayout root holding two ImageViews and
 * two TextViews, all required. inflate builds the tree and passes its root to bind, which resolves
 * the children by id and throws on the first one absent. clItem is the root itself, taken by cast
 * rather than found among the children.
 */
package com.talrarix.base.databinding;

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

import com.talrarix.base.R;

public final class ItemImagePickerFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivImageFolder;

  @NonNull
  public final ImageView ivImageFolderCheck;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvImageNumber;

  private ItemImagePickerFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivImageFolder,
      @NonNull ImageView ivImageFolderCheck, @NonNull TextView tvFolderName,
      @NonNull TextView tvImageNumber) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivImageFolder = ivImageFolder;
    this.ivImageFolderCheck = ivImageFolderCheck;
    this.tvFolderName = tvFolderName;
    this.tvImageNumber = tvImageNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePickerFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePickerFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. With attachToParent true the root is added right
    // after; otherwise the caller adds getRoot later.
    View root = inflater.inflate(R.layout.item_image_picker_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePickerFolderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException at
      // once, before id is assigned or any child is checked.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_image_folder;
      ImageView ivImageFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivImageFolder == null) {
        break missingId;
      }

      id = R.id.iv_image_folder_check;
      ImageView ivImageFolderCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivImageFolderCheck == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_image_number;
      // tv_image_number is checked last, so it is named in the error only when the three children
      // before it are all present.
      TextView tvImageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvImageNumber == null) {
        break missingId;
      }

      // clItem and the first argument are the same object, so the binding holds the root under two
      // fields.
      return new ItemImagePickerFolderBinding((ConstraintLayout) rootView, clItem, ivImageFolder,
          ivImageFolderCheck, tvFolderName, tvImageNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
