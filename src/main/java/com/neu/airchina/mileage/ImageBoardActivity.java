/*
 * Lets a signed-in user attach up to two photos and a flight date, uploads the photos one file at
 * a time, then submits the returned file URLs in a single request. Photos come from the camera or
 * gallery through onActivityResult, are downsampled and recompressed, and are held in bitmaps
 * keyed by slot. On upload they are written to JPEG files whose paths go into localPaths.
 * uploadNextImage and uploadResponseHandler then walk uploadIndex through that array, filling
 * uploadedUrls at the same positions. Callbacks from the network post codes to handler, which runs
 * submitItinerary, shows errors or moves on after success, and hides the loading indicator;
 * temporary files are deleted after each run and again in onDestroy.
 */
package com.neu.airchina.mileage;

import app.network.BackendUrl;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.permission.PermissionChecker;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.ui.dialog.DatePickerDialog2;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手动补登
 */
@NBSInstrumented
public class ImageBoardActivity extends BaseActivity implements View.OnClickListener {
    public NBSTraceUnit nbsTraceUnit;
    /**
     * JPEG copies written by saveBitmapsToFiles, one per held bitmap; an entry stays null if its
     * save failed, and uploadedUrls is filled at the matching indexes.
     */
    private String[] localPaths;
    private String[] uploadedUrls;//上传成功的系统文件路径
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell a
     * gallery pick from a camera shot.
     */
    private final int REQUEST_PICK = 1000; // 相册返回
    private final int REQUEST_CAPTURE = 1001; // 相机返回
    /**
     * Camera output directory, computed once when the activity object is built; onDestroy deletes
     * the whole directory.
     */
    private final String photoDir = Environment.getExternalStorageDirectory()+"/talrarix/com.zalnolia.talrarix/photo/";//临时存放图片的跟目录
    /**
     * Set by openCamera before the camera starts; onActivityResult decodes the shot from here
     * because the Intent returned for a capture is not read.
     */
    private Uri cameraUri; // 相机Uri
    /**
     * Either 0 or 1, set when a slot is tapped and read when the image comes back, so it selects
     * both the ImageView and the bitmaps key.
     */
    private int selectedIndex;//当前选择的图片索引
    /**
     * Index into localPaths of the file being uploaded; reset to 0 whenever a run ends, on success
     * or failure, so the next run starts at the first file.
     */
    private int uploadIndex = 0;//上传文件的个数索引
    private ImageView[] imageViews = new ImageView[2];
    private TextView hintView;
    private TextView departureDateView;//选择的航班日期
    /**
     * Keys are "0" and "1" from selectedIndex; picking again for a slot replaces its bitmap, so
     * the map holds at most two entries.
     */
    private Map<String, Bitmap> bitmaps = new HashMap<>();

    @Override
    protected void initView() {
        // Makes the back control in the custom action bar visible; its click reaches onClick,
        // which finishes the activity.
        View contentView = actionBar.getCustomView();
        ((TextView) contentView.findViewById(R.id.tv_actionbar_title))
                .setText(getString(R.string.membership_service_mileage_fill));
        View view = contentView.findViewById(R.id.layout_actionbar_left);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // Inflates the layout and fills imageViews; initData sets listeners on those same views,
        // so it needs this to have run first or it throws NullPointerException.
        setContentView(R.layout.activity_image_board);
        imageViews[0] = (ImageView) findViewById(R.id.iv_add1);
        imageViews[1] = (ImageView) findViewById(R.id.iv_add2);
    }

    @Override
    protected void initData() {
        imageViews[0].setOnClickListener(this);
        imageViews[1].setOnClickListener(this);
        findViewById(R.id.manual_board_departrue_date).setOnClickListener(this);
        findViewById(R.id.btn_upload).setOnClickListener(this);
        departureDateView= (TextView) findViewById(R.id.txt_departure_date);

        tcPageName = "040403";

        hintView = (TextView) findViewById(R.id.tv_image_board_hint);

    }

