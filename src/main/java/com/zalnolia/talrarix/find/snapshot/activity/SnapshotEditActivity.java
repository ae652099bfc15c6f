/*
 * Runs the compose screen for a photo post with a title, text, images, topics and a tagged place,
 * plus the static entry points that open it. An entry starts at startNewPost or startPostFromModel
 * and passes through AirRouter.launchWithSuccess, a user query that stops locked accounts, and a
 * real-name check. It then opens the editor with an existing post, a stored draft, or images from
 * the picker. Inside, handleIntent wires the widgets, refreshData fills them and asks the
 * presenter for topics, and the presenter answers through the SnapshotTopicView methods. Widget
 * state reaches the model only through collectEditModel.
 */
package com.zalnolia.talrarix.find.snapshot.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;


import app.service.Action;

import app.api.ServiceApi;

import callback.ActionCallback;

import app.common.JsonUtils;
import app.user.UserSession;

import recycler.delegate.ItemDelegate;

import kotlin.Unit;

import app.net.BaseErrorObserver;
import app.net.ResponseCallback;
import app.net.ResponseMap;

import app.snapshot.presenter.SnapshotEditPresenter;

import app.snapshot.SnapshotTopicView;

import watcher.SimpleTextWatcher;

import app.util.HtmlTextHelper;
import app.util.PreferenceStore;
import app.util.SoftKeyboardWatcher;
import app.util.ToastUtils;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.common.recycler.drag.DragCallback;
import com.talrarix.base.common.widget.AirButton;
import com.talrarix.base.image.ImagePicker;
import com.talrarix.base.model.common.DialogModel;
import com.talrarix.base.model.common.ImagePreModel;
import com.talrarix.base.model.network.ImageModel;
import com.talrarix.base.ui.dialog.DialogAlert;
import com.talrarix.base.ui.dialog.DialogConfirm;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.find.snapshot.adapter.SnapshotEditImageAdapter;
import com.zalnolia.talrarix.find.snapshot.adapter.SnapshotEditTopicsAdapter;
import com.zalnolia.talrarix.find.snapshot.dialog.SnapshotEditExitDialog;
import com.zalnolia.talrarix.find.snapshot.dialog.SnapshotEditPostDialog;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.snapshot.SnapPersonModel;
import com.zalnolia.talrarix.model.snapshot.SnapshotEditModel;
import com.zalnolia.talrarix.model.snapshot.SnapshotLocationModel;
import com.zalnolia.talrarix.model.snapshot.SnapshotModel;
import com.zalnolia.talrarix.model.snapshot.SnapshotTopicModel;
import com.zalnolia.talrarix.unility.imagescale.activity.ImagePreviewActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;
import com.zalnolia.talrarix.valid.identity.activity.ValidIdentityActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One SnapshotEditModel backs the whole screen; the widgets and adapters hold the live edits, and
 * the model only catches up when collectEditModel runs.
 */
