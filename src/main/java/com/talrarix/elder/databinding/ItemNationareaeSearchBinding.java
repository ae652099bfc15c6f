/*
 * Binds the item_nationareae_search layout, a RelativeLayout root holding one required TextView
 * found by id. inflate builds the view tree and then hands it to bind, which throws when the child
 * is absent instead of returning a partial binding.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.elder.R;

public final class ItemNationareaeSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDefaultCity;

  private ItemNationareaeSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDefaultCity) {
    this.rootView = rootView;
    this.tvDefaultCity = tvDefaultCity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNationareaeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNationareaeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view twice; the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_nationareae_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNationareaeSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      // id is set before the lookup so that, on failure, the code after the block can report this
      // exact id.
      id = R.id.tv_default_city;
      TextView tvDefaultCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultCity == null) {
        break missingId;
      }

      return new ItemNationareaeSearchBinding((RelativeLayout) rootView, tvDefaultCity);
    }
    // getResourceName turns the numeric id into its full resource name for the message; this line
    // runs only when the lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
