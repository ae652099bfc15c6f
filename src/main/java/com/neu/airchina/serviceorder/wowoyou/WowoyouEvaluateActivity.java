/*
 * Runs the review screen for one order: the user picks a one-to-five star rating, types a comment
 * and may attach up to nine photos through a grid whose trailing cell is a camera tile. Tapping a
 * cell records its position in selectedIndex, and the chosen camera or album image then either
 * replaces the photo at that position or is appended. Submitting checks the rating and the text,
 * then uploads the photos one at a time in list order, with each upload's success posting a
 * handler message that starts the next index. After the last upload the review is sent along with
 * the collected URLs. The main-thread handler receives both the upload and the review results, and
 * it either opens the success page or shows a failure dialog.
 */
package com.neu.airchina.serviceorder.wowoyou;

import app.network.BackendUrl;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.SpanUtils;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.AppDirs;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.BitmapDecoder;
import com.neu.airchina.common.permission.PermissionChecker;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.ui.customgridview.NoScrollGridView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @category 评价
 */

@NBSInstrumented
public class WowoyouEvaluateActivity extends BaseActivity implements View.OnClickListener, WowoyouPage {

    /**
     * Order map taken from the "order" intent extra; submitComment reads REGISTER_NUMBER,
     * ORDER_NO, HOTEL_ID and ROOM_NAME from it, and the success branch also uses REGISTER_NUMBER.
     */
    Map<String, Object> orderInfo;
    private UserInfo userInfo;
    private NoScrollGridView photoGrid;
    /**
     * Local file paths in grid order, which is also the upload order; it never holds more than
     * nine entries because the camera tile disappears once nine are present.
     */
    private List<String> photoPaths = new ArrayList<>();
    /**
     * Server URLs for uploaded photos, appended in upload order; cleared at the start of every
     * submit and on an upload response without a URL.
     */
    public List<String> uploadedUrls = new ArrayList<>();
    private EditText commentEdit;
    private ArrayList<ImageView> starViews = new ArrayList<>();
    /**
     * selectedIndex is the grid position last tapped and is read back in onActivityResult;
     * itemWidth is the cell height computed in initListener.
     */
    private int selectedIndex, itemWidth;
    /**
     * Camera captures are written here; deleteTempPhotos removes only files under this folder.
     */
    private String photoDir = Environment.getExternalStorageDirectory() + File.separator + "com.talrarix" + File.separator + "wowoyou";
    /**
     * Target file of the pending camera capture, set by openCamera before the camera starts and
     * added to photoPaths when the result arrives.
     */
    private String capturePath = "";
    public static final int REQUEST_CAPTURE = 1421, REQUEST_PICK = 1422;
    private BaseAdapter photoAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // Example: with 3 photos there are 4 cells, the last being the camera tile; with 9
            // photos there are 9 cells and no tile, so a tenth photo cannot be added.
            if (photoPaths.size() < 9) {
                return photoPaths.size() + 1;
            } else {
                return 9;
            }
        }

        @Override
        public Object getItem(int i) {
            // Valid only for positions below photoPaths.size(); the camera tile has no entry in
            // the list.
            return photoPaths.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ImageView itemView;
            if (view == null) {
                itemView = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_pic_wowoyou, null);
                // Only newly inflated cells get the fixed height; recycled ones already carry it.
                itemView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemWidth));
            } else {
                itemView = (ImageView) view;
            }
            // Positions inside the list show that file; the one position past the end shows the
            // camera drawable.
            if (position < photoPaths.size()) {
                ImageLoader2.display("file://" + photoPaths.get(position), itemView);
                itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                ImageLoader2.display("drawable://" + R.drawable.wowoyou_camera, itemView);
                itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            return itemView;
        }
    };
    /**
     * -1 means no star has been chosen yet; validateAndSubmit refuses any value below 1.
     */
    private int rating = -1;

    @Override
    protected void initView() {
        final View view = actionBar.getCustomView();
        TextView tv_actionbar_title = (TextView) view
                .findViewById(R.id.tv_actionbar_title);
        tv_actionbar_title.setText("评价");
        LinearLayout ll_actionbar_main = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        ll_actionbar_main.setVisibility(View.VISIBLE);
        // Back goes to the order details screen with CLEAR_TOP and SINGLE_TOP, so an existing
        // details instance is brought forward and the screens above it are removed, and then this
        // one finishes.
        ll_actionbar_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                startActivity(new Intent(WowoyouEvaluateActivity.this, WowoyouOrderDetailsActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        orderInfo = (Map<String, Object>) getIntent().getSerializableExtra("order");
        // Without an order there is nothing to review, so the screen closes before any layout is
        // set.
        if (orderInfo == null || orderInfo.isEmpty()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_layout_wowoyouevaluate);
        userInfo = UserManager.getInstance().getUserInfo();
        photoGrid = (NoScrollGridView) findViewById(R.id.nogv_wowoyou_evaluate);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Example: on a 1080-pixel-wide screen where dip2px(50) returns 150, each cell is (1080 -
        // 150) / 3 = 310 pixels high.
        itemWidth = (dm.widthPixels - TravelUtils.LanguageUtil.dip2px(context, 50)) / 3;
        photoGrid.setAdapter(photoAdapter);
        starViews.add((ImageView) findViewById(R.id.iv_wowoyou_evaluate1));
        starViews.add((ImageView) findViewById(R.id.iv_wowoyou_evaluate2));
        starViews.add((ImageView) findViewById(R.id.iv_wowoyou_evaluate3));
        starViews.add((ImageView) findViewById(R.id.iv_wowoyou_evaluate4));
        starViews.add((ImageView) findViewById(R.id.iv_wowoyou_evaluate5));
        // All five stars start in the base_line tint, which means nothing is selected.
        for (int i = 0; i < starViews.size(); i++) {
            starViews.get(i).setColorFilter(ContextCompat.getColor(this, R.color.base_line), PorterDuff.Mode.LIGHTEN);
        }
        // The five star containers and the submit button share this activity's onClick.
        findViewById(R.id.ll_start_1).setOnClickListener(this);
        findViewById(R.id.ll_start_2).setOnClickListener(this);
        findViewById(R.id.ll_start_3).setOnClickListener(this);
        findViewById(R.id.ll_start_4).setOnClickListener(this);
        findViewById(R.id.ll_start_5).setOnClickListener(this);
        findViewById(R.id.btn_wowoyou_evaluate_submit).setOnClickListener(this);
        commentEdit = (EditText) findViewById(R.id.et_wowoyou_evaluate);
    }

    @Override
    protected void initData() {
        // Any cell opens the chooser, whether it holds a photo or is the camera tile, and its
        // position is kept so the result lands at that cell.
        photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                DialogUtils.showPhotoChooser(context, new DialogUtils.DialogCallback2() {
                    @Override
                    public void onConfirm() {
                        selectedIndex = position;
                        // When the check returns false nothing opens here;
                        // onRequestPermissionsResult opens the camera or album later if every
                        // requested permission is granted.
                        if (PermissionChecker.checkCameraPermission(WowoyouEvaluateActivity.this)) {
                            openCamera();
                        }
                    }

                    @Override
                    public void onCancel() {
                        // The chooser's cancel branch is the album option.
                        selectedIndex = position;
                        if (PermissionChecker.checkStoragePermission(WowoyouEvaluateActivity.this)) {
                            pickPhoto();
                        }
                    }
                });
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When every permission is granted, request code 7 opens the camera and 6 opens the album,
        // and any other code does nothing; any denial is passed to handleDenied.
        if (PermissionUtil.isAllGranted(grantResults)) {
            switch (requestCode) {
                case 7:
                    openCamera();
                    break;
                case 6:
                    pickPhoto();
                    break;
            }
        } else {
            PermissionUtil.handleDenied(this, permissions, false, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick leaves photoPaths and selectedIndex unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAPTURE:
                // A capture is recorded only while external storage is mounted; otherwise the user
                // sees a toast and the list stays unchanged.
                if (AddressFormatter.isSdcardMounted()) {
                    // Example: with 2 photos, tapping cell 1 replaces index 1, while tapping the
                    // tile at cell 2 fails 2 > 2 and appends.
                    if (photoPaths.size() > selectedIndex) {
                        photoPaths.set(selectedIndex, capturePath);
                    } else {
                        photoPaths.add(capturePath);
                    }
                    photoAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(this, getString(R.string.mi_no_sd), 0);
                }
                break;
            case REQUEST_PICK:
                if (null != data) {
                    // The picked content is resolved to a file path so that it can be displayed
                    // and uploaded like a capture.
                    String fileName = AddressFormatter.getImagePath(this, data);
                    if (photoPaths.size() > selectedIndex) {
                        photoPaths.set(selectedIndex, fileName);
                    } else {
                        photoPaths.add(fileName);
                    }
                    photoAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void openCamera() {
        // The timestamp gives each capture its own file, and the parent folders are created before
        // the camera app tries to write there.
        capturePath = photoDir + File.separator + System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(capturePath);
        file.getParentFile().mkdirs();
        // When storage is not mounted no output target is set, but the camera is still launched.
        if (AddressFormatter.isSdcardMounted()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri fileUri = FileProvider.getUriForFile(context, "com.zalnolia.talrarix.fileprovider", file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            }
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    private void pickPhoto() {
        Intent intentPick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intentPick, REQUEST_PICK);
    }

    @Override
    protected void initOther() {
        pageName = "窝窝游评价";
    }

    /**
     * Colors stars 0 to rating-1 red and the rest base_line; for example, rating 3 makes indices 0
     * to 2 red and 3 to 4 grey. The rating must be between 0 and 5.
     */
    public void setStarRating(int rating) {
        this.rating = rating;
        for (int i = 0; i < rating; i++) {
            starViews.get(i).setColorFilter(ContextCompat.getColor(this, R.color.red_B100E), PorterDuff.Mode.LIGHTEN);
        }
        for (int j = rating; j < starViews.size(); j++) {
            starViews.get(j).setColorFilter(ContextCompat.getColor(this, R.color.base_line), PorterDuff.Mode.LIGHTEN);
        }
    }

    @Override
    protected void onDestroy() {
        // Every listed path that exists as a file under photoDir, a camera capture, is deleted;
        // photos picked from the album are left alone. The list is then cleared.
        deleteTempPhotos();
        super.onDestroy();
    }

    /**
     * 删除图片
     */
    private void deleteTempPhotos() {
        // The trailing separator in the prefix means a sibling folder whose name merely begins
        // with the same text does not match.
        if (photoPaths != null && photoPaths.size() > 0) {
            for (int i = 0; i < photoPaths.size(); i++) {
                File temFile = new File(photoPaths.get(i));
                if (temFile.exists() && temFile.isFile() && photoPaths.get(i).startsWith(photoDir + File.separator)) {
                    temFile.delete();
                }
            }
            photoPaths.clear();
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Star containers 1 to 5 map directly to ratings 1 to 5.
        switch (v.getId()) {
            case R.id.ll_start_1:
                setStarRating(1);
                break;
            case R.id.ll_start_2:
                setStarRating(2);
                break;
            case R.id.ll_start_3:
                setStarRating(3);
                break;
            case R.id.ll_start_4:
                setStarRating(4);
                break;
            case R.id.ll_start_5:
                setStarRating(5);
                break;
            case R.id.btn_wowoyou_evaluate_submit:
                validateAndSubmit();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Decodes a downsampled copy of the photo at index, re-encodes it as JPEG at quality 90 into
     * the single fixed file hands.jpg, and posts it as multipart. Because every upload reuses that
     * one file, uploads must run one at a time, and the MSG_UPLOAD_NEXT chain starts the next
     * upload only after the previous one succeeds.
     */
    public void uploadPhoto(final int index) {
        RequestParams params = new RequestParams();
        try {
            // 读取图片文件
            Bitmap bitmap = BitmapDecoder.decodeSampled(photoPaths.get(index), this);
            // 图片保存目录
            String fileName = AppDirs.rootDir + File.separator + "talrarix" + File.separator + context.getPackageName()
                    + File.separator + "file" + File.separator + "hands.jpg";
            File file = new File(fileName);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // Any earlier copy is removed so the file holds only this photo.
            if (file.exists()) {
                file.delete();
            }
            // 保存压缩后的bitmap
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            // 释放bitmap
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            // 设置上传参数
            params.put("files", file);
            params.put("type", "wowoyou");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The response's URL is the first element of its "fs" array. A non-empty URL is appended
        // and the index is passed on through MSG_UPLOAD_NEXT; an empty or unparseable response
        // clears the collected URLs and reports failure.
        new AsyncHttpClient().post(BackendUrl.INSTANCE.map("https://upload.example:9061/up/up/fu.json"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, String s) {
                JSONObject jsonObject = null;
                String imgUrl = "";
                try {
                    jsonObject = NBSJSONObjectInstrumentation.init(s);
                    imgUrl = (String) jsonObject.getJSONArray("fs").get(0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!StringUtils.isEmpty(imgUrl)) {
                    Log.i("info", "图片" + index + "上传成功");
                    uploadedUrls.add(imgUrl);
                    handler.obtainMessage(MSG_UPLOAD_NEXT, index).sendToTarget();
                } else {
                    Log.i("info", "图片" + index + "上传失败");
                    uploadedUrls.clear();
                    handler.sendEmptyMessage(MSG_UPLOAD_FAILED);
                }
            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                // uploadedUrls is not cleared here, but validateAndSubmit clears it on the next
                // attempt.
                handler.sendEmptyMessage(MSG_UPLOAD_FAILED);
            }
        });
    }

    /**
     * Sends the review with the Chinese surname and given name, or the Latin name fields when both
     * Chinese fields are empty. The rating goes as a string, for example "4", and it is sent
     * together with every collected upload URL.
     */
    private void submitComment() {
        String xing = userInfo.getCNLastName();
        String ming = userInfo.getCNFirstName();
        if (StringUtils.isEmpty(xing) && StringUtils.isEmpty(ming)) {
            xing = userInfo.getLastName();
            ming = userInfo.getFirstName();
        }

        WowoyouApi.submitEvaluate(userInfo.getUserId(),
                StringUtil.toSafeString(orderInfo.get("REGISTER_NUMBER")),
                StringUtil.toSafeString(orderInfo.get("ORDER_NO")),
                StringUtil.toSafeString(orderInfo.get("HOTEL_ID")),
                commentEdit.getText().toString(),
                "" + rating,
                StringUtil.toSafeString(orderInfo.get("ROOM_NAME")),
                uploadedUrls,
                xing, ming,
                new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject responseJSON = wlResponse.getResponseJSON();
                        try {
                            // With status 200, a resp.code equal to the literal compared here
                            // posts message 1, and any other code posts 2 with resp.msg. Any other
                            // status, or an exception such as a missing resp, posts 3.
                            if (responseJSON.optInt("statusCode") == 200) {
                                JSONObject jsonObject = responseJSON.optJSONObject("resp");
                                Log.i("info", "jsonObject:" + jsonObject.toString());
                                if ("00000000".equals(jsonObject.optString("code"))) {
                                    handler.obtainMessage(1).sendToTarget();
                                } else {
                                    handler.obtainMessage(2, jsonObject.optString("msg")).sendToTarget();
                                }
                                return;
                            }
                        } catch (Exception e) {
                        }
                        handler.obtainMessage(3).sendToTarget();
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        handler.obtainMessage(3).sendToTarget();
                    }
                });
    }

    public static final int MSG_UPLOAD_NEXT = 1414;
    public static final int MSG_UPLOAD_FAILED = 1415;

    /**
     * Built on the main thread along with the activity, so every result is handled on the UI
     * thread. What 1, 2 and 3 are review results; the two MSG_ constants drive the upload chain.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    DialogUtils.dismissLoading();
                    // On success the success page is opened with the order's register number, and
                    // this screen closes.
                    WowoyouApi.openSuccessPage(WowoyouEvaluateActivity.this, orderInfo.get("REGISTER_NUMBER").toString());
                    finish();
                    break;
                case 3:
                    DialogUtils.dismissLoading();
                    // Messages with code 3 carry no object, so the text falls back to the common
                    // failure tip.
                    String errorMsg = (String) msg.obj;
                    if (StringUtils.isEmpty(errorMsg)) {
                        errorMsg = getString(R.string.common_failed_tip);
                    }
                    DialogUtils.showMessage(context, errorMsg);
                    break;
                case 2:
                    DialogUtils.dismissLoading();
                    DialogUtils.showMessage(context, getString(R.string.common_failed_tip));
                    break;
                case MSG_UPLOAD_NEXT:
                    // Example with 3 photos: success at index 0 uploads 1, success at 1 uploads 2,
                    // and at index 2 (equal to size - 1) the review is submitted. This case does
                    // not dismiss the wait dialog, so it stays up through the whole chain.
                    if ((int) msg.obj < photoPaths.size() - 1) {
                        uploadPhoto((int) msg.obj + 1);
                    } else {
                        submitComment();
                    }
                    break;
                case MSG_UPLOAD_FAILED:
                    DialogUtils.dismissLoading();
                    DialogUtils.showMessage(context, "图片上传失败");
                    break;
            }
            // Runs after every message, including each step of the upload chain.
            hideLoading();
        }
    };


    private void validateAndSubmit() {
        // Cleared first so a retry never sends URLs left over from an earlier attempt.
        uploadedUrls.clear();
        if (rating < 1) {
            DialogUtils.showMessage(context, "请先选择评分");
            return;
        }
        if (StringUtils.isEmpty(commentEdit.getText().toString())) {
            DialogUtils.showMessage(context, "请输入您的评价");
            return;
        }
        // 有选图，先上传图片
        if (photoPaths != null && photoPaths.size() > 0) {
            DialogUtils.showWaitDialog(context, "请稍后...", false);
            uploadPhoto(0);
        } else {
            // 无选图，直接提交评论
            showLoading();
            submitComment();
        }
    }

    public NBSTraceUnit _nbs_trace;
    /**
     * This override and the lifecycle overrides below only wrap the superclass calls in tracing
     * hooks and add no behavior of their own.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        NBSActionInstrumentation.onKeyDownAction(paramInt,this.getClass().getName());
        return super.onKeyDown(paramInt, paramKeyEvent);
    }
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
