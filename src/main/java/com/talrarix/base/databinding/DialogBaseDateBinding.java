/*
 * Binds the dialog_base_date layout, a RelativeLayout root, to seven typed views: a
 * DatePickerView, a content LinearLayout, a TitleBarLayout, cancel and confirm TextViews, a
 * MarqueeTextView title and a plain View. inflate creates the tree and delegates to bind, so every
 * construction path runs the same presence checks. Each public field is final and non-null once a
 * binding exists; bind throws rather than return a binding with a missing view.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.R;
import com.talrarix.base.common.layout.TitleBarLayout;
import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.base.common.widget.picker.DatePickerView;

public final class DialogBaseDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DatePickerView datePickerView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final MarqueeTextView tvTitle;

  /**
   * Typed only as View because bind looks it up as View; any view type with this id passes the
   * check.
   */
  @NonNull
  public final View viewMatchParent;

  private DialogBaseDateBinding(@NonNull RelativeLayout rootView,
      @NonNull DatePickerView datePickerView, @NonNull LinearLayout layoutContent,
      @NonNull TitleBarLayout titleBar, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull MarqueeTextView tvTitle, @NonNull View viewMatchParent) {
    this.rootView = rootView;
    this.datePickerView = datePickerView;
    this.layoutContent = layoutContent;
    this.titleBar = titleBar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.viewMatchParent = viewMatchParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached; the caller decides where to place
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the root of dialog_base_date,
    // not parent; parent, when given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_base_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseDateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.date_picker_view;
      DatePickerView datePickerView = ViewBindings.findChildViewById(rootView, id);
      if (datePickerView == null) {
        break missingId;
      }

      // Example: if date_picker_view was found but layout_content is absent, the break below
      // leaves id as R.id.layout_content, and that name appears in the exception; later views are
      // not checked.
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      // All seven lookups succeeded; the cast requires the root passed to bind to be a
      // RelativeLayout, or a ClassCastException is thrown.
      return new DialogBaseDateBinding((RelativeLayout) rootView, datePickerView, layoutContent,
          titleBar, tvCancel, tvConfirm, tvTitle, viewMatchParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
