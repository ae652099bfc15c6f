/*
 * Binds the activity_image_picker_preview layout, exposing its bottom bar, two checkboxes, toolbar
 * pieces, title and commit texts, a plain nav bar view and a ViewPager2. inflate produces the
 * root, and bind finds each of the eleven children by id under it. The binding is built only when
 * all are found, so none of its public fields is null; otherwise a NullPointerException names the
 * first id that failed. getRoot returns the root as a ConstraintLayout.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talrarix.base.R;
import com.talrarix.base.common.layout.TitleBarLayout;

public final class ActivityImagePickerPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final CheckBox cbOriginal;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TitleBarLayout toolbarLayout;

  @NonNull
  public final TextView tvImageCommit;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvTitleBarTitle;

  /**
   * Typed only as View, so callers get no widget-specific API from it.
   */
  @NonNull
  public final View viewNavBar;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Receives views that bind has already checked are non-null; only bind calls it.
   */
  private ActivityImagePickerPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull CheckBox cbOriginal, @NonNull CheckBox cbSelect,
      @NonNull ImageView ivToolbarBack, @NonNull Toolbar toolbar,
      @NonNull TitleBarLayout toolbarLayout, @NonNull TextView tvImageCommit,
      @NonNull TextView tvLeft, @NonNull TextView tvTitleBarTitle, @NonNull View viewNavBar,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.cbOriginal = cbOriginal;
    this.cbSelect = cbSelect;
    this.ivToolbarBack = ivToolbarBack;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvImageCommit = tvImageCommit;
    this.tvLeft = tvLeft;
    this.tvTitleBarTitle = tvTitleBarTitle;
    this.viewNavBar = viewNavBar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePickerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is created detached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePickerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the layout root itself, not the parent;
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_image_picker_preview, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePickerPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the listed order and each stores its id first. A break leaves id at the
    // failed lookup, so with cb_select absent the message reports cb_select's resource name and no
    // later view is searched.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.cb_original;
      CheckBox cbOriginal = ViewBindings.findChildViewById(rootView, id);
      if (cbOriginal == null) {
        break missingId;
      }

      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      TitleBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_image_commit;
      TextView tvImageCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCommit == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_bar_title;
      TextView tvTitleBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBarTitle == null) {
        break missingId;
      }

      id = R.id.view_nav_bar;
      // Fetched as a generic View, so any widget with this id passes the lookup.
      View viewNavBar = ViewBindings.findChildViewById(rootView, id);
      if (viewNavBar == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityImagePickerPreviewBinding((ConstraintLayout) rootView, bottomBar,
          cbOriginal, cbSelect, ivToolbarBack, toolbar, toolbarLayout, tvImageCommit, tvLeft,
          tvTitleBarTitle, viewNavBar, viewPager2);
    }
    // Maps the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
