/*
 * Binds layout_base_edittext_line, whose views are inflated straight into a caller's parent rather
 * than under a root of their own. The parent therefore becomes the binding's root, and bind then
 * finds the focus line and background line inside it.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.R;

public final class LayoutBaseEdittextLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View lineFocus;

  @NonNull
  public final View viewBgLine;

  private LayoutBaseEdittextLineBinding(@NonNull View rootView, @NonNull View lineFocus,
      @NonNull View viewBgLine) {
    this.rootView = rootView;
    this.lineFocus = lineFocus;
    this.viewBgLine = viewBgLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseEdittextLineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the new views to parent, which is
    // why parent and not the inflated result is passed to bind.
    inflater.inflate(R.layout.layout_base_edittext_line, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBaseEdittextLineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.line_focus;
      View lineFocus = ViewBindings.findChildViewById(rootView, id);
      if (lineFocus == null) {
        break missingId;
      }

      id = R.id.view_bg_line;
      View viewBgLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBgLine == null) {
        break missingId;
      }

      // rootView is kept as given without a cast, so any View holding both children can be bound.
      return new LayoutBaseEdittextLineBinding(rootView, lineFocus, viewBgLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
