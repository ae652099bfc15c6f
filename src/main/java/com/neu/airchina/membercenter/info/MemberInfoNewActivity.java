/*
 * Shows the signed-in member's info page and lets the member replace the head image. The page
 * shows the tier label and the head image, and has rows that open other member screens. A new
 * image goes from gallery or camera to the crop step, is written back over the file at
 * faceImagePath, is uploaded, and then a second request stores the returned URL on the member
 * record. UiHandler carries each step's outcome back to the thread that created it. The fields
 * uploadedHeadUrl and headBitmap are shared across those steps, so the upload must finish before
 * submitHeadUrl reads the URL and the refresh runnable reads the bitmap.
 */
package com.neu.airchina.membercenter.info;

import app.network.BackendUrl;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.neu.airchina.address.ChooseAddressActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.BitmapUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.common.permission.PermissionChecker;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.airchina.membercenter.ShowImagePageActivity;
import com.neu.airchina.membercenter.cardcheck.CardInfoManageActivity;
import com.neu.airchina.membercenter.cardcheck.ChoseModifyPhoneWaysActivity;
import com.neu.airchina.memberservice.contact.CommonContactActivity;
import com.neu.airchina.memberservice.opportunity.ChooseOpportunityActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.personalcenter.view.PersonalClickView;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.webview.WebViewActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zalnolia.talrarix.R;
import com.tendcloud.tenddata.TCAgent;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员信息页面
 */
