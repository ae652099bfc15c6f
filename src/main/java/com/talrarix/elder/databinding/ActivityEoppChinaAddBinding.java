/*
 * Exposes the views of the activity_eopp_china_add layout as public final fields and holds the
 * bindable toolbar model. The factory methods inflate or bind that layout. A concrete subclass
 * maps the view tree, passes each view to the constructor in its parameter order, and implements
 * setToolbarModel. The overloads without a component use the default binding component and forward
 * to the component-taking versions, which do the inflation or binding.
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

public abstract class ActivityEoppChinaAddBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The fields are set once in the constructor; the NonNull marks state that each mapped view is
   * present in this layout.
   */
  @NonNull
  public final Button btnOpportunitySave;

  @NonNull
  public final IDNumberLayout etCreditNo;

  @NonNull
  public final EOneCnEnEditText etEnfirstName;

  @NonNull
  public final EOneCnEnEditText etEnlastName;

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

  /**
   * Typed as a plain LinearLayout, for the container of the form fields.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final FFCardTypeNoLayout slFfCardType;

  /**
   * Set only through the subclass's setToolbarModel; it stays null until a model is given.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * A nested binding for the included toolbar layout; its views are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final TextView tvCardScan;

  @NonNull
  public final IDTypeNoLayout tvCreditType;

  @NonNull
  public final TextView tvNameTip;

  /**
   * Typed only as View, so only the base View API is available on it without a cast.
   */
  @NonNull
  public final View viewCardvaliddate;

  /**
   * _localFieldCount is the number of observed local fields the subclass tracks; the twenty view
   * arguments are stored unchanged in the matching fields.
   */
  protected ActivityEoppChinaAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOpportunitySave, IDNumberLayout etCreditNo, EOneCnEnEditText etEnfirstName,
      EOneCnEnEditText etEnlastName, EOneCnEnEditText etFirstName, EOneCnEnEditText etLastName,
      EPhoneLayout etUserPhone, MemberCardLayout ilMemberCard, DateLayout layoutBirthday,
      DateLayout layoutCardDate, GenderLayout layoutGender, NationLayout layoutNation,
      NationLayout layoutNationIssue, LinearLayout llContent, FFCardTypeNoLayout slFfCardType,
      LayoutEToolbarBinding toolbar, TextView tvCardScan, IDTypeNoLayout tvCreditType,
      TextView tvNameTip, View viewCardvaliddate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpportunitySave = btnOpportunitySave;
    this.etCreditNo = etCreditNo;
    this.etEnfirstName = etEnfirstName;
    this.etEnlastName = etEnlastName;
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
    this.viewCardvaliddate = viewCardvaliddate;
  }

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  /**
   * The abstract setter leaves the storing, dirty marking and rebinding to the concrete subclass.
   */
  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @NonNull
  public static ActivityEoppChinaAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEoppChinaAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEoppChinaAddBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_eopp_china_add, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEoppChinaAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_eopp_china_add and returns the binding created
    // for it.
    return ViewDataBinding.<ActivityEoppChinaAddBinding>inflateInternal(inflater, R.layout.activity_eopp_china_add, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEoppChinaAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityEoppChinaAddBinding>inflateInternal(inflater, R.layout.activity_eopp_china_add, null, false, component);
  }

  @Deprecated
  public static ActivityEoppChinaAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view's root was inflated from activity_eopp_china_add.
    return (ActivityEoppChinaAddBinding)bind(component, view, R.layout.activity_eopp_china_add);
  }
}
