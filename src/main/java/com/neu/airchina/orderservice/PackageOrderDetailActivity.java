/*
 * Shows one paid-baggage order and lets the user book it, pay for it, cancel it or get a refund.
 * It works in one of two modes, chosen by whether the launching intent carries a "registerNumber"
 * extra. Without one, it fills the form from the "packageBookInfo" bundle, asks the server for a
 * price, loads usable coupons and books with cash, a coupon or mileage. With one, it loads the
 * saved order and turns the main button into pay, refund or disabled, depending on the order's
 * status codes. Each server call runs on a worker thread, stores its result in a field and posts a
 * message code to the main-thread handler, which alone updates views and starts other screens.
 */
package com.neu.airchina.orderservice;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.Des;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.SafeClick.SafeClickListener;
import com.neu.airchina.common.request.RequestTask;
import com.neu.airchina.mileagebook.MileagePwdActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.talrarix.model.data.paypackage.PackageBookInfoBean;
import com.neu.talrarix.model.data.paypackage.PackageOrderDetailBean;
import com.neu.talrarix.model.data.paypackage.PackagePriceBean;
import com.neu.airchina.pay.PayPackageSuccessActivity;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.servicemanage.RefundResionActivity;
import com.neu.airchina.servicemanage.ServiceHandleActivity;
import com.neu.airchina.servicemanage.ServiceOrderPayActivity;
import com.neu.airchina.servicemanage.ServiceOrderRefundSuccessActivity;
import com.neu.airchina.travel.CityNameResolver;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.wallet.CouponSelectActivity;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 
 * 打包行李订单的详情页
 * */
