/*
 * Filters reply JSON in an RxJava chain. A reply passes only when its code equals the success code
 * or one of the ignored key/value pairs matches. Every other reply is recorded as an analytics
 * event and then either handed to the ErrorListener or shown in a dialog. Any exception during the
 * check is swallowed and the reply is rejected.
 */
package app.net;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.mvp.CommonView;
import app.prompt.PromptType;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.KeyValueModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import io.reactivex.functions.Predicate;
/**
 * 验证请求结果并处理错误
 */
public class ResponseValidator<T> implements Predicate<JSONObject> {

    /**
     * Used as the analytics event name; blank means no event is recorded.
     */
    private String errorTitle;
    /**
     * Only checked for a non-blank entry under the failing code; when one exists, the listener
     * takes over and no dialog is shown.
     */
    private Map<String, String> codeMessages;
    private CommonView host;
    private String successCode = "00000000";
    private ErrorListener listener;
    /**
     * Each entry pairs a JSON field name with the value that lets the reply pass, e.g. ("status",
     * "1").
     */
    private List<KeyValueModel> ignoredCodes;
    /**
     * Consulted only when there is no listener and the code is not "04029988".
     */
    private boolean showErrorDialog = true;

    public interface ErrorListener {
        void onErrorCode(String code, JSONObject object);
    }

    public ResponseValidator(CommonView host) {
        this.host = host;
    }

    public ResponseValidator(CommonView host, String errorTitle) {
        this.host = host;
        this.errorTitle = errorTitle;
    }

    public ResponseValidator(CommonView host, boolean showErrorDialog) {
        this.host = host;
        this.showErrorDialog = showErrorDialog;
    }

    public ResponseValidator(CommonView host, ErrorListener listener, Map<String, String> codeMessages) {
        this.host = host;
        this.listener = listener;
        this.codeMessages = codeMessages;
    }

    public ResponseValidator(CommonView host, String errorTitle, List<KeyValueModel> ignoredCodes) {
        this.host = host;
        this.errorTitle = errorTitle;
        this.ignoredCodes = ignoredCodes;
    }

    public ResponseValidator(CommonView host, ErrorListener listener, Map<String, String> codeMessages, String errorTitle) {
        this.host = host;
        this.listener = listener;
        this.codeMessages = codeMessages;
        this.errorTitle = errorTitle;
    }

    public String resolveMessage(String input) {
        // host must be a Fragment or a Context; a blank msg is replaced by the generic no-message text.
        if (!TextHelper.isBlankOrNull(input)) {
            return input;
        }
        return host instanceof Fragment
                ? ((Fragment) host).getString(R.string.common_request_no_message)
                : ((Context) host).getString(R.string.common_request_no_message);
    }

    public void showError(String eventTag, String eventValue) {
        // No event is recorded without a name; a blank value records the bare event.
        if (TextHelper.isBlankOrNull(eventTag)) {
            return;
        }
        if (TextHelper.isBlankOrNull(eventValue)) {
            AnalyticsUtils.trackEventAsync(eventTag);
        } else {
            AnalyticsUtils.trackEventWithValue(eventTag, eventValue);
        }
    }

    @Override
    public boolean test(JSONObject value) throws Exception {
        try {
            final AppCompatActivity parent;
            // The cast runs for every reply, though parent is used only for the "04029988" alert.
            // A host that is neither a Fragment nor an AppCompatActivity throws here, and the
            // catch below turns that into false.
            if (host instanceof Fragment) {
                parent = (AppCompatActivity) ((Fragment) host).getActivity();
            } else {
                parent = (AppCompatActivity) host;
            }

            // optString gives "" for a missing code, which shows the serve_error dialog and
            // rejects the reply.
            final String code = value.optString("code");
            if (TextHelper.isBlankOrNull(code)) {
                showError(errorTitle, "");
                host.showMileageDialog(PromptType.DIALOG, R.string.serve_error);
                return false;
            }

            // Ignored pairs are checked before the success code, so a match passes even when code
            // reports a failure.
            if (ignoredCodes != null) {
                for (KeyValueModel item : ignoredCodes) {
                    if (TextHelper.contentEquals3(value.optString(item.getKey()), item.getValue())) {
                        return true;
                    }
                }
            }

            if (successCode.equals(code)) {
                return true;
            }

            // The event is recorded for every rejected reply that has a code, before any dialog or
            // listener call.
            showError(errorTitle, resolveMessage(value.optString("msg")));
            if (listener != null) {
                // With a listener, a code that has a message entry goes to onErrorCode; any other
                // code shows the tip dialog.
                if (codeMessages != null && codeMessages.size() > 0 && !TextHelper.isBlankOrNull(codeMessages.get(code))) {
                    listener.onErrorCode(code, value);
                    return false;
                }
                host.showTipDialog(PromptType.DIALOG, resolveMessage(value.optString("msg")));
            } else if ("04029988".equals(code)) {
                // The alert shows the raw msg, and its callback starts the login screen with
                // startLoginClearTask.
                DialogUtils.showAlertMessageWithCallback(parent, value.optString("msg"), () -> openLoginScreen(parent));
            } else if (showErrorDialog) {
                host.showTipDialog(PromptType.DIALOG, resolveMessage(value.optString("msg")));
            }
        } catch (Exception ignore) {

        }

        return false;
    }

    private static void openLoginScreen(AppCompatActivity context) {
        LoginActivity.startLoginClearTask(context);
    }
}
