/*
 * Shows a signed-in member's profile in three switchable sections: basic details with identity
 * credentials, contact details, and password change. Edits go back to the server on background
 * threads. Each request builds a parameter map and hands it to a task Runnable started on a new
 * Thread. Listener, handler and task objects are created with a reference to the activity and
 * reach its private members through the static access bridges, such as those wrapping
 * fillBasicInfo and fillCardList. The loaded userDetail, memberList, editPosition and the
 * countryCode, provinceCode and cityCode trio are written by loaded data and by the pickers, and
 * read by the submit and card methods. An avatar change runs through camera or gallery, a square
 * crop into tempImagePath, a resize that rewrites that file, and a save thread; uploadFaceImage
 * and updateHeadUrl send the file and its server path.
 */
package com.neu.airchina.membercenter;

import app.network.BackendUrl;
import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.BitmapUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.IdCardChecker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.model.FinishMode;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人资料页
 */
@NBSInstrumented
public class MemberInfoActivity extends BaseActivity implements TraceFieldInterface{
    // 返回按钮
    private LinearLayout actionbarLeftLayout;
    // 标题栏右侧布局
    private LinearLayout rightActionLayout;
    // 基本信息、联系信息、修改密码布局
    private LinearLayout basicInfoLayout, connectInfoLayout, passwordLayout;
    private RadioGroup memberInfoRadioGroup;
    // 联系信息、修改密码的单选按钮
    RadioButton consInfoRadio, updatePwdRadio;
    // 头像布局、头像图片
    private RelativeLayout faceLayout;
    ImageView faceImageView;
    RelativeLayout addCardLayout;
    // 修改密码按钮、提交按钮
    Button goButton;
    private Button submitButton;
    //隐藏键盘时切换焦点的view
    private TextView closeFocusView;
    //基本信息的控件
    private EditText cardLevelEdit, chineseSurnameEdit, surnameEdit, nameEdit;
    private EditText birthdayEdit, nationalityEdit;
    private TextView certificateTypeView, certificateNumberView;
    private NoScrollListView cardListView;
    //联系信息的控件
    private EditText telephoneEdit, emailEdit, provinceEdit, overseasCityEdit, zipcodeEdit, companyEdit, deptEdit, addressEdit;
    private TextView nationalityView, provinceView, cityView, languageView;
    private ImageView phoneModifyIcon, emailModifyIcon;
    //修改密码页密码控件
    private EditText oldPasswordEdit, newPasswordEdit, repeatPasswordEdit;
    //Activity上下文
    Context activityContext;
    //cardListView的数据
    List<Map<String, Object>> memberList;
    //基本信息的数据
    JSONObject memberDetail;
    //联系信息的数据
    JSONObject userDetail;
    //cardListView的适配器
    private CardListAdapter cardAdapter;
    //基本信息中的证件数据
    private List<Map<String, Object>> credentialList;
    //头像Bitmap
    Bitmap faceBitmap, avatarBitmap;
    long lastClickTime = 0L;
    //是否已关闭界面
    boolean destroyed = false;
    private boolean isSubmitting = false;
    boolean isRefreshing = false, isLoading = false;
    //用户重新上传头像后保存返回路径
    String uploadedHeadUrl;
    private final int cameraRequestCode = 111;
    private final int galleryRequestCode = 112;
    //保存临时图像的SD卡路径
    private String tempImagePath = Environment.getExternalStorageDirectory()+ File.separator+"faceImage.jpg";
    //用户信息实体类
    UserInfo userInfo;
    //国家码
    private String countryCode;
    //国家Map数据
    private Map<String, Object> countryArea = new ConcurrentHashMap<String, Object>();
    //省Map数据
    private Map<String, Object> provinceArea = new ConcurrentHashMap<String, Object>();
    //城市Map数据
    private Map<String, Object> cityArea = new ConcurrentHashMap<String, Object>();
    //省Code
    private String provinceCode;
    //城市Code
    private String cityCode;
    //用于显示图片
    DisplayImageOptions displayOptions;
    ImageLoader imageLoader = null;
    //是否来源于启动页
    boolean fromSplash;
    /**
     * Set in initActionBar. fillContactInfo, clearPasswordInputs, onActivityResult and the card
     * methods all read it, so initActionBar must run before any of them.
     */
    Resources resources;
    //联系信息中的手机、邮箱及其id
    String phone;
    String email;
    String phoneId;
    String emailId;
    String resultMessage;
    String countryProvince;
    boolean isFirstLoad = true;
    boolean isPaused = false;
    boolean canSubmit = true;
    String pendingName = "";
    String pendingValue = "";
    boolean isEditable = true;
    /**
     * 保存待更新的数据
     */
    final HashMap<String, Object> pendingUpdates = new HashMap<>();
    //是否在编辑已有证件
    boolean isEditingCard = false;
    /**
     * Index into memberList of the card being edited. bindAddCardView reads it only when
     * isEditingCard is true, but updateCredential always reads it, so it must point at a real
     * entry before an update is sent.
     */
    int editPosition = -1;
    /**
     * Replaced by a new PopupWindow on every showAddCardPopup call; bindAddCardView attaches its
     * dismiss listener to whichever instance is current.
     */
    PopupWindow addCardPopup;
    //各类证件是否达到上限
    boolean hasCardC = false;
    /**
     * fillCredentials sets each of these once the card list holds five cards of that type.
     * hasCardC is set by a single card of type C, either in the basic section or in the list.
     */
    boolean hasP = false;
    boolean hasOC = false;
    boolean hasOP = false;
    boolean hasHKP = false;
    boolean hasOTH = false;
    boolean hasTID = false;
    boolean hasRP = false;
    boolean hasTWE = false;
    private final int maxSelect = 5;

    /**
     * These field initializers run while the activity object is constructed, before onCreate, so
     * the listeners are built before any view or userInfo exists and can only keep the reference
     * at that point.
     */
    WLResponseListener keyListener = new MemberInfoKeyListener(this);
    WLResponseListener deleteCardListener = new MemberInfoDeleteCardListener(this);
    WLResponseListener queryListener = new MemberInfoQueryListener(this);
    WLResponseListener profileListener = new MemberInfoProfileListener(this);
    WLResponseListener headUpdateListener = new MemberInfoHeadUrlListener(this);
    WLResponseListener updatePwdListener = new MemberInfoPasswordListener(this);
    WLResponseListener submitListener = new MemberInfoSubmitListener(this);
    /**
     * The handler and the two Runnables below are likewise built with the activity during
     * construction.
     */
    @SuppressLint("HandlerLeak")
    Handler uiHandler = new MemberInfoHandler(this);
    Runnable refreshTask = new MemberInfoRefreshRunnable(this);
    Runnable resetTask = new MemberInfoResetRunnable(this);
    WLResponseListener updateCredentialListener = new UpdateCredentialListener(this);
    WLResponseListener addCardListener = new AddCredentialListener(this);

    /**
     * Static bridges that let classes outside this one read private fields or call private methods
     * of a given activity. Every Context getter here returns the same inherited context field.
     */
    static Context access$3800(MemberInfoActivity activity) {
        return activity.context;
    }

    static Context access$3900(MemberInfoActivity activity) {
        return activity.context;
    }

    static Context access$4000(MemberInfoActivity activity) {
        return activity.context;
    }

    static Context access$4100(MemberInfoActivity activity) {
        return activity.context;
    }

    static void access$4200(MemberInfoActivity activity) {
        activity.updatePassword();
    }

    static Context access$4300(MemberInfoActivity activity) {
        return activity.context;
    }

    static void access$4400(MemberInfoActivity activity) {
        activity.clearPasswordInputs();
    }

    static LinearLayout access$4500(MemberInfoActivity activity) {
        return activity.actionbarLeftLayout;
    }

