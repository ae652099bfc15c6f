/*
 * Runs a per-user gesture lock screen that either verifies an existing pattern or records a new
 * one in two matching drawings, keeping each state in preferences keyed by the user id.
 * initListener reads the saved pattern, hands it to the gesture view, and reacts to its match
 * results. Most outcomes are posted to uiHandler, which resets the view, finishes, opens the home
 * screen, or falls back to a six-digit login-password dialog. Running out of gesture or password
 * attempts logs the user out, wipes the saved pattern and sends them to the login screen.
 */
package com.neu.airchina.settingactivity.safe.gesturelock;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.CryptoHelper;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.register.LoginActivity;
import com.talrarix.base.common.gesture.GestureLockViewGroup;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.ui.StatusBarUtil;
import com.zalnolia.talrarix.R;

@NBSInstrumented
public class GestureLockActivity extends BaseActivity implements View.OnClickListener {
    private GestureLockViewGroup gestureLockView;

    /**
     * Cleared in onDestroy so that delayed messages still queued on uiHandler do nothing once the
     * activity is gone.
     */
    private boolean isActive=true;
    private TextView messageView;
    private TextView loginNameView;
    /**
     * True while a saved pattern is being verified; false while a new pattern is being set up,
     * which changes how match failures are shown.
     */
    private boolean hasExistingLock;
    /**
     * Attempts left for the login-password dialog; checkPassword lowers it on each wrong entry and
     * sets it back to 5 on success.
     */
    private int remainingAttempts = 5;
    private int screenWidth;
    /**
     * Prefix for every preference key used here, so each user's lock state is stored separately.
     */
    private String userId="";
    private static final int MSG_RESET_GESTURE = 1;
    private static final int MSG_SHOW_KEYBOARD = 2;
    private static final int MSG_WRONG_PASSWORD = 3;
    private static final int MSG_PASS_OK = 4;
    private static final int MSG_CLOSE_LOCK = 5;
    private static final int MSG_FINISH = 6;
    /**
     * Set from the "loginValidGesture" extra: the screen checks the pattern right after login, so
     * the back button and back key are disabled.
     */
    private boolean fromLogin=false;
    public NBSTraceUnit traceUnit;
    /**
     * Every follow-up action goes through this handler, so delayed resets and keyboard requests
     * run on the main thread in posting order.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(isActive){
                switch (msg.what) {
                    // Posted with a 500 ms delay after most drawings, so the drawn pattern stays
                    // visible for half a second before the view clears.
                    case MSG_RESET_GESTURE:
                        gestureLockView.reset();
                        break;
                    case MSG_FINISH:
                        finish();
                        break;
                    case MSG_SHOW_KEYBOARD:
                        // The EditText comes in msg.obj; the keyboard is requested 200 ms after
                        // posting so the dialog holding the field is already showing.
                        EditText et_admin = (EditText) msg.obj;
                        if (et_admin!=null){
                            et_admin.setFocusable(true);
                            et_admin.setFocusableInTouchMode(true);
                            et_admin.requestFocus();
                            InputMethodManager  imm =  (InputMethodManager)et_admin.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(et_admin, 0);
                        }
                        break;
                    case MSG_WRONG_PASSWORD:
                        // remainingAttempts has already been lowered by checkPassword, e.g. the
                        // third wrong entry leaves 2 and shows that count; once it reaches 0 the
                        // user is logged out instead.
                        if (remainingAttempts>=1){
                            ToastUtil.show(context,String.format(getResources().getString(R.string.pw_error_n_input), remainingAttempts+""));
                        } else {
                            resetGestureAndLogout();
                        }
                        break;
                    case MSG_PASS_OK:
                        // After login, passing verification opens the home screen with the
                        // "notice" extra and closes this screen.
                        if (fromLogin){
                            Intent intent=new Intent(context, HomeActivity.class);
                            intent.putExtra("notice",true);
                            startActivity(intent);
                            finish();
                        }else{
                            // Otherwise the correct login password lets the user draw a new
                            // pattern: any pending first drawing is cleared and hasExistingLock
                            // becomes false, so the next match result takes the setup branch.
                            loginNameView.setVisibility(View.GONE);
                            messageView.setTextColor(getResources().getColor(R.color.text_gray));
                            messageView.setText(getResources().getString(R.string.pl_gesture_password));
                            PreferenceUtils.putString(context,userId+"lock_answer_number_one", "");
                            String answer ="";
                            String[] answers = answer.split(",");
                            gestureLockView.setAnswer(answers);
                            uiHandler.sendEmptyMessageDelayed(MSG_RESET_GESTURE, 500);
                            hasExistingLock = false;
                        }
                        break;
                    // Turning the lock off: the saved pattern is blanked and the flag cleared, so
                    // initListener will start in setup mode next time.
                    case MSG_CLOSE_LOCK:
                        PreferenceUtils.putString(context,userId+"lock_answer_number_two", "");
                        PreferenceUtils.putBoolean(context,userId+"is_lock_answer", false);
                        finish();
                        break;
                }
            }
        }
    };

/**
 * The lifecycle overrides here only wrap the superclass calls with tracing calls; the screen
 * itself is built in initView and initListener.
 */
@Override
protected void onCreate(Bundle savedInstanceState) {
    NBSTraceEngine.startTracing(getClass().getName());
    super.onCreate(savedInstanceState);

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode,event);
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

