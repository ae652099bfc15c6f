/*
 * Shows one mall order in an expandable list, with one group per store and one child row per good,
 * plus a header with order number and status and a footer with dates, totals, address and action
 * buttons. The order either arrives serialized in the launching intent or is fetched by
 * loadOrderDetail on a background thread. Every network outcome is posted as a message, and
 * handleMessage2 on the UI thread binds the list, rewrites header and footer through
 * refreshOrderViews and shows or hides the pay bar. Footer buttons lead to logistics, evaluation,
 * receipt confirmation or a two-step cancel flow, and any result that may change the order sets
 * RESULT_OK and reloads.
 */
package com.neu.airchina.mall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.MessageHandler2;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.mall.adapter.CancelOrderAdapter;
import com.neu.airchina.model.GoodsList;
import com.neu.airchina.model.OrderDetailBean;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.webview.OutletMallWebActivity;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 商品订单详情页
 */
@NBSInstrumented

public class MallOrderDetailsActivity extends BaseActivity implements View.OnClickListener, MessageHandler2.HandlerCallback {

	/**
	 * Message.what codes posted by the request callbacks and dispatched in handleMessage2;
	 * MSG_CONFIRM_SUCCESS further down belongs to the same set.
	 */
	private static final int MSG_NETWORK_ERROR = 0;
	private static final int MSG_CANCLE_ORDER_OK = 1;
	private static final int MSG_ORDER_DETAIL_OK = 2;
	private static final int MSG_ORDER_DETAIL_FAIL = 3;
	private static final int MSG_CANCLE_ORDER_ERROR = 5;
	/**
	 * Request code shared by every web page this activity opens (pay, evaluate, goods detail);
	 * onActivityResult reloads the order on any return with this code, whatever the result code.
	 */
	private static final int REQUEST_CODE_GO_PAY = 300;

	public NBSTraceUnit traceUnit;
	private MessageHandler2 messageHandler;
	/**
	 * Current order, replaced as a whole by each successful fetch on the request thread; until
	 * then it holds the intent's info extra or null, and most footer logic reads its first store
	 * entry.
	 */
	private OrderDetailBean orderDetail;