    @Override
    public void onClick(View v) {
        // Enter and exit calls bracket the handler, which is why every early return below calls
        // onClickEventExit before leaving.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left://返回
                finish();
                break;
            case R.id.btn_upload://上传
                if (!loadingShown) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // A flight date is required before uploading and before either photo slot can be
                // opened.
                if (StringUtils.isEmpty(departureDateView.getText().toString())) {
                    DialogUtils.showMessage(context,getString(R.string.please_select_flight_date));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                EventTracker.track(context, "040509");
                // With at least one photo, files are written first so localPaths exists, then the
                // first upload starts; the chain continues from uploadResponseHandler.
                if (bitmaps.values().size() > 0) {
                    EventTracker.track(context, "A0405060103");
                    saveBitmapsToFiles();
                    uploadNextImage();
                }else {
                    DialogUtils.showMessage(context,getString(R.string.upload_photo_));
                }

                break;
            case R.id.iv_add1:
                if (StringUtils.isEmpty(departureDateView.getText().toString())) {
                    DialogUtils.showMessage(context,getString(R.string.please_select_flight_date));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Records which slot the photo dialog result will fill.
                selectedIndex = 0;
                EventTracker.track(context, "A0405060101");
                showPhotoSourceDialog();
                break;
            case R.id.iv_add2:
                if (StringUtils.isEmpty(departureDateView.getText().toString())) {
                    DialogUtils.showMessage(context,getString(R.string.please_select_flight_date));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                selectedIndex = 1;
                EventTracker.track(context, "A0405060102");
                showPhotoSourceDialog();
                break;
            case R.id.manual_board_departrue_date: { //出发日期
                EventTracker.track(context, "A0405060205");
                DatePickerDialog2 datePickerDialog = new DatePickerDialog2(context);
                datePickerDialog.setTitle(getString(R.string.activity_message_selected_date));
                datePickerDialog.setOnDateSelectedListener(new DatePickerDialog2.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String date, int flag) {
                        // The picked text is what the upload and slot checks test for emptiness.
                        departureDateView.setText(date);
                    }
                });
                // 可选范围：六个月前至六天前
                Calendar latest = Calendar.getInstance();
                latest.add(Calendar.DATE, -6);
                Calendar earliest = Calendar.getInstance();
                earliest.add(Calendar.MONTH, -6);
                // Both bounds are counted back from the current moment and passed as yyyy-MM-dd
                // strings.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String latestDate = format.format(latest.getTime());
                String earliestDate = format.format(earliest.getTime());
                // The picker opens on the latest allowed day, six days back, not on today.
                datePickerDialog.setSelectedDate(latestDate);
                datePickerDialog.setMaxDate(latestDate);
                datePickerDialog.setMinDate(earliestDate);
                datePickerDialog.show(departureDateView);
                break;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    // 上传按钮所有图片
    private void saveBitmapsToFiles() {
        // localPaths is sized to the number of bitmaps, and the file order follows HashMap value
        // iteration rather than the slot keys.
        if (bitmaps.values().size() > 0) {
            Object[] bs = bitmaps.values().toArray();
            localPaths = new String[bs.length];
            for (int i = 0; i < bs.length; i++) {
                String path = saveBitmapToFile((Bitmap) bs[i]);
                // A failed save leaves localPaths[i] null; uploadNextImage then fails on that
                // entry and reports an upload failure.
                if (!TextUtils.isEmpty(path)) {
                    localPaths[i] = path;
                    Logger.log(i+ "图片的路径是 ====== "+localPaths[i]);
                }
            }
        }
    }

    /**
     * Returns the path of a new quality-100 JPEG under a package-named tempimg directory on
     * external storage, or null for a null bitmap or an I/O error.
     */
    private String saveBitmapToFile(Bitmap bitmap) {
        if (bitmap != null) {
            FileOutputStream fileOutputStream = null;
            try {
                String dirPath = Environment
                        .getExternalStorageDirectory()
                        .toString()
                        + "/"
                        + getPackageName()
                        + "/tempimg";
                File files = new File(dirPath);
                if (!files.exists())
                    files.mkdirs();
                // The file name is built from milliseconds since boot.
                String fileUrl = dirPath + "/Bitmap["
                        + SystemClock.uptimeMillis() + "].jpg";
                fileOutputStream = new FileOutputStream(fileUrl);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                        fileOutputStream);
                return fileUrl;
            } catch (IOException e) {
                Logger.log(e.toString());
                return null;
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        // A return in finally replaces the try's return, so a close failure yields
                        // null even after the file was written.
                        return null;
                    }
                }
            }
        } else {
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the upload copies listed in localPaths, then the camera directory, including
        // shots that were never uploaded.
        deleteTempFiles();//删除临时缓存文件
        deleteRecursively(new File(photoDir));//删除拍照缓存的图片
        super.onDestroy();
    }

    private void uploadNextImage() { // 上传照片
        // The indicator stays up across the chain because handler skips hideLoading for
        // MSG_START_UPLOAD and the submit shows it again.
        showLoading();
        RequestParams params = new RequestParams();
        try {
            // Sends only the file at uploadIndex; new File on a null path throws, and the catch
            // turns that into the failure message and resets the run.
            params.put("files", new File(localPaths[uploadIndex]));
            params.put("type", "lc");
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(MSG_UPLOAD_FAILED);
            uploadIndex = 0;
            deleteTempFiles();//删除临时缓存文件
            return;
        }
        // The response arrives in uploadResponseHandler, which either posts the next file or
        // signals the submit.
        new AsyncHttpClient().post(BackendUrl.INSTANCE.map("https://files.example:9061/up/up/fu.json"), params, uploadResponseHandler);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the slot as it was.
        if (resultCode == Activity.RESULT_OK) {
            Bitmap bitmap = null;
            switch (requestCode) {
                case REQUEST_PICK:
                    if (data != null) {
                        bitmap = decodeSampledBitmap(data.getData());
                    }
                    break;
                case REQUEST_CAPTURE:
                    // Camera results are decoded from cameraUri set in openCamera; the returned
                    // Intent is not read for captures.
                    bitmap = decodeSampledBitmap(cameraUri);
                    break;
            }
            // Decoding failure returns null, so nothing is shown or stored for that slot.
            if (bitmap != null) {
                imageViews[selectedIndex].setImageBitmap(bitmap);
                bitmaps.put(String.valueOf(selectedIndex), bitmap);
            }
        }
    }

    //选择拍照获取还是相册获取
    private void showPhotoSourceDialog() {
        // Builds a full-width bottom dialog with camera, gallery and cancel buttons; each button
        // dismisses it.
        View view = LayoutInflater.from(this).inflate(R.layout.item_dialog_select_photo, null);
        Button btnCancel = (Button) view.findViewById(R.id.item_btn_cancel_photo);
        final Button btnCamera = (Button) view.findViewById(R.id.btn_camera);
        final Button btnSelect = (Button) view.findViewById(R.id.btn_selectPhoto);
        final Dialog photoDialog = new Dialog(this, R.style.dialog_background_transparent);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                photoDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The camera opens only when the check passes; otherwise this click just closes
                // the dialog.
                if (PermissionChecker.checkCameraPermission(ImageBoardActivity.this)) {
                    openCamera();
                }
                photoDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (PermissionChecker.checkStoragePermission(ImageBoardActivity.this)) {
                    openGallery();
                }
                photoDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        photoDialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = photoDialog.getWindow();
        window.setWindowAnimations(R.style.dialog_animation);
        WindowManager.LayoutParams wl = window.getAttributes();
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);

        wl.x = 0;
        // A y offset of the display height pushes the window against the bottom edge, with x 0 and
        // full width.
        wl.y = size.y;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置显示位置
        photoDialog.onWindowAttributesChanged(wl);
        photoDialog.setCanceledOnTouchOutside(true);
        photoDialog.show();
    }

