/*
 * Application entry point that, in onCreate, resets the locale and starts a background thread for
 * config and service API setup. It then clears cached preference entries, turns off logging and
 * registers the elder route group with the home guide. Finally it hands four static callbacks to
 * AirRouter: open a service menu, build a web page model, start payment and open order details.
 * Instrumentation begin and end calls bracket both onCreate and attachBaseContext, and each exit
 * path from onCreate records the end call.
 */
package com.zalnolia.talrarix;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.base.BaseApp;
import app.config.AppState;
import app.api.ServiceApi;
import app.booking3.AppTypeManager;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.model.common.WebBaseModel;
import com.talrarix.base.model.router.RouterOrderDetailsModel;
import com.alibaba.android.arouter.routes.ARouter$$Group$$elder;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.LogUtils2;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.WebViewModel;

import java.io.Serializable;

import kotlin.Unit;

import guide.HomeGuideManager;

import travelservice.ServiceMenuRouter;

import app.text.OrderHelper;

/**
 * 全局Application
 */
@NBSInstrumented
public class MyApp extends BaseApp {

    public static MyApp getInstance() {
        // Casts the inherited instance field, so it throws ClassCastException if that field holds
        // an application that is not a MyApp.
        return (MyApp) instance;
    }

    @Override
    public void onCreate() {
        NBSAppInstrumentation.applicationCreateBeginIns();
        super.onCreate();
        // When isAllowed is false, the end marker is still recorded so the begin/end pair stays
        // matched, and all later setup is skipped.
        if (!isAllowed()) {
            NBSAppInstrumentation.applicationCreateEndIns();
            return;
        }
        LocaleUtils.resetLanguage();
        // 后台初始化
        startBackgroundInit();

        // SharedPreferences处理

        initPreferences();

        // Log注册
        LogUtils2.getConfig().setLogEnabled(false).setFileEnabled(false).setBorderEnabled(false);

        // HomeGuideManager must be initialised with the application before getInstance is called
        // on the next line.
        HomeGuideManager.init(instance);
        HomeGuideManager.getInstance().register(new ARouter$$Group$$elder());

        // The four method references are positional, so their order must match the parameter order
        // of AirRouter.setCalls.
        AirRouter.setCalls(
                MyApp::openRouterPage,
                MyApp::buildWebModel,
                MyApp::openAirRouterPage,
                MyApp::openOrderDetails
        );
        NBSAppInstrumentation.applicationCreateEndIns();
    }

    /**
     * SharedPreferences处理
     */
    private void initPreferences() {
        // Deletes these nine keys on every start that passes isAllowed.
        PreferenceUtils2.removeAll(
                "china_area_cn", "china_area_en",
                "db_america_state_cn", "db_america_state_en",
                "bank_cn", "bank_jn", "bank_ko", "bank_en", "location_airport");
        // The empty default means a missing token, like a blank one, leaves AppState.defaultCode
        // unchanged.
        String pushToken = PreferenceUtils2.getString("push_token", "");
        if (!TextHelper.isBlankOrNull(pushToken)) {
            AppState.defaultCode = pushToken;
        }
        // Reset to -1 on every start that passes isAllowed.
        PreferenceUtils2.putInt("talrarix_processId", -1);
    }

    /**
     * 后台初始化
     */
    private void startBackgroundInit() {
        // The work runs on a new thread, so onCreate returns without waiting, and code that runs
        // right after startup cannot assume the config or ServiceApi is ready yet.
        new Thread(MyApp::runBackgroundInit).start();
    }

    /**
     * 启动线程顺序执行初始化
     */
    private static void runBackgroundInit() {
        // On this thread the config is initialised before ServiceApi.getInstance runs, so the API
        // instance is created after the config.
        AppConfigHolder.getAppConfig().initialize();
        ServiceApi.getInstance();
    }

    private static Unit openRouterPage(AppCompatActivity activity, Integer tabIndex) {
        // Any exception is swallowed and Unit is returned either way. Nothing opens unless the app
        // is the normal type.
        try {
            if (AppTypeManager.isNormalApp()) {
                ServiceMenuRouter.openServiceByType(activity, tabIndex);
            }
        } catch (Exception ignored) {
        }
        return Unit.INSTANCE;
    }

    private static Serializable buildWebModel(AppCompatActivity activity, String title, String url) {
        // Elder apps get a WebBaseModel and other apps a WebViewModel; a blank or null url selects
        // the constructor that takes true instead of the url.
        if (AppTypeManager.isElderApp()) {
            if (!TextHelper.isBlankOrNull(url)) {
                return new WebBaseModel(title, url);
            } else {
                return new WebBaseModel(title, true);
            }
        } else {
            if (!TextHelper.isBlankOrNull(url)) {
                return new WebViewModel(title, url);
            } else {
                return new WebViewModel(title, true);
            }
        }
    }

    private static Unit openAirRouterPage(AppCompatActivity activity, Integer appointUnpaidId, String payType, String orderNumber, Integer orderType, Object unpaidList) {
        // Forwards all five order arguments unchanged to OrderHelper.startPayment and returns Unit
        // so the method fits a Kotlin function type.
        OrderHelper.startPayment(activity, appointUnpaidId, payType, orderNumber, orderType, unpaidList);
        return Unit.INSTANCE;
    }

    private static Unit openOrderDetails(AppCompatActivity activity, RouterOrderDetailsModel model) {
        // Only the order type and register number are copied from the router model into the
        // OrderExtraModel.
        OrderHelper.startOrderDetail(activity, new OrderExtraModel(model.getOrderType(), model.getRegisterNumber()));
        return Unit.INSTANCE;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Surrounds the base-context attach with instrumentation begin and end calls, in the same
        // way as onCreate.
        NBSAppInstrumentation.attachBaseContextBeginIns(base);
        super.attachBaseContext(base);
        NBSAppInstrumentation.attachBaseContextEndIns();
    }
}
