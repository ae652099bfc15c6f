/*
 * Screen for adding a fellow passenger to a check-in group, either by picking from default
 * travelers fetched from the server or by typing a name and credential number. initListener reads
 * the passenger groups (personList) and flights (flightList) from the launching Intent and, for a
 * logged-in user, starts a background request whose result reaches the UI through the handler and
 * fills the adapter. Pressing add returns the selected adapter rows when any are selected,
 * otherwise submits the typed fields through a second request. Both routes finish with result 1414
 * and a "newPassengerInfo" extra, which is shared state written by the response callbacks and read
 * in the handler.
 */
package com.neu.airchina.checkin.tccheckin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.checkin.adapter.PeerPassengerAdapter;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.memberservice.opportunity.ChooseOpportunityActivity;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class CheckinTCAddPeerAcivity extends BaseActivity implements View.OnClickListener, MessageHandler
{
	/**
	 * Handler message codes; the handler also receives raw codes 2 (server error message), 3
	 * (unparseable response) and 4 (request failure).
	 */
	public static final int MSG_DEFAULT_TRAVELER_LOADED = 4323432;
	public static final int REQUEST_ADD_PASSENGER_RESULT = 4323433;

	/**
	 * Request code for ChooseOpportunityActivity, matched in onActivityResult.
	 */
	public static final int REQUEST_CODE_OPPORTUNITY = 34234;

	/**
	 * Outer list is one group per existing passenger; each inner map must carry "tKTNumber", which
	 * both request builders read with toString().
	 */
	private List<List<Map<String, Object>>> personList;
	/**
	 * Flight maps from the launching Intent; keys such as flightNO, flightDate, org and dst are
	 * renamed when request parameters are built.
	 */
	private List<Map<String, Object>> flightList;

	private NoScrollListView peerListView;
	private PeerPassengerAdapter peerAdapter;

	/**
	 * Holds either the server's default travelers or, after a manual add, a single group with the
	 * added passenger; this is what the result Intent carries.
	 */
	private List<List<Map<String, Object>>> newPassengerInfo;

	private EditText customerNameEdit, credentialEdit;

	@Override
	protected void initView()
	{
		actionBar = getBaseActionBar();
		final View view = actionBar.getCustomView();
		LinearLayout left = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
		TextView title = (TextView) view.findViewById(R.id.tv_actionbar_title);
		title.setVisibility(View.VISIBLE);
		// A "+" anywhere is removed, then the first space, so a value like "+ Add passenger"
		// becomes "Add passenger".
		title.setText(getString(R.string.add_passenger).replace("+", "").replaceFirst(" ", ""));
		left.setVisibility(View.VISIBLE);
		left.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				NBSActionInstrumentation.onClickEventEnter(v, this);
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void initListener()
	{
		Intent intent = getIntent();

		personList = (List<List<Map<String, Object>>>) intent.getSerializableExtra("personList");
		flightList = (List<Map<String, Object>>) intent.getSerializableExtra("flightList");

		setContentView(R.layout.layout_activity_checkin_add_peer_person);

		customerNameEdit = (EditText) findViewById(R.id.et_checkin_query_custoemr_name);
		credentialEdit = (EditText) findViewById(R.id.et_checkin_query_credential);

		// initData calls findViewById on this layout, so setContentView here must already have run
		// by then.
		findViewById(R.id.ll_checkin_add_peer_top).setVisibility(View.GONE);

		peerListView = (NoScrollListView) findViewById(R.id.sl_order_peer_person);
		// Starts without data; rows appear only after MSG_DEFAULT_TRAVELER_LOADED calls setData.
		peerAdapter = new PeerPassengerAdapter(this, null);

		peerListView.setAdapter(peerAdapter);

		// loadDefaultTravelers reads getUser() fields, so guests skip it and also lose the link to
		// the opportunity chooser.
		if (UserManager.getInstance().getUser() == null)
		{
			findViewById(R.id.tv_checkin_add_opp).setVisibility(View.GONE);
		}
		else
		{
			loadDefaultTravelers();
		}

	}

	/**
	 * Builds the request on a new thread and posts the outcome to the handler:
	 * MSG_DEFAULT_TRAVELER_LOADED on code "00000000", otherwise 2, 3 or 4.
	 */
	private void loadDefaultTravelers()
	{
		showLoading();
		new Thread()
		{
			public void run()
			{
				List<List<Map<String, Object>>> passengerInfoList = new ArrayList<List<Map<String, Object>>>();
				// Keeps the group structure of personList but copies only each ticket number.
				for (int i = 0; i < personList.size(); i++)
				{
					List<Map<String, Object>> personInfo = personList.get(i);
					List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
					for (int j = 0; j < personInfo.size(); j++)
					{
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("tKTNumber", personInfo.get(j).get("tKTNumber").toString());
						list.add(map);
					}
					passengerInfoList.add(list);
				}
				List<Map<String, Object>> checkFlightInfo = new ArrayList<Map<String, Object>>();
				for (int i = 0; i < flightList.size(); i++)
				{
					Map<String, Object> flight = flightList.get(i);
					Map<String, Object> map = new HashMap<String, Object>();
					// Several keys are renamed for the server: flightDate to tourDate, org to
					// fromCity, dst to toCity, flightNO to flightNumber.
					map.put("status", StringUtil.valueOf(flight.get("status")));
					map.put("toTerminal", StringUtil.valueOf(flight.get("toTerminal")));
					map.put("isInter", StringUtil.valueOf(flight.get("isInter")));
					map.put("flightModel", StringUtil.valueOf(flight.get("flightModel")));
					map.put("tourDate", StringUtil.valueOf(flight.get("flightDate")));
					map.put("certNO", StringUtil.valueOf(flight.get("certNO")));
					map.put("fromTerminal", StringUtil.valueOf(flight.get("fromTerminal")));
					map.put("fromCity", StringUtil.valueOf(flight.get("org")));
					map.put("toCity", StringUtil.valueOf(flight.get("dst")));
					map.put("tourFromTime", StringUtil.valueOf(flight.get("tourFromTime")));
					map.put("modelType", StringUtil.valueOf(flight.get("modelType")));
					map.put("tourToTime", StringUtil.valueOf(flight.get("tourToTime")));
					map.put("companyCode", StringUtil.valueOf(flight.get("companyCode")));
					map.put("tourClass", StringUtil.valueOf(flight.get("tourClass")));
					map.put("flightNumber", StringUtil.valueOf(flight.get("flightNO")));
					map.put("ediFlag", StringUtil.valueOf(flight.get("ediFlag")));

					checkFlightInfo.add(map);
				}
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("passengerInfoList", passengerInfoList);
				params.put("checkFlightInfo", checkFlightInfo);
				params.put("mainVipCard", UserManager.getInstance().getUser().getmId());
				params.put("userId", UserManager.getInstance().getUser().getUserId());

				WlRequestHelper.request("ACCheckIn", "connectGetDefaultFellowTraveler", new WLResponseListener()
				{
					@Override
					public void onSuccess(WLResponse response)
					{
						JSONObject jsonObject = response.getResponseJSON();
						try
						{
							JSONObject resp = jsonObject.getJSONObject("resp");
							String code = resp.optString("code");
							if ("00000000".equals(code))
							{
								// A missing "passengerInfos" parses as "[]", giving an empty list
								// that the handler leaves hidden.
								newPassengerInfo = JsonUtils.parseNestedMapList(resp.optString("passengerInfos", "[]"));
								handler.obtainMessage(MSG_DEFAULT_TRAVELER_LOADED).sendToTarget();
							}
							else
							{
								handler.obtainMessage(2, resp.optString("msg")).sendToTarget();
							}
						}
						catch (JSONException e)
						{
							e.printStackTrace();
							handler.obtainMessage(3).sendToTarget();
						}
					}

					@Override
					public void onFailure(WLFailResponse response)
					{
						handler.obtainMessage(4).sendToTarget();
					}
				}, TravelUtils.LanguageUtil.getLanguage(), params);
			}
		}.start();
	}

	@Override
	protected void initData()
	{
		// Both ids come from the layout set in initListener.
		findViewById(R.id.btn_add).setOnClickListener(this);
		findViewById(R.id.tv_checkin_add_opp).setOnClickListener(this);

	}

	@Override
	protected void initOther()
	{
	}

	@Override
	public void onClick(View v)
	{
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId())
		{
		// A selection takes priority: with one or more rows selected, whatever is typed in the
		// fields is ignored.
		case R.id.btn_add:
			KeyboardUtils.hideKeyboard(this);
			if (peerAdapter.getSelectedCount() > 0)
			{
				confirmSelectedPassengers();
			}
			else
			{
				addPassengerByInput();
			}
			break;
		case R.id.tv_checkin_add_opp:
			// The chooser's answer returns through onActivityResult under
			// REQUEST_CODE_OPPORTUNITY.
			Intent opportunity = new Intent(context, ChooseOpportunityActivity.class);
			opportunity.putExtra("method", "checkin");
			opportunity.putExtra("flag", "0");
			startActivityForResult(opportunity, REQUEST_CODE_OPPORTUNITY);
			break;
		default:
			break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only the opportunity request code is handled; a result that is not RESULT_OK, or lacks
		// the "opportunity" extra, leaves the fields unchanged.
		switch (requestCode)
		{
		case REQUEST_CODE_OPPORTUNITY:
			if (resultCode == RESULT_OK)
			{
				if (data != null && data.hasExtra("opportunity"))
				{
					Map<String, Object> opportunity = (Map<String, Object>) data.getSerializableExtra("opportunity");
					String lastName = opportunity.get("lastName").toString();
					String firstName = opportunity.get("firstName").toString();

					// A slash is inserted only when both parts are letters and lastName has none,
					// so "LI" and "MING" give "LI/MING"; otherwise the parts are joined directly,
					// and a lastName already containing "/" is kept as is.
					if (!lastName.contains("/") && !TextUtils.isEmpty(firstName))
					{
						if (ValidateUtil.isLetters(lastName) && ValidateUtil.isLetters(firstName))
						{
							customerNameEdit.setText(lastName + "/" + firstName);
						}
						else
						{
							customerNameEdit.setText(lastName + firstName);
						}
					}
					else
					{
						customerNameEdit.setText(lastName + firstName);
					}
					// Without a credentialId the field keeps its earlier text, which can still
					// trigger the automatic submit below.
					if (opportunity.containsKey("credentialId"))
					{
						credentialEdit.setText(opportunity.get("credentialId").toString());
					}
					// When both fields are filled, the add request is sent without a further tap.
					if (!TextUtils.isEmpty(customerNameEdit.getText()) && !TextUtils.isEmpty(credentialEdit.getText()))
					{
						addPassengerByInput();
					}
				}
			}
			break;

		}
	}

	/**
	 * Validates in order (empty name, empty credential, then ID check only for values of 15 or
	 * more characters; shorter values pass unchecked) and shows one alert for the first failure;
	 * otherwise sends connectAddFellowTraveler on a worker thread.
	 */
	private void addPassengerByInput()
	{

		final String customerName = customerNameEdit.getText().toString().trim();
		final String certNo = credentialEdit.getText().toString().trim();

		if (TextUtils.isEmpty(customerName))
		{
			DialogUtils.showAlertWithCallback(context, getString(R.string.msg_valid_name_is_null), new DialogUtils.DialogCallback()
			{

				// The callback does nothing, so confirming only dismisses the alert.
				@Override
				public void onConfirm()
				{

				}
			});
		}
		else if (TextUtils.isEmpty(certNo))
		{
			DialogUtils.showAlertWithCallback(context, getString(R.string.msg_valid_certno_is_null), new DialogUtils.DialogCallback()
			{

				@Override
				public void onConfirm()
				{

				}
			});
		}
		else if (certNo.length() >= 15 && !ValidateUtil.isIdCard(certNo))
		{
			DialogUtils.showAlertWithCallback(context, getString(R.string.credential_error), new DialogUtils.DialogCallback()
			{

				@Override
				public void onConfirm()
				{

				}
			});
		}
		else
		{
			showLoading();
			new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					Map<String, Object> params = new HashMap<String, Object>();
					// Same shape as passengerInfoList in loadDefaultTravelers: one list of
					// ticket-number maps per existing group.
					List<List<Map<String, Object>>> passagerSeatInfos = new ArrayList<List<Map<String, Object>>>();
					for (int i = 0; i < personList.size(); i++)
					{
						List<Map<String, Object>> list = personList.get(i);
						List<Map<String, Object>> seat = new ArrayList<Map<String, Object>>();
						for (int j = 0; j < list.size(); j++)
						{
							Map<String, Object> p = new HashMap<String, Object>();
							p.put("tKTNumber", list.get(j).get("tKTNumber").toString());
							seat.add(p);
						}
						passagerSeatInfos.add(seat);
					}
					List<Map<String, Object>> checkFlightInfo = new ArrayList<Map<String, Object>>();
					for (int i = 0; i < flightList.size(); i++)
					{
						Map<String, Object> map = flightList.get(i);
						Map<String, Object> flight = new HashMap<String, Object>();
						flight.put("status", StringUtil.valueOf(map.get("status")));
						flight.put("flightNumber", StringUtil.valueOf(map.get("flightNO")));
						flight.put("tourDate", StringUtil.valueOf(map.get("flightDate")));
						flight.put("tourClass", StringUtil.valueOf(map.get("tourClass")));
						// Every flight entry gets the first ticket of the first group, so
						// personList and its first group must be non-empty or get(0) throws.
						flight.put("tKTNumber", passagerSeatInfos.get(0).get(0).get("tKTNumber").toString());
						flight.put("ediFlag", StringUtil.valueOf(map.get("ediFlag")));
						checkFlightInfo.add(flight);
					}

					params.put("checkFlightInfos", checkFlightInfo);
					params.put("passagerSeatInfos", passagerSeatInfos);
					params.put("certNO", certNo);
					params.put("psrName", customerName);
					// An empty certType is sent; only the number and name come from the user.
					params.put("certType", "");

					WlRequestHelper.request("ACCheckIn", "connectAddFellowTraveler", new WLResponseListener()
					{
						@Override
						public void onSuccess(WLResponse response)
						{
							JSONObject jsonObject = response.getResponseJSON();
							try
							{
								JSONObject resp = jsonObject.getJSONObject("resp");
								String code = resp.optString("code");
								if ("00000000".equals(code))
								{
									List<Map<String, Object>> passenger = JsonUtils.parseList(resp.optJSONArray("newPassengerInfo").toString());
									if (newPassengerInfo == null)
									{
										newPassengerInfo = new ArrayList<List<Map<String, Object>>>();
									}
									// Clearing replaces any default travelers loaded earlier, so
									// the result carries just this one added passenger group.
									newPassengerInfo.clear();
									newPassengerInfo.add(passenger);
									// The handler turns this into result 1414 and closes the
									// screen.
									handler.obtainMessage(REQUEST_ADD_PASSENGER_RESULT).sendToTarget();
								}
								else
								{
									handler.obtainMessage(2, resp.optString("msg")).sendToTarget();
								}
							}
							catch (JSONException e)
							{
								e.printStackTrace();
								handler.obtainMessage(3).sendToTarget();
							}
						}

						@Override
						public void onFailure(WLFailResponse response)
						{
							handler.obtainMessage(4).sendToTarget();
						}
					}, TravelUtils.LanguageUtil.getLanguage(), params);
				}
			}).start();
		}

	}

	/**
	 * Returns the rows selected in the adapter as new passengers, refusing when the total would
	 * exceed four.
	 */
	@SuppressWarnings("unchecked")
	private void confirmSelectedPassengers()
	{
		List<Integer> selected = peerAdapter.getSelectedPositions();
		// With 2 existing groups, selecting 3 gives 5 and shows the limit alert with nothing
		// returned; selecting 2 gives 4 and is allowed.
		if (personList.size() + selected.size() > 4)
		{
			DialogUtils.showAlert(context, getString(R.string.trip_add_peer_more_person));
		}
		else
		{
			List<List<Map<String, Object>>> newPassenger = new ArrayList<List<Map<String, Object>>>();
			for (int i = 0; i < selected.size(); i++)
			{
				// Each adapter item is itself a passenger group list, matching the shape of
				// personList.
				newPassenger.add((List<Map<String, Object>>) peerAdapter.getItem(selected.get(i)));
			}
			Intent data = new Intent();
			data.putExtra("newPassengerInfo", (Serializable) newPassenger);
			// Same result code and extra key as the manual-add path, so the caller receives both
			// the same way.
			setResult(1414, data);
			finish();
		}
	}

	/**
	 * Created with no Looper argument while the activity is being constructed, so it binds to the
	 * main thread's looper and UI work here runs on the main thread even though messages come from
	 * worker threads.
	 */
	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// Runs for every message, so code 4, which has no case below, only hides the loading
			// indicator.
			hideLoading();
			switch (msg.what)
			{
			case 2:
				String errorInfo = (String) msg.obj;
				if (StringUtils.isEmpty(errorInfo))
				{
					errorInfo = getString(R.string.common_failed_tip);
				}
				DialogUtils.showAlertWithCallback(context, errorInfo, new DialogUtils.DialogCallback()
				{
					@Override
					public void onConfirm()
					{
						try
						{

							// Confirming the error closes the screen only when the second flight's
							// ediFlag is "true"; with fewer than two flights get(1) throws, the
							// empty catch swallows it and the screen stays open.
							if ("true".equals(StringUtil.valueOf(flightList.get(1).get("ediFlag"))))
							{
								finish();
							}
						}
						catch (Exception e)
						{
						}
					}
				});

				break;
			case 3:
				DialogUtils.showAlert(context, getString(R.string.common_failed_tip));
				break;
			case MSG_DEFAULT_TRAVELER_LOADED:
				// An empty list leaves the default-traveler section hidden and the adapter without
				// data.
				if (newPassengerInfo.size() > 0)
				{
					findViewById(R.id.ll_default_traveler).setVisibility(View.VISIBLE);
					peerAdapter.setData(newPassengerInfo);
				}
				break;
			case REQUEST_ADD_PASSENGER_RESULT:
				Intent data = new Intent();
				// newPassengerInfo here holds only the group added in addPassengerByInput.
				data.putExtra("newPassengerInfo", (Serializable) newPassengerInfo);
				setResult(1414, data);
				finish();
				break;
			}
		}
	};

	/**
	 * Lifecycle overrides wrap each super call with NBS instrumentation calls that start tracing
	 * or mark the begin and end of the activity callback.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		NBSTraceEngine.startTracing(getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart()
	{
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume()
	{
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart()
	{
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop()
	{
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}

	/**
	 * Trace unit slot for the NBS agent; nothing in this class reads or writes it.
	 */
	public NBSTraceUnit _nbs_trace;
}