@NBSInstrumented
public class SnapshotEditActivity extends ActionBarActivity<SnapshotEditPresenter> implements SnapshotTopicView {

    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvContentCount)
    TextView tvContentCount;
    @BindView(R.id.rvImage)
    RecyclerView rvImage;
    @BindView(R.id.tvTopicsTitle)
    TextView tvTopicsTitle;
    @BindView(R.id.rvTopics)
    RecyclerView rvTopics;
    @BindView(R.id.tlTagLocation)
    TextLayout tlTagLocation;
    @BindView(R.id.cbRules)
    CheckBox cbRules;
    @BindView(R.id.tvRules)
    TextView tvRules;
    @BindView(R.id.btnPost)
    AirButton btnPost;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    private SnapshotEditImageAdapter imageAdapter;
    private SnapshotEditTopicsAdapter topicsAdapter;
    /**
     * Null means no place is tagged; refreshLocationText then shows an empty label.
     */
    private SnapshotLocationModel location;
    private SnapshotEditModel editModel;
    private SnapshotEditPostDialog postDialog;
    /**
     * True means the next showTopicCount call must build and show a new progress dialog rather
     * than update the current one.
     */
    private boolean postDialogHidden = true;
    /**
     * Created in handleIntent and detached in onDestroy.
     */
    private SoftKeyboardWatcher keyboardListener;

    /**
     * The lock check only runs from the success callback of AirRouter.launchWithSuccess, and the
     * callback only runs if that check passes.
     */
    private static void runAfterLogin(androidx.appcompat.app.AppCompatActivity activity, ActionCallback callback) {
        AirRouter.launchWithSuccess(activity, () -> verifyIdentityThen(activity, callback));
    }

    public static Intent createIntent(Context context, SnapshotEditModel model) {
        // The model travels as a Parcelable extra under "data", which handleIntent reads back with
        // getParcelableExtra.
        Intent intent = new Intent(context, SnapshotEditActivity.class);
        intent.putExtra("data", model);
        return intent;
    }

    // 检查是否存在草稿
    public static boolean hasDraft() {
        // The stored string is only tested for being non-empty here and is not parsed.
        return StringUtils.isNotEmpty(
                PreferenceStore.getString("snapshot_edit_" + UserSession.getPhone(), ""));
    }

    // 查询用户状态，未被锁定时执行回调
    private static void verifyIdentityThen(androidx.appcompat.app.AppCompatActivity activity, ActionCallback callback) {
        // A locked user gets the publish-rules alert and the callback is never run. A failed
        // response shows the server message instead.
        ServiceApi.getInstance().queryUser(activity, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                // Any exception in handling, such as a missing data object, is swallowed, so the
                // flow just stops without running the callback.
                try {
                    if (response.isSuccess()) {
                        SnapPersonModel model = response.getObject("data", SnapPersonModel.class);
                        if (model.ifLocked()) {
                            DialogInfoModel dialogInfoModel = new DialogInfoModel(TextLinkUtils.getPublishRulesText(activity));
                            dialogInfoModel.setShowHtml(true);
                            DialogUtils.showAlert(activity, dialogInfoModel);
                        } else {
                            callback.onAction();
                        }
                    } else {
                        DialogAlert.showMessage(activity, response.getMsg());
                    }
                } catch (Exception ignore) {
                }
            }
        });
    }

    /**
     * Tapping toggles membership in the adapter's selection list, and only the tapped row is
     * rebound. The contains and remove calls depend on how SnapshotTopicModel compares.
     */
    private void toggleTopic(RecyclerHolder holder, SnapshotTopicModel model, int index) {
        AnalyticsUtils.trackEventSimple("FreePhoto", "发布页", "FreePhoto_PostPageClick", "关联话题");
        if (topicsAdapter.getTopics().contains(model)) {
            topicsAdapter.getTopics().remove(model);
        } else {
            topicsAdapter.getTopics().add(model);
        }
        topicsAdapter.notifyItemChanged(index);
    }

    private void onLocationPicked(ActivityResult result) {
        // A cancelled or empty result keeps the previous location, but the label is refreshed in
        // both cases.
        if (result.getResultCode() == android.app.Activity.RESULT_OK && result.getData() != null) {
            location = result.getData().getParcelableExtra("data");
        }
        refreshLocationText();
    }

    private void onLocationClick(View v) {
        AnalyticsUtils.trackEventSimple("FreePhoto", "发布页", "FreePhoto_PostPageClick", "标记地点");
        // The current location goes into the picker's intent, and the result comes back through
        // onLocationPicked.
        AirRouter.startActivityForResult(self(), SnapshotLocationActivity.createIntent(self(), location), this::onLocationPicked);
    }

    /**
     * The bottom bar is hidden while the keyboard is showing and shown again when it closes.
     * Returns null in place of Unit to fit the Kotlin callback type.
     */
    private Unit updateBottomVisibility(boolean isShow, int keyboardHeight) {
        llBottom.setVisibility(isShow ? View.GONE : View.VISIBLE);
        return null;
    }

    private Unit openPublishRules(String url, Integer pos) {
        // Every link in the rules text opens the same rules page, built for the current country
        // from LocaleUtils.
        WebViewActivity.startWithUrl(self(), "https://m.airline.example/ac/c/invoke/publishRules@pg" + LocaleUtils.getCountry());
        return null;
    }

    private void onPostClick(View v) {
        // The checks run in order: the rules box first, then at least one image. With the box
        // unticked and no images, only the rules toast appears.
        if (!cbRules.isChecked()) {
            ToastUtils.showTextToast(HtmlTextHelper.buildLinkifiedWithColor(getString(R.string.snapne_tips10, getString(R.string.snapne_tags)), ResourceUtils.getColor2(R.color.color_021F8E)));
            return;
        }
        if (imageAdapter.getData().isEmpty()) {
            com.zalnolia.talrarix.common.utils.ToastUtils.showTextToast(getString(R.string.snapne_not_a));
            return;
        }
        // The model must be refreshed from the widgets before publishing, or the presenter would
        // get the values from when the screen opened.
        collectEditModel();
        presenter.publish(editModel);
    }

    private Unit previewImage(com.talrarix.base.common.recycler.RecyclerHolder holder, ImageModel model, Integer pos) {
        // The URL list follows adapter order, so pos picks the tapped image as the starting page
        // of the preview.
        List<String> partImages = new ArrayList<>();
        for (ImageModel imageModel : imageAdapter.getData()) {
            partImages.add(imageModel.getSourceImageUrl());
        }
        ImagePreviewActivity.start(self(), new ImagePreModel(partImages, new ArrayList(), pos, Integer.valueOf(17)));
        return null;
    }

    /**
     * True means save and exit. False means exit without saving, and passes null to saveDraft in
     * place of a model.
     */
    private void onExitConfirmed(Boolean position) {
        if (position) {
            AnalyticsUtils.trackEventSimple("FreePhoto", "发布页", "FreePhoto_PostOutPopClick", "保存并退出");
            collectEditModel();
            // The location is replaced with an empty SnapshotLocationModel before saving, so a
            // saved draft comes back without the tagged place.
            editModel.setLocationModel(new SnapshotLocationModel());
            presenter.saveDraft(editModel);
            AnalyticsUtils.trackEventSimple("FreePhoto", "发布页", "FreePhoto_DraftsSuccess", "草稿箱保存成功");
        } else {
            AnalyticsUtils.trackEventSimple("FreePhoto", "发布页", "FreePhoto_PostOutPopClick", "退出");
            presenter.saveDraft(null);
        }
        AnalyticsUtils.trackEventSimple("FreePhoto", "发布页", "FreePhoto_PostPageClick", "返回");
        // Calls the superclass directly, because this class's own onBackPressed would only show
        // the exit dialog again.
        super.onBackPressed();
    }

    private static void runIfResultOk(androidx.appcompat.app.AppCompatActivity activity, Action action, ActivityResult result) {
        // The action continues on the UI thread only when verification returns RESULT_OK. Any
        // other result ends the flow silently.
        if (result.getResultCode() == RESULT_OK) {
            activity.runOnUiThread(action::run);
        }
    }

    private static Unit onVerifyPopupResult(androidx.appcompat.app.AppCompatActivity activity, Action action, Boolean position) {
        // True is the confirm choice, which starts identity verification and resumes the action on
        // success. False only records the cancel.
        if (position) {
            ValidIdentityActivity.startForResultByType(activity, 10005, 6, result -> runIfResultOk(activity, action, result));
            AnalyticsUtils.trackEventSimple("FreePhoto", "发布页", "FreePhoto_PopClick", "去认证");
        } else {
            AnalyticsUtils.trackEventSimple("FreePhoto", "发布页", "FreePhoto_PopClick", "取消");
        }
        return null;
    }

    private static void deliverStringResult(ResponseCallback callback, ActivityResult result) {
        // Forwards the "data" string extra only on RESULT_OK with an intent attached. A null
        // callback is tolerated.
        if (result.getResultCode() == android.app.Activity.RESULT_OK && result.getData() != null) {
            String stringExtra = result.getData().getStringExtra("data");
            if (callback != null) callback.onResult(stringExtra);
        }
    }

    /**
     * A null model means a new post, which goes to the draft-or-picker path. Otherwise the post
     * id, title, content, images and topics are copied into a fresh edit model; the location is
     * not carried over.
     */
    private static void startEditFromPost(SnapshotModel model, androidx.appcompat.app.AppCompatActivity activity, ResponseCallback callback) {
        if (model == null) {
            startFromDraftOrPicker(activity, callback);
            return;
        }
        SnapshotEditModel editModel = new SnapshotEditModel();
        editModel.setPostId(model.getPostId());
        editModel.setTitle(model.getTitle());
        editModel.setContent(model.getContent());
        editModel.setImages(model.getImageInfoList());
        editModel.setSelectedTopics(model.getTopicList());
        AirRouter.startActivityForResult(activity, createIntent(activity, editModel), result -> deliverStringResult(callback, result));
    }

    private static void requireLoginThenEdit(androidx.appcompat.app.AppCompatActivity activity, SnapshotModel model, ResponseCallback callback) {
        // Despite the name, the gate applied here is the real-name check in requireRealNameThen.
        requireRealNameThen(activity, () -> startEditFromPost(model, activity, callback));
    }

    private static void deliverDraftResult(ResponseCallback callback, ActivityResult result) {
        // Same contract as deliverStringResult: this one handles the result of an editor opened
        // from a draft.
        if (result.getResultCode() == android.app.Activity.RESULT_OK && result.getData() != null) {
            String postId = result.getData().getStringExtra("data");
            if (callback != null) callback.onResult(postId);
        }
    }

    private static void deliverImageResult(ResponseCallback callback, ActivityResult result) {
        // Same contract as deliverStringResult: this one handles the result of an editor opened
        // with freshly picked images.
        if (result.getResultCode() == android.app.Activity.RESULT_OK && result.getData() != null) {
            String postId = result.getData().getStringExtra("data");
            if (callback != null) callback.onResult(postId);
        }
    }

    private static void startEditWithImages(androidx.appcompat.app.AppCompatActivity activity, ResponseCallback callback, ArrayList<String> imageUrls) {
        // A null or empty pick opens nothing. Each path becomes an ImageModel with only its local
        // file path set.
        if (imageUrls != null && !imageUrls.isEmpty()) {
            SnapshotEditModel editModel = new SnapshotEditModel();
            List<ImageModel> images = new ArrayList<>();
            for (String url : imageUrls) {
                ImageModel model = new ImageModel();
                model.setAndroidFilePath(url);
                images.add(model);
            }
            editModel.setImages(images);
            AirRouter.startActivityForResult(activity, createIntent(activity, editModel), result -> deliverImageResult(callback, result));
        }
    }

    public static void requireRealNameThen(androidx.appcompat.app.AppCompatActivity activity, Action action) {
        // Authenticated users run the action at once. Others see a confirm dialog, and the action
        // only runs after verification returns RESULT_OK.
        if (UserSession.isAuthenticated()) {
            action.run();
            return;
        }
        AnalyticsUtils.trackEventSimple("FreePhoto", "发布页", "FreePhoto_PopUp", "请您先完成实名认证");
        DialogModel model = new DialogModel();
        model.setContent(activity.getString(R.string.air_valid_identity_tips));
        model.setConfirmString(activity.getString(R.string.dialog_verify_now));
        DialogConfirm.showDialogWithCallback(activity, model, position -> onVerifyPopupResult(activity, action, position));
    }

