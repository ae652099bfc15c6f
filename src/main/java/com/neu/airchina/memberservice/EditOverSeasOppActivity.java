/*
 * Declares an activity with a longer form than the domestic screen, with name, card, phone,
 * e-mail, ticket, date, birth and remark inputs. It also has four ImageView fields, country, city
 * and airport lists and a SerializableMap holder. It implements
 * FlightQueryController.FlightQueryListener. Apart from the two empty constructors, every method
 * is native, with bodies bound by fixHelper.fixfunc in the static blocks of both the activity and
 * its inner task class. onActivityResult is overridden, so the screen receives results from
 * activities it starts.
 */
package com.neu.airchina.memberservice;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.SerializableMap;
import com.neu.airchina.ui.widget.FlightQueryController;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.List;
import java.util.Map;

@NBSInstrumented
public class EditOverSeasOppActivity extends BaseActivity implements
		FlightQueryController.FlightQueryListener,TraceFieldInterface {

	private RelativeLayout seasonLayout;
	private Map<String, Object> passengerData;
	/**
	 * Same wrapper type that the contact screen reads from its "data" extra, holding a map in
	 * serializable form.
	 */
	private SerializableMap contactHolder;
	private int selectedIndex;
	private int selectedOption;
	private int maxCount;
	private int startIndex;
	private String[] firstOptions;
	private String[] secondOptions;
	private List<String> optionLabels;
	private FlightQueryController optionPicker;
	private Map<String, Object> pendingOption;
	private Map<String, Object> selectedcities;
	private List<String> countryNames;
	private List<Map<String,Object>> airportList;
	private List<Map<String,Object>> cityList;
	private int count;
	private int pageSize;
	private int offset;
	private int limit;
	private int total;
	private List<Map<String,Object>> historyList;
	/**
	 * Suppresses the lint warning for a non-static Handler held by the activity, which keeps a
	 * reference to the screen while messages are queued.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler;
	private WLResponseListener responseListener;
	InputMethodManager inputMethodManager;
	boolean keyboardShown;
	private Resources resources;
	private EditText nameInput;
	private EditText surnameInput;
	private EditText cardInput;
	private TextView titleView;
	private EditText emailInput;
	private RelativeLayout cityLayout;
	private EditText phoneInput;
	private EditText ticketInput;
	private TextView dateView;
	private EditText codeInput;
	private EditText noteInput;
	private EditText extraInput;
	private EditText birthInput;
	private EditText remarkInput;
	private Button submitButton;
	private ImageView iconLeft;
	private ImageView iconRight;
	private ImageView iconTop;
	private ImageView iconBottom;

	static {
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{16551, 16552, 16553, 16554, 16555, 16556, 16557, 16558, 16559, 16560, 16561, 16562,
				16563, 16564, 16565, 16566, 16567, 16568, 16569, 16570, 16571, 16572, 16573});
		// never true; only keeps a reference to Exists2
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	/**
	 * Does nothing itself, so every field keeps its default until the native lifecycle methods
	 * run.
	 */
	public EditOverSeasOppActivity() {
	}

	@Override
	protected native void initView();

	@Override
	public native void a(int groupIndex, int index);

	public native void a(View suppView, String title, List<String> data,
                                int checkedIndex);

	public native void a(List<Map<String,Object>> citysList);

	@Override
	protected native void initListener();

	@Override
	protected native void initData();

	public native void closeSoftInput(View view);

	@Override
	protected native void initOther();

	@Override
	public native void e_();

	public native void k();

	/**
	 * Native, so the handling of any returned result is not Java code.
	 */
	@Override
	protected native void onActivityResult(int reqCode, int resCode, Intent data);

	private native void a(Map<String, Object> detail);

	private native void b(Map<String, Object> detailData);

	@NBSInstrumented
	class OverSeasLoadTask extends AsyncTask implements TraceFieldInterface {
		/**
		 * Holds the NetworkBench trace unit set through _nbs_setTrace.
		 */
		public NBSTraceUnit _nbs_trace;
		/**
		 * The constructor shown does not assign owner, so it has to be set after the task is
		 * created.
		 */
		EditOverSeasOppActivity owner;

		static {
			// binds the native method bodies of this class
			fixHelper.fixfunc(new int[]{2809, 2810, 2811, 2812, 2813, 2814});
			// never true; only keeps a reference to Exists2
			if (Build.VERSION.SDK_INT <= 0) {
				Exists2.class.toString();
			}
		}

		/**
		 * Being a non-static inner class, each task also holds an implicit reference to the
		 * enclosing activity.
		 */
		OverSeasLoadTask() {
		}

		public native void _nbs_setTrace(NBSTraceUnit trace);

		protected native Void a(String... params);

		protected native void a(Void result);

		@Override
		protected native Object doInBackground(Object[] objects);

		@Override
		protected native void onPostExecute(Object o);
	}

	private native void l();

	private native void m();

	/**
	 * The lifecycle overrides are native here too. Unlike the domestic screen, there is no
	 * onSaveInstanceState override.
	 */
	@Override
	protected native void onCreate(Bundle savedInstanceState);

	@Override
	public native void onPostCreate(Bundle savedInstanceState);

	@Override
	public native void onPostResume();

	@Override
	public native void onStart();

	@Override
	public native void onStop();

	@Override
	public native void onBackPressed();

	@Override
	public native void onDestroy();

}
