/*
 * Collects a delivery address and a photo for a reissued card, then submits the request in two
 * network steps. The address screen's result fills formParams, and either the gallery or the
 * camera sets photoPath; the submit button needs both before it opens the mileage password screen.
 * When the password comes back, uploadPhoto compresses and posts the image, and on success
 * messageHandler receives 100003 and calls reissuePhotoCard with the server's path.
 * reissuePhotoCard sends formParams from a background thread and reports back through
 * messageHandler, which shows errors, resets the photo on success and hides the loading indicator.
 */
package com.neu.airchina.membercenter.new_card;

import app.network.BackendUrl;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.address.CrmAddressActivity;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.AppDirs;
import com.neu.airchina.common.BitmapDecoder;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.DialogUtils.DialogCallback;
import com.neu.airchina.common.DialogUtils.DialogCallback2;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.permission.PermissionChecker;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.airchina.common.SafeClick.SafeClickListener;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.mileagebook.MileagePwdActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.model.eventbus.NewCardModel;
import com.neu.airchina.travel.TravelUtils.LanguageUtil;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class PlatinumCardFragment extends Fragment {
    /**
     * Message codes handled by messageHandler, sent from the upload and reissue callbacks.
     */
    public static final int MSG_NETWORK_UNAVAILABLE = 0;
    public static final int MSG_NETWORK_ERROR = 1;
    public static final int MSG_REISSUE_SUCCESS = 2;
    /**
     * Request codes for startActivityForResult; they must differ from REQUEST_PICK_IMAGE and
     * REQUEST_CAPTURE_IMAGE because onActivityResult switches on them all.
     */
    public static final int REQUEST_ADDRESS = 1119;
    public static final int REQUEST_MILEAGE_PASSWORD = 2002;
    public static final int MSG_SERVER_ERROR = 20001;
    private static final int REQUEST_PICK_IMAGE = 100;
    private static final int REQUEST_CAPTURE_IMAGE = 101;


    /**
     * Cast from the context in onAttach and set to null in onDetach, so it is only usable while
     * the fragment is attached.
     */
    private MakeNewCardActivity activity;
    private View rootView;
    private TextView addressView;
    private ImageView photoView;
    /**
     * Empty until fillAddress runs, and the submit button treats an empty map as no address
     * chosen; it later also receives passWord and photoPath before being sent.
     */
    private Map<String, Object> formParams;
    /**
     * Local path of the chosen or captured image; an empty string means no photo, and it is reset
     * to empty after a successful reissue.
     */
    private String photoPath;
    private UserInfo userInfo;
    private String photoDirectory = Environment.getExternalStorageDirectory() + "/talrarix/com.zalnolia.talrarix/photo/";
    /**
     * Output file handed to the camera; it is saved in onSaveInstanceState and restored in
     * onCreate so the path survives the fragment being recreated while the camera app is in front.
     */
    private File photoFile;
    /**
     * Server-side path parsed from the upload response and read by the handler on message 100003.
     */
    private String uploadedPhotoPath;
    private Resources resources;


    /**
     * Built without a looper argument, so it runs on the looper of the thread creating the
     * fragment; the network callbacks post here so dialogs and views are touched only on that
     * thread.
     */
    private Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Messages that arrive after the fragment is removed are dropped, because getResources
            // and the views need an attached fragment.
            if (!isAdded()) {
                return;
            }
            switch (msg.what) {
                case MSG_NETWORK_UNAVAILABLE:
                    DialogUtils.showMessage(activity, getResources().getString(R.string.network_is_not_available));
                    break;
                case MSG_REISSUE_SUCCESS:
                    // Clearing the path means another submit is refused until a new photo is
                    // chosen.
                    photoPath = "";
                    ImageLoader2.displayImage("drawable://2131233936", photoView);
                    // Tells event bus subscribers that the reissue succeeded, carrying the success
                    // flag and code.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new NewCardModel(true, MSG_REISSUE_SUCCESS));
                    EventTracker.onEvent(activity, "041111B");
                    break;
                case 100003:
                    // photo uploaded, now submit the card request
                    reissuePhotoCard(uploadedPhotoPath);
                    return;
                case MSG_NETWORK_ERROR:
                    DialogUtils.showMessage(activity, getResources().getString(R.string.txt_common_network_error_to_10001));
                    break;
                case MSG_SERVER_ERROR:
                    // obj is the server's msg text put there by reissuePhotoCard.
                    String errorText = msg.obj.toString();
                    DialogUtils.showMessage(activity, errorText);
                    break;
            }

            // Every message except 100003 ends the request, whether it succeeded or failed, so the
            // loading shown by reissuePhotoCard is hidden here in those cases.
            if (activity != null && isAdded()) {
                activity.hideLoading();
            }
        }
    };


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.neu.airchina.membercenter.new_card.PlatinumCardFragment");
        rootView = inflater.inflate(R.layout.fragment_platinum_card, container, false);
        // Kept in a field for later lookups; onCreateView runs after onAttach, so getActivity is
        // set here.
        resources = getActivity().getResources();
        initViews();
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container, "com.neu.airchina.membercenter.new_card.PlatinumCardFragment");
        return view;
    }


    private void initViews() {
        // A single snapshot of the user taken when the view is built; the phone, mileage and names
        // used later all come from it.
        userInfo = UserManager.getInstance().getUserInfo();

        TextView tvPhoneNum = (TextView) rootView.findViewById(R.id.tv_new_card_phoneNum);
        tvPhoneNum.setText(getResources().getString(R.string.sjyz_sjh1) + userInfo.getPhone());

        photoPath = "";
        formParams = new HashMap<>();

        // 地址
        addressView = (TextView) rootView.findViewById(R.id.tv_new_card_address);
        addressView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                Intent intent = new Intent(activity, CrmAddressActivity.class);
                // The chosen address comes back in onActivityResult under REQUEST_ADDRESS.
                startActivityForResult(intent, REQUEST_ADDRESS);
            }
        });

        // 照片
        photoView = (ImageView) rootView.findViewById(R.id.iv_platinum_card_photo);
        photoView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                showPhotoChooser();
            }
        });

        // 按钮
        rootView.findViewById(R.id.btn_query).setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // The address is checked before the photo, and only after both pass and the user
                // confirms the hint dialog does the password screen open.
                if (formParams.isEmpty()) {
                    DialogUtils.showMessage(activity, activity.getResources().getString(R.string.newcard_add_address));
                    return;
                }
                if (StringUtils.isEmpty(photoPath)) {
                    DialogUtils.showMessage(activity, activity.getResources().getString(R.string.newcard_take_photo));
                    return;
                }
                DialogUtils.showMessage(activity, activity.getResources().getString(R.string.string_new_card_hint), new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        startMileagePassword();
                    }
                });
            }
        });

        View tvHint = rootView.findViewById(R.id.tv_new_card_hint);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tvHint.measure(widthSpec, heightSpec);

    }


    public void startMileagePassword() {
        Intent intent = new Intent(activity, MileagePwdActivity.class);
        // Passes the mileage balance and the miles to spend, which fillAddress sets to "0".
        intent.putExtra("yMile", userInfo.getMileage());
        intent.putExtra("mileGo", StringUtil.valueOf(formParams.get("usedMiles")));
        startActivityForResult(intent, REQUEST_MILEAGE_PASSWORD);
        // The transition override is applied right after starting the activity so it affects that
        // launch.
        activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }


    private void showPhotoChooser() {
        // The dialog's confirm choice starts the camera and its cancel choice opens the gallery,
        // each behind its own permission check.
        DialogUtils.showPhotoChooser(activity, new DialogCallback2() {
            @Override
            public void onConfirm() {

                if (PermissionChecker.checkCameraPermission(activity)) {
                    takePhotoWithCamera();
                }

            }

            @Override
            public void onCancel() {
                if (PermissionChecker.checkStoragePermission(activity)) {
                    pickPhotoFromGallery();
                }
            }
        });
    }

    private void pickPhotoFromGallery() {
        // The picked image's URI is turned into a file path under REQUEST_PICK_IMAGE in
        // onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    private void takePhotoWithCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // A timestamped name gives each capture a new file, and the parent folders are created if
        // missing.
        photoFile = new File(photoDirectory, System.currentTimeMillis() + ".jpg");
        if (!photoFile.getParentFile().exists()) {
            photoFile.getParentFile().mkdirs();
        }

        if (Build.VERSION.SDK_INT >= 24) {
            Uri contentUri = FileProvider.getUriForFile(activity, "com.zalnolia.talrarix.fileprovider", photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        }


        startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
    }

    /**
     * Returns true only when the external storage state equals MEDIA_MOUNTED.
     */
    public static boolean isExternalStorageMounted() {
        //判断内存卡是否可用
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for every request code, leaving earlier choices
        // in place.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (!isAdded()) {
            return;
        }

        switch (requestCode) {
            case REQUEST_ADDRESS:
                // The address screen returns its fields as a serializable map under the "address"
                // extra.
                Map<String, Object> addressInfo = (Map<String, Object>) data.getSerializableExtra("address");
                fillAddress(addressInfo);
                break;
            case REQUEST_PICK_IMAGE:
                if (data != null) {

                    photoPath = AddressFormatter.getImagePath(getActivity(), data);
                    String uri = "file://" + photoPath;
                    ImageLoader2.displayImage(uri, photoView);
                }
                break;
            case REQUEST_CAPTURE_IMAGE:
                // The camera writes into the file passed as EXTRA_OUTPUT, so whether the file
                // exists shows whether a photo was saved.
                if (photoFile.exists()) {
                    photoPath = photoFile.getPath();
                    ImageLoader2.displayImage("file://" + photoFile.getPath(), photoView);
                } else {
                    ToastUtil.show(activity, "获取图片失败");
                }
                break;
            case REQUEST_MILEAGE_PASSWORD:
                if (data == null) {
                    return;
                }
                // The password is stored in formParams and sent with the reissue request; the
                // photo upload starts only once it is present.
                String pwd = data.getStringExtra("pwd");
                formParams.put("passWord", pwd);
                EventTracker.onEvent(activity, "041111A");
                uploadPhoto();

                break;

        }
    }

    public void fillAddress(Map<String, Object> addressInfo) {
        // Joins country, state, city and detail with no separators, then adds the recipient name
        // and the receive label in full-width parentheses; for example in Chinese, CN names "Last"
        // and "First" give "…（LastFirst <receive>）", while other languages give "First Last".
        StringBuffer address = new StringBuffer();
        address.append(StringUtil.valueOf(addressInfo.get("countryCN")));
        address.append(StringUtil.valueOf(addressInfo.get("stateCN")));
        address.append(StringUtil.valueOf(addressInfo.get("cityCN")));
        address.append(StringUtil.valueOf(addressInfo.get("addressDtl")));

        String user = "";
        if ("zh".equals(LanguageUtil.getLanguage())) {
            user = userInfo.getCNLastName() + userInfo.getCNFirstName();
        } else {
            user = userInfo.getFirstName() + " " + userInfo.getLastName();
        }
        if (!StringUtils.isEmpty(user)) {
            address.append("（");
            address.append(user);
            address.append(" " + activity.getResources().getString(R.string.receive));
            address.append("）");
        }
        addressView.setText(address.toString());

        // Clearing first means a newly chosen address replaces every key of the old one, and also
        // drops any earlier passWord or photoPath; usedMiles and phoneNumber are then added for
        // the request.
        formParams.clear();
        formParams.putAll(addressInfo);
        formParams.put("usedMiles", "0");
        formParams.put("phoneNumber", userInfo.getPhone());
    }

    public void uploadPhoto() {
        RequestParams upParams = new RequestParams();
        try {
            // Decodes the image scaled down, then rewrites it as a JPEG at quality 90 into one
            // fixed file, deleting any older copy so each upload overwrites it.
            Bitmap bitmap = BitmapDecoder.decodeSampled(photoPath, activity);
            String fileName = AppDirs.rootDir + File.separator + "talrarix" + File.separator + activity.getPackageName() + File.separator + "file" + File.separator + "newcard" + ".jpg";
            File file = new File(fileName);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            // Sent as a multipart form with the file under "files" and the type field alongside
            // it.
            upParams.put("files", file);
            upParams.put("type", "headIdentity");
        } catch (Exception ex) {
            // Any failure in decoding or writing shows a toast and stops before the network step;
            // no loading indicator has been shown yet, since reissuePhotoCard shows it.
            ex.printStackTrace();
            ToastUtil.show(activity, "获取图片失败");
            return;
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(BackendUrl.INSTANCE.map("https://m.upload.example:9061/up/up/fu.json"), upParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int arg0, String arg1) {
                // Reset before parsing so a response without a usable "fs" array leaves it null
                // and is reported as MSG_NETWORK_UNAVAILABLE; for {"fs":["a/b.jpg"]} the path
                // becomes "a/b.jpg".
                uploadedPhotoPath = null;
                try {
                    JSONObject jb = NBSJSONObjectInstrumentation.init(arg1);
                    JSONArray js = jb.getJSONArray("fs");
                    uploadedPhotoPath = (String) js.get(0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!StringUtils.isEmpty(uploadedPhotoPath)) {
                    messageHandler.sendEmptyMessage(100003);
                } else {
                    messageHandler.sendEmptyMessage(MSG_NETWORK_UNAVAILABLE);
                }
            }

            @Override
            public void onFailure(Throwable arg0, String arg1) {
                // An upload failure is reported with the same message as an unavailable network.
                messageHandler.sendEmptyMessage(MSG_NETWORK_UNAVAILABLE);
            }
        });
    }


    /**
     * The parameter hides the photoPath field: the server path goes into formParams while the
     * field keeps the local path.
     */
    private void reissuePhotoCard(final String photoPath) {
        if (activity != null && isAdded()) {
            activity.showLoading();
        }

        formParams.put("photoPath", photoPath);

        // The request runs on a new thread, and its listener only posts messages so UI work stays
        // on the handler's thread.
        new Thread() {

            @Override
            public void run() {

                WlRequestHelper.request("ACMemberInfo", "reissuePhotoCard", new WLResponseListener() {

                    @Override
                    public void onSuccess(WLResponse wLResponse) {
                        JSONObject resultObject = wLResponse.getResponseJSON();
                        // Success needs statusCode 200 and a resp code equal to the success code;
                        // any other resp code becomes MSG_SERVER_ERROR with resp's msg, and a
                        // non-200 status becomes MSG_NETWORK_ERROR.
                        if (resultObject.optInt("statusCode") == 200) {
                            JSONObject resp = resultObject.optJSONObject("resp");
                            if ("00000000".equals(resp.optString("code"))) {
                                messageHandler.obtainMessage(MSG_REISSUE_SUCCESS).sendToTarget();
                            } else {
                                messageHandler.obtainMessage(MSG_SERVER_ERROR, resp.optString("msg")).sendToTarget();
                            }
                        } else {
                            messageHandler.obtainMessage(MSG_NETWORK_ERROR).sendToTarget();
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wLFailResponse) {
                        messageHandler.obtainMessage(MSG_NETWORK_UNAVAILABLE).sendToTarget();
                    }

                }, "zh_CN", formParams);
            }
        }.start();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once all permissions are granted, request code 6 opens the gallery and 7 starts the
        // camera; any denial is passed to PermissionUtil.
        if (PermissionUtil.isAllGranted(grantResults)) {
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
            PermissionUtil.handleDenied(getActivity(), permissions, false, false);
        }

    }


    @Override
    public void onAttach(Context context) {
        // The host must be a MakeNewCardActivity, otherwise this cast throws ClassCastException.
        activity = (MakeNewCardActivity) context;
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        activity = null;
        super.onDetach();
    }


    public NBSTraceUnit _nbs_trace;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // Restores the camera output file saved by onSaveInstanceState so a capture result after
        // recreation can still find it.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getPath());
        }
    }

    @Override
    public void onPause() {
        // These lifecycle overrides only wrap the superclass calls with tracing session hooks.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.neu.airchina.membercenter.new_card.PlatinumCardFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.neu.airchina.membercenter.new_card.PlatinumCardFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.neu.airchina.membercenter.new_card.PlatinumCardFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.neu.airchina.membercenter.new_card.PlatinumCardFragment");
    }
}
