package app.session;

import android.app.Activity;
import android.content.Context;

import app.api.ResponseUtils;
import app.api.ServiceApi;
import app.user.UserSession;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;

import io.reactivex.schedulers.Schedulers;
import org.json.JSONObject;

/**
 * Manages session state — restoring login credentials and handling
 * session-expiry redirects back to the home/login flow.
 */
@NBSInstrumented
public class SessionHelper {

    /**
     * The context is cast to Activity unless it is already HomeActivity, so callers must pass an
     * Activity. Login is started in both cases.
     */
    public static void returnToHomeAndLogin(Context context) {
        if (!(context instanceof HomeActivity)) {
            HomeActivity.start((Activity) context);
        }
        LoginActivity.startLogin(context);
    }

    /**
     * On a success code, the response is stored as user info, with its "password" field replaced
     * by the stored password when that is not blank. Any other code sends the user home to log in
     * again. All exceptions are ignored.
     */
    public static void handleLoginResponse(Context context, JSONObject response) {
        try {
            String code = response.optString("code");
            if (ResponseUtils.isSuccessCode(code)) {
                String password = UserSession.getPassword();
                if (!TextHelper.isBlankOrNull(password)) {
                    response.put("password", password);
                }
                UserSession.saveUserFromJson(NBSJSONObjectInstrumentation.toString(response));
            } else {
                returnToHomeAndLogin(context);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Disposes this context's subscriptions only after the response has been handled.
     */
    private static void onLoginSuccess(Context context, JSONObject response) throws Exception {
        handleLoginResponse(context, response);
        ObservableUtils.disposeAll(context);
    }

    private static void onLoginError(Context context, Throwable throwable) throws Exception {
        ObservableUtils.disposeAll(context);
    }

    /**
     * Does nothing unless logged in. The request is registered under the context so
     * both callbacks can dispose it.
     */
    public static void refreshSession(Context context) {
        if (!UserSession.isLogin()) {
            return;
        }
        ObservableUtils.addDisposable(context, ServiceApi.getInstance()
                .login(app.common.UserSession.getLoginParams())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        response -> onLoginSuccess(context, response),
                        throwable -> onLoginError(context, throwable)
                ));
    }
}
