/*
 * Binds the view_air_refresh layout directly into a caller-supplied parent and exposes its two
 * LottieAnimationView children. Unlike the other bindings here, there is no standalone inflate and
 * no attach flag. inflate always attaches to parent, and the parent itself becomes the binding's
 * root.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talrarix.base.R;

public final class ViewAirRefreshBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView lottieAnimationLoad;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  private ViewAirRefreshBinding(@NonNull View rootView,
      @NonNull LottieAnimationView lottieAnimationLoad,
      @NonNull LottieAnimationView lottieAnimationView) {
    this.rootView = rootView;
    this.lottieAnimationLoad = lottieAnimationLoad;
    this.lottieAnimationView = lottieAnimationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent passed to inflate, or whatever view was given to bind, not a view created
    // from the layout.
    return rootView;
  }

  /**
   * Inflates {@link View} into {@code parent}.
   * <p>
   * This new {@link View} is also added to parent's view hierarchy.
   */
  @NonNull
  public static ViewAirRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the layout's contents to parent, so bind below searches
    // parent's descendants, which include any views parent already had.
    inflater.inflate(R.layout.view_air_refresh, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAirRefreshBinding bind(@NonNull View rootView) {
    // id holds the ID of the first child view that could not be found.
    int id;
    // lottie_animation_load is resolved before lottie_animation_view, and the first one not found
    // is reported by name.
    missingId: {
      id = R.id.lottie_animation_load;
      LottieAnimationView lottieAnimationLoad = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationLoad == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      return new ViewAirRefreshBinding(rootView, lottieAnimationLoad, lottieAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