@NBSInstrumented
public class PackageOrderDetailActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Message codes sent to the handler. Its switch dispatches on msg.what, so every value here
	 * must stay distinct from the others, including MSG_SHOW_ERROR and the coupon codes further
	 * down.
	 */
	public static final int MSG_BOOK_INFO=4;  	//订座信息
	public static final int MSG_FINISH_DIALOG = 5;  	//finish
	public static final int MSG_REFUND_SUCCESS = 6;  	//退款成功
	public static final int MSG_GO_PAY = 7;  	//去支付
	protected static final int MSG_ERROR_FINISH=8; //request请求失败，finish
	protected static final int MSG_CANCEL_SUCCESS = 325235; //取消订单成功
	protected static final int MSG_SHOW_DETAIL=2;//展示详情页
	protected static final int MSG_SHOW_PRICE=3;  //展示费用
	public static final int MSG_REFUND_NO_MILES = 12312;  //退款，无过期里程
	public static final int MSG_REFUND_WITH_MILES = 12313;  //退款，有过期里程
	private static final int MSG_LOGIN_REQUIRED=9;  //请登录
	private static final int MSG_NOOP=0xa; //no operation
	private static final int MSG_SHOW_HONGBAO=0xb; //显示红包
	protected static final int MSG_SHOW_ERROR = 1;
	/**
	 * Request code for the refund-reason screen. The refund paths pass the literal 9434 rather
	 * than this constant, so the two must keep the same value for onActivityResult to match.
	 */
	private static final int REQUEST_REFUND_REASON=9434;  //退款原因
	public static final int MSG_COUPON_LOADED = 43253;
	public static final int MSG_COUPON_DIALOG = 1123;  //加载优惠券后弹出选择
	/**
	 * Request code for the coupon picker. showCouponSelect and onActivityResult use the literal
	 * 1124, which must equal this value.
	 */
	public static final int REQUEST_COUPON_SELECT = 1124;  //选择优惠券
	public NBSTraceUnit traceUnit;

    private Button bookButton;  //订座按钮

    //订单编号个状态
    private TextView registerNumberView;
	private TextView orderStatusView;

		//输入框
    private EditText connectPersonInput,connectPhoneInput,orderDateInput; 
	private ImageView editPersonIcon,editPhoneIcon;
	private UserInfo userInfo;
	//航班信息
    private TextView flightNumView, flightWeekView,depTimeView,arrTimeView,depAirportView,arrAirportView,flightNameView,
    			ticketNoView,packageWeightView, packageFeeView,packageAllFeeView;
    
    /**
     * Stays null on the booking path and is set only by the order-detail response. The main
     * button's click handler uses null versus non-null to choose between booking and acting on an
     * existing order.
     */
    private PackageOrderDetailBean orderDetail; //后台查询到的订单信息
    /**
     * Parsed from the price response. While it is null, selectPaymentOption, loadUsableCoupons and
     * bookBaggage all return without doing anything.
     */
    private PackagePriceBean packagePrice;  //费用
    
    /**
     * Flight and passenger fields from the launching intent. The booking path reads it with
     * getString without a null check, so that path needs the bundle to be present.
     */
    private Bundle packageBookInfo;
    /**
     * Coupon query conditions taken from the intent. The price handler adds the total price, the
     * international flag, the airline and the share flag to it before coupons are requested.
     */
    private Map<String, Object> couponMap;  //优惠券的条件，金额和航司信息等
    /**
     * Stays null until a coupon query succeeds. Null and empty are treated the same everywhere:
     * the "no usable coupon" label is shown.
     */
    private List<Map<String, Object>> couponList;  //从webservice获取到的可用优惠券列表

    private Resources resources;
    /**
     * Set before a coupon request starts and cleared in both callbacks, so a second tap during
     * loading does not start a parallel request.
     */
    private boolean couponLoading = false;  //是否正在加载优惠券
    
    //费用各个view
	private TextView priceView, couponSelectView, mileageView;
     private TextView realPriceView, couponFeeView ,couponView, priceFeeView, mileageFeeView;
     
    /**
     * Holds the view id of the chosen payment option, either the cash view or the mileage view.
     * The value -1 means nothing is chosen yet. buildBookParams compares it against the mileage
     * id.
     */
    private int selectedPaymentId;  //选中的方式
    /**
     * An empty map means no coupon is applied. The coupon result handler fills it from couponList,
     * and choosing mileage clears it.
     */
    private HashMap<String, Object> selectedCoupon;

	/**
	 * Sets up the custom action bar: the title, a back area on the left and a home icon on the
	 * right. Both areas are routed to this activity's onClick.
	 */
	@Override
	protected void initView() {

        View actionbarView = actionBar.getCustomView();
        LinearLayout left=(LinearLayout)actionbarView.findViewById(R.id.layout_actionbar_left);
        TextView title = (TextView)actionbarView.findViewById(R.id.tv_actionbar_title);
        title.setText(getResources().getString(R.string.order_detail_info));  
        title.setVisibility(View.VISIBLE);
        left.setVisibility(View.VISIBLE); 
        LinearLayout right=(LinearLayout)actionbarView.findViewById(R.id.layout_actionbar_right);
        ImageView rightImage=(ImageView)actionbarView.findViewById(R.id.iv_actionbar_right);
        rightImage.setImageResource(R.drawable.actionbar_home);
        right.setVisibility(View.VISIBLE);    
        left.setOnClickListener(this);
		right.setOnClickListener(this);
		
	}
	/**
	 * Inflates the layout and binds the views before choosing a mode, so it must run before any
	 * code that touches these view fields.
	 */
	@Override
	protected void initListener() {
		setContentView(R.layout.activity_package_book_detail);
		resources = getResources();
		registerNumberView = (TextView) findViewById(R.id.tv_order_register_number);
		orderStatusView = (TextView) findViewById(R.id.tv_order_status);
		// Caches the signed-in user. Later it supplies the mileage balance for the password screen
		// and the member id and card number for refunds.
		userInfo = UserManager.getInstance().getCurrentUser();
		
		connectPersonInput=(EditText)findViewById(R.id.et_detail_connect_person);
		connectPhoneInput=(EditText)findViewById(R.id.et_detail_connect_phone);
		editPersonIcon = (ImageView)findViewById(R.id.iv_edit_connect_person);
		editPhoneIcon = (ImageView)findViewById(R.id.iv_detail_connect_phone);
		orderDateInput=(EditText)findViewById(R.id.et_detail_order_date);
		flightNumView = (TextView)findViewById(R.id.tv_detail_flight_num);
		flightWeekView = (TextView)findViewById(R.id.tv_detail_flight_week);
		depTimeView = (TextView)findViewById(R.id.tv_detail_dep_time);
		arrTimeView = (TextView)findViewById(R.id.tv_detail_arr_time);
		depAirportView = (TextView)findViewById(R.id.tv_detail_dep_airport);
		arrAirportView = (TextView)findViewById(R.id.tv_detail_arr_airport);
		flightNameView = (TextView)findViewById(R.id.tv_detail_flight_name);
		ticketNoView = (TextView)findViewById(R.id.tv_detail_ticket_no);
		packageWeightView = (TextView)findViewById(R.id.tv_detail_package_weight);
		packageFeeView = (TextView)findViewById(R.id.tv_detail_package_fee);
		packageAllFeeView = (TextView)findViewById(R.id.tv_detail_package_all_fee);
		bookButton = (Button)findViewById(R.id.btn_package_book);
		findViewById(R.id.tv_accept_hongbao).setOnClickListener(this);
		
		Intent intent = getIntent();
		packageBookInfo = intent.getBundleExtra("packageBookInfo");
					
		// If the intent has no order number, this is a new booking. The form is filled only when a
		// user is signed in; otherwise every view keeps its layout default and no price is
		// requested.
		if(!intent.hasExtra("registerNumber")){  //没有订单号，则是预定情况
			UserInfo user = UserManager.getInstance().getCurrentUser();
			if(user != null){
				String currentLanguage = LanguageUtil.getLanguage();
				// For Chinese, the Chinese surname and given name are joined with no space, unless
				// both are empty. In that case, and for any other language, the Latin first name,
				// a space and the last name are used.
				if ("zh".equals(currentLanguage)) {
					if (StringUtils.isEmpty(user.getCNLastName())
							&& StringUtils.isEmpty(user.getCNFirstName())) {
						this.connectPersonInput.setText(user.getFirstName()
								+ " " + user.getLastName());
					} else {
						this.connectPersonInput.setText(user.getCNLastName()
								+ user.getCNFirstName());
					}
				} else {
					this.connectPersonInput.setText(user.getFirstName() + " "
							+ user.getLastName());
				}	
				connectPhoneInput.setText(user.getPhone());
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				orderDateInput.setText(sdf.format(new Date()));
				
				//航班信息中的航班号，可能需要拼凑
				String airline = StringUtil.safeString(packageBookInfo.getString("airlineCode"));
				String number = StringUtil.safeString(packageBookInfo.getString("flightNumber"));
				String flightNumber = StringUtils.isEmpty(airline) ? airline + number : (airline + number).replace(airline + airline, airline);
				flightNumView.setText(flightNumber);
				flightWeekView.setText(LanguageUtil.formatDate(context, packageBookInfo.getString("depStartDate")));
	    		depTimeView.setText(packageBookInfo.getString("depStartTime"));
	    		arrTimeView.setText(packageBookInfo.getString("arrivalTime"));
	    		// Each airport line is the resolved city name followed by the terminal value taken
	    		// straight from the bundle.
	    		depAirportView.setText(CityNameResolver.getInstance().resolveCityName(
	    				packageBookInfo.getString("depAirCode"), PackageOrderDetailActivity.this.context) + packageBookInfo.get("departureterminal"));
	    		arrAirportView.setText(CityNameResolver.getInstance().resolveCityName(
	    				packageBookInfo.getString("arrAirCode"), PackageOrderDetailActivity.this.context) + packageBookInfo.get("arrivalTerminal"));
	    		// The name is shown with a slash only when both parts are Latin letters. Example:
	    		// "ABC" and "DEF" give "ABC/DEF", while names in other scripts are simply joined.
	    		String firstName = packageBookInfo.getString("surName"), lastName = packageBookInfo.getString("giveName");
	    		flightNameView.setText(isLetters(firstName) && isLetters(lastName) ? firstName + "/" + lastName : firstName + lastName);
	    		trvlName = intent.getStringExtra("trvlName");
	    		// No ticket number exists before booking, so a placeholder is shown.
	    		ticketNoView.setText(" -- ");
	    		
	    		//费用信息
	    		initPriceViews();
				queryBaggagePrice();
				
			}
			
		}else{  //订单查询而来
			// For an existing order, the contact fields are read-only and the order-number and
			// status rows are shown. Everything else is filled once the order detail arrives.
			connectPersonInput.setEnabled(false);
			connectPhoneInput.setEnabled(false);
			editPersonIcon.setVisibility(View.GONE);
			editPhoneIcon.setVisibility(View.GONE);
			
			findViewById(R.id.ll_order_register_number).setVisibility(View.VISIBLE);
			findViewById(R.id.ll_order_status).setVisibility(View.VISIBLE);
			queryBagOrder();
		}
	}
	
	/**
	 * 
	 * 初始化费用相关的view
	 * */
	private void initPriceViews(){
		// Shows the fee section and hides two rows of the layout. It wires the cash, mileage and
		// coupon views, then attempts a coupon load and a default payment choice.
		couponMap = (Map<String, Object>) getIntent().getSerializableExtra("couponMap");
		findViewById(R.id.rl_package_detail_fee).setVisibility(View.VISIBLE);
        // Resets the payment choice to -1 so the later selectPaymentOption call with the cash id
        // is not skipped by its "already selected" check.
        selectedPaymentId = - 1;
        selectedCoupon = new HashMap<String, Object>();
        findViewById(R.id.ll_package_book_zonge).setVisibility(View.GONE);
    	findViewById(R.id.ll_package_fee_parent).setVisibility(View.GONE);
    	priceView = (TextView) findViewById(R.id.tv_package_detail_price);
    	couponSelectView = (TextView) findViewById(R.id.tv_package_detail_coupon_select);
    	mileageView = (TextView) findViewById(R.id.tv_upackage_detail_mileage);
    	realPriceView = (TextView) findViewById(R.id.tv_package_detail_real_price_fee);
    	couponFeeView = (TextView) findViewById(R.id.tv_package_detail_coupon_fee);
    	couponView = (TextView) findViewById(R.id.tv_package_detail_coupon);
    	priceFeeView = (TextView) findViewById(R.id.tv_package_detail_price_fee);
    	mileageFeeView = (TextView) findViewById(R.id.tv_package_detail_mileage_fee);
    	// SafeClickListener is used for the payment and coupon views, while the booking button
    	// uses a plain click listener.
    	priceView.setOnClickListener(new SafeClickListener() {
			@Override
			protected void onSafeClick(View v) {
				selectPaymentOption(R.id.tv_package_detail_price);
			}
		});
    	mileageView.setOnClickListener(new SafeClickListener() {
			@Override
			protected void onSafeClick(View v) {
				selectPaymentOption(R.id.tv_upackage_detail_mileage);
			}
		});
    	// The first tap loads coupons and then opens the picker through MSG_COUPON_DIALOG. Later
    	// taps open the picker straight away with the cached list.
    	couponSelectView.setOnClickListener(new SafeClickListener() {
			@Override
			protected void onSafeClick(View v) {
				if (couponList == null || couponList.size() == 0) {
					// 获取可用优惠券列表
					loadUsableCoupons(couponMap, true);
				} else
					// 已加载，弹出优惠券选择弹窗
					showCouponSelect();
			}
		});
    	// Does the same as the coupon-select view, but reads the conditions again from the intent.
    	// That is the same map object that the price handler has filled in.
    	couponView.setOnClickListener(new SafeClickListener() {
			@Override
			protected void onSafeClick(View v) {
				if (couponList == null || couponList.size() == 0) {
					// 获取可用优惠券列表
					loadUsableCoupons((Map<String, Object>) getIntent().getSerializableExtra("couponMap"), true);
				} else
					// 已加载，弹出优惠券选择弹窗
					showCouponSelect();
			}
		});	
    	
	    	// On the first pass packagePrice is still null, so both calls return at once. The real
	    	// coupon load and default selection happen in the MSG_SHOW_PRICE handler.
	    	loadUsableCoupons(couponMap, false);
	        selectPaymentOption(R.id.tv_package_detail_price);
	}
	
	/**
	 * 
	 * 选中一个方式
	 * */
	private void selectPaymentOption(int payMethod){

		// Updates the cash/mileage highlight and the payable amount. It does nothing without a
		// price, or when the same option is chosen twice in a row.
		if(packagePrice == null)
			return;
		if(selectedPaymentId == payMethod)
			return;
		selectedPaymentId = payMethod;
		switch (payMethod) {
			// Cash keeps the coupon views clickable, shows them in active colours and sets the
			// payable amount to the full price.
			case R.id.tv_package_detail_price:  //现金预定
				priceView.setSelected(true);
				mileageView.setSelected(false);
				couponView.setClickable(true);
				couponSelectView.setClickable(true);
				couponSelectView.setTextColor(getResources().getColor(R.color.red_B100E));
				couponView.setTextColor(getResources().getColor(R.color.text_default_color));
				realPriceView.setText("¥ " + packagePrice.money);
				break;
			// Mileage cannot be combined with a coupon. The selected coupon is dropped, the cash
			// amount shows 0, the coupon views are greyed out and made unclickable, and the coupon
			// label goes back to the usable count.
			case R.id.tv_upackage_detail_mileage:  //里程预定
				mileageView.setSelected(true);
				priceView.setSelected(false);
				selectedCoupon.clear();  //清空优惠券选中
				realPriceView.setText("¥ 0");
				couponFeeView.setText("");
				couponView.setClickable(false);
				couponSelectView.setClickable(false);
				couponSelectView.setTextColor(getResources().getColor(R.color.text_gray));
				couponView.setTextColor(getResources().getColor(R.color.text_gray));
				if(couponList == null || couponList.size() == 0){
			 		 couponSelectView.setText(getString(R.string.tip_no_use_coupon));
			 	 }else{
			 		 couponSelectView.setText(String.format(getString(R.string.string_use_number), couponList.size()));
			 	 }
				break;
			default:
				break;
		}
	}
	
	/**
	 * 
	 * 打开优惠券列表，选择优惠券
	 * */
	private void showCouponSelect(){
		
		// Opens the coupon picker, passing the whole list as a Serializable extra. The picker
		// answers through onActivityResult with the chosen position.
		if(couponList != null && couponList.size() != 0) {
		    startActivityForResult(new Intent(this, CouponSelectActivity.class).putExtra("couponList",(Serializable)couponList), 1124);
		    overridePendingTransition(R.anim.popu_enter, R.anim.popu_exit);
		}else{  //没有可用优惠券
			DialogUtils.showDialog(context, resources.getString(R.string.tip_no_use_coupon));
		}
	}
	
	/**
	 * Only RESULT_OK is handled. The coupon result (1124) re-prices the booking, the
	 * mileage-password result (2001) submits the booking, and the refund-reason result starts the
	 * refund.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode != RESULT_OK){
			return;
		}
		switch (requestCode) {
		case 1124:  //优惠券
			if (data == null)
				return;
			// A position of -1, or a missing "position" extra, means the user chose no coupon.
			int selectedPosition = data.getIntExtra("position", -1);

			// The old coupon is cleared first so its keys cannot leak into the new one. Without
			// this, a cancelled choice would keep the earlier coupon.
			selectedCoupon.clear();
			
			if (selectedPosition >= 0) {
				//获取选择的优惠券，存储信息
				selectedCoupon.putAll(couponList.get(selectedPosition));

			 	 couponFeeView.setText(StringUtil.safeString(selectedCoupon.get("couponType")));
			 	 couponSelectView.setText(" ");
			 	 // A coupon flagged for additional-service time makes the payable amount 0
			 	 // whatever its face value.
			 	 if ((Boolean)selectedCoupon.get("additionalServiceTimeFlag")) {  //附加服务时优惠券则计算逻辑不同,总价为0
	                 realPriceView.setText("¥ 0");
	             } else {
	                 // Example: a price of 300 with a coupon of 50 shows "¥ 250". A coupon of 500
	                 // would give -200, which is raised to 0.
	                 int finalPrice = StringUtils.toInt(packagePrice.money) - StringUtils.toInt(selectedCoupon.get("couponAmount").toString());
	                  if (finalPrice < 0) finalPrice = 0;
					realPriceView.setText("¥ " + finalPrice);
	             }
		    } else {  //没使用优惠券
		    	realPriceView.setText("¥ " + packagePrice.money);
		        couponFeeView.setText("");            
			    if(couponList == null || couponList.size() == 0){
			 		 couponSelectView.setText(getString(R.string.tip_no_use_coupon));
			 	 }else{
			 		 couponSelectView.setText(String.format(getString(R.string.string_use_number), couponList.size()));
			 	 }
       }
		break;
		// The mileage-password screen returns the password under "pwd", and it is passed straight
		// to the booking request.
		case 2001:  //验证里程密码返回
			if (data == null)
					return;
				bookBaggage(data.getStringExtra("pwd"));
			break;
		// The refund screen returns the reason under "resion". A refund is sent only when that
		// reason is non-empty.
		case REQUEST_REFUND_REASON:  //退款
			String reason=data.getStringExtra("resion");
			reason=StringUtils.nullToEmpty(reason);
			if(!StringUtils.isEmpty(reason)){  //输入原因
				refundBaggage(reason);
			}	
			break;
		default:
			break;
		}

	}
	
	/**
	 * 
	 * 优惠券列表
	 * */
	private void loadUsableCoupons(final Map<String, Object> conditions, final boolean needShow){
		// Both guards return silently: there is no price yet, or a load is already running. In
		// either case needShow is lost and the picker does not open.
		if(packagePrice == null) return;
		if(couponLoading) return;
		couponLoading = true;
		showLoading();
		// The request runs on a worker thread. Its callbacks set couponList and errorMessage, then
		// post to the handler so the UI is changed only on the main thread.
		new Thread(){
			@Override
			public void run() {
				WlRequestHelper.request("ACCoupon", "qryUsableCoupons", new WLResponseListener() {
							@Override
							public void onSuccess(WLResponse wlResponse) {
								// The loading flag is cleared first in every callback, so the next
								// tap can retry even after a failure.
								couponLoading = false;
								JSONObject json = wlResponse.getResponseJSON();

								if ("200".equals(json.optString("statusCode"))) {
									JSONObject data = json.optJSONObject("resp");
									if ("00000000".equals(data.optString("code"))) {
										couponList = JsonUtils.parseList(data.optJSONArray(
												"resbean").toString());
										// A tap-triggered load opens the picker once the list
										// arrives. A background load only refreshes the
										// usable-coupon count.
										if(needShow){  //显示选择弹窗
											handler.obtainMessage(MSG_COUPON_DIALOG).sendToTarget();
										}else{  //更新可用优惠券数量
											handler.obtainMessage(MSG_COUPON_LOADED).sendToTarget();
										}
									} else {  //错误码
										errorMessage = resources.getString(R.string.common_failed_tip);
										handler.obtainMessage(MSG_SHOW_ERROR).sendToTarget();
									}
								} else {  //statusCode错误
									errorMessage = resources.getString(R.string.common_failed_tip);
									handler.obtainMessage(MSG_SHOW_ERROR).sendToTarget();
								}
							}
	
							@Override
							public void onFailure(WLFailResponse wlFailResponse) {
								couponLoading = false;
								errorMessage = resources.getString(R.string.common_failed_tip);
								handler.obtainMessage(MSG_SHOW_ERROR).sendToTarget();
							}
						}, "zh_CN", conditions);
			}
		}.start();
	}
	
	
	/**
	 * Returns true only if the whole string is one or more ASCII letters, so an empty string gives
	 * false.
	 */
	public static boolean isLetters(String str) {
		String regex = "[a-zA-Z]+";
		return Pattern.compile(regex).matcher(str).matches();
	}
		
	/**
	 * 
	 * 订单查询
	 * */
	private void queryBagOrder(){
		// Sends the order number from the intent to the order-detail service on a worker thread.
		// bagOrderDetailListener then handles the result.
		showLoading();
		final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
		String registerNumber = getIntent().getStringExtra("registerNumber");
		params.put("registerNumber", registerNumber);
		new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACPayBaggage", "queryBagOrderDetail",
						bagOrderDetailListener,
						"zh_CN", params);
			}
		}).start();

	}
	/**
	 * 
	 * 获取费用
	 * */
	private void queryBaggagePrice(){
		// Builds the price query from the booking bundle, using the same flight-number join as the
		// display. The response goes to baggagePriceListener.
		showLoading();
		final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
		//航班信息中的航班号，可能需要拼凑
		params.put("ticketNo", StringUtil.safeString(packageBookInfo.getString("ticketNumber")));
		String airline = StringUtil.safeString(packageBookInfo.getString("airlineCode"));
		String number = StringUtil.safeString(packageBookInfo.getString("flightNumber"));
		String flightNumber = StringUtils.isEmpty(airline) ? airline + number : (airline + number).replace(airline + airline, airline);
		params.put("carrFlightNo", flightNumber);
		params.put("departDate", StringUtil.safeString(packageBookInfo.getString("depStartDate")));
		params.put("departCityCode", StringUtil.safeString(packageBookInfo.getString("depAirCode")));
		params.put("arriCityCode", StringUtil.safeString(packageBookInfo.getString("arrAirCode")));
		params.put("trvlName", trvlName);
		params.put("serviceClass", StringUtil.safeString(packageBookInfo.getString("classOfService")));
		String departTime = StringUtil.safeString(packageBookInfo.getString("depStartTime"));
		// Keeps only hours and minutes. Example: "08:30:00" becomes "08:30", while a value of five
		// characters or fewer is sent unchanged.
		departTime = departTime.length() > 5? departTime.substring(0, 5) : departTime;
		params.put("departTime", departTime);

		new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACPayBaggage", "getBaggageStepPrice",
						baggagePriceListener,
						"zh_CN", params);
			}
		}).start();

	}
	/**
	 * 
	 * 预订行李
	 * */
	private void bookBaggage(String password){
		// Validates the contact fields, shows a loading dialog and sends the full booking request.
		// Cash and coupon bookings pass an empty password; mileage bookings pass the one from the
		// password screen.
		UserInfo user = UserManager.getInstance().getCurrentUser();
		if(user == null)
			return;
		if(packagePrice == null)
			return;
		final String connectPhone=connectPhoneInput.getText().toString();
		final String connectPerson=connectPersonInput.getText().toString();
		// An empty contact name or phone stops the booking with a toast before any dialog or
		// request.
		if(StringUtils.isEmpty(connectPerson)){
			ToastUtil.showToast(context, getResources().getString(R.string.connect_person));
			return;
		}
		if(StringUtils.isEmpty(connectPhone)){
			ToastUtil.showToast(context, getResources().getString(R.string.connect_phone));
			return;
		}
		DialogUtils.showLoadingDialog(context, getResources().getString(com.chad.library.R.string.loading));

		final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
		params.put("ticketNo", packageBookInfo.getString("ticketNumber"));  //航票号
		String airline = StringUtil.safeString(packageBookInfo.getString("airlineCode"));
		String number = StringUtil.safeString(packageBookInfo.getString("flightNumber"));
		String flightNumber = StringUtils.isEmpty(airline) ? airline + number : (airline + number).replace(airline + airline, airline);
		params.put("carrFlightNo", flightNumber);  //航班号
		params.put("userId", user.getUserId());  //用户id
		params.put("departDate", packageBookInfo.getString("depStartDate"));  //起飞日期
		params.put("departureTime", packageBookInfo.getString("depStartTime"));  //起飞时间
		params.put("departCityCode", packageBookInfo.getString("depAirCode"));  //起飞机场三字码
		params.put("arriCityCode", packageBookInfo.getString("arrAirCode"));  //到达机场三字码
		params.put("serviceClass", packageBookInfo.getString("classOfService"));  //舱位
		params.put("trvlName", trvlName);
		params.put("trvlEmail", "");
		params.put("trvlPhone",  "");	
		params.put("expressType", "");	
		params.put("receiverName", "");	
		params.put("receiverAddress", "");
		params.put("receiverPhone", "");
		// The package count comes from the price response's description field, which the price
		// handler also shows as the package weight.
		params.put("packNum", packagePrice.description);  //包裹个数
		params.put("connectPerson",  connectPerson);	
		params.put("connectPhone", connectPhone);	
	    params.put("orgTerminal", packageBookInfo.getString("departureterminal")); 
	    params.put("dstTerminal", packageBookInfo.getString("arrivalTerminal"));
	    params.put("arrivalDate", packageBookInfo.getString("arrivalDate"));
	    params.put("arrivalTime", packageBookInfo.getString("arrivalTime"));
	    params.put("idNo", packageBookInfo.getString("certId"));  //证件号
	    params.put("idtype", packageBookInfo.getString("certType"));  //证件类型
	    params.put("vipCard", user.getZiYinNo());  //会员卡号
	    params.put("trvlType", packageBookInfo.getString("travelerType"));  //旅客类型
	    params.put("vipLevel", StringUtils.isEmpty(packageBookInfo.getString("vip_card")) ? "": packageBookInfo.getString("vip_card"));  //会员等级
	    params.put("mobileType", "Android");	
	    params.put("mobileIp",  DeviceUtil.getIpAddress(context));	
	    params.put("mobileSysVer",  DeviceUtil.getSystemVersion());	
	    // This server-given flag and total are later replaced by buildBookParams, which writes its
	    // own "flag" key.
	    params.put("flag",  packagePrice.flag);	
	    params.put("uuid",  packagePrice.uuid);	
	    params.put("travelFlag",  String.valueOf(getIntent().getIntExtra("travelFlag", 0)));
	    params.put("departTime",  depTimeView.getText().toString());
	    params.put("bgIndex",  packagePrice.bgIndex);
	    params.put("mId",  UserManager.getInstance().getCurrentUser().getmId()); //会员id
	    
	    // This runs after every other put, so the payment-specific flag, total, disTotal and
	    // coupon fields win over the values set earlier.
	    params.putAll(buildBookParams());
		params.put("password", password);
		params.put("mileageRadito", packagePrice.mileageRadito);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The address lookup is repeated on the worker thread with getLocalIpAddress when
				// the first one returned the unspecified address 0.0.0.0.
				if("0.0.0.0".equals(params.get("mobileIp").toString())){
					params.put("mobileIp", DeviceUtil.getLocalIpAddress());
				}
				WlRequestHelper.request("ACPayBaggage", "bookPayBaggageService",
						bookBaggageListener,
						"zh_CN", params);
			}
		}).start();
	}
	
	/**
	 * 
	 * 拼接订座相关的参数
	 * */
	private Map<String, Object> buildBookParams() {
		// Turns the chosen payment option into the flag, total and disTotal fields. Mileage gives
		// "1", a coupon gives "2" and cash gives "0". In every case total is the price's disMoney.
		Map<String, Object> params = new HashMap<String, Object>();
		// Mileage is checked first, so it wins even if a coupon map were somehow still filled.
		if(selectedPaymentId == R.id.tv_upackage_detail_mileage){  //里程
			params.put("flag","1" );
			params.put("total", packagePrice.disMoney);
			params.put("disTotal",  packagePrice.disMoney);
			params.put("payMileage",  packagePrice.mileageMoney);
			params.put("additionalServiceTimeFlag", "false");
		}else if(!selectedCoupon.isEmpty()){  //使用优惠券
	          params.put("flag", "2");  //优惠券
	          params.put("couponNo", StringUtil.safeString(selectedCoupon.get("couponCode")));
	          params.put("total", packagePrice.disMoney);
	          // The additional-service coupon sends a disTotal of "0", which matches the "¥ 0"
	          // shown when it was picked.
	          if ((Boolean)(selectedCoupon.get("additionalServiceTimeFlag"))) {  //附加服务时的旅游券逻辑
	              params.put("additionalServiceTimeFlag", "true");
	              params.put("disTotal",   "0");  //金额等于0
	          } else {
	              // Example: a disMoney of 300 with a coupon amount of 50 sends a disTotal of
	              // "250". If the coupon is larger, the result is raised to 0 rather than sent as
	              // negative.
	              int finalPrice = StringUtils.toInt(packagePrice.disMoney) - StringUtils.toInt(selectedCoupon.get("couponAmount").toString());
	              if(finalPrice <0 ) finalPrice = 0;
		          params.put("additionalServiceTimeFlag", "false");
	              params.put("disTotal",   String.valueOf(finalPrice));
	          }
		}else{  //现金
			params.put("total", packagePrice.disMoney);
			params.put("disTotal",   packagePrice.disMoney);
			params.put("flag",   "0");
			params.put("additionalServiceTimeFlag", "false");
		}
		
		return params;
	}

	@Override
	protected void initData() {
		// Clicks on the contact fields are only tracked; the event calls sit between the
		// instrumentation enter and exit calls.
		connectPersonInput.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				EventTracker.trackEvent(PackageOrderDetailActivity.this.context, "0200020803");
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		connectPhoneInput.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				EventTracker.trackEvent(PackageOrderDetailActivity.this.context, "0200020804");
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		bookButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				EventTracker.trackEvent(PackageOrderDetailActivity.this.context, "0200020805");
				// An existing order routes on registerStatus and travelStatus. The branches match
				// the button labels set in MSG_SHOW_DETAIL.
				if(orderDetail != null){
					// Status "1" goes to payment. Status "2" with travel status "4" runs
					// errorRefund. Status "2" with travel status "1" does nothing. Status "3"
					// starts a refund.
					if("1".equals(orderDetail.registerStatus)){  //未支付，跳转支付页面
						handler.sendEmptyMessage(MSG_GO_PAY);
					}else if("2".equals(orderDetail.registerStatus) && "4".equals(orderDetail.travelStatus)){  //已支付
						errorRefund();
					}else if("2".equals(orderDetail.registerStatus) && "1".equals(orderDetail.travelStatus)){  //已支付
						//不能退款
					}else if("3".equals(orderDetail.registerStatus)){  //已完成，进入退款
						// A mileage-paid order first asks the server how many miles can be
						// returned, and the reason screen opens from MSG_REFUND_NO_MILES or
						// MSG_REFUND_WITH_MILES. A cash order opens the reason screen at once with
						// the EMD fee as both the price and the refund amount.
						if("1".equals(orderDetail.mileageFlag)){
							//里程支付退款
							queryRefundMiles();
						}else{
							Map<String, Object> map = new HashMap<String, Object>();
							map.put("price_title", getString(R.string.string_price_refund_resion));
							map.put("price", orderDetail.emdFee);
							map.put("refund_price_title", getString(R.string.string_refund_price_resion));
							map.put("refund_price", orderDetail.emdFee);
							map.put("shouldRefundMiles", "0");
							map.put("flight_num", ((TextView)findViewById(R.id.tv_detail_flight_num)).getText().toString());
							map.put("flight_date", ((TextView)findViewById(R.id.tv_detail_flight_week)).getText().toString());
							map.put("start_time", ((TextView)findViewById(R.id.tv_detail_dep_time)).getText().toString());
							map.put("end_time", ((TextView)findViewById(R.id.tv_detail_arr_time)).getText().toString());	
							map.put("time_space", "");
							map.put("start_airport", ((TextView)findViewById(R.id.tv_detail_dep_airport)).getText().toString());	
							map.put("end_airport", ((TextView)findViewById(R.id.tv_detail_arr_airport)).getText().toString());	
							Intent intent=new Intent(PackageOrderDetailActivity.this, RefundResionActivity.class)
							.putExtra("map", (Serializable)map).putExtra("type",0);
							startActivityForResult(intent, 9434);
						}
					}
				}else{
					// With no order yet, mileage payment needs a signed-in user, a price and both
					// contact fields before the password screen opens. Every early return calls
					// onClickEventExit so each enter is matched.
					if(selectedPaymentId == R.id.tv_upackage_detail_mileage){  //里程支付
						if(UserManager.getInstance().getCurrentUser() == null) {
							NBSActionInstrumentation.onClickEventExit();
							return;
						}
						if(packagePrice == null) {
							NBSActionInstrumentation.onClickEventExit();
							return;
						}
						String connectPhone = connectPhoneInput.getText().toString();
						if(StringUtils.isEmpty(connectPersonInput.getText().toString())){
							ToastUtil.showToast(context, getResources().getString(R.string.connect_person));
							NBSActionInstrumentation.onClickEventExit();
							return;
						}
						if(StringUtils.isEmpty(connectPhone)){
							ToastUtil.showToast(context, getResources().getString(R.string.connect_phone));
							NBSActionInstrumentation.onClickEventExit();
							return;
						}
						EventTracker.trackEvent(PackageOrderDetailActivity.this.context, "0200020805");
						// The password screen gets the user's mileage balance and the miles this
						// booking costs. Its result comes back under request code 2001.
						Intent intent = new Intent(context, MileagePwdActivity.class);
						//验证里程密码
						intent.putExtra("yMile", userInfo.getMileage());  //用户拥有里程数
						intent.putExtra("mileGo", packagePrice.mileageMoney);
						intent.putExtra("type", 1);
						startActivityForResult(intent,2001);
						overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
					}else{  //现金/优惠券支付
						EventTracker.trackEvent(PackageOrderDetailActivity.this.context, "0200020805");
						// Cash and coupon bookings need no password, so bookBaggage runs directly
						// with an empty one.
						bookBaggage("");
					}
				}
				NBSActionInstrumentation.onClickEventExit();
			}
		});

	}
	/**
	 * 
	 * 查询退款里程
	 * */
	private void queryRefundMiles(){
		// Asks the server for the refundable and expired miles of a mileage order. This call is
		// made from the calling thread, with no worker thread.
		showLoading();
		Map<String, Object> params = new ConcurrentHashMap<String, Object>();
		UserInfo info = UserManager.getInstance().getCurrentUser();
		params.put("memberId", info.getmId());
		params.put("refundMiles", orderDetail.mileage);  //里程数
		params.put("tranFlow",  orderDetail.tranFlow);	
		WlRequestHelper.request("ACPaySelSeat", "queryRefundMiles", new WLResponseListener() {
					
					@Override
					public void onSuccess(WLResponse arg0) {
						JSONObject response = arg0.getResponseJSON();
						if ("200".equals(response.optString("statusCode"))) {
							JSONObject res = response.optJSONObject("resp");
							if (AppConstants.SUCCESS_CODE.equals(res.optString("code"))) {
								String expiredMiles = res.optString("expiredMiles");
								// An empty or "0" expiredMiles leads to the plain refund form. Any
								// other value sends the whole response object, which that form
								// uses to show the expired and refundable miles.
								if(StringUtils.isEmpty(expiredMiles) || "0".equals(expiredMiles)){  //没有里程过期
									handler.obtainMessage(MSG_REFUND_NO_MILES)
									.sendToTarget();
								}else{  //有过期里程,显示里程
									handler.obtainMessage(MSG_REFUND_WITH_MILES,res)
									.sendToTarget();
								}
							} else {
								errorMessage = response.optString("msg");
								if (StringUtils.isEmpty(errorMessage)) {
									errorMessage = getResources().getString(
											R.string.tip_error_server_busy);
								}
								handler.sendEmptyMessage(MSG_SHOW_ERROR);
							}
						} else {
							errorMessage = getResources().getString(
									R.string.tip_error_server_busy);
							handler.sendEmptyMessage(MSG_SHOW_ERROR);
						}
					}
					
					@Override
					public void onFailure(WLFailResponse wlFailResponse) {
						errorMessage = getResources().getString(
								R.string.tip_error_network);
						handler.sendEmptyMessage(MSG_SHOW_ERROR);
					}
				}, "zh-CN", params);
	}

	/**
	 * Sends the refund for an existing order using the reason from the refund screen. The member
	 * id and card number come from the user cached in initListener.
	 */
	public void refundBaggage(String refundReason){
		showLoading();
		Map<String, Object> params = new ConcurrentHashMap<String, Object>();
		params.put("registerNumber", orderDetail.registerNumber);
		params.put("bgIndex",  orderDetail.bgIndex);
		// The mileage goes through toInt and back to a string, so the server gets it as an integer
		// string.
		params.put("mileage",  String.valueOf(StringUtils.toInt(orderDetail.mileage)));  //里程数
		params.put("mileageFlag", orderDetail.mileageFlag);
		params.put("memberId",  userInfo.getmId());	
		params.put("refundReason",  refundReason);	
		params.put("vipCard",  userInfo.getZiYinNo());	
		
		new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACPayBaggage", "bagRefundService", bagRefundListener, "zh_CN", params);
			}
		}).start();
	}

	/**
	 * 
	 * 退款
	 * */
	private void errorRefund(){
		// Used for a paid order whose travel status is "4". Success shows an OK dialog that closes
		// the page.
		showLoading();
		Map<String, Object> params = new ConcurrentHashMap<String, Object>();
		UserInfo info = UserManager.getInstance().getCurrentUser();
		params.put("REGISTER_NUMBER", orderDetail.registerNumber);
		params.put("user_id", info.getUserId());
		
		new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACOrder", "errorRefund", errorRefundListener, "zh_CN", params);
			}
		}).start();
		
	}
	/**
	 * 
	 * 取消订单
	 * */
	private void cancelBaggage(){
		// Cancels an unpaid order by its number. Success posts MSG_CANCEL_SUCCESS, and errors show
		// the server's message or a generic busy text.
		showLoading();
		Map<String, Object> params = new ConcurrentHashMap<String, Object>();
		UserManager.getInstance().getCurrentUser();
		params.put("registerNumber", orderDetail.registerNumber);
		
		new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACPayBaggage", "cancelPayBaggageService", new WLResponseListener() {
							@Override
							public void onSuccess(WLResponse arg0) {
								JSONObject response = arg0.getResponseJSON();
								if ("200".equals(response.optString("statusCode"))) {
									JSONObject res = response.optJSONObject("resp");
									if (AppConstants.SUCCESS_CODE.equals(res.optString("code"))) {
										handler.sendEmptyMessage(MSG_CANCEL_SUCCESS);
									} else {
										errorMessage = res.optString("msg");
										if (StringUtils.isEmpty(errorMessage)) {
											errorMessage = getResources().getString(R.string.tip_error_server_busy);
										}
										handler.sendEmptyMessage(MSG_SHOW_ERROR);
									}
								}else {
									errorMessage = getResources().getString(R.string.tip_error_server_busy);
									handler.sendEmptyMessage(MSG_SHOW_ERROR);
								}
							}

							@Override
							public void onFailure(WLFailResponse wlFailResponse) {
								errorMessage = getResources().getString(R.string.tip_error_network);
								handler.sendEmptyMessage(MSG_SHOW_ERROR);
							}
						}, "zh_CN", params);
			}
		}).start();
	}
		
	@Override
	protected void onDestroy() {
		// Closes any loading dialog left open by a request that has not yet answered, before the
		// activity is torn down.
		DialogUtils.dismissLoading();
		super.onDestroy();
	}

	
	
	/**
	 * 订单详情 response
	 */
	private WLResponseListener bagOrderDetailListener = new WLResponseListener() {
		// A failed order query shows a dialog that closes the page when confirmed, because the
		// page has no data to show.
		@Override
		public void onFailure(WLFailResponse arg0) {
			errorMessage = PackageOrderDetailActivity.this.getResources().getString(R.string.tip_error_network);
			handler.sendEmptyMessage(MSG_ERROR_FINISH);
		}
		
		// On status 200 with the success code, the "result" string is parsed into orderDetail and
		// MSG_SHOW_DETAIL is posted. Any other outcome closes the page through MSG_ERROR_FINISH.
		@Override
		public void onSuccess(WLResponse arg0) {
			JSONObject response = arg0.getResponseJSON();
			if (response.optInt("statusCode") == 200) {  // 有返回数据
				JSONObject res = response.optJSONObject("resp");
				if (AppConstants.SUCCESS_CODE.equals(res.optString("code"))) {  // 查询成功
					orderDetail = JsonUtils.fromJson(res.optString("result"), PackageOrderDetailBean.class);	
					handler.sendEmptyMessage(MSG_SHOW_DETAIL);
				} else {  // 返回错误code
					errorMessage = res.optString("msg");
					if (StringUtils.isEmpty(errorMessage)) {
						errorMessage = PackageOrderDetailActivity.this
								.getResources().getString(
										R.string.tip_error_server_busy);
					}
					handler.sendEmptyMessage(MSG_ERROR_FINISH);
				}
			} else {
				// 其他statusCode错误
				errorMessage = PackageOrderDetailActivity.this.getResources()
						.getString(R.string.tip_error_server_busy);
				handler.sendEmptyMessage(MSG_ERROR_FINISH);
			}
		}
	};
	/**
	 * 
	 * 费用返回
	 * */
	private WLResponseListener baggagePriceListener = new WLResponseListener() {

		// The price bean is parsed from the whole "resp" object, not from a "result" field, unlike
		// the order and booking responses. A failure closes the page.
		@Override
		public void onSuccess(WLResponse arg0) {
			JSONObject response = arg0.getResponseJSON();
			if ( response.optInt("statusCode") == 200) {
				JSONObject res = response.optJSONObject("resp");
				if (AppConstants.SUCCESS_CODE.equals(res.optString("code"))) {
					// 返回的json结构有些不同
					packagePrice = JsonUtils.fromJson(res.toString(),
							PackagePriceBean.class);
					handler.sendEmptyMessage(MSG_SHOW_PRICE);
				} else {
					errorMessage = res.optString("msg");
					if (StringUtils.isEmpty(errorMessage)) {
						errorMessage = PackageOrderDetailActivity.this
								.getResources().getString(
										R.string.tip_error_server_busy);
					}
					handler.sendEmptyMessage(MSG_ERROR_FINISH);
				}
			} else {
				errorMessage = PackageOrderDetailActivity.this.getResources()
						.getString(R.string.tip_error_server_busy);
				handler.sendEmptyMessage(MSG_ERROR_FINISH);
			}
		}

		@Override
		public void onFailure(WLFailResponse arg0) {
			errorMessage = PackageOrderDetailActivity.this.getResources()
					.getString(R.string.tip_error_network);
			handler.sendEmptyMessage(MSG_ERROR_FINISH);
		}
		

	};
	
	/**
	 * 
	 * 预订行李返回
	 * */
	private WLResponseListener bookBaggageListener = new  WLResponseListener() {

		
		// On success the parsed booking result travels in msg.obj to MSG_BOOK_INFO. The code
		// 04029988 sends the server message to the login-required dialog, and other codes show a
		// toast.
		@Override
		public void onSuccess(WLResponse arg0) {
			JSONObject response = arg0.getResponseJSON();
			if ( response.optInt("statusCode") == 200) {
				JSONObject res = response.optJSONObject("resp");
				if (AppConstants.SUCCESS_CODE.equals(res.optString("code"))) {
					Message msg=new Message();
					msg.obj=JsonUtils.fromJson(res.optString("result"), PackageBookInfoBean.class);
					msg.what=MSG_BOOK_INFO;
					handler.sendMessage(msg);
			    }else if("04029988".equals(res.optString("code"))){  //请登录
					handler.obtainMessage(MSG_LOGIN_REQUIRED, res.optString("msg")).sendToTarget();
					return;
				} else {
					errorMessage = res.optString("msg");
					if (StringUtils.isEmpty(errorMessage)) {
						errorMessage = PackageOrderDetailActivity.this
								.getResources().getString(
										R.string.tip_error_server_busy);
					}
					handler.sendEmptyMessage(MSG_SHOW_ERROR);
				}
			} else {
				errorMessage = PackageOrderDetailActivity.this.getResources()
						.getString(R.string.tip_error_server_busy);
				handler.sendEmptyMessage(MSG_SHOW_ERROR);
			}
		}

		@Override
		public void onFailure(WLFailResponse arg0) {
			errorMessage = PackageOrderDetailActivity.this.getResources()
					.getString(R.string.tip_error_network);
			handler.sendEmptyMessage(MSG_SHOW_ERROR);
		}
	};
	
	/* 
	 * 退款返回
	 */
	private WLResponseListener bagRefundListener = new WLResponseListener() {
		// Posts MSG_REFUND_SUCCESS when the nested code matches. On a failure code, the message is
		// read from the top-level object, not from "resp".
		@Override
		public void onSuccess(WLResponse arg0) {
			JSONObject res = arg0.getResponseJSON();
            if ("200".equals(res.optString("statusCode"))) {
                JSONObject response = res.optJSONObject("resp");
                if(AppConstants.SUCCESS_CODE.equals(response.optString("code"))){//成功
                	handler.sendEmptyMessage(MSG_REFUND_SUCCESS);              	
				}else{
					errorMessage = res.optString("msg");
					if (StringUtils.isEmpty(errorMessage)) {
						errorMessage = PackageOrderDetailActivity.this
								.getResources().getString(
										R.string.tip_error_server_busy);
					}
					handler.sendEmptyMessage(MSG_SHOW_ERROR);
				}
            }else{
				errorMessage = PackageOrderDetailActivity.this.getResources()
						.getString(R.string.tip_error_server_busy);
				handler.sendEmptyMessage(MSG_SHOW_ERROR);
            }
		}
		@Override
		public void onFailure(WLFailResponse arg0) {
			errorMessage = PackageOrderDetailActivity.this.getResources()
					.getString(R.string.tip_error_network);
			handler.sendEmptyMessage(MSG_SHOW_ERROR);
		}
	};
	
	/**
	 * 
	 * errorRefund 返回
	 * */
	private WLResponseListener errorRefundListener = new WLResponseListener() {
		// The success code is read from the top level of the response rather than from "resp".
		@Override
		public void onSuccess(WLResponse arg0) {
			JSONObject res = arg0.getResponseJSON();
            if ("200".equals(res.optString("statusCode"))) {
                if(AppConstants.SUCCESS_CODE.equals(res.optString("code"))){//成功
                	handler.sendEmptyMessage(MSG_FINISH_DIALOG);
				}else{
					errorMessage = res.optString("msg");
					if (StringUtils.isEmpty(errorMessage)) {
						errorMessage = PackageOrderDetailActivity.this
								.getResources().getString(
										R.string.tip_error_server_busy);
					}
					handler.sendEmptyMessage(MSG_SHOW_ERROR);
				}
            }else{
				errorMessage = PackageOrderDetailActivity.this.getResources()
						.getString(R.string.tip_error_server_busy);
				handler.sendEmptyMessage(MSG_SHOW_ERROR);
            }
		}
		@Override
		public void onFailure(WLFailResponse arg0) {
			errorMessage = PackageOrderDetailActivity.this.getResources()
					.getString(R.string.tip_error_network);
			handler.sendEmptyMessage(MSG_SHOW_ERROR);
		}
	};
	/**
	 * Written by the response callbacks just before they post MSG_SHOW_ERROR or MSG_ERROR_FINISH,
	 * and read by the handler when it shows the toast or dialog.
	 */
	private String errorMessage = "";
	/**
	 * Filled from the intent on the booking path and sent with both the price query and the
	 * booking request.
	 */
	private String trvlName = "";

	/**
	 * Created with the no-argument constructor while the activity is built, so it runs on the main
	 * thread. It is the only place where server results reach the views.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Messages that arrive after finish() are dropped, so no dialogs or screens are
			// started for a closing page.
			if(isFinishing())  //页面已经被销毁，则退出handler
				return;

			hideLoading();
			switch (msg.what) {
			case MSG_SHOW_ERROR:
				ToastUtil.showToast(context, errorMessage);
				break;
			// Shows the error in a dialog whose confirm button closes the page. It is used when
			// the initial order or price query fails.
			case MSG_ERROR_FINISH:
				DialogUtils.showDialog(context,
						errorMessage, new DialogUtils.DialogCallback() {
							@Override
							public void onConfirm() {
								finish();
							}
						});
				break;
			case MSG_FINISH_DIALOG:
				DialogUtils.showDialog(context,
						getString(R.string.tip_ok), new DialogUtils.DialogCallback() {
							@Override
							public void onConfirm() {
								finish();
							}
						});
				break;
			// Sets the status text and button for the order's state, then copies the order fields
			// into the shared flight and fee views.
			case MSG_SHOW_DETAIL:
				// The statusTexts indexes map to status "1" unpaid, "2" paid and "3" completed.
				// Unpaid orders also get a cancel link that asks for confirmation before
				// cancelBaggage.
				if ("1".equals(orderDetail.registerStatus)) {// 未支付
					orderStatusView.setText(statusTexts[0]);
					bookButton.setText(getResources().getString(
							R.string.topay_right_now));
					bookButton.setEnabled(true);
					((TextView) findViewById(R.id.tv_cancel_order))
							.setVisibility(View.VISIBLE);
					((TextView) findViewById(R.id.tv_cancel_order))
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									NBSActionInstrumentation.onClickEventEnter(v, this);
									DialogUtils.showConfirmDialog(context,
											getString(R.string.cancel_the_order),
											getString(R.string.confirm), false,
											new DialogUtils.DialogCallback() {
												@Override
												public void onConfirm() {
													cancelBaggage();
												}
											});
									NBSActionInstrumentation.onClickEventExit();
								}
							});
				} else if ("2".equals(orderDetail.registerStatus)
						&& "1".equals(orderDetail.travelStatus)) {// 已支付
					orderStatusView.setText(statusTexts[1]);
					bookButton.setText(statusTexts[1]);
					bookButton.setEnabled(false);

				} else if ("2".equals(orderDetail.registerStatus)
						&& "4".equals(orderDetail.travelStatus)) {// 已支付
					orderStatusView.setText(statusTexts[1]);
					bookButton.setText(getResources().getString(
							R.string.mistike_refund));
					bookButton.setEnabled(true);
				} else if ("3".equals(orderDetail.registerStatus)) {// 已完成
					orderStatusView.setText(statusTexts[2]);
					bookButton.setText(getResources().getString(
							R.string.refund_order));
					bookButton.setEnabled(true);
					// A completed order that was not paid with mileage and has a non-zero EMD fee
					// runs a RequestTask. Its success reveals the red-packet link; its failure
					// posts MSG_NOOP so the handler still hides the loading state.
					if(!orderDetail.mileageFlag.equals("1")&&!StringUtils.isEmpty(orderDetail.emdFee)&&!"0".equals(orderDetail.emdFee)){
						showLoading();
						new RequestTask(new RequestTask.TaskCallback() {
							@Override
							public void onSuccess() {
								handler.sendEmptyMessage(MSG_SHOW_HONGBAO);
							}
							@Override
							public void onFailure() {
								handler.sendEmptyMessage(MSG_NOOP);
							}
						}).execute("527");
					}
				}
				
				String creatDate = orderDetail.creatDate;  //创建时间
				// 数据填充
				connectPersonInput.setText(orderDetail.connectPerson);
				connectPhoneInput.setText(orderDetail.connectPhone);
				orderDateInput.setText(creatDate);
				flightNumView.setText(orderDetail.carrFlightNo);
				flightWeekView.setText(LanguageUtil.formatDate(context,orderDetail.departDate));
				depTimeView.setText(orderDetail.departureTime);
				arrTimeView.setText(orderDetail.arrivalTime);
				depAirportView.setText(CityNameResolver.getInstance().resolveCityName(orderDetail.departCityCode, context) + orderDetail.orgTerminal);
				arrAirportView.setText(CityNameResolver.getInstance().resolveCityName(orderDetail.arriCityCode, context) + orderDetail.dstTerminal);
	    		flightNameView.setText(orderDetail.trvlName);
	    		ticketNoView.setText(StringUtils.isEmpty(orderDetail.emdNo) ? " -- " : orderDetail.emdNo); 
	    		packageWeightView.setText(orderDetail.packNum);
	    		// Mileage orders show miles in both fee rows. Cash orders show the paid EMD fee,
	    		// the original fee, and a discount row driven by countOrFee.
	    		if("1".equals(orderDetail.mileageFlag)){
	    			packageAllFeeView.setText(orderDetail.mileage + " " + resources.getString(R.string.mileage));
	    			packageFeeView.setText(orderDetail.mileage + " " + resources.getString(R.string.mileage));
	    		}else{
	    			packageAllFeeView.setText("¥" + orderDetail.emdFee);
	    			packageFeeView.setText("¥ " + orderDetail.oldEmdFee);
	    			// countOrFee "1" shows a fixed count-coupon text. "0" shows a minus amount:
	    			// the original fee when the paid fee is "0", and the coupon fee otherwise.
	    			if("1".equals(orderDetail.countOrFee)){
	    				findViewById(R.id.ll_package_coupon_parent).setVisibility(View.VISIBLE);
	    				((TextView)findViewById(R.id.tv_detail_package_coupon_fee)).setText(R.string.string_package_count_coupon);
	    			}else if("0".equals(orderDetail.countOrFee)){
	    				if("0".equals(orderDetail.emdFee)){
		    				findViewById(R.id.ll_package_coupon_parent).setVisibility(View.VISIBLE);
		    				((TextView)findViewById(R.id.tv_detail_package_coupon_fee)).setText("\uff0d¥ "+orderDetail.oldEmdFee);
	    				}else{
		    				findViewById(R.id.ll_package_coupon_parent).setVisibility(View.VISIBLE);
		    				((TextView)findViewById(R.id.tv_detail_package_coupon_fee)).setText("\uff0d¥ "+orderDetail.couponFee);
	    				}
	    			}
	    		}
	    		registerNumberView.setText(orderDetail.registerNumber);
				break;
			    case MSG_SHOW_HONGBAO:
			    	findViewById(R.id.tv_accept_hongbao).setVisibility(View.VISIBLE);
			    	findViewById(R.id.iv_hongbao).setVisibility(View.VISIBLE);
			    	break;
			    case MSG_NOOP:
			    	break;
			// Shows the price and hides the mileage option when no mileage price is given. It adds
			// the price details to couponMap before defaulting to cash and loading coupons.
			case MSG_SHOW_PRICE:
				packageWeightView.setText(packagePrice.description);
				packageFeeView.setText("¥ " + packagePrice.money);
				packageAllFeeView.setText("¥ " + packagePrice.money);	
				bookButton.setEnabled(true);
				//计算各种方式
				if(StringUtils.isEmpty(packagePrice.mileageMoney)){
					mileageView.setVisibility(View.GONE);
					mileageFeeView.setVisibility(View.GONE);
				}else{
					mileageFeeView.setText(packagePrice.mileageMoney + " " + resources.getString(R.string.mileage_km));
				}
				priceFeeView.setText("¥" + packagePrice.money);
				couponMap.put("totalPrice", packagePrice.money);
				couponMap.put("interFlag", packagePrice.interFlag);
				couponMap.put("airline", packagePrice.airlineCode);
				couponMap.put("shareFlag",  packagePrice.shareFlag);
				//默认选中现金支付
		        selectPaymentOption(R.id.tv_package_detail_price);
				loadUsableCoupons(couponMap, false);	
				break;
			// A registerStatus of "2" means the booking is already paid, so the success page
			// opens. Otherwise the payment page gets the original bundle plus the total fee, order
			// number and coupon amount, and this page closes.
			case MSG_BOOK_INFO:
				PackageBookInfoBean packageBookInfo=(PackageBookInfoBean)msg.obj;
				if("2".equals(packageBookInfo.registerStatus)){  //已支付，直接跳转
	    			Intent intent = new Intent(PackageOrderDetailActivity.this.context,
	    					PayPackageSuccessActivity.class);
	    			intent.putExtras(getIntent().getBundleExtra("packageBookInfo"));
	    			intent.putExtra("orderId", packageBookInfo.registerNumber);  
	    			startActivity(intent);
				}else{
	    			Intent intent = new Intent(PackageOrderDetailActivity.this.context,
	    					ServiceOrderPayActivity.class);
	    			Bundle bundle=getIntent().getBundleExtra("packageBookInfo");
	    			bundle.putString("totalFee", packageBookInfo.totalFee);  //总费用
				    bundle.putString("orderId", packageBookInfo.registerNumber);
				    bundle.putString("coupon_amount", packageBookInfo.couponAmount);  //优惠券金额
	    			intent.putExtra("packageBookInfo", bundle);
	    			intent.putExtra("activityName", "PackageOrderDetailActivity");
	    			startActivity(intent);
	    			PackageOrderDetailActivity.this.finish();
				}
				
				break;
			// Only refreshes the usable-coupon label; no picker is opened.
			case MSG_COUPON_LOADED:
				if(couponList == null || couponList.size() == 0){
			 		 couponSelectView.setText(getString(R.string.tip_no_use_coupon));
			 	 }else{
			 		 couponSelectView.setText(String.format(getString(R.string.string_use_number), couponList.size()));
			 	 }
				break;
			// Updates the label, then opens the picker, or shows a no-coupon dialog when the list
			// is empty.
			case MSG_COUPON_DIALOG:
				if(couponList == null || couponList.size() == 0){
			 		 couponSelectView.setText(getString(R.string.tip_no_use_coupon));
			 	 }else{
			 		 couponSelectView.setText(String.format(getString(R.string.string_use_number), couponList.size()));
			 	 }
				showCouponSelect();
				break;
			// Pays an existing unpaid order. The bundle is built from the order detail because an
			// order opened from the order list may have no booking bundle.
			case MSG_GO_PAY:
				//去支付
				Intent intent = new Intent(PackageOrderDetailActivity.this.context,
								ServiceOrderPayActivity.class);
				Bundle bundle=getIntent().getBundleExtra("packageBookInfo");
				if (bundle == null) bundle = new Bundle();
				bundle.putString("totalFee", orderDetail.emdFee);
				bundle.putString("orderId", orderDetail.registerNumber);
				bundle.putString("depStartDate", orderDetail.departDate);
				bundle.putString("depStartTime", orderDetail.departureTime);
				bundle.putString("arrivalTime", orderDetail.arrivalTime);
				bundle.putString("depAirCode", orderDetail.departCityCode);
				bundle.putString("arrAirCode", orderDetail.arriCityCode);
				intent.putExtra("packageBookInfo", bundle);
				intent.putExtra("activityName", "PackageOrderDetailActivity");
				startActivity(intent);
				break;
			// After the user confirms, opens the service-handling page with the booking bundle,
			// when there is one, and a source marker, then closes this page.
			case MSG_CANCEL_SUCCESS:
				DialogUtils.showDialog(context, getString(R.string.cancel_the_success), new DialogUtils.DialogCallback() {	
					@Override
					public void onConfirm() {
						Intent intent = new Intent(context, ServiceHandleActivity.class);
						Bundle bookInfo = getIntent().getBundleExtra("packageBookInfo");
						if (bookInfo != null) intent.putExtras(bookInfo);
						intent.putExtra("comeFromActivity", "PackageOrderDetailActivity");  //用来识别来源
						startActivity(intent);
						finish();
					}
				});
				break;
			// Passes the booking bundle to the refund-success page, falling back to all the
			// intent's extras when no booking bundle exists.
			case MSG_REFUND_SUCCESS:
					// 退款成功
					Intent newIntent = new Intent(
							PackageOrderDetailActivity.this.context,
							ServiceOrderRefundSuccessActivity.class);
					newIntent.putExtra("packageActivityName",
							"PackageOrderDetailActivity");
					Bundle extras = getIntent().getBundleExtra("packageBookInfo");
					newIntent.putExtras(extras == null ? getIntent().getExtras() : extras);
					startActivity(newIntent);
				break;
			// With no expired miles, the refund form shows "0" expired miles and the full paid
			// mileage as the refund.
			case MSG_REFUND_NO_MILES:
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("price_title", getString(R.string.string_pay_mileage));
				map.put("price", orderDetail.mileage+getString(R.string.result_mileage));
				map.put("expiredMiles_title", getString(R.string.string_mileage_expired));
				map.put("expiredMiles","0"+ getString(R.string.result_mileage));
				map.put("refund_price_title", getString(R.string.string_refund_mileage));
				map.put("refund_price", orderDetail.mileage+getString(R.string.result_mileage));		
				map.put("shouldRefundMiles", "0");
				map.put("flight_num", ((TextView)findViewById(R.id.tv_detail_flight_num)).getText().toString());
				map.put("flight_date", ((TextView)findViewById(R.id.tv_detail_flight_week)).getText().toString());
				map.put("start_time", ((TextView)findViewById(R.id.tv_detail_dep_time)).getText().toString());
				map.put("end_time", ((TextView)findViewById(R.id.tv_detail_arr_time)).getText().toString());	
				map.put("time_space", "");
				map.put("start_airport", ((TextView)findViewById(R.id.tv_detail_dep_airport)).getText().toString());	
				map.put("end_airport", ((TextView)findViewById(R.id.tv_detail_arr_airport)).getText().toString());	
				Intent intent1=new Intent(PackageOrderDetailActivity.this, RefundResionActivity.class)
				.putExtra("map", (Serializable)map).putExtra("type",0);
				startActivityForResult(intent1, 9434);
				break;
			// Here the refundable amount comes from the server's shouldRefundMiles, while the
			// map's own shouldRefundMiles entry stays "0" as on the other refund paths.
			case MSG_REFUND_WITH_MILES:
				JSONObject jsonObject=(JSONObject)msg.obj;
				String shouldRefundMiles=jsonObject.optString("shouldRefundMiles");
				String expiredMiles=jsonObject.optString("expiredMiles");
				Map<String, Object> map1 = new HashMap<String, Object>();
				map1.put("price_title", getString(R.string.string_pay_mileage));
				map1.put("price", orderDetail.mileage+getString(R.string.result_mileage));
				map1.put("expiredMiles_title", getString(R.string.string_mileage_expired));
				map1.put("expiredMiles",expiredMiles+ getString(R.string.result_mileage));
				map1.put("refund_price_title", getString(R.string.string_refund_mileage));
				map1.put("refund_price",shouldRefundMiles+getString(R.string.result_mileage));		
				map1.put("shouldRefundMiles", "0");
				map1.put("flight_num", ((TextView)findViewById(R.id.tv_detail_flight_num)).getText().toString());
				map1.put("flight_date", ((TextView)findViewById(R.id.tv_detail_flight_week)).getText().toString());
				map1.put("start_time", ((TextView)findViewById(R.id.tv_detail_dep_time)).getText().toString());
				map1.put("end_time", ((TextView)findViewById(R.id.tv_detail_arr_time)).getText().toString());	
				map1.put("time_space", "");
				map1.put("start_airport", ((TextView)findViewById(R.id.tv_detail_dep_airport)).getText().toString());	
				map1.put("end_airport", ((TextView)findViewById(R.id.tv_detail_arr_airport)).getText().toString());	
				Intent intent2=new Intent(PackageOrderDetailActivity.this, RefundResionActivity.class)
				.putExtra("map", (Serializable)map1).putExtra("type",0);
				startActivityForResult(intent2, 9434);
				break;
			// Confirming logs the user out and opens the login page with the hideOnBack extra.
			case MSG_LOGIN_REQUIRED:
				String tip=(String)msg.obj;
				DialogUtils.showDialog(context,tip, new DialogUtils.DialogCallback() {
		            @Override
		            public void onConfirm() {	
		            	UserManager.logout(context);
		    			Intent intentLogin=new Intent(context,LoginActivity.class);
		    			intentLogin.putExtra("hideOnBack", "hideOnBack");
		    			startActivity(intentLogin);
		            }
		        });
				break;
			default:
				break;
			}
			// Runs after every handled message, so a loading dialog opened by a request closes
			// whichever branch ran.
			DialogUtils.dismissLoading();
		}
	};
	/**
	 * Sets this page's name and tracking id for the base activity.
	 */
	@Override
	protected void initOther() {
		pageName = "付费行李订单详情页面";
		tcPageName = "0106010101";
	}


	/**
	 * Status strings for unpaid, paid and completed orders, indexed 0, 1 and 2 by MSG_SHOW_DETAIL.
	 */
	private int[] statusTexts = new int[] { R.string.pc_pay,
			R.string.have_to_pay, R.string.have_completed };

	/**
	 * Handles the action-bar back and home areas and the red-packet link. Every path ends in
	 * onClickEventExit, including the early return for a signed-out user.
	 */
	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.layout_actionbar_left:
			finish();
			break;

		case R.id.layout_actionbar_right:
			EventTracker.trackEvent(this.context, "0002",
					getString(R.string.order_detail_info));
			// FLAG_ACTIVITY_CLEAR_TOP brings the existing home screen forward and removes the
			// screens above it, and this page then finishes.
			Intent intent = new Intent(context, HomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			break;
		case R.id.tv_accept_hongbao://领取红包
			UserInfo userInfo=UserManager.getInstance().getCurrentUser();
			if(userInfo==null){  //没有登录
				 NBSActionInstrumentation.onClickEventExit();
         		 return;
			}
			// The page address takes an encoded query built from the user id, the order id and a
			// fixed suffix. It needs orderDetail, which exists only on the order path where this
			// link is shown.
			String url="https://m.service.example/assets/html/sharehongbao/sharehongbao.html?query="+Des.encode(userInfo.getUserId()+"_"+orderDetail.orderId+"_14");
			Intent intent1=new Intent(context,WebViewActivity.class);
			intent1.putExtra("pageName", getResources().getString(R.string.string_accept_hongbao));
			intent1.putExtra("url", url);
			intent1.putExtra("title", getResources().getString(R.string.string_accept_hongbao));
			startActivity(intent1);
			break;
		default:
			break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}
	/**
	 * Each lifecycle override wraps the superclass call with tracing instrumentation and adds no
	 * behaviour of its own.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}
	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}
	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}
	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}

}
