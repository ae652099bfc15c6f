/*
 * A settings row that shows a tip text and a switch for travel protection, keeps the switch state
 * for each user in shared preferences, and sends changes the user makes to the server. initView
 * inflates and binds the row, restores the saved flag for the signed-in user or hides the row when
 * there is none, and only then attaches the change listener. A press on the switch runs
 * updateProtectStatus, which posts the flag and passes the reply through parseProtectResponse. On
 * success it shows a dialog and saves the switch state under the same per-user key; on failure it
 * flips the switch back. setActivity supplies the host activity used for the result dialogs and
 * for registering the request's subscription.
 */
package com.zalnolia.talrarix.common.widget.togglebutton;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.utils.SharedPrefsUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils2;

import app.network.rx.RxTransformers;

import java.util.HashMap;
import java.util.Map;

import app.user.UserSession;

import io.reactivex.Flowable;

import org.reactivestreams.Publisher;

import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Function;

import app.api.ServiceApi;
import app.api.ResponseUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import app.error.ApiException;

public class AirTravelProtectButton extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_content_tip)
    TextView tv_content_tip;
    @BindView(R.id.switch_button)
    SwitchButton switch_button;
    /**
     * Null until setActivity is called; onNext skips its dialog while it is null.
     */
    private AppCompatActivity activity;

    public AirTravelProtectButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public AirTravelProtectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        // With this view as root the layout is attached to this ConstraintLayout and inflate
        // returns this widget, so the background and the GONE below apply to the whole row.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_air_travel_protect, this);
        ButterKnife.bind(this, view);
        view.setBackgroundResource(R.drawable.bg_airport_pick_item);

        tv_content_tip.setText(Html.fromHtml(context.getString(R.string.air_travel_protect_tip)));

        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            // The key joins a fixed prefix with the user id, so each account keeps its own flag;
            // onNext and setChecked write the same key, and false is used when nothing was saved.
            boolean isChecked = SharedPrefsUtils.getBoolean("isTravelProtect" + userInfo.getUserId(), false);
            switch_button.setChecked(isChecked);
        } else {
            view.setVisibility(GONE);
        }
        // Attached after the restored state is applied, so restoring the switch never reaches
        // onCheckedChanged or sends a request.
        switch_button.setOnCheckedChangeListener(this);
    }

    /**
     * isOpen becomes flag "1" or "0". With no signed-in user it returns before any request, and
     * the switch stays in its new position.
     */
    public void updateProtectStatus(boolean isOpen) {
        if (isOpen) {
            ToastUtils2.trackSettingAddressClick("打开行程保护");
        }
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userInfo.getUserId());
        map.put("flag", isOpen ? "1" : "0");
        Flowable flowable = ServiceApi.getInstance().changeTravelProtect(map);
        // parseProtectResponse turns a reply with a non-success code into an error, so onError
        // handles both failed requests and rejected replies.
        ObservableUtils.addDisposable(activity, (Disposable) flowable.flatMap((Function<JSONObject, Publisher>) AirTravelProtectButton::parseProtectResponse).compose(RxTransformers.defaultFlowableTransformer()).subscribeWith(new DisposableSubscriber<JSONObject>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(JSONObject jsonObject) {
                if (activity != null) {
                    // Chooses the message from the switch's current state, not from isOpen.
                    if (switch_button.isChecked()) {
                        DialogUtils.showAlertMessage(activity, getContext().getString(R.string.travel_protect_success));
                    } else {
                        DialogUtils.showAlertMessage(activity, getContext().getString(R.string.travel_protect_error));
                    }
                }
                // Saved only after the server accepted the change, so the stored flag follows
                // confirmed state.
                SharedPrefsUtils.putBoolean("isTravelProtect" + userInfo.getUserId(), switch_button.isChecked());
            }

            @Override
            public void onError(Throwable t) {
                ToastUtils.showTextToast(getContext().getString(R.string.interface_exception));
                // Flips the switch back to undo the user's change, since the server did not
                // confirm it.
                switch_button.setChecked(!switch_button.isChecked());
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isPressed()) {//是滑动操作而不是程序自动操作
            updateProtectStatus(isChecked);
        }
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * "1" means on and any other value, null included, means off; the result is shown and stored
     * under the current user's key. Because this change comes from code rather than a press,
     * onCheckedChanged sends no request for it.
     */
    public void setChecked(String flag) {
        boolean isChecked = "1".equals(flag);
        switch_button.setChecked(isChecked);
        SharedPrefsUtils.putBoolean("isTravelProtect" + UserSession.getUserId(), isChecked);
    }

    /**
     * Passes a successful reply on as a single item, otherwise fails with an ApiException carrying
     * the reply's msg; optString yields an empty string when code or msg is missing.
     */
    private static Publisher parseProtectResponse(JSONObject jsonObject1) throws Exception {
        if (ResponseUtils.isSuccessCode(jsonObject1.optString("code"))) {
            return Flowable.just(jsonObject1);
        } else {
            return Flowable.error(new ApiException(jsonObject1.optString("msg")));
        }
    }

}