@NBSInstrumented
public class MemberInfoNewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes for startActivityForResult, matched in onActivityResult; the three values must
     * stay distinct.
     */
    private static final int REQUEST_PICK_PHOTO = 0;

    private static final int REQUEST_CAPTURE_PHOTO = 1;

    private static final int REQUEST_CROP_PHOTO = 2;

    /**
     * Message codes for UiHandler: MSG_SERVER_BUSY and MSG_LOAD_FAILED show the same alert, and
     * MSG_SUBMIT_HEAD_URL starts the member update request.
     */
    private static final int MSG_SERVER_BUSY = 104;

    protected static final int MSG_LOAD_FAILED = 105;

    protected static final int MSG_SUBMIT_HEAD_URL = 6;

    private static final String FACE_IMAGE_FILE_NAME = "faceImage.jpg";

    /**
     * One file serves as camera output, crop output and upload source, so each new image
     * overwrites the previous one; the path is fixed when the activity is constructed.
     */
    private String faceImagePath = Environment.getExternalStorageDirectory() + File.separator + FACE_IMAGE_FILE_NAME;

    private ImageView headImageView;

    private TextView cardLevelText;

    private ImageLoader imageLoader;

    private DisplayImageOptions displayOptions;

    /**
     * Set by the upload callback, then read by submitHeadUrl for the request and by
     * headUpdateListener to update the cached user.
     */
    private String uploadedHeadUrl;

    /**
     * Holds either the remotely loaded image or the scaled crop; the full-size viewer and
     * updateHeadImageRunnable both read it.
     */
    private Bitmap headBitmap;

    /**
     * True only after a remote load delivered a bitmap with non-zero width and height; while
     * false, tapping the head image opens the photo dialog instead of the full-size view.
     */
    private boolean headLoaded;

    /**
     * Null before initListener runs and after onDestroy; every sender checks for null, so network
     * callbacks that arrive after destruction post nothing.
     */
    private UiHandler uiHandler;

    /**
     * Card management row whose red dot is refreshed in onResume.
     */
    private PersonalClickView cardInfoView;

    @Override
    protected void initData() {

    }

    /**
     * Sets up the custom action bar: it shows the title and makes the left area act like the back
     * key.
     */
    @Override
    protected void initView() {

        final View view = actionBar.getCustomView();
        final LinearLayout left = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        final TextView title = (TextView) view.findViewById(R.id.tv_actionbar_title);
        title.setText(getString(R.string.member_info));
        title.setVisibility(View.VISIBLE);
        left.setVisibility(View.VISIBLE);
        left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Instrumentation hooks wrap the click so it is reported between enter and exit.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops pending messages and runnables and nulls the handler, so later callbacks from
        // network threads find null and do not touch the destroyed views.
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        super.onDestroy();
    }

    /**
     * Builds the whole page here. Without a logged-in user it leaves at once. Otherwise it
     * inflates the layout, creates the handler, starts the head image load and wires every row to
     * onClick. The handler must exist before loadHeadImage runs, because that method's callback
     * posts to it.
     */
    @Override
    protected void initListener() {
        final UserInfo info = UserManager.getInstance().getUserInfo();
        if (info == null) {
            onBackPressed();
            return;
        }
        setContentView(R.layout.activity_layout_memberinfo_new);
        uiHandler = new UiHandler();
        // The shared loader and displayOptions must both be set before loadHeadImage uses them two
        // lines later.
        imageLoader = ImageLoader.getInstance();
        // Both an empty URI and a failed load fall back to the default portrait drawable; images
        // are cached in memory and on disc.
        displayOptions =
                new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.personphone_basic).showImageOnFail(R.drawable.personphone_basic).imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true).cacheOnDisc(true).build();
        headImageView = (ImageView) findViewById(R.id.iv_mi_phone);
        loadHeadImage();
        cardLevelText = (TextView) findViewById(R.id.et_cardLevel);
        // Maps the tier name to an entry of upgrade_card_level by index 0 to 4, so the array order
        // must follow Normal, Silver, Gold, Platinum, Lifetime Platinum. For example, "Lifetime
        // Platinum" takes entry 4 and drops " Card", so "X Card" shows as "X". Junior uses a
        // separate string, and any other name shows the tier description.
        final String[] tempCardLvl = getResources().getStringArray(R.array.upgrade_card_level);
        String result = "";
        if ("Normal".equals(info.getPrimaryTierName())) {
            result = tempCardLvl[0];
        } else if ("Silver".equals(info.getPrimaryTierName())) {
            result = tempCardLvl[1];
        } else if ("Gold".equals(info.getPrimaryTierName())) {
            result = tempCardLvl[2];
        } else if ("Platinum".equals(info.getPrimaryTierName())) {
            result = tempCardLvl[3];
        } else if ("Lifetime Platinum".equals(info.getPrimaryTierName())) {
            result = tempCardLvl[4].replace(" Card", "");
        } else if ("Junior".equals(info.getPrimaryTierName())) {
            result = getResources().getString(R.string.pc_children_card);
        } else {
            result = info.getPrimaryTierDesc();
        }
        cardLevelText.setText(result);

        final View personLike = findViewById(R.id.member_info_personlike);
        // The personal preference row is clickable and visible only for Gold, Platinum and
        // Lifetime Platinum; all other tiers see it hidden.
        if ("Gold".equals(info.getPrimaryTierName()) || "Platinum".equals(info.getPrimaryTierName()) || "Lifetime Platinum".equals(info.getPrimaryTierName())) {
            personLike.setOnClickListener(this);
            personLike.setVisibility(View.VISIBLE);
        } else {
            personLike.setVisibility(View.GONE);
        }

        // The head image and the face row both lead to the photo flow; the remaining rows open
        // separate screens from onClick.
        if (headImageView != null) {
            headImageView.setOnClickListener(this);
        }
        this.findViewById(R.id.rl_mi_face).setOnClickListener(this);
        this.findViewById(R.id.member_info_basic_info).setOnClickListener(this);
        cardInfoView = (PersonalClickView) this.findViewById(R.id.member_info_card_info);
        cardInfoView.setOnClickListener(this);
        this.findViewById(R.id.member_info_flight_person).setOnClickListener(this);
        this.findViewById(R.id.member_info_connect_person).setOnClickListener(this);
        this.findViewById(R.id.member_info_addr).setOnClickListener(this);
        this.findViewById(R.id.member_info_updatepwd).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Re-reads the shared unchecked-card flag on each resume, so the dot follows the flag
        // every time the page returns to the front without rebuilding it.
        if (cardInfoView != null) {
            if (AppConstants.hasUncheckedCard) { // 需要显示小红点时显示
                cardInfoView.setRedPointShow(true);
            } else {
                cardInfoView.setRedPointShow(false);
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Loads the stored head image path, prefixed with a fixed host, through ImageLoader. With no
     * stored URL it loads nothing, and the view keeps what the layout set.
     */
    private void loadHeadImage() {
        final UserInfo info = UserManager.getInstance().getUserInfo();
        if (!StringUtils.isEmpty(info.getHeadUrl())) {
            imageLoader.loadImage("https://m.carrier.example:9062" + info.getHeadUrl(), displayOptions, new SimpleImageLoadingListener() {
                // Carries the converted bitmap from the loader callback into the posted runnable.
                Bitmap scaledBitmap;

                @Override
                public void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage) {
                    // Marks success first, then reverts it for a null or zero-sized bitmap.
                    // headBitmap keeps the raw image for the full-size viewer, while the view gets
                    // the BitmapUtils.toHeadImage version.
                    headLoaded = true;
                    headBitmap = loadedImage;
                    if (headBitmap == null || headBitmap.getHeight() == 0 || headBitmap.getWidth() == 0) {
                        headLoaded = false;
                    }
                    scaledBitmap = BitmapUtils.toHeadImage(loadedImage);
                    // Posting through the handler sets the view on the handler's thread; after
                    // onDestroy the handler is null and the result is dropped.
                    if (uiHandler != null) {
                        uiHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                headImageView.setImageBitmap(scaledBitmap);
                            }
                        });
                    }
                }

                @Override
                public void onLoadingFailed(final String imageUri, final View view, final FailReason failReason) {
                    headLoaded = false;
                }
            });
        }
    }

    /**
     * The list positions drive the switch: 0 opens the gallery and 1 the camera. Each runs only
     * when its permission check returns true; onRequestPermissionsResult has branches that start
     * the same actions after a grant.
     */
    private void showPhotoChoiceDialog() {
        final ArrayList<String> items = new ArrayList<String>() {
            {
                add(getString(R.string.mi_choice_photo));
                add(getString(R.string.mi_camera));
            }
        };
        DialogUtils.showListDialog(context, getString(R.string.mi_setphoto), items, new DialogUtils.DialogSelectCallback() {

            @Override
            public void onSelected(final int location) {
                switch (location) {
                    case 0:
                        if (PermissionChecker.checkAlbumPermission(MemberInfoNewActivity.this)) {
                            pickPhotoFromGallery();
                        }
                        break;
                    case 1:
                        if (PermissionChecker.checkCameraPermission(MemberInfoNewActivity.this)) {
                            takePhotoWithCamera();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The result comes back as REQUEST_PICK_PHOTO, with the picked image's content URI in the data
     * intent.
     */
    private void pickPhotoFromGallery() {
        final Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(openAlbumIntent, REQUEST_PICK_PHOTO);
    }

    /**
     * Asks the camera to write into the file at faceImagePath. From API 24 a FileProvider content
     * URI replaces the file URI, because file URIs cannot be handed to another app there. Without
     * mounted storage no output extra is set and the capture still starts; onActivityResult then
     * shows the no-SD toast.
     */
    private void takePhotoWithCamera() {
        final Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        final boolean isSDCardExist = isSdCardMounted();
        if (isSDCardExist) {
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                final Uri uri = FileProvider.getUriForFile(context, "com.zalnolia.talrarix.fileprovider", new File(Environment.getExternalStorageDirectory(), FACE_IMAGE_FILE_NAME));
                getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), FACE_IMAGE_FILE_NAME)));
            }
        }
        startActivityForResult(getImageByCamera, REQUEST_CAPTURE_PHOTO);
    }

    /**
     * Returns true only when the state equals MEDIA_MOUNTED; read-only or removed storage gives
     * false.
     */
    public static boolean isSdCardMounted() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * Sends the image to a system crop activity and asks for a 1:1 cut scaled to 320 by 320 as
     * JPEG. The result is written to the faceImagePath file instead of being returned in the
     * intent, which is why saveCroppedHeadImage reads the file.
     */
    public void cropImage(final Uri uri) {
        final Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        if (Build.VERSION.SDK_INT >= 24) { // 添加这一句表示对目标应用临时授权该Uri所代表的文件
            // The read grant lets the cropper open a FileProvider URI passed in from the camera
            // path.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(faceImagePath)));
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    /**
     * Runs after the crop returns. It decodes the cropped file and stops if decoding gives null,
     * so no upload follows. Otherwise it scales the image through BitmapUtils.scaleBitmap with 200
     * and writes the result back over the same file at JPEG quality 100, so the upload sends the
     * scaled image.
     */
    private void saveCroppedHeadImage() {
        final Bitmap bitmap = BitmapUtils.decodeUri(Uri.fromFile(new File(faceImagePath)), context);
        if (bitmap == null) {
            return;
        }
        // headBitmap now holds the scaled image that updateHeadImageRunnable shows after the
        // member update succeeds.
        headBitmap = BitmapUtils.scaleBitmap(bitmap, 200);
        try {
            final FileOutputStream fos = new FileOutputStream(new File(faceImagePath));
            headBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (final Exception e) {

        }
        // The upload starts on a new thread; its callbacks reach the page only through uiHandler
        // messages.
        new Thread(new Runnable() {

            @Override
            public void run() {
                uploadHeadImage();
            }
        }) {
        }.start();
    }

    /**
     * Posts the file as multipart field "files" with type "head" to the address returned by
     * BackendUrl.INSTANCE.map. A non-empty first string in "fs" becomes uploadedHeadUrl and sends
     * MSG_SUBMIT_HEAD_URL; any other outcome sends MSG_LOAD_FAILED.
     */
    private void uploadHeadImage() {
        final RequestParams params = new RequestParams();
        try {
            params.put("files", new File(faceImagePath));
            params.put("type", "head");
        } catch (final Exception e) {
            e.printStackTrace();
        }
        final AsyncHttpClient client = new AsyncHttpClient();
        client.post(BackendUrl.INSTANCE.map("https://m.carrier.example:9061/up/up/fu.json"), params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(final int rspCode, final String rspString) {
                final JSONObject object;
                try {
                    object = NBSJSONObjectInstrumentation.init(rspString);
                    final JSONArray jsonArray = object.getJSONArray("fs");
                    // Only the first entry of "fs" is used. A parse failure clears uploadedHeadUrl.
                    uploadedHeadUrl = (String) jsonArray.get(0);
                } catch (final JSONException e) {
                    uploadedHeadUrl = null;
                    e.printStackTrace();
                }
                // Example: {"fs":["/a.jpg"]} sets uploadedHeadUrl to "/a.jpg" and sends
                // MSG_SUBMIT_HEAD_URL, while an empty "fs" array throws at get(0), clears the URL
                // and sends MSG_LOAD_FAILED.
                if (!StringUtils.isEmpty(uploadedHeadUrl)) {
                    if (uiHandler != null) {
                        uiHandler.sendEmptyMessage(MSG_SUBMIT_HEAD_URL);
                    }
                } else {
                    if (uiHandler != null) {
                        uiHandler.sendEmptyMessage(MSG_LOAD_FAILED);
                    }
                }
            }

            @Override
            public void onFailure(final Throwable error, final String content) {
                // A transport failure is logged and shows the failure dialog.
                Logger.error(error.getMessage());
                if (uiHandler != null) {
                    uiHandler.sendEmptyMessage(MSG_LOAD_FAILED);
                }
            }
        });
    }

    /**
     * Runs on the handler thread after a successful upload and records uploadedHeadUrl as the
     * member's HEADURL value. operType is ADDHEAD when the cached user has no head URL yet and UPD
     * otherwise, so the first upload adds and later ones update. A missing user id is sent as an
     * empty string. The request runs on a new thread, and headUpdateListener handles its reply.
     */
    private void submitHeadUrl() {
        // ConcurrentHashMap rejects null values, so uploadedHeadUrl must be non-null here; the
        // upload callback sends MSG_SUBMIT_HEAD_URL only after a non-empty check.
        final Map<String, String> params = new ConcurrentHashMap<String, String>();
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            userInfo = UserManager.getInstance().getUserInfo();
        }
        params.put("mId", userInfo.getUserId() != null ? userInfo.getUserId() : "");
        params.put("key", "HEADURL");
        params.put("value", uploadedHeadUrl);
        if (StringUtils.isEmpty(userInfo.getHeadUrl())) {
            params.put("operType", "ADDHEAD");
        } else {
            params.put("operType", "UPD");
        }
        new Thread(new Runnable() {

            @Override
            public void run() {
                WlRequestHelper.request("ACMemberInfo", "setMemberHead", headUpdateListener, "zh_CN", params);
            }
        }).start();
    }

    /**
     * Handles the member update reply. A transport failure sends MSG_LOAD_FAILED, and a statusCode
     * other than 200 sends MSG_SERVER_BUSY. A 200 whose resp.code equals RESP_CODE_SUCCESS stores
     * the URL and posts the image refresh. A 200 with any other code sends nothing, so no alert
     * appears.
     */
    private WLResponseListener headUpdateListener = new WLResponseListener() {

        @Override
        public void onFailure(final WLFailResponse wlFailResponse) {
            if (uiHandler != null) {
                uiHandler.sendEmptyMessage(MSG_LOAD_FAILED);
            }
        }

        @Override
        public void onSuccess(final WLResponse wlResponse) {
            final JSONObject result = wlResponse.getResponseJSON();
            if (result.optInt("statusCode") == 200) {
                final JSONObject repJObj = result.optJSONObject("resp");
                if (repJObj.optString("code").equals(AppConstants.RESP_CODE_SUCCESS)) {
                    // Updating the cached user means later head loads and the ADDHEAD or UPD
                    // choice see the new URL.
                    UserManager.getInstance().getUserInfo().setHeadUrl(uploadedHeadUrl);
                    if (uiHandler != null) {
                        uiHandler.post(updateHeadImageRunnable);
                    }
                }
            } else {
                if (uiHandler != null) {
                    uiHandler.sendEmptyMessage(MSG_SERVER_BUSY);
                }
            }
        }
    };

    /**
     * Chains the photo steps: a pick or capture result goes to cropImage, and the crop result goes
     * to saveCroppedHeadImage. A cancelled result for any request code ends the chain.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_PICK_PHOTO:
                    // A pick result without data is ignored.
                    if (data != null) {
                        final Uri uri = data.getData();
                        cropImage(uri);
                    }
                    break;
                case REQUEST_CAPTURE_PHOTO:
                    // Reads the capture back from the faceImagePath file, using the same URI kind
                    // that takePhotoWithCamera chose for this API level.
                    final boolean isSDCardExist = isSdCardMounted();
                    if (isSDCardExist) {
                        File picture = new File(faceImagePath);
                        if (android.os.Build.VERSION.SDK_INT >= 24) {
                            final Uri uriForFile = FileProvider.getUriForFile(context, "com.zalnolia.talrarix.fileprovider", picture);
                            cropImage(uriForFile);
                        } else {
                            final Uri uri = Uri.fromFile(picture);
                            cropImage(uri);
                        }
                    } else {
                        // Without mounted storage no output file was requested, so nothing is
                        // cropped and only the toast appears.
                        ToastUtil.show(this, getString(R.string.mi_no_sd), Toast.LENGTH_SHORT);
                    }
                    break;
                case REQUEST_CROP_PHOTO:
                    saveCroppedHeadImage();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void initOther() {
        pageName = "会员信息";
    }

    public NBSTraceUnit _nbs_trace;

    /**
     * Dispatches row clicks by view id; the action bar back area has its own listener, and map is
     * filled and sent only by the password branch.
     */
    @Override
    public void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        Intent intent;
        final Map<String, String> map = new HashMap<String, String>();
        switch (v.getId()) {
            case R.id.rl_mi_face:
                showPhotoChoiceDialog();
                break;
            case R.id.member_info_basic_info:// 个人基本信息
                startActivity(new Intent(this, MemberBasicInfo.class));
                break;
            case R.id.iv_mi_phone: // 大头像
                // With no stored URL, or no successful load, a head image tap opens the photo
                // dialog. Otherwise it passes a JPEG copy of headBitmap to ShowImagePageActivity.
                // Example: a URL is stored but the load failed, so headLoaded is false and the
                // dialog opens.
                if (StringUtils.isEmpty(UserManager.getInstance().getUserInfo().getHeadUrl())) {
                    showPhotoChoiceDialog();
                } else if (headLoaded == false) {
                    showPhotoChoiceDialog();
                } else {
                    if (headBitmap == null) {
                        break;
                    }
                    final Intent bigFace = new Intent(context, ShowImagePageActivity.class);
                    final ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    headBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    final byte[] datas = bos.toByteArray();
                    // The image bytes travel through the static AppConfig.imageBytes rather than
                    // the intent extras.
                    AppConfig.imageBytes = datas;
                    // The shared element name is image_scale, which the viewer must use for the
                    // transition to match; below API 16 the activity starts without the options
                    // bundle.
                    final ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(MemberInfoNewActivity.this, v, "image_scale");
                    if (android.os.Build.VERSION.SDK_INT >= 16) {
                        startActivity(bigFace, options.toBundle());
                    } else {
                        startActivity(bigFace);
                    }
                }
                break;
            case R.id.member_info_card_info: // 证件信息管理
                // Prepends this page's name to AppConfig.pageTrail before card management opens.
                AppConfig.pageTrail = "MemberInfoNewActivity" + AppConfig.pageTrail;
				TCAgent.onEvent(context, "010201", "个人中心-证件管理");
                startActivity(new Intent(this, CardInfoManageActivity.class));
                break;
            case R.id.member_info_flight_person: // 乘机人
                // The passenger, contact and address screens all open in edit mode with method
                // "personal"; only the passenger screen also gets flag "0".
                intent = new Intent(this, ChooseOpportunityActivity.class);
                intent.putExtra("isEdit", true);
                intent.putExtra("method", "personal");
                intent.putExtra("flag", "0");
                startActivity(intent);
                break;
            case R.id.member_info_connect_person: // 联系人管理
                intent = new Intent(this, CommonContactActivity.class);
                intent.putExtra("isEdit", true);
                intent.putExtra("method", "personal");
                startActivity(intent);
                break;
            case R.id.member_info_addr: // 地址管理
                intent = new Intent(this, ChooseAddressActivity.class);
                intent.putExtra("isEdit", true);
                intent.putExtra("method", "personal");
                startActivity(intent);
                break;
            case R.id.member_info_updatepwd: // 修改密码
                final UserInfo mInfo = UserManager.getInstance().getUserInfo();
                EventTracker.trackEvent(this, "203001");
                // When the value from getZiYinNo ends with the stored password, it opens
                // ChoseModifyPhoneWaysActivity with code 4 and empty credential fields; otherwise
                // it opens ResetPwdActivity.
                if (mInfo.getZiYinNo().endsWith(mInfo.getPassword())) {
                    map.put("credentialTypeDesc", "");
                    map.put("credentialType", "");
                    intent = new Intent(context, ChoseModifyPhoneWaysActivity.class);
                    intent.putExtra("code", 4);
                    intent.putExtra("map", (Serializable) map);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, ResetPwdActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.member_info_personlike: // 个人偏好设置
                final UserInfo perInfo = UserManager.getInstance().getUserInfo();
                // Appends the language, ids, Chinese and English names, card value and tier name
                // as query parameters in this order, then opens the page in WebViewActivity at
                // page 0.
                String urlper = "https://m.carrier.example/ac/assets/html/personalPreference/personalPreference.html?lang="
                        + TravelUtils.LanguageUtil.getLanguage()
                        + "&userId="
                        + perInfo.getUserId()
                        + "&infoID="
                        + perInfo.getInfoId()
                        + "&cnlastName="
                        + perInfo.getCNLastName()
                        + "&cnfirstName="
                        + perInfo.getCNFirstName()
                        + "&enfirstName="
                        + perInfo.getFirstName()
                        + "&enlastName="
                        + perInfo.getLastName()
                        + "&vipCard=" + perInfo.getZiYinNo() + "&userLevel=" + perInfo.getPrimaryTierName();
                Intent mIntentPer = new Intent(context, WebViewActivity.class);
                mIntentPer.putExtra("url", urlper);
                mIntentPer.putExtra("title", getString(R.string.string_person_like_setting));
                mIntentPer.putExtra("page", 0);
                startActivity(mIntentPer);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Shows headBitmap, set in saveCroppedHeadImage, after the member update succeeds. It converts
     * the bitmap through BitmapUtils.toHeadImage as the remote load path does, and runs on the
     * handler's thread.
     */
    Runnable updateHeadImageRunnable = new Runnable() {
        @Override
        public void run() {
            final Bitmap bmp = BitmapUtils.toHeadImage(headBitmap);
            headImageView.setImageBitmap(bmp);
        }
    };

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only when every result is granted does code 6 resume the gallery pick and code 7 the
        // camera capture; any denial goes to PermissionUtil.handleDenied with both flags false.
        if (PermissionUtil.allGranted(grantResults)) {
            switch (requestCode) {
                case 6:
                    pickPhotoFromGallery();
                    break;
                case 7:
                    takePhotoWithCamera();
                    break;
                default:
                    break;
            }
        } else {
            PermissionUtil.handleDenied(this, permissions, false, false);
        }
    }

    /**
     * Delivers network outcomes on the looper it was created on. Both failure codes hide the
     * loading indicator and show the server-busy alert, whose confirm leaves the page.
     * MSG_SUBMIT_HEAD_URL starts the member update, and any other code is ignored.
     */
    private class UiHandler extends Handler {

        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case MSG_SERVER_BUSY:
                    hideLoading();
                    DialogUtils.showAlertDialog(context, getString(R.string.tip_error_server_busy), new DialogUtils.DialogCallback() {

                        @Override
                        public void onConfirm() {
                            onBackPressed();
                        }
                    });
                    break;
                case MSG_LOAD_FAILED:
                    hideLoading();
                    DialogUtils.showAlertDialog(context, getString(R.string.tip_error_server_busy), new DialogUtils.DialogCallback() {

                        @Override
                        public void onConfirm() {
                            onBackPressed();
                        }
                    });
                    break;
                case MSG_SUBMIT_HEAD_URL:
                    submitHeadUrl();
                    break;
            }
        }
    }
    /**
     * This and the following lifecycle and key overrides only wrap the superclass calls with
     * instrumentation start and end hooks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // Reports the start to the application state monitor before the superclass call and closes
        // the start trace after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Reports the stop to the application state monitor before the superclass call.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
