/*
 * Collects photo evidence, a refund reason and a remark for a ticket refund, then submits the
 * refund request. Pressing confirm posts MSG_SUBMIT to the main-thread handler. The handler
 * compresses every captured photo in place and uploads them one at a time through uploadHandler,
 * which collects the server paths in photoPaths. When the uploads finish, the handler either
 * prompts for bank card details or calls submitRefund, which builds submitParams from orderInfo
 * and sends it on a background thread. submitListener turns the reply back into handler messages.
 * photoUris holds photos in capture order and gridItems holds them newest first, so both lists
 * must be edited together, as onActivityResult and refulshView do.
 */
package com.neu.airchina.refund;

import app.network.BackendUrl;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.FileProvider;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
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
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.DialogUtils.DialogCallback;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.permission.PermissionChecker;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.order.OrderListActivity;
import com.neu.airchina.refund.adapter.PhotoGridAdapter;
import com.neu.talrarix.refund.data.GridViewItem;
import com.neu.talrarix.refund.data.OrderInfos;
import com.neu.talrarix.refund.data.RefundFee;
import com.neu.airchina.travel.TravelDetailActivity;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for the action bar and confirm button, and its own item
 * listener for the photo grid.
 */
@NBSInstrumented
public class RefundEditUserInfoActivity extends BaseActivity implements OnClickListener, OnItemClickListener {
    private static final int MAX_WAIT_MS = 1000;

    // 成功返回码
    private static final String SUCCESS_CODE = "00000000";

    /**
     * A reply with this code is treated as a success (arg1 0), but its text goes into msg.obj
     * rather than the bundle, so gotoSuccess shows the default success text.
     */
    private static final String WARNING_CODE = "07010006";

    /**
     * Compared with the order's refuseFlag: when they match, a reason radio group replaces the
     * fixed reason text.
     */
    private static final String FLAG_YES = "1";

    /**
     * When the order's flight flag equals this value, submitRefund sends flightFlag "1"; any other
     * value sends "0".
     */
    private static final String FLIGHT_FLAG_TRANSFER = "3";

    /**
     * Handler message codes. MSG_SUBMIT starts compression and upload, MSG_UPLOAD_NEXT uploads the
     * photo at uploadIndex, and MSG_UPLOAD_DONE moves on to bank info or submission.
     */
    private static final int MSG_SUBMIT = 0;

    private static final int MSG_UPLOAD_DONE = 1;

    /**
     * Sent on an HTTP failure or an unparseable upload reply; the handler resets the upload state.
     */
    private static final int MSG_UPLOAD_FAILED = 2;

    /**
     * Sent for any submit reply without statusCode "200" and respCode "2", and on adapter failure.
     */
    private static final int MSG_NET_TIMEOUT = 3;

    private static final int MSG_SUBMIT_RESULT = 4;

    private static final int MSG_UPLOAD_NEXT = 5;
    // 退票原因:疾病
    private static final int REASON_ILLNESS = 0;
    // 退票原因:拒签
    private static final int REASON_REJECT = 1;

    /**
     * Each map holds one GridViewItem under the key "item". New photos are inserted at index 0, so
     * the placeholder tile firstGridItem always stays last, and onItemClick relies on that.
     */
    private List<HashMap<String, GridViewItem>> gridItems;

    private PhotoGridAdapter photoAdapter;
    // 外存储根路径,文件夹名称
    private String photoDir = Environment.getExternalStorageDirectory() + File.separator + "talrarix" + File.separator;
    // 照片文件的URI
    private Uri photoUri;
    // 照片文件所在路径
    private String photoPath;
    // 用于存放上传成功的照片路径
    private List<String> photoPaths = new ArrayList<>();

    /**
     * Photos in capture order, oldest first, which is the reverse of their order in gridItems.
     * Uploads walk this list by uploadIndex, so photoPaths ends up in the same order.
     */
    private List<Uri> photoUris = new ArrayList<>();

    /**
     * The camera placeholder tile. It has an empty path and is added once in initListener.
     */
    private HashMap<String, GridViewItem> firstGridItem = new HashMap<>();

