/*
 * Runs a form for submitting an after-sale problem report tied to a register number received
 * through the launching intent, then hands the filled data to an AppealSubmitPresenter.
 * handleIntent must run first, because it creates the presenter, the image grid adapter with its
 * add-image placeholder, and the list of problem options that the click handlers read. The user
 * picks a problem type from a selector dialog, writes text, adds images via camera or album into a
 * two-column grid, and picks a mailing address from MailingActivity, which returns through
 * onActivityResult. Submitting checks the inputs in a fixed order and shows the first failing
 * message. The presenter reports success through showToast, which opens the success page and
 * closes this one.
 */
package com.zalnolia.talrarix.personcenter.feedback.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.zalnolia.talrarix.common.dialogfragment.SelectorDialogFragment;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlFomatTextView;
import com.zalnolia.talrarix.common.widget.textview.TopRedPointTextView;
import com.zalnolia.talrarix.model.CommonMailingModel;
import com.zalnolia.talrarix.model.FeedBackImageModel;
import com.zalnolia.talrarix.model.PopModel;
import com.zalnolia.talrarix.personcenter.common.activity.MailingActivity;
import com.zalnolia.talrarix.personcenter.feedback.adapter.FeedBackImageAdapter;
import com.zalnolia.talrarix.unility.imagescale.activity.ImageScaleActivity;

import app.feedback.FeedBackSubmitView;
import app.feedback.FeedBackToastView;

import feedback.AppealSubmitPresenter;

import watcher.SimpleTextWatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.permission.PermissionUtils;

/**
 * 意见反馈
 */

