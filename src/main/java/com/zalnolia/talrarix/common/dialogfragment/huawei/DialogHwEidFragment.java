package com.zalnolia.talrarix.common.dialogfragment.huawei;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DialogUtils;

import callback.HwEidCallback;

/**
 * Stand-in for the Huawei Wallet eID check, whose SDK this build does not have: it tells the user
 * the service is not available and reports a failed check without a token.
 */
public class DialogHwEidFragment {

    public static void open(AppCompatActivity activity, HwEidCallback callback) {
        DialogUtils.showAlertMessage(activity, activity.getString(R.string.msg_hw_eid_unavailable));
        callback.onVerifyFail("");
    }
}