    /**
     * Filled on the main thread and read by the request thread. A ConcurrentHashMap rejects null
     * values, so every value put here directly from orderInfo must be non-null.
     */
    private Map<String, Object> submitParams = new ConcurrentHashMap<>();

    /**
     * Stays null until RefundChangeBankActivity returns; only then is applyBankInfo added to the
     * request.
     */
    private Map<String, Object> bankInfo = null;

    private OrderInfos orderInfo = null;

    private EditText contentEdit = null;

    private int refundReasonIndex = REASON_ILLNESS;

    /**
     * Index into photoUris of the photo being uploaded. Reset to 0 on every MSG_SUBMIT and
     * MSG_UPLOAD_FAILED, so a retry uploads every photo again.
     */
    private int uploadIndex = 0;

    /**
     * Thumbnail size in pixels, read from dimension resources in initListener and used for both
     * the placeholder and the captured photo tiles.
     */
    private int photoWidth = 0;

    private int photoHeight = 0;

    /**
     * Starts from the order. While true, confirm skips the confirmation dialog and MSG_UPLOAD_DONE
     * shows the bank prompt instead of submitting. Cleared once bank data comes back.
     */
    private boolean needBankInfo =false;

    // 是否允许不上传照片提交
    private boolean photoOptional = false;

    /**
     * Passed to the success screen, and used by showDialogAndBack to pick the return screen: "1"
     * for the order list, "2" for travel detail.
     */
    private String access= null;

    @Override
    protected void initData() {
    }

