package com.zalnolia.talrarix.common.utils;

import androidx.appcompat.app.AppCompatActivity;

import com.talrarix.base.model.common.ContactModel;
import com.talrarix.elder.common.util.EContractUtil;

import kotlin.Unit;

/**
 * 通讯录选择联系人
 */
public class ContractUtils {

    /**
     * Opens the phone contact picker after the contacts permission, through the same picker as the
     * elder UI. The listener hears the picked contact; a cancelled pick or a denied permission
     * sends nothing.
     */
    public static void showContactPicker(AppCompatActivity activity, OnContactSelectListener listener) {
        EContractUtil.INSTANCE.pickContact(activity, contact -> {
            listener.onContactSelected(contact);
            return Unit.INSTANCE;
        });
    }

    public interface OnContactSelectListener {
        void onContactSelected(ContactModel contact);
    }
}
