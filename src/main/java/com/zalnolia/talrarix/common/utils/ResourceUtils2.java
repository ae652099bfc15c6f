/*
 * Forwards the airline icon lookups to ResourceUtils with the same arguments: one returns the
 * icon's resource id for an airline code, and two put that icon on a TextView or an ImageView.
 */
package com.zalnolia.talrarix.common.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 航空公司图标, the same loaders as ResourceUtils.
 */
public class ResourceUtils2 {

    /**
     * Returns whatever ResourceUtils.getCompanyIconRes returns, so unknown codes behave as they do
     * there.
     */
    public static int getCompanyIconRes(Context context, String code) {
        return ResourceUtils.getCompanyIconRes(context, code);
    }

    public static void setCompanyIconToView(Context context, String code, TextView textView) {
        ResourceUtils.setCompanyIconToView(context, code, textView);
    }

    public static void setCompanyIcon(Context context, String code, ImageView imageView) {
        ResourceUtils.setCompanyIcon(context, code, imageView);
    }
}
