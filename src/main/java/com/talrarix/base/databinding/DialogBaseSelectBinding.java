/*
 * Binds the dialog_base_select layout: the inflate methods build the view tree, bind looks up each
 * required child by id, and the private constructor stores the results in final fields that
 * callers use directly. Lookups run in a fixed order. The first lookup that finds nothing stops
 * binding with a NullPointerException naming that id. The select_title child is an included
 * layout, so it is kept as its own ItemBaseSelectTitleBinding rather than as a plain view. The
 * root must be a RelativeLayout, because getRoot returns it with that type.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.R;
import com.talrarix.base.common.layout.PromptView;
import com.talrarix.base.common.layout.TitleBarLayout;
import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.base.common.widget.LetterBar;

public final class DialogBaseSelectBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final PromptView promptView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the binding of the included layout, not its root view; that binding's own fields reach
   * the included layout's children.
   */
  @NonNull
  public final ItemBaseSelectTitleBinding selectTitle;

  @NonNull
  public final LetterBar sideIndexBar;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final TextView tvOverlay;

  @NonNull
  public final MarqueeTextView tvTitle;

  @NonNull
  public final View viewMatchParent;

  private DialogBaseSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutContent, @NonNull PromptView promptView,
      @NonNull RecyclerView recyclerView, @NonNull ItemBaseSelectTitleBinding selectTitle,
      @NonNull LetterBar sideIndexBar, @NonNull TitleBarLayout titleBar,
      @NonNull TextView tvOverlay, @NonNull MarqueeTextView tvTitle,
      @NonNull View viewMatchParent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutContent = layoutContent;
    this.promptView = promptView;
    this.recyclerView = recyclerView;
    this.selectTitle = selectTitle;
    this.sideIndexBar = sideIndexBar;
    this.titleBar = titleBar;
    this.tvOverlay = tvOverlay;
    this.tvTitle = tvTitle;
    this.viewMatchParent = viewMatchParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is detached and has no layout
    // params from a container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and addView
    // does the attaching. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_base_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id it is about to search for before the lookup. A break out of this
    // block therefore leaves id holding the first missing view, which the code after the block
    // turns into the error message.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.prompt_view;
      PromptView promptView = ViewBindings.findChildViewById(rootView, id);
      if (promptView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_title;
      View selectTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectTitle == null) {
        break missingId;
      }
      // ItemBaseSelectTitleBinding.bind runs its own lookups inside the included view, so a child
      // missing there fails before the remaining lookups below.
      ItemBaseSelectTitleBinding binding_selectTitle = ItemBaseSelectTitleBinding.bind(selectTitle);

      id = R.id.sideIndexBar;
      LetterBar sideIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (sideIndexBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_overlay;
      TextView tvOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MarqueeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_match_parent;
      View viewMatchParent = ViewBindings.findChildViewById(rootView, id);
      if (viewMatchParent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new DialogBaseSelectBinding((RelativeLayout) rootView, ivClose, layoutContent,
          promptView, recyclerView, binding_selectTitle, sideIndexBar, titleBar, tvOverlay, tvTitle,
          viewMatchParent);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