    /**
     * Sets up the action bar title and back button and reads fromLogin, which initListener and
     * onBackPressed depend on.
     */
    @Override
    protected void initView() {
        View view= actionBar.getCustomView();
        LinearLayout backButton = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        TextView title= (TextView) view.findViewById(R.id.tv_actionbar_title);
        title.setText(getResources().getString(R.string.safe_setting));
        title.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        fromLogin=getIntent().getBooleanExtra("loginValidGesture",false);
        if (fromLogin&&actionBar!=null){
            backButton.setVisibility(View.GONE);
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Builds the screen and wires the gesture callbacks; it relies on fromLogin already being set
     * by initView to choose the status bar style and login-only views.
     */
    @Override
    protected void initListener() {
        setContentView(R.layout.activity_gesture_lock);
        if (!fromLogin){
            StatusBarUtil.setColor(true, this,getResources().getColor(R.color.red_B100E));
        }else{
            StatusBarUtil.setTransparent(this,0);
        }
        // Saved for showPasswordDialog, which sizes its digit row from the screen width.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // With no logged-in user, the remaining setup is skipped.
        if (userInfo != null){
            userId=userInfo.getUserId();
        } else {
            return;
        }
        messageView = (TextView) findViewById(R.id.tv_gesture_message);
        loginNameView = (TextView) findViewById(R.id.tv_check_login_name);
        // The saved pattern is stored as one comma-joined string and split back into the array the
        // gesture view compares against.
        final String savedAnswer=PreferenceUtils.getString(this,userId+"lock_answer_number_two","");
        final String[] answer = savedAnswer.split(",");
        final String errorFormat = getResources().getString(R.string.pw_error_n_input);
        hasExistingLock = PreferenceUtils.getBoolean(this,userId+"is_lock_answer", false);
        loginNameView.setOnClickListener(this);
        // Verification mode needs both the flag and a non-empty saved pattern; if either is
        // missing the screen starts new-pattern setup.
        if (hasExistingLock && !StringUtils.isEmpty(savedAnswer)) {
            messageView.setText(getResources().getString(R.string.pl_gesture_password_pre));
            // When the lock is being turned off, the fallback link to the password dialog is
            // hidden.
            if (getIntent().getBooleanExtra("close_gesture_lock",false)){
                loginNameView.setVisibility(View.GONE);
            }
        } else {
            messageView.setText(getResources().getString(R.string.pl_gesture_password));
            loginNameView.setVisibility(View.GONE);
        }

        ImageView iv_user_image=(ImageView)findViewById(R.id.iv_user_image);
        TextView tv_gesture_skip=(TextView)findViewById(R.id.tv_gesture_skip);

        // In the post-login check the user's avatar and a skip link are shown, and the fallback
        // link switches to signing in with another account.
        if (fromLogin){
            iv_user_image.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(userInfo.getHeadUrl())) {
                // A non-empty head path is appended to a fixed host; otherwise the bundled default
                // picture is used.
                String url = "https://m.carrier.example:9062" + userInfo.getHeadUrl();
                ImageLoader2.loadImage(url, iv_user_image, R.drawable.personphone_basic);
            } else {
                iv_user_image.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.personphone_basic));
            }
            messageView.setText("");
            tv_gesture_skip.setVisibility(View.VISIBLE);
            tv_gesture_skip.setOnClickListener(this);
            loginNameView.setText(getResources().getString(R.string.login_other_account));
        }