    static LinearLayout access$4600(MemberInfoActivity activity) {
        return activity.connectInfoLayout;
    }

    static LinearLayout access$4700(MemberInfoActivity activity) {
        return activity.passwordLayout;
    }

    static LinearLayout access$4800(MemberInfoActivity activity) {
        return activity.basicInfoLayout;
    }

    static Context access$4900(MemberInfoActivity activity) {
        return activity.context;
    }

    static TextView access$5000(MemberInfoActivity activity) {
        return activity.nationalityView;
    }

    static Context access$5200(MemberInfoActivity activity) {
        return activity.context;
    }

    static String access$5300(MemberInfoActivity activity) {
        return activity.countryCode;
    }

    static TextView access$5400(MemberInfoActivity activity) {
        return activity.provinceView;
    }

    static Context access$5500(MemberInfoActivity activity) {
        return activity.context;
    }

    static String access$5600(MemberInfoActivity activity) {
        return activity.provinceCode;
    }

    static Context access$5700(MemberInfoActivity activity) {
        return activity.context;
    }

    static void access$5800(MemberInfoActivity activity) {
        activity.openGallery();
    }

    static void access$5900(MemberInfoActivity activity) {
        activity.openCamera();
    }

    /**
     * Setter bridges assign the field and return the same value, so a caller can use the
     * assignment inside an expression.
     */
    static Bitmap access$6700(MemberInfoActivity activity, Bitmap bitmap) {
        activity.faceBitmap = bitmap;
        return bitmap;
    }

    /**
     * The name bridge here and the code bridge further down read the same checked radio through
     * two parallel switches, so a label and its code always come from the same choice.
     */
    static String access$6800(MemberInfoActivity activity, RadioGroup group) {
        return activity.getCredentialTypeName(group);
    }

    static void access$7100(MemberInfoActivity activity, float f, Activity activity1) {
        activity.setWindowAlpha(f, activity1);
    }

    static void access$7200(MemberInfoActivity activity, View view) {
        activity.hideKeyboard(view);
    }

    static void access$7300(MemberInfoActivity activity, String s1, String s2) {
        activity.updateCredential(s1, s2);
    }

    static boolean access$7400(MemberInfoActivity activity, boolean value) {
        activity.isFirstLoad = value;
        return value;
    }

    static Bitmap access$12700(MemberInfoActivity activity, Bitmap bitmap) {
        activity.avatarBitmap = bitmap;
        return bitmap;
    }

    static String access$12900(MemberInfoActivity activity, RadioGroup group) {
        return activity.getCredentialTypeCode(group);
    }

    static void access$13200(MemberInfoActivity activity, int i) {
        activity.deleteCard(i);
    }

    static void access$13600(MemberInfoActivity activity) {
        activity.showAddCardPopup();
    }

    static void access$13700(MemberInfoActivity activity, JSONObject object) {
        activity.fillBasicInfo(object);
    }

    static void access$14500(MemberInfoActivity activity, JSONObject object) throws JSONException {
        activity.fillCardList(object);
    }

    static boolean access$16900(MemberInfoActivity activity) {
        return activity.validateInput();
    }

    static void access$17000(MemberInfoActivity activity) {
        activity.showLoading();
    }

    static void access$17100(MemberInfoActivity activity) {
        activity.submitMemberInfo();
    }

    static boolean access$17200(MemberInfoActivity activity) {
        return activity.canSubmit;
    }

    static EditText access$17300(MemberInfoActivity activity) {
        return activity.oldPasswordEdit;
    }

    static EditText access$17400(MemberInfoActivity activity) {
        return activity.newPasswordEdit;
    }

    static EditText access$17500(MemberInfoActivity activity) {
        return activity.repeatPasswordEdit;
    }

    /**
     * Started from the splash screen, back opens the home screen first and tells the splash
     * screen to close.
     */
    @Override
    public void onBackPressed() {
        // fromSplash comes from the boolean "splash" extra read in initView and defaults to false
        // when the extra is absent.
        if (fromSplash) {
            // 跳转到首页
            Intent intent = new Intent(context, HomeActivity.class);
            startActivity(intent);
            FinishMode finish = new FinishMode();
            finish.isFinish = true;
            org.greenrobot.eventbus.EventBus.getDefault().post(finish);
        }
        super.onBackPressed();
    }
    @Override
    protected void onResume() {
        // Runs on every return to the screen, including after camera, crop and picker results,
        // because Android delivers onActivityResult before onResume. Each time, a new profile
        // request starts on its own thread.
        super.onResume();
        showLoading();
        fetchUserProfile();
    }
    /**
     * Only touches the action bar's custom view: the back layout and title are made visible and
     * the right-hand layout is hidden.
     */
    protected void initActionBar() {
        //返回布局设置
        androidx.appcompat.app.ActionBar actionBar = getBaseActionBar();
        resources = getResources();
        View view = actionBar.getCustomView();
        actionbarLeftLayout = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        //标题设置
        TextView text= (TextView) view.findViewById(R.id.tv_actionbar_title);
        text.setText(resources.getString(R.string.member_info));
        text.setVisibility(View.VISIBLE);
        actionbarLeftLayout.setVisibility(View.VISIBLE);
        //隐藏右侧布局
        rightActionLayout = (LinearLayout) view.findViewById(R.id.layout_actionbar_right);
        rightActionLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        // Called before setContentView, which is fine because it works only on the action bar's
        // custom view and not on the content layout.
        initActionBar();
        setContentView(R.layout.layout_member_info_neu);
        activityContext = this;
        // Cached user from UserManager. The fetch, update and submit methods reload it from
        // UserManager if it is still null.
        userInfo = UserManager.getInstance().getUserInfo();
        // True only when the launching intent carries splash=true; onBackPressed reads it.
        fromSplash = getIntent().getBooleanExtra("splash", false);
        imageLoader = ImageLoader.getInstance();
        // An empty head URL and a failed load both show the default person drawable. Loaded images
        // are cached in memory and on disk.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.personphone_basic)
                .showImageOnFail(R.drawable.personphone_basic)
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();
        //绑定控件
        bindViews();
        //加载头像
        loadHeadImage();
    }

