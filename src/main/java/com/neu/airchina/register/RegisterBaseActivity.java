/*
 * Common base for the registration and password-reset screens. It builds the action bar title and
 * back button and sets the content view from getLayoutId. It also registers a broadcast receiver
 * that closes the screen when a finish or go-home action is sent. Subclasses provide the title,
 * the layout, and the initListener and initData steps, and use the MSG_ codes in their result
 * handlers. onDestroy unregisters the receiver that initView registers.
 */
package com.neu.airchina.register;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.DialogUtils;
import com.zalnolia.talrarix.R;

public abstract class RegisterBaseActivity extends BaseActivity {
    protected TextView titleView;
    protected LinearLayout backButtonLayout;

    /**
     * Message codes used by subclass Handlers to tell a good reply, a network failure and a bad
     * server reply apart.
     */
    protected static final int MSG_RESPONSE_OK = 101;
    protected static final int MSG_NETWORK_ERROR = 102;
    protected static final int MSG_SERVER_BUSY = 103;
    protected static final int MSG_OTHER = 104;

    /**
     * getClass is resolved at runtime, so each subclass logs under its own class name.
     */
    protected String tag = this.getClass().getName();

    public static final String FINISH_ACTION = "com.neu.airchina.register.finish";
    public static final String MASK_CHAR = "*";

    @Override
    protected void initView() {

        // handleBroadcast treats both actions the same way and closes this screen.
        registerActions(FINISH_ACTION, "com.neu.airchina.register.gohome");

        View actionBarView = actionBar.getCustomView();
        backButtonLayout = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
        backButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        titleView = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
        titleView.setText(getPageTitle());
        titleView.setVisibility(View.VISIBLE);
        backButtonLayout.setVisibility(View.VISIBLE);
        // context is assigned and the layout inflated only here, so subclasses can use context and
        // findViewById only after initView has run.
        context = this;
        setContentView(getLayoutId());
    }

    @Override
    protected abstract void initListener();

    @Override
    protected abstract void initData();

    protected abstract String getPageTitle();

    protected abstract int getLayoutId();

    /**
     * Back presses and outside taps cannot dismiss the dialog. Its single confirm button runs
     * clickListener.
     */
    protected void showCustomDialog(String msg, DialogInterface.OnClickListener clickListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_custom_dialog,
                null);
        TextView msgView = (TextView) layout.findViewById(R.id.tv_msg);
        msgView.setText(msg);
        builder.setView(layout);
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.dialog_confirm), clickListener);

        builder.create().show();
    }

    /**
     * 关闭loading
     */
    protected void dismissProgress() {
        DialogUtils.dismissProgress();
    }

    /**
     * 注册广播接收器类
     *
     * @ClassName RegisterBaseActivity.ReceiveBroadCasts
     */
    public class ReceiveBroadCasts extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleBroadcast(intent);
        }
    }

    /**
     * 注册广播接收器对象
     */
    private ReceiveBroadCasts receiver;

    /**
     * Puts every given action into one IntentFilter and registers a new receiver. That receiver is
     * stored in the field that onDestroy unregisters.
     */
    protected void registerActions(String... actions) {
        // 注册广播接收器
        receiver = new ReceiveBroadCasts();
        IntentFilter ifilter = new IntentFilter();
        for (int i = 0; i < actions.length; i++) {
            ifilter.addAction(actions[i]);
        }

        registerReceiver(receiver, ifilter);

    }

    protected void handleBroadcast(Intent intent) {
        // Only the finish and go-home actions close the screen; any other action is ignored.
        if (intent != null) {

            if (intent.getAction().equals(FINISH_ACTION)
                    || intent.getAction().equals("com.neu.airchina.register.gohome")) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {

        // The null check covers a subclass that never called registerActions.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {

        View v = this.getWindow().peekDecorView();
        // peekDecorView returns null before the window's decor exists, and then there is no
        // keyboard to hide.
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(),
                    0);
        }
    }

}
