/*
 * View binding for the popup_e_travel_details layout, holding the root, four buttons and one
 * further view. inflate creates the layout and passes its root to bind. bind looks up each child
 * by id in a fixed order and builds the binding only when all five are found. The first one
 * missing raises NullPointerException naming its resource.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.elder.R;

/**
 * View binding for popup_e_travel_details.
 */
public final class PopupETravelDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnAlert;

  @NonNull
  public final Button btnMessage;

  @NonNull
  public final Button btnOnlineService;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final View viewAlert;

  /**
   * Private so that every instance comes from bind, after all five lookups have succeeded.
   */
  private PopupETravelDetailsBinding(@NonNull View rootView, @NonNull Button btnAlert,
      @NonNull Button btnMessage, @NonNull Button btnOnlineService, @NonNull Button btnShare,
      @NonNull View viewAlert) {
    this.rootView = rootView;
    this.btnAlert = btnAlert;
    this.btnMessage = btnMessage;
    this.btnOnlineService = btnOnlineService;
    this.btnShare = btnShare;
    this.viewAlert = viewAlert;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupETravelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupETravelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added by hand, so the parent's layout params
    // still apply and the root, not the parent, is returned. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.popup_e_travel_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws while the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static PopupETravelDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the lookup that failed.
    int id;
    // Each lookup stores its id before searching, so a break out of the labeled block carries the
    // failing id out. For example, if btn_alert is absent, id is R.id.btn_alert and the later
    // lookups are skipped.
    missingId: {
      id = R.id.btn_alert;
      Button btnAlert = ViewBindings.findChildViewById(rootView, id);
      if (btnAlert == null) {
        break missingId;
      }

      id = R.id.btn_message;
      Button btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btn_online_service;
      Button btnOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (btnOnlineService == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.view_alert;
      View viewAlert = ViewBindings.findChildViewById(rootView, id);
      if (viewAlert == null) {
        break missingId;
      }

      return new PopupETravelDetailsBinding((View) rootView, btnAlert, btnMessage, btnOnlineService,
          btnShare, viewAlert);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
