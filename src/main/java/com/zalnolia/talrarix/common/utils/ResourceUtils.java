/*
 * Static helpers for resources, view ids, window dimming and airline company data. Because
 * getContext falls back to the application context, resource lookups work even when MyApp has no
 * current activity. Company icons are delegated to CompanyIconUtils and ContextExtensionsKtKt.
 * loadCompanyList fetches companies through ServiceApi and hands the list to a ResponseCallback.
 */
package com.zalnolia.talrarix.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.util.ContextExtensionsKtKt;
import app.api.ServiceApi;
import app.booking.CompanyIconUtils;
import app.net.BaseErrorObserver;
import app.net.ResponseCallback;

import com.zalnolia.talrarix.MyApp;
import com.talrarix.base.model.common.CompanyModel;

import java.util.UUID;
import java.util.List;

/**
 * 资源加载管理工具类:处理航空公司图标等资源的加载和显示
 * Resource lookups go through the current context when there is one, otherwise the application
 * context.
 */
@SuppressWarnings("deprecation")
public final class ResourceUtils {
    /**
     * On API 17 and later the framework hands out the id. Earlier, the id is the hash of a random
     * UUID, which can be any int, negative ones included.
     */
    public static int generateViewId() {
        if (Build.VERSION.SDK_INT >= 17) {
            return View.generateViewId();
        } else {
            return UUID.randomUUID().hashCode();
        }
    }


    /**
     * Needs no Context, unlike getCompanyIconRes, which passes one to CompanyIconUtils.
     */
    public static int getCompanyIconResId(String companyCode) {
        return ContextExtensionsKtKt.getCompanyIconResId(companyCode);
    }


    /**
     * Uses Resources.getColor(int) without a theme; the class-wide deprecation suppression covers
     * this call and getDrawable2.
     */
    public static int getColor2(@ColorRes int id) {
        return getResources2().getColor(id);
    }

    public static Context getContext() {
        return MyApp.getInstance().getAppActivity() == null ? MyApp.getInstance().getApplicationContext() : MyApp.getInstance().getAppActivity();
    }

    public static Drawable getDrawable2(@DrawableRes int id) {
        return getResources2().getDrawable(id);
    }

    public static int getDrawableId(String drawableName) {
        // Looks up a drawable by resource name in this app's package; getIdentifier returns 0 when
        // no drawable has that name, so 0 means not found.
        return getResources2().getIdentifier(drawableName, "drawable", getContext().getPackageName());
    }

    private static Resources getResources2() {
        return getContext().getResources();
    }

    public static String getString4(@StringRes int id) {
        return getResources2().getString(id);
    }

    public static CharSequence getText2(@StringRes int id) {
        return getResources2().getText(id);
    }

    public static void setWindowAlpha(Activity context, float alpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        // Only exactly 1 counts as opaque and clears the blur-behind flag; any other alpha, such
        // as 0.5f, adds it.
        if (alpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        }
        // The edited params take effect only once they are written back with setAttributes.
        context.getWindow().setAttributes(lp);
    }

    /**
     * 加载航空公司列表数据
     * 
     * @param tag 请求标签
     * @param isSilent 为 true 时以取反后的标志创建请求回调
     * @param callback 加载回调,返回航空公司列表
     */
    public static void loadCompanyList(Object tag, final boolean isSilent, final ResponseCallback<List<CompanyModel>> callback) {
        // The second argument is always the fixed value "1". callback is invoked only from
        // onSuccess, with the list as received, so a failed request never reaches it.
        ServiceApi.getInstance().queryMileageSupplementCompanies(tag, "1", new BaseErrorObserver<List<CompanyModel>>(!isSilent, !isSilent) {
            @Override
            public void onSuccess(List<CompanyModel> companyModelList) {
                callback.onResult(companyModelList);
            }
        });
    }

    /**
     * 为TextView设置航空公司图标
     * 
     * @param context 上下文
     * @param code 航空公司代码
     * @param textView 目标TextView
     */
    public static void setCompanyIconToView(Context context, String code, TextView textView) {
        CompanyIconUtils.setCompanyIconToView(context, code, textView);
    }

    /**
     * 为ImageView设置航空公司图标
     * 
     * @param context 上下文
     * @param code 航空公司代码
     * @param imageView 目标图片视图
     */
    public static void setCompanyIcon(Context context, String code, ImageView imageView) {
        CompanyIconUtils.setCompanyIcon(context, code, imageView);
    }

    /**
     * 获取航空公司图标资源ID
     * 
     * @param mContext 上下文
     * @param code 航空公司代码
     * @return 图标资源ID
     */
    public static int getCompanyIconRes(Context mContext, String code) {
        return CompanyIconUtils.getCompanyIconRes(mContext, code);
    }
}
