/*
 * Wraps the item_e_travel_program_image layout, whose root view is itself a ShapeImageView, in a
 * view binding with no data variables. inflate builds the view and passes it to bind, which casts
 * the root and exposes it through both getRoot and ivImage.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.talrarix.elder.R;

public final class ItemETravelProgramImageBinding implements ViewBinding {
  @NonNull
  private final ShapeImageView rootView;

  @NonNull
  public final ShapeImageView ivImage;

  private ItemETravelProgramImageBinding(@NonNull ShapeImageView rootView,
      @NonNull ShapeImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ShapeImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemETravelProgramImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemETravelProgramImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_e_travel_program_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemETravelProgramImageBinding bind(@NonNull View rootView) {
    // The explicit check is needed despite @NonNull, because that annotation is not enforced at
    // run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and the image view are the same object; the cast throws ClassCastException if
    // rootView is not a ShapeImageView.
    ShapeImageView ivImage = (ShapeImageView) rootView;

    return new ItemETravelProgramImageBinding((ShapeImageView) rootView, ivImage);
  }
}
