/*
 * A settings row whose switch turns personalized recommendations on or off for the logged-in user.
 * init loads the switch from a per-user boolean preference and hides the row when no user is
 * present. setChecked lets the host push a server value into both the switch and the preference. A
 * user press sends the new flag to changePersonalProtect, and the result decides the rest: success
 * shows one of two alerts and saves the switch state, while any error shows a toast and flips the
 * switch back. setActivity should come first, because the subscription is handed to
 * ObservableUtils.addDisposable with the activity and the alerts show only when an activity is
 * set.
 */
package com.zalnolia.talrarix.common.widget.togglebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.ToastUtils;

import app.api.ResponseUtils;
import app.api.ServiceApi;
import app.network.rx.RxTransformers;
import app.user.UserSession;

import io.reactivex.Flowable;

import org.reactivestreams.Publisher;

import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

import app.error.ApiException;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class AirRecommendButton extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.switch_button)
    SwitchButton switch_button;
    private AppCompatActivity activity;

    public AirRecommendButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View rootView = LayoutInflater.from(context).inflate(2131560449, this);
        ButterKnife.bind(this, rootView);
        rootView.setBackgroundResource(2131234481);
        //  获取当前用户，是否开启了个性化服务
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            // The key is the fixed prefix followed by the user id, and nothing saved reads as off.
            boolean isSwitchOn = PreferenceUtils2.getBoolean("isRecommend" + userInfo.getUserId(), false);
            switch_button.setChecked(isSwitchOn);
        } else {
            // With no user the row is hidden, though the listener below is still attached.
            rootView.setVisibility(View.GONE);
        }
        // The listener is attached after the initial setChecked, so loading the saved value cannot
        // send a request.
        switch_button.setOnCheckedChangeListener(this);
    }

    /**
     * 返回码非成功时转为错误，否则原样发出
     *
     * @param jsonObject jsonObject
     * @return 结果流
     */
    private static Publisher parseResponse(JSONObject jsonObject) throws Exception {
        // A failed code becomes an error, so it reaches onError and the switch rollback rather
        // than onNext.
        if (!ResponseUtils.isSuccessCode(jsonObject.optString("code"))) {
            return Flowable.error(new ApiException(jsonObject.optString("msg")));
        } else {
            return Flowable.just(jsonObject);
        }
    }

    /**
     * 请求个性化服务状态切换
     *
     * @param isChecked 是否打开
     */
    public void requestRecommend(final boolean isChecked) {
        // Only switching on is recorded as an analytics event.
        if (isChecked)
            AnalyticsEvents.trackSettingAddressClick("\u6253\u5f00\u4e2a\u6027\u63a8\u8350");
        // 服务请求
        final UserInfo userInfo = UserSession.getUserInfo();
        // With no logged-in user nothing is sent, and the switch keeps its new position.
        if (userInfo != null) {
            // 是否个性化,1：是；0：否
            Map<String, Object> map = new HashMap<>();
            map.put("userId", userInfo.getUserId());
            map.put("flag", isChecked ? "1" : "0");
            Flowable<JSONObject> changePersonalProtect = ServiceApi.getInstance().changePersonalProtect(map);
            // Each reply passes through parseResponse, then the shared transformer. The resulting
            // subscriber is cast to Disposable and registered with the activity.
            ObservableUtils.addDisposable(activity, (Disposable) changePersonalProtect
                    .flatMap(AirRecommendButton::parseResponse)
                    .compose(RxTransformers.defaultFlowableTransformer())
                    .subscribeWith(new DisposableSubscriber<JSONObject>() {

                        @Override
                        protected void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onNext(JSONObject response) {
                            if (activity != null) {
                                // The alert and the saved value follow the switch position when
                                // the reply arrives, not the isChecked that was sent. For example,
                                // if the switch is turned on and the call succeeds, the first
                                // message is shown and true is stored.
                                if (switch_button.isChecked()) {
                                    DialogUtils.showAlertMessage(activity, getContext().getString(2131823327));
                                } else
                                    DialogUtils.showAlertMessage(activity, getContext().getString(2131821437));
                            }
                            // The preference is written even when activity is null and no alert
                            // was shown.
                            PreferenceUtils2.putBoolean("isRecommend" + userInfo.getUserId(), switch_button.isChecked());
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            ToastUtils.showTextToast(getContext().getString(2131824062));
                            // Flipping back fires onCheckedChanged, but it is not a press, so no
                            // new request is sent; the preference keeps its earlier value.
                            switch_button.setChecked(!switch_button.isChecked());
                        }
                    }));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ignores programmatic changes, such as those from setChecked and the rollback in onError.
        if (!buttonView.isPressed()) {
            return;
        }
        requestRecommend(isChecked);
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void setChecked(String ordinary) {
        // Only the exact string "1" means on; null, "0" or any other value means off.
        boolean checked = "1".equals(ordinary);
        // This is not a press, so onCheckedChanged sends no request here.
        switch_button.setChecked(checked);
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            PreferenceUtils2.putBoolean("isRecommend" + userInfo.getUserId(), checked);
        }
    }

    public AirRecommendButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
