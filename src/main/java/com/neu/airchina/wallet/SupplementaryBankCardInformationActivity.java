/*
 * Collects bank card details for receiving a compensation payout and submits them to the server
 * through WlRequestHelper. In change mode (the isChange extra) the screen first loads the saved
 * bank info and fills the form; otherwise the user fills it by hand, picking province and city
 * through SelectAreaActivity and taking two photos with the camera. On submit the two photos are
 * uploaded one after the other with AsyncHttpClient, their returned URLs are stored, and only then
 * is the bank info sent as compensReceive or updateBankInfo. When the talrarixWalletFlag extra is
 * "1", the form checks and photos are skipped and only the holder name is sent. Worker threads and
 * network callbacks do not touch views; they set shared fields and post a message code to
 * messageHandler, which hides the loading indicator and does the UI work.
 */
package com.neu.airchina.wallet;

import app.network.BackendUrl;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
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
import com.neu.airchina.common.AppDirs;
import com.neu.airchina.common.BitmapDecoder;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.permission.PermissionChecker;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.membercenter.SelectAreaActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 领取赔偿填写银行卡信息
 */
@NBSInstrumented
public class SupplementaryBankCardInformationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes for the SelectAreaActivity results, matched in onActivityResult.
     */
    private final int provinceRequestCode = 1;  //选择省份
    private final int cityRequestCode = 2;  //选择市

    private Resources resources;
    private String errorMessage;

    /**
     * Request parameters received through the paramMap extra; the same map is sent by loadBankInfo
     * and, after submitBankInfo adds bankInfo and checkNo (and onClick may add the wallet flag),
     * by the final submit.
     */
    private Map<String, Object> paramMap;
    /**
     * Holds areaCode and areaName of the chosen province, set by the province picker result or
     * rebuilt by fillBankInfo; chooseCity and submitForm read its areaCode, so a province must be
     * picked or loaded before either runs.
     */
    private Map<String, Object> selectedProvince;
    private Map<String, Object> selectedCity;
    /**
     * Bank details sent to the server: filled from the queryBankInfo reply in change mode, then
     * overwritten key by key in submitForm, so reply keys the form does not set are sent back
     * unchanged.
     */
    private Map<String, Object> bankInfo;
    /**
     * Parsed resp object of a successful submit, handed to the voucher details screen after the
     * success dialog.
     */
    private Map<String, Object> resultMap;

    public NBSTraceUnit traceUnit;

    private EditText cardNoEdit;
    private EditText bankNameEdit;
    private EditText bankBranchEdit;
    private EditText certNoEdit;
    private TextView provinceText;
    private TextView cityText;
    private TextView cardHostNameText;
    private GridView imageGrid;
    private View cityArrowView;

    /**
     * Local file paths of the taken photos; the grid never offers more than two cells, and
     * submitForm uploads only when there are exactly two.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();  // 本地路径

    /**
     * Set by takePhoto before the camera starts and read in onActivityResult to record the new
     * photo.
     */
    private String photoPath;  // 拍照保存路径
    private final int pickRequestCode = 2;  // 从相册选取
    private final int imageRequestCode = 3;
    /**
     * Photos go to this folder on external storage; takePhoto creates it on first use.
     */
    private String photoDir = Environment.getExternalStorageDirectory() + "/talrarix/com.zalnolia.talrarix" + "/photo/";  // 图片文件路径
    private final int cameraRequestCode = 4;  // 拍照的request码
    /**
     * Grid position tapped last; it equals imagePaths.size() when the add cell was tapped, which
     * makes onActivityResult append instead of replace.
     */
    private int selectedImageIndex;  // 已选中待修改的图片（非新增）的角标
    private Uri photoUri;// 拍照路径

    private boolean isChange;
    /**
     * URLs returned by the upload server, in the same order as imagePaths; submitBankInfo turns
     * them into the image list.
     */
    private String[] uploadedUrls;  //后台接受图片的url

    /**
     * Message codes posted to messageHandler from worker threads and network callbacks;
     * msgUploadDone makes the handler start submitBankInfo.
     */
    private final int msgSetBankName = 6;
    /**
     * Failed upload attempts; shared by both photos and reset only when the whole upload chain
     * succeeds or gives up.
     */
    private int uploadRetryCount = 0;
    private final int msgUploadDone = 7;  //已上传到服务器
    private final int msgUploadFailed = 8;  //上传到服务器失败
    private final int msgSubmitSuccess = 9;  //提交成功
    private final int msgServerError = 10;  //服务器错误
    private final int msgNetworkError = 11;  //网络错误
    private final int msgFillForm = 12;  //填充表单信息

    /**
     * Built during activity construction on the main thread, so handleMessage runs there and can
     * update views for the background requests.
     */
    private Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Every message, including the -1 codes from queryBankName that match no case, hides
            // the loading indicator first.
            hideLoading();

            // 获得消息代码
            switch (msg.what) {
                case msgSetBankName:
                    // Line breaks in the returned bank name are removed before it is shown.
                    bankNameEdit.setText(msg.obj.toString().replaceAll("\n", ""));
                    break;
                case msgFillForm:
                    fillBankInfo();
                    break;
                case msgUploadDone:
                    submitBankInfo();
                    break;
                case msgUploadFailed:
                    DialogUtils.showTip(context, getString(R.string.tip_error_server_busy));
                    break;
                case msgSubmitSuccess:
                    // After the user confirms, resultMap plus the wallet flag and account id
                    // extras are passed on to the voucher details screen.
                    DialogUtils.showTip(context, getString(R.string.tip_ok), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(SupplementaryBankCardInformationActivity.this, VoucherDetailsActivity.class);
                            intent.putExtra("detailsMap", (Serializable) resultMap);
                            intent.putExtra("talrarixWalletFlag", getIntent().getStringExtra("talrarixWalletFlag"));
                            intent.putExtra("accountId", getIntent().getStringExtra("accountId"));
                            startActivity(intent);
                        }
                    });
                    break;
                case msgServerError:
                    // A server reply without a msg leaves errorMessage empty, so the generic busy
                    // text is shown instead.
                    if (TextUtils.isEmpty(errorMessage)) {
                        errorMessage = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showTip(context, errorMessage);
                    break;
                case msgNetworkError:
                    DialogUtils.showTip(context, getString(R.string.tip_error_network));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 填充表单信息
     */
    private void fillBankInfo() {
        // Each key read here must be present in bankInfo, since every value is dereferenced with
        // toString; the card number comes from cardNo, while submitForm stores it under
        // bankCardNo.
        cardNoEdit.setText(bankInfo.get("cardNo").toString());
        provinceText.setText(bankInfo.get("provName").toString());

        // Provinces listed in ev_city_list act as their own city: the city field shows the
        // province name and the city picker is switched off, the same rule onActivityResult
        // applies after a province pick.
        if (Arrays.asList(
                getResources().getStringArray(R.array.ev_city_list))
                .contains(bankInfo.get("provName").toString())) {
            cityText.setOnClickListener(null);
            cityText.setText(bankInfo.get("provName").toString());
            cityArrowView.setVisibility(View.INVISIBLE);
        } else {
            cityText.setText(bankInfo.get("cityName").toString());
        }

        certNoEdit.setText(bankInfo.get("certNo").toString());
        bankNameEdit.setText(bankInfo.get("bankName").toString());
        bankBranchEdit.setText(bankInfo.get("bankBranche").toString());
        bankBranchEdit.setText(bankInfo.get("bankBranche").toString());

        // Rebuilt in the shape the province picker returns so that chooseCity and submitForm can
        // read areaCode without a new pick.
        selectedProvince = new HashMap<>();
        selectedProvince.put("areaCode", bankInfo.get("provCode"));
        selectedProvince.put("areaName", bankInfo.get("provName"));
    }

    @Override
    protected void initView() {
        View actionbar = actionBar.getCustomView();

        // The same isChange extra that selects loading and the update operation also selects the
        // title.
        if (getIntent().getBooleanExtra("isChange", false)) {
            ((TextView) actionbar.findViewById(R.id.tv_actionbar_title)).setText(R.string.change_bank_info);
        } else {
            ((TextView) actionbar.findViewById(R.id.tv_actionbar_title)).setText(R.string.add_bank_information);
        }

        // The back button is shown and routed to onClick, which calls onBackPressed.
        View backButton = actionbar.findViewById(R.id.layout_actionbar_left);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // Sets the layout and finds the views here, so initData, which attaches listeners to those
        // views, depends on this having run first.
        setContentView(R.layout.activity_supplementary_bank_card_information);

        paramMap = (Map<String, Object>) getIntent().getSerializableExtra("paramMap");

        resources = getResources();
        provinceText = findViewById(R.id.tv_province);
        cityText = findViewById(R.id.tv_city);
        imageGrid = findViewById(R.id.gv_image);
        cityArrowView = findViewById(R.id.iv_ev_city_right);

        cardHostNameText = findViewById(R.id.tv_cardHostName);
        cardNoEdit = findViewById(R.id.et_bankCardNo);
        bankNameEdit = findViewById(R.id.et_bankName);
        bankBranchEdit = findViewById(R.id.et_bankBranche);
        certNoEdit = findViewById(R.id.et_certNo);

        //绑定adapter
        imageGrid.setAdapter(imageAdapter);

        // Read once here; it triggers loadBankInfo below and picks the server operation in
        // submitBankInfo.
        isChange = getIntent().getBooleanExtra("isChange", false);

        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // The Chinese surname is placed before the given name; when that result is empty the Latin
        // first name is placed before the last name instead.
        String cnName = userInfo.getCNLastName() + userInfo.getCNFirstName();
        String cardHostName = TextUtils.isEmpty(cnName) ? userInfo.getFirstName() + userInfo.getLastName() : cnName;
        cardHostNameText.setText(cardHostName);

        if (isChange){
            loadBankInfo();
        }
    }

    @Override
    protected void initData() {

        provinceText.setOnClickListener(this);
        cityText.setOnClickListener(this);

        findViewById(R.id.btn_receive).setOnClickListener(this);

        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                selectedImageIndex = position;

                // When the check fails no photo is taken here; a granted request with code 7
                // reaches takePhoto from onRequestPermissionsResult, and because
                // selectedImageIndex is already stored that photo still goes to the tapped cell.
                if (PermissionChecker.checkCameraPermission(SupplementaryBankCardInformationActivity.this)) {
                    //点击  拍照
                    takePhoto();
                }
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        cardNoEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The lookup fires only when the text is exactly 11 characters, for example on
                // typing the 11th digit; reaching 12 or more does not repeat it.
                if (s.toString().length() == 11) {
                    queryBankName(s.toString());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every exit from this method must pair this enter call with onClickEventExit, which is
        // why the early return below calls it too.
        NBSActionInstrumentation.onClickEventEnter(v, this);

        switch (v.getId()) {
            case R.id.layout_actionbar_left:  //标题栏返回

                onBackPressed();

                break;
            case R.id.btn_receive:  //立即领取
                // In the wallet case only the holder name is checked; province, card, certificate
                // and photos are not required.
                if ("1".equals(getIntent().getStringExtra("talrarixWalletFlag"))){
                    String cardHostName = cardHostNameText.getText().toString().trim();
                    if (TextUtils.isEmpty(cardHostName)) {
                        DialogUtils.showTip(context, getString(R.string.pleace_input_name));
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    // The flag is added to paramMap so the submit request carries it.
                    paramMap.put("talrarixWalletFlag", "1");
                    bankInfo = new HashMap<>();
                    bankInfo.put("cardHostName", cardHostName);
                    // An empty array makes submitBankInfo send an empty image list, so no upload
                    // is needed in this branch.
                    uploadedUrls = new String[0];
                    submitBankInfo();
                }else {
                    //表单提交验证
                    submitForm();
                }
                break;
            case R.id.tv_province:
                chooseProvince();
                break;
            case R.id.tv_city:
                // The city picker needs the province's areaCode, so it opens only once a province
                // is shown.
                if (!TextUtils.isEmpty(provinceText.getText())) {
                    chooseCity();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 加载银行卡信息
     */
    private void loadBankInfo(){
        // The indicator is hidden by messageHandler on whichever result message the request posts.
        showLoading();
        // 请求服务器
        new Thread(new Runnable() {
            @Override
            public void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        WlRequestHelper.request("ACActivity", "queryBankInfo", new WLResponseListener() {
                            @Override
                            public void onSuccess(WLResponse wlResponse) {
                                Logger.info("查询原银行信息成功"+wlResponse.getResponseText());
                                JSONObject respObject = wlResponse.getResponseJSON().optJSONObject("resp");
                                if (respObject!=null ){
                                    // Only the matching code turns the bankInfo string into a map
                                    // and fills the form; any other code shows the server's msg,
                                    // and a reply without resp shows the generic server error.
                                    if ("00000000".equals(respObject.optString("code"))) {
                                        bankInfo = JsonUtils.toMap(respObject.optString("bankInfo"));
                                        messageHandler.sendEmptyMessage(msgFillForm);
                                    }else {
                                        errorMessage = respObject.optString("msg");
                                        messageHandler.sendEmptyMessage(msgServerError);
                                    }
                                }else {
                                    messageHandler.sendEmptyMessage(msgServerError);
                                }
                            }

                            @Override
                            public void onFailure(WLFailResponse wlFailResponse) {
                                Logger.info(wlFailResponse.getResponseText());
                                messageHandler.sendEmptyMessage(msgNetworkError);
                            }
                        }, TravelUtils.LanguageUtil.getLanguage(), paramMap);
                    }
                }).start();

            }
        }).start();

    }

    /**
     * 提交表单
     */
    private void submitForm() {
        // Checks run in form order and stop at the first failure with a single tip, so the user
        // sees one problem at a time.
        String province = provinceText.getText().toString().trim();
        if (TextUtils.isEmpty(province)) {
            DialogUtils.showTip(context, getString(R.string.trip_complete_information));
            return;
        }
        String city = cityText.getText().toString().trim();
        if (TextUtils.isEmpty(city)) {
            DialogUtils.showTip(context, getString(R.string.trip_complete_information));
            return;
        }
        String cardHostName = cardHostNameText.getText().toString().trim();
        if (TextUtils.isEmpty(cardHostName)) {
            DialogUtils.showTip(context, getString(R.string.trip_complete_information));
            return;
        }
        //银行账号
        String bankCardNo = cardNoEdit.getText().toString().trim();
        // The card number needs at least 12 characters; 11 digits are rejected here even though
        // they already trigger the bank name lookup.
        if (TextUtils.isEmpty(bankCardNo) || bankCardNo.length()<12) {
            DialogUtils.showTip(context, getString(R.string.trip_complete_information));
            return;
        }
        //银行名称
        String bankName = bankNameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(bankName)) {
            DialogUtils.showTip(context, getString(R.string.trip_complete_information));
            return;
        }
        //支行名称
        String bankBranche = bankBranchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(bankBranche)) {
            DialogUtils.showTip(context, getString(R.string.trip_complete_information));
            return;
        }
        //证件号
        String certNo = certNoEdit.getText().toString().trim();
        if (StringUtils.isEmpty(certNo)) {
            DialogUtils.showTip(context, getString(R.string.mi_cardnum_choice1));
            return;
        }

        UserManager.getInstance().getUserInfo();

        // bankInfo is null only when nothing was loaded; in change mode the loaded map is reused
        // and updated.
        if (bankInfo == null) {
            bankInfo = new HashMap<>();
        }
        bankInfo.put("cardHostName", cardHostName);
        bankInfo.put("bankCardNo", bankCardNo);
        bankInfo.put("bankName", bankName);
        bankInfo.put("provName", province);
        bankInfo.put("provCode", selectedProvince.get("areaCode").toString());
        bankInfo.put("cityName", city);
        bankInfo.put("bankBranche", bankBranche);
        bankInfo.put("certNo", certNo);

        // Exactly two photos are required; with fewer the tip is shown and nothing is sent. The
        // loading indicator stays up until the upload chain posts done or failed.
        if (imagePaths != null & imagePaths.size() == 2) {
            showLoading();
            //上传图片
            uploadImages();
            return;
        }
        DialogUtils.showTip(context, getString(R.string.toast_photos_empty));
    }

    /**
     * 提交银行信息
     */
    private void submitBankInfo() {
        showLoading();
        ArrayList<Map<String, Object>> imageInfo = new ArrayList<>();
        // Each URL becomes a one-entry map under the key url, so two uploaded photos give a list
        // of two maps.
        for (String imageUrl : uploadedUrls) {
            Map<String, Object> item = new HashMap<>();
            item.put("url", imageUrl);
            imageInfo.add(item);
        }

        bankInfo.put("imageInfo", imageInfo);  //图片数组

        // bankInfo is nested inside paramMap, so one request map carries the original parameters
        // plus the form.
        paramMap.put("bankInfo", bankInfo);
        paramMap.put("checkNo",""+getIntent().getStringExtra("checkNo"));
        //  请求服务器
        new Thread(new Runnable() {
            @Override
            public void run() {
                // isChange picks the operation: updateBankInfo in change mode, compensReceive
                // otherwise.
                WlRequestHelper.request("ACActivity",isChange? "updateBankInfo" :"compensReceive", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        Logger.info("领取成功" + wlResponse.getResponseText());

                        JSONObject respObject = wlResponse.getResponseJSON().optJSONObject("resp");
                        if (respObject!=null ){
                            if ("00000000".equals(respObject.optString("code"))) {
                                // The whole resp object is turned back into a string and parsed
                                // into resultMap for the voucher screen.
                                resultMap = JsonUtils.toMap(!(respObject instanceof JSONObject) ? respObject.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) respObject));
                                messageHandler.sendEmptyMessage(msgSubmitSuccess);
                            }else {
                                errorMessage = respObject.optString("msg");
                                messageHandler.sendEmptyMessage(msgServerError);
                            }
                        }else {
                            messageHandler.sendEmptyMessage(msgServerError);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        Logger.info(wlFailResponse.getResponseText());
                        messageHandler.sendEmptyMessage(msgNetworkError);
                    }
                }, TravelUtils.LanguageUtil.getLanguage(), paramMap);
            }
        }).start();
    }

    /**
     * Which of the two photos the upload chain is sending, 0 or 1; reset to 0 when the chain ends
     * either way.
     */
    private int uploadIndex = 0;

    /**
     * 上传图片
     */
    private void uploadImages() {
        // Each call uploads one photo, imagePaths[uploadIndex]; the success callback calls it
        // again for the next index and the failure callback for the same index, so the uploads
        // stay strictly one after another.
        RequestParams params = new RequestParams();
        params.put("type", "yjfk");
        try {
            // The photo is decoded at reduced size and re-encoded as JPEG quality 90 into one
            // fixed file, deleted first; reusing it works because the next photo is prepared only
            // after the previous reply.
            Bitmap bitmap = BitmapDecoder.decodeSampled(imagePaths.get(uploadIndex), this);
            String fileName = AppDirs.rootDir + File.separator + "talrarix" + File.separator + context.getPackageName() + File.separator + "file" + File.separator + "hands.jpg";
            File myCaptureFile = new File(fileName);
            if (!myCaptureFile.getParentFile().exists()) {
                myCaptureFile.getParentFile().mkdirs();
            }
            if (myCaptureFile.exists()) {
                myCaptureFile.delete();
            }

            FileOutputStream fos = new FileOutputStream(myCaptureFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } finally {
                fos.close();
            }

            // Once written to the file the bitmap is no longer needed, so its memory is released
            // before the upload starts.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            params.put("files", myCaptureFile);
        } catch (Exception e) {
            e.printStackTrace();
            messageHandler.sendEmptyMessage(msgUploadFailed);
            uploadIndex = 0;
            uploadRetryCount = 0;
            return;
        }

        AsyncHttpClient client = new AsyncHttpClient();
        client.post(BackendUrl.INSTANCE.map("https://upload.example:9061/up/up/fu.json"), params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, String content) {
                Logger.info("上传成功," + uploadIndex + "====" + statusCode + "------" + content);
                try {
                    JSONObject obj = NBSJSONObjectInstrumentation.init(content);
                    JSONArray array = obj.getJSONArray("fs");
                    // Only the first entry of the fs array is kept as this photo's URL.
                    String uploadUrl = (String) array.get(0);
                    if (uploadedUrls == null) {
                        // Created on the first successful reply. A reply that fails to parse
                        // stops the upload and reports a failure.
                        uploadedUrls = new String[2];
                    }
                    // Slot uploadIndex holds the URL for imagePaths[uploadIndex], keeping URL
                    // order equal to photo order; an array left from an earlier submit is reused
                    // and overwritten.
                    uploadedUrls[uploadIndex] = uploadUrl;
                } catch (JSONException e) {
                    e.printStackTrace();
                    messageHandler.sendEmptyMessage(msgUploadFailed);
                    uploadIndex = 0;
                    uploadRetryCount = 0;
                    return;
                }

                // After photo 0 the chain continues with photo 1; after photo 1 it posts upload
                // done, which makes messageHandler call submitBankInfo, and resets the counters.
                uploadIndex++;
                if (uploadIndex < 2) {
                    uploadImages();
                } else {
                    messageHandler.sendEmptyMessage(msgUploadDone);
                    Logger.info("上传完成");
                    uploadIndex = 0;
                    uploadRetryCount = 0;
                }
            }

            @Override
            public void onFailure(Throwable error, String content) {
                Logger.info("上传失败," + uploadRetryCount + "===" + error.getMessage() + "------" + content);

                // Retries until the count reaches 3: a photo that keeps failing is sent 4 times in
                // all (counts 0, 1, 2 and 3) before the failure message. Because the count is not
                // reset between photos, failures of both photos add up.
                if (uploadRetryCount == 3) {
                    Logger.info("上传失败");
                    messageHandler.sendEmptyMessage(msgUploadFailed);
                    //重置
                    uploadIndex = 0;
                    uploadRetryCount = 0;
                } else {
                    uploadImages();
                    // The increment still happens before the next reply is handled, because post
                    // returns without waiting for the response.
                    uploadRetryCount++;
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers and camera runs change nothing.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case provinceRequestCode:   //选择省份

                    if (data != null) {
                        selectedProvince = (Map<String, Object>) data.getSerializableExtra("area");
                        // The city is cleared only when the province really changed, so re-picking
                        // the same province keeps the chosen city.
                        if (!provinceText.getText().toString().equals(selectedProvince.get("areaName").toString())) {
                            cityText.setText("");
                            String provinceName = selectedProvince.get("areaName").toString();

                            provinceText.setText(provinceName);
                            if (Arrays.asList(
                                    getResources().getStringArray(R.array.ev_city_list))
                                    .contains(provinceName)) {
                                cityText.setOnClickListener(null);
                                cityText.setText(provinceName);
                                cityArrowView.setVisibility(View.INVISIBLE);
                            } else {
                                // Re-enables the city picker that an earlier municipality choice
                                // may have switched off.
                                cityText.setOnClickListener(this);
                                cityArrowView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    break;

                case cityRequestCode:   //选择城市

                    if (data != null) {
                        // Only the city name is shown; submitForm reads the text, not
                        // selectedCity.
                        selectedCity = (Map<String, Object>) data.getSerializableExtra("area");
                        cityText.setText(selectedCity.get("areaName").toString());
                    }
                    break;

                case imageRequestCode:
                    if (resultCode == RESULT_OK) {
                        // Same append-or-replace rule as the camera case below.
                        if (selectedImageIndex == imagePaths.size()) {
                            //存储本地路径
                            imagePaths.add(photoPath);
                        } else {
                            //更新本地路径
                            imagePaths.set(selectedImageIndex, photoPath);
                        }
                        // 刷新图片列表
                        imageAdapter.notifyDataSetChanged();
                    }

                    break;

                case cameraRequestCode: //拍照

                    if (resultCode == RESULT_OK) {
                        // With one photo stored the grid shows two cells: tapping cell 1 (equal to
                        // the size) appends a second photo, tapping cell 0 replaces the first.
                        if (selectedImageIndex == imagePaths.size()) {
                            //存储本地路径
                            imagePaths.add(photoPath);
                        } else {
                            //更新本地路径
                            imagePaths.set(selectedImageIndex, photoPath);
                        }
                    }
                    // 刷新图片列表
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    // BaseAdapter
    private BaseAdapter imageAdapter = new BaseAdapter() {
        // One extra add cell while fewer than two photos exist: 0 photos give 1 cell, 1 photo
        // gives 2, and 2 photos give 2 cells with no add cell.
        @Override
        public int getCount() {
            //最多加1个+号
            return imagePaths.size() < 2 ? imagePaths.size() + 1 : 2;
        }

        @Override
        public Object getItem(int position) {
            return imagePaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = new ImageView(context);
                // A new cell fills its column and is one third of the grid's width tall; recycled
                // cells keep this layout and only get a new image.
                convertView.setLayoutParams(new AbsListView.LayoutParams(-1, imageGrid.getWidth() / 3));
                ((ImageView) convertView).setScaleType(ImageView.ScaleType.FIT_XY);
            }
            // 更新图片
            if (imagePaths.size() < 2 && position == imagePaths.size()) {
                //更新+号
                ImageLoader2.displayImage("drawable://2131233936", (ImageView) convertView);
            } else {
                // Any position other than the add cell is a photo cell, loaded from its local path
                // as a file URI.
                ImageLoader2.displayImage("file://" + imagePaths.get(position), (ImageView) convertView);
            }
            return convertView;
        }
    };


    /**
     * 打开相机拍照
     */
    private void takePhoto() {
        // 调用系统相机拍照 并且指定固定存放的文件夹photo/
        File photoPathFolder = new File(photoDir);
        // The folder is created on demand so the camera has somewhere to write.
        if (!photoPathFolder.exists()) {
            photoPathFolder.mkdirs();
        }

        //照片命名
        long now = System.currentTimeMillis();
        // The millisecond timestamp gives each photo its own name; File drops photoDir's trailing
        // slash when turned into text, so the leading slash here keeps photoPath a valid path.
        String newPhotoName = "/feedback" + now + ".jpg";
        //照片路径
        photoPath = photoPathFolder + newPhotoName;

        // 创建文件对象
        File photo = new File(photoPathFolder, newPhotoName);

        // From Android N on, file URIs may not be handed to other apps, so a FileProvider content
        // URI with this authority is used; older versions take a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.photoUri = FileProvider.getUriForFile(context, "com.zalnolia.talrarix.fileprovider", photo);
        } else {
            this.photoUri = Uri.fromFile(photo);
        }

        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

        // output is the MediaStore extra that tells the camera where to write the full-size image,
        // so the file at photoPath holds the result.
        intent.putExtra("output", photoUri);

        // The result arrives in onActivityResult under cameraRequestCode, where photoPath is
        // recorded.
        startActivityForResult(intent, cameraRequestCode);
    }

    /**
     * 选择省份
     */
    private void chooseProvince() {
        // The pick comes back under provinceRequestCode with the chosen area in the area extra.
        Intent intent = new Intent(context, SelectAreaActivity.class);
        intent.putExtra("which", 4);
        intent.putExtra("areaCode", "China");
        intent.putExtra("flag", 1);

        startActivityForResult(intent, provinceRequestCode);
    }

    /**
     * 选择市
     */
    private void chooseCity() {
        // Lists areas under the chosen province's areaCode, so selectedProvince must already be
        // set.
        Intent intent = new Intent(context, SelectAreaActivity.class);
        intent.putExtra("which", 5);
        intent.putExtra("flag", 1);
        intent.putExtra("areaCode", selectedProvince.get("areaCode").toString());

        startActivityForResult(intent, cityRequestCode);
    }

    /**
     * 计算图片采样率
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        // Reads the decoded bounds from options, so a bounds-only decode must have filled outWidth
        // and outHeight first.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Images no larger than the requested size keep a sample size of 1.
        if (height > reqHeight || width > reqWidth) {

            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // The larger ratio wins: for a 4000 wide, 3000 tall image and a 1000 by 1000 request,
            // the ratios are 4 and 3, so 4 is returned and the image decodes at 1000 by 750.
            inSampleSize = heightRatio >= widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * Looks up the bank name for the typed card number on a worker thread and posts it to
     * messageHandler; the request always uses zh_CN rather than the app language.
     */
    private void queryBankName(String bankId) {

        // 请求服务器
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new ConcurrentHashMap<>();
                params.put("bankId", bankId);

                WlRequestHelper.request("ACRefund", "queryRefundBankInfo", new WLResponseListener() {
                    @Override
                    public void onFailure(final WLFailResponse wlFailResponse) {
                        // -1 matches no handler case, so a failed lookup only hides the loading
                        // indicator and leaves the bank name field as it is.
                        messageHandler.sendEmptyMessage(-1);
                    }

                    @Override
                    public void onSuccess(WLResponse wlResponse) {

                        JSONObject respJSON = wlResponse.getResponseJSON();
                        try {
                            // Only a statusCode of "200" is handled; a missing key throws
                            // JSONException, which is caught below and posts nothing.
                            if ("200".equals(respJSON.getString("statusCode"))) {
                                Message message = new Message();

                                String bankName = "";
                                // The key is first looked for in the serialized reply text, so a
                                // reply without it gives an empty name instead of an exception.
                                if ((!(respJSON instanceof JSONObject) ? respJSON.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) respJSON)).contains("baneName")) {
                                    bankName = respJSON.getJSONObject("resp").getString("baneName");
                                }

                                // An empty name is posted as -1, which leaves any name already in
                                // the field.
                                if (bankName.equals("")) {
                                    message.what = -1;
                                } else {
                                    message.obj = bankName;
                                    message.what = msgSetBankName;
                                }

                                messageHandler.sendMessage(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, "zh_CN", params);
            }
        }).start();
    }

    /**
     * 重写权限回调方法
     *
     * @param requestCode  权限请求码
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only code 7, the camera request, is acted on; other fully granted codes do nothing.
        if (PermissionUtil.isAllGranted(grantResults)) {

            switch (requestCode) {
                case 7: // 相机权限请求码
                    //调用相机
                    takePhoto();
                    break;
            }

        } else {
            // On any denial, PermissionUtil tells the user and offers the settings.
            PermissionUtil.handleDenied(this, permissions, false, false);
        }

    }

    @Override
    protected void initOther() {
        // Page name used by the base activity for this screen.
        pageName = "补充银行卡信息";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the measured span includes the base activity's
        // setup.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then leaves handling to the base activity.
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end marks wrap super so the measured span covers the base lifecycle work.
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
        // Start and stop are reported to the state monitor before the base lifecycle call.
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
