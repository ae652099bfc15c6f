/*
 * Declares an Android activity that keeps its views, query inputs, amounts, error texts and paging
 * state in instance fields, while its lifecycle, setup and helper methods are declared native and
 * registered through fixHelper.fixfunc in the static block. Two raw AsyncTask subclasses carry
 * background work: one is typed around String input and output, and the other produces a map from
 * strings to string lists. TicketListAdapter and its row holder feed list views. Nested classes
 * reach the activity's private fields and methods through the static access methods, which read,
 * set or decrement them. initStaticState resets the class-wide counters when the class loads.
 */
package com.neu.airchina.mileagebook;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.cache.CacheStore;
import com.neu.airchina.common.SerializableMap;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.ui.controller.FlightQueryController;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.worklight.wlclient.api.WLResponseListener;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class MileageBookTicketActivity extends BaseActivity implements FlightQueryController.FlightQueryListener, TraceFieldInterface {
	/**
	 * Static, so one counter is shared by every instance of the activity in the process rather
	 * than kept per screen; initStaticState sets it to 0.
	 */
	static int ticketCounter;
	/**
	 * Static like ticketCounter, so a value set here outlives a single activity instance; it
	 * starts at -1, which no list index can equal.
	 */
	private static int selectedPosition;
	Resources resources;
	private LinearLayout headerLayout;
	private TextView headerTitle;
	private TextView infoText;
	private TextView emptyText;
	private TextView titleText;
	private TextView dateView;
	private TextView nameView;
	private TextView flightView;
	private View dividerView;
	String sessionToken;
	private String refundRule;
	private TextView mileageView;
	private TextView remarkView;
	private List<Map<String, Object>> ticketRecords;
	Map<String, Object> selectedTicket;
	private LinearLayout contentLayout;
	private NoScrollListView recordList;
	private NoScrollListView returnList;
	private NoScrollListView extraList;
	private RelativeLayout leftPanel;
	private RelativeLayout rightPanel;
	private RelativeLayout bottomPanel;
	private RelativeLayout footerPanel;
	private RadioGroup tabGroup;
	List<Map<String, Object>> cachedRecords;
	private boolean isRefreshing;
	private String seatClass;
	private String cabinCode;
	private String cabinName;
	Map<String, Object> contactInfo;
	Map<String, Object> paymentInfo;
	Map<String, Object> passengerInfo;
	private String orderNo;
	private String ticketNumber;
	private Map<String, Object> queryParams;
	String lastQuery;
	List<Map<String, Object>> segmentList;
	private String totalAmount;
	private String taxAmount;
	private String currency;
	private String airlineCode;
	private String errorCode;
	private String errorMessage;
	private String tipText;
	private String channelCode;
	private String fareBasis;
	private String couponCode;
	private String statusText;
	private String flightNo;
	private String policyText;
	private String fareAmount;
	private TicketListAdapter ticketAdapter;
	private TextView noticeText;
	private ScrollView scrollView;
	private RelativeLayout warningPanel;
	private TextView titleLabel;
	private TextView hintView;
	private ImageView iconView;
	private Button submitButton;
	private EditText nameInput;
	private EditText mobileInput;
	private EditText emailInput;
	private TextView errorView;
	private View topDivider;
	private SerializableMap primaryContactData;
	private SerializableMap secondaryContactData;
	private Map<String, Object> resultParams;
	private Map<String, Object> filterParams;
	Bundle savedState;
	private CacheStore primaryCache;
	private CacheStore secondaryCache;
	/**
	 * Read by access$4500 and lowered by access$4600, so nested classes can count pending work
	 * down without touching the private field.
	 */
	private int pendingCount;
	/**
	 * Paging values that nested classes read through access$4300 and access$4400.
	 */
	private int pageNumber;
	private int pageSize;
	String userKey;
	private Map<String, Object> filterState;
	private String lastToken;
	String bookingKey;
	private FlightQueryController queryController;
	private RelativeLayout emptyPanel;
	private boolean ignoreClick;
	int retryCount;
	View bottomDivider;
	/**
	 * Written from nested classes through access$8300.
	 */
	boolean hasMore;
	boolean isLoaded;
	List<Map<String, Object>> historyList;
	List<Map<String, Object>> rowsList;
	private boolean loadingFlag;
	boolean needsRefresh;
	private String cityCode;
	private String cityName;
	private TextView titleView;
	TextView footerLabel;
	String selectedDate;
	private View middleDivider;
	private View sectionDivider;
	private String ticketType;
	/**
	 * Lint annotation that silences the HandlerLeak check for this Handler field only.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler;
	WLResponseListener ticketListener;
	WLResponseListener detailListener;
	WLResponseListener cancelListener;
	LinearLayout headerContainer;
	RelativeLayout infoPanel;
	ImageView logoImage;
	DecimalFormat decimalFormat;
	RadioGroup typeGroup;
	RadioButton firstTypeButton;
	RadioButton secondTypeButton;
	List<Map<String, Object>> departureList;
	List<Map<String, Object>> returnFlightList;
	List<Map<String, Object>> cabinList;
	List<Map<String, Object>> fareList;
	TextView footerText;
	EditText surnameInput;
	EditText givenNameInput;
	EditText idNumberInput;
	List<Map<String, Object>> passengerList;
	Map<String, List<String>> groupedMap;
	String departureCode;
	String arrivalCode;
	private UserInfo currentUser;
	private int retainedCount;
	Context context;

	static {
		// Registers the hot-patched bodies of the native methods below
		fixHelper.fixfunc(new int[]{2330, 2331, 2332, 2333, 2334, 2335, 2336, 2337, 2338, 2339, 2340, 2341, 2342, 2343,
				2344, 2345, 2346, 2347, 2348, 2349, 2350, 2351, 2352, 2353, 2354, 2355});
		// Runs after the fixfunc registration in the same static block, so the static fields are
		// reset once per class load, before any instance of the activity exists.
		initStaticState();
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	// Accessors used by nested and anonymous classes
	static String access$4200(MileageBookTicketActivity activity) {
		return activity.channelCode;
	}

	static int access$4300(MileageBookTicketActivity activity) {
		return activity.pageNumber;
	}

	static int access$4400(MileageBookTicketActivity activity) {
		return activity.pageSize;
	}

	static int access$4500(MileageBookTicketActivity activity) {
		return activity.pendingCount;
	}

	static int access$4600(MileageBookTicketActivity activity) {
		// Post-decrement returns the count before lowering it. For example, with pendingCount at 3
		// the caller gets 3 and the field is left at 2.
		return activity.pendingCount--;
	}

	static TicketListAdapter access$4700(MileageBookTicketActivity activity) {
		return activity.ticketAdapter;
	}

	static void access$4800(MileageBookTicketActivity activity) {
		// Gives nested classes a path to the private native m().
		activity.m();
	}

	static TextView access$4900(MileageBookTicketActivity activity) {
		return activity.mileageView;
	}

	static String access$5100(MileageBookTicketActivity activity) {
		return activity.totalAmount;
	}

	static String access$5200(MileageBookTicketActivity activity) {
		return activity.taxAmount;
	}

	static String access$5300(MileageBookTicketActivity activity) {
		return activity.errorMessage;
	}

	static String access$5400(MileageBookTicketActivity activity) {
		return activity.tipText;
	}

	static String access$5500(MileageBookTicketActivity activity) {
		return activity.fareBasis;
	}

	static String access$5600(MileageBookTicketActivity activity) {
		return activity.couponCode;
	}

	static String access$5700(MileageBookTicketActivity activity) {
		return activity.statusText;
	}

	static String access$5800(MileageBookTicketActivity activity) {
		return activity.errorCode;
	}

	static String access$5900(MileageBookTicketActivity activity) {
		return activity.orderNo;
	}

	static String access$6000(MileageBookTicketActivity activity) {
		return activity.ticketNumber;
	}

	static TextView access$6100(MileageBookTicketActivity activity) {
		return activity.infoText;
	}

	static TextView access$6200(MileageBookTicketActivity activity) {
		return activity.dateView;
	}

	static TextView access$6300(MileageBookTicketActivity activity) {
		return activity.flightView;
	}

	static boolean access$8300(MileageBookTicketActivity activity, boolean value) {
		// Assigns and returns the same value, so the call can stand in for the assignment
		// expression itself.
		activity.hasMore = value;
		return value;
	}

	static RelativeLayout access$10400(MileageBookTicketActivity activity) {
		return activity.footerPanel;
	}

	static ImageView access$10500(MileageBookTicketActivity activity) {
		return activity.iconView;
	}

	static ScrollView access$10600(MileageBookTicketActivity activity) {
		return activity.scrollView;
	}

	/**
	 * Called only from the static initializer in the shown code, so it runs once per class load;
	 * both fields it sets are static and shared by all instances.
	 */
	static void initStaticState() {
		ticketCounter = 0;
		selectedPosition = -1;
	}

	/**
	 * Empty constructor, so every field starts at its Java default (null, 0 or false) until
	 * assigned elsewhere.
	 */
	public MileageBookTicketActivity() {
	}

	final native void a(String value);

	final native void b(String value);

	private native void m();

	final native void n();

	final native void o();

	private native void p();

	private native String q();

	private native String r();

	private native String s();

	private native void t();

	/**
	 * Overrides BaseActivity's setup hooks as native methods, as every lifecycle override of this
	 * activity is.
	 */
	@Override
	protected native void initView();

	@Override
	public native void a(int position, int value);

	@Override
	protected native void initListener();

	@Override
	protected native void initData();

	@Override
	protected native void initOther();

	@Override
	public native void e_();

	protected native void k();

	/**
	 * Under the Android contract, this receives results from activities started here: requestCode
	 * matches the start call, and resultCode and data come from the finished activity.
	 */
	@Override
	protected native void onActivityResult(int requestCode, int resultCode, Intent data);

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	@Override
	protected native void onDestroy();

	@Override
	public native void onPostCreate(Bundle savedInstanceState);

	@Override
	public native void onPostResume();

	/**
	 * Android calls this so state can be written into outState and handed back to a later
	 * onCreate.
	 */
	@Override
	protected native void onSaveInstanceState(Bundle outState);

	@Override
	public native void onStart();

	@Override
	public native void onStop();

	@NBSInstrumented
	class TicketQueryTask extends AsyncTask implements TraceFieldInterface {
		/**
		 * Public NBSTraceUnit field beside _nbs_setTrace, the one TraceFieldInterface method
		 * overridden here.
		 */
		public NBSTraceUnit _nbs_trace;
		MileageBookTicketActivity owner;

		static {
			fixHelper.fixfunc(new int[]{9452, 9453, 9454, 9455, 9456, 9457});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists2.class.toString();
			}
		}

		TicketQueryTask() {
		}

		@Override
		public native void _nbs_setTrace(NBSTraceUnit trace);

		protected native String a(String... params);

		protected native void a(String result);

		/**
		 * Runs on a background thread under AsyncTask's contract; the Object it returns is what
		 * onPostExecute receives on the main thread.
		 */
		@Override
		protected native Object doInBackground(Object[] params);

		@Override
		protected native void onPostExecute(Object result);
	}

	/**
	 * Row source for list views. Under the BaseAdapter contract, getCount sets how many rows
	 * exist, getItem and getItemId identify a row, and getView builds a row view or reuses
	 * convertView.
	 */
	class TicketListAdapter extends BaseAdapter {
		MileageBookTicketActivity owner;

		static {
			fixHelper.fixfunc(new int[]{9900, 9901, 9902, 9903, 9904});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists2.class.toString();
			}
		}

		TicketListAdapter() {
		}

		@Override
		public native int getCount();

		@Override
		public native Object getItem(int position);

		@Override
		public native long getItemId(int position);

		@Override
		public native View getView(int position, View convertView, ViewGroup parent);

		/**
		 * Holds one row's logo, name, time, arrow and layout views, plus the adapter it belongs
		 * to.
		 */
		class TicketItemHolder {
			ImageView logoView;
			TextView nameText;
			TextView timeText;
			ImageView arrowImage;
			RelativeLayout rowLayout;
			TicketListAdapter adapter;

			static {
				fixHelper.fixfunc(new int[]{8859, 1});
				if (Build.VERSION.SDK_INT <= 0) {
					Exists2.class.toString();
				}
			}

			TicketItemHolder() {
			}
		}
	}

	@NBSInstrumented
	class MileageBookLoadTask extends AsyncTask implements TraceFieldInterface {
		public NBSTraceUnit _nbs_trace;
		MileageBookTicketActivity owner;

		static {
			fixHelper.fixfunc(new int[]{9950, 9951, 9952, 9953, 9954, 9955});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists2.class.toString();
			}
		}

		MileageBookLoadTask() {
		}

		@Override
		public native void _nbs_setTrace(NBSTraceUnit trace);

		protected native Map<String, List<String>> a(Void... params);

		protected native void a(Map<String, List<String>> result);

		/**
		 * Background step of the raw task; under AsyncTask's contract, its Object result is handed
		 * to onPostExecute on the main thread.
		 */
		@Override
		protected native Object doInBackground(Object[] params);

		@Override
		protected native void onPostExecute(Object result);
	}
}
