/*
 * Declares an activity that implements FlightQueryController.FlightQueryListener and holds a form
 * of text inputs, tappable layouts, paging counters and lists of option maps. Apart from the empty
 * constructor, each method is declared native, so none of their bodies is Java. The static block
 * passes fixHelper.fixfunc a list of ids when the class is initialised, before any instance
 * exists. The private fields are therefore read and written only by those native bodies. They hold
 * a picker controller, a handler and response listener, two DigitsKeyListener fields named for
 * card and phone input, a date picker and several index fields.
 */
package com.neu.airchina.memberservice;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.servicemanage.DatePickerDialogFragment;
import com.neu.airchina.ui.widget.FlightQueryController;
import com.worklight.wlclient.api.WLResponseListener;

import app.util.CalendarHelper;

import java.util.List;
import java.util.Map;

@NBSInstrumented
public class EditDemesticOppActivity extends BaseActivity implements
		FlightQueryController.FlightQueryListener,TraceFieldInterface {
	private FlightQueryController optionPicker;
	private List<String> labels;
	private List<String> subLabels;
	private List<Map<String,Object>> extraList;
	private List<Map<String,Object>> historyList;
	private String[] optionArray;
	private Map<String,Object> selectedItem;
	private int count;
	private int pageSize;
	private int startIndex;
	private int firstIndex;
	private int total;
	private List<Map<String,Object>> dataList;
	/**
	 * Suppresses the lint warning for a non-static Handler held by the activity, which keeps a
	 * reference to the screen while messages are queued.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler;
	private WLResponseListener responseListener;
	/**
	 * The two key listeners are separate fields, so the card and phone inputs can accept different
	 * character sets.
	 */
	private DigitsKeyListener cardKeyListener;
	private DigitsKeyListener phoneKeyListener;
	DatePickerDialogFragment datePicker;
	CalendarHelper calendarHelper;
	Resources resources;
	InputMethodManager inputMethodManager;
	boolean keyboardShown;
	private EditText nameInput;
	private EditText surnameInput;
	private RelativeLayout dateLayout;
	private EditText cardInput;
	private RelativeLayout seasonLayout;
	private TextView titleView;
	private RelativeLayout cityLayout;
	private EditText phoneInput;
	private EditText emailInput;
	private RelativeLayout remarkLayout;
	private EditText ticketInput;
	private EditText noteInput;
	private EditText codeInput;
	private Button submitButton;
	private int pendingIndex;
	private int selectedIndex;
	private int secondIndex;

	static {
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{1975, 1976, 1977, 1978, 1979, 1980, 1981, 1982, 1983, 1984, 1985, 1986, 1987, 1988,
				1989, 1990, 1991, 1992, 1993, 1994, 1995, 1996, 1997});
		// never true; only keeps a reference to Exists2
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	/**
	 * Does nothing itself, so no field is set until the native lifecycle methods run.
	 */
	public EditDemesticOppActivity() {
	}

	@Override
	protected native void initView();

	@Override
	public native void a(int whichPicker, int index);

	public native void a(View suppView, String title, List<String> data,
                                int checkedIndex);

	public native void a(List<Map<String,Object>> options);

	@Override
	@SuppressLint("InflateParams")
	protected native void initListener();

	@Override
	protected native void initData();

	@Override
	protected native void initOther();

	public native void k();

	/**
	 * Every lifecycle override below is native, including onCreate, onBackPressed and onDestroy.
	 */
	@Override
	protected native void onCreate(Bundle savedInstanceState);

	@Override
	public native void onPostCreate(Bundle savedInstanceState);

	@Override
	public native void onPostResume();

	/**
	 * Unlike the overseas screen, this class overrides onSaveInstanceState, so any saved form
	 * state is handled in that native body.
	 */
	@Override
	protected native void onSaveInstanceState(Bundle outState);

	@Override
	public native void onStart();

	@Override
	public native void onStop();

	@Override
	public native void onBackPressed();

	@Override
	public native void onDestroy();

	@Override
	public native void e_();

	public native void closeSoftInput(View view);

	private native void a(Map<String,Object> data);

	private native void b(Map<String,Object> detail);

	private native void l();

	private native void m();
}
