/*
 * Connects AccountManagerActivity to its layout. The constructor finds each required view by id,
 * casts it and stores it in the activity's field. For the thirteen clickable rows it also sets a
 * debouncing listener that forwards to the activity's onClick inside instrumentation enter and
 * exit calls. Each clickable view is also kept in a private field here so that unbind can detach
 * its listener later. unbind clears the activity's fields and the listeners, and a second call
 * throws.
 */
package com.zalnolia.talrarix.fhzy.account_manager.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class AccountManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which checks it to reject a second call.
   */
  private AccountManagerActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other view fields below serve
   * the same role for their rows.
   */
  private View memberInformationView;

  private View equityCenterView;

  private View velriMexView;

  private View transfereeManagerView;

  private View childCardOnlyView;

  private View mileageIncreaseView;

  private View newCardReissueView;

  private View upgradeCouponRightsView;

  private View upgradeRoomQueryView;

  private View cancelledMileageExtensionView;

  private View permanentlyCancelAccountView;

  private View childToAdtView;

  private View userUnfreezeView;

  @UiThread
  public AccountManagerActivity_ViewBinding(final AccountManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tl_member_information, "field 'tlMemberInformation' and method 'onClick'");
    // castView throws if the found view is not a TitleContentLayout, so the layout's view type and
    // the field type must agree.
    target.tlMemberInformation = Utils.castView(view, R.id.tl_member_information, "field 'tlMemberInformation'", TitleContentLayout.class);
    memberInformationView = view;
    // The debouncing base class filters out repeated quick clicks before calling doClick. The
    // anonymous listener holds the activity through the captured target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          // Here this is the listener, not the activity, so the instrumentation sees the listener
          // as the click source; the activity's onClick then records itself for the same click.
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tl_equity_center, "field 'tlEquityCenter' and method 'onClick'");
    target.tlEquityCenter = Utils.castView(view, R.id.tl_equity_center, "field 'tlEquityCenter'", TitleContentLayout.class);
    equityCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The field is tlVelriMex but the id is tl_mileage_bill, which is the id onClick switches on
    // for this row.
    view = Utils.findRequiredView(source, R.id.tl_mileage_bill, "field 'tlVelriMex' and method 'onClick'");
    target.tlVelriMex = Utils.castView(view, R.id.tl_mileage_bill, "field 'tlVelriMex'", TitleContentLayout.class);
    velriMexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tl_transferee_manager, "field 'tlTransfereeManager' and method 'onClick'");
    target.tlTransfereeManager = Utils.castView(view, R.id.tl_transferee_manager, "field 'tlTransfereeManager'", TitleContentLayout.class);
    transfereeManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tl_child_card_only, "field 'tlChildCardOnly' and method 'onClick'");
    target.tlChildCardOnly = Utils.castView(view, R.id.tl_child_card_only, "field 'tlChildCardOnly'", TitleContentLayout.class);
    childCardOnlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The listener is set even though handleIntent hides this row, so a click would still be
    // routed if the row were made visible.
    view = Utils.findRequiredView(source, R.id.tl_mileage_increase, "field 'tlMileageIncrease' and method 'onClick'");
    target.tlMileageIncrease = Utils.castView(view, R.id.tl_mileage_increase, "field 'tlMileageIncrease'", TitleContentLayout.class);
    mileageIncreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tl_new_card_reissue, "field 'tlNewCardReissue' and method 'onClick'");
    target.tlNewCardReissue = Utils.castView(view, R.id.tl_new_card_reissue, "field 'tlNewCardReissue'", TitleContentLayout.class);
    newCardReissueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The separator has no click handler and is stored as a plain View, so it needs no cast and no
    // listener field.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tl_upgrade_coupon_rights, "field 'tlUpgradeCouponRights' and method 'onClick'");
    target.tlUpgradeCouponRights = Utils.castView(view, R.id.tl_upgrade_coupon_rights, "field 'tlUpgradeCouponRights'", TitleContentLayout.class);
    upgradeCouponRightsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tl_upgrade_room_query, "field 'tlUpgradeRoomQuery' and method 'onClick'");
    target.tlUpgradeRoomQuery = Utils.castView(view, R.id.tl_upgrade_room_query, "field 'tlUpgradeRoomQuery'", TitleContentLayout.class);
    upgradeRoomQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tl_cancelled_mileage_extension, "field 'tlCancelledMileageExtension' and method 'onClick'");
    target.tlCancelledMileageExtension = Utils.castView(view, R.id.tl_cancelled_mileage_extension, "field 'tlCancelledMileageExtension'", TitleContentLayout.class);
    cancelledMileageExtensionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tl_permanently_cancel_account, "field 'tlPermanentlyCancelAccount' and method 'onClick'");
    target.tlPermanentlyCancelAccount = Utils.castView(view, R.id.tl_permanently_cancel_account, "field 'tlPermanentlyCancelAccount'", TitleContentLayout.class);
    permanentlyCancelAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tl_child_to_adt, "field 'tlChildToAdt' and method 'onClick'");
    target.tlChildToAdt = Utils.castView(view, R.id.tl_child_to_adt, "field 'tlChildToAdt'", TitleContentLayout.class);
    childToAdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    // This is the last clickable row. Any new row needs its own block here, a view field, and the
    // matching cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.tl_user_unfreeze, "field 'tlUserUnfreeze' and method 'onClick'");
    target.tlUserUnfreeze = Utils.castView(view, R.id.tl_user_unfreeze, "field 'tlUserUnfreeze'", TitleContentLayout.class);
    userUnfreezeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The badge is looked up and typed in one step and gets no listener.
    target.tvMileageIncreaseCount = Utils.findRequiredViewAsType(source, R.id.tv_mileage_increase_count, "field 'tvMileageIncreaseCount'", TextView.class);
  }

  /**
   * The order matters: target is nulled first so that a second call fails fast, then the
   * activity's fields are cleared, then the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    AccountManagerActivity target = this.target;
    // A second unbind throws IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the activity's references to the views; activity code that touches them
    // after this gets null.
    target.tlMemberInformation = null;
    target.tlEquityCenter = null;
    target.tlVelriMex = null;
    target.tlTransfereeManager = null;
    target.tlChildCardOnly = null;
    target.tlMileageIncrease = null;
    target.tlNewCardReissue = null;
    target.viewLine = null;
    target.tlUpgradeCouponRights = null;
    target.tlUpgradeRoomQuery = null;
    target.tlCancelledMileageExtension = null;
    target.tlPermanentlyCancelAccount = null;
    target.tlChildToAdt = null;
    target.tlUserUnfreeze = null;
    target.tvMileageIncreaseCount = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // captured target; the view field is then nulled as well.
    memberInformationView.setOnClickListener(null);
    memberInformationView = null;
    equityCenterView.setOnClickListener(null);
    equityCenterView = null;
    velriMexView.setOnClickListener(null);
    velriMexView = null;
    transfereeManagerView.setOnClickListener(null);
    transfereeManagerView = null;
    childCardOnlyView.setOnClickListener(null);
    childCardOnlyView = null;
    mileageIncreaseView.setOnClickListener(null);
    mileageIncreaseView = null;
    newCardReissueView.setOnClickListener(null);
    newCardReissueView = null;
    upgradeCouponRightsView.setOnClickListener(null);
    upgradeCouponRightsView = null;
    upgradeRoomQueryView.setOnClickListener(null);
    upgradeRoomQueryView = null;
    cancelledMileageExtensionView.setOnClickListener(null);
    cancelledMileageExtensionView = null;
    permanentlyCancelAccountView.setOnClickListener(null);
    permanentlyCancelAccountView = null;
    childToAdtView.setOnClickListener(null);
    childToAdtView = null;
    userUnfreezeView.setOnClickListener(null);
    userUnfreezeView = null;
  }
}
