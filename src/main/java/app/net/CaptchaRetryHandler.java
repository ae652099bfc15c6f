/*
 * Turns a stream of request errors into retry signals for RxJava's retryWhen. A SimpleException
 * opens a captcha dialog, and a solved captcha stores its token and signals a retry. Any other
 * error, a missing activity or a cancelled dialog ends the stream with an error. The retry count
 * is kept on the instance, so one handler allows a single captcha round for its whole life.
 */
package app.net;

import org.reactivestreams.Publisher;

import io.reactivex.BackpressureStrategy;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.talrarix.base.ui.dialog.DialogDX;
import com.zalnolia.talrarix.MyApp;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.SpUtils;

import app.error.SimpleException;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.functions.Function;
public class CaptchaRetryHandler implements Function<Flowable<Throwable>, Publisher<?>> {
    private int maxRetries = 1; // 最大重试次数
    private int retryCount = 0; // 当前已重试次数
    private AppCompatActivity activity;

    CaptchaRetryHandler(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public Publisher<?> apply(@NonNull Flowable<Throwable> throwableObservable) {
        return throwableObservable.flatMap(this::handleCaptchaError);
    }

    private Publisher handleCaptchaError(Throwable throwable) throws Exception {
        // With no activity passed in, the current app activity is looked up on each error until
        // one is found.
        if (activity == null) {
            activity = (AppCompatActivity) MyApp.getInstance().getAppActivity();
        }
        if (activity == null) {
            return Flowable.error(throwable); // 如果没有 activity，则不处理重试
        }

        if (!(throwable instanceof SimpleException)) {
            return Flowable.error(throwable); // 不是 Captcha 错误，则不处理重试
        }

        // With maxRetries 1, the first SimpleException gives a count of 1 and a dialog, and a
        // second gives 2 and an empty GatewayException.
        retryCount++;
        if (retryCount > maxRetries) {
            return Flowable.error(new GatewayException("")); // 达到最大重试次数，不再尝试
        }

        // 显示验证码对话框，等待用户输入
        return Flowable.create(emitter -> {
            showCaptchaDialog(emitter);
        }, BackpressureStrategy.DROP);
    }

    private void showCaptchaDialog(final FlowableEmitter<Object> emitter) throws Exception {
        DialogLauncher.showDxDialog(activity, new DialogDX.DialogDXListener() {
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
                emitter.onError(new GatewayException(""));
                emitter.onComplete();
            }
        });
    }
}