    /**
     * Does the layout and data setup as well as attaching listeners. The launching intent must
     * carry an OrderInfos under the extra "data"; getExtras() or getRefundfee() returning null
     * would throw here.
     */
    @Override
    protected void initListener() {
        setContentView(R.layout.activity_refund_reason_top);
        // EventBus throws if the same subscriber registers twice; onDestroy unregisters to match.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        photoWidth = (int) getResources().getDimension(R.dimen.refund_photo_width);
        photoHeight = (int) getResources().getDimension(R.dimen.refund_photo_height);
        Intent intent = getIntent();
        orderInfo = (OrderInfos) intent.getExtras().get("data");
        // Only orders with this flag let the user choose between illness and visa refusal;
        // otherwise refundReasonIndex stays REASON_ILLNESS.
        if (FLAG_YES.equals(orderInfo.getRefundfee().refuseFlag)) {
            findViewById(R.id.tvRFReason).setVisibility(View.GONE);
            RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rg_refund_reason);
            radioGroup.setVisibility(View.VISIBLE);
            // Keeps refundReasonIndex and the hint text in step with the checked button. An
            // unknown id clears the hint and leaves the index unchanged.
            radioGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    String status = "";
                    switch (i) {
                        case R.id.rb_refund_reason_ill:
                            status = getResources().getString(R.string.dialog_upload_photo_img2);
                            refundReasonIndex = REASON_ILLNESS;
                            break;
                        case R.id.rb_refund_reason_reject:
                            refundReasonIndex = REASON_REJECT;
                            status = getString(R.string.dialog_upload_photo_img4);
                            break;
                        default:
                            break;
                    }
                    ((TextView) findViewById(R.id.tvRFReasonStatus)).setText(status);
                }
            });
        }
        // One name row per ticket fee entry, in the same order as the tickets sent by
        // submitRefund.
        List<RefundFee.TicketFeeResp> ticketFeeResps = orderInfo.getRefundfee().ticketFeeResp;
        List<String> surnames = new ArrayList<>();
        for (int i = 0; i < ticketFeeResps.size(); i++) {
            surnames.add(ticketFeeResps.get(i).surname);
        }
        ((NoScrollListView)findViewById(R.id.lv_refund_reason_edituser)).setAdapter(new PassengerNameAdapter(this,surnames));
        needBankInfo = orderInfo.isNeedBankInfo();
        // With this false, onClick refuses to submit without photos and submitRefund always sends
        // the picture list.
        photoOptional = false;
        access = orderInfo.getAccess();
        gridItems = new ArrayList<>();
        // The placeholder bitmap is cropped and scaled to photoWidth by photoHeight, like the
        // photo tiles.
        Bitmap firstBitmap = ThumbnailUtils.extractThumbnail(
                NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.photo), photoWidth, photoHeight);
        firstGridItem.put("item", new GridViewItem(firstBitmap, ""));
        gridItems.add(firstGridItem);
        contentEdit = (EditText) findViewById(R.id.edtContent);
        // Caps the free-text remark sent as refundRemark at 60 characters.
        contentEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(60) });
        photoAdapter = new PhotoGridAdapter(context, gridItems, R.layout.item_refund_gridview);
        GridView gridview = (GridView) findViewById(R.id.gvRF);
        // A transparent selector removes the default press highlight on grid tiles.
        gridview.setSelector(new ColorDrawable(0));
        gridview.setAdapter(photoAdapter);
        gridview.setOnItemClickListener(this);
    }

    /**
     * Starts the camera with a unique output file and records photoUri and photoPath for
     * onActivityResult request 9000. A second call before the result arrives overwrites both
     * fields.
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File folder = new File(photoDir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The leading slash still resolves inside folder. Because File drops photoDir's trailing
        // separator, photoPath becomes ".../talrarix" + "/refund<millis>.jpg" with exactly one
        // slash.
        String fileName = "/refund" + System.currentTimeMillis() + ".jpg";
        File imageFile = new File(folder, fileName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(context, "com.zalnolia.talrarix.fileprovider", imageFile);
        } else {
            photoUri = Uri.fromFile(imageFile);
        }
        photoPath = folder + fileName;
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, 9000);
    }

    /**
     * Opens bank card entry; onActivityResult request 9001 stores the returned map.
     */
    private void openBankCardInfo(){
        Intent intent = new Intent();
        intent.setClass(this,RefundChangeBankActivity.class);
        intent.putExtra("fromWhere","0");
        startActivityForResult(intent,9001);
    }


    /**
     * Each success takes the first entry of the reply's "fs" array as the photo's server path. It
     * appends that path and advances uploadIndex, then asks for the next upload or signals
     * completion. With 3 photos, the third success makes uploadIndex 3, which equals the list
     * size, so MSG_UPLOAD_DONE is sent.
     */
    AsyncHttpResponseHandler uploadHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onFailure(Throwable e, String errorResponse) {
            handler.sendEmptyMessage(MSG_UPLOAD_FAILED);
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            try {
                JSONObject obj = NBSJSONObjectInstrumentation.init(content);
                String path = (String) obj.getJSONArray("fs").get(0);
                photoPaths.add(path);
                uploadIndex++;
                if (uploadIndex < photoUris.size()) {
                    Message msg = handler.obtainMessage();
                    msg.what = MSG_UPLOAD_NEXT;
                    msg.sendToTarget();
                } else {
                    // 发送退票信息
                    handler.sendEmptyMessage(MSG_UPLOAD_DONE);
                }
            } catch (JSONException e) {
                handler.sendEmptyMessage(MSG_UPLOAD_FAILED);
            }
        }
    };

    // 顺序上传照片
    private void uploadNextPhoto() {
        if (photoUris.size() > 0) {
            RequestParams params = new RequestParams();
            String source = photoUris.get(uploadIndex).toString();
            // Turns the URI string into a file path by keeping everything from "storage" onward
            // and prefixing "/". A URI ending in ".../storage/emulated/0/talrarix/refund1.jpg"
            // yields "/storage/emulated/0/talrarix/refund1.jpg". The URI must contain "storage",
            // or substring gets -1 and throws.
            String fileName = "/" + source.substring(source.indexOf("storage"), source.length());
            File uploadFile = new File(fileName);
            try {
                // The upload form sends the file under "files" and the fixed type "pz". If put
                // fails, the exception is only logged and the post still goes out.
                params.put("files", uploadFile);
                params.put("type", "pz");
            } catch (Exception e) {
                e.printStackTrace();
            }
            AsyncHttpClient client = new AsyncHttpClient();
            client.post(BackendUrl.INSTANCE.map("https://m.upload.example:9061/up/up/fu.json"), params, uploadHandler);
        } else {
            handler.sendEmptyMessage(MSG_UPLOAD_DONE);
        }
    }

    /**
     * Picks a power-free subsampling factor from the decoded bounds by taking the larger of the
     * rounded height and width ratios. For a 3000 x 4000 image and a 480 x 800 target, heightRatio
     * is round(5.0)=5 and widthRatio is round(6.25)=6, so the result is 6. An image within both
     * limits gets 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;

        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio >= widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }

    /**
     * Runs on the main thread from MSG_SUBMIT and replaces each source file with a downscaled JPEG
     * before upload. The grid thumbnails already in memory are not affected.
     */
    private void compressPhotos() {
        for (int i = 0; i < photoUris.size(); i++) {
            String source = photoUris.get(i).toString();
            String sourcePath = "/" + source.substring(source.indexOf("storage"), source.length());
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode reads only the dimensions, so the full-size image is never loaded
            // before inSampleSize is set.
            options.inJustDecodeBounds = true;
            NBSBitmapFactoryInstrumentation.decodeFile(sourcePath, options);
            options.inSampleSize = calculateInSampleSize(options, 480, 800);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(sourcePath, options);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int quality = 100;
            // The size check uses integer kilobytes, so up to 500*1024+1023 bytes passes. Quality
            // steps down by 10 from 100 until the output fits.
            while (baos.toByteArray().length / 1024 > 500) { // 循环判断如果压缩后图片是否大于500kb,大于继续压缩
                baos.reset(); // 重置baos即清空baos
                quality -= 10; // 每次都减少10
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos); // 按quality压缩，把压缩后的数据存放到baos中
            }
            // The reduced bytes are decoded again and written back over the source path at quality
            // 100, so upload reads this rewritten file.
            ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray()); // 把压缩后的数据baos存放到ByteArrayInputStream中
            Bitmap finalBitmap = NBSBitmapFactoryInstrumentation.decodeStream(isBm, null, null);
            try {
                FileOutputStream out = new FileOutputStream(new File(sourcePath));
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A cancelled capture or bank entry changes nothing. For request 9000 the URI is appended to
     * photoUris while the tile goes to index 0 of gridItems, which keeps the two lists mirrored
     * and the placeholder last.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
        case 9000:
            Bitmap bitmap = loadThumbnail(photoUri);
            photoUris.add(photoUri);
            HashMap<String, GridViewItem> newItem = new HashMap<>();
            newItem.put("item", new GridViewItem(bitmap, photoPath));
            gridItems.add(0, newItem);
            photoAdapter.updateData(gridItems);
            break;
            // After bank data arrives, needBankInfo is false, so the next confirm shows the dialog
            // and MSG_UPLOAD_DONE goes straight to submitRefund; the photos are uploaded again on
            // that submit.
            case 9001:
                bankInfo = new HashMap<>();
                bankInfo = (Map<String,Object>) data.getSerializableExtra("data");
                needBankInfo = false;
                break;
        default:
            break;
        }
    }

    /**
     * Decodes at a quarter of each dimension through the content resolver, so both content and
     * file URIs work, then crops to the tile size. Any exception returns null, and the new tile
     * then has no bitmap.
     */
    private Bitmap loadThumbnail(Uri photoUri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;
            InputStream photoStream = getContentResolver().openInputStream(photoUri);
            Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeStream(photoStream, null, options);
            photoStream.close();
            return ThumbnailUtils.extractThumbnail(bitmap, photoWidth, photoHeight);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Clears submitParams first, so keys from an earlier attempt, such as applyBankInfo or
     * picture, do not carry over. With no logged-in user, refundPsersonId is sent as an empty
     * string.
     */
    private void submitRefund() {
        List<Map<String, Object>> refundApplyTickets = new ArrayList<>();
        submitParams.clear();
        UserInfo user = UserManager.getInstance().getUserInfo();
        String userId = "";
        if (user != null) {
            userId = user.getUserId();
        }
        submitParams.put("registerNumber", orderInfo.getRegisterNumber());
        submitParams.put("refundPserson", orderInfo.getContactPeople());
        submitParams.put("refundPsersonId", userId);
        submitParams.put("refundPsersonPhone", orderInfo.getTel());
        submitParams.put("flightFlag", FLIGHT_FLAG_TRANSFER.equals(orderInfo.getFlightFlag()) ? "1" : "0");
        List<RefundFee.TicketFeeResp> ticketFeeResp = orderInfo.getRefundfee().ticketFeeResp;
        // One map per ticket fee entry, copying the per-ticket amounts unchanged.
        for (int i = 0; i < ticketFeeResp.size(); i++) {
            RefundFee.TicketFeeResp fee = ticketFeeResp.get(i);
            Map<String, Object> ticket = new HashMap<>();
            ticket.put("ticketNo", fee.ticketNo);
            ticket.put("refundFee", fee.refundFee);
            ticket.put("ticketAmount", fee.ticketAmount);
            ticket.put("taxexAmount", fee.taxexAmount);
            ticket.put("insuranceAmount", fee.insuranceAmount);
            ticket.put("etcvAmount",fee.etcvAmount);
            ticket.put("etcvRefundAmount",fee.etcvRefundAmount);
            ticket.put("useMageAmount",fee.useMageAmount);
            ticket.put("expireMageAmount",fee.expireMageAmount);
            ticket.put("giveMageAmount",fee.giveMageAmount);
            ticket.put("shouldMageAmount",fee.shouldMageAmount);
            refundApplyTickets.add(ticket);
        }
        submitParams.put("FACE_AMOUNT_SUM", orderInfo.getFee().getTicketAmount());
        submitParams.put("TAXEX_AMOUNT_SUM", orderInfo.getFee().getTaxexAmount());
        submitParams.put("INSURED_AMOUNT_SUM", orderInfo.getFee().getInsuranceAmount());
        submitParams.put("REFUND_FEE_SUM", orderInfo.getFee().getRefundFee());
        double shouldRefundSum;
        // refundFeeFlag must be non-null. When it is "1", -1 is sent in place of the order total.
        if (orderInfo.getRefundfee().refundFeeFlag.equals("1")){
            shouldRefundSum = -1;
        }else {
            shouldRefundSum = orderInfo.getFee().getTotalAmount().doubleValue();
        }
        submitParams.put("SHOULD_REFUND_SUM",shouldRefundSum);
        // A missing or empty useEtcvFlag is sent as "0".
        submitParams.put("useEtcvFlag", StringUtils.isEmpty(orderInfo.getRefundfee().useEtcvFlag) ? "0" : orderInfo.getRefundfee().useEtcvFlag);
        submitParams.put("printTicketFlag", StringUtil.valueOf(orderInfo.getRefundfee().printTicketFlag));
        submitParams.put("ETCV_AMOUNT_SUM",orderInfo.getFee().etcvAmount);
        submitParams.put("SHOULD_ETCV_SUM",orderInfo.getFee().etcvRefundAmount);
        // Only a positive etcv refund amount marks refundEtcvFlag "1"; zero or negative sends "0".
        if (orderInfo.getFee().etcvRefundAmount > 0){
            submitParams.put("refundEtcvFlag","1");
        }else {
            submitParams.put("refundEtcvFlag","0");
        }
        // Empty strings replace missing contact fields, so these keys are always present and never
        // null.
        submitParams.put("consignee",StringUtils.isEmpty(orderInfo.getConsignee()) ? "" : orderInfo.getConsignee());
        submitParams.put("contact",StringUtils.isEmpty(orderInfo.getContact()) ? "" : orderInfo.getContact());
        submitParams.put("address",StringUtils.isEmpty(orderInfo.getAddress()) ? "" : orderInfo.getAddress());
        if (bankInfo != null){
            submitParams.put("applyBankInfo",bankInfo);
        }
        submitParams.put("refundApplyTickets", refundApplyTickets);
        submitParams.put("refundFlag", "3");
        submitParams.put("refundReason", toRefundReasonCode(refundReasonIndex));
        submitParams.put("refundRemark", contentEdit.getText().toString());
        // The live photoPaths list is put, not a copy, and it already holds every uploaded path by
        // the time MSG_UPLOAD_DONE calls this.
        if (!photoOptional) {
            submitParams.put("picture", photoPaths);
        }
        Intent intent = getIntent();
        // Orders with orderMileageType "13" go to mileageValuedRefund, and orders without that
        // extra or with another value go to ticketRefundBack. The adapter call runs on a new
        // thread, and its result comes back through submitListener and the handler.
        if ("13".equals(intent.getStringExtra("orderMileageType"))){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 里程票退票
                    WlRequestHelper.request("ACRefund", "mileageValuedRefund", submitListener,
                            "zh_CN", submitParams);
                }
            }).start();
        }else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // 执行请求
                        WlRequestHelper.request("ACRefund", "ticketRefundBack", submitListener,
                                "zh_CN", submitParams);
                    }
                }).start();
        }
        // Shown after the request thread starts; it is dismissed by the handler when
        // MSG_SUBMIT_RESULT or MSG_NET_TIMEOUT arrives.
        DialogUtils.showLoading(context, getResources().getString(R.string.check_ace_price), false);
    }

    /**
     * Only statusCode "200" with respCode "2" counts as an answer; every other reply and every
     * failure becomes MSG_NET_TIMEOUT. An answer needs a "resp" object, or optString on a null
     * responseObj throws. The result is handed to the handler so UI work runs on the main thread.
     */
    private WLResponseListener submitListener = new WLResponseListener() {

        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject rootObj = wlResponse.getResponseJSON();
            JSONObject responseObj = rootObj.optJSONObject("resp");
            if ("200".equals(rootObj.optString("statusCode"))) {
                if ("2".equals(rootObj.optString("respCode"))) {
                    String code = responseObj.optString("code");
                    Message msg = new Message();
                    msg.what = MSG_SUBMIT_RESULT;
                    // The success code carries the server text in the bundle that gotoSuccess
                    // reads; any code other than success or warning sets arg1 1 for the failure
                    // dialog.
                    if (SUCCESS_CODE.equals(code)) {
                        msg.arg1 = 0;
                        Bundle bundle = new Bundle();
                        bundle.putString("content", StringUtil.valueOf(responseObj.optString("msg")));
                        msg.setData(bundle);
                    } else if (WARNING_CODE.equals(code)) {
                        msg.arg1 = 0;
                        msg.obj = responseObj.optString("msg");
                    } else {
                        msg.arg1 = 1; // 用于提示退票失败
                        msg.obj = responseObj.optString("msg");
                    }
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(MSG_NET_TIMEOUT);
                }
            } else {
                handler.sendEmptyMessage(MSG_NET_TIMEOUT);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            handler.sendEmptyMessage(MSG_NET_TIMEOUT);
        }
    };

    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * it runs on the main looper. Messages that arrive after finish() are dropped by the
     * isFinishing check.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
            // Loading is shown here only when no bank info is pending. In the bank-info path the
            // uploads run without it, and the path ends in the bank prompt.
            case MSG_SUBMIT:
                if (!needBankInfo) {
                    DialogUtils.showLoading(context, getResources().getString(R.string.check_ace_price),
                            false);
                }
                // The index and uploaded paths are reset before compressing and uploading, so every
                // submit starts from the first photo.
                uploadIndex = 0;
                photoPaths.clear();
                // Compression must finish before the first upload because the upload reads the
                // rewritten file.
                compressPhotos();
                uploadNextPhoto();
                break;
            case MSG_UPLOAD_DONE:
                //需要银行卡信息时弹出弹框，不用时提交数据
                if (needBankInfo) {
                    // Loading is dismissed before the bank prompt. Confirming the prompt only
                    // opens bank entry; the user must press confirm again to submit.
                    DialogUtils.dismissLoading();
                    DialogUtils.showDialog(context, getString(R.string.refund_need_bankinfo_dialog), new DialogCallback() {
                        @Override
                        public void onConfirm() {
                            openBankCardInfo();
                        }
                    });
                } else {
                    submitRefund();
                }
                break;
            case MSG_UPLOAD_FAILED:
                // Resetting here makes the next confirm restart from the first photo with an empty
                // path list.
                uploadIndex = 0;
                photoPaths.clear();
                DialogUtils.dismissLoading();
                ToastUtil.showToast(context, getResources().getString(R.string.toast_upload_photos_error));
                break;
            case MSG_NET_TIMEOUT:
                DialogUtils.dismissLoading();
                DialogUtils.showDialog(context, getResources().getString(R.string.rf_net_time_out));
                break;
            case MSG_SUBMIT_RESULT:
                DialogUtils.dismissLoading();
                // arg1 0 covers both the success and warning codes; arg1 1 shows the server
                // message and offers a way back.
                if (msg.arg1 == 0) {
                    gotoSuccess(msg);
                } else if (1 == msg.arg1) {
                    showDialogAndBack(msg.obj.toString());
                }
                break;
            case MSG_UPLOAD_NEXT:
                uploadNextPhoto();
                break;
            default:
                break;
            }
        }
    };

    /**
     * Message.getData() creates an empty bundle when none was set, so a warning reply reaches the
     * fallback text. This activity stays open beneath the success screen.
     */
    private void gotoSuccess(Message msg) {
        String content = "";
        Bundle bundle = msg.getData();
        if (bundle != null) {
            content = bundle.getString("content", "");
        }
        Intent intent = new Intent();
        intent.setClass(this, RefundSuccessActivity.class);
        if (StringUtils.isEmpty(content)) {
            intent.putExtra("content", getResources().getString(R.string.refund_success));
        } else {
            intent.putExtra("content", content);
        }
        intent.putExtra("access",access);
        intent.putExtra("hasOther",false);
        startActivity(intent);
    }

    @Override
    protected void initOther() {
        // Page label kept by BaseActivity.
        pageName = "上传退款资料";
    }

    /**
     * Dismissing the loading dialog before destruction avoids leaving a window attached to a dead
     * activity; unregistering matches the register in initListener.
     */
    @Override
    protected void onDestroy() {
        DialogUtils.dismissLoading();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The action bar's left area goes back and the right area goes home, both handled in onClick.
     */
    @Override
    protected void initView() {
        View viewActionbar = actionBar.getCustomView();
        View backLayout = viewActionbar.findViewById(R.id.layout_actionbar_left);
        TextView tvTitleName = (TextView) viewActionbar.findViewById(R.id.tv_actionbar_title);
        tvTitleName.setText(getString(R.string.refund_title_upload_res));
        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(this);
        LinearLayout rightLayout = (LinearLayout) viewActionbar.findViewById(R.id.layout_actionbar_right);
        ImageView rightImageView = (ImageView) viewActionbar.findViewById(R.id.iv_actionbar_right);
        rightImageView.setImageResource(R.drawable.actionbar_home);
        rightLayout.setVisibility(View.VISIBLE);
        rightLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
        switch (view.getId()) {
        case R.id.layout_actionbar_left:
            finish();
            break;
        // CLEAR_TOP returns to an existing HomeActivity in the task, and this activity is finished
        // as well.
        case R.id.layout_actionbar_right:
            EventTracker.trackEvent(context, "0002", getString(R.string.refund_title_upload_res));
            Intent intent = new Intent();
            intent.setClass(context, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            break;
        // With no photos, the user gets a toast unless photos are optional. With photos and no
        // pending bank info, a confirmation dialog comes first. With photos and bank info pending,
        // the upload starts at once and ends in the bank prompt.
        case R.id.tv_confirm:
            // 提交按钮
            if (0 >= photoUris.size()) {
                if (photoOptional) {
                    DialogUtils.showConfirmDialog(context, getString(R.string.refund_confirm_dialog),
                            new DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    handler.sendEmptyMessage(MSG_SUBMIT);
                                    DialogUtils.showLoading(RefundEditUserInfoActivity.this, getResources().getString(
                                            R.string.check_ace_price), false);
                                }
                            });
                } else {
                    ToastUtil.showToast(context, getResources().getString(R.string.toast_photos_empty));
                }
            } else {
                //显示确认框
                if (!needBankInfo){
                DialogUtils.showConfirmDialog(context, getString(R.string.refund_confirm_dialog), new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        handler.sendEmptyMessage(MSG_SUBMIT);
                        DialogUtils.showLoading(RefundEditUserInfoActivity.this,
                                getResources().getString(R.string.check_ace_price), false);
                    }
                });}else{
                    handler.sendEmptyMessage(MSG_SUBMIT);
                }
            }
            break;
        default:
            break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Position gridItems.size()-1 is always the placeholder. It opens the camera only while fewer
     * than 5 photos exist and camera permission is granted. Any other tile opens a preview using
     * the path stored in its image view's tag.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        NBSActionInstrumentation.onItemClickEnter(view,i,this);
        if (i == gridItems.size() - 1) {
            if (photoUris.size() < 5 && PermissionChecker.checkCameraPermission(this)) {
                takePhoto();
            }
        } else {
            LinearLayout linearLayout = (LinearLayout) view;
            ImageView imageView = (ImageView) linearLayout.getChildAt(0);
            String picPath = imageView.getTag().toString();
            Intent intent = new Intent(context, RefundImageActivity.class);
            intent.putExtra("imagePath", picPath);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                // The name "image_scale" must match the shared element name in the preview screen
                // for the zoom transition to link up.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, imageView,
                        "image_scale");
                startActivity(intent, options.toBundle());
            } else {
                startActivity(intent);
            }
        }
        NBSActionInstrumentation.onItemClickExit();
    }

    /**
     * access must be non-null here. FLAG_ACTIVITY_CLEAR_TOP with SINGLE_TOP reuses an existing
     * order list or travel detail instance in the task.
     */
    public void showDialogAndBack(final String msg) {
        DialogUtils.showDialog(this, msg, new DialogCallback() {

            @Override
            public void onConfirm() {
                Intent intent = new Intent();
                if (access.equals("1")) {
                    intent.setClass(RefundEditUserInfoActivity.this, OrderListActivity.class);
                } else if (access.equals("2")) {
                    intent.setClass(RefundEditUserInfoActivity.this, TravelDetailActivity.class);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant for request code 7 resumes the photo capture that onItemClick could not start;
        // denials go to PermissionUtil.
        if (PermissionUtil.isGranted(grantResults)) {
            switch (requestCode) {
            case 7:
                takePhoto();
                break;
            default:
                break;
            }
        } else {
            PermissionUtil.handleDenied(this, permissions, false, false);
        }
    }

    /**
     * EventBus delivers every posted String here on the main thread, and the string is treated as
     * the path of a photo to remove. The grid position mirrors the list index: with 3 photos, a
     * match at i=0 gives position |1-3| = 2, the last photo tile before the placeholder. The grid
     * item is removed before the URI, so position is computed from the old size. With no match,
     * only the file delete is attempted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refulshView(String imagePath) {
        int index = -1;
        int position = -1;
        for (int i = 0; i < photoUris.size(); i++) {
            if (photoUris.get(i).toString().contains(imagePath)) {
                index = i;
                // 网格中的照片与photoUris顺序相反
                position = Math.abs((i + 1) - photoUris.size());
                break;
            }
        }

        if (position >= 0) {
            gridItems.remove(position);
        }
        if (index >= 0) {
            photoUris.remove(index);
        }
        File delFile = new File(imagePath);
        try {
            if (delFile.isFile() && delFile.exists()) {
                delFile.delete();
            }
        } catch (Exception e) {

        }
        photoAdapter.updateData(gridItems);
    }

    /**
     * Converts the screen reason index to the server code: illness gives 1, rejection gives 11,
     * and any other index falls back to 1.
     */
    private int toRefundReasonCode(int reason) {
        switch (reason) {
        case REASON_ILLNESS:
            return 1;
        case REASON_REJECT:
            return 11;
        default:
            return 1;
        }
    }

    /**
     * Each row shows a label built from a fixed prefix plus the 1-based row number, next to that
     * passenger's surname.
     */
    class PassengerNameAdapter extends BaseListAdapter<String> {

        public PassengerNameAdapter(Activity context, List<String> strings) {
            super(context,strings);
        }

        @Override
        public void bindView(ViewHolder holder, List<String> list, int position) {
            ((TextView)holder.findView(R.id.tv_RFUserName_hint)).setText(getString(R.string.rf_dialog_air_people_start)+(position+1));
            ((TextView)holder.findView(R.id.tvRFUserName)).setText(list.get(position));
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_refund_reason_edit_user;
        }
    }

    public NBSTraceUnit nbsTraceUnit;

    /**
     * This and the lifecycle overrides below wrap the super call in tracing hooks and otherwise
     * add no behaviour.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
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
