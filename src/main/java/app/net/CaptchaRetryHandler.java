package app.net;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.talrarix.base.ui.dialog.DialogDX;
import com.zalnolia.talrarix.MyApp;
import com.zalnolia.talrarix.common.utils.CaptchaUtils;
import com.zalnolia.talrarix.common.utils.SpUtils;

import app.error.SimpleException;
import n30.f_2;
import n30.h_2;
import s30.g_2;

/**
 * Only a SimpleException leads to a captcha dialog. Other throwables, or a missing activity, are
 * handed back as they are.
 */
public class CaptchaRetryHandler implements g_2<f_2<Throwable>, n50.a_2<?>> {
    private int maxRetries = 1; // 最大重试次数
    private int retryCount = 0; // 当前已重试次数
    private AppCompatActivity activity;

    CaptchaRetryHandler(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public n50.a_2<?> apply(@NonNull f_2<Throwable> throwableObservable) {
        return throwableObservable.A(this::handleCaptchaError);
    }

    private n50.a_2 handleCaptchaError(Throwable throwable) throws Exception {
        if (activity == null) {
            // Falls back to the app's current activity when none was given.
            activity = (AppCompatActivity) MyApp.getInstance().getAppActivity();
        }
        if (activity == null) {
            return f_2.x(throwable); // 如果没有 activity，则不处理重试
        }

        if (!(throwable instanceof SimpleException)) {
            return f_2.x(throwable); // 不是 Captcha 错误，则不处理重试
        }

        // The count lasts for the handler's lifetime and is never reset. With maxRetries 1, the
        // second captcha error ends in an empty GatewayException.
        retryCount++;
        if (retryCount > maxRetries) {
            return f_2.x(new GatewayException("")); // 达到最大重试次数，不再尝试
        }

        // 显示验证码对话框，等待用户输入
        return f_2.i(emitter -> {
            showCaptchaDialog(emitter);
        }, n30.a_2.DROP);
    }

    private void showCaptchaDialog(final h_2<Object> emitter) throws Exception {
        CaptchaUtils.showDialog(activity, new DialogDX.DialogDXListener() {
            // The token is stored under "captcha_client_token" before the retry is signalled, so
            // the repeated request can pick it up.
            @Override
            public void onSuccess(String token) {
                // 将用户输入的验证码保存到共享偏好中或其他位置，以便后续发送请求时使用
                SpUtils.put("captcha_client_token", token);
                // 触发重试，发送 onNext 事件
                emitter.onNext(retryCount);
                emitter.onComplete();
            }

            @Override
            public void onCancel() {
                // Cancelling the dialog stops retrying with an empty GatewayException.
                emitter.onError(new GatewayException(""));
                emitter.onComplete();
            }
        });
    }
}