//region methods & tasks

    private void refreshLocationText() {
        if (location != null) {
            tlTagLocation.setTextText(location.getShowAddress(self()));
        } else {
            tlTagLocation.setTextText("");
        }
    }

//endregion methods & tasks

    // 新建的拍照 返回发布id

    public static void startNewPost(androidx.appcompat.app.AppCompatActivity activity, ResponseCallback<String> callback) {
        // Passing a null model sends the chain to startFromDraftOrPicker once all gates pass.
        startPostFromModel(activity, null, callback);
    }

    // 根据 model 跳转 待再次编辑
    public static void startPostFromModel(androidx.appcompat.app.AppCompatActivity activity, SnapshotModel model, ResponseCallback<String> callback) {
        // The gates run in order: launchWithSuccess, then the account-lock query, then the
        // real-name check, and finally startEditFromPost.
        runAfterLogin(activity, () -> requireLoginThenEdit(activity, model, callback));
    }

    // 草稿箱(有草稿则直接进入编辑页，无草稿直接跳转到照片选择页)
    private static void startFromDraftOrPicker(androidx.appcompat.app.AppCompatActivity activity, ResponseCallback<String> callback) {
        try {
            // Reads the draft under the same per-phone key that hasDraft checks.
            String string = PreferenceStore.getString("snapshot_edit_" + UserSession.getPhone(), "");
            SnapshotEditModel model = JsonUtils.fromJson(string, SnapshotEditModel.class);
            if (model != null) {
                // Marks the model as a draft so the editor shows the draft toast and passes the
                // draft flag to the exit dialog.
                model.setDrafts(true);
                AirRouter.startActivityForResult(activity, createIntent(activity, model), result -> deliverDraftResult(callback, result));
                return;
            }
        } catch (Exception ignore) {
        }
        // Reached when nothing parsed into a model or parsing threw. The picked paths go to
        // startEditWithImages.
        AirRouter.pickImages(
                activity,
                ImagePicker.create()
                        .setColumnCount(12)
                        .setPreviewEnabled(false)
                        .setModeImage()
                        .setMaxCount(1024)
                        .setShowVideo(true)
                        .setCompress(false)
                        .setCrop(true),
                imageUrls -> startEditWithImages(activity, callback, imageUrls)
        );
    }


