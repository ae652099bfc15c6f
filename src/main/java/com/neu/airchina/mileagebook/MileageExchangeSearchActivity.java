/*
 * Declares an Android activity that holds a source list of record maps and derived result,
 * filtered and sorted lists, along with sort radio groups, a frame container, a dialog and a
 * handler. Nested classes work with it through the static access methods: these read its fields,
 * replace its lists, set selectedIndex and keyword, step clickCount and loadCount, and call its
 * private helpers. ExchangeFilter turns a record list into another record list, the two Comparator
 * classes order pairs of record maps, ExchangeListAdapter and its row holder feed the list view,
 * and PositionRunnable carries a start and end index into run. The lifecycle, setup and helper
 * methods are declared native and registered through fixHelper.fixfunc in the static block.
 */
package com.neu.airchina.mileagebook;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ali.fixHelper;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.SerializableMap;
import com.worklight.wlclient.api.WLResponseListener;

import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class MileageExchangeSearchActivity extends BaseActivity implements TraceFieldInterface {
	/**
	 * Set by access$4800 and read by access$5800.
	 */
	private int selectedIndex;
	/**
	 * Replaced as a whole by access$5000 and read by access$5600. resultList and filteredList are
	 * likewise swapped through setters, access$5700 and access$5300.
	 */
	private List<Map<String, Object>> sourceList;
	private List<Map<String, Object>> resultList;
	private List<Map<String, Object>> filteredList;
	private ExchangeListAdapter listAdapter;
	private Dialog dialog;
	private View contentView;
	private TextView titleLabel;
	private TextView subtitleText;
	private TextView countText;
	private RadioGroup sortGroup;
	private FrameLayout frameContainer;
	/**
	 * Exposed by access$4400 beside frameContainer from access$4300, so a nested class can get
	 * both the FrameLayout and its layout params.
	 */
	private FrameLayout.LayoutParams frameParams;
	private boolean enabled;
	private String keyword;
	private Map<String, Object> paramMap;
	private String dateFrom;
	private String dateTo;
	private List<Map<String, Object>> sortedList;
	private Bundle savedArgs;
	private boolean filterApplied;
	private Map<String, Object> infoMap;
	private SerializableMap contactData;
	private Map<String, Object> filterMap;
	private boolean busy;
	/**
	 * Set by access$5500, incremented by access$7700 and read by access$7800.
	 */
	private int clickCount;
	/**
	 * Set by access$5200, incremented by access$7900 and read by access$8000.
	 */
	private int loadCount;
	/**
	 * Lint annotation that silences the HandlerLeak check for this Handler field only.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler;
	private RadioGroup firstSortGroup;
	private RadioGroup secondSortGroup;
	private RadioGroup thirdSortGroup;
	private boolean loadFinished;
	private WLResponseListener searchListener;
	MileageSortAscComparator ascSorter;
	MileageSortDescComparator descSorter;
	ExchangeFilter exchangeFilter;
	View headerView;
	View footerView;
	View bannerView;
	View toolbarView;
	View panelView;
	View hintView;
	DecimalFormat formatter;
	Map<String, Object> startMap;
	Map<String, Object> endMap;
	private Context context;
	private Resources resources;
	private TextView titleText;
	private LinearLayout container;
	private TextView emptyText;
	private ListView listView;
	private RadioGroup sortRadioGroup;
	private RadioButton radioStart;
	private RadioButton radioEnd;
	private RadioButton radioFilter;

	static {
		// Registers the hot-patched bodies of the native methods below
		fixHelper.fixfunc(new int[]{5747, 5748, 5749, 5750, 5751, 5752, 5753, 5754, 5755, 5756, 5757, 5758, 5759, 5760,
				5761, 5762, 5763, 5764, 5765, 5766, 5767, 5768});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	// Accessors used by nested and anonymous classes
	static List access$3800(MileageExchangeSearchActivity activity) {
		return activity.filteredList;
	}

	static RadioGroup access$3900(MileageExchangeSearchActivity activity) {
		return activity.sortGroup;
	}

	static RadioGroup access$4000(MileageExchangeSearchActivity activity) {
		return activity.secondSortGroup;
	}

	static RadioGroup access$4100(MileageExchangeSearchActivity activity) {
		return activity.firstSortGroup;
	}

	static RadioGroup access$4200(MileageExchangeSearchActivity activity) {
		return activity.thirdSortGroup;
	}

	static FrameLayout access$4300(MileageExchangeSearchActivity activity) {
		return activity.frameContainer;
	}

	static FrameLayout.LayoutParams access$4400(MileageExchangeSearchActivity activity) {
		return activity.frameParams;
	}

	static Handler access$4500(MileageExchangeSearchActivity activity) {
		return activity.handler;
	}

	static WLResponseListener access$4600(MileageExchangeSearchActivity activity) {
		return activity.searchListener;
	}

	static Map access$4700(MileageExchangeSearchActivity activity) {
		return activity.paramMap;
	}

	static int access$4800(MileageExchangeSearchActivity activity, int i) {
		// Assigns and returns i, so the call can stand in for the assignment expression itself.
		activity.selectedIndex = i;
		return i;
	}

	static String access$4900(MileageExchangeSearchActivity activity, String s) {
		activity.keyword = s;
		return s;
	}

	static List access$5000(MileageExchangeSearchActivity activity, List list) {
		activity.sourceList = list;
		return list;
	}

	static boolean access$5100(MileageExchangeSearchActivity activity) {
		return activity.busy;
	}

	static int access$5200(MileageExchangeSearchActivity activity, int value) {
		activity.loadCount = value;
		return value;
	}

	static List access$5300(MileageExchangeSearchActivity activity, List list) {
		activity.filteredList = list;
		return list;
	}

	static void access$5400(MileageExchangeSearchActivity activity) {
		activity.i();
	}

	static int access$5500(MileageExchangeSearchActivity activity, int i) {
		activity.clickCount = i;
		return i;
	}

	static List access$5600(MileageExchangeSearchActivity activity) {
		return activity.sourceList;
	}

	static List access$5700(MileageExchangeSearchActivity activity, List list) {
		activity.resultList = list;
		return list;
	}

	static int access$5800(MileageExchangeSearchActivity activity) {
		return activity.selectedIndex;
	}

	static void access$5900(MileageExchangeSearchActivity activity, int i) {
		activity.a(i);
	}

	static ExchangeListAdapter access$6000(MileageExchangeSearchActivity activity) {
		return activity.listAdapter;
	}

	static void access$6100(MileageExchangeSearchActivity activity, int i) {
		activity.b(i);
	}

	static void access$6200(MileageExchangeSearchActivity activity) {
		activity.j();
	}

	static void access$6300(MileageExchangeSearchActivity activity, int i) {
		activity.c(i);
	}

	static boolean access$6400(MileageExchangeSearchActivity activity) {
		return activity.loadFinished;
	}

	static Context access$6500(MileageExchangeSearchActivity activity) {
		return activity.context;
	}

	static Resources access$6600(MileageExchangeSearchActivity activity) {
		return activity.resources;
	}

	static void access$6700(MileageExchangeSearchActivity activity) {
		activity.l();
	}

	static Bundle access$6800(MileageExchangeSearchActivity activity) {
		return activity.savedArgs;
	}

	static List access$6900(MileageExchangeSearchActivity activity) {
		return activity.sortedList;
	}

	static String access$7000(MileageExchangeSearchActivity activity) {
		return activity.keyword;
	}

	static boolean access$7100(MileageExchangeSearchActivity activity) {
		return activity.enabled;
	}

	static List access$7200(MileageExchangeSearchActivity activity) {
		return activity.resultList;
	}

	static Map access$7300(MileageExchangeSearchActivity activity) {
		return activity.infoMap;
	}

	static boolean access$7400(MileageExchangeSearchActivity activity) {
		return activity.filterApplied;
	}

	static SerializableMap access$7500(MileageExchangeSearchActivity activity) {
		return activity.contactData;
	}

	static Map access$7600(MileageExchangeSearchActivity activity) {
		return activity.filterMap;
	}

	static int access$7700(MileageExchangeSearchActivity activity) {
		// Post-increment returns the old value. For example, with clickCount at 0 the caller gets
		// 0 and the field is left at 1.
		return activity.clickCount++;
	}

	static int access$7800(MileageExchangeSearchActivity activity) {
		return activity.clickCount;
	}

	static int access$7900(MileageExchangeSearchActivity activity) {
		// Post-increment like access$7700. For example, with loadCount at 4 the caller gets 4 and
		// the field becomes 5.
		return activity.loadCount++;
	}

	static int access$8000(MileageExchangeSearchActivity activity) {
		return activity.loadCount;
	}

	static void access$8100(MileageExchangeSearchActivity activity) {
		activity.n();
	}

	static void access$8200(MileageExchangeSearchActivity activity) {
		activity.o();
	}

	static void access$8300(MileageExchangeSearchActivity activity) {
		activity.k();
	}

	public MileageExchangeSearchActivity() {
	}

	/**
	 * Private native position helpers a, b and c; nested classes reach them through access$5900,
	 * access$6100 and access$6300.
	 */
	private native void a(int position);

	private native void b(int position);

	private native void c(int position);

	private native void j();

	private native void k();

	private native void l();

	private native void m();

	private native void n();

	private native void o();

	@Override
	protected native void initView();

	/**
	 * Two-int overload with no Intent parameter, so it is not the Android onActivityResult
	 * override despite its parameter names.
	 */
	protected native void a(int requestCode, int resultCode);

	/**
	 * Suppresses, for this method only, the InflateParams lint check, which flags inflating a
	 * layout with a null parent.
	 */
	@Override
	@SuppressLint("InflateParams")
	protected native void initListener();

	@Override
	protected native void initData();

	@Override
	protected native void initOther();

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	@Override
	protected native void onDestroy();

	@Override
	public native void onPostCreate(Bundle savedInstanceState);

	@Override
	public native void onPostResume();

	@Override
	protected native void onSaveInstanceState(Bundle outState);

	@Override
	public native void onStart();

	@Override
	public native void onStop();

	/**
	 * Holds eight private string criteria. Its public a, b and c overloads each take a record list
	 * and return a record list, all but one of them also taking an int type. The private a
	 * overloads test one date against bounds or test one record.
	 */
	@NBSInstrumented
	public class ExchangeFilter {
		MileageExchangeSearchActivity owner;
		private String cityFrom;
		private String cityTo;
		private String dateStart;
		private String dateEnd;
		private String statusKey;
		private String cabinKey;
		private String airlineKey;
		private String channelKey;

		static {
			fixHelper.fixfunc(new int[]{8197, 8198, 8199, 8200, 8201, 8202, 8203});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists2.class.toString();
			}
		}

		public ExchangeFilter() {
		}

		@SuppressLint("SimpleDateFormat")
		private native boolean a(String date, String start, String end);

		private native boolean a(Map<String, Object> record);

		public native List<Map<String, Object>> a(List<Map<String, Object>> records);

		public native List<Map<String, Object>> a(List<Map<String, Object>> records, int type);

		public native List<Map<String, Object>> b(List<Map<String, Object>> records, int type);

		public native List<Map<String, Object>> c(List<Map<String, Object>> records, int type);
	}

	/**
	 * Raw Comparator, so compare takes Objects, while the typed a(Map, Map) takes two record maps.
	 * By the Comparator contract, the result is negative, zero or positive as first sorts before,
	 * with or after second.
	 */
	private class MileageSortAscComparator implements Comparator {
		MileageExchangeSearchActivity owner;

		static {
			fixHelper.fixfunc(new int[]{8505, 8506, 8507, 8508});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists2.class.toString();
			}
		}

		private MileageSortAscComparator() {
		}

		/**
		 * Package constructor that delegates to the private one, giving the enclosing class a way
		 * to create instances; the accessor argument only selects this overload.
		 */
		MileageSortAscComparator(ExchangeSearchAccessor accessor) {
			this();
		}

		public native int a(Map<String, Object> first, Map<String, Object> second);

		@Override
		public native int compare(Object first, Object second);
	}

	/**
	 * Same shape as MileageSortAscComparator: a raw compare beside a typed a(Map, Map) over two
	 * record maps, bound by the same Comparator sign contract.
	 */
	private class MileageSortDescComparator implements Comparator {
		MileageExchangeSearchActivity owner;

		static {
			fixHelper.fixfunc(new int[]{8545, 8546, 8547, 8548});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists2.class.toString();
			}
		}

		private MileageSortDescComparator() {
		}

		MileageSortDescComparator(ExchangeSearchAccessor accessor) {
			this();
		}

		public native int a(Map<String, Object> first, Map<String, Object> second);

		@Override
		public native int compare(Object first, Object second);
	}

	/**
	 * BaseAdapter for the results list. Under its contract, getCount sets the row count, getItem
	 * and getItemId identify a position, and getView fills a new view or reuses convertView for
	 * each position.
	 */
	class ExchangeListAdapter extends BaseAdapter {
		MileageExchangeSearchActivity owner;

		static {
			fixHelper.fixfunc(new int[]{8170, 8171, 8172, 8173, 8174});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists2.class.toString();
			}
		}

		public ExchangeListAdapter() {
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
		 * Holds the text and image views of one list row, plus the adapter it belongs to.
		 */
		class ExchangeItemHolder {
			TextView flightText;
			ImageView imgBook;
			TextView logoText;
			TextView cabinText;
			TextView depText;
			TextView arrText;
			TextView statusText;
			TextView priceText;
			TextView priceLabel;
			TextView tagText;
			TextView remarkText;
			TextView mileageText;
			TextView ticketText;
			TextView depTimeText;
			TextView arrTimeText;
			TextView durationText;
			TextView stopText;
			ExchangeListAdapter owner;

			static {
				fixHelper.fixfunc(new int[]{9433, 1});
				if (Build.VERSION.SDK_INT <= 0) {
					Exists2.class.toString();
				}
			}

			ExchangeItemHolder() {
			}
		}
	}

	/**
	 * Carries two indexes into run. The constructor only stores them; for example, new
	 * PositionRunnable(2, 5) leaves startIndex at 2 and endIndex at 5.
	 */
	class PositionRunnable implements Runnable {
		int startIndex;
		int endIndex;
		MileageExchangeSearchActivity owner;

		static {
			fixHelper.fixfunc(new int[]{8389, 8390});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists2.class.toString();
			}
		}

		PositionRunnable(int start, int end) {
			startIndex = start;
			endIndex = end;
		}

		@Override
		public native void run();
	}
}