@NBSInstrumented
public class BookMarkTicketsFeedBackActivity extends MvpBaseActivity<FeedBackSubmitView> implements FeedBackToastView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;    //toolbar返回按钮

    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;

    @BindView(R.id.recycler_view_feed_back_input)
    public RecyclerView recycler_view_feed_back_input;

    @BindView(R.id.et_feed_back_content)
    public EditText et_feed_back_content;

    @BindView(R.id.tv_input_num_count)
    public AirHtmlFomatTextView tv_input_num_count;

    @BindView(R.id.tv_image_count)
    public AirHtmlFomatTextView tv_image_count;

    @BindView(R.id.btn_submit_feed_back)
    public Button btn_submit_feed_back;
    @BindView(R.id.tl_product_problem)
    TitleContentLayout tlProductProblem;
    @BindView(R.id.rg_aftersale_appeal)
    RadioGroup rgAftersaleAppeal;
    @BindView(R.id.contact_layout)
    ContactAddLayout contactLayout;
    @BindView(R.id.tl_address)
    TitleContentLayout tlAddress;
    @BindView(R.id.tv_right)
    TopRedPointTextView tvRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.toolbar_container)
    RelativeLayout toolbarContainer;
    @BindView(R.id.ll_title_bottom)
    LinearLayout llTitleBottom;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right_left)
    TextView tvRightLeft;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_other)
    LinearLayout llOther;

    /**
     * Grid adapter holding picked images plus a trailing add-image placeholder item (IMAGE_RES);
     * created in handleIntent, so click handlers must not run before it.
     */
    private FeedBackImageAdapter imageAdapter;


    /**
     * Register number sent with the submission; replaced in handleIntent by the "registerNumber"
     * extra, which is null if the launcher did not set it.
     */
    private String registerNumber = "";
    /**
     * Problem types keyed "1" to "4"; the submit checks depend on these keys, so changing a key
     * changes which inputs are required.
     */
    private ArrayList<PopModel> problemOptions;
    private PopModel selectedProblem;
    boolean aftersaleAppealFlag = true;//由售后申诉单选组切换，选中rb5时为false
    /**
     * Position of the chosen problem in problemOptions, -1 while nothing is chosen; passed to the
     * selector so it can mark the current choice.
     */
    private int selectedProblemIndex = -1;
    /**
     * Address returned by MailingActivity; its id is sent back to MailingActivity so the current
     * address can be preselected, and it goes into the submission.
     */
    private CommonMailingModel addressModel;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_bookmark_tickets_feed_back;
    }

    /**
     * Stores the model even when it is null, but only updates the shown text for a non-null one,
     * so a null result clears the stored address while the old text stays on screen.
     */
    private void showAddress(CommonMailingModel model) {
        addressModel = model;
        if (addressModel != null) {
            tlAddress.setContentText(addressModel.getProvince() + addressModel.getCity()
                    + addressModel.getRegion() + addressModel.getAddressDetial());
        }
    }

    /**
     * Request code 1 matches the code used when opening MailingActivity from the address row; the
     * chosen address is read from the "data" parcelable extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 如果收件信息不为空，则更新显示收件信息
        if (1 == requestCode && Activity.RESULT_OK == resultCode
                && data != null) {
            CommonMailingModel model = data.getParcelableExtra("data");
            showAddress(model);
        }
    }

    /**
     * Handles submit, problem type selection and address selection.
     */
    @OnClick({R.id.btn_submit_feed_back, R.id.tl_product_problem, R.id.tl_address})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_feed_back:
                // Validation runs top to bottom and stops at the first failure: problem type, then
                // type-specific content, then contact name, phone and address.
                if (selectedProblem == null) {
                    DialogUtils.showAlertMessage(this, getString(R.string.page_feed_back_tip_07));
                } else if (StringUtils.equalsSequence(selectedProblem.key, "4") && et_feed_back_content.getText().toString().length() < 10) {
                    DialogUtils.showAlertMessage(this, getString(R.string.page_feed_back_tip_50));
                } else if (StringUtils.equalsAny(selectedProblem.key, "1", "2") && imageAdapter.getImagePathList().size() == 0) {
                    DialogUtils.showAlertMessage(this, getString(R.string.page_feed_back_tip_0701));
                } else if (!contactLayout.getContactLayout().isFilled()) {
                    DialogUtils.showAlertMessage(this, getString(R.string.page_mail_tip_01));
                } else if (!contactLayout.getPhoneLayout().isFilled()) {
                    DialogUtils.showAlertMessage(this, getString(R.string.page_reimburse_input_tips_14));
                } else if (!tlAddress.isFilled()) {
                    DialogUtils.showAlertMessage(this, getString(R.string.page_feed_back_tip_36));
                } else {
                    // All checks passed; the presenter does the sending and later calls showToast
                    // on success.
                    presenter.submitFeedback(registerNumber, selectedProblem,
                            et_feed_back_content.getText().toString(),
                            aftersaleAppealFlag, imageAdapter.getImagePaths(), contactLayout.getContactsModel(), addressModel);
                }
                break;
            case R.id.tl_product_problem:
                // The selector gets the current index so a reopened dialog shows the earlier
                // choice; choosing stores both the index and the model and shows its text in the
                // row.
                SelectorDialogFragment.showWithPosition(self(), getString(R.string.page_feed_back_product_problem), problemOptions, selectedProblemIndex, new SelectorDialogFragment.ItemSelectListener<PopModel>() {
                    @Override
                    public void onSelect(PopModel item, int position) {
                        selectedProblemIndex = position;
                        selectedProblem = problemOptions.get(selectedProblemIndex);
                        tlProductProblem.setContentText(selectedProblem.getShowContent());
                    }
                });
                break;
            case R.id.tl_address:
                // Opens the address list with request code 1, passing an empty id when no address
                // has been chosen yet.
                MailingActivity.startForResultWithId(self(), 1, addressModel == null ? "" : addressModel.getAddressId());
                break;
        }
    }

    /**
     * Entry point; the extra key must match the one read in handleIntent.
     */
    public static void launch(Context context, String registerNumber) {
        Intent intent = new Intent(context, BookMarkTicketsFeedBackActivity.class);
        intent.putExtra("registerNumber", registerNumber);
        context.startActivity(intent);
    }

    /**
     * Called by the presenter after a successful submit; the message goes to the success page and
     * this form is closed so Back does not return to it.
     */
    @Override
    public void showToast(String msg) {
        FeedBackSuccess.launch(BookMarkTicketsFeedBackActivity.this, 64, msg);
        finish();
    }

    /**
     * Sets up everything else in this class; the presenter is created and attached here before any
     * button can call it.
     */
    @Override
    protected void handleIntent(Intent intent) {
        registerNumber = getIntent().getStringExtra("registerNumber");
        presenter = new AppealSubmitPresenter();
        presenter.attachView(this);
        //toolbar初始化
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.page_feed_back_title));
        //bottom recycler view 布局属性
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // Two columns of image cells.
        recycler_view_feed_back_input.setLayoutManager(gridLayoutManager);
        //添加图片的占位项
        List<FeedBackImageModel> feedBackImageModels = new ArrayList<>();
        // Starts the grid with only the add-image placeholder, so position 0 opens the
        // camera/album dialog.
        FeedBackImageModel feedBackImageModel = new FeedBackImageModel();
        feedBackImageModel.imageType = FeedBackImageModel.IMAGE_RES;
        feedBackImageModel.resId = R.drawable.ic_feed_back_add;
        feedBackImageModels.add(feedBackImageModel);
        imageAdapter = new FeedBackImageAdapter(feedBackImageModels);
        recycler_view_feed_back_input.setAdapter(imageAdapter);
        // Delete and image taps inside a cell are handled in onItemChildClick.
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        // Both counters start at 0 and are updated later: text length on each edit, image count
        // when images are added or removed.
        tv_input_num_count.setText(String.format(getString(R.string.page_feed_back_chinese_character), 0));
        tv_image_count.setText(String.format(getString(R.string.page_feed_back_image_count), 0));
        // Prefills contact name and phone from the user's info, which is why onBackPressed checks
        // whether they are filled.
        contactLayout.fillWithUserInfo();
        et_feed_back_content.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                tv_input_num_count.setText(String.format(getString(R.string.page_feed_back_chinese_character), s.length()));
            }
        });
        rgAftersaleAppeal.setOnCheckedChangeListener((group, checkedId) -> onAppealChecked(group, checkedId));
        // Built last; the problem row can only open its selector after this list exists.
        problemOptions = new ArrayList<>();
        problemOptions.add(new PopModel("1", getString(R.string.page_feed_back_damaged_items)));
        problemOptions.add(new PopModel("2", getString(R.string.page_feed_back_missing_items)));
        problemOptions.add(new PopModel("3", getString(R.string.page_feed_back_delay_items)));
        problemOptions.add(new PopModel("4", getString(R.string.page_feed_back_other_items)));
    }

    /**
     * Handles the delete icon and the image tap in each grid cell.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // After removing, the counter excludes a trailing placeholder. Example: two images
                // plus placeholder (3 items), delete one, 2 items remain with a placeholder last,
                // so the count shows 1.
                imageAdapter.remove(position);
                if (ListUtils.isNotEmpty(imageAdapter.getData()) && !imageAdapter.getItem(imageAdapter.getItemCount() - 1).isImagePath()) {
                    tv_image_count.setText(String.format(getString(R.string.page_feed_back_image_count), imageAdapter.getItemCount() - 1));
                } else {
                    // The list is empty or ends with an image, so there is no placeholder: every
                    // item counts, and a new add-image cell is appended so more images can be
                    // added.
                    tv_image_count.setText(String.format(getString(R.string.page_feed_back_image_count), imageAdapter.getItemCount()));
                    FeedBackImageModel feedBackImageModel = new FeedBackImageModel();
                    feedBackImageModel.imageType = FeedBackImageModel.IMAGE_RES;
                    feedBackImageModel.resId = R.drawable.ic_feed_back_add;
                    imageAdapter.addData(feedBackImageModel);
                }
                break;
            case R.id.iv_local:
                // A tap on the placeholder opens the camera/album choice; a tap on a picked image
                // opens it full screen.
                if (!imageAdapter.getItem(position).isImagePath()) {
                    DialogLauncher.showCameraDialog(BookMarkTicketsFeedBackActivity.this, new DialogCameraFragment.CameraCallback() {
                        @Override
                        public void onTakePhoto() {
                            // Camera path: asks for camera permission first, then takes a photo
                            // and passes its absolute path to onImagePicked.
                            PermissionUtils.requestCameraPermission(BookMarkTicketsFeedBackActivity.this, () -> launchPickPhoto());
                        }

                        private void launchPickPhoto() {
                            PhotoUtil.pickPhoto(BookMarkTicketsFeedBackActivity.this, file -> onCameraPhotoTaken(file));
                        }

                        private void onCameraPhotoTaken(File file) {
                            onImagePicked(file.getAbsolutePath());
                        }

                        @Override
                        public void onPickAlbum() {
                            // Album path: asks for storage permission first, then picks a file and
                            // passes its absolute path to onImagePicked.
                            PermissionUtils.requestStoragePermission(BookMarkTicketsFeedBackActivity.this, () -> launchPickPhotoDirect());
                        }

                        private void launchPickPhotoDirect() {
                            PhotoUtil.pickPhotoDirect(BookMarkTicketsFeedBackActivity.this, file -> onAlbumPhotoPicked(file));
                        }

                        private void onAlbumPhotoPicked(File file) {
                            onImagePicked(file.getAbsolutePath());
                        }
                    });
                } else {
                    // Opens the image at its stored path with a shared-element transition from the
                    // tapped cell.
                    ImageScaleActivity.startWithTransition(BookMarkTicketsFeedBackActivity.this, imageAdapter.getItem(position).url, view);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Any radio button other than rb5 sets the flag back to true, so the flag always follows the
     * current choice.
     */
    private void onAppealChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb5) {
            aftersaleAppealFlag = false;
        } else {
            aftersaleAppealFlag = true;
        }
    }

    //图片选取回调函数
    public void onImagePicked(String selectedImagePath) {
        // Turns the last grid item, which is expected to be the placeholder, into the picked image
        // and shows the item count as the image count.
        imageAdapter.getItem(imageAdapter.getItemCount() - 1).imageType = FeedBackImageModel.IMAGE_PATH;
        imageAdapter.getItem(imageAdapter.getItemCount() - 1).url = selectedImagePath;
        tv_image_count.setText(String.format(getString(R.string.page_feed_back_image_count), imageAdapter.getItemCount()));
        if (imageAdapter.getItemCount() < 1) {
            FeedBackImageModel feedBackImageModel = new FeedBackImageModel();
            feedBackImageModel.imageType = FeedBackImageModel.IMAGE_RES;
            feedBackImageModel.resId = R.drawable.ic_feed_back_add;
            imageAdapter.addData(feedBackImageModel);
        }
        // The item was changed in place rather than added or removed, so the whole grid is
        // refreshed to redraw it.
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        boolean contentBlank = TextHelper.isBlankOrNull(et_feed_back_content.getText().toString());
        // Leaves at once only when there is at most one grid item, the text is blank, and
        // neither contact nor address is filled. Every other state asks for confirmation first.
        if (imageAdapter.getItemCount() <= 1 && contentBlank &&
                !contactLayout.isFilled() && !tlAddress.isFilled()) {
            super.onBackPressed();
        } else {
            // Confirmation dialog; onDialogDismissed does nothing so the form stays as it is, and
            // onLeaveConfirmed closes the page.
            DialogUtils.showColoredDialog(this, "", -1, this.getString(R.string.button_feed_back_give_up), ContextCompat.getColor(this, R.color.color_f),
                    this.getString(R.string.button_ok), ContextCompat.getColor(this, R.color.color_ff1748),
                    (dialog) -> onDialogDismissed(dialog), getString(R.string.text_continue_submit),
                    ContextCompat.getColor(this, R.color.color_1476f4),
                    (dialog) -> onLeaveConfirmed(dialog));
        }
    }

    /**
     * Leaves every field as it is.
     */
    private static void onDialogDismissed(AlertDialog dialog) {
    }

    /**
     * Closes the form and drops everything entered so far.
     */
    private void onLeaveConfirmed(AlertDialog dialog) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that creation work is timed; the end marker
        // follows it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then passes it on unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end markers surround super.onRestart, just as onResume and onStart do, so that
        // the lifecycle step is measured.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // Reports the start to the state monitor before super.onStart.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Reports the stop before super.onStop; unlike the other lifecycle methods, no end marker
        // follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