        gestureLockView = (GestureLockViewGroup) findViewById(R.id.gesture_lock_view_group);
        gestureLockView.setAnswer(answer);
        final GestureLockActivity activity = this;
        gestureLockView.setOnGestureLockViewListener(new GestureLockViewGroup.GestureLockListener() {

            @Override
            public void onMaxAttemptsReached() {
                messageView.setText("");
                resetGestureAndLogout();
            }

            @Override
            public void onGestureResult(boolean matched, int remainingTimes, String answer){
                if (matched) {
                    // Same condition as in setup above, so the mode chosen at start still applies
                    // after a match.
                    if (hasExistingLock && !StringUtils.isEmpty(savedAnswer)) {
                        // Extras choose the result of a correct pattern: close_gesture_lock clears
                        // the lock, baseValidGesture just closes, and otherwise MSG_PASS_OK
                        // continues by mode.
                        if (getIntent().getBooleanExtra("close_gesture_lock",false)){
                            uiHandler.sendEmptyMessage(MSG_CLOSE_LOCK);
                        }else if (getIntent().getBooleanExtra("baseValidGesture",false)){
                            uiHandler.sendEmptyMessage(MSG_FINISH);
                        } else {
                            uiHandler.sendEmptyMessage(MSG_PASS_OK);
                        }
                    } else {
                        // A pending first drawing means the user is on the confirmation step.
                        String answerOne = PreferenceUtils.getString(activity, userId+"lock_answer_number_one", "");
                        // First drawing is stored and has to be repeated; the second one saves the lock
                        if (StringUtils.isEmpty(answerOne)) {
                            hasExistingLock = false;
                            // The first drawing is stored and set as the view's answer, so the
                            // second drawing only matches if it repeats the first.
                            PreferenceUtils.putString(activity,userId+"lock_answer_number_one", answer);
                            messageView.setTextColor(getResources().getColor(R.color.text_gray));
                            messageView.setText(getResources().getString(R.string.pl_gesture_password_again));
                            String[] answers = answer.split(",");
                            gestureLockView.setAnswer(answers);
                            uiHandler.sendEmptyMessageDelayed(MSG_RESET_GESTURE, 500);
                        } else {
                            // Confirmation matched: the flag and the pattern are stored together
                            // and the pending entry is cleared, then the screen closes after the
                            // success dialog.
                            PreferenceUtils.putBoolean(activity,userId+"is_lock_answer", true);
                            PreferenceUtils.putString(activity,userId+"lock_answer_number_two", answer);
                            PreferenceUtils.putString(activity,userId+"lock_answer_number_one", "");
                            DialogUtils.showMessage(activity, getResources().getString(R.string.set_success), new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    finish();
                                }
                            });
                        }
                    }
                } else {
                    // On a miss the message turns red; in verification it shows the count left
                    // from the gesture view, for example 3, and shows nothing at 0.
                    messageView.setTextColor(getResources().getColor(R.color.red));
                    if (hasExistingLock) {
                        if (remainingTimes >= 1){
                            messageView.setText(String.format(errorFormat, remainingTimes+""));
                        } else {
                            messageView.setText("");
                        }
                    } else {
                        // In setup a failed repeat throws away the pending first drawing and the
                        // answer, so the user has to start over with a new first drawing.
                        messageView.setText(getResources().getString(R.string.pl_pattern_input_re));
                        PreferenceUtils.putString(activity,userId+"lock_answer_number_one", "");
                        String answer1 ="";
                        String[] answers = answer1.split(",");
                        gestureLockView.setAnswer(answers);
                    }
                    // Both failure paths clear the drawing after the same 500 ms delay used for
                    // successful steps.
                    uiHandler.sendEmptyMessageDelayed(MSG_RESET_GESTURE, 500);
                }
            }
        });
    }

    /**
     * Shared end of all attempts: the view is reset, the session ends, the saved pattern and flag
     * are cleared, and confirming the dialog leads to login.
     */
    private void resetGestureAndLogout() {
        uiHandler.sendEmptyMessage(MSG_RESET_GESTURE);
        UserManager.logout(context);
        PreferenceUtils.putString(context,userId+"lock_answer_number_two", "");
        PreferenceUtils.putBoolean(context,userId+"is_lock_answer", false);
        DialogUtils.showDialog(context, getResources().getString(R.string.pl_login_gesture),
                getResources().getString(R.string.gesture_password_novalid), false, new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        goToLogin();
                    }
                });
    }

    /**
     * Fallback check with the account's six-digit login password; a correct entry reaches the same
     * MSG_PASS_OK path as a correct pattern.
     */
    private void showPasswordDialog() {
        // Collects the six typed digits; the edit text itself is cleared after every input
        final StringBuffer sb = new StringBuffer();
        final UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        // Without a logged-in user no dialog is shown, since the typed password is checked against
        // the stored user password.
        final Dialog dialog = new Dialog(context, R.style.radiusDialog);
        View layout = View.inflate(context, R.layout.dialog_password_six, null);
        dialog.addContentView(layout, new ViewGroup.LayoutParams(-1, -2));
        LinearLayout linear_pw_all = (LinearLayout) layout.findViewById(R.id.ll_password_all);
        layout.findViewById(R.id.tv_this_ticket).setVisibility(View.GONE);
        layout.findViewById(R.id.tv_mileage_account).setVisibility(View.GONE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linear_pw_all.getLayoutParams();
        // The row is 300 dp wide on screens at least 360 dp wide, otherwise screen width minus 40
        // dp; height is width/6 so each of the six cells is square, e.g. 300 dp gives 50 dp.
        if (screenWidth >= LanguageUtil.dp2px(context, 360f)) {
            params.width = LanguageUtil.dp2px(context, 300f);
        } else {
            params.width = screenWidth - LanguageUtil.dp2px(context, 40f);

        }
        params.height = params.width / 6;
        linear_pw_all.setLayoutParams(params);
        TextView tv_please_password = (TextView) layout.findViewById(R.id.tv_please_password);
        TextView tv_password_one = (TextView) layout.findViewById(R.id.tv_password_one);
        TextView tv_password_two = (TextView) layout.findViewById(R.id.tv_password_two);
        TextView tv_password_three = (TextView) layout.findViewById(R.id.tv_password_three);
        TextView tv_password_four = (TextView) layout.findViewById(R.id.tv_password_four);
        TextView tv_password_five = (TextView) layout.findViewById(R.id.tv_password_five);
        TextView tv_password_six = (TextView) layout.findViewById(R.id.tv_password_six);
        final Button bt_btn_book_cancel = (Button) layout.findViewById(R.id.bt_book_cancel);
        final Button cofirm_btn_book_cancel = (Button) layout.findViewById(R.id.bt_book_confirm);
        final EditText password = (EditText) layout.findViewById(R.id.et_password_six);
        final EditText et_admin = password;
        final TextView[] tvList = new TextView[]{tv_password_one, tv_password_two, tv_password_three, tv_password_four, tv_password_five, tv_password_six};
        // Confirm stays disabled until six digits are entered; the text watcher turns it on and
        // the delete key turns it off.
        cofirm_btn_book_cancel.setClickable(false);
        tv_please_password.setText(getResources().getString(R.string.check_login_password));

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The keyboard is requested through uiHandler after a short delay instead of right after
        // show.
        Message msg = new Message();
        msg.what = MSG_SHOW_KEYBOARD;
        msg.obj = password;
        uiHandler.sendMessageDelayed(msg, 200);

        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field below calls this watcher again with empty text; returning
                // here stops that second call from changing sb.
                if (s.toString().length() == 0) {
                    return;
                }
                // Input beyond six digits is ignored, but the field is still cleared below.
                if (sb.length() < 6) {
                    sb.append(s.toString());
                    int size = sb.toString().length();
                    if (size <= 6) {
                        if (size == 6) {
                            cofirm_btn_book_cancel.setClickable(true);
                            cofirm_btn_book_cancel.setTextColor(getResources().getColor(R.color.blue));
                        } else {
                            cofirm_btn_book_cancel.setClickable(false);
                            cofirm_btn_book_cancel.setTextColor(getResources().getColor(R.color.common_gray));
                        }
                        if (size == 6) {
                            tvList[5].setBackgroundResource(R.drawable.bg_six_pass_oval);
                        }
                        // Reveals the dot for the newest digit, e.g. the third digit shows
                        // tvList[2]; the sixth also gets the oval background.
                        tvList[size - 1].setVisibility(View.VISIBLE);
                    }
                }
                // Emptying the field keeps every keystroke arriving as fresh text, so the digits
                // live only in sb.
                s.delete(0, s.length());
            }
        });

        password.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The field is always empty, so deletion is handled here on key-up rather than
                // through the text watcher.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP) {
                    int size = sb.toString().length();
                    if (size == 0) {
                        return false;
                    } else if (size > 0 && size <= 6) {
                        // Removes the last digit and hides its dot; size still holds the old
                        // length, so tvList[size - 1] is the dot of the removed digit.
                        sb.delete(size - 1, size);
                    }
                    if (size <= 6) {
                        if (size == 6) {
                            tvList[5].setBackgroundResource(R.color.white);
                        }
                        // Any deletion leaves fewer than six digits, so confirm is disabled again.
                        tvList[size - 1].setVisibility(View.INVISIBLE);
                        cofirm_btn_book_cancel.setClickable(false);
                        cofirm_btn_book_cancel.setTextColor(getResources().getColor(R.color.common_gray));
                    }
                    return true;
                }
                return false;
            }
        });

        password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done, Go or a plain Enter from the keyboard submits only when all six digits are
                // present, same as the confirm button.
                if ((actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_GO) && sb.toString().length() == 6) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(password.getWindowToken(), 0);
                    dialog.dismiss();
                    checkPassword(userInfo.getPassword(), sb.toString());
                    return true;
                }
                return false;
            }
        });
        bt_btn_book_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_admin.getWindowToken(), 0);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        cofirm_btn_book_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Confirm is checked again here because the click listener can still fire; fewer
                // than six digits leaves the dialog open.
                if (sb.toString().length() == 6) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(password.getWindowToken(), 0);
                    checkPassword(userInfo.getPassword(), sb.toString());
                    dialog.dismiss();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Tapping the digit row asks for the keyboard again, for example after it was dismissed.
        linear_pw_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Message msg = new Message();
                msg.what = MSG_SHOW_KEYBOARD;
                msg.obj = et_admin;
                uiHandler.sendMessageDelayed(msg, 200);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    /**
     * The typed digits go through CryptoHelper.encrypt and the result is compared with the
     * password stored on the user; the outcome is handled by uiHandler.
     */
    private void checkPassword(String userPassword, String password) {
        String passwordInput_first = CryptoHelper.encrypt(password);
        if (passwordInput_first.equals(userPassword)) {
            remainingAttempts = 5;
            PreferenceUtils.putString(context,userId+"lock_answer_number_one", "");
            uiHandler.sendEmptyMessage(MSG_PASS_OK);
        } else {
            // Five wrong entries in a row bring the count to 0, and the fifth MSG_WRONG_PASSWORD
            // then logs the user out.
            remainingAttempts -= 1;
            uiHandler.sendEmptyMessage(MSG_WRONG_PASSWORD);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOther() {
        pageName = "登陆-手势验证页面";
    }

    /**
     * A half-finished setup is dropped on close, so the next visit does not start at the
     * confirmation step.
     */
    @Override
    protected void onDestroy() {
        PreferenceUtils.putString(context,userId+"lock_answer_number_one", "");
        isActive = false;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()){
            case R.id.tv_check_login_name:
                if (fromLogin){
                    UserManager.logout(context);
                    goToLogin();
                }else {
                    showPasswordDialog();
                }
                break;
            // Skipping after login clears the user in memory and in storage plus two stored id
            // keys; an exception from clearing is ignored and login still opens.
            case R.id.tv_gesture_skip:
                UserManager.getInstance().setUserInfo((UserInfo)null);
                try {
                    UserManager.clearUser(context);
                    PreferenceUtils.remove(context,"TalraRix_userId");
                    PreferenceUtils.remove(context,"TalraRix_ziYinNo");
                } catch (Exception e) {
                }
                goToLogin();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    /**
     * The login screen is opened with clear-top and single-top, and with extras asking it to go to
     * the home screen afterwards; this screen then finishes.
     */
    private void goToLogin(){
        AppConstants.loginSource="手势验证";
        Intent intent=new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("splash",true);
        intent.putExtra("goHomeActivity",true);
        startActivity(intent);
        finish();
    }
    @Override
    public void onBackPressed() {
        if (!fromLogin){
            super.onBackPressed();
        }
    }
}
