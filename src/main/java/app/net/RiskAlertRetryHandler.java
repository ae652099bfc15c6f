/*
 * Reacts only to an ApiException whose message is "resp_dx_risk_alert". It shows the DX dialog on
 * the view's activity, stores the returned token under "captcha_client_token" and emits one item
 * so retryWhen resubscribes. Every other error, or a missing view, passes through unchanged. After
 * one dialog round, a further risk alert, or a cancel, ends the stream with an empty ApiException.
 */
package app.net;

import org.reactivestreams.Publisher;

import io.reactivex.BackpressureStrategy;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.talrarix.base.ui.dialog.DialogDX;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.SpUtils;

import app.error.ApiException;
import app.mvp.CommonView;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.functions.Function;
public class RiskAlertRetryHandler implements Function<Flowable<Throwable>, Publisher<?>> {
    public final String tag = this.getClass().getSimpleName();
    private final int maxRetries = 1;
    private int retryCount;
    private CommonView view;

    public RiskAlertRetryHandler(CommonView view) {
        this.view = view;
    }

    @Override
    public Publisher<?> apply(@NonNull Flowable<Throwable> throwableObservable) throws Exception {
        return throwableObservable.flatMap(this::handleRiskAlert);
    }

    private Publisher handleRiskAlert(Throwable throwable) throws Exception {

        if (view == null) {
            return Flowable.error(throwable); // 如果没有 view，则不处理重试
        }

        if (!(throwable instanceof ApiException)) {
            return Flowable.error(throwable); // 不是 ApiException，则不处理重试
        }

        if (!"resp_dx_risk_alert".equals(throwable.getMessage())) {
            return Flowable.error(throwable); // 不是风控提示，则不处理重试
        }

        // The count lives on the instance: the first risk alert gives 1 and a dialog, and the
        // second gives 2 and fails.
        retryCount++;
        if (retryCount > maxRetries) {
            return Flowable.error(new ApiException("")); // 达到最大重试次数，不再尝试
        }

        // A Fragment view supplies its host activity; any other view is cast to AppCompatActivity
        // itself.
        AppCompatActivity activity = view instanceof Fragment ? (AppCompatActivity) ((Fragment) view).getActivity() : (AppCompatActivity) view;
        // 显示验证码对话框，等待用户输入
        return Flowable.create(emitter -> showCaptchaDialog(activity, emitter), BackpressureStrategy.DROP);
    }

    private void showCaptchaDialog(AppCompatActivity activity, final FlowableEmitter<Object> emitter) throws Exception {
        DialogLauncher.showDxDialog(activity, new DialogDX.DialogDXListener() {
            @Override
            public void onSuccess(String token) {
                // 将用户输入的验证码保存到共享偏好中或其他位置，以便后续发送请求时使用
                SpUtils.put("captcha_client_token", token);
                // 触发重试，发送 onNext 事件
                emitter.onNext(1);
                // The value emitted just before is only a retry signal; retryWhen does not use its
                // content.
                emitter.onComplete();
            }

            @Override
            public void onCancel() {
                emitter.onError(new ApiException(""));
                emitter.onComplete();
            }
        });
    }
}