    // Decode a downsampled bitmap and compress it to at most about 300 KB
    private Bitmap decodeSampledBitmap(Uri uri) {
        Bitmap compressBitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size, so no pixels are allocated; the stream is
            // reopened for the second pass because the first one was consumed.
            options.inJustDecodeBounds = true;
            InputStream boundsStream = this.getContentResolver().openInputStream(uri);
            NBSBitmapFactoryInstrumentation.decodeStream(boundsStream, null, options);
            boundsStream.close();
            // Bounds are 720 wide by 1280 tall; calculateInSampleSize turns the decoded size into
            // a reduction factor.
            options.inSampleSize = calculateInSampleSize(options, 720,
                    1280);
            options.inJustDecodeBounds = false;
            InputStream pixelStream = this.getContentResolver().openInputStream(uri);
            Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeStream
                    (pixelStream, null, options);
            pixelStream.close();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            // Quality falls by 10 until the JPEG is 300 KB or less: 100, 90, 80 and so on. If it
            // is still too large after 0, compress receives a negative quality, rejects it with an
            // exception, and the catch returns null.
            while ((baos.toByteArray().length / 1024) > 300) {
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            // The reduced JPEG bytes are decoded again, so the bitmap returned reflects the lower
            // quality, not the first full-quality decode.
            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            compressBitmap = NBSBitmapFactoryInstrumentation.decodeStream(is);
            baos.close();
            is.close();
        } catch (Exception e) {
            Log.e("[Android]", e.getMessage());
            Log.e("[Android]", "目录为：" + uri);
            e.printStackTrace();
            return null;
        }
        return compressBitmap;
    }