    /**
     * Does nothing when the user has no head URL. Otherwise the stored relative path is appended
     * to the fixed image host, and the bitmap that loads is handed to MemberInfoHeadImageListener.
     */
    private void loadHeadImage(){
        if (!StringUtils.isEmpty(userInfo.getHeadUrl())) {
            imageLoader.loadImage("https://mobile.airline.example:9062" + userInfo.getHeadUrl(), displayOptions, new MemberInfoHeadImageListener(this));
        }
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        //头像
        faceImageView = (ImageView) findViewById(R.id.iv_mi_phone);
        faceLayout = (RelativeLayout) findViewById(R.id.rl_mi_face);
        faceLayout.setBackgroundResource(R.drawable.personal_item_selector);
        addCardLayout=(RelativeLayout)findViewById(R.id.rl_mi_addcard);
        addCardLayout.setBackgroundResource(R.drawable.personal_item_selector);
        //基本信息
        cardLevelEdit = (EditText) findViewById(R.id.et_cardLevel);
        chineseSurnameEdit = (EditText) findViewById(R.id.et_mi_chinese_xing);
        surnameEdit = (EditText) findViewById(R.id.et_mi_surname);
        nameEdit = (EditText) findViewById(R.id.et_mi_name);
        birthdayEdit = (EditText) findViewById(R.id.et_mi_birthday);
        nationalityEdit = (EditText) findViewById(R.id.et_mi_nation);
        certificateTypeView = (TextView) findViewById(R.id.tv_master_certificate);
        certificateNumberView = (TextView) findViewById(R.id.tv_master_certificate_number);
        cardListView = (NoScrollListView) findViewById(R.id.sl_card_list);
        //提交按钮
        submitButton = (Button) findViewById(R.id.btn_mi_submit);

        //联系信息---控件
        telephoneEdit = (EditText) findViewById(R.id.et_mi_telephone);
        emailEdit = (EditText) findViewById(R.id.et_mi_email);
        nationalityView = (TextView) findViewById(R.id.et_mi_national);
        provinceEdit = (EditText) findViewById(R.id.et_tv_mi_province);
        overseasCityEdit = (EditText) findViewById(R.id.et_tv_mi_city);
        languageView = (TextView) findViewById(R.id.et_mi_language);
        provinceView = (TextView) findViewById(R.id.et_mi_province);
        cityView = (TextView) findViewById(R.id.et_mi_city);
        zipcodeEdit = (EditText) findViewById(R.id.et_mi_zipcode);
        deptEdit = (EditText) findViewById(R.id.et_mi_part);
        companyEdit = (EditText) findViewById(R.id.et_mi_company);
        addressEdit = (EditText) findViewById(R.id.et_mi_address);
        //修改电话、邮箱的图标
        phoneModifyIcon = (ImageView) findViewById(R.id.iv_modify_phone);
        emailModifyIcon = (ImageView) findViewById(R.id.iv_modify_email);

        //修改密码的控件和按钮
        goButton = (Button) findViewById(R.id.bt_mi_go);
        closeFocusView = (TextView) findViewById(R.id.tv_closefocus);
        oldPasswordEdit = (EditText) findViewById(R.id.et_mi_hispassword);
        newPasswordEdit = (EditText) findViewById(R.id.et_mi_newpassword);
        repeatPasswordEdit = (EditText) findViewById(R.id.et_mi_reppassword);

        //RadioButton---切换布局
        memberInfoRadioGroup = (RadioGroup) findViewById(R.id.rg_member_info);
        //基本信息布局、联系方式布局、修改密码布局
        basicInfoLayout = (LinearLayout) findViewById(R.id.in_mi_basic);
        connectInfoLayout = (LinearLayout) findViewById(R.id.in_mi_conn);
        passwordLayout = (LinearLayout) findViewById(R.id.in_mi_password);
        //联系信息、修改密码的单选按钮
        consInfoRadio = (RadioButton) findViewById(R.id.rb_mi_coninfor);
        updatePwdRadio = (RadioButton) findViewById(R.id.rb_mi_updatep);

        // The contact-info tab, the password tab and the password button start disabled. No method
        // in this class enables them again.
        consInfoRadio.setEnabled(false);
        updatePwdRadio.setEnabled(false);
        goButton.setEnabled(false);
    }

    /**
     * 填充基本信息数据
     */
    private void fillBasicInfo(JSONObject obj) {
        String cardLevelDesc="";
        // Only the jn_JP locale translates the level. The English names Normal, Silver, Gold,
        // Platinum and Lifetime Platinum map in that order onto upgrade_card_level entries 0 to 4,
        // and Junior maps to the child card string. Any other value is shown as sent, for example
        // Diamond stays Diamond.
        if ("jn_JP".equals(LanguageUtil.getLocale())) {
            cardLevelDesc = "Normal".equals(obj.optString("cardLevelDesc")) ? getResources().getStringArray(R.array.upgrade_card_level)[0] :
                    "Silver".equals(obj.optString("cardLevelDesc")) ? getResources().getStringArray(R.array.upgrade_card_level)[1] :
                            "Gold".equals(obj.optString("cardLevelDesc")) ? getResources().getStringArray(R.array.upgrade_card_level)[2] :
                                    "Platinum".equals(obj.optString("cardLevelDesc")) ? getResources().getStringArray(R.array.upgrade_card_level)[3] :
                                            "Lifetime Platinum".equals(obj.optString("cardLevelDesc")) ? getResources().getStringArray(R.array.upgrade_card_level)[4] :
                                                    "Junior".equals(obj.optString("cardLevelDesc")) ? getResources().getString(R.string.pc_children_card):
                                                            obj.optString("cardLevelDesc");
        } else {
            // In every other locale the server's cardLevelDesc text is shown unchanged.
            cardLevelDesc = obj.optString("cardLevelDesc");
        }
        cardLevelEdit.setText(cardLevelDesc);
        // The Chinese name comes from the cached userInfo, not from obj. The surname and given
        // name are joined with no space.
        chineseSurnameEdit.setText(userInfo.getCNLastName() + userInfo.getCNFirstName());
        surnameEdit.setText(obj.optString("enLastName"));
        nameEdit.setText(obj.optString("enFirstName"));
        birthdayEdit.setText(obj.optString("birthday"));
        nationalityEdit.setText(obj.optString("nationalityDesc"));

        // Credentials are parsed only when the field is present and is not the literal empty
        // array, so that text never reaches fillCredentials, which reads element 0 in basic mode.
        if (!StringUtils.isEmpty(obj.optString("CredentialInfos")) && !obj.optString("CredentialInfos").equals("[]")) {
            credentialList = JsonUtils.toMapList(obj.optString("CredentialInfos"));
            fillCredentials(credentialList, true);
        }
    }

    /**
     * 填充证件列表
     */
    private void fillCardList(JSONObject obj) throws JSONException {
        // An absent field and the literal [] both take the clear-in-place path, which keeps the
        // same list object. memberList stays null if no list has ever been loaded.
        if (!StringUtils.isEmpty(obj.optString("MemberInfos"))) {
            if (!obj.optString("MemberInfos").equals("[]")) {
                // A non-empty answer replaces memberList with a new list object on every load.
                memberList = JsonUtils.toMapList(obj.getString("MemberInfos"));
                fillCredentials(memberList, false);
            } else {
                if (memberList != null) {
                    memberList.clear();
                }
                fillCredentials(memberList, false);
            }
        } else {
            if (memberList != null) {
                memberList.clear();
            }
            fillCredentials(memberList, false);
        }
    }

