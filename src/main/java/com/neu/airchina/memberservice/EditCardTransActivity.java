/*
 * Declares a card transaction screen with a date view, an amount view and an amount input. A
 * picker is fed by two string lists. One Worklight response listener and a Handler are held as
 * fields, and an Intent is kept for later use. All behavior lives in native methods bound during
 * class initialization through fixHelper.fixfunc, before any instance can call them.
 */
package com.neu.airchina.memberservice;

import a.does.not.Exists2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ali.fixHelper;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.ui.widget.FlightQueryController;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.List;

/**
 * This activity is also its own click listener. Every view that gets it as a listener lands in
 * onClick, which must tell the views apart. Picker results arrive separately through a(int, int)
 * and e_().
 */
@NBSInstrumented
public class EditCardTransActivity extends BaseActivity implements View.OnClickListener, FlightQueryController.FlightQueryListener, TraceFieldInterface {
    private FlightQueryController picker;
    private String transType;
    private List<String> options;
    private List<String> selectedOptions;
    /**
     * Stored in a field, so the same Intent object is kept across calls instead of being rebuilt
     * each time.
     */
    private Intent intent;
    private TextView dateView;
    /**
     * A Handler created here attaches to the looper of the thread that builds it, so posts from
     * background callbacks run on that thread.
     */
    private Handler handler;
    private WLResponseListener responseListener;
    private TextView amountView;
    private EditText amountInput;

    static {
        // Binds the native method bodies supplied by the hotfix runtime.
        fixHelper.fixfunc(new int[]{5275, 5276, 5277, 5278, 5279, 5280, 5281, 5282, 5283, 5284, 5285, 5286, 5287, 5288,
                5289, 5290, 5291, 5292});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    /**
     * Private, so only this activity's own methods can trigger it.
     */
    private native void loadTransType();

    private native void pickDate(View view);

    @Override
    protected native void onCreate(Bundle bundle);

    @Override
    public native void onStart();

    @Override
    public native void onStop();

    @Override
    public native void onPostCreate(Bundle bundle);

    @Override
    public native void onPostResume();

    @Override
    protected native void initOther();

    @Override
    protected native void initView();

    @Override
    protected native void initListener();

    @Override
    protected native void initData();

    @Override
    public native void onDestroy();

    @Override
    public native void onClick(View view);

    /**
     * Public, so other classes can open the picker; selectedIndex marks the entry in items that
     * starts selected.
     */
    public native void showPicker(View view, String title, List<String> items, int selectedIndex);

    /**
     * FlightQueryListener fixes these two signatures, so they must keep their names and parameters
     * for the picker's callbacks to reach this class.
     */
    @Override
    public native void a(int selectedIndex, int tag);

    @Override
    public native void e_();

    public native void confirm();
}
