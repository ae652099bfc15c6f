/*
 * Holds typed references to the views of the activity_image_picker layout. The inflate overloads
 * inflate that layout, optionally add it to a parent, and hand the root to bind, which looks up
 * each required child by id and builds the binding through the private constructor. If any child
 * is absent, bind throws instead of returning a partial binding, so every public field is set once
 * bind returns. The root must be a ConstraintLayout, and it is stored twice: once for getRoot and
 * once as the public rootView field.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.R;
import com.talrarix.base.common.layout.TitleBarLayout;

public final class ActivityImagePickerBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same object as the public rootView field, since bind passes the
   * cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final FrameLayout bottomBarLayout;

  @NonNull
  public final CheckBox cbOriginal;

  @NonNull
  public final ImageView ivFolderNameIndicator;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final LinearLayout llFolderName;

  @NonNull
  public final LinearLayout llImageFolder;

  /**
   * Same object as rootLayout, exposed as a field alongside the children.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvImageFolder;

  @NonNull
  public final RecyclerView rvImagePicker;

  @NonNull
  public final RecyclerView rvImageSelect;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TitleBarLayout toolbarLayout;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvImageCommit;

  @NonNull
  public final TextView tvImageTime;

  @NonNull
  public final TextView tvLeft;

  /**
   * Both rootView and rootView2 receive the same cast root from bind; the first goes to the
   * private rootLayout and the second to the public rootView field.
   */
  private ActivityImagePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull FrameLayout bottomBarLayout,
      @NonNull CheckBox cbOriginal, @NonNull ImageView ivFolderNameIndicator,
      @NonNull ImageView ivToolbarBack, @NonNull LinearLayout llFolderName,
      @NonNull LinearLayout llImageFolder, @NonNull ConstraintLayout rootView2,
      @NonNull RecyclerView rvImageFolder, @NonNull RecyclerView rvImagePicker,
      @NonNull RecyclerView rvImageSelect, @NonNull Toolbar toolbar,
      @NonNull TitleBarLayout toolbarLayout, @NonNull TextView tvFolderName,
      @NonNull TextView tvImageCommit, @NonNull TextView tvImageTime, @NonNull TextView tvLeft) {
    this.rootLayout = rootView;
    this.bottomBar = bottomBar;
    this.bottomBarLayout = bottomBarLayout;
    this.cbOriginal = cbOriginal;
    this.ivFolderNameIndicator = ivFolderNameIndicator;
    this.ivToolbarBack = ivToolbarBack;
    this.llFolderName = llFolderName;
    this.llImageFolder = llImageFolder;
    this.rootView = rootView2;
    this.rvImageFolder = rvImageFolder;
    this.rvImagePicker = rvImagePicker;
    this.rvImageSelect = rvImageSelect;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvFolderName = tvFolderName;
    this.tvImageCommit = tvImageCommit;
    this.tvImageTime = tvImageTime;
    this.tvLeft = tvLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. Attaching is done explicitly below, so bind always receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_image_picker, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes the id before its lookup, so breaking out of this block leaves id naming
    // the first missing view in this order. For example, if bottom_bar is found but
    // bottom_bar_layout is not, the break at the second check leaves id equal to
    // R.id.bottom_bar_layout, and later views are never searched.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottom_bar_layout;
      FrameLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.cb_original;
      CheckBox cbOriginal = ViewBindings.findChildViewById(rootView, id);
      if (cbOriginal == null) {
        break missingId;
      }

      id = R.id.iv_folder_name_indicator;
      ImageView ivFolderNameIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderNameIndicator == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.ll_folder_name;
      LinearLayout llFolderName = ViewBindings.findChildViewById(rootView, id);
      if (llFolderName == null) {
        break missingId;
      }

      id = R.id.ll_image_folder;
      LinearLayout llImageFolder = ViewBindings.findChildViewById(rootView, id);
      if (llImageFolder == null) {
        break missingId;
      }

      // There is no lookup for the root itself: it is cast directly, and a root that is not a
      // ConstraintLayout throws ClassCastException here instead of a missing-view error.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.rv_image_folder;
      RecyclerView rvImageFolder = ViewBindings.findChildViewById(rootView, id);
      if (rvImageFolder == null) {
        break missingId;
      }

      id = R.id.rv_image_picker;
      RecyclerView rvImagePicker = ViewBindings.findChildViewById(rootView, id);
      if (rvImagePicker == null) {
        break missingId;
      }

      id = R.id.rv_image_select;
      RecyclerView rvImageSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvImageSelect == null) {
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

      id = R.id.tv_folder_name;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_image_commit;
      TextView tvImageCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCommit == null) {
        break missingId;
      }

      id = R.id.tv_image_time;
      TextView tvImageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTime == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root is cast again for the first
      // argument, giving the same object as rootView2.
      return new ActivityImagePickerBinding((ConstraintLayout) rootView, bottomBar, bottomBarLayout,
          cbOriginal, ivFolderNameIndicator, ivToolbarBack, llFolderName, llImageFolder,
          rootView2, rvImageFolder, rvImagePicker, rvImageSelect, toolbar, toolbarLayout,
          tvFolderName, tvImageCommit, tvImageTime, tvLeft);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the exception
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
