/*
 * Holds direct references to the four AutoLinesTextView children of the item_e_oppname layout
 * under a RelativeLayout root: two title texts and two value texts. inflate builds the tree and
 * passes it to bind. bind looks the children up by id in a fixed order and either returns the
 * holder or stops at the first missing view and throws.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.view.AutoLinesTextView;
import com.talrarix.elder.R;

public final class ItemEOppnameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoLinesTextView tvCreditNo;

  @NonNull
  public final AutoLinesTextView tvCreditNoTitle;

  @NonNull
  public final AutoLinesTextView tvOppName;

  @NonNull
  public final AutoLinesTextView tvOppNameTitle;

  private ItemEOppnameBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoLinesTextView tvCreditNo, @NonNull AutoLinesTextView tvCreditNoTitle,
      @NonNull AutoLinesTextView tvOppName, @NonNull AutoLinesTextView tvOppNameTitle) {
    this.rootView = rootView;
    this.tvCreditNo = tvCreditNo;
    this.tvCreditNoTitle = tvCreditNoTitle;
    this.tvOppName = tvOppName;
    this.tvOppNameTitle = tvOppNameTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEOppnameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root has no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEOppnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the new root rather than the parent. When attachToParent
    // is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_e_oppname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEOppnameBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is reported if it is missing.
    int id;
    // Each failed lookup breaks out of this block while id still names the missing view, so the
    // code after the block reports that id.
    missingId: {
      id = R.id.tv_credit_no;
      AutoLinesTextView tvCreditNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditNo == null) {
        break missingId;
      }

      id = R.id.tv_credit_no_title;
      AutoLinesTextView tvCreditNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_opp_name;
      AutoLinesTextView tvOppName = ViewBindings.findChildViewById(rootView, id);
      if (tvOppName == null) {
        break missingId;
      }

      id = R.id.tv_opp_name_title;
      AutoLinesTextView tvOppNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOppNameTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type throws ClassCastException.
      return new ItemEOppnameBinding((RelativeLayout) rootView, tvCreditNo, tvCreditNoTitle,
          tvOppName, tvOppNameTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the view by resource name rather than raw number; for example, a missing
    // tv_opp_name is reported by its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
