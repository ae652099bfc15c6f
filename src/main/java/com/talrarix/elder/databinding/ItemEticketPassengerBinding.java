/*
 * Gives typed access to the item_eticket_passenger layout: eight children, including a
 * ConstraintLayout and a LinearLayout, become final fields next to the RelativeLayout root. Both
 * inflate paths pass their root to bind. bind checks each id in turn and either constructs the
 * binding or throws, naming the first child it could not find.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.elder.R;

public final class ItemEticketPassengerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ConstraintLayout is required under cl_passenger_info; another container type there fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clPassengerInfo;

  @NonNull
  public final LinearLayout llCardInfo;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final MarqueeTextView tvPassengerName;

  @NonNull
  public final TextView tvPassengerSelf;

  @NonNull
  public final TextView tvPassengerType;

  @NonNull
  public final TextView tvZhiyinNo;

  @NonNull
  public final View viewLine;

  /**
   * Called from bind alone, once all eight lookups have returned non-null views, in the same order
   * as these parameters.
   */
  private ItemEticketPassengerBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clPassengerInfo, @NonNull LinearLayout llCardInfo,
      @NonNull TextView tvEdit, @NonNull MarqueeTextView tvPassengerName,
      @NonNull TextView tvPassengerSelf, @NonNull TextView tvPassengerType,
      @NonNull TextView tvZhiyinNo, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clPassengerInfo = clPassengerInfo;
    this.llCardInfo = llCardInfo;
    this.tvEdit = tvEdit;
    this.tvPassengerName = tvPassengerName;
    this.tvPassengerSelf = tvPassengerSelf;
    this.tvPassengerType = tvPassengerType;
    this.tvZhiyinNo = tvZhiyinNo;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEticketPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEticketPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; the inflater never attaches, so the returned
    // view is always the item root that bind expects.
    View root = inflater.inflate(R.layout.item_eticket_passenger, parent, false);
    // attachToParent true with a null parent throws at addView, so callers passing true must
    // supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated by other means too, provided its top element is a RelativeLayout and
   * every id below is present.
   */
  @NonNull
  public static ItemEticketPassengerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The id is recorded before each lookup so that, after a break, the throw reports this exact
      // child; cl_passenger_info is checked first and wins if several are absent.
      id = R.id.cl_passenger_info;
      ConstraintLayout clPassengerInfo = ViewBindings.findChildViewById(rootView, id);
      if (clPassengerInfo == null) {
        break missingId;
      }

      id = R.id.ll_card_info;
      LinearLayout llCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCardInfo == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_passenger_name;
      MarqueeTextView tvPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerName == null) {
        break missingId;
      }

      id = R.id.tv_passenger_self;
      TextView tvPassengerSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerSelf == null) {
        break missingId;
      }

      id = R.id.tv_passenger_type;
      TextView tvPassengerType = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerType == null) {
        break missingId;
      }

      id = R.id.tv_zhiyin_no;
      TextView tvZhiyinNo = ViewBindings.findChildViewById(rootView, id);
      if (tvZhiyinNo == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all children were found.
      return new ItemEticketPassengerBinding((RelativeLayout) rootView, clPassengerInfo, llCardInfo,
          tvEdit, tvPassengerName, tvPassengerSelf, tvPassengerType, tvZhiyinNo, viewLine);
    }
    // Produces a package-qualified name such as "<package>:id/tv_edit" for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