//region implement interface 实现接口方法
    @Override
    public void showTopicEmpty() {
        // If no dialog was ever shown, postDialog is null and dismiss throws. The catch still
        // resets the flag, so the next showTopicCount builds a fresh dialog.
        try {
            postDialog.dismiss();
            postDialogHidden = true;
        } catch (Exception e) {
            postDialogHidden = true;
            e.printStackTrace();
        }
    }

    @Override
    public void showTopics(java.util.List<SnapshotTopicModel> models) {
        // A null or empty list returns early, which leaves the topic section hidden as refreshData
        // set it.
        if (models == null || models.isEmpty()) {
            return;
        }
        // Collects the ids of topics selected earlier, for example from a draft or an edited post.
        java.util.List<String> topicIds = new ArrayList<>();
        if (editModel.getSelectedTopics() != null) {
            for (SnapshotTopicModel snapshotTopicModel : editModel.getSelectedTopics()) {
                topicIds.add(snapshotTopicModel.getTopicId());
            }
        }

        List<SnapshotTopicModel> selectedModels = new ArrayList<>();
        // The selection is rebuilt from the server list by id. For example, selected ids [a, c]
        // against a server list [a, b] give [a]: c is dropped and a becomes the server's own
        // object.
        for (SnapshotTopicModel model : models) {
            if (topicIds.contains(model.getTopicId())) {
                selectedModels.add(model);
            }
        }
        editModel.setSelectedTopics(selectedModels);
        topicsAdapter.setData2(models);
        topicsAdapter.setTopics(editModel.getSelectedTopics());
        tvTopicsTitle.setVisibility(View.VISIBLE);
        rvTopics.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTopicError() {
        // Clears any stored draft, shows a failure toast, returns the post id as an OK result and
        // closes the screen.
        presenter.saveDraft(null);
        ToastUtils.showWhiteRightToast(getString(R.string.snapne_faild));
        Intent intent = new Intent();
        intent.putExtra("data", editModel.getPostId());
        setResult(android.app.Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showTopicCount(int pos) {
        try {
            // The first call creates and shows the progress dialog at pos, and later calls only
            // update it. Any exception is routed to showTopicEmpty, which dismisses it and resets
            // the flag.
            if (postDialogHidden) {
                postDialog = SnapshotEditPostDialog.newInstance4(pos);
                postDialog.showIn(self(), SnapshotEditPostDialog.class.getSimpleName());
                postDialogHidden = false;
            } else {
                postDialog.updateProgress(pos);
            }
        } catch (Exception e) {
            showTopicEmpty();
        }
    }

//endregion implement interface


//region life cycle 生命周期

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.snapne_title);
        AnalyticsUtils.trackEventSimple("FreePhoto", "发布页", "FreePhoto_PostPageView", "发布随手拍页面");
        // The presenter is created here, before refreshData can call loadTopics.
        presenter = new SnapshotEditPresenter();

        // Every entry point in this class puts a model in the intent, and the next line depends on
        // it being non-null.
        editModel = intent.getParcelableExtra("data");
        if (editModel.isDrafts()) {
            ToastUtils.showTextToast(getString(R.string.snapne_h7));
        }

        InputFilter inputFilter = TextLayout.createInputFilter();
        // The title gets TextLayout's filter plus a hard cap of 20 characters.
        InputFilter[] inputFilters = new InputFilter[]{inputFilter, new InputFilter.LengthFilter(20)};
        etTitle.setFilters(inputFilters);

        etContent.addTextChangedListener(new SimpleTextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the raw character count against 1000; this listener does not enforce the
                // limit.
                tvContentCount.setText(s.toString().length() + "/1000");
            }
        });

        rvImage.setLayoutManager(new LinearLayoutManager(self(), LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new SnapshotEditImageAdapter();
        // The footer delegate adds a tile at the end of the list for adding more images.
        imageAdapter.setFooter(new ImageAdapterCallback());
        rvImage.setAdapter(imageAdapter);
        // Dragging reorders the adapter's data. Because collectEditModel reads that data, the new
        // order is what gets published or saved.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new DragCallback(imageAdapter));
        touchHelper.attachToRecyclerView(rvImage);
        // previewImage receives null for the holder.
        imageAdapter.setOnItemClickListener((view, model, pos) -> previewImage(null, model, pos));

        // Flexbox lets topic chips wrap onto several lines.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(self());
        rvTopics.setLayoutManager(flexboxLayoutManager);
        topicsAdapter = new SnapshotEditTopicsAdapter();
        rvTopics.setAdapter(topicsAdapter);
        topicsAdapter.setItemClickListener(this::toggleTopic);

        tlTagLocation.setOnClickListener(this::onLocationClick);

        keyboardListener = new SoftKeyboardWatcher(self());
        // Hides llBottom while the soft keyboard is open.
        keyboardListener.setCallback(this::updateBottomVisibility);

        // Links inside the rules sentence are routed to openPublishRules.
        HtmlTextHelper.setTextWithLinks(tvRules, getString(R.string.snapne_confirm, getString(R.string.snapne_tags)), ResourceUtils.getColor2(R.color.color_021A89), true, this::openPublishRules);

        btnPost.setOnClickListener(this::onPostClick);
        // Enabled from the start, because every check happens in onPostClick.
        btnPost.setEnabled(true);
    }

    /**
     * Must run before publishing or saving a draft. The topic list and images are taken straight
     * from the adapters.
     */
    public void collectEditModel() {
        editModel.setTitle(etTitle.getText().toString());
        editModel.setContent(etContent.getText().toString());
        editModel.setSelectedTopics(topicsAdapter.getTopics());
        editModel.setLocationModel(location);
        editModel.setImages(imageAdapter.getData());
    }

    @Override
    protected void refreshData() {
        // The topic section stays hidden until showTopics gets a non-empty list from loadTopics.
        fillViews(editModel);
        tvTopicsTitle.setVisibility(View.GONE);
        rvTopics.setVisibility(View.GONE);
        presenter.loadTopics();
    }

    /**
     * Restores the location from the model, so a draft saved through onExitConfirmed returns with
     * the empty location stored at save time.
     */
    public void fillViews(SnapshotEditModel model) {
        etTitle.setText(model.getTitle());
        etContent.setText(model.getContent());
        imageAdapter.setData(model.getImages());
        topicsAdapter.setTopics(model.getSelectedTopics());
        location = model.getLocationModel();
        refreshLocationText();
    }

    @Override
    public void onBackPressed() {
        AnalyticsUtils.trackEventSimple("FreePhoto", "发布页", "FreePhoto_PostOutPopUp", "发布随手拍退出弹窗提示");
        // Back never leaves directly. The exit dialog's answer goes to onExitConfirmed, which
        // saves or clears the draft and then leaves.
        SnapshotEditExitDialog.show112(self(), editModel.isDrafts(), this::onExitConfirmed);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the keyboard watcher created in handleIntent.
        keyboardListener.detachLayoutListener();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_snapshot_edit;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override wraps the superclass call with performance tracing hooks: begin
        // before super, end after.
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
        // The state monitor is told about start and stop before the superclass call.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
//endregion life cycle


    class ImageAdapterCallback implements ItemDelegate {

        @NonNull
        @Override
        public com.talrarix.base.common.recycler.RecyclerHolder createHolder(@NonNull ViewGroup parent) {
            // Inflates the add-image tile shown after the last image.
            return com.talrarix.base.common.recycler.RecyclerHolder.inflate2(parent, R.layout.item_publish_add);
        }

        @Override
        public void bindHolder(@NonNull com.talrarix.base.common.recycler.RecyclerHolder holder) {
            // Every bind reattaches the click handler that opens the image picker.
            holder.setItemClickListener(this::pickImages);
        }

        private void pickImages(View view) {
            AnalyticsUtils.trackEventSimple("FreePhoto", "发布页", "FreePhoto_PostPageClick", "添加图片");
            AirRouter.pickImages(
                    self(),
                    ImagePicker.create()
                            .setInitialPosition(imageAdapter.getData().size())
                            .setColumnCount(12)
                            .setPreviewEnabled(false)
                            .setModeImage()
                            .setMaxCount(1024)
                            .setShowVideo(true)
                            .setCompress(false)
                            .enableCrop(),
                    this::addPickedImages
            );
        }

        private void addPickedImages(ArrayList<String> imageUrls) {
            // A null or empty pick changes nothing. New images are appended after the existing
            // ones through addData.
            if (imageUrls != null && !imageUrls.isEmpty()) {
                List<ImageModel> images = new ArrayList<>();
                for (String url : imageUrls) {
                    ImageModel model = new ImageModel();
                    model.setAndroidFilePath(url);
                    images.add(model);
                }
                imageAdapter.addData(images);
            }
        }
    }
}
