/*
 * Binds the personal-center header's views to a HeaderViewHolder and routes its clicks back to it,
 * in the form ButterKnife reaches through ButterKnife.bind. The constructor looks up nineteen
 * views in the inflated header and stores them in the holder's fields. It also attaches a listener
 * to fifteen click targets, and each listener forwards to the holder's single onViewClick, which
 * switches on the view id. Each click target is also kept in a field here so that unbind can take
 * the listener off again. unbind must run at most once after construction: it clears the holder's
 * fields, the listeners and this object's own references, and a second call throws.
 */
package com.neu.airchina.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

/**
 * The type parameter lets the same binding serve HeaderViewHolder or a subclass; the holder's
 * fields must be at least package-visible so they can be assigned directly from here.
 */
public class PersonalFragment$HeaderViewHolder_ViewBinding<T extends PersonalFragment.HeaderViewHolder> implements Unbinder
{
  /**
   * The holder being bound. It is non-null from construction until unbind, and unbind uses null as
   * the marker that the bindings were already cleared.
   */
  protected T target;

  /**
   * This field and the fourteen like it each hold one click target. unbind needs them to detach
   * the listener, because most of these views are not stored anywhere on the holder.
   */
  private View viewAirWallet;

  private View viewOnlineService;

  private View viewEleBill;

  private View viewMyCheap;

  private View viewJipiaoYanzheng;

  private View viewYanwuZhengming;

  private View viewPcOrder;

  private View viewServiceOrder;

  private View viewPcPay;

  private View viewPcHistory;

  private View viewNineOne;

  private View viewPackageNotNormal;

  private View viewCoupon;

  private View viewAccountBalance;

  private View viewMileage;

