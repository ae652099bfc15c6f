/*
 * Shows a dialog anchored to the bottom of the window, with buttons for online service, a hotline
 * web page and a phone call, and logs each tap. show() opens it without arguments, while
 * showWithTCode() stores a code under "tCodeKey" that onClick later hands to
 * OnlineServiceActivity. A tap first logs an event chosen by the type of hostActivity, then
 * performs its action, logs a shared Navigation_Click event and dismisses the dialog. Cancel and a
 * tap outside log the same way but perform no action.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.PhoneUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.personcenter.login.activity.LoginForgetPasswordActivity;
import com.zalnolia.talrarix.personcenter.login.activity.LoginRePasswordActivity;
import com.zalnolia.talrarix.personcenter.online_service.activity.OnlineServiceActivity;
import com.zalnolia.talrarix.personcenter.register.activity.RegisterAccountActivity;
import com.zalnolia.talrarix.personcenter.register.activity.RegisterAccountInfoActivity;
import com.zalnolia.talrarix.personcenter.register.activity.RegisterSetPasswordActivity;
import com.zalnolia.talrarix.personcenter.valid.activity.PwResetSuccessActivity;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

@NBSInstrumented
public class DialogOnlineServiceFragment extends BaseDialogFragment {

    public static void show(AppCompatActivity activity) {
        DialogOnlineServiceFragment dialog = new DialogOnlineServiceFragment();
        dialog.showIn(activity, DialogOnlineServiceFragment.class.getSimpleName());
    }

    /**
     * The arguments must be set before showIn so that onClick can read the code.
     */
    public static void showWithTCode(AppCompatActivity activity, String tCode) {
        DialogOnlineServiceFragment dialog = new DialogOnlineServiceFragment();
        dialog.setArguments(dialog.createArguments(tCode));
        dialog.showIn(activity, DialogOnlineServiceFragment.class.getSimpleName());
    }

    /**
     * The key written here must match the one onClick reads.
     */
    private Bundle createArguments(String tCode) {
        Bundle bundle = new Bundle();
        bundle.putString("tCodeKey", tCode);
        return bundle;
    }

    @Override
    protected void bindContent() {
        // Anchors the dialog to the bottom of the window and assigns the dialog_anim style to the
        // inherited windowAnimation field.
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = R.style.dialog_anim;
    }

    @OnClick({R.id.viewMatchParent, R.id.textViewCancel, R.id.buttonGlobalHotline, R.id.buttonOnlineService, R.id.buttonPhone})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Every listed branch ends by dismissing the dialog. An id that is not listed reaches
        // default and does nothing apart from the instrumentation calls.
        switch (view.getId()) {
            case R.id.buttonOnlineService:
                // The instanceof chain stops at the first match. HomeActivity logs a short event
                // code, the login pages log a page label and an action label, the forgot-password
                // page logs only the action label, and a host that matches none skips this step.
                if (hostActivity instanceof HomeActivity) {
                    AnalyticsUtils.trackEventAsync("SY17");
                } else if (hostActivity instanceof LoginActivity) {
                    AnalyticsEvents.trackLoginCustomerServiceClick("\u767b\u5f55\u9996\u9875", "\u5728\u7ebf\u5ba2\u670d");
                } else if (hostActivity instanceof LoginRePasswordActivity) {
                    AnalyticsEvents.trackLoginCustomerServiceClick("\u91cd\u7f6e\u5bc6\u7801\u9875", "\u5728\u7ebf\u5ba2\u670d");
                } else if (hostActivity instanceof PwResetSuccessActivity) {
                    AnalyticsEvents.trackLoginCustomerServiceClick("\u5bc6\u7801\u91cd\u7f6e\u6210\u529f\u9875", "\u5728\u7ebf\u5ba2\u670d");
                } else if (hostActivity instanceof LoginForgetPasswordActivity) {
                    AnalyticsEvents.trackForgotPasswordOtherClick("\u5728\u7ebf\u5ba2\u670d");
                } else if (hostActivity instanceof RegisterAccountActivity) {
                    AnalyticsEvents.trackRegisterCustomerServiceClick("\u6ce8\u518c\u51e4\u51f0\u77e5\u97f3\u4f1a\u5458\u9996\u9875", "\u5728\u7ebf\u5ba2\u670d");
                } else if (hostActivity instanceof RegisterAccountInfoActivity) {
                    AnalyticsEvents.trackRegisterCustomerServiceClick("\u4fe1\u606f\u586b\u5199\u9875", "\u5728\u7ebf\u5ba2\u670d");
                } else if (hostActivity instanceof RegisterSetPasswordActivity) {
                    AnalyticsEvents.trackRegisterCustomerServiceClick("\u8bbe\u7f6e\u5bc6\u7801\u9875", "\u5728\u7ebf\u5ba2\u670d");
                }
                // show() sets no arguments, so tCode stays empty here. A blank or null stored code
                // also leads to the plain start.
                String tCode = "";
                if (getArguments() != null) {
                    tCode = getArguments().getString("tCodeKey");
                }
                if (TextHelper.isBlankOrNull(tCode)) {
                    OnlineServiceActivity.start(hostActivity);
                } else {
                    OnlineServiceActivity.startWithTCode(hostActivity, tCode);
                }
                // Logged for every action, with that action's label as the last value.
                AnalyticsUtils.trackEventSimple("Navigation_Click", "Service", "Service_POP", "\u5728\u7ebf\u5ba2\u670d");
                dismiss();
                break;
            case R.id.buttonGlobalHotline:
                if (hostActivity instanceof HomeActivity) {
                    AnalyticsUtils.trackEventAsync("SY19");
                } else if (hostActivity instanceof LoginActivity) {
                    AnalyticsEvents.trackLoginCustomerServiceClick("\u767b\u5f55\u9996\u9875", "\u5168\u7403\u670d\u52a1\u70ed\u7ebf");
                } else if (hostActivity instanceof LoginRePasswordActivity) {
                    AnalyticsEvents.trackLoginCustomerServiceClick("\u91cd\u7f6e\u5bc6\u7801\u9875", "\u5168\u7403\u670d\u52a1\u70ed\u7ebf");
                } else if (hostActivity instanceof PwResetSuccessActivity) {
                    AnalyticsEvents.trackLoginCustomerServiceClick("\u5bc6\u7801\u91cd\u7f6e\u6210\u529f\u9875", "\u5168\u7403\u670d\u52a1\u70ed\u7ebf");
                } else if (hostActivity instanceof LoginForgetPasswordActivity) {
                    AnalyticsEvents.trackForgotPasswordOtherClick("\u5168\u7403\u670d\u52a1\u70ed\u7ebf");
                } else if (hostActivity instanceof RegisterAccountActivity) {
                    AnalyticsEvents.trackRegisterCustomerServiceClick("\u6ce8\u518c\u51e4\u51f0\u77e5\u97f3\u4f1a\u5458\u9996\u9875", "\u5168\u7403\u670d\u52a1\u70ed\u7ebf");
                } else if (hostActivity instanceof RegisterAccountInfoActivity) {
                    AnalyticsEvents.trackRegisterCustomerServiceClick("\u4fe1\u606f\u586b\u5199\u9875", "\u5168\u7403\u670d\u52a1\u70ed\u7ebf");
                } else if (hostActivity instanceof RegisterSetPasswordActivity) {
                    AnalyticsEvents.trackRegisterCustomerServiceClick("\u8bbe\u7f6e\u5bc6\u7801\u9875", "\u5168\u7403\u670d\u52a1\u70ed\u7ebf");
                }
                // The hotline page address ends with the country code from LocaleUtils, and the
                // page title comes from a string resource.
                WebViewActivity.startWithTitle(hostActivity, "https://m.carrier.example/ac/c/invoke/outPhone@pg" + LocaleUtils.getCountry(), getString(R.string.personwebview_title_hotline));
                AnalyticsUtils.trackEventSimple("Navigation_Click", "Service", "Service_POP", "\u5168\u7403\u670d\u52a1\u70ed\u7ebf");
                dismiss();
                break;
            case R.id.buttonPhone:
                if (hostActivity instanceof HomeActivity) {
                    AnalyticsUtils.trackEventAsync("SY18");
                } else if (hostActivity instanceof LoginActivity) {
                    AnalyticsEvents.trackLoginCustomerServiceClick("\u767b\u5f55\u9996\u9875", "55555");
                } else if (hostActivity instanceof LoginRePasswordActivity) {
                    AnalyticsEvents.trackLoginCustomerServiceClick("\u91cd\u7f6e\u5bc6\u7801\u9875", "55555");
                } else if (hostActivity instanceof PwResetSuccessActivity) {
                    AnalyticsEvents.trackLoginCustomerServiceClick("\u5bc6\u7801\u91cd\u7f6e\u6210\u529f\u9875", "55555");
                } else if (hostActivity instanceof LoginForgetPasswordActivity) {
                    AnalyticsEvents.trackForgotPasswordOtherClick("55555");
                } else if (hostActivity instanceof RegisterAccountActivity) {
                    AnalyticsEvents.trackRegisterCustomerServiceClick("\u6ce8\u518c\u51e4\u51f0\u77e5\u97f3\u4f1a\u5458\u9996\u9875", "55555");
                } else if (hostActivity instanceof RegisterAccountInfoActivity) {
                    AnalyticsEvents.trackRegisterCustomerServiceClick("\u4fe1\u606f\u586b\u5199\u9875", "55555");
                } else if (hostActivity instanceof RegisterSetPasswordActivity) {
                    AnalyticsEvents.trackRegisterCustomerServiceClick("\u8bbe\u7f6e\u5bc6\u7801\u9875", "55555");
                }
                // The same fixed number is used both as the analytics label and for dialing.
                PhoneUtils2.dial(hostActivity, "55555");
                AnalyticsUtils.trackEventSimple("Navigation_Click", "Service", "Service_POP", "55555");
                dismiss();
                break;
            // Cancel and the outside view share their analytics and dismissal and open nothing.
            case R.id.textViewCancel:
            case R.id.viewMatchParent:
                if (hostActivity instanceof HomeActivity) {
                    AnalyticsUtils.trackEventAsync("SY20");
                } else if (hostActivity instanceof LoginActivity) {
                    AnalyticsEvents.trackLoginCustomerServiceClick("\u767b\u5f55\u9996\u9875", "\u53d6\u6d88");
                } else if (hostActivity instanceof LoginRePasswordActivity) {
                    AnalyticsEvents.trackLoginCustomerServiceClick("\u91cd\u7f6e\u5bc6\u7801\u9875", "\u53d6\u6d88");
                } else if (hostActivity instanceof PwResetSuccessActivity) {
                    AnalyticsEvents.trackLoginCustomerServiceClick("\u5bc6\u7801\u91cd\u7f6e\u6210\u529f\u9875", "\u53d6\u6d88");
                } else if (hostActivity instanceof LoginForgetPasswordActivity) {
                    AnalyticsEvents.trackForgotPasswordOtherClick("\u53d6\u6d88");
                } else if (hostActivity instanceof RegisterAccountActivity) {
                    AnalyticsEvents.trackRegisterCustomerServiceClick("\u6ce8\u518c\u51e4\u51f0\u77e5\u97f3\u4f1a\u5458\u9996\u9875", "\u53d6\u6d88");
                } else if (hostActivity instanceof RegisterAccountInfoActivity) {
                    AnalyticsEvents.trackRegisterCustomerServiceClick("\u4fe1\u606f\u586b\u5199\u9875", "\u53d6\u6d88");
                } else if (hostActivity instanceof RegisterSetPasswordActivity) {
                    AnalyticsEvents.trackRegisterCustomerServiceClick("\u8bbe\u7f6e\u5bc6\u7801\u9875", "\u53d6\u6d88");
                }
                AnalyticsUtils.trackEventSimple("Navigation_Click", "Service", "Service_POP", "\u53d6\u6d88");
                dismiss();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The dialog_service layout must contain all five ids that the binding class looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_service;
    }

}
