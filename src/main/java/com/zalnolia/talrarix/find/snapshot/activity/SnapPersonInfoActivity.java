/*
 * Edits the user's nickname and introduction, previews or replaces the head image, opens a
 * background picker, and returns the outcome to the caller as an activity result. start launches
 * it through an ActivityResultLauncher with a SnapPersonModel stored under "personInfo".
 * handleIntent reads that model to prefill the two editors, and openBackgroundPage reads it again
 * for the current background. Saves go through SnapProfilePresenter.updateProfile with a map of
 * the fields being changed. The SnapPersonActionView callbacks showFollowResult and showMessage
 * set RESULT_OK with the new values and finish.
 */
package com.zalnolia.talrarix.find.snapshot.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.TextFormatUtils;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.image.ImagePicker;
import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.OneSimpleEditText;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.find.snapshot.fragment.SnapBgFragment;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.snapshot.SnapPersonModel;
import com.zalnolia.talrarix.unility.imagescale.activity.ImageScaleActivity;

import app.imageload.ImageLoader;
import app.snapshot.SnapPersonActionView;
import app.snapshot.presenter.SnapProfilePresenter;
import app.user.UserSession;

import listener.AirEditTextListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class SnapPersonInfoActivity extends MvpBaseActivity<SnapProfilePresenter> implements AirEditTextListener, SnapPersonActionView {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.ll_head_portrait)
    TitleContentLayout ll_head_portrait;
    @BindView(R.id.iv_head_portrait)
    ImageView iv_head_portrait;
    @BindView(R.id.et_user_name)
    OneSimpleEditText et_user_name;
    @BindView(R.id.et_user_introduce)
    OneSimpleEditText et_user_introduce;
    @BindView(R.id.bt_save)
    Button bt_save;

    @Override
    protected int getLayoutId4() {
        return 2131558825;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Reads the model from the "personInfo" extra that start puts in. If IntentUtils2 returns
        // null for a launch without it, the two setContentText calls below fail.
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, "编辑资料");
        // The head image path is UserSession.getHeadUrl appended to the server base. The last
        // argument is the placeholder resource shown until the image loads.
        ImageLoader.getInstance().loadWithPlaceholder(this, "https://m.carrier.example:9062" + UserSession.getHeadUrl(), iv_head_portrait, 2131233448);
        et_user_name.setAirEditTextListener(this);
        et_user_introduce.setAirEditTextListener(this);
        // The editors cap the name at 12 and the introduction at 20. saveProfile separately
        // rejects names of 3 or fewer characters.
        et_user_name.setMaxLimit(12);
        et_user_introduce.setMaxLimit(20);
        // Only the name editor gets a content check. checkInput accepts exactly what
        // TextFormatUtils.isAlphanumericOrChinese accepts.
        et_user_name.setRexListener(SnapPersonInfoActivity::checkInput);
        SnapPersonModel userInfo = (SnapPersonModel) IntentUtils2.getParcelableExtra(intent, "personInfo");
        et_user_name.setContentText(userInfo.getShowNickName());
        et_user_introduce.setContentText(userInfo.getPersonalProfile());
        // presenter is assigned only here, so every click path that uses it depends on
        // handleIntent having run first.
        presenter = new SnapProfilePresenter();
    }

    @Override
    public void onContentChanged(String contentText) {
        // Called for either editor, but only the name decides whether save is enabled, so the
        // introduction may be left empty.
        bt_save.setEnabled(et_user_name.hasContent());
    }

    @Override
    public void showFollowResult(String nickName, String introduceStr) {
        Intent intent = new Intent();
        intent.putExtra("nickName", nickName);
        intent.putExtra("introcude", introduceStr);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * One handler serves all four clickable views, told apart by id. The binding's listener
     * already wraps this call in its own instrumentation pair, so the enter and exit calls here
     * run nested inside it.
     */
    @OnClick({2131365426, R.id.bt_save, R.id.ll_head_portrait, R.id.iv_head_portrait})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case 2131365426:
                openBackgroundPage();
                break;
            case R.id.iv_head_portrait:
                previewHeadPortrait();
                break;
            case R.id.bt_save:
                saveProfile();
                break;
            case R.id.ll_head_portrait:
                chooseHeadImage();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void openBackgroundPage() {
        // Reads the model from the launching intent again, because handleIntent keeps it only in a
        // local.
        final SnapPersonModel snapPersonModel = (SnapPersonModel) IntentUtils2.getParcelableExtra(getIntent(), "personInfo");
        SnapBgFragment.show(this, snapPersonModel.getBackgroundImage());
    }

    private void previewHeadPortrait() {
        // A null or empty head URL makes the tap do nothing.
        if (!StringUtils.isEmptyOrNull(UserSession.getHeadUrl())) {
            ImageScaleActivity.startWithTransitionAndSave(self(), "https://m.carrier.example:9062" + UserSession.getHeadUrl(), iv_head_portrait, true);
        }
    }

    private void saveProfile() {
        String userName = et_user_name.getContentText();
        String userIntroduce = et_user_introduce.getContentText();
        // Names of 3 characters or fewer get an alert and stop here. For example, "abc" (length 3)
        // is rejected and "abcd" (length 4) continues. The introduction is sent as is, even when
        // empty.
        if (!(userName.length() > 3)) {
            DialogUtils.showAlertMessage(this, getString(2131825113));
            return;
        }
        // Only the name and introduction go in this map. saveBackground sends a separate map
        // holding just backgroundImage.
        Map<String, Object> map = new HashMap<>();
        map.put("nickName", userName);
        map.put("personalProfile", userIntroduce);
        presenter.updateProfile(map);
    }

    private void chooseHeadImage() {
        // The picker shows one column with preview enabled, and the chosen paths are delivered to
        // uploadHeadImage.
        AirRouter.pickImages(self(), ImagePicker.create()
                .setColumnCount(1)
                .enablePreview(), this::uploadHeadImage);
    }

    private void uploadHeadImage(ArrayList<String> list) {
        // With no selection nothing is sent. Only the first path is uploaded, even if several come
        // back.
        if (list == null || list.isEmpty()) return;
        presenter.uploadBackground(new File(list.get(0)));
    }

    private static boolean checkInput(String content) {
        return TextFormatUtils.isAlphanumericOrChinese(content);
    }

    @Override
    public void onHeadImageUploaded() {
        UserInfo info = UserSession.getUserInfo();
        ImageLoader.getInstance().loadWithPlaceholder(this, "https://m.carrier.example:9062" + info.getHeadUrl(), iv_head_portrait, 2131232939);
        DialogUtils.showSimpleDialog(this, getString(2131826048));
    }

    /**
     * Returns the background URL to the caller under "imageUrl".
     */
    private void finishWithImage(String imgUrl) {
        Intent intent = new Intent();
        intent.putExtra("imageUrl", imgUrl);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Puts the model under "personInfo", which handleIntent and openBackgroundPage both need. The
     * result comes back through the given launcher.
     */
    public static void start(Context context, SnapPersonModel snapPersonModel, ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(context, SnapPersonInfoActivity.class);
        intent.putExtra("personInfo", snapPersonModel);
        launcher.launch(intent);
    }

    /**
     * Sends only backgroundImage, so the name and introduction are not part of this request.
     */
    public void saveBackground(String imgUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("backgroundImage", imgUrl);
        presenter.updateProfile(map);
    }

    @Override
    public void showMessage(String imgUrl) {
        DialogUtils.showAlertWithCallback(this, new DialogInfoModel(getString(2131824604), false, false), () -> {
            finishWithImage(imgUrl);
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the base activity's setup falls inside the
        // trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