    /**
     * 联系信息数据填充
     */
    final void fillContactInfo(JSONObject obj) throws JSONException {
        phone = obj.optString("phone");
        email = obj.optString("email");
        phoneId = obj.optString("phoneId");
        emailId = obj.optString("emailId");
        if (!StringUtils.isEmpty(email)) {
            // 邮箱部分字符以*号显示
            if (email.indexOf("@") == 2) {
                String yanzhengma3 = email.substring(0, 1);
                String yanzhengma4 = email.substring(2, email.length());
                emailEdit.setText(yanzhengma3 + "*" + yanzhengma4);
            } else if (email.indexOf("@") > 2) {
                String yanzhengma = email.substring(0, 2);
                String yanzhengma2 = email.substring(email.indexOf("@") - 2, email.length());
                emailEdit.setText(yanzhengma + "****" + yanzhengma2);
            } else {
                // An @ at index 0 or 1, or no @ at all, leaves the address unmasked.
                emailEdit.setText(email);
            }
        } else {//未填写邮箱
            // With no email on file, the field shows a grey hint and is enabled so the user can
            // type one. validateInput and submitMemberInfo then read the typed text.
            emailEdit.setHintTextColor(Color.parseColor("#999999"));
            emailEdit.setHint(resources.getString(R.string.mi_input_email));
            emailEdit.setEnabled(true);
        }

        if (!StringUtils.isEmpty(phone)) {
            // Keeps the first and last four characters around three stars, so 13812345678 becomes
            // 1381***5678. substring needs at least four characters here.
            String yanzhengma5 = phone.substring(0, 4);
            String yanzhengma6 = phone.substring(phone.length() - 4,
                    phone.length());
            telephoneEdit.setText(yanzhengma5 + "***" + yanzhengma6);
        }
        if (!StringUtils.isEmpty(obj.optString("langDesc"))) {
            languageView.setText(obj.getString("langDesc"));
        }

        // The country decides which widgets hold province and city. China uses the picker text
        // views and clears and hides the free-text edits. Any other country clears the picker text
        // and shows the edits. onActivityResult case 3 repeats the same switch.
        if (!StringUtils.isEmpty(obj.optString("countryDesc"))) {
            nationalityView.setText(obj.optString("countryDesc"));
            // When countryDesc is empty, countryCode keeps whatever an earlier load or picker set.
            // The province and city branches below compare it with "China", and it may be null.
            countryCode = obj.optString("country");
            if (countryCode.equals("China")) {
                provinceView.setVisibility(View.VISIBLE);
                cityView.setVisibility(View.VISIBLE);
                provinceEdit.setText("");
                overseasCityEdit.setText("");
                provinceEdit.setVisibility(View.GONE);
                overseasCityEdit.setVisibility(View.GONE);
            } else {
                provinceView.setText("");
                cityView.setText("");
                provinceView.setVisibility(View.GONE);
                cityView.setVisibility(View.GONE);
                provinceEdit.setVisibility(View.VISIBLE);
                overseasCityEdit.setVisibility(View.VISIBLE);
            }
        }

        // A province description goes to the picker view only for China. Without a description,
        // the raw province value fills the free-text edit, even for China where that edit is
        // hidden.
        if (!StringUtils.isEmpty(obj.optString("provinceDesc"))) {
            if ("China".equals(countryCode)) {
                provinceView.setText(obj.optString("provinceDesc"));
            } else {
                provinceEdit.setText(obj.optString("provinceDesc"));
            }
        } else {
            provinceEdit.setText(obj.optString("province"));
        }
        // The code is stored even when only a description was shown, because submitMemberInfo
        // sends provinceCode, not the displayed text, for China.
        provinceCode = obj.optString("province");

        // City follows the same rules as province: a description goes to the picker view for China
        // and to the free-text edit otherwise, and the raw city value fills the edit when no
        // description exists.
        if (!StringUtils.isEmpty(obj.optString("cityDesc"))) {
            if ("China".equals(countryCode)) {
                cityView.setText(obj.optString("cityDesc"));
            } else {
                overseasCityEdit.setText(obj.optString("cityDesc"));
            }
        } else {
            overseasCityEdit.setText(obj.optString("city"));
        }
        cityCode = obj.optString("city");

        if (!StringUtils.isEmpty(obj.optString("zip"))) {
            zipcodeEdit.setText(obj.getString("zip"));
        }

        if (!StringUtils.isEmpty(obj.optString("company"))) {
            companyEdit.setText(obj.getString("company"));
        }

        if (!StringUtils.isEmpty(obj.optString("dept"))) {
            deptEdit.setText(obj.getString("dept"));
        }

        if (!StringUtils.isEmpty(obj.optString("address"))) {
            addressEdit.setText(obj.getString("address"));
        }

        // The submit button becomes visible only once contact data has been filled in.
        showSubmitButton();
    }

    /**
     * 显示提交按钮
     */
    final void showSubmitButton() {
        submitButton.setVisibility(View.VISIBLE);
    }

