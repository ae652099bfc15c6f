/*
 * Declares the typed handle for a received voice message row, a data binding layout with one
 * OnlineServiceMessageBean variable named messageBean. It keeps the seven child views as public
 * fields and leaves setMessageBean to a subclass. The static inflate and bind methods obtain that
 * subclass through ViewDataBinding for the item_online_service_audio_receive layout. The short
 * overloads fill in DataBindingUtil's default component and delegate to the deprecated overloads
 * that take the component explicitly.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.R;
import com.talrarix.base.model.greendao.OnlineServiceMessageBean;

public abstract class ItemOnlineServiceAudioReceiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadPortrait;

  @NonNull
  public final ImageView ivLoadFailure;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final ProgressBar pbImage;

  @NonNull
  public final TextView tvPickUpDate;

  @NonNull
  public final TextView tvVoiceInfo;

  /**
   * Backing field for the messageBean variable: getMessageBean reads it and the subclass's
   * setMessageBean writes it.
   */
  @Bindable
  protected OnlineServiceMessageBean mMessageBean;

  protected ItemOnlineServiceAudioReceiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHeadPortrait, ImageView ivLoadFailure, ImageView ivVoice,
      LinearLayout llVoice, ProgressBar pbImage, TextView tvPickUpDate, TextView tvVoiceInfo) {
    // _localFieldCount sizes the parent's table of observed fields. The subclass passes 0, so no
    // observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivLoadFailure = ivLoadFailure;
    this.ivVoice = ivVoice;
    this.llVoice = llVoice;
    this.pbImage = pbImage;
    this.tvPickUpDate = tvPickUpDate;
    this.tvVoiceInfo = tvVoiceInfo;
  }

  public abstract void setMessageBean(@Nullable OnlineServiceMessageBean messageBean);

  @Nullable
  public OnlineServiceMessageBean getMessageBean() {
    return mMessageBean;
  }

  @NonNull
  public static ItemOnlineServiceAudioReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOnlineServiceAudioReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnlineServiceAudioReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOnlineServiceAudioReceiveBinding>inflateInternal(inflater, R.layout.item_online_service_audio_receive, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemOnlineServiceAudioReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the row gets no layout params from a container and is left unattached.
    return ViewDataBinding.<ItemOnlineServiceAudioReceiveBinding>inflateInternal(inflater, R.layout.item_online_service_audio_receive, null, false, component);
  }

  public static ItemOnlineServiceAudioReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnlineServiceAudioReceiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates the binding for this layout on a view that is already inflated; the result is cast
    // to this class.
    return (ItemOnlineServiceAudioReceiveBinding)bind(component, view, R.layout.item_online_service_audio_receive);
  }
}
