/*
 * Drives the single action button of a special-service page from a WebViewModel. When the page
 * came from "ticketPackage", the model's object is treated as a list and its first entry becomes
 * the service; otherwise the object itself is the service. Types "14" and "4" relabel the button.
 * A click picks a path by login state and by whether flight number and passenger name are filled,
 * then dispatches on register_type to login, a search or list screen, or an order screen. A null
 * service turns clicks into no-ops.
 */
package com.zalnolia.talrarix.unility.web.hold_view;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.BaseSpecialServiceAcitivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.extra_package.ExtraPackageModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPkgModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.travelservice.extra_package.activity.GarreTraListActivity;
import com.zalnolia.talrarix.travelservice.extra_package.activity.GarreTraOrderConfirmActivity;
import com.zalnolia.talrarix.travelservice.extra_package.activity.ExtraPackageTravelActivity;
import com.zalnolia.talrarix.travelservice.kvcheckin.activity.KvCheckInTravelActivity;
import com.zalnolia.talrarix.travelservice.seatchose.activity.SeatChoseSeatActivity;
import com.zalnolia.talrarix.travelservice.seatchose.activity.SeatChoseTravelActivity;
import com.zalnolia.talrarix.travelservice.upgrade.activity.UpgradeSeatActivity;

import app.tracking.SeatReservationTracker;

import java.util.List;

import app.user.SpecialServiceCache;
import app.user.UserSession;

import app.analytics.gatelift.GateLiftTracker;

import app.tracking3.LuggageTracker;

/**
 * 特殊服务模板
 */
@NBSInstrumented
public class SpecialServiceWebViewHolder {

    @BindView(R.id.btn_doing)
    Button btn_doing;

    private AppCompatActivity activity;
    private SpecialServiceInfoModel serviceInfo;
    /**
     * Set only for the ticket-package source and null elsewhere; navigateToOrder hands it to the
     * cache for type "14" as it is.
     */
    private List<SpecialServiceInfoModel> serviceList;

    public SpecialServiceWebViewHolder(AppCompatActivity activity, View itemView, WebViewModel entity) {
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        if (TextHelper.contentEquals3("ticketPackage", entity.comeFromActivity)) {
            // Unchecked cast: the elements must be SpecialServiceInfoModel, or the assignment of
            // get(0) below throws ClassCastException.
            serviceList = (List) entity.mObject;
            // An empty list leaves serviceInfo null, which later makes clicks do nothing.
            if (ListUtils.isNotEmpty(serviceList))
                serviceInfo = serviceList.get(0);
        } else {
            serviceInfo = (SpecialServiceInfoModel) entity.mObject;
        }
        // Null-checked because the list branch may leave no service.
        if (serviceInfo != null && ("14".equals(serviceInfo.register_type) || "4".equals(serviceInfo.register_type))) {
            btn_doing.setText(activity.getString(R.string.add_ticket_and_package));
        }
    }

    @OnClick(R.id.btn_doing)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_doing:
                // A holder built without a service ignores the button.
                if (serviceInfo == null)
                    break;
                // When not logged in, the user logs in first and then lands on the type's
                // travel search. If the flight number or passenger name is blank, the service
                // entry opens. If both are present, the order screen opens directly.
                if (!UserSession.isLogin()) {
                    // Only type "14" logs an event before sending the user to log in.
                    if ("14".equals(serviceInfo.register_type))
                        AnalyticsUtils.trackEventWithValue("EWXL38", "没登录");
                    loginThenNavigate();
                } else if (TextHelper.isBlankOrNull(serviceInfo.getFlightNum()) || TextHelper.isBlankOrNull(serviceInfo.getPassengerName())) {
                    navigateToService();
                } else {
                    navigateToOrder();
                }

                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void navigateToService() {
        // Example: type "14" with a special_model opens the list screen with that model, and
        // without one opens the search screen for "14". Type "3" has no case here, so a type "3"
        // service with a missing flight or name does nothing.
        switch (serviceInfo.register_type) {
            case "4":
                AnalyticsUtils.trackEventAsync("YXZW2");
                SeatReservationTracker.trackSeatIntroductionClick();
                BaseSpecialServiceAcitivity.startSearchActivity(activity, SeatChoseTravelActivity.class, "4");
                break;
            case "14":
                AnalyticsUtils.trackEventAsync("EWXL2");
                AnalyticsUtils.trackEventWithValue("EWXL38", "登录");
                LuggageTracker.trackIntroductionClick();
                if (serviceInfo.special_model != null) {
                    // For type "14" this cast expects an ExtraPackageModel; any other model type
                    // throws ClassCastException.
                    ExtraPackageModel data = (ExtraPackageModel) serviceInfo.special_model;
                    GarreTraListActivity.open(activity, data);
                } else
                    BaseSpecialServiceAcitivity.startSearchActivity(activity, ExtraPackageTravelActivity.class, "14");
                break;
            case "34":
                BaseSpecialServiceAcitivity.startSearchActivity(activity, KvCheckInTravelActivity.class, "34");
                break;
        }
    }

    private void navigateToOrder() {
        // Type "34" has no case here, so a logged-in user with full details gets no navigation for
        // it.
        switch (serviceInfo.register_type) {
            case "3":
                AnalyticsUtils.trackEventAsync("DJKSC3");
                GateLiftTracker.trackProductIntroClick();
                UpgradeSeatActivity.launch(activity, serviceInfo);
                break;
            case "4":
                SeatChoseSeatActivity.launch(activity, serviceInfo);
                break;
            case "14":
                // Only a TicketPkgModel proceeds; with any other model the click has no effect.
                if (serviceInfo.special_model != null && serviceInfo.special_model instanceof TicketPkgModel) {
                    // The cache is filled with the whole list before the confirm screen is
                    // launched.
                    SpecialServiceCache.getInstance().replaceServiceInfos(serviceList);
                    GarreTraOrderConfirmActivity.launch(activity, serviceInfo.getGarreTraPriceModel());
                }
                break;
        }
    }

    private void loginThenNavigate() {
        // The same string selects the target below and rides along as an extra.
        String registerType = serviceInfo.register_type;
        Intent intent = new Intent();
        // Both extras are handed to LoginActivity together with the target class.
        intent.putExtra("registerType", registerType);
        intent.putExtra("search", true);
        // Type "3" has no case, so a logged-out user with a type "3" service sees nothing happen.
        switch (registerType) {
            case "4":
                LoginActivity.startLoginWithTarget(activity, SeatChoseTravelActivity.class, intent);
                break;
            case "14":
                LoginActivity.startLoginWithTarget(activity, ExtraPackageTravelActivity.class, intent);
                break;
            case "34":
                LoginActivity.startLoginWithTarget(activity, KvCheckInTravelActivity.class, intent);
                break;
        }
    }
}
