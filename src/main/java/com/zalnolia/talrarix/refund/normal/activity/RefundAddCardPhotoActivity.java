/*
 * Collects the card photos a refund needs, uploads them through the presenter and returns the
 * resulting map to the caller. The launching screen passes the refund bean, the fee info and a
 * bank map. Whether the map's APPLY_FLOW_NO value is blank chooses the analytics keys, the page
 * name, the subtitle, the tip dialog mode and whether three or four photo slots are built. Each
 * slot starts as a placeholder: tapping it opens a camera-or-album dialog whose file path fills
 * the slot, tapping a filled slot opens a zoomed view, and the delete icon puts the placeholder
 * back. Upload starts only when every slot holds a path, and showRefundInfo returns RESULT_OK with
 * the presenter's map before finishing.
 */
package com.zalnolia.talrarix.refund.normal.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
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
import com.zalnolia.talrarix.common.dialogfragment.DialogRefundBankTipFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.FeedBackImageModel;
import com.zalnolia.talrarix.model.refund.RefundFeeInfo;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;
import com.zalnolia.talrarix.refund.normal.adapter.RefundPhotoAdapter;
import com.zalnolia.talrarix.unility.imagescale.activity.ImageScaleActivity;

import app.refund4.RefundInfoView;
import app.permission.PermissionUtils;
import app.refund5.RefundImageUploadPresenter;
import app.refund7.RefundTracker;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class RefundAddCardPhotoActivity extends MvpBaseActivity<RefundImageUploadPresenter> implements RefundInfoView {

    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_right)
    public TextView tv_right;
    /**
     * Shows the photo slots held by photoAdapter.
     */
    @BindView(R.id.recycler_view_refund_add_card_photo)
    RecyclerView recycler_view_refund_add_card_photo;
    /**
     * Enabled by onPhotoSelected once every slot is filled; onViewClick checks the slots again
     * before uploading.
     */
    @BindView(R.id.btn_refund_add_card)
    Button btn_refund_add_card;

    /**
     * Its data list is the slot models themselves; handlers change items in place and then call
     * notifyDataSetChanged, so the list must not be replaced.
     */
    private RefundPhotoAdapter photoAdapter;

    private TicketRefundBean refundBean;
    private RefundFeeInfo refundFeeInfo;
    /**
     * Read directly in handleIntent, so it must be non-null, and later passed as is to the upload.
     */
    private Map<String, Object> bankMap;

    /**
     * Blank or null selects the three-photo flow with page "TP 4"; any other value selects the
     * four-photo flow with page "TP 9".
     */
    private String applyFlowNo;

    /**
     * Starts for a result with request code 99. The map is cast to Serializable, so a
     * non-serializable Map implementation throws ClassCastException here.
     */
    public static void start(Activity activity, TicketRefundBean refundBean, RefundFeeInfo info, Map<String, Object> info2) {
        activity.startActivityForResult(new Intent(activity, RefundAddCardPhotoActivity.class)
                .putExtra("bean", refundBean)
                .putExtra("info", info)
                .putExtra("bankMap", (Serializable) info2), 99);
    }

    @Override
    protected int getLayoutId4() {
        return 2131560725;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The extras are read under the same keys that start writes.
        refundBean = (TicketRefundBean) intent.getSerializableExtra("bean");
        refundFeeInfo = (RefundFeeInfo) intent.getSerializableExtra("info");
        bankMap = (Map<String, Object>) intent.getSerializableExtra("bankMap");
        // This value alone decides the flow branch in this method and in createPhotoItems,
        // onPhotoItemChildClick and onViewClick.
        applyFlowNo = StringUtils2.toSafeString(bankMap.get("APPLY_FLOW_NO"));
        if (TextHelper.isBlankOrNull(applyFlowNo)) {
            AnalyticsTracker.trackEventAsync("TPKEY9");
            pageName = "TP 4";
            ToolbarUtils.setupToolbarWithSubtitle(this, toolbar, iv_toolbar_back, tv_right, getString(2131826120), tv_toolbar_title, getString(2131820651));
        } else {
            AnalyticsTracker.trackEventAsync("TPKEY32");
            pageName = "TP 9";
            ToolbarUtils.setupToolbarWithSubtitle(this, toolbar, iv_toolbar_back, tv_right, getString(2131826120), tv_toolbar_title, getString(2131821912));
        }

        // The presenter is created and attached here, before any click can reach onViewClick, so
        // the upload has a presenter and a view to call back through showRefundInfo.
        presenter = new RefundImageUploadPresenter();
        presenter.attachView(this);

        // The slot count is fixed here for the life of the screen.
        photoAdapter = new RefundPhotoAdapter(createPhotoItems());
        recycler_view_refund_add_card_photo.setAdapter(photoAdapter);
        photoAdapter.setOnItemChildClickListener(this::onPhotoItemChildClick);

        RefundTracker.trackAddCardInfoPageView(refundBean);
    }

    /**
     * The two branches build the same first three slots with the same formatted hints. The
     * four-photo branch adds a fourth slot with a plain, unformatted hint. For example, a blank
     * applyFlowNo gives 3 slots and any other value gives 4. The default cases never run because i
     * stays inside the covered range.
     */
    private List<FeedBackImageModel> createPhotoItems() {
        List<FeedBackImageModel> list = new ArrayList<>();
        if (TextHelper.isBlankOrNull(applyFlowNo)) {
            // 无申请流水号时需要三张照片
            for (int i = 0; i < 3; i++) {
                FeedBackImageModel model = new FeedBackImageModel();
                // IMAGE_RES marks an empty placeholder slot; onPhotoSelected later switches it to
                // IMAGE_PATH.
                model.imageType = FeedBackImageModel.IMAGE_RES;
                model.resId = 2131234112;
                switch (i) {
                    case 0:
                        // The hint is the first string used as a format pattern, with the second
                        // string inserted into it.
                        model.hint = String.format(getString(2131823990), getString(2131822527));
                        break;
                    case 1:
                        model.hint = String.format(getString(2131823991), getString(2131822526));
                        break;
                    case 2:
                        model.hint = String.format(getString(2131823992), getString(2131821067));
                        break;
                    default:
                        break;
                }
                list.add(model);
            }
        } else {
            // 有申请流水号时需要四张照片
            for (int i = 0; i < 4; i++) {
                FeedBackImageModel model = new FeedBackImageModel();
                model.imageType = FeedBackImageModel.IMAGE_RES;
                model.resId = 2131234112;
                switch (i) {
                    case 0:
                        model.hint = String.format(getString(2131823990), getString(2131822527));
                        break;
                    case 1:
                        model.hint = String.format(getString(2131823991), getString(2131822526));
                        break;
                    case 2:
                        model.hint = String.format(getString(2131823992), getString(2131821067));
                        break;
                    case 3:
                        model.hint = getString(2131826046);
                        break;
                    default:
                        break;
                }
                list.add(model);
            }
        }
        return list;
    }

    /**
     * The position i is captured in the dialog callbacks, so a photo that arrives later still
     * lands in the slot that was tapped.
     */
    private void onPhotoItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        switch (view.getId()) {
            case R.id.iv_feedback_image:
                // A placeholder slot opens the picker. Any other slot already has a url and opens
                // the zoomed view instead.
                if (photoAdapter.getItem(i).imageType == FeedBackImageModel.IMAGE_RES) {
                    // 选择照片
                    if (TextHelper.isBlankOrNull(applyFlowNo)) {
                        AnalyticsTracker.trackEventAsync("TP19");
                    } else {
                        AnalyticsTracker.trackEventAsync("TP35");
                    }
                    DialogLauncher.showCameraDialog(this, new DialogCameraFragment.CameraCallback() {
                        @Override
                        public void onTakePhoto() {
                            // Taking the photo is passed as the callback of the camera permission
                            // request, and the resulting file goes to onCameraPhotoResult for this
                            // slot.
                            PermissionUtils.requestCameraPermission(RefundAddCardPhotoActivity.this, () ->
                                    PhotoUtil.takePhoto(RefundAddCardPhotoActivity.this, file ->
                                            onCameraPhotoResult(i, file)));
                        }

                        @Override
                        public void onPickAlbum() {
                            // Same as above, but through the storage permission and the album
                            // picker.
                            PermissionUtils.requestStoragePermission(RefundAddCardPhotoActivity.this, () ->
                                    PhotoUtil.choosePhoto(RefundAddCardPhotoActivity.this, file ->
                                            onAlbumPhotoResult(i, file)));
                        }
                    });
                } else {
                    // 查看大图
                    ImageScaleActivity.startWithTransition(this, photoAdapter.getItem(i).url, view);
                }
                break;
            case R.id.iv_feedback_delete:
                // 删除照片
                photoAdapter.getItem(i).imageType = FeedBackImageModel.IMAGE_RES;
                photoAdapter.getItem(i).resId = 2131234112;
                // A full refresh, because the item was changed in place.
                photoAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Camera and album results both end in onPhotoSelected with the file's absolute path.
     */
    private void onCameraPhotoResult(int i, File file) {
        onPhotoSelected(file.getAbsolutePath(), i);
    }

    private void onAlbumPhotoResult(int i, File file) {
        onPhotoSelected(file.getAbsolutePath(), i);
    }

    /**
     * Back does not leave the screen directly; super is not called. A confirm dialog offers one
     * button that does nothing and one that finishes.
     */
    @Override
    public void onBackPressed() {
        DialogUtils.showColoredDialog(this, "", -1, getString(2131823960),
                ContextCompat.getColor(this, 2131100245), getString(2131824108),
                ContextCompat.getColor(this, 2131100269), RefundAddCardPhotoActivity::dismissDialogSilently,
                getString(2131822744), ContextCompat.getColor(this, 2131099738),
                this::onExitConfirmed);
    }

    /**
     * Does nothing, so choosing this button keeps the user on the screen.
     */
    private static void dismissDialogSilently(AlertDialog d) {
    }

    /**
     * Finishes without setResult, so the caller receives the platform default RESULT_CANCELED.
     */
    private void onExitConfirmed(AlertDialog d) {
        finish();
    }

    /**
     * tv_right opens the tip dialog, with true passed for the three-photo flow. The submit button
     * sends its analytics events first, so they fire even when the slot check then stops the
     * upload. For example, in the four-photo flow with three slots filled, TP36 and TPKEY33 are
     * sent and the loop returns before uploading.
     */
    @OnClick({R.id.btn_refund_add_card, R.id.tv_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                if (TextHelper.isBlankOrNull(applyFlowNo)) {
                    DialogRefundBankTipFragment.show(this, true);
                } else {
                    DialogRefundBankTipFragment.show(this, false);
                }
                break;
            case R.id.btn_refund_add_card:
                RefundTracker.trackAddCardInfoNext(refundBean, refundFeeInfo);
                if (TextHelper.isBlankOrNull(applyFlowNo)) {
                    AnalyticsTracker.trackEventAsync("TP20");
                } else {
                    AnalyticsTracker.trackEventAsync("TP36");
                    AnalyticsTracker.trackEventAsync("TPKEY33");
                }
                for (FeedBackImageModel item : photoAdapter.getData()) {
                    if (!item.isImagePath()) {
                        return;
                    }
                }
                // Passes the adapter's live slot list, not a copy made here.
                presenter.uploadRefundImages(bankMap, photoAdapter.getData(), refundBean);
                break;
            default:
                break;
        }
    }

    /**
     * Marks the slot as a path, stores the url and refreshes the list. It then enables the button
     * only if every slot reports a path. For example, in the three-photo flow the second photo
     * makes the loop return at the third slot, so the button stays as it was; the third photo
     * enables it. This method never disables the button.
     */
    public void onPhotoSelected(String imagePath, int position) {
        photoAdapter.getItem(position).imageType = FeedBackImageModel.IMAGE_PATH;
        photoAdapter.getItem(position).url = imagePath;
        photoAdapter.notifyDataSetChanged();
        for (FeedBackImageModel item : photoAdapter.getData()) {
            if (!item.isImagePath()) {
                return;
            }
        }
        btn_refund_add_card.setEnabled(true);
    }

    /**
     * Presenter callback after the upload. It returns the map under the same "bankMap" key that
     * start used, cast to Serializable, so the caller reads it the same way it passed it.
     */
    @Override
    public void showRefundInfo(Map<String, Object> map) {
        AnalyticsTracker.trackEventAsync("TPKEY34");
        setResult(RESULT_OK, new Intent().putExtra("bankMap", (Serializable) map));
        finish();
    }

    /**
     * This and the lifecycle overrides below wrap the super calls with instrumentation calls: the
     * begin or tracing call runs before super and the end call runs after it.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, event);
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
