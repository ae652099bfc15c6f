/*
 * Main-thread handler for the member-info page. Request listeners, called on the request thread,
 * post messages here, and each case updates the activity's fields and views. Loading is chained:
 * MSG_PROFILE stores the profile and then calls fetchMemberInfo, and submit or card changes post
 * refreshTask to load again. MSG_ERROR and MSG_SUBMITTED set canSubmit back so the user can submit
 * again.
 */
package com.neu.airchina.membercenter;

import android.os.Handler;
import android.os.Message;

import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.zalnolia.talrarix.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人资料页的请求结果在主线程处理
 */
class MemberInfoHandler extends Handler {

    /** 会员资料（基本信息与联系信息） */
    static final int MSG_PROFILE = 0;
    /** 证件列表 */
    static final int MSG_CARDS = 1;
    /** 修改密码是否开放，arg1为1时开放 */
    static final int MSG_KEY = 2;
    /** 出错，obj为提示文字 */
    static final int MSG_ERROR = 3;
    /** 头像已更新 */
    static final int MSG_HEAD_UPDATED = 4;
    /** 密码已修改 */
    static final int MSG_PASSWORD_UPDATED = 5;
    /** 联系信息已提交 */
    static final int MSG_SUBMITTED = 6;
    /** 证件已增加、修改或删除 */
    static final int MSG_CARD_CHANGED = 7;

    private final MemberInfoActivity activity;

    MemberInfoHandler(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 页面已关闭
        if (activity.destroyed) {
            return;
        }
        switch (msg.what) {
            case MSG_PROFILE:
                JSONObject profile = (JSONObject) msg.obj;
                // The same profile object is stored as both memberDetail and userDetail, so a
                // change made through one is seen through the other.
                activity.memberDetail = profile;
                activity.userDetail = profile;
                MemberInfoActivity.access$13700(activity, profile);
                // A JSONException while filling contact info is only logged; the steps after it
                // still run, so consInfoRadio is enabled even with partial data.
                try {
                    activity.fillContactInfo(profile);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                activity.consInfoRadio.setEnabled(true);
                MemberInfoActivity.access$7400(activity, false);
                // 资料之后加载证件列表
                activity.fetchMemberInfo();
                break;
            case MSG_CARDS:
                activity.hideLoading();
                try {
                    MemberInfoActivity.access$14500(activity, (JSONObject) msg.obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case MSG_KEY:
                // arg1 is 1 only when the key listener read the value "1". Any other value,
                // including a missing one, disables both updatePwdRadio and goButton.
                boolean enabled = msg.arg1 == 1;
                activity.updatePwdRadio.setEnabled(enabled);
                activity.goButton.setEnabled(enabled);
                break;
            case MSG_ERROR:
                activity.hideLoading();
                // canSubmit goes back to true so that a failed submit can be tried again.
                activity.canSubmit = true;
                String text = (String) msg.obj;
                // An empty text, such as a failed reply with no msg, falls back to the server-busy
                // string.
                ToastUtil.show(activity, StringUtils.isEmpty(text) ? activity.getString(R.string.tip_error_server_busy) : text);
                break;
            case MSG_HEAD_UPDATED:
                activity.hideLoading();
                // If faceBitmap is null, the image already shown stays.
                if (activity.faceBitmap != null) {
                    activity.faceImageView.setImageBitmap(activity.faceBitmap);
                }
                break;
            case MSG_PASSWORD_UPDATED:
                activity.hideLoading();
                activity.showPasswordDialog();
                break;
            case MSG_SUBMITTED:
                activity.canSubmit = true;
                ToastUtil.show(activity, activity.getString(R.string.mi_conn_success));
                // refreshTask is posted rather than run inline, so the reload starts after this
                // message has been handled.
                post(activity.refreshTask);
                break;
            case MSG_CARD_CHANGED:
                // The popup is dismissed only if it exists and is showing, because a delete also
                // sends this message when no popup is open.
                if (activity.addCardPopup != null && activity.addCardPopup.isShowing()) {
                    activity.addCardPopup.dismiss();
                }
                post(activity.refreshTask);
                break;
            default:
                break;
        }
    }
}
