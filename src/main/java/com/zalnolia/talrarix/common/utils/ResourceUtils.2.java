package com.zalnolia.talrarix.common.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.ServiceApi;
import app.booking.CompanyIconUtils;
import app.net.BaseErrorObserver;
import app.net.ResponseCallback;

import com.talrarix.base.model.common.CompanyModel;

import java.util.List;

/**
 * 资源加载管理工具类:处理航空公司图标等资源的加载和显示
 */
public class ResourceUtils {
    /**
     * 加载航空公司列表数据
     * 
     * @param tag 请求标签
     * @param isSilent 为 true 时以取反后的标志创建请求回调
     * @param callback 加载回调,返回航空公司列表
     */
    public static void loadCompanyList(Object tag, final boolean isSilent, final ResponseCallback<List<CompanyModel>> callback) {
        // The observer gets the negation of isSilent for both of its flags, so a silent load
        // passes false twice. Only onSuccess is overridden, so failures go to BaseErrorObserver's
        // own handling and the callback is not invoked.
        ServiceApi.getInstance().queryMileageSupplementCompanies(tag, "1", new BaseErrorObserver<List<CompanyModel>>(!isSilent, !isSilent) {
            @Override
            public void onSuccess(List<CompanyModel> companyModelList) {
                // The callback must be non-null. It receives the list exactly as the observer
                // delivers it.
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
    public static void loadText(Context context, String code, TextView textView) {
        CompanyIconUtils.setCompanyIconToView(context, code, textView);
    }

    /**
     * 为ImageView设置航空公司图标
     * 
     * @param context 上下文
     * @param code 航空公司代码
     * @param imageView 目标图片视图
     */
    public static void loadImage(Context context, String code, ImageView imageView) {
        CompanyIconUtils.setCompanyIcon(context, code, imageView);
    }

    /**
     * 获取航空公司图标资源ID
     * 
     * @param mContext 上下文
     * @param code 航空公司代码
     * @return 图标资源ID
     */
    public static int getResourceId(Context mContext, String code) {
        return CompanyIconUtils.getCompanyIconRes(mContext, code);
    }
}
