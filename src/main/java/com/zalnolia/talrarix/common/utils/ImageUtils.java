/*
 * Static pass-through to BankIconUtils: each method forwards its arguments unchanged, covering
 * bank-code mapping, credit and debit card checks, and putting bank icons or wallet backgrounds
 * onto views.
 */
package com.zalnolia.talrarix.common.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.BankIconUtils;

public class ImageUtils {
    public static String mapBankCode(String value) {
        return BankIconUtils.mapBankCode(value);
    }

    public static boolean isCreditCard(String code) {
        return BankIconUtils.isCreditCard(code);
    }

    public static boolean isDebitCard(String code) {
        return BankIconUtils.isDebitCard(code);
    }

    public static void setBankIcon(Context context, String code, ImageView imageView) {
        BankIconUtils.setBankIcon(context, code, imageView);
    }

    /**
     * The TextView variant; how the icon is placed on the text is left to
     * BankIconUtils.setBankIconCompound.
     */
    public static void setBankIconCompound(Context context, String code, TextView textView) {
        BankIconUtils.setBankIconCompound(context, code, textView);
    }

    public static void setWalletBankBackground(Context context, String code, View view) {
        BankIconUtils.setWalletBankBackground(context, code, view);
    }
}
