/*
 * Declares the view fields and the bindable ToolbarModel for the activity_eopp_over_add layout,
 * plus static factories that inflate that layout or bind an existing view of it. A concrete
 * subclass supplies setToolbarModel and passes the resolved views to the protected constructor.
 * The inflate and bind overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads, which do the work through ViewDataBinding.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.layout.DateLayout;
import com.talrarix.base.common.layout.GenderLayout;
import com.talrarix.base.common.layout.IDNumberLayout;
import com.talrarix.base.common.layout.MemberCardLayout;
import com.talrarix.base.common.layout.NationLayout;
import com.talrarix.elder.R;
import com.talrarix.elder.common.layout.EPhoneLayout;
import com.talrarix.elder.common.model.base.ToolbarModel;
import com.talrarix.elder.common.ui.view.edittext.EOneCnEnEditText;
import com.talrarix.elder.ticketbook.view.FFCardTypeNoLayout;
import com.talrarix.elder.ticketbook.view.IDTypeNoLayout;

public abstract class ActivityEoppOverAddBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOpportunitySave;

  @NonNull
  public final IDNumberLayout etCreditNo;

  @NonNull
  public final EOneCnEnEditText etFirstName;

  @NonNull
  public final EOneCnEnEditText etLastName;

  @NonNull
  public final EPhoneLayout etUserPhone;

  @NonNull
  public final MemberCardLayout ilMemberCard;

  @NonNull
  public final DateLayout layoutBirthday;

  @NonNull
  public final DateLayout layoutCardDate;

  @NonNull
  public final GenderLayout layoutGender;

  @NonNull
  public final NationLayout layoutNation;

  @NonNull
  public final NationLayout layoutNationIssue;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final FFCardTypeNoLayout slFfCardType;

  /**
   * Holds the binding of the included toolbar layout rather than a plain view, so callers reach
   * its views and model through it.
   */
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final TextView tvCardScan;

  @NonNull
  public final IDTypeNoLayout tvCreditType;

  @NonNull
  public final TextView tvNameTip;

  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * _localFieldCount is the number of child objects the subclass watches for changes. Each view
   * argument is stored as given, so the subclass must pass them in exactly this parameter order.
   */
  protected ActivityEoppOverAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOpportunitySave, IDNumberLayout etCreditNo, EOneCnEnEditText etFirstName,
      EOneCnEnEditText etLastName, EPhoneLayout etUserPhone, MemberCardLayout ilMemberCard,
      DateLayout layoutBirthday, DateLayout layoutCardDate, GenderLayout layoutGender,
      NationLayout layoutNation, NationLayout layoutNationIssue, LinearLayout llContent,
      FFCardTypeNoLayout slFfCardType, LayoutEToolbarBinding toolbar, TextView tvCardScan,
      IDTypeNoLayout tvCreditType, TextView tvNameTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpportunitySave = btnOpportunitySave;
    this.etCreditNo = etCreditNo;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etUserPhone = etUserPhone;
    this.ilMemberCard = ilMemberCard;
    this.layoutBirthday = layoutBirthday;
    this.layoutCardDate = layoutCardDate;
    this.layoutGender = layoutGender;
    this.layoutNation = layoutNation;
    this.layoutNationIssue = layoutNationIssue;
    this.llContent = llContent;
    this.slFfCardType = slFfCardType;
    this.toolbar = toolbar;
    this.tvCardScan = tvCardScan;
    this.tvCreditType = tvCreditType;
    this.tvNameTip = tvNameTip;
  }

  /**
   * The subclass stores the model and must also mark the binding dirty, so that the toolbar picks
   * up the new value.
   */
  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityEoppOverAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; attachToRoot decides whether the inflated layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEoppOverAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload that passes a null parent with attachToRoot false, so the new root
    // view is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEoppOverAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEoppOverAddBinding>inflateInternal(inflater, R.layout.activity_eopp_over_add, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEoppOverAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here; the generic call returns the result typed as this binding.
    return ViewDataBinding.<ActivityEoppOverAddBinding>inflateInternal(inflater, R.layout.activity_eopp_over_add, root, attachToRoot, component);
  }

  public static ActivityEoppOverAddBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEoppOverAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id selects the binding for activity_eopp_over_add; the cast assumes the
    // view was inflated from that layout.
    return (ActivityEoppOverAddBinding)bind(component, view, R.layout.activity_eopp_over_add);
  }
}
