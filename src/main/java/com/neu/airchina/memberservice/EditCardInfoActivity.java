/*
 * Declares a card-detail editing screen that holds a text input, a container layout, and two
 * string lists used as picker options and picked values. Every method is native and is bound at
 * class initialization through fixHelper.fixfunc. Picker results come back through the two
 * listener methods the interface requires.
 */
package com.neu.airchina.memberservice;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.ui.widget.FlightQueryController;

import java.util.List;

/**
 * Implements the picker's listener interface, so the picker reports back through a(int, int) and
 * e_() on this activity.
 */
@NBSInstrumented
public class EditCardInfoActivity extends BaseActivity implements FlightQueryController.FlightQueryListener, TraceFieldInterface {
    /**
     * Held for the activity's lifetime, so whatever is set here stays reachable until the activity
     * is destroyed.
     */
    private FlightQueryController picker;
    private String cardType;
    private TextView titleView;
    private TextView hintView;
    private LinearLayout containerLayout;
    /**
     * Both lists hold plain strings, so a selection has to be matched to an option by index or by
     * text.
     */
    private List<String> options;
    private List<String> selectedOptions;
    private EditText inputField;

    static {
        // Binds the native method bodies supplied by the hotfix runtime.
        fixHelper.fixfunc(new int[]{6547, 6548, 6549, 6550, 6551, 6552, 6553, 6554, 6555, 6556, 6557, 6558, 6559, 6560,
                6561, 6562});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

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

    /**
     * Public, so callers outside this class can open the picker; selectedIndex gives which entry
     * of items starts selected.
     */
    public native void showPicker(View view, String title, List<String> items, int selectedIndex);

    private native void onOptionClick(View view);

    /**
     * These two signatures are fixed by FlightQueryListener, so renaming them or changing their
     * parameters stops the class from implementing the interface.
     */
    @Override
    public native void a(int selectedIndex, int tag);

    @Override
    public native void e_();

    /**
     * Public, so it can be called from outside the activity as well as from its own views.
     */
    public native void confirmInput();
}
