/*
 * onCreate stores the application in the static fields, registers ActivityCounter and the nested
 * tracker as lifecycle callbacks, and installs a process-wide RxJava error handler. The tracker
 * points appActivity and appOrActivity at whichever activity was last created or resumed, so the
 * static accessors follow the lifecycle. Until onCreate runs, every static field is null.
 */
package app.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.common.ActivityCounter;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Application 基类
 * 保存全局 Application 实例，并追踪当前显示的 Activity
 */
public class BaseApp extends Application {

    public static BaseApp instance;

    /**
     * context and appContext both hold the application; getContext, context and getAppContext all
     * return appContext.
     */
    public static Context context;

    public static Context appContext;

    /** 当前 Activity，没有时为 null */
    public static Activity appActivity;

    /** 当前 Activity，没有时为 Application */
    public static Context appOrActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
        appContext = this;
        // Starting with the application gives resource lookups a context before any activity is
        // created.
        appOrActivity = this;
        registerActivityLifecycleCallbacks(new ActivityCounter());
        registerActivityLifecycleCallbacks(new CurrentActivityTracker());
        // 已取消的请求（如页面关闭时的退出登录）晚到的错误无人接收：只记日志，不让它结束应用；其他错误照旧交给线程
        RxJavaPlugins.setErrorHandler(e -> {
            if (e instanceof UndeliverableException) {
                // The cause is logged because it holds the original error that
                // UndeliverableException wraps.
                Log.w("BaseApp", "undeliverable", e.getCause());
            } else {
                // Any other error is passed to the current thread's uncaught-exception handler, so
                // it ends the same way an uncaught throw on that thread would.
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            }
        });
    }

    public static BaseApp getInstance() {
        return instance;
    }

    public static BaseApp application() {
        return instance;
    }

    public static Context getContext() {
        return appContext;
    }

    public static Context context() {
        return appContext;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Activity currentActivity() {
        return appActivity;
    }

    public Activity getAppActivity() {
        return appActivity;
    }

    /**
     * 取资源用的 Context：当前 Activity 带着所选语言，没有时用 Application
     */
    public Context getResourceContext() {
        return appOrActivity;
    }

    /**
     * 设备风控 token；风控服务不在本构建中，不发送 token
     */
    public String getDxToken() {
        return "";
    }

    /**
     * 只有主进程（进程名与包名相同）才做全局初始化
     */
    public boolean isAllowed() {
        String processName = getProcessName();
        // A null process name is treated as the main process.
        return processName == null || processName.equals(getPackageName());
    }

    /**
     * 创建或回到前台的 Activity 成为当前 Activity，销毁时清除
     */
    private static class CurrentActivityTracker implements ActivityLifecycleCallbacks {

        private static void setCurrent(Activity activity) {
            appActivity = activity;
            // Clearing the activity falls back to the application, so appOrActivity never becomes
            // null after onCreate.
            appOrActivity = activity != null ? activity : instance;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            setCurrent(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Resuming re-sets the current activity, so returning to an older activity makes it
            // current again.
            setCurrent(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Clearing only when the destroyed activity is the current one keeps a newer activity
            // in place. For example, if A starts B and A is destroyed later, B stays current.
            if (appActivity == activity) {
                setCurrent(null);
            }
        }
    }
}