  @UiThread
  public PersonalFragment$HeaderViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_sme_business = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_sme_business, "field 'tv_sme_business'", TextView.class);
    // The field is named iv_pc_nologin but is filled from the id iv_pc_login. Renaming either side
    // means updating this line, the @BindView in HeaderViewHolder and the unbind line together.
    target.iv_pc_nologin = (ImageView)Utils.findRequiredViewAsType(source, R.id.iv_pc_login, "field 'iv_pc_nologin'", ImageView.class);
    target.tv_pc_nologin = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_pc_nologin, "field 'tv_pc_nologin'", TextView.class);
    target.tv_pc_nologin_one = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_pc_nologin_one, "field 'tv_pc_nologin_one'", TextView.class);
    target.tv_pc_nologin_cardnum = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_pc_nologin_cardnum, "field 'tv_pc_nologin_cardnum'", TextView.class);
    target.tv_pc_nologin_cardlevel = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_pc_nologin_cardlevel, "field 'tv_pc_nologin_cardlevel'", TextView.class);
    target.tv_pc_nologin_four = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_pc_nologin_four, "field 'tv_pc_nologin_four'", TextView.class);
    target.tv_pc_nologin_five = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_pc_nologin_five, "field 'tv_pc_nologin_five'", TextView.class);
    // Fields typed as plain View need no cast, so findRequiredView is used directly instead of
    // findRequiredViewAsType.
    target.iv_redPoint_online_service = Utils.findRequiredView(source, R.id.iv_redPoint_online_service, "field 'iv_redPoint_online_service'");
    target.ll_person_header = Utils.findRequiredView(source, R.id.ll_person_header, "field 'll_person_header'");
    target.tv_pc_nologin_six = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_pc_nologin_six, "field 'tv_pc_nologin_six'", TextView.class);
    target.ll_tiaozhan = Utils.findRequiredView(source, R.id.ll_tiaozhan, "field 'll_tiaozhan'");
    target.iv_person_student = Utils.findRequiredView(source, R.id.iv_person_student, "field 'iv_person_student'");
    target.tv_pay_number = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_pay_number, "field 'tv_pay_number'", TextView.class);
    // tv_air_wallet is both a bound field and a click target. The view is looked up once, cast for
    // the field, kept for unbind and then given its listener, and the description mentions both
    // uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_air_wallet, "field 'tv_air_wallet' and method 'onViewClick'");
    target.tv_air_wallet = (TextView)Utils.castView(view, R.id.tv_air_wallet, "field 'tv_air_wallet'", TextView.class);
    viewAirWallet = view;
    // The debouncing base class drops repeated clicks until the first has been handled. The
    // NBSActionInstrumentation enter/exit calls bracket the forwarded call so the tracing sees
    // where the click handler begins and ends. If onViewClick throws, onClickEventExit is skipped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_wallet_money = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_wallet_money, "field 'tv_wallet_money'", TextView.class);
    target.tv_wallet_coupon = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_wallet_coupon, "field 'tv_wallet_coupon'", TextView.class);
    target.tv_mileage = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tv_mileage'", TextView.class);
    target.iv_coupon_new = (ImageView)Utils.findRequiredViewAsType(source, R.id.iv_coupon_new, "field 'iv_coupon_new'", ImageView.class);
    // From here on the views are click targets only: nothing is assigned on the holder, and the
    // description names just the handler method.
    view = Utils.findRequiredView(source, R.id.rl_pc_online_service, "method 'onViewClick'");
    viewOnlineService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ele_bill, "method 'onViewClick'");
    viewEleBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.pcv_my_cheap, "method 'onViewClick'");
    viewMyCheap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.pcv_jipiao_yanzheng, "method 'onViewClick'");
    viewJipiaoYanzheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.pcv_yanwu_zhengming, "method 'onViewClick'");
    viewYanwuZhengming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pc_order, "method 'onViewClick'");
    viewPcOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pc_service_order, "method 'onViewClick'");
    viewServiceOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pc_pay, "method 'onViewClick'");
    viewPcPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pc_history, "method 'onViewClick'");
    viewPcHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nine_one, "method 'onViewClick'");
    viewNineOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.plcv_package_not_normal, "method 'onViewClick'");
    viewPackageNotNormal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon, "method 'onViewClick'");
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_balance, "method 'onViewClick'");
    viewAccountBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mileage, "method 'onViewClick'");
    viewMileage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local first. A second unbind finds null and fails loudly instead of
    // calling setOnClickListener on views that were already released.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the holder's fields drops its references to the header views once the bindings are
    // cleared.
    target.tv_sme_business = null;
    target.iv_pc_nologin = null;
    target.tv_pc_nologin = null;
    target.tv_pc_nologin_one = null;
    target.tv_pc_nologin_cardnum = null;
    target.tv_pc_nologin_cardlevel = null;
    target.tv_pc_nologin_four = null;
    target.tv_pc_nologin_five = null;
    target.iv_redPoint_online_service = null;
    target.ll_person_header = null;
    target.tv_pc_nologin_six = null;
    target.ll_tiaozhan = null;
    target.iv_person_student = null;
    target.tv_pay_number = null;
    target.tv_air_wallet = null;
    target.tv_wallet_money = null;
    target.tv_wallet_coupon = null;
    target.tv_mileage = null;
    target.iv_coupon_new = null;

    // The listener is removed before each reference is dropped. Without this the view would keep
    // its anonymous listener, and with it the holder captured as final target, after unbind.
    viewAirWallet.setOnClickListener(null);
    viewAirWallet = null;
    viewOnlineService.setOnClickListener(null);
    viewOnlineService = null;
    viewEleBill.setOnClickListener(null);
    viewEleBill = null;
    viewMyCheap.setOnClickListener(null);
    viewMyCheap = null;
    viewJipiaoYanzheng.setOnClickListener(null);
    viewJipiaoYanzheng = null;
    viewYanwuZhengming.setOnClickListener(null);
    viewYanwuZhengming = null;
    viewPcOrder.setOnClickListener(null);
    viewPcOrder = null;
    viewServiceOrder.setOnClickListener(null);
    viewServiceOrder = null;
    viewPcPay.setOnClickListener(null);
    viewPcPay = null;
    viewPcHistory.setOnClickListener(null);
    viewPcHistory = null;
    viewNineOne.setOnClickListener(null);
    viewNineOne = null;
    viewPackageNotNormal.setOnClickListener(null);
    viewPackageNotNormal = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewAccountBalance.setOnClickListener(null);
    viewAccountBalance = null;
    viewMileage.setOnClickListener(null);
    viewMileage = null;

    // Cleared last, so the guard at the top of unbind only trips once every other reference above
    // has been released.
    this.target = null;
  }
}
