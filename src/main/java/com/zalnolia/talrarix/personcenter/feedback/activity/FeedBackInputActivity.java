/*
 * A form screen for sending feedback: a text body, contact fields, and a two-column grid of image
 * slots. The grid's last entry is an "add image" placeholder until four images are filled.
 * handleIntent wires the presenter, toolbar, grid, counters and listeners. The camera dialog's
 * results come back through onImagePicked, and delete taps reshape the grid. onViewClick checks
 * the text length and contact fields, then passes the "type" extra, the contact values, the text
 * and the adapter's item list to presenter.submitFeedback. onRefreshDone opens the success screen
 * and closes this one. Pressing back after anything was entered asks for confirmation first.
 */
package com.zalnolia.talrarix.personcenter.feedback.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.utils.PhotoUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.dialogfragment.DialogCameraFragment;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;
import com.zalnolia.talrarix.common.widget.edittext.BaseAirEditText;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlFomatTextView;
import com.zalnolia.talrarix.model.FeedBackImageModel;
import com.zalnolia.talrarix.personcenter.feedback.adapter.FeedBackImageAdapter;
import com.zalnolia.talrarix.unility.imagescale.activity.ImageScaleActivity;

import app.feedback.FeedBackRefreshView;

import feedback.FeedbackSubmitPresenter;

import java.util.ArrayList;
import java.util.List;

import app.user.UserSession;

import app.permission.PermissionUtils;

/**
 * Feedback form with text, contact fields and up to four images. When UserSession.isLogin()
 * is false, name and email fields are shown as well.
 */