	private ExpandableListView orderListView;
	private View headerView;
	private StoreGroupAdapter groupAdapter;
	private View footerView;
	private List<GoodsList> goodsList;
	/**
	 * Request code for the logistics page; unlike REQUEST_CODE_GO_PAY, only a RESULT_OK return
	 * triggers a reload.
	 */
	public final static int REQUEST_LOGISTICS = 124;
	private Button rightButton;
	private UserInfo userInfo;
	/**
	 * Posted after a confirmed receipt; handleMessage2 then sets RESULT_OK and reloads the order.
	 */
	public final static int MSG_CONFIRM_SUCCESS = 1231;
	private String webUrl;
	/**
	 * 订单取消弹窗
	 */
	private BottomSheetDialog cancelDialog;
	/**
	 * Signing values read once from the intent in initListener and placed in every web page URL;
	 * gotoPay and gotoEvaluate show a toast instead of opening a page when any of the three is
	 * empty.
	 */
	private String requestTimestamp;
	private String appId;
	private String signature;

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		// Binds the custom action bar: shows the title and routes taps on the left area to
		// onClick, which finishes the activity.
		View v = actionBar.getCustomView();
		View layActionbarLeft = v
				.findViewById(R.id.layout_actionbar_left);
		TextView tvActionbarTitle = (TextView) v
				.findViewById(R.id.tv_actionbar_title);
		tvActionbarTitle.setText(getString(R.string.order_detail_info));
		tvActionbarTitle.setVisibility(View.VISIBLE);
		layActionbarLeft.setVisibility(View.VISIBLE);
		layActionbarLeft.setOnClickListener(this);
	}

	@Override
	protected void initListener() {
		// Sets the layout and creates the handler here, so both exist before any request can post
		// a message; the last branch of this method either fetches the order or posts
		// MSG_ORDER_DETAIL_OK for an order already passed in.
		setContentView(R.layout.activity_mall_order_details);
		messageHandler = new MessageHandler2(this);

		orderListView = (ExpandableListView) findViewById(R.id.lv_mall_order_details);
		// Returning true consumes every group click, so the groups that handleMessage2 expands
		// stay expanded and cannot be collapsed by the user.
		orderListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

				return true;
			}
		});
		// Cached once; gotoEvaluate and confirmReceipt read the member number from this copy,
		// while gotoPay and openGoodsDetail ask UserManager again.
		userInfo = UserManager.getInstance().getUserInfo();

		goodsList = new ArrayList<GoodsList>();

		webUrl = getIntent().getStringExtra("url");
		requestTimestamp = getIntent().getStringExtra("timestamp");
		appId = getIntent().getStringExtra("appId");
		signature = getIntent().getStringExtra("signStr");

		groupAdapter = new StoreGroupAdapter();
		// The header holds order number and status, the footer holds dates, totals, address and
		// buttons; both are added before setAdapter, the order older ListView versions require,
		// and the footer is not selectable.
		headerView = LayoutInflater.from(this).inflate(R.layout.header_mall_details, null);
		footerView = LayoutInflater.from(this).inflate(R.layout.header_lv_order_details, null);

		orderListView.addFooterView(footerView, null, false);
		orderListView.addHeaderView(headerView);
		orderListView.setAdapter(groupAdapter);

		rightButton = (Button) findViewById(R.id.btn_mall_order_details_right);
		// An orderId extra means only ids were passed, so the full order is fetched; otherwise the
		// serialized order from the info extra is shown at once through the same message path a
		// successful fetch uses.
		if (getIntent().hasExtra("orderId")) {
			loadOrderDetail();
		} else {
			orderDetail = (OrderDetailBean) getIntent().getSerializableExtra("info");
			messageHandler.obtainMessage(MSG_ORDER_DETAIL_OK).sendToTarget();
		}
	}

	private void showPayButton() {
		// The bar appears only when ifPay is exactly the string "1"; any other value, null
		// included, hides it. Since this runs after every reload, a freshly paid order loses the
		// bar.
		if ("1".equals(orderDetail.getIfPay())) {
			findViewById(R.id.ll_mall_details_bottom).setVisibility(View.VISIBLE);
			rightButton.setText(getString(R.string.title_pay));
			rightButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSActionInstrumentation.onClickEventEnter(v, this);
					gotoPay();
					NBSActionInstrumentation.onClickEventExit();
				}
			});
		} else {
			findViewById(R.id.ll_mall_details_bottom).setVisibility(View.GONE);
		}


	}

	/**
	 * 去支付
	 */
	public void gotoPay() {
		// Opens the pay page in a web view through a login URL that carries member number,
		// timestamp, app id and signature, with a redirect naming this order's id; closing it
		// comes back under REQUEST_CODE_GO_PAY and reloads the order.
		if (StringUtils.isEmpty(requestTimestamp) || StringUtils.isEmpty(appId) || StringUtils.isEmpty(signature)) {
			ToastUtil.showToast(this, getString(R.string.appid_error), Toast.LENGTH_SHORT);
		} else {
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("title", getString(R.string.membership_service_outlet_mall));
			intent.putExtra("url", "" + String.format("https://ffp.member-portal.example/app/login/sso?crmMemberNumber=%s&timestamp=%s&appid=%s&sign=%s&redirectURL=https://mall.member-portal.example/paygoods.html?orderId=%s", UserManager.getInstance().getUserInfo().getZiYinNo(), "" + requestTimestamp, "" + appId, "" + signature, "" + orderDetail.getOrderId()));
			intent.putExtra("page", 0);
			intent.putExtra("getTitleFromWeb", true);
			startActivityForResult(intent, REQUEST_CODE_GO_PAY);
		}


	}

	/**
	 * 显示取消订单弹窗
	 */
	public void showCancelDialog(final String orderId, final String storeOrderId, final String orderStatus) {
		// The sheet and its views are built once and reused; a second call while it is open
		// returns at once, so repeated taps do not stack sheets.
		if (cancelDialog == null) {
			cancelDialog = new BottomSheetDialog(this);
			cancelDialog.setContentView(
					R.layout.dialog_recycle_view);

			cancelDialog.setCancelable(true);
			cancelDialog.setCanceledOnTouchOutside(true);
		}
		if (cancelDialog.isShowing()) {
			return;
		}
		// On each opening the reason text is cleared and a fresh adapter is built, so the previous
		// list state is not reused.
		RecyclerView recyclerView = cancelDialog.findViewById(R.id.recycler_view_dialog);
		final EditText etReason = cancelDialog.findViewById(R.id.et_mall_cancel_reason);
		etReason.setText("");

		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		// Four reasons in fixed order; their positions index the code array in the confirm handler
		// below, so adding, removing or reordering entries must change both together.
		final List<String> list = new ArrayList<>();
		list.add(getString(R.string.mall_cancel_order_reason1));
		list.add(getString(R.string.mall_cancel_order_reason2));
		list.add(getString(R.string.mall_cancel_order_reason3));
		list.add(getString(R.string.mall_cancel_order_reason4));
		final CancelOrderAdapter adapter = new CancelOrderAdapter(list);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
				// Stores the chosen position in the adapter, where the confirm handler reads it
				// back.
				adapter.setSelectedPosition(position);
				// 最后一项为"其他"，需要手动填写原因
				if (position == 3) {
					etReason.setVisibility(View.VISIBLE);
				} else {
					// Clearing matters because cancelOrder always sends the box content as the
					// remark; text typed before switching to another reason would otherwise be
					// submitted.
					etReason.setVisibility(View.GONE);
					etReason.setText("");
				}

			}
		});
		recyclerView.setAdapter(adapter);

		cancelDialog.findViewById(R.id.tv_mall_cancel_order_bottom).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				// Validation order: no selection gives a toast, the last reason with blank text
				// gives another; only when both pass is the sheet dismissed and the request sent.
				if (adapter.getSelectedPosition() == -1) {
					ToastUtil.showToastRes(context, R.string.reason_for_mall_cancel_order);
				} else if (adapter.getSelectedPosition() == 3 && StringUtils.isEmpty(etReason.getText().toString().trim())) {
					ToastUtil.showToastRes(context, R.string.please_input_cancel_reason);
				} else {
					// Maps the selected position to the code sent as cancelReason: position 2
					// sends SWTC with an empty remark, position 3 sends ELSE with the trimmed
					// typed text as remark.
					String[] reason = new String[]{"MDWT", "MBWOR", "SWTC", "ELSE"};
					cancelDialog.dismiss();
					cancelOrder(orderId, storeOrderId, orderStatus, reason[adapter.getSelectedPosition()], etReason.getText().toString().trim());
				}
				NBSActionInstrumentation.onClickEventExit();
			}
		});

		cancelDialog.show();
	}

	/**
	 * Sends order id, store order id, store status, reason code and remark; showLoading here is
	 * ended by hideLoading at the top of handleMessage2, which each outcome reaches through a
	 * posted message.
	 */
	private void cancelOrder(String orderId, String storeOrderId, String storeOrderStatus, String cancelReason, String s) {
		showLoading();
		// Every argument must be non-null, because ConcurrentHashMap rejects null values with a
		// NullPointerException.
		final Map<String, Object> params = new ConcurrentHashMap<>();
		params.put("orderId", orderId);
		params.put("storeOrderId", storeOrderId);
		params.put("storeOrderStatus", storeOrderStatus);
		params.put("cancelReason", cancelReason);
		params.put("remarkCon", s);
		// The request runs on its own thread. Results reach the UI only as messages to
		// messageHandler, and handleMessage2 does the view updates.
		new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACTemeplateActivity", "cancelOrder",
						new WLResponseListener() {
							@Override
							public void onSuccess(WLResponse response) {
								JSONObject responseJSON = response.getResponseJSON();
								// Success needs statusCode 200 and the expected code inside resp;
								// a business error attaches the server msg and a bad status
								// attaches nothing, yet handleMessage2 shows the same fixed
								// failure dialog for both.
								if (responseJSON.optInt("statusCode") == 200) {
									JSONObject jResp = responseJSON.optJSONObject("resp");
									if ("10100000".equals(jResp.optString("code"))) {
										messageHandler.obtainMessage(MSG_CANCLE_ORDER_OK).sendToTarget();
									} else {
										messageHandler.obtainMessage(MSG_CANCLE_ORDER_ERROR, jResp.optString("msg")).sendToTarget();
									}
								} else {
									messageHandler.obtainMessage(MSG_CANCLE_ORDER_ERROR).sendToTarget();
								}
							}

							@Override
							public void onFailure(WLFailResponse response) {
								// A transport failure carries no text, so handleMessage2 falls
								// back to the generic failure message.
								messageHandler.obtainMessage(MSG_NETWORK_ERROR).sendToTarget();
							}
						},
						"zh_CN",
						params);
			}
		}).start();
	}

	/**
	 * Rewrites header and footer from orderDetail, then picks footer buttons by testing completed,
	 * shipped, cancelable by type and status, and cancelable by status alone, in that order; the
	 * first match wins. Each branch sets both buttons' visibility again, since this runs on every
	 * successful load.
	 */
	private void refreshOrderViews() {
		// 下单时间
		((TextView) footerView.findViewById(R.id.tv_create_date)).setText(StringUtils.nullToEmpty(getString(
				R.string.order_date) + ":"
				+ orderDetail.getCreatedStamp()));
		// 订单总量
		((TextView) footerView.findViewById(R.id.tv_mall_details_totle)).setText("" + orderDetail.getTotalMileageCountPrice() + getString(R.string.string_mileage));
		// 订单编号
		((TextView) headerView.findViewById(R.id.tv_mall_details_order_num)).setText(
				StringUtils.nullToEmpty(orderDetail.getOrderId()));
		// 状态
		((TextView) headerView.findViewById(R.id.tv_mall_details_order_status)).setText(OrderStatusHelper.getOrderStatusText(this, orderDetail.getOrderStatus()));

		((TextView) footerView.findViewById(R.id.tv_good_count)).setText(String.format(getString(R.string.mall_order_goodcount), "" + orderDetail.getGoodNum()));

		// Pay date and cancel reason come from intent extras, not from the fetched order, so a
		// reload never changes them; once shown they are not hidden again.
		if (getIntent().hasExtra("paydate")) {
			footerView.findViewById(R.id.tv_mall_details_pay_time).setVisibility(View.VISIBLE);
			((TextView) footerView.findViewById(R.id.tv_mall_details_pay_time)).setText(getString(R.string.pay_time) + getIntent().getStringExtra("paydate"));
		}
		if (getIntent().hasExtra("cancelreason")) {
			footerView.findViewById(R.id.tv_mall_details_cancel_reason).setVisibility(View.VISIBLE);
			((TextView) footerView.findViewById(R.id.tv_mall_details_cancel_reason)).setText(getString(R.string.cancellation_reason) + getIntent().getStringExtra("cancelreason"));
		}

		final TextView leftbtn = (TextView) footerView.findViewById(R.id.btn_mall_footer_left);
		final TextView rightbtn = (TextView) footerView.findViewById(R.id.mall_btn_footer_right);

		// Completed order: a logistics button when ifLogistics is "1" and an evaluate button when
		// the first store's ifEvaluate is "1", using that store's evaluate URL.
		if (OrderStatusHelper.isCompleted(orderDetail.getOrderType(), orderDetail.getOrderStatus())) {
			footerView.findViewById(R.id.view_mall_bottom_tag).setVisibility(View.VISIBLE);
			if ("1".equals(orderDetail.getIfLogistics())) {
				leftbtn.setVisibility(View.VISIBLE);
				leftbtn.setText(R.string.mall_order_show_logistics);
				leftbtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v, this);
						Intent logisticsIntent = new Intent(context, ShowLogisticsActivity.class);
						// The logistics page gets the first store's order id and the overall order
						// status; a RESULT_OK return from it reloads this page.
						logisticsIntent.putExtra("storeOrderId", "" + orderDetail.getStoreDetailBeanList().get(0).getStoreOrderId());
						logisticsIntent.putExtra("storeOrderstate", "" + orderDetail.getOrderStatus());
						startActivityForResult(logisticsIntent, REQUEST_LOGISTICS);
						NBSActionInstrumentation.onClickEventExit();
					}
				});
			} else {
				leftbtn.setVisibility(View.GONE);
			}

			if ("1".equals(orderDetail.getStoreDetailBeanList().get(0).getIfEvaluate())) {
				rightbtn.setVisibility(View.VISIBLE);
				rightbtn.setText(R.string.mall_order_evaluate);

				rightbtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v, this);
						gotoEvaluate(orderDetail.getStoreDetailBeanList().get(0).getEvaluateUrl());
						NBSActionInstrumentation.onClickEventExit();
					}
				});
			} else {
				rightbtn.setVisibility(View.GONE);
			}

		} else if (OrderStatusHelper.isShipped(orderDetail.getOrderType(), orderDetail.getOrderStatus())) {

			// Shipped order: the same logistics button as above, plus a confirm-receipt button
			// when ifConfirm is "1", which confirms the first store's order id.
			footerView.findViewById(R.id.view_mall_bottom_tag).setVisibility(View.VISIBLE);
			if ("1".equals(orderDetail.getIfLogistics())) {
				leftbtn.setVisibility(View.VISIBLE);
				leftbtn.setText(R.string.mall_order_show_logistics);
				leftbtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v, this);
						Intent logisticsIntent = new Intent(context, ShowLogisticsActivity.class);
						logisticsIntent.putExtra("storeOrderId", "" + orderDetail.getStoreDetailBeanList().get(0).getStoreOrderId());
						logisticsIntent.putExtra("storeOrderstate", "" + orderDetail.getOrderStatus());
						startActivityForResult(logisticsIntent, REQUEST_LOGISTICS);
						NBSActionInstrumentation.onClickEventExit();
					}
				});
			} else {
				leftbtn.setVisibility(View.GONE);
			}

			if ("1".equals(orderDetail.getIfConfirm())) {
				rightbtn.setVisibility(View.VISIBLE);
				rightbtn.setText(R.string.mall_order_confirm);
				rightbtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v, this);
						confirmReceipt(orderDetail.getStoreDetailBeanList().get(0).getStoreOrderId());
						NBSActionInstrumentation.onClickEventExit();
					}
				});
			} else {
				rightbtn.setVisibility(View.GONE);
			}

		} else if (OrderStatusHelper.isCancelable(orderDetail.getOrderType(), orderDetail.getOrderStatus())) {
			// Cancelable order: no left button; the cancel button first asks in a two-button
			// dialog, and only its confirm opens the reason sheet with order id, first store order
			// id and order status.
			footerView.findViewById(R.id.view_mall_bottom_tag).setVisibility(View.VISIBLE);
			leftbtn.setVisibility(View.GONE);

			if ("1".equals(orderDetail.getIfCancel())) {
				rightbtn.setVisibility(View.VISIBLE);
				rightbtn.setText(R.string.mall_order_status_des_quxiaodingdan);
				rightbtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v, this);
						DialogUtils.showTwoButtonDialog(context, getString(R.string.cancel_the_order), getString(R.string.confirm), getString(R.string.look_look), true, new DialogUtils.DialogCallback2() {
							@Override
							public void onConfirm() {
								showCancelDialog(orderDetail.getOrderId(), orderDetail.getStoreDetailBeanList().get(0).getStoreOrderId(), orderDetail.getOrderStatus());
							}

							@Override
							public void onCancel() {

							}
						});
						NBSActionInstrumentation.onClickEventExit();
					}
				});
			} else {
				rightbtn.setVisibility(View.GONE);
			}

		} else if (OrderStatusHelper.isCancelableStatus(orderDetail.getOrderStatus())) {
			// Same cancel flow for orders matched by status alone, reached only when the
			// type-and-status check above failed.
			footerView.findViewById(R.id.view_mall_bottom_tag).setVisibility(View.VISIBLE);
			leftbtn.setVisibility(View.GONE);
			if ("1".equals(orderDetail.getIfCancel())) {
				rightbtn.setVisibility(View.VISIBLE);
				rightbtn.setText(R.string.mall_order_status_des_quxiaodingdan);
				rightbtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v, this);
						DialogUtils.showTwoButtonDialog(context, getString(R.string.cancel_the_order), getString(R.string.confirm), getString(R.string.look_look), true, new DialogUtils.DialogCallback2() {
							@Override
							public void onConfirm() {
								showCancelDialog(orderDetail.getOrderId(), orderDetail.getStoreDetailBeanList().get(0).getStoreOrderId(), orderDetail.getOrderStatus());
							}

							@Override
							public void onCancel() {

							}
						});
						NBSActionInstrumentation.onClickEventExit();
					}
				});
			} else {
				rightbtn.setVisibility(View.GONE);
			}
		} else {
			// No action applies, so both buttons and the bar tag are hidden.
			leftbtn.setVisibility(View.GONE);
			rightbtn.setVisibility(View.GONE);
			footerView.findViewById(R.id.view_mall_bottom_tag).setVisibility(View.GONE);
		}

		// ifFlight "1" or "2" marks airport and mileage orders (see the tag note in
		// bindChildView); for them the address block and the bar tag are hidden, overriding the
		// tag visibility set by the branches above, which is why this check runs last.
		if ("1".equals(orderDetail.getStoreDetailBeanList().get(0).getIfFlight()) || "2".equals(orderDetail.getStoreDetailBeanList().get(0).getIfFlight())) {
			footerView.findViewById(R.id.ll_buyer_post_addr).setVisibility(View.GONE);
			footerView.findViewById(R.id.view_mall_bottom_tag).setVisibility(View.GONE);
		} else {
			footerView.findViewById(R.id.ll_buyer_post_addr).setVisibility(View.VISIBLE);
			// 收货人
			((TextView) footerView.findViewById(R.id.tv_mall_details_name)).setText(StringUtils.nullToEmpty(orderDetail.getToName()));
			// 收货地址
			((TextView) footerView.findViewById(R.id.tv_mall_details_addr)).setText(StringUtils.nullToEmpty(orderDetail.getAddress()));
			// 联系方式
			((TextView) footerView.findViewById(R.id.tv_mall_details_phone)).setText(StringUtils.nullToEmpty(orderDetail.getTelecomNumber()));
		}

	}

	@Override
	protected void initOther() {
		pageName = "商城订单详情页面";
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// Only the action bar's left area is routed here; every other clickable view has its own
		// listener.
		switch (v.getId()) {
			case R.id.layout_actionbar_left:
				finish();
				break;
			default:
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Returns that may have changed the order mark this page RESULT_OK for its caller and
		// refetch; logistics counts only on RESULT_OK, web pages on any result, the back key
		// included.
		switch (requestCode) {
			case REQUEST_LOGISTICS:
				if (resultCode == RESULT_OK) {
					setResult(RESULT_OK, new Intent());
					loadOrderDetail();
				}
				break;
			case REQUEST_CODE_GO_PAY:
				setResult(RESULT_OK, new Intent());
				loadOrderDetail();
				break;
		}
	}

	/**
	 * 去评论
	 */
	public void gotoEvaluate(String url) {
		// Same signing check as gotoPay; the redirect part is the evaluate URL passed in, appended
		// as given, and REQUEST_CODE_GO_PAY is reused so closing the page reloads the order.
		if (StringUtils.isEmpty(requestTimestamp) || StringUtils.isEmpty(appId) || StringUtils.isEmpty(signature)) {
			ToastUtil.showToast(this, getString(R.string.appid_error), Toast.LENGTH_SHORT);
		} else {
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("title", getString(R.string.membership_service_outlet_mall));
			intent.putExtra("url", String.format("https://ffp.member-portal.example/app/login/sso?crmMemberNumber=%s&timestamp=%s&appid=%s&sign=%s&redirectURL=", userInfo.getZiYinNo(), "" + requestTimestamp, "" + appId, "" + signature) + url);
			intent.putExtra("page", 0);
			intent.putExtra("getTitleFromWeb", true);
			startActivityForResult(intent, REQUEST_CODE_GO_PAY);
		}
	}

	/**
	 * 确认收货
	 */
	public void confirmReceipt(final String storeOrderId) {

		// Asks first; only on confirm does it show loading and send store order id and member
		// number on a background thread. Success posts MSG_CONFIRM_SUCCESS, which reloads; a
		// business error reuses MSG_NETWORK_ERROR so the server msg becomes the dialog text.
		DialogUtils.showConfirmDialog(this, getString(R.string.chosesubmitorder), getString(R.string.confirm), true, new DialogUtils.DialogCallback() {
			@Override
			public void onConfirm() {
				showLoading();
				final Map<String, Object> params = new ConcurrentHashMap<>();
				params.put("storeOrderId", storeOrderId);
				// The empty-string prefix turns a null member number into text, which the map
				// accepts where a null value would throw.
				params.put("crmMemberNumber", "" + userInfo.getZiYinNo());
				new Thread(new Runnable() {
					@Override
					public void run() {
						WlRequestHelper.request("ACTemeplateActivity", "confirmReceipt",
								new WLResponseListener() {
									@Override
									public void onSuccess(WLResponse response) {
										JSONObject responseJSON = response.getResponseJSON();
										if (responseJSON.optInt("statusCode") == 200) {
											JSONObject jResp = responseJSON.optJSONObject("resp");
											if ("10110000".equals(jResp.optString("code"))) {
												messageHandler.obtainMessage(MSG_CONFIRM_SUCCESS).sendToTarget();
											} else {
												messageHandler.obtainMessage(MSG_NETWORK_ERROR, jResp.optString("msg")).sendToTarget();
											}
										} else {
											messageHandler.obtainMessage(MSG_NETWORK_ERROR).sendToTarget();
										}
									}

									@Override
									public void onFailure(WLFailResponse response) {
										messageHandler.obtainMessage(MSG_NETWORK_ERROR).sendToTarget();
									}
								},
								"zh_CN",
								params);
					}
				}).start();
			}
		});
	}

	public void openGoodsDetail(String goodsId) {
		// Reached from goods rows of stores that are neither airport nor mileage; builds the same
		// signed login URL redirecting to the page for goodsId, and REQUEST_CODE_GO_PAY makes the
		// return reload the order.
		Intent intent = new Intent(this, OutletMallWebActivity.class);
		intent.putExtra("title", getString(R.string.membership_service_outlet_mall));
		intent.putExtra("url", "" + String.format("https://ffp.member-portal.example/app/login/sso?crmMemberNumber=%s&timestamp=%s&appid=%s&sign=%s&redirectURL=https://mall.member-portal.example/details.html?goodsid=%s", UserManager.getInstance().getUserInfo().getZiYinNo(), "" + requestTimestamp, "" + appId, "" + signature, "" + goodsId));
		intent.putExtra("page", 0);
		intent.putExtra("getTitleFromWeb", true);
		startActivityForResult(intent, REQUEST_CODE_GO_PAY);
	}


	/**
	 * 查询订单详情
	 */
	private void loadOrderDetail() {
		// On success the parsed order replaces orderDetail on the request thread before
		// MSG_ORDER_DETAIL_OK is posted, so the UI binds the new object.
		showLoading();
		final Map<String, Object> params = new ConcurrentHashMap<>();
		// The IDs come from the launching intent when present, otherwise from orderDetail, so
		// every reload queries the order the page was opened with. Because the map rejects null
		// values, missing IDs are sent as empty text.
		String orderId = getIntent().getStringExtra("orderId");
		String storeOrderId = getIntent().getStringExtra("storeOrderId");
		// Without an orderId or storeOrderId extra, orderDetail must already be set and hold at
		// least one store.
		params.put("orderId", StringUtils.nullToEmpty(orderId != null ? orderId : orderDetail.getOrderId()));
		params.put("storeOrderId", StringUtils.nullToEmpty(storeOrderId != null ? storeOrderId : orderDetail.getStoreDetailBeanList().get(0).getStoreOrderId()));

		new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACMemberInfo",
						"queryOrderDetailNew",
						new WLResponseListener() {
							@Override
							public void onSuccess(WLResponse response) {
								JSONObject responseJSON = response.getResponseJSON();
								// Same two-level check as the other requests with its own success
								// code; fillFlightType runs before the message is posted so the UI
								// already sees the derived flags.
								if (responseJSON.optInt("statusCode") == 200) {
									JSONObject jResp = responseJSON.optJSONObject("resp");
									if ("00000000".equals(jResp.optString("code"))) {
										orderDetail = JsonUtils.fromJson(jResp.optString("infos"), OrderDetailBean.class);
										fillFlightType();
										messageHandler.obtainMessage(MSG_ORDER_DETAIL_OK).sendToTarget();
									} else {
										messageHandler.obtainMessage(MSG_ORDER_DETAIL_FAIL, jResp.optString("msg")).sendToTarget();
									}
								} else {
									// A business error and a bad status both end in the dialog
									// that finishes the page with RESULT_OK, while a transport
									// failure only shows a message and keeps the page open.
									messageHandler.obtainMessage(MSG_ORDER_DETAIL_FAIL).sendToTarget();
								}
							}

							@Override
							public void onFailure(WLFailResponse response) {
								messageHandler.obtainMessage(MSG_NETWORK_ERROR).sendToTarget();
							}
						},
						"zh_CN",
						params);
			}
		}).start();
	}

	private void fillFlightType() {
		// Derives the first store's ifFlight from the order type: airport orders get "1", mileage
		// orders "2", others keep the server value. An airport-type order thus ends with "1",
		// which hides the address block and tags each good as airport pickup. Only fetched orders
		// pass through here, so an order from the intent keeps its own flags.
		if (OrderStatusHelper.isAirportOrder(orderDetail.getOrderType())) {
			orderDetail.getStoreDetailBeanList().get(0).setIfFlight("1");
		} else if (OrderStatusHelper.isMileageOrder(orderDetail.getOrderType())) {
			orderDetail.getStoreDetailBeanList().get(0).setIfFlight("2");
		}
	}

	@Override
	public void handleMessage2(Message msg) {
		// hideLoading runs first so that every outcome, even an unhandled code, ends the loading
		// state shown by the request methods.
		hideLoading();
		switch (msg.what) {
			case MSG_NETWORK_ERROR:
				// A null obj, as from transport failures, falls back to the generic failure text;
				// a server msg is shown unchanged.
				String obj = (String) msg.obj;
				String text = StringUtils.isEmpty(obj) ? getString(R.string.common_failed_tip) : obj;
				DialogUtils.showMessage(context, text);
				break;
			case MSG_ORDER_DETAIL_OK:
				// The list is made visible on the first success; groups are then re-bound and all
				// expanded, because group clicks are consumed and the user could not open them.
				if (findViewById(R.id.lv_mall_order_details).getVisibility() != View.VISIBLE) {
					findViewById(R.id.lv_mall_order_details).setVisibility(View.VISIBLE);
				}
				groupAdapter.setStores(orderDetail.getStoreDetailBeanList());
				for (int i = 0; i < groupAdapter.getGroupCount(); i++) {
					orderListView.expandGroup(i, false);
				}
				// Both read orderDetail, so they follow the adapter update for the same order.
				refreshOrderViews();
				showPayButton();
				break;
			case MSG_ORDER_DETAIL_FAIL:
				DialogUtils.showMessageDialog(this, getString(R.string.txt_common_network_error_to_10001), new DialogUtils.DialogCallback() {
					@Override
					public void onConfirm() {
						setResult(RESULT_OK, new Intent());
						finish();
					}
				});
				break;
			// On confirm the page reloads to show the new status and marks RESULT_OK so its caller
			// is told the order changed.
			case MSG_CANCLE_ORDER_OK:
				DialogUtils.showMessageDialog(this, getString(R.string.cancle_order_ok), new DialogUtils.DialogCallback() {
					@Override
					public void onConfirm() {
						// 重新查询当前状态
						loadOrderDetail();
						setResult(RESULT_OK, new Intent());
					}
				});
				break;
			case MSG_CONFIRM_SUCCESS:
				setResult(RESULT_OK, new Intent());
				loadOrderDetail();
				break;
			// The server msg attached in cancelOrder is not shown; this dialog always uses the
			// fixed failure text and its confirm does nothing.
			case MSG_CANCLE_ORDER_ERROR:
				DialogUtils.showMessageDialog(this, getString(R.string.cancle_order_faile), new DialogUtils.DialogCallback() {
					@Override
					public void onConfirm() {
					}

				});
				break;
			default:
				break;
		}
	}

	/**
	 * Adapts the order's store list to the expandable list: each store is a group showing its
	 * store order id, each good is a child row. Positions double as ids, so ids are not stable
	 * across reloads.
	 */
	class StoreGroupAdapter extends BaseExpandableListAdapter {
		private List<OrderDetailBean.StoreDetailBean> stores = new ArrayList<>();

		/**
		 * A null list becomes empty so getGroupCount always works; the given list is kept by
		 * reference, then the list is told to redraw.
		 */
		public void setStores(List<OrderDetailBean.StoreDetailBean> stores) {
			this.stores = stores;
			if (this.stores == null) {
				this.stores = new ArrayList<>();
			}
			notifyDataSetChanged();
		}

		@Override
		public int getGroupCount() {
			return stores.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {

			// Requires a non-null goods list for the store at this position.
			return stores.get(groupPosition).getGoodDetailBeanList().size();
		}

		public OrderDetailBean.StoreDetailBean getStoreAt(int groupPosition) {
			return stores == null || stores.size() == 0 ? null : stores.get(groupPosition);
		}

		/**
		 * Returns null instead of throwing for a missing or empty store list, a missing or empty
		 * goods list, or an out-of-range index, which the catch turns into null.
		 */
		public OrderDetailBean.GoodDetailBean getGoodAt(int groupPosition, int childPosition) {
			try {
				return stores == null || stores.size() == 0
						|| stores.get(groupPosition).getGoodDetailBeanList() == null || stores.get(groupPosition).getGoodDetailBeanList().size() == 0 ? null : stores.get(groupPosition).getGoodDetailBeanList().get(childPosition);
			} catch (Exception e) {
				return null;
			}
		}

		@Override
		public Object getGroup(int groupPosition) {
			return getStoreAt(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return getGoodAt(groupPosition, childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View coView, ViewGroup parent) {
			// Views are recycled: a passed-in view is reused, so every field is set again on each
			// call.
			if (coView == null) {
				coView = LayoutInflater.from(context).inflate(R.layout.item_mall_order_details_group, null);
			}

			// Any failure while binding, such as a null store, is swallowed and the view is
			// returned as it stands.
			try {
				OrderDetailBean.StoreDetailBean store = getStoreAt(groupPosition);
				((TextView) coView.findViewById(R.id.tv_item_order_mall_tag)).setText(context.getText(R.string.mall_order_ordertype_store_order) + ":");
				((TextView) coView.findViewById(R.id.tv_item_order_mall_order_id)).setText(store.getStoreOrderId());
				coView.findViewById(R.id.tv_mall_order_item_statue_tag).setVisibility(View.GONE);
			} catch (Exception e) {

			}

			return coView;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View coView, ViewGroup parent) {
			if (coView == null) {
				coView = LayoutInflater.from(context).inflate(R.layout.item_mall_details_child, null);
			}
			try {
				OrderDetailBean.StoreDetailBean store = getStoreAt(groupPosition);
				// Passes the store's ifFlight, so each good's tag and tap behaviour follow its
				// store.
				bindChildView(coView, groupPosition, childPosition, store.getIfFlight());
			} catch (Exception e) {

			}

			return coView;
		}

		private void bindChildView(View coView, int groupPosition, final int childPosition, String isInAirPort) {
			// Fills one goods row with name, a multiplication sign before the quantity, the unit
			// mileage price and the image with a default picture; airport and mileage stores get a
			// tag label, other stores hide the tag and open the goods page on tap.
			final OrderDetailBean.GoodDetailBean good = getGoodAt(groupPosition, childPosition);
			((TextView) coView.findViewById(R.id.tv_maill_details_child_name)).setText(good.getGoodsName());
			((TextView) coView.findViewById(R.id.tv_maill_details_child_count)).setText("×" + good.getQuantity());
			// 在机场免费领取:1  积分商城购买:2
			if ("1".equals(isInAirPort)) {
				coView.findViewById(R.id.tv_maill_details_child_name_tag).setVisibility(View.VISIBLE);
				((TextView) coView.findViewById(R.id.tv_maill_details_child_name_tag)).setText(R.string.airport_consumer);
			} else if ("2".equals(isInAirPort)) {
				coView.findViewById(R.id.tv_maill_details_child_name_tag).setVisibility(View.VISIBLE);
				((TextView) coView.findViewById(R.id.tv_maill_details_child_name_tag)).setText(R.string.mile_consumer);
			} else {
				coView.findViewById(R.id.tv_maill_details_child_name_tag).setVisibility(View.GONE);
				// The listener captures this row's good, so a tap opens the detail page for the
				// good shown in this row.
				coView.findViewById(R.id.rl_mall_details_parent).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v, this);
						openGoodsDetail(good.getGoodId());
						NBSActionInstrumentation.onClickEventExit();
					}
				});
			}
			((TextView) coView.findViewById(R.id.tv_maill_details_child_mileage)).setText(String.format(context.getResources().getString(R.string.mall_order_mileagecount), good.getMileageBuyingUnitPrice()));

			ImageLoader2.load(good.getImgUrl(), (ImageView) coView.findViewById(R.id.iv_maill_details_child), R.drawable.mall_default_pic);

		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate and the create measurement ends after it, so the
		// superclass work falls inside the measured span.
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		// This and the following lifecycle overrides wrap the superclass call with the tracing
		// agent's begin and end hooks for the same activity name.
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
