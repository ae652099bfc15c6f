/*
 * Declares the typed view holder for the layout activity_e_about_us. It has one final field per
 * view that carries an id, plus the included toolbar's own binding, and all of them are fixed once
 * through the constructor. The only bindable variable is a ToolbarModel. Its setter is left to a
 * subclass, while the getter just returns the protected field that setter fills. The static
 * inflate and bind overloads without a component fill in DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those overloads pass the fixed layout resource to
 * ViewDataBinding.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.layout.HtmlTextLayout;
import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

public abstract class ActivityEAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout slAboutUs;

  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final TextView tvAboutFhzy;

  @NonNull
  public final HtmlTextLayout tvAirserviceOnline;

  @NonNull
  public final TextView tvAirserviceTitle;

  @NonNull
  public final TextLayout tvBussinessCertificate;

  @NonNull
  public final TextLayout tvBussinessLicense;

  @NonNull
  public final HtmlTextLayout tvChinaUrl;

  @NonNull
  public final HtmlTextLayout tvFhzyChinaUrl;

  @NonNull
  public final TextLayout tvFhzyFax;

  @NonNull
  public final HtmlTextLayout tvFhzyOverUrl;

  @NonNull
  public final TextView tvFhzyTitle;

  @NonNull
  public final HtmlTextLayout tvOverUrl;

  @NonNull
  public final HtmlTextLayout tvServiceOnline;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView tvWeiboTalrarix;

  @NonNull
  public final TextView tvWeiboTitle;

  /**
   * Protected so the concrete subclass's setter can write it; it is null until a model is set, and
   * getToolbarModel returns it as is.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; each view argument is stored without
   * checks and must be the matching view from the inflated layout, since the final fields are set
   * only here.
   */
  protected ActivityEAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout slAboutUs, LayoutEToolbarBinding toolbar, TextView tvAboutFhzy,
      HtmlTextLayout tvAirserviceOnline, TextView tvAirserviceTitle,
      TextLayout tvBussinessCertificate, TextLayout tvBussinessLicense, HtmlTextLayout tvChinaUrl,
      HtmlTextLayout tvFhzyChinaUrl, TextLayout tvFhzyFax, HtmlTextLayout tvFhzyOverUrl,
      TextView tvFhzyTitle, HtmlTextLayout tvOverUrl, HtmlTextLayout tvServiceOnline,
      TextView tvVersionName, TextView tvWeiboTalrarix, TextView tvWeiboTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slAboutUs = slAboutUs;
    this.toolbar = toolbar;
    this.tvAboutFhzy = tvAboutFhzy;
    this.tvAirserviceOnline = tvAirserviceOnline;
    this.tvAirserviceTitle = tvAirserviceTitle;
    this.tvBussinessCertificate = tvBussinessCertificate;
    this.tvBussinessLicense = tvBussinessLicense;
    this.tvChinaUrl = tvChinaUrl;
    this.tvFhzyChinaUrl = tvFhzyChinaUrl;
    this.tvFhzyFax = tvFhzyFax;
    this.tvFhzyOverUrl = tvFhzyOverUrl;
    this.tvFhzyTitle = tvFhzyTitle;
    this.tvOverUrl = tvOverUrl;
    this.tvServiceOnline = tvServiceOnline;
    this.tvVersionName = tvVersionName;
    this.tvWeiboTalrarix = tvWeiboTalrarix;
    this.tvWeiboTitle = tvWeiboTitle;
  }

  /**
   * The implementing subclass stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityEAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, attachToRoot has no parent to attach to and the inflated layout is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEAboutUsBinding>inflateInternal(inflater, R.layout.activity_e_about_us, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and unattached, so no parent's layout params are applied to
    // the root view.
    return ViewDataBinding.<ActivityEAboutUsBinding>inflateInternal(inflater, R.layout.activity_e_about_us, null, false, component);
  }

  @Deprecated
  public static ActivityEAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_e_about_us.
    return (ActivityEAboutUsBinding)bind(component, view, R.layout.activity_e_about_us);
  }
}