@NBSInstrumented
public class FeedBackInputActivity extends MvpBaseActivity<FeedbackSubmitPresenter> implements
        FeedBackRefreshView, TextWatcher, BaseAirEditText.TextChangeListener {

    @BindView(R.id.btn_submit_feed_back)
    public Button btn_submit_feed_back;
    @BindView(R.id.recycler_view_feed_back_input)
    public RecyclerView recycler_view_feed_back_input;
    @BindView(R.id.tv_input_num_count)
    public AirHtmlFomatTextView tv_input_num_count;
    @BindView(R.id.et_feed_back_content)
    public EditText et_feed_back_content;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_image_count)
    public AirHtmlFomatTextView tv_image_count;
    @BindView(R.id.et_feed_back_email)
    public AirEditText et_feed_back_email;
    @BindView(R.id.et_feed_back_name)
    public AirEditText et_feed_back_name;
    @BindView(R.id.et_feed_back_phone)
    public AirEditText et_feed_back_phone;
    /**
     * Holds at most four items. Any IMAGE_RES placeholder sits only at the end, and it is absent
     * only when four image paths are filled.
     */
    private FeedBackImageAdapter imageAdapter;

    public static void start(Context context, String type) {
        Intent intent = new Intent(context, FeedBackInputActivity.class);
        // The "type" extra is read back from getIntent() at submit time and sent unchanged to the
        // presenter.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return 2131560689;
    }

    @Override
    protected void handleIntent(Intent aIn) {
        presenter = new FeedbackSubmitPresenter();
        presenter.attachView(this);
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back,
                tv_toolbar_title, getString(2131822241));
        // When not logged in, the name and email fields appear and the phone field is relabelled,
        // matching the extra checks in onViewClick.
        if (!UserSession.isLogin()) {
            et_feed_back_name.setVisibility(View.VISIBLE);
            et_feed_back_email.setVisibility(View.VISIBLE);
            et_feed_back_phone.setHint(getString(2131823644));
            et_feed_back_phone.setTitle(getString(2131825945));
        }
        // Two columns, so the four slots show as two rows of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recycler_view_feed_back_input.setLayoutManager(gridLayoutManager);
        // The starting list holds only the placeholder item, which is why both counters begin at
        // 0.
        List<FeedBackImageModel> imageLst = new ArrayList<>();
        FeedBackImageModel item = new FeedBackImageModel();
        item.imageType = FeedBackImageModel.IMAGE_RES;
        item.resId = 2131234112;
        imageLst.add(item);
        imageAdapter = new FeedBackImageAdapter(imageLst);
        recycler_view_feed_back_input.setAdapter(imageAdapter);
        imageAdapter.setOnItemChildClickListener(this::onImageChildClick);
        tv_input_num_count.setText(String.format(getString(2131822095), 0));
        tv_image_count.setText(String.format(getString(2131822097), 0));
        // Every edit of the body text goes through afterTextChanged, which refreshes the character
        // counter.
        et_feed_back_content.addTextChangedListener(this);
        // Registers this activity for the AirEditText menu buttons. Both menu callbacks here are
        // empty.
        et_feed_back_name.setMenuButtonClickLis(this);
        et_feed_back_email.setMenuButtonClickLis(this);
        et_feed_back_phone.setMenuButtonClickLis(this);
    }

    // Puts the picked image into the trailing add-image slot and appends a new slot while fewer than four items exist.
    public void onImagePicked(String imagePath) {
        // Example: with 2 images plus the placeholder (3 items), the placeholder becomes image 3,
        // the label shows 3, and a new placeholder makes 4 items. With 3 images plus the
        // placeholder, the fill gives 4 images and the label shows 4. No slot is added.
        FeedBackImageModel model = imageAdapter.getItem(imageAdapter.getItemCount() - 1);
        model.imageType = FeedBackImageModel.IMAGE_PATH;
        model.url = imagePath;
        tv_image_count.setText(String.format(getString(2131822097), imageAdapter.getItemCount()));
        if (imageAdapter.getItemCount() < 4) {
            FeedBackImageModel imageModel = new FeedBackImageModel();
            imageModel.imageType = FeedBackImageModel.IMAGE_RES;
            imageModel.resId = 2131234112;
            imageAdapter.addData(imageModel);
        }
        // Redraws the whole grid, because the filled slot changed in place and addData may not
        // have run.
        imageAdapter.notifyDataSetChanged();
    }

    private void onImageChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // After the removal, a trailing image path means there were four images with no
                // placeholder. For example, deleting one of four leaves 3 items, the label shows
                // 3, and the placeholder comes back. Otherwise the last item is the placeholder,
                // so the image count is size minus one: 2 images plus the placeholder, minus one,
                // leaves 2 items and shows 1.
                imageAdapter.remove(position);
                if (imageAdapter.getItem(imageAdapter.getItemCount() - 1).isImagePath()) {
                    tv_image_count.setText(String.format(getString(2131822097), imageAdapter.getItemCount()));
                    FeedBackImageModel imageModel = new FeedBackImageModel();
                    imageModel.imageType = FeedBackImageModel.IMAGE_RES;
                    imageModel.resId = 2131234112;
                    imageAdapter.addData(imageModel);
                } else {
                    tv_image_count.setText(String.format(getString(2131822097), imageAdapter.getItemCount() - 1));
                }

                break;
            case R.id.iv_local:
                // A filled slot opens an enlarged preview with a shared-element transition from
                // the tapped view. The placeholder opens the camera dialog instead.
                if (imageAdapter.getItem(position).isImagePath()) {
                    ImageScaleActivity.startWithTransition(this, imageAdapter.getItem(position).url, view);
                } else {
                    DialogLauncher.showCameraDialog(this, new DialogCameraFragment.CameraCallback() {
                        @Override
                        public void onTakePhoto() {
                            // The camera option asks for camera permission and then calls
                            // pickPhoto. The album option asks for storage permission and then
                            // calls pickPhotoDirect. Both send the file's absolute path to
                            // onImagePicked.
                            PermissionUtils.requestCameraPermission(FeedBackInputActivity.this, () ->
                                    PhotoUtil.pickPhoto(FeedBackInputActivity.this,
                                            file -> onImagePicked(file.getAbsolutePath())));
                        }

                        @Override
                        public void onPickAlbum() {
                            PermissionUtils.requestStoragePermission(FeedBackInputActivity.this, () ->
                                    PhotoUtil.pickPhotoDirect(FeedBackInputActivity.this,
                                            file -> onImagePicked(file.getAbsolutePath())));
                        }
                    });
                }
                break;
            default:
                break;

        }

    }

    @Override
    public void onRefreshDone() {
        // The success screen is started before this form finishes, so the user does not come back
        // to the filled form.
        FeedBackSuccess.start(this);
        finish();
    }

    public void onSubmitError(int aErrorId, String aErrorMsg) {
        isSubmitEnabled();
    }

    @Override
    public void onBackPressed() {
        // getText() on the body and getContentText() on the AirEditText fields are each tested
        // with isBlankOrNull.
        boolean empty1 = StringUtils2.isBlankOrNull(et_feed_back_content.getText().toString());
        boolean empty2 = StringUtils2.isBlankOrNull(et_feed_back_phone.getContentText());
        boolean empty3 = StringUtils2.isBlankOrNull(et_feed_back_email.getContentText());
        boolean empty4 = StringUtils2.isBlankOrNull(et_feed_back_name.getContentText());
        // Leave directly only when no image was added and nothing was typed
        if (imageAdapter.getItemCount() <= 1 && empty1 && empty2 && empty3 && empty4) {
            // An item count of 1 or less means only the placeholder is present. One image already
            // gives two items.
            super.onBackPressed();
            return;
        }
        // The dialog has an empty title. One button calls ignoreDialog, which does nothing and
        // leaves the form open. The other calls onLeaveConfirm, which finishes the activity.
        DialogUtils.showColoredDialog(this, "",
                -1, getString(2131821905),
                ContextCompat.getColor(this, 2131100245),
                getString(2131821642), ContextCompat.getColor(this, 2131100269),
                FeedBackInputActivity::ignoreDialog, getString(2131823861),
                ContextCompat.getColor(this, 2131099738), this::onLeaveConfirm);

    }

    @OnClick({R.id.btn_submit_feed_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_feed_back:
                // The length is measured on the untrimmed text, so 9 characters are rejected while
                // 10 spaces pass this check.
                if (et_feed_back_content.getText().toString().length() < 10) {
                    DialogUtils.showAlertMessage(this, getString(2131823771));
                    return;
                }
                // Read once up front, but only the logged-in branch uses this local. The other
                // branch reads the field again.
                String mPhoneNum = et_feed_back_phone.getContentText();
                // When not logged in, a name and at least one of phone or email are required. When
                // logged in, only the phone is required.
                if (!UserSession.isLogin()) {
                    if (StringUtils2.isBlankOrNull(et_feed_back_name.getContentText())) {
                        DialogUtils.showAlertMessage(this, getString(2131823618));
                        return;
                    }
                    if (StringUtils2.isBlankOrNull(et_feed_back_phone.getContentText()) &&
                            StringUtils2.isBlankOrNull(et_feed_back_email.getContentText())) {
                        DialogUtils.showAlertMessage(this, getString(2131823627));
                        return;
                    }
                } else if (StringUtils2.isBlankOrNull(mPhoneNum)) {
                    DialogUtils.showAlertMessage(this, getString(2131822100));
                    return;
                }

                // imageAdapter.getData() is passed as is, so the list can end with the IMAGE_RES
                // placeholder item as well as the image paths.
                presenter.submitFeedback(getIntent().getStringExtra("type"), et_feed_back_phone.getContentText(),
                        et_feed_back_name.getContentText(), et_feed_back_email.getContentText(), et_feed_back_content.getText().toString(),
                        imageAdapter.getData());
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter shows the raw length, whitespace included, in a formatted string resource.
        tv_input_num_count.setText(String.format(getString(2131822095), s.length()));
        isSubmitEnabled();
    }

    /**
     * Required by TextChangeListener. Menu clicks on the three contact fields have no effect here.
     */
    @Override
    public void onFirstMenuClick(int id) {
    }

    @Override
    public void onSecondMenuClick(int id) {
    }

    /**
     * This does not change the button. When logged in, it returns the button's current
     * enabled state. Otherwise it needs non-blank content after trimming plus a valid phone or
     * email.
     */
    public boolean isSubmitEnabled() {
        // The body is trimmed first, so text made only of spaces counts as no content. This value
        // is only used when not logged in.
        boolean hasContent = !StringUtils2.isBlankOrNull(et_feed_back_content.getText().toString().trim());
        if (UserSession.isLogin()) {
            return btn_submit_feed_back.isEnabled();
        } else {
            // Validity is whatever AirEditText.isInputValid decides for each field. One valid
            // field of the two is enough.
            boolean hasPhone = et_feed_back_phone.isInputValid();
            boolean hasEmail = et_feed_back_email.isInputValid();
            return hasContent && (hasPhone || hasEmail);
        }
    }

    /**
     * Dialog callback that leaves the form open unchanged.
     */
    private static void ignoreDialog(AlertDialog alertDialog) {
    }

    /**
     * Calls finish directly instead of super.onBackPressed, so the typed input and images are
     * dropped without another prompt.
     */
    private void onLeaveConfirm(AlertDialog alertDialog) {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing wraps super.onCreate, so the layout and binding work of the base class are
        // measured.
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
        // The start is reported to the state monitor before the base onStart, and the end marker
        // is recorded after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported before the base onStop runs. No end marker is recorded here.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }


    @Override
    public void onTextChange(int listenerId, String s) {
        // This screen reacts to its fields elsewhere, not to each change.
    }
}