    /**
     * 清除修改密码的输入内容
     */
    private void clearPasswordInputs() {
        // Clearing the text to null and resetting the grey hints returns all three password fields
        // to their empty look.
        oldPasswordEdit.setText(null);
        oldPasswordEdit.setHintTextColor(Color.parseColor("#999999"));
        oldPasswordEdit.setHint(resources.getString(R.string.mi_hispassword));
        newPasswordEdit.setText(null);
        newPasswordEdit.setHintTextColor(Color.parseColor("#999999"));
        newPasswordEdit.setHint(resources.getString(R.string.mi_newpassword));
        repeatPasswordEdit.setText(null);
        repeatPasswordEdit.setHintTextColor(Color.parseColor("#999999"));
        repeatPasswordEdit.setHint(resources.getString(R.string.mi_reppassword));
        // 切换焦点，移走三个输入框的焦点
        closeFocusView.setFocusable(true);
        closeFocusView.setFocusableInTouchMode(true);
        // This takes focus only because the two lines above made the hidden view focusable.
        // Otherwise requestFocus returns false and a password field keeps focus and its cursor.
        closeFocusView.requestFocus();
        closeFocusView.requestFocusFromTouch();
        // 键盘消失
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(oldPasswordEdit.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(newPasswordEdit.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(repeatPasswordEdit.getWindowToken(), 0);
    }

    /**
     * Each listener gets the activity so its handler can reach private state through the access
     * bridges. The add-card click is wired only if, when this runs, at least one of the eight
     * checked limit flags is still false. Later flag changes neither add nor remove it.
     */
    @Override
    protected void initListener() {
        // ListView的点击事件
        cardListView.setOnItemClickListener(new MemberInfoCardClickListener(this));
        // ListView的长按事件
        cardListView.setOnItemLongClickListener(new MemberInfoCardLongClickListener(this));
        // 联系信息，修改电话号码和邮箱
        phoneModifyIcon.setOnClickListener(new MemberInfoPhoneClickListener(this));
        emailModifyIcon.setOnClickListener(new MemberInfoEmailClickListener(this));
        // 返回点击事件
        actionbarLeftLayout.setOnClickListener(new MemberInfoBackClickListener(this));
        // 头像点击事件
        faceLayout.setOnClickListener(new MemberInfoFaceClickListener(this));
        // 选择语言点击事件
        languageView.setOnClickListener(new MemberInfoLanguageClickListener(this));
        // 头像预览图片点击事件
        faceImageView.setOnClickListener(new MemberInfoAvatarClickListener(this));
        // 提交按钮
        submitButton.setOnClickListener(new MemberInfoSubmitClickListener(this));
        // 密码修改
        goButton.setOnClickListener(new MemberInfoPasswordClickListener(this));
        // 证件未全部达到上限时才可添加
        if (!hasP || !hasCardC || !hasOC || !hasOP || !hasHKP || !hasTID || !hasRP || !hasTWE) {
            // 点击添加证件
            addCardLayout.setOnClickListener(new MemberInfoAddCardClickListener(this));
        }
        // 页面切换事件监听
        memberInfoRadioGroup.setOnCheckedChangeListener(new MemberInfoTabChangeListener(this));
        // 国籍点击事件
        nationalityView.setOnClickListener(new MemberInfoCountryClickListener(this));
        // 省份点击事件
        provinceView.setOnClickListener(new MemberInfoProvinceClickListener(this));
        // 城市点击事件
        cityView.setOnClickListener(new MemberInfoCityClickListener(this));
    }

    /**
     * 更新联系信息前的检测
     */
    private boolean validateInput() {
        // Only the address field decides the result. An empty address shows a toast and returns
        // false; any other address returns true.
        boolean deptString = false;
        // 如果用户信息无邮箱则从输入框获取
        String email;
        // Same email rule as submitMemberInfo: the typed text is used only when the loaded profile
        // has no email.
        if (StringUtils.isEmpty(userDetail.optString("email"))) {
            email = emailEdit.getText().toString();
        } else {
            email = userDetail.optString("email");
        }
        // 语言
        String language = languageView.getText().toString();
        // 国籍
        String country = nationalityView.getText().toString();
        // 国内省份
        String provinceCityString = provinceView.getText().toString();
        // 国内城市
        String overgoingCityString = cityView.getText().toString();
        // 海外省份
        String countryProvinceString = provinceEdit.getText().toString();
        // 海外城市
        String overseaCityString = overseasCityEdit.getText().toString();
        // 邮编
        String zipString = zipcodeEdit.getText().toString();
        // 单位
        String companyString = companyEdit.getText().toString();
        // 单位部门
        String departmentString = deptEdit.getText().toString();
        // 检查通信地址是否为空
        if (StringUtils.isEmpty(addressEdit.getText().toString())) {
            ToastUtil.show(activityContext, getString(R.string.mi_address_empty), 0);
        } else {
            deptString = true;
        }
        return deptString;
    }

    /**
     * 修改密码对话框
     */
    final void showPasswordDialog() {
        // The inputs are cleared first so that text from an earlier attempt never shows in the new
        // dialog.
        clearPasswordInputs();
        // 弹出对话框
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // 初始化对话框布局
        final View dialogView = View.inflate(context, R.layout.dialog_update_password, null);
        dialog.setView(dialogView);
        dialog.show();
        dialogView.findViewById(R.id.btn_success).setOnClickListener(new MemberInfoPasswordDialogListener(this, dialog));
    }

    /**
     * 更改头像的对话框
     */
    final void showPhotoChooser() {
        final MemberInfoCameraListener useCamera = new MemberInfoCameraListener(this);
        final MemberInfoGalleryListener useGallery = new MemberInfoGalleryListener(this);
        // The dialog lists the camera string first and the gallery string second. Position 0 runs
        // the camera listener and any other position runs the gallery listener.
        DialogUtils.showListDialog(context, resources.getString(R.string.mi_setphoto),
                Arrays.asList(resources.getString(R.string.mi_camera), resources.getString(R.string.mi_choice_photo)),
                position -> (position == 0 ? useCamera : useGallery).onConfirm());
    }

    /**
     * 权限回调
     *
     * @param requestCode 申请码
     * @param permissions 权限
     * @param grantResults 允许结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked. When it is granted, request 200 opens the camera
        // and 300 opens the gallery, and any other code does nothing. A denial or an empty result
        // array shows the permission toast.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 200:
                    openCamera();
                    break;
                case 300:
                    openGallery();
                    break;
                default:
                    break;
            }
        } else {
            ToastUtil.show(context, "改功能需要相机和读写文件权限");
        }
    }

    /**
     * The picked image's URI comes back in onActivityResult as request 0.
     */
    private void openGallery() {
        // 相册
        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(openAlbumIntent, 0);
    }

    /**
     * When external storage is mounted, the camera writes to faceImage.jpg at the storage root,
     * the same file as tempImagePath, and request 1 crops it. Without mounted storage, no output
     * file is given and request 1 shows the no-SD toast instead.
     */
    private void openCamera() {
        // 相机
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (isSdCardMounted()) {
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                    "faceImage.jpg")));
        }
        startActivityForResult(openCameraIntent, 1);
    }

    /**
     * Sd card mounted boolean.
     *
     * @return the boolean
     */
    public static boolean isSdCardMounted() {
        // Only MEDIA_MOUNTED counts. Storage that is mounted read-only reports MEDIA_MOUNTED_RO,
        // so it returns false here.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0----相册, 1----相机, 2---裁剪回调，3---国籍点击回调，4---省份点击回调，5---城市点击回调，7---语言回调
        if (resultCode != RESULT_CANCELED) {
            // Only cancelled results are dropped. The country, province and city pickers also
            // require RESULT_OK, while gallery, camera, crop and language accept any result code
            // that is not RESULT_CANCELED.
            switch (requestCode) {
                case 0:
                    // The gallery URI goes straight to the crop step, which writes its output to
                    // tempImagePath.
                    if (data != null) {
                        Uri picUri = data.getData();
                        // 处理
                        cropImage(picUri);
                    }
                    break;
                case 1:
                    if (isSdCardMounted()) {
                        // The camera wrote its photo to tempImagePath, so the crop reads that file
                        // and writes its result back to the same path.
                        Uri uri = Uri.fromFile(new File(tempImagePath));
                        cropImage(uri);
                    } else {
                        ToastUtil.show(this, resources.getString(R.string.mi_no_sd),
                                0);
                    }
                    break;
                // The crop output is in tempImagePath, and saveFaceImage reads it from there
                // rather than from data.
                case 2:
                    // 读取文件
                    saveFaceImage();
                    break;
                case 3:
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            // The picker returns a serializable map. areaCode becomes countryCode
                            // and areaName is shown. An areaCode of China switches to the picker
                            // views and clears the free-text edits; any other code does the
                            // reverse.
                            countryArea = (Map<String, Object>) data
                                    .getSerializableExtra("area");
                            countryCode = countryArea.get("areaCode").toString();
                            nationalityView.setText(countryArea.get("areaName")
                                    .toString());
                            nationalityView.setTextColor(resources
                                    .getColor(R.color.black));
                            if (countryArea.get("areaCode").toString()
                                    .equals("China")) {
                                provinceView.setVisibility(View.VISIBLE);
                                cityView.setVisibility(View.VISIBLE);
                                provinceEdit.setText("");
                                overseasCityEdit.setText("");
                                provinceEdit.setVisibility(View.GONE);
                                overseasCityEdit.setVisibility(View.GONE);
                            } else {
                                provinceView.setText("");
                                cityView.setText("");
                                provinceView.setVisibility(View.GONE);
                                cityView.setVisibility(View.GONE);
                                provinceEdit.setVisibility(View.VISIBLE);
                                overseasCityEdit.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    break;
                case 4:
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            provinceArea = (Map<String, Object>) data
                                    .getSerializableExtra("area");
                            provinceCode = provinceArea.get("areaCode").toString();
                            // Picking a different province clears both city fields, so a city from
                            // the old province cannot be submitted with the new one. Picking the
                            // same province again keeps the city.
                            if (!provinceView.getText().toString()
                                    .equals(provinceArea.get("areaName").toString())) {
                                cityView.setText("");
                                overseasCityEdit.setText("");
                            }
                            provinceView.setText(provinceArea.get("areaName")
                                    .toString());
                            provinceView.setTextColor(resources
                                    .getColor(R.color.black));
                        }
                    }
                    break;
                case 5:
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            cityArea = (Map<String, Object>) data
                                    .getSerializableExtra("area");
                            // cityCode is what submitMemberInfo sends for China; the shown name is
                            // for display only.
                            cityCode = cityArea.get("areaCode").toString();
                            cityView.setText(cityArea.get("areaName").toString());
                            cityView.setTextColor(resources
                                    .getColor(R.color.black));
                        }
                    }
                    break;
                case 7:
                    if (data != null) {
                        // The displayed language text is what submitMemberInfo later maps back to
                        // a locale code.
                        languageView.setText(data.getStringExtra("language")
                                .toString());
                    }
                    break;
                default:
                    break;
            }
        }
        // super is called for every result, after the cases above have run.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Crop image.
     *
     * @param uri the uri
     */
    public void cropImage(Uri uri) {
        // 剪裁
        Intent intent = new Intent("com.android.camera.action.CROP");
        // 设置剪裁data和type
        intent.setDataAndType(uri, "image/*");
        // These extras use the common crop intent convention. Whether a given crop app honours
        // them depends on that app.
        intent.putExtra("crop", "true");
        // 设置宽长比
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 设置宽长
        intent.putExtra("outputX", 320);
        // Requests a square 1:1 crop scaled to 320 by 320 pixels.
        intent.putExtra("outputY", 320);
        // With return-data false, the cropped image is not carried in the result intent. It is
        // written as JPEG to tempImagePath through EXTRA_OUTPUT below.
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(tempImagePath)));
        // The result arrives as request 2, which then runs saveFaceImage.
        startActivityForResult(intent, 2);
    }

    /**
     * Save face image.
     */
    private void saveFaceImage() {
        // Decodes the cropped file. A null bitmap, from a missing or unreadable file, skips the
        // resize, the rewrite and the save thread.
        Bitmap bitmap = BitmapUtils.decodeUri(Uri.fromFile(new File(tempImagePath)), context);
        if (bitmap != null) {
            // The resized bitmap is kept in faceBitmap and written over tempImagePath as JPEG at
            // quality 100. Any later upload of that path therefore sends the resized image, not
            // the raw crop.
            faceBitmap = BitmapUtils.resize(bitmap, 200);

            try {
                FileOutputStream out = new FileOutputStream(new File(tempImagePath));
                faceBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (Exception e) {
            }

            // Starts only after the file write above has finished, because the write runs on this
            // thread first. The thread and its callback each get the activity.
            new MemberInfoHeadSaveThread(this, new MemberInfoHeadSaveCallback(this)).start();
        }
    }

    /**
     * 上传头像到图片服务器
     */
    final void uploadFaceImage() {
        // Builds a multipart POST with tempImagePath as "files" and "type" set to "head". The URL
        // passes through BackendUrl.INSTANCE.map, and the response goes to
        // MemberInfoUploadResponseHandler.
        RequestParams params = new RequestParams();
        try {
            // RequestParams.put throws FileNotFoundException for a missing file. The exception is
            // printed, "type" is then not added, and the post below still runs.
            params.put("files", new File(tempImagePath));
            params.put("type", "head");
        } catch (Exception e) {
            e.printStackTrace();
        }

        AsyncHttpClient client = new AsyncHttpClient();
        client.post(BackendUrl.INSTANCE.map("https://mobile.airline.example:9061/up/up/fu.json"), params, new MemberInfoUploadResponseHandler(this));
    }

    /**
     * 获取关键key信息
     */
    final void fetchKeyInfo() {
        // keyId is always "3". The request runs on its own thread, and its result reaches the
        // activity through code outside this method.
        final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
        params.put("keyId", "3");
        new Thread(new MemberInfoKeyTask(this, params)).start();
    }

    /**
     * 加载会员信息
     */
    final void fetchMemberInfo() {
        // userInfo is reloaded from UserManager if it is still null.
        if (userInfo == null) {
            userInfo = UserManager.getInstance().getUserInfo();
        }
        final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
        // Member details are queried by getmId. The profile, head URL and credential requests use
        // getUserId instead. A null id becomes "" because ConcurrentHashMap rejects null values.
        params.put("mId", userInfo.getmId() != null ? userInfo.getmId() : "");
        // 启动线程
        new Thread(new MemberInfoQueryTask(this, params)).start();
    }

    /**
     * 获取联系信息
     */
    final void fetchUserProfile() {
        // Started from onResume after showLoading. The request runs on a new thread, and its
        // result is handled outside this method.
        final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
        if (userInfo == null) {
            userInfo = UserManager.getInstance().getUserInfo();
        }
        // A null user id is sent as "" because ConcurrentHashMap rejects null values.
        params.put("mId", userInfo.getUserId() != null ? userInfo.getUserId() : "");
        // 启动线程
        new Thread(new MemberInfoProfileTask(this, params)).start();
    }

    /**
     * 删除证件
     * @param position
     */
    private void deleteCard(int position) {
        // position must index memberList, and that entry's id is the only parameter. A null id
        // would make the ConcurrentHashMap put throw.
        showLoading();
        final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
        params.put("id", memberList.get(position).get("id"));
        new Thread(new MemberInfoDeleteCardTask(this, params)).start();
    }

    /**
     * 更新用户头像
     */
    final void updateHeadUrl() {
        // Sends uploadedHeadUrl, which must already hold a non-null path, because
        // ConcurrentHashMap rejects null values.
        final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
        if (userInfo == null) {
            userInfo = UserManager.getInstance().getUserInfo();
        }
        params.put("mId", userInfo.getUserId() != null ? userInfo.getUserId() : "");
        params.put("key", "HEADURL");
        params.put("value", uploadedHeadUrl);
        // ADDHEAD is sent when the cached user has no head URL and UPD when one exists. This
        // method does not change the head URL stored in userInfo.
        if (StringUtils.isEmpty(userInfo.getHeadUrl())) {
            params.put("operType", "ADDHEAD");
        } else {
            params.put("operType", "UPD");
        }
        new Thread(new MemberInfoHeadUrlTask(this, params)).start();
    }

    /**
     * 更新密码(旧密码和新密码)
     */
    private void updatePassword() {
        // Sends the raw texts of the new and old password fields together with the member's
        // ziYinNo. This method does no checks on them.
        showLoading();
        final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
        if (userInfo == null) {
            userInfo = UserManager.getInstance().getUserInfo();
        }
        params.put("ziYinNo", userInfo.getZiYinNo() != null ? userInfo.getZiYinNo() : "");
        params.put("newPin", newPasswordEdit.getText().toString());
        params.put("oldPin", oldPasswordEdit.getText().toString());
        new Thread(new MemberInfoPasswordTask(this, params)).start();
    }

    /**
     * 提交联系信息
     */
    private void submitMemberInfo() {
        final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
        if (userInfo == null) {
            userInfo = UserManager.getInstance().getUserInfo();
        }
        // head is always sent as an empty string.
        params.put("head", "");
        params.put("mId", userInfo.getmId() != null ? userInfo.getmId() : "");
        // Phone and the phone and email ids come from the loaded userDetail, not from the text
        // fields, which hold masked strings. userDetail must be loaded before a submit, because
        // every branch reads it.
        params.put("phone", StringUtil.valueOf(userDetail.optString("phone")));
        params.put("phoneId", StringUtil.valueOf(userDetail.optString("phoneId")));
        params.put("emailId", StringUtil.valueOf(userDetail.optString("emailId")));
        // The typed email is sent only when the profile has none. Otherwise the stored address
        // goes out and the masked field text is ignored.
        if (StringUtils.isEmpty(userDetail.optString("email"))) {
            params.put("email", emailEdit.getText().toString());
        } else {
            params.put("email", StringUtil.valueOf(userDetail.optString("email")));
        }
        // The shown language maps back to a locale: the chinese string gives zh_CN, the japanese
        // string gives jn_JP, and anything else, including an empty view, gives en_US.
        if (languageView.getText().toString().equals(resources.getString(R.string.chinese))) {
            params.put("lang", "zh_CN");
        } else if (languageView.getText().toString().equals(getResources().getString(R.string.japanese))) {
            params.put("lang", "jn_JP");
        } else {
            params.put("lang", "en_US");
        }
        // countryCode may be null here. Null becomes "" because ConcurrentHashMap rejects null
        // values.
        params.put("country", countryCode != null ? countryCode : "");
        // China sends the picker codes. Any other country, or a null countryCode, sends the typed
        // province and city texts.
        if ("China".equals(countryCode)) {
            params.put("province", provinceCode);
            params.put("city", cityCode);
        } else {
            params.put("province", provinceEdit.getText().toString());
            params.put("city", overseasCityEdit.getText().toString());
        }
        params.put("zip", zipcodeEdit.getText().toString());
        params.put("company", companyEdit.getText().toString());
        params.put("dept", deptEdit.getText().toString());
        params.put("address", addressEdit.getText().toString());

        // Every submit merges its parameters into pendingUpdates and overwrites earlier values
        // under the same keys, even when nothing changed and no request follows.
        pendingUpdates.putAll(params);

        // 有改动才提交
        if (!(userDetail.optString("lang").equals(params.get("lang")))
                || !(userDetail.optString("email").equals(params.get("email")))
                || !(userDetail.optString("country").equals(params.get("country")))
                || !(userDetail.optString("province").equals(params.get("province")))
                || !(userDetail.optString("city").equals(params.get("city")))
                || !(userDetail.optString("zip").equals(params.get("zip")))
                || !(userDetail.optString("company").equals(params.get("company")))
                || !(userDetail.optString("dept").equals(params.get("dept")))
                || !(userDetail.optString("address").equals(params.get("address")))) {

            // Reached only when lang, email, country, province, city, zip, company, dept or
            // address differs from userDetail. Phone, the ids, mId and head are sent but not
            // compared. For example, changing only the zip from 100000 to 100001 starts this task.
            new Thread(new MemberInfoSubmitTask(this, params)).start();
        } else {
            // With nothing changed, no request is made and the loading indicator that the caller
            // showed is hidden.
            hideLoading();
        }
    }

    /**
     * 显示证件
     *
     * @param credentials 证件列表
     * @param isBasic     是否是基本信息
     */
    private void fillCredentials(List<Map<String, Object>> credentials, boolean isBasic) {
        // 填充基本信息中的证件号
        if (isBasic) {
            // Basic mode shows only element 0 and needs a non-empty list. A type of C there also
            // sets hasCardC.
            if ("C".equals(credentials.get(0).get("credentialType"))) {
                this.hasCardC = true;
            }
            certificateTypeView.setText(credentials.get(0).get("credentialTypeDesc").toString());
            String cardNumber = credentials.get(0).get("credentialID").toString();
            // Numbers longer than four characters keep all but the last four, add three stars,
            // then keep only the final character. For example, ABCDEFGH becomes ABCD***H. Numbers
            // of four characters or fewer are shown in full.
            if (cardNumber.length() > 4) {
                cardNumber = cardNumber.substring(0, cardNumber.length() - 4) + "***"
                        + cardNumber.substring(cardNumber.length() - 1,
                        cardNumber.length());
            }
            certificateNumberView.setText(cardNumber);
        } else {
            // 填充证件列表
            if (cardAdapter == null) {
                // The first list call creates the adapter and attaches it. Later calls only notify
                // it, and that happens before the counts below are recomputed.
                cardAdapter = new CardListAdapter();
                cardListView.setAdapter(cardAdapter);
            } else {
                cardAdapter.notifyDataSetChanged();
            }
            // A null list, when none has ever been loaded, only refreshes the adapter and leaves
            // all flags as they are.
            if (credentials != null) {
                // 统计每种证件的数量，达到上限时做标记
                HashMap<String, Integer> numbers = new HashMap<String, Integer>();
                // Counts each credentialType from zero on every call. A type's flag turns on when
                // its running count reaches exactly 5, so five P entries set hasP and four leave
                // it alone. This loop only ever sets flags, never clears them.
                for (int i = 0; i < credentials.size(); i++) {
                    String cardType = credentials.get(i).get("credentialType").toString();
                    if (numbers.containsKey(cardType)) {
                        numbers.put(cardType, numbers.get(cardType) + 1);
                    } else {
                        numbers.put(cardType, 1);
                    }
                    // Any C entry in the list sets hasCardC, with no count limit.
                    if (numbers.containsKey("C")) {
                        hasCardC = true;
                    }
                    if (numbers.get(cardType) == 5) {
                        switch (cardType) {
                            case "P":
                                this.hasP = true;
                                break;
                            case "OP":
                                this.hasOP = true;
                                break;
                            case "OC":
                                this.hasOC = true;
                                break;
                            case "HKP":
                                this.hasHKP = true;
                                break;
                            case "OTH":
                                this.hasOTH = true;
                                break;
                            case "TID":
                                this.hasTID = true;
                                break;
                            case "RP":
                                this.hasRP = true;
                                break;
                            case "TWE":
                                this.hasTWE = true;
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // destroyed is set before super.onDestroy and is never reset in this class.
        destroyed = true;
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // 修改密码是否开放
        fetchKeyInfo();
    }

    @Override
    protected void initOther() {
        pageName = "会员信息详情";
    }

    /**
     * 显示添加卡片页面
     */
    private void showAddCardPopup() {
        // A new view and a new popup are built on every call. addCardPopup is assigned before
        // bindAddCardView because that method installs its dismiss listener on the popup.
        View parent = View.inflate(this, R.layout.item_memberinfo_add_card, null);
        parent.setFocusableInTouchMode(true);
        // The popup fills the screen and is focusable, so it takes key input, including the back
        // key, while it is showing.
        addCardPopup = new PopupWindow(parent,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        bindAddCardView(parent);
        addCardPopup.setFocusable(true);
        // 0x20000000 is black at alpha 0x20, that is 32 of 255 or about 12.5 percent opacity, as a
        // light tint behind the form.
        addCardPopup.setBackgroundDrawable(new ColorDrawable(0x20000000));
        addCardPopup.setOutsideTouchable(true);
        addCardPopup.setAnimationStyle(R.style.popup_animation);
        // ADJUST_RESIZE shrinks the popup's area when the keyboard opens, instead of letting the
        // keyboard cover the number field.
        addCardPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 显示在底部
        int xPos = 0;
        int yPos = 0;
        // faceImageView only supplies the window token. Gravity.BOTTOM with offsets 0 and 0 pins
        // the popup to the bottom edge.
        addCardPopup.showAtLocation(faceImageView, Gravity.BOTTOM, xPos, yPos);
    }

    /**
     * 填充添加卡片界面内容
     *
     * @param parent
     */
    private void bindAddCardView(View parent) {
        RelativeLayout cardTypeSelectLayout = (RelativeLayout) parent.findViewById(R.id.rl_cardType);
        final TextView cardTypeTextView = (TextView) parent.findViewById(R.id.tv_cardType);
        final EditText cardNoEdit = (EditText) parent.findViewById(R.id.et_card_no);
        Button cancelButton = (Button) parent.findViewById(R.id.btn_cancel);
        Button confirmButton = (Button) parent.findViewById(R.id.btn_confirm);
        LinearLayout mainContentLayout = (LinearLayout) parent.findViewById(R.id.ll_input_view);
        LinearLayout cardTypeLayout = (LinearLayout) parent.findViewById(R.id.ll_sel_cardType);
        Button cancelCardTypeButton = (Button) parent.findViewById(R.id.btn_card_type_cancel);
        final RadioGroup cardTypeGroup = (RadioGroup) parent.findViewById(R.id.rg_group);
        // In edit mode the form is filled from memberList[editPosition]. The radio is found by
        // matching the stored description text. If nothing matches, getCredentialRadioId returns
        // -1, and RadioGroup.check treats -1 as clearing the selection.
        if (isEditingCard) {
            cardTypeGroup.check(getCredentialRadioId(memberList.get(editPosition).get("credentialTypeDesc").toString()));
            cardTypeTextView.setText(memberList.get(editPosition).get("credentialTypeDesc").toString());
            cardNoEdit.setText(memberList.get(editPosition).get("credentialID").toString());
        }
        // 弹框消失的监听
        addCardPopup.setOnDismissListener(new MemberInfoCardDismissListener(this, cardNoEdit, cardTypeTextView));
        // 证件类型选择
        cardTypeGroup.setOnCheckedChangeListener(new MemberInfoCardTypeCheckedListener(this, cardTypeTextView, cardTypeLayout, mainContentLayout));
        // 证件类型选择点击事件
        cardTypeSelectLayout.setOnClickListener(new MemberInfoCardTypeClickListener(this, mainContentLayout, cardTypeLayout, cardNoEdit));
        // 取消选择证件类型
        cancelCardTypeButton.setOnClickListener(new MemberInfoCardTypeCancelListener(this, cardTypeLayout, mainContentLayout));
        // 弹框确定按钮
        confirmButton.setOnClickListener(new MemberInfoCardConfirmListener(this, cardNoEdit, cardTypeGroup));
        // 取消按钮的点击事件
        cancelButton.setOnClickListener(new MemberInfoCardCancelListener(this, cardNoEdit));
        // 点击弹框外区域
        parent.findViewById(R.id.view_outside).setOnClickListener(new MemberInfoCardOutsideClickListener(this));
    }

    /**
     * 隐藏键盘
     *
     * @param view
     */
    private void hideKeyboard(View view) {
        // The keyboard is hidden only when the input method is active for some view. The token
        // comes from the view passed in.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 修改证件
     *
     * @param cardType
     * @param cardNumber
     */
    private void updateCredential(String cardType, String cardNumber) {
        // Checks run in order: empty type, empty number, then, for type C only, the IdCardChecker
        // test. The first failure shows its toast and nothing is sent. A plain HashMap holds the
        // parameters, so a null user id is stored without error.
        if (TextUtils.isEmpty(cardType)) {
            ToastUtil.show(context, resources.getString(R.string.mi_cardtype_choice), 0);
        } else if (TextUtils.isEmpty(cardNumber)) {
            ToastUtil.show(context, resources.getString(R.string.mi_cardnum_choice), 0);
        } else if (cardType.equals("C") && !new IdCardChecker(cardNumber).isValid()) {
            ToastUtil.show(context, resources.getString(R.string.mi_card_error), 0);
        } else {
            showLoading();
            final Map<String, Object> params = new HashMap<>();
            params.put("mId", userInfo.getUserId());
            // The id comes from the card at editPosition. StringUtil.valueOf turns the stored
            // Object into the string value that is sent.
            params.put("id", StringUtil.valueOf(memberList.get(editPosition).get("id")));
            params.put("credentialType", cardType);
            params.put("credentialID", cardNumber);
            new Thread(new UpdateCredentialTask(this, params)).start();
        }
    }

    /**
     * 加入证件
     *
     * @param cardType
     * @param cardNumber
     */
    final void addCredential(String cardType, String cardNumber) {
        // Same checks and order as updateCredential. The request carries no card id, because it
        // creates a new card.
        if (TextUtils.isEmpty(cardType)) {
            ToastUtil.show(context, resources.getString(R.string.mi_cardtype_choice), 0);
        } else if (TextUtils.isEmpty(cardNumber)) {
            ToastUtil.show(context, resources.getString(R.string.mi_cardnum_choice), 0);
        } else if (cardType.equals("C") && !new IdCardChecker(cardNumber).isValid()) {
            ToastUtil.show(context, resources.getString(R.string.mi_card_error), 0);
        } else {
            showLoading();
            final Map<String, Object> params = new HashMap<>();
            params.put("mId", userInfo.getUserId());
            params.put("credentialType", cardType);
            params.put("credentialID", cardNumber);
            new Thread(new AddCredentialTask(this, params)).start();
        }
    }

    /**
     * 获取证件类型的代码
     *
     * @param cardTypeGroup
     * @return
     */
    private String getCredentialTypeCode(RadioGroup cardTypeGroup) {
        // No checked radio, or an id not listed, gives an empty string, which updateCredential and
        // addCredential reject with the choose-type toast.
        String cardType = "";
        switch (cardTypeGroup.getCheckedRadioButtonId()) {
            case R.id.rb_mi_cardnum:
                cardType = "C";
                break;
            case R.id.rb_mi_huzhao_normal:
                cardType = "P";
                break;
            case R.id.rb_mi_huzhao_public:
                cardType = "OP";
                break;
            case R.id.rb_mi_moc:
                cardType = "OC";
                break;
            case R.id.rb_mi_hongkong:
                cardType = "HKP";
                break;
            case R.id.rb_card_tid:
                cardType = "TID";
                break;
            case R.id.rb_card_rp:
                cardType = "RP";
                break;
            case R.id.rb_card_twe:
                cardType = "TWE";
                break;
            case R.id.rb_mi_qita:
                cardType = "OTH";
                break;
            default:
                break;
        }
        return cardType;
    }

    /**
     * 获取证件类型对应的显示名称
     *
     * @param cardTypeGroup
     * @return
     */
    private String getCredentialTypeName(RadioGroup cardTypeGroup) {
        // Returns the localized label for the checked radio, in the same order as the code switch
        // above. An empty string means nothing is checked.
        String cardType = "";
        switch (cardTypeGroup.getCheckedRadioButtonId()) {
            case R.id.rb_mi_cardnum:
                cardType = getString(R.string.mi_cardnum);
                break;
            case R.id.rb_mi_huzhao_normal:
                cardType = getString(R.string.mi_huzhao_normal);
                break;
            case R.id.rb_mi_huzhao_public:
                cardType = getString(R.string.mi_huzhao_public);
                break;
            case R.id.rb_mi_moc:
                cardType = getString(R.string.mi_moc);
                break;
            case R.id.rb_mi_hongkong:
                cardType = getString(R.string.mi_hongkong);
                break;
            case R.id.rb_card_tid:
                cardType = getString(R.string.card_tid);
                break;
            case R.id.rb_card_rp:
                cardType = getString(R.string.card_rp);
                break;
            case R.id.rb_card_twe:
                cardType = getString(R.string.card_twe);
                break;
            case R.id.rb_mi_qita:
                cardType = getString(R.string.mi_qita);
                break;
            default:
                break;
        }
        return cardType;
    }

    /**
     * 返回证件名称对应的单选框ID
     *
     * @param title
     * @return
     */
    private int getCredentialRadioId(String title) {
        // Reverses the name mapping by exact match against the current locale's strings. A stored
        // description worded differently, for example in another language, returns -1.
        int id = -1;
        if (title.equals(getString(R.string.mi_cardnum))) {
            id = R.id.rb_mi_cardnum;
        } else if (title.equals(getString(R.string.mi_huzhao_normal))) {
            id = R.id.rb_mi_huzhao_normal;
        } else if (title.equals(getString(R.string.mi_huzhao_public))) {
            id = R.id.rb_mi_huzhao_public;
        } else if (title.equals(getString(R.string.mi_moc))) {
            id = R.id.rb_mi_moc;
        } else if (title.equals(getString(R.string.mi_hongkong))) {
            id = R.id.rb_mi_hongkong;
        } else if (title.equals(getString(R.string.card_tid))) {
            id = R.id.rb_card_tid;
        } else if (title.equals(getString(R.string.card_rp))) {
            id = R.id.rb_card_rp;
        } else if (title.equals(getString(R.string.card_twe))) {
            id = R.id.rb_card_twe;
        } else if (title.equals(getString(R.string.mi_qita))) {
            id = R.id.rb_mi_qita;
        }
        return id;
    }

    /**
     * 设置窗口透明度
     */
    private void setWindowAlpha(float alpha, Activity activity) {
        // The alpha is applied to the whole window of the activity passed in: 1 is fully opaque
        // and smaller values make it more transparent.
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = alpha;
        activity.getWindow().setAttributes(attributes);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tracing starts after super.onCreate has run.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // The post-create event is recorded before the superclass handles it.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        // The start is reported before super.onStart runs, and onStop below reports the stop the
        // same way.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Holds the two text views of a list row. Its static block passes two numbers to
     * fixHelper.fixfunc when the class is initialized.
     */
    private class ViewHolder {
        public TextView titleView;
        public TextView valueView;

        static {
            fixHelper.fixfunc(new int[]{12395, 12396});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists2.class.toString();
            }
        }
    }

    /**
     * 证件列表适配器，方法由fixHelper在本地代码中实现
     */
    private class CardListAdapter extends BaseAdapter {
        static {
            // Runs once, when the class is initialized. That happens before the first adapter
            // instance exists, and so before ListView can call any of the native methods.
            fixHelper.fixfunc(new int[]{12427, 12428, 12429, 12430, 12431, 12432});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists2.class.toString();
            }
        }

        /**
         * None of these methods has a Java body. The list view calls them like any BaseAdapter, so
         * the count must match the list in use.
         */
        @Override
        public native int getCount();

        @Override
        public native Object getItem(int position);

        @Override
        public native long getItemId(int position);

        @Override
        public native View getView(int position, View convertView, ViewGroup parent);
    }
}