    // Obtain the sample size that fits the image into the requested bounds
    private int calculateInSampleSize(BitmapFactory.Options options,
                                      int reqWidth, int reqHeight) {
        // outWidth and outHeight come from the bounds-only decode in decodeSampledBitmap.
        final int originalHeight = options.outHeight;
        final int originalWidth = options.outWidth;
        int inSampleSize = 1;
        // A ratio is taken only when a side exceeds its bound. Example: 3000x4000 gives
        // round(4000/1280)=3 and round(3000/720)=4, so 4 is returned; 800x1000 rounds both to 1.
        if (originalHeight > reqHeight || originalWidth > reqWidth) {
            final int halfHeight = Math.round((float) originalHeight
                    / (float) reqHeight);
            final int halfWidth = Math.round((float) originalWidth
                    / (float) reqWidth);
            // The larger ratio wins, but Math.round can leave a side slightly over its bound, as
            // 3000/4=750; the decoder may also round the factor down to a power of two.
            inSampleSize = halfHeight >= halfWidth ? halfHeight : halfWidth;
        }
        return inSampleSize;
    }

    /**
     * Runs once per file posted by uploadNextImage; a successful body must hold an array fs whose
     * first entry is the stored file URL.
     */
    private AsyncHttpResponseHandler uploadResponseHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, String body) {
            Logger.log("上传成功,"+uploadIndex+"===="+statusCode+"------"+body);
            try {
                JSONObject object = NBSJSONObjectInstrumentation.init(body);
                JSONArray jsonArray = object.getJSONArray("fs");
                //上传成功的照片路径
                String url = (String) jsonArray.get(0);
                // Keeping an array of the same length means a later run overwrites the earlier
                // URLs index by index.
                if (uploadedUrls == null || uploadedUrls.length != localPaths.length) {
                    // The array is allocated whenever it is missing or its size differs from
                    // localPaths.
                    uploadedUrls = new String[localPaths.length];
                }
                uploadedUrls[uploadIndex] = url;
            } catch (JSONException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(MSG_UPLOAD_FAILED);
                uploadIndex = 0;
                deleteTempFiles();//删除临时缓存文件
                return;
            }

            // The next file is posted only after this one's URL is stored, so uploads never
            // overlap.
            uploadIndex++;
            if (uploadIndex < localPaths.length) {
                uploadNextImage();//上传其他的照片
            } else {//全部上传完成的回调，提交服务器
                // The submit goes through handler so it starts on the main thread; uploadIndex is
                // reset here so the next run begins at 0.
                handler.sendEmptyMessage(MSG_START_UPLOAD);
                Logger.log("上传完成");
                uploadIndex = 0;
                deleteTempFiles();//删除临时缓存文件
            }
        }

        @Override
        public void onFailure(Throwable error, String content) {
            Logger.log("上传失败");
            // Any HTTP failure ends the whole run; files already uploaded in it are not reused,
            // and the next tap writes and uploads all photos again.
            handler.sendEmptyMessage(MSG_UPLOAD_FAILED);
            uploadIndex = 0;
            deleteTempFiles();//删除临时缓存文件
        }
    };

    /**
     * Deletes the upload copies listed in localPaths, skipping null entries and empty files;
     * localPaths itself is kept, so repeat calls find nothing left to delete.
     */
    private void deleteTempFiles() {
        if (localPaths != null) {
            for (int i = 0; i < localPaths.length; i++) {
                if (localPaths[i] == null) continue;
                File file = new File(localPaths[i]);
                if (file.exists() && file.length() > 0) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Deletes a file or a directory tree depth first, because File.delete fails on a non-empty
     * directory; a null listFiles result is treated as an empty directory.
     */
    private void deleteRecursively(File f) {
        if (!f.exists())
            return;

        if (f.isFile()) {
            f.delete();
            return;
        }

        if (f.isDirectory()) {
            File[] files = f.listFiles();
            if (files == null || files.length == 0) {
                f.delete();
                return;
            }

            for (File file : files) {
                deleteRecursively(file);
            }

            f.delete();
        }
    }

    /**
     * Codes that the upload callbacks, the submit thread and submitResponseListener post to
     * handler.
     */
    private final int MSG_START_UPLOAD = 0;
    private final int MSG_UPLOAD_FAILED = 1;
    private final int MSG_UPLOAD_SUCCESS = 3;
    private final int MSG_SHOW_MESSAGE = 4;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START_UPLOAD:
                    submitItinerary();//提交服务器
                    // Returns early so the loading indicator stays up while submitItinerary runs.
                    return;
                case MSG_UPLOAD_FAILED:
                    //上传图片失败,服务器忙，请稍后再试
                    ToastUtil.show(context, getString(R.string.tip_error_server_busy));
                    break;
                case MSG_UPLOAD_SUCCESS:
                    EventTracker.track(context, "040510");
                    startActivity(new Intent(context, BoardDynamicActivity.class));//补登成功跳转
                    finish();
                    break;
                case MSG_SHOW_MESSAGE:
                    Object o = msg.obj;
                    // A null or empty message falls back to the server-busy text.
                    if (msg.obj == null || TextUtils.isEmpty(msg.obj.toString())) {
                        o = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showMessage(context, o.toString());
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
            // Reached for every code except MSG_START_UPLOAD.
            hideLoading();
        }
    };

    //调用里程补登提交接口
    private void submitItinerary() {

        // uploadedUrls must already hold every URL of the run; the request is built on a new
        // thread and its result returns through submitResponseListener.
        showLoading();

        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap params = new HashMap();
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                // Without a signed-in user the run reports the same failure as an upload error.
                if (userInfo == null) {
                    handler.sendEmptyMessage(MSG_UPLOAD_FAILED);
                    return;
                }
                params.put("userId", userInfo.getUserId());
                params.put("CRMMemberId", userInfo.getmId());
                // PictureUrl carries all URLs in localPaths order, and imgPath repeats the first
                // one.
                params.put("PictureUrl", Arrays.asList(uploadedUrls));
                params.put("imgPath",  uploadedUrls[0]);
                WlRequestHelper.request("ACMileage", "uploadItineraries", submitResponseListener, "zh-CN", params);
            }
        }).start();
    }

    /**
     * Maps the server reply to a handler message: the success code opens BoardDynamicActivity, any
     * other code shows resp.msg in a dialog.
     */
    WLResponseListener submitResponseListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            Logger.log("里程补登提交成功：" + response.getResponseText());
            try {
                JSONObject resp = response.getResponseJSON().getJSONObject("resp");
                if (AppConstants.CODE_SUCCESS.equals(resp.getString("code"))) {
                    handler.sendEmptyMessage(MSG_UPLOAD_SUCCESS);
                } else {
                    handler.obtainMessage(MSG_SHOW_MESSAGE, resp.getString("msg")).sendToTarget();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                handler.obtainMessage(MSG_SHOW_MESSAGE, getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            handler.obtainMessage(MSG_SHOW_MESSAGE, getString(R.string.tip_error_server_busy)).sendToTarget();

        }
    };

    /**
     * Creates a timestamped file under photoDir and asks the camera app to write into it;
     * cameraUri keeps that target for onActivityResult.
     */
    private void openCamera() {
        File photoDirFile = new File(photoDir);
        if (!photoDirFile.exists()) {
            photoDirFile.mkdirs();
        }
        // The leading slash is harmless because File joins the name under photoDirFile.
        String photoName = "/feedback" + System.currentTimeMillis() + ".jpg";
        File photo = new File(photoDirFile, photoName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//android7.0以后需要通过下面的方式去划分url
            cameraUri = FileProvider.getUriForFile(context,"com.zalnolia.talrarix.fileprovider",photo);
        } else {
            cameraUri = Uri.fromFile(photo);
        }
        Intent intentCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intentCapture.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intentCapture, REQUEST_CAPTURE);
    }

    private void openGallery() {
        // Picks any image type; the chosen item's Uri arrives as data.getData() in
        // onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After a grant, code 6 continues to the gallery and code 7 to the camera; a denial is
        // passed to PermissionUtil.handleDenied.
        if (PermissionUtil.isAllGranted(grantResults)) {
            switch (requestCode) {
                case 6:
                    openGallery();
                    break;
                case 7:
                    openCamera();
                    break;
            }
        } else {
            PermissionUtil.handleDenied(this, permissions, false, false);
        }
    }

    @Override
    protected void initOther() {
        pageName = "照片补登";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class setup falls inside the traced
        // span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end hooks bracket super.onRestart, and onResume below follows the same
        // pattern.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Start and stop are also reported to the application state monitor around the super
        // calls.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
