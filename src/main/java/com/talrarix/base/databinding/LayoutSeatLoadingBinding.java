/*
 * Binds the views of the layout_seat_loading layout to typed fields. The inflate overloads inflate
 * that layout and hand its root to bind. bind looks up each of 64 child views by id and, only if
 * every lookup succeeds, passes them with the ConstraintLayout root to the private constructor.
 * Each binding holds final references fixed at construction and shares no state with other
 * instances. A missing id stops binding at the first absent view and raises a NullPointerException
 * naming that id, so a caller gets either a fully populated binding or an exception.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.R;

/**
 * Implements ViewBinding so getRoot can hand the bound tree to code that accepts any binding;
 * instances come only from inflate or bind because the constructor is private.
 */
public final class LayoutSeatLoadingBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts the view it is
   * given to ConstraintLayout, so a root of another type fails before this field is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public View field maps to one id with its underscores removed, here view_1_1; the fields
   * stay plain View because bind never casts the children.
   */
  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  /**
   * Field names drop the underscores of their ids, so view201 comes from view_20_1, view2010 from
   * view_20_10, and view211 below is view_21_1, not a view_2_11.
   */
  @NonNull
  public final View view201;

  @NonNull
  public final View view2010;

  @NonNull
  public final View view202;

  @NonNull
  public final View view203;

  @NonNull
  public final View view204;

  @NonNull
  public final View view205;

  @NonNull
  public final View view206;

  @NonNull
  public final View view207;

  @NonNull
  public final View view208;

  @NonNull
  public final View view209;

  /**
   * view21 is view_2_1; the single-digit ids view_2_1 to view_2_4 sit between the two-digit groups
   * because fields follow the lexical order of the id names.
   */
  @NonNull
  public final View view21;

  @NonNull
  public final View view211;

  @NonNull
  public final View view2110;

  @NonNull
  public final View view212;

  @NonNull
  public final View view213;

  @NonNull
  public final View view214;

  @NonNull
  public final View view215;

  @NonNull
  public final View view216;

  @NonNull
  public final View view217;

  @NonNull
  public final View view218;

  @NonNull
  public final View view219;

  @NonNull
  public final View view22;

  @NonNull
  public final View view221;

  @NonNull
  public final View view2210;

  @NonNull
  public final View view222;

  @NonNull
  public final View view223;

  @NonNull
  public final View view224;

  @NonNull
  public final View view225;

  @NonNull
  public final View view226;

  @NonNull
  public final View view227;

  @NonNull
  public final View view228;

  @NonNull
  public final View view229;

  @NonNull
  public final View view23;

  @NonNull
  public final View view231;

  @NonNull
  public final View view2310;

  @NonNull
  public final View view232;

  @NonNull
  public final View view233;

  @NonNull
  public final View view234;

  @NonNull
  public final View view235;

  @NonNull
  public final View view236;

  @NonNull
  public final View view237;

  @NonNull
  public final View view238;

  @NonNull
  public final View view239;

  @NonNull
  public final View view24;

  /**
   * view31 through view64 come from view_3_1 through view_6_4, four per row, placed after the
   * row-2 groups in the same lexical order.
   */
  @NonNull
  public final View view31;

  @NonNull
  public final View view32;

  @NonNull
  public final View view33;

  @NonNull
  public final View view34;

  @NonNull
  public final View view41;

  @NonNull
  public final View view42;

  @NonNull
  public final View view43;

  @NonNull
  public final View view44;

  @NonNull
  public final View view51;

  @NonNull
  public final View view52;

  @NonNull
  public final View view53;

  @NonNull
  public final View view54;

  @NonNull
  public final View view61;

  @NonNull
  public final View view62;

  @NonNull
  public final View view63;

  @NonNull
  public final View view64;

  private LayoutSeatLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull View view11,
      @NonNull View view12, @NonNull View view13, @NonNull View view14, @NonNull View view201,
      @NonNull View view2010, @NonNull View view202, @NonNull View view203, @NonNull View view204,
      @NonNull View view205, @NonNull View view206, @NonNull View view207, @NonNull View view208,
      @NonNull View view209, @NonNull View view21, @NonNull View view211, @NonNull View view2110,
      @NonNull View view212, @NonNull View view213, @NonNull View view214, @NonNull View view215,
      @NonNull View view216, @NonNull View view217, @NonNull View view218, @NonNull View view219,
      @NonNull View view22, @NonNull View view221, @NonNull View view2210, @NonNull View view222,
      @NonNull View view223, @NonNull View view224, @NonNull View view225, @NonNull View view226,
      @NonNull View view227, @NonNull View view228, @NonNull View view229, @NonNull View view23,
      @NonNull View view231, @NonNull View view2310, @NonNull View view232, @NonNull View view233,
      @NonNull View view234, @NonNull View view235, @NonNull View view236, @NonNull View view237,
      @NonNull View view238, @NonNull View view239, @NonNull View view24, @NonNull View view31,
      @NonNull View view32, @NonNull View view33, @NonNull View view34, @NonNull View view41,
      @NonNull View view42, @NonNull View view43, @NonNull View view44, @NonNull View view51,
      @NonNull View view52, @NonNull View view53, @NonNull View view54, @NonNull View view61,
      @NonNull View view62, @NonNull View view63, @NonNull View view64) {
    // Fields are final and set once here, so a binding never changes which views it points to;
    // inflating the layout again needs a new binding.
    this.rootView = rootView;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
    this.view201 = view201;
    this.view2010 = view2010;
    this.view202 = view202;
    this.view203 = view203;
    this.view204 = view204;
    this.view205 = view205;
    this.view206 = view206;
    this.view207 = view207;
    this.view208 = view208;
    this.view209 = view209;
    this.view21 = view21;
    this.view211 = view211;
    this.view2110 = view2110;
    this.view212 = view212;
    this.view213 = view213;
    this.view214 = view214;
    this.view215 = view215;
    this.view216 = view216;
    this.view217 = view217;
    this.view218 = view218;
    this.view219 = view219;
    this.view22 = view22;
    this.view221 = view221;
    this.view2210 = view2210;
    this.view222 = view222;
    this.view223 = view223;
    this.view224 = view224;
    this.view225 = view225;
    this.view226 = view226;
    this.view227 = view227;
    this.view228 = view228;
    this.view229 = view229;
    this.view23 = view23;
    this.view231 = view231;
    this.view2310 = view2310;
    this.view232 = view232;
    this.view233 = view233;
    this.view234 = view234;
    this.view235 = view235;
    this.view236 = view236;
    this.view237 = view237;
    this.view238 = view238;
    this.view239 = view239;
    this.view24 = view24;
    this.view31 = view31;
    this.view32 = view32;
    this.view33 = view33;
    this.view34 = view34;
    this.view41 = view41;
    this.view42 = view42;
    this.view43 = view43;
    this.view44 = view44;
    this.view51 = view51;
    this.view52 = view52;
    this.view53 = view53;
    this.view54 = view54;
    this.view61 = view61;
    this.view62 = view62;
    this.view63 = view63;
    this.view64 = view64;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, typed narrower than ViewBinding's
   * View return so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to derive the root's layout params
   * from and the caller must attach getRoot() itself.
   */
  @NonNull
  public static LayoutSeatLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater with attachToRoot false lets it build the root's layout params
   * from parent without adding the root; adding happens below only when attachToParent is true.
   */
  @NonNull
  public static LayoutSeatLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_seat_loading, parent, false);
    // parent is @Nullable, yet attachToParent true with a null parent throws NullPointerException
    // at addView, so callers must pair true with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if an id is missing the root stays attached to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any already inflated root, such as one inflated elsewhere, and looks up each child in
   * a fixed order; nothing is cached, so each call repeats all 64 searches.
   */
  @NonNull
  public static LayoutSeatLoadingBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed and the code after the block can name it.
    int id;
    // Every null result breaks out of this block and skips the constructor call; reaching the
    // return at its end means all 64 views were found.
    missingId: {
      id = R.id.view_1_1;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when none has the id.
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view_1_2;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view_1_3;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view_1_4;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      // Lookups run in lexical order of the id names, so view_20_10 is tried before view_20_2;
      // when several views are missing, only the first in this order is reported.
      id = R.id.view_20_1;
      View view201 = ViewBindings.findChildViewById(rootView, id);
      if (view201 == null) {
        break missingId;
      }

      id = R.id.view_20_10;
      View view2010 = ViewBindings.findChildViewById(rootView, id);
      if (view2010 == null) {
        break missingId;
      }

      id = R.id.view_20_2;
      View view202 = ViewBindings.findChildViewById(rootView, id);
      if (view202 == null) {
        break missingId;
      }

      id = R.id.view_20_3;
      View view203 = ViewBindings.findChildViewById(rootView, id);
      if (view203 == null) {
        break missingId;
      }

      id = R.id.view_20_4;
      View view204 = ViewBindings.findChildViewById(rootView, id);
      if (view204 == null) {
        break missingId;
      }

      id = R.id.view_20_5;
      View view205 = ViewBindings.findChildViewById(rootView, id);
      if (view205 == null) {
        break missingId;
      }

      id = R.id.view_20_6;
      View view206 = ViewBindings.findChildViewById(rootView, id);
      if (view206 == null) {
        break missingId;
      }

      id = R.id.view_20_7;
      View view207 = ViewBindings.findChildViewById(rootView, id);
      if (view207 == null) {
        break missingId;
      }

      id = R.id.view_20_8;
      View view208 = ViewBindings.findChildViewById(rootView, id);
      if (view208 == null) {
        break missingId;
      }

      id = R.id.view_20_9;
      View view209 = ViewBindings.findChildViewById(rootView, id);
      if (view209 == null) {
        break missingId;
      }

      id = R.id.view_2_1;
      View view21 = ViewBindings.findChildViewById(rootView, id);
      if (view21 == null) {
        break missingId;
      }

      id = R.id.view_21_1;
      View view211 = ViewBindings.findChildViewById(rootView, id);
      if (view211 == null) {
        break missingId;
      }

      id = R.id.view_21_10;
      View view2110 = ViewBindings.findChildViewById(rootView, id);
      if (view2110 == null) {
        break missingId;
      }

      id = R.id.view_21_2;
      View view212 = ViewBindings.findChildViewById(rootView, id);
      if (view212 == null) {
        break missingId;
      }

      id = R.id.view_21_3;
      View view213 = ViewBindings.findChildViewById(rootView, id);
      if (view213 == null) {
        break missingId;
      }

      id = R.id.view_21_4;
      View view214 = ViewBindings.findChildViewById(rootView, id);
      if (view214 == null) {
        break missingId;
      }

      id = R.id.view_21_5;
      View view215 = ViewBindings.findChildViewById(rootView, id);
      if (view215 == null) {
        break missingId;
      }

      id = R.id.view_21_6;
      View view216 = ViewBindings.findChildViewById(rootView, id);
      if (view216 == null) {
        break missingId;
      }

      id = R.id.view_21_7;
      View view217 = ViewBindings.findChildViewById(rootView, id);
      if (view217 == null) {
        break missingId;
      }

      id = R.id.view_21_8;
      View view218 = ViewBindings.findChildViewById(rootView, id);
      if (view218 == null) {
        break missingId;
      }

      id = R.id.view_21_9;
      View view219 = ViewBindings.findChildViewById(rootView, id);
      if (view219 == null) {
        break missingId;
      }

      id = R.id.view_2_2;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.view_22_1;
      View view221 = ViewBindings.findChildViewById(rootView, id);
      if (view221 == null) {
        break missingId;
      }

      id = R.id.view_22_10;
      View view2210 = ViewBindings.findChildViewById(rootView, id);
      if (view2210 == null) {
        break missingId;
      }

      id = R.id.view_22_2;
      View view222 = ViewBindings.findChildViewById(rootView, id);
      if (view222 == null) {
        break missingId;
      }

      id = R.id.view_22_3;
      View view223 = ViewBindings.findChildViewById(rootView, id);
      if (view223 == null) {
        break missingId;
      }

      id = R.id.view_22_4;
      View view224 = ViewBindings.findChildViewById(rootView, id);
      if (view224 == null) {
        break missingId;
      }

      id = R.id.view_22_5;
      View view225 = ViewBindings.findChildViewById(rootView, id);
      if (view225 == null) {
        break missingId;
      }

      id = R.id.view_22_6;
      View view226 = ViewBindings.findChildViewById(rootView, id);
      if (view226 == null) {
        break missingId;
      }

      id = R.id.view_22_7;
      View view227 = ViewBindings.findChildViewById(rootView, id);
      if (view227 == null) {
        break missingId;
      }

      id = R.id.view_22_8;
      View view228 = ViewBindings.findChildViewById(rootView, id);
      if (view228 == null) {
        break missingId;
      }

      id = R.id.view_22_9;
      View view229 = ViewBindings.findChildViewById(rootView, id);
      if (view229 == null) {
        break missingId;
      }

      id = R.id.view_2_3;
      View view23 = ViewBindings.findChildViewById(rootView, id);
      if (view23 == null) {
        break missingId;
      }

      id = R.id.view_23_1;
      View view231 = ViewBindings.findChildViewById(rootView, id);
      if (view231 == null) {
        break missingId;
      }

      id = R.id.view_23_10;
      View view2310 = ViewBindings.findChildViewById(rootView, id);
      if (view2310 == null) {
        break missingId;
      }

      id = R.id.view_23_2;
      View view232 = ViewBindings.findChildViewById(rootView, id);
      if (view232 == null) {
        break missingId;
      }

      id = R.id.view_23_3;
      View view233 = ViewBindings.findChildViewById(rootView, id);
      if (view233 == null) {
        break missingId;
      }

      id = R.id.view_23_4;
      View view234 = ViewBindings.findChildViewById(rootView, id);
      if (view234 == null) {
        break missingId;
      }

      id = R.id.view_23_5;
      View view235 = ViewBindings.findChildViewById(rootView, id);
      if (view235 == null) {
        break missingId;
      }

      id = R.id.view_23_6;
      View view236 = ViewBindings.findChildViewById(rootView, id);
      if (view236 == null) {
        break missingId;
      }

      id = R.id.view_23_7;
      View view237 = ViewBindings.findChildViewById(rootView, id);
      if (view237 == null) {
        break missingId;
      }

      id = R.id.view_23_8;
      View view238 = ViewBindings.findChildViewById(rootView, id);
      if (view238 == null) {
        break missingId;
      }

      id = R.id.view_23_9;
      View view239 = ViewBindings.findChildViewById(rootView, id);
      if (view239 == null) {
        break missingId;
      }

      id = R.id.view_2_4;
      View view24 = ViewBindings.findChildViewById(rootView, id);
      if (view24 == null) {
        break missingId;
      }

      id = R.id.view_3_1;
      View view31 = ViewBindings.findChildViewById(rootView, id);
      if (view31 == null) {
        break missingId;
      }

      id = R.id.view_3_2;
      View view32 = ViewBindings.findChildViewById(rootView, id);
      if (view32 == null) {
        break missingId;
      }

      id = R.id.view_3_3;
      View view33 = ViewBindings.findChildViewById(rootView, id);
      if (view33 == null) {
        break missingId;
      }

      id = R.id.view_3_4;
      View view34 = ViewBindings.findChildViewById(rootView, id);
      if (view34 == null) {
        break missingId;
      }

      id = R.id.view_4_1;
      View view41 = ViewBindings.findChildViewById(rootView, id);
      if (view41 == null) {
        break missingId;
      }

      id = R.id.view_4_2;
      View view42 = ViewBindings.findChildViewById(rootView, id);
      if (view42 == null) {
        break missingId;
      }

      id = R.id.view_4_3;
      View view43 = ViewBindings.findChildViewById(rootView, id);
      if (view43 == null) {
        break missingId;
      }

      id = R.id.view_4_4;
      View view44 = ViewBindings.findChildViewById(rootView, id);
      if (view44 == null) {
        break missingId;
      }

      id = R.id.view_5_1;
      View view51 = ViewBindings.findChildViewById(rootView, id);
      if (view51 == null) {
        break missingId;
      }

      id = R.id.view_5_2;
      View view52 = ViewBindings.findChildViewById(rootView, id);
      if (view52 == null) {
        break missingId;
      }

      id = R.id.view_5_3;
      View view53 = ViewBindings.findChildViewById(rootView, id);
      if (view53 == null) {
        break missingId;
      }

      id = R.id.view_5_4;
      View view54 = ViewBindings.findChildViewById(rootView, id);
      if (view54 == null) {
        break missingId;
      }

      id = R.id.view_6_1;
      View view61 = ViewBindings.findChildViewById(rootView, id);
      if (view61 == null) {
        break missingId;
      }

      id = R.id.view_6_2;
      View view62 = ViewBindings.findChildViewById(rootView, id);
      if (view62 == null) {
        break missingId;
      }

      id = R.id.view_6_3;
      View view63 = ViewBindings.findChildViewById(rootView, id);
      if (view63 == null) {
        break missingId;
      }

      id = R.id.view_6_4;
      View view64 = ViewBindings.findChildViewById(rootView, id);
      if (view64 == null) {
        break missingId;
      }

      // The root is cast without a type check, so binding a root that is not a ConstraintLayout
      // throws ClassCastException here, after all 64 lookups have succeeded.
      return new LayoutSeatLoadingBinding((ConstraintLayout) rootView, view11, view12, view13,
          view14, view201, view2010, view202, view203, view204, view205, view206, view207, view208,
          view209, view21, view211, view2110, view212, view213, view214, view215, view216, view217,
          view218, view219, view22, view221, view2210, view222, view223, view224, view225, view226,
          view227, view228, view229, view23, view231, view2310, view232, view233, view234, view235,
          view236, view237, view238, view239, view24, view31, view32, view33, view34, view41, view42,
          view43, view44, view51, view52, view53, view54, view61, view62, view63, view64);
    }
    // getResourceName turns the failing int id into its package:type/name form, for example
    // com.talrarix.base:id/view_1_1 when the first lookup fails, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so callers are not forced to
    // handle it and a half-filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
