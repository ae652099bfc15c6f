/*
 * Holds the views of an editable passenger row under a LinearLayout root. inflate creates the
 * layout and passes it to bind. bind resolves seven required children in a fixed order: two
 * images, then five text views. It returns a binding only when every lookup succeeds. The first
 * lookup that finds nothing stops the sequence and leads to a NullPointerException naming that id,
 * so the later views are never searched. All fields are final and set once in the private
 * constructor.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.view.AirTextView;
import com.talrarix.elder.R;

/**
 * Every public field is non-null by construction, because bind returns nothing unless all seven
 * views were found.
 */
public final class ItemECheckinPassangerEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckinPassDel;

  @NonNull
  public final ImageView ivCheckinPassEdit;

  @NonNull
  public final TextView tvBigSpaceTag;

  @NonNull
  public final AirTextView tvCheckinPassCardNum;

  @NonNull
  public final AirTextView tvCheckinPassName;

  @NonNull
  public final TextView tvCheckinPassPosition;

  @NonNull
  public final TextView tvCheckinPassSeatNum;

  /**
   * The argument order must match the call in bind. Two AirTextView and several TextView
   * parameters sit next to each other, and swapping two of the same type would still compile but
   * bind the wrong views.
   */
  private ItemECheckinPassangerEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheckinPassDel, @NonNull ImageView ivCheckinPassEdit,
      @NonNull TextView tvBigSpaceTag, @NonNull AirTextView tvCheckinPassCardNum,
      @NonNull AirTextView tvCheckinPassName, @NonNull TextView tvCheckinPassPosition,
      @NonNull TextView tvCheckinPassSeatNum) {
    this.rootView = rootView;
    this.ivCheckinPassDel = ivCheckinPassDel;
    this.ivCheckinPassEdit = ivCheckinPassEdit;
    this.tvBigSpaceTag = tvBigSpaceTag;
    this.tvCheckinPassCardNum = tvCheckinPassCardNum;
    this.tvCheckinPassName = tvCheckinPassName;
    this.tvCheckinPassPosition = tvCheckinPassPosition;
    this.tvCheckinPassSeatNum = tvCheckinPassSeatNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static ItemECheckinPassangerEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, then adds the row to parent separately, so the binding wraps
   * the row and not parent. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ItemECheckinPassangerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_e_checkin_passanger_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast in the constructor call throws ClassCastException
   * once all lookups pass.
   */
  @NonNull
  public static ItemECheckinPassangerEditBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block breaks it holds the id that was not found. For
    // example, if the name view is absent, id is tv_checkin_pass_name and the position and seat
    // lookups never run.
    int id;
    missingId: {
      id = R.id.iv_checkin_pass_del;
      ImageView ivCheckinPassDel = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckinPassDel == null) {
        break missingId;
      }

      id = R.id.iv_checkin_pass_edit;
      ImageView ivCheckinPassEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckinPassEdit == null) {
        break missingId;
      }

      id = R.id.tv_big_space_tag;
      TextView tvBigSpaceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBigSpaceTag == null) {
        break missingId;
      }

      id = R.id.tv_checkin_pass_card_num;
      AirTextView tvCheckinPassCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckinPassCardNum == null) {
        break missingId;
      }

      id = R.id.tv_checkin_pass_name;
      AirTextView tvCheckinPassName = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckinPassName == null) {
        break missingId;
      }

      id = R.id.tv_checkin_pass_position;
      TextView tvCheckinPassPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckinPassPosition == null) {
        break missingId;
      }

      id = R.id.tv_checkin_pass_seat_num;
      TextView tvCheckinPassSeatNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckinPassSeatNum == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views.
      return new ItemECheckinPassangerEditBinding((LinearLayout) rootView, ivCheckinPassDel,
          ivCheckinPassEdit, tvBigSpaceTag, tvCheckinPassCardNum, tvCheckinPassName,
          tvCheckinPassPosition, tvCheckinPassSeatNum);
    }
    // Turns the int id into its resource name, so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
