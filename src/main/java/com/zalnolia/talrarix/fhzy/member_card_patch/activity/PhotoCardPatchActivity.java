/*
 * Shows a screen where the user takes or picks a cropped photo, previews it and then submits it,
 * together with the model passed in at launch, after entering a password. The photo path and the
 * submit button's selected state are shared between showPhoto, the delete branch and the submit
 * branch; the button's selected state is what decides whether submission may start. handleIntent
 * must run before any submit, since it reads the model and creates the presenter that submitPatch
 * calls. When the ActionView callback onActionDone fires, the success screen opens with a message
 * naming the user's primary tier level. The lifecycle overrides wrap each super call in
 * performance-tracing hooks.
 */
package com.zalnolia.talrarix.fhzy.member_card_patch.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.utils.PhotoUtil;
import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogCameraFragment;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.MemberLevelUtils;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.ContactAddressModel;

import app.contactaddress.ActionView;
import app.imageload.ImageLoader;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.permission.PermissionUtils;
import app.profile.IdentityPhotoPresenter;
import app.user.UserSession;

import java.io.File;

@NBSInstrumented
public class PhotoCardPatchActivity extends MvpBaseActivity<IdentityPhotoPresenter> implements ActionView {
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.btn_submit_photo_card_patch)
    public Button btn_submit_photo_card_patch;
    @BindView(R.id.iv_image_card_patch)
    public ImageView iv_image_card_patch;
    @BindView(R.id.iv_del)
    public ImageView iv_del;
    @BindView(R.id.tv_tip)
    public TextView tv_tip;
    @BindView(R.id.tv_card_patch_hint)
    public View tv_card_patch_hint;

    /**
     * Read from the "model" extra in handleIntent and handed unchanged to the presenter on submit;
     * getSerializableExtra yields null if the extra is absent.
     */
    private ContactAddressModel model;
    /**
     * Set by showPhoto to the chosen file's absolute path and sent as-is with the submission.
     */
    private String photoPath = "";

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_photo_card_patch;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title,
                getString(R.string.patch_activity_title));
        // The key must match the one written by start().
        model = (ContactAddressModel) intent.getSerializableExtra("model");
        TextLinkUtils.getInstance().setExternalBrowser(true)
                .setLinkTextUnderlined(this, tv_tip, getString(R.string.card_patch_tip), false);
        // The presenter is created here rather than at construction, so submitPatch depends on
        // handleIntent having already run.
        presenter = new IdentityPhotoPresenter();
    }

    /**
     * ActionView completion callback: it formats the success message with the level name resolved
     * from the session's primary tier name, and passes an empty string as the second argument.
     */
    @Override
    public void onActionDone() {
        CardPatchSuccessActivity.launchWithContent(this,
                getString(R.string.photoPatchSuccessMessage, MemberLevelUtils.getLevelName(this, UserSession.getPrimaryTierName())), "");
    }

    @OnClick({R.id.iv_image_card_patch, R.id.btn_submit_photo_card_patch, R.id.iv_del})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit_photo_card_patch:
                // The selected state acts as a "photo ready" flag. showPhoto sets it and delete
                // clears it, so a tap with no photo does nothing.
                if (!btn_submit_photo_card_patch.isSelected()) {
                    return;
                }
                // The password entered in the dialog goes straight to submitPatch through the
                // method reference.
                DialogUtils.showPasswordDialog(this, getString(R.string.pdt_pay),
                        getString(R.string.input_password_title), "0",
                        this::submitPatch);
                break;
            // Resets the preview to the placeholder drawable, hides the delete icon, shows the
            // hint again and disables submit.
            case R.id.iv_del:
                iv_del.setVisibility(View.GONE);
                tv_card_patch_hint.setVisibility(View.VISIBLE);
                btn_submit_photo_card_patch.setSelected(false);
                ImageLoader.getInstance().loadResId(this, R.drawable.img_300_project, iv_image_card_patch);
                break;
            case R.id.iv_image_card_patch:
                // Both dialog choices first request the matching permission (camera or storage),
                // then start a crop flow with the values 10 and 12. Each route ends in showPhoto
                // with the resulting file.
                DialogLauncher.showCameraDialog(this, new DialogCameraFragment.CameraCallback() {
                    @Override
                    public void onTakePhoto() {
                        PermissionUtils.requestCameraPermission(self(), () -> PhotoUtil.pickPhotoWithCrop(self(), file -> this.onPhotoCaptured(file), 10, 12));
                    }

                    private void onPhotoCaptured(File file) {
                        showPhoto(file);
                    }

                    @Override
                    public void onPickAlbum() {
                        PermissionUtils.requestStoragePermission(self(), () -> PhotoUtil.pickPhotoDirectWithCrop(self(), file -> this.onPhotoPicked(file), 10, 12));
                    }

                    private void onPhotoPicked(File file) {
                        showPhoto(file);
                    }
                });
                break;
        }
    }

    /**
     * 展示图片
     */
    private void showPhoto(File file) {
        // Updates the shared state first, so the delete icon and submit button become active as
        // soon as a file arrives.
        photoPath = file.getAbsolutePath();
        iv_del.setVisibility(View.VISIBLE);
        tv_card_patch_hint.setVisibility(View.GONE);
        btn_submit_photo_card_patch.setSelected(true);
        // Disk and memory caching are both turned off, so Glide decodes the image from the file
        // itself rather than from a cached copy.
        Glide.with(this)
                .load(file)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(iv_image_card_patch);
    }

    /**
     * 提交参数
     */
    private void submitPatch(String password) {
        // Sends the password, the launch model and the last shown photo path to the presenter.
        presenter.submitIdentityPhoto(password, model, photoPath);
    }

    /**
     * Entry point for callers; the model travels as a Serializable extra under the key read in
     * handleIntent.
     */
    public static void start(Context context, ContactAddressModel model) {
        Intent intent = new Intent(context, PhotoCardPatchActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and ends after it, so the measured span covers the
        // whole creation.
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
        // The stop is recorded before super.onStop, and no end hook follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
