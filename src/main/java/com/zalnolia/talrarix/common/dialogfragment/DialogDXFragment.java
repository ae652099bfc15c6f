/*
 * Dialog that hosts a slider captcha view and reports the outcome to a CaptchaResultListener.
 * bindContent initializes the view and builds a config: a white background style, prompt texts
 * from string resources, key backup on, and the logo hidden. It then starts loading with this
 * fragment as the event listener and sets a web view client that passes SSL errors to MiscUtils
 * with the host activity. handleEvent acts only on success: it records the pass, sends the token
 * and dismisses. onDestroyView reports a cancel if there was no pass, then destroys the captcha
 * view. The static showDialog creates the dialog with fixed arguments and shows it.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import butterknife.BindView;

import com.dx.mobile.captcha.DXCaptchaEvent;
import com.dx.mobile.captcha.DXCaptchaListener;
import com.dx.mobile.captcha.DXCaptchaView;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.NullSafeUtils;
import com.zalnolia.talrarix.common.utils.MiscUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DialogDXFragment extends BaseDialogFragment implements DXCaptchaListener {

    @BindView(R.id.dxCaptcha)
    DXCaptchaView dxCaptcha;
    /**
     * May stay null. Every use below is guarded.
     */
    private CaptchaResultListener listener;
    /**
     * Set only on success, so onDestroyView does not report a cancel after a pass.
     */
    private boolean verified = false;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_obrevo;
    }

    @Override
    protected void bindContent() {
        dxCaptcha.init("YOUR_DX_CAPTCHA_APP_ID");//appid
        // Config entries are given to initConfig as they are.
        HashMap<String, Object> config = new HashMap<>();
        //配置自定义样式
        Map<String, Object> customStyle = new HashMap<>();
        customStyle.put("bgColor", "#FFFFFF");
        config.put("customStyle", customStyle);
        //配置国际化语言
        JSONObject customLanguage = new JSONObject();
        // An exception anywhere in this block ends it quietly. Every later step in the block,
        // including startToLoad, is then skipped.
        try {
            // getActivity() must be non-null when bindContent runs.
            customLanguage.put("init_inform", getActivity().getString(R.string.init_inform));
            customLanguage.put("load_fail", getActivity().getString(R.string.load_fail));
            customLanguage.put("loading", getActivity().getString(R.string.loading_obrevo));
            customLanguage.put("pass_by_server", getActivity().getString(R.string.pass_by_server));
            customLanguage.put("slide_inform", getActivity().getString(R.string.slide_inform));
            customLanguage.put("smart_checking", getActivity().getString(R.string.smart_checking));
            customLanguage.put("verify_success", getActivity().getString(R.string.verify_success));
            customLanguage.put("verify_fail", getActivity().getString(R.string.verify_fail));
            customLanguage.put("verifying", getActivity().getString(R.string.verifying));
            config.put("customLanguage", customLanguage);
            //在config中开启keyBackup开关来开启Key值备份功能
            config.put("keyBackup", true);
            //在config中配置"_noLogo"为true，隐藏logo
            config.put("_noLogo", true);
            // The config is applied before loading starts.
            dxCaptcha.initConfig(config);
            dxCaptcha.startToLoad(this);
            // The client is set after startToLoad and routes SSL errors to MiscUtils with the host
            // activity.
            dxCaptcha.setWebViewClient(new NBSWebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError
                        error) {
                    // hostActivity is inherited from BaseDialogFragment.
                    MiscUtils.handleSslError(DialogDXFragment.this.hostActivity, handler);
                }
            });
        } catch (Exception e) {
        }
    }

    public static void showDialog(AppCompatActivity activity, CaptchaResultListener
            captchaResultListener) {
        DialogDXFragment dialogDXFragment = new DialogDXFragment();
        // A null listener is allowed. The dialog then sends no callbacks.
        if (captchaResultListener != null) {
            dialogDXFragment.setListener(captchaResultListener);
        }
        // Arguments always come from createArguments, so every dialog shown this way gets the same
        // options.
        dialogDXFragment.setArguments(DialogDXFragment.createArguments());
        dialogDXFragment.showDialog(activity, DialogDXFragment.class.getSimpleName());
    }

    /**
     * Holds two entries: "style" set to "alertDialog" and "touch_outside" set to false.
     */
    public static Bundle createArguments() {
        Bundle args = new Bundle();
        args.putString("style", "alertDialog");
        args.putBoolean("touch_outside", false);
        return args;
    }

    @Override
    public void onDestroyView() {
        // Not onStop, which also runs when the host activity only stops and the dialog stays open.
        if (!verified && listener != null) {
            listener.onCancelled();
        }
        // The cancel report comes before super.onDestroyView and before the captcha view is
        // destroyed.
        super.onDestroyView();
        // The null check means destroy is only called when the view is still bound.
        if (dxCaptcha != null) {
            dxCaptcha.destroy();
        }
    }


    public void setListener(CaptchaResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleEvent(WebView webView, DXCaptchaEvent event, Map<String, String> map) {
        // Only success is handled. Every other event leaves the dialog open and sends no callback.
        switch (event) {
            case DXCAPTCHA_SUCCESS:
                if (listener != null) {
                    // verified is only set when a listener exists. Without one, the cancel check
                    // in onDestroyView is skipped anyway.
                    verified = true;
                    // If the map has no "token" entry, the listener gets whatever safeString
                    // returns for null.
                    listener.onVerified(NullSafeUtils.safeString(map.get("token")));//返回验证通过
                }
                // The dialog is dismissed on success even when no listener is set.
                dismissDialog();
                break;
            default:
                break;
        }

    }

    public interface CaptchaResultListener {
        void onCancelled();

        void onVerified(String token);
    }
}
