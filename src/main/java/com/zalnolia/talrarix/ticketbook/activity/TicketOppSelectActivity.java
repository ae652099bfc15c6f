/*
 * Shows a paged list of the signed-in user's saved passengers for ticket booking, lets the user
 * select, search, add or delete them, and returns the chosen list to the caller as the
 * "passengerList" extra. handleIntent sets up the toolbar and adapter from the launching Intent's
 * extras. Every page request goes through buildQueryParams, which turns those same extras into
 * query filters for the presenter. Pages come back through showPassengerSelect, which appends them
 * to the shared passengers list that backs the adapter. After any RESULT_OK result,
 * onActivityResult empties that list and sets needsReload, and onResumeFragments then restarts
 * paging from the first page.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.air.AirRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogSearchFragment;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.textview.TipYellowTextView;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.ticket_book.OppBundleModel;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;
import com.zalnolia.talrarix.model.ticket_book.TicketOppCheckModel;
import com.zalnolia.talrarix.ticketbook.adapter.TicketPassengerAdapter;
import com.zalnolia.talrarix.ticketbook.view.AirTicketPassengeLayout;

import app.common.JsonUtils;
import app.base2.BaseStub;
import app.net.ResponseCallback;
import app.passenger.FlagChecks;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.user.UserSession;

import app.input.PassengerSelectView;

import app.ticket2.TicketBookHelper;

import app.ticket.presenter.TicketOneSelfPresenter;

import app.ticket3.MailingChecks;

/**
 * Serves as the presenter's PassengerSelectView and as the listener for the adapter's load-more,
 * long-click and passenger actions and for the search dialog's picks, so most callbacks below come
 * from those components rather than from the activity lifecycle.
 */
@NBSInstrumented
public class TicketOppSelectActivity extends MvpBaseActivity<TicketOneSelfPresenter> implements
		BaseQuickAdapter.RequestLoadMoreListener, PassengerSelectView,
		TicketPassengerAdapter.PassengerActionListener,
		BaseQuickAdapter.OnItemLongClickListener, DialogSearchFragment.PassengerSelectListener {

    /**
     * Unpacks a result for launchForResult: nothing is delivered unless the result is RESULT_OK
     * with data, and then only the first entry of the "passengerList" extra written by
     * finishWithPassengers reaches the callback.
     */
    private static void deliverPassenger(ResponseCallback<PassengerModel> callback, ActivityResult result) {
        if (result.getResultCode() != RESULT_OK || result.getData() == null) {
            return;
        }
        Intent data = result.getData();
        List<PassengerModel> passengers = (List<PassengerModel>) data.getSerializableExtra("passengerList");
        callback.onResult(passengers.get(0));
    }

    @BindView(R.id.tv_right)
	TextView tv_right;
	@BindView(R.id.iv_toolbar_back)
	ImageView iv_toolbar_back;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.tv_toolbar_title)
	TextView tv_toolbar_title;
	@BindView(R.id.fab_add)
	ImageButton fab_add;
	@BindView(R.id.tv_passenger_tip)
	TipYellowTextView tv_passenger_tip;
	@BindView(R.id.recycler_view)
	RecyclerView recycler_view;

	/**
	 * Created in initViews; it holds both the displayed rows (getData) and a separate selected
	 * list (getPassengers), and the selected list is what gets returned.
	 */
	private TicketPassengerAdapter passengerAdapter;
	/**
	 * Every loaded page accumulates here; the list is given to the adapter's constructor and to
	 * replaceData, and cleared by refreshData and onActivityResult.
	 */
	private final List<PassengerModel> passengers = new ArrayList<>();
	/**
	 * Set by onActivityResult and consumed once in onResumeFragments, so the reload runs after the
	 * activity resumes rather than inside the result callback.
	 */
	private boolean needsReload = false;
	/**
	 * Copied from the "sourceFlag" extra; the value "SF_CHECK_IN" turns on the check-in analytics
	 * events.
	 */
	private String sourceFlag;

	/**
	 * Requests the next page from the presenter; the page number lives in the presenter and is
	 * reset only by refreshData.
	 */
	private void loadPassengers(String s) {
        Map<String, Object> params = buildQueryParams(s);
        presenter.queryTicketOneSelf(params);
    }

	/**
	 * Starts this screen with an empty extras Bundle, so every extra read below falls back to its
	 * default (adtNumber "", isInterNational "0"), and routes the result through deliverPassenger.
	 */
	public static void launchForResult(AppCompatActivity activity, ResponseCallback<PassengerModel> callback) {
		Intent intent = new Intent(activity, TicketOppSelectActivity.class);
		intent.putExtras(new Bundle());
		AirRouter.startActivityForResult(activity, intent, result -> deliverPassenger(callback, result));
	}

	/**
	 * Merges the passengers picked in the search dialog: they are inserted at the top of the
	 * displayed rows, duplicates are dropped, and the selected set becomes exactly the dialog's
	 * picks.
	 */
	@Override
	public void onPassengersConfirmed(List<PassengerModel> selectedPassengers) {
		List<PassengerModel> passengerModels = passengerAdapter.getData();
		if (ListUtils.isNotEmpty(selectedPassengers)) {
			passengerModels.addAll(0, selectedPassengers);
		}
		if (ListUtils.isNotEmpty(selectedPassengers)) {
			ListUtils.removeDuplicates(selectedPassengers);
		}
		if (ListUtils.isNotEmpty(passengerModels)) {
			ListUtils.removeDuplicates(passengerModels);
		}
		// Comma-joined ids of the new picks, used to find previously selected passengers that are
		// not among them; those ids go into sb and are passed to syncSelectedPassengers along with
		// the merged rows.
		StringBuffer selectPassengerIds = new StringBuffer();
		for (PassengerModel selectedPassenger : selectedPassengers) {
			selectPassengerIds.append(selectedPassenger.getPersonId() + ",");
		}
		StringBuffer sb = new StringBuffer();
		for (PassengerModel passengerModel : passengerAdapter.getPassengers()) {
			if (!selectPassengerIds.toString().contains(passengerModel.getPersonId())) {
				sb.append(passengerModel.getPersonId());
			}
		}
		passengerAdapter.setPassengers(selectedPassengers);
		passengerAdapter.syncSelectedPassengers(passengerModels, sb.toString());
		passengerAdapter.replaceData(passengerModels);

		// Scrolls back to the top, where the inserted picks now sit.
		recycler_view.smoothScrollToPosition(0);
	}

	/**
	 * With no adtNumber extra the screen acts as a single pick: as soon as the adult plus child
	 * count reaches one (for example adt 1, chd 0), the current selection is returned. Otherwise
	 * only the title counts are refreshed.
	 */
	@Override
	public void onCountsChanged(int adt, int chd, int inf) {
		Bundle extras = getIntent().getExtras();
		String adtNumber = extras.getString("adtNumber","");
		if (TextHelper.isBlankOrNull(adtNumber) && adt+chd>=1) {
			finishWithPassengers(passengerAdapter.getPassengers());
			return;
		}
		updateTitle(adt, chd, inf);
	}

    /**
     * Deleting only sends the user id and personId to the presenter; the list is not changed here.
     */
    @Override
    public void onPassengerRemoved(PassengerModel model) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserSession.getUserId());
        params.put("personId", model.getPersonId());
        presenter.queryPersonId(params);
    }

    /**
     * A page shorter than the page size of 30 set in buildQueryParams is treated as the last one,
     * so load-more is turned off; a full page keeps it on.
     */
    @Override
	public void showPassengerSelect(List<PassengerModel> passengerModels) {
		if (passengerModels.size() < 30) {
			passengerAdapter.setEnableLoadMore(false);
			passengerAdapter.loadMoreEnd(true);
		} else {
			passengerAdapter.loadMoreComplete();
		}
		passengerAdapter.syncPassengers(passengerModels);
		passengers.addAll(passengerModels);
		int passengersSize = passengers.size();
		// Nothing loaded. If the first cabin's registerType passes isSingleTravellerFare, or an
		// "oppUserFlag" is set, only the passenger empty layout is shown. Otherwise the generic
		// empty view is shown and the add-passenger screen opens directly.
		if (passengersSize == 0) {
			Bundle extras = getIntent().getExtras();
			List<PelraVelModel> cabins = (List<PelraVelModel>) extras.getSerializable("flightCabins");
            String userFlag = extras.getString("oppUserFlag", "");
			PelraVelModel cabin = null;
			if (ListUtils.isNotEmpty(cabins)) {
				cabin = cabins.get(0);
			}
            boolean emptyViewLayout = cabin != null && (MailingChecks.isSingleTravellerFare(StringUtils2.toSafeString(cabin.registerType)) || !TextHelper.isBlankOrNull(userFlag));
            if (emptyViewLayout) {
				passengerAdapter.setEmptyView(R.layout.view_empty_passenger, (ViewGroup) recycler_view.getParent());
			} else {
				passengerAdapter.setEmptyView(R.layout.view_empty, (ViewGroup) recycler_view.getParent());
				openAddPassenger();
			}
		} else if (passengerAdapter.getHeaderLayoutCount() == 0) {
			View headerView = View.inflate(this, R.layout.include_alert_tip, null);
			passengerAdapter.addHeaderView(headerView);
		}

		// Pages can overlap, so duplicates are removed from the whole accumulated list before it
		// replaces the adapter data.
		ListUtils.removeDuplicates(passengers);
		passengerAdapter.replaceData(passengers);
	}

	/**
	 * Removes the passenger whose personId equals pid from the loaded list, clears its chosen card
	 * id, and lets the adapter update with the removed model (null if nothing matched). The user
	 * is then told the passenger cannot be deleted.
	 */
	@Override
	public void showPassengerError(String pid) {
		PassengerModel passengerModel = null;
		if (ListUtils.isNotEmpty(passengers)) {
			for (Iterator<PassengerModel> iterator = passengers.iterator(); iterator.hasNext(); ) {
				PassengerModel candidate = iterator.next();
				if (TextHelper.contentEquals3(candidate.getPersonId(), pid)) {
					candidate.setSelectCardId("");
					iterator.remove();
					passengerModel = candidate;
					break;
				}
			}
		}
		passengerAdapter.updateAndReplace(passengerModel, passengers);
		DialogUtils.showAlertMessage(this, getString(R.string.dialog_alert_cannot_delete_passenger));
		// Shows the generic empty view once the removal leaves no rows.
		if (passengers.size() == 0) {
			passengerAdapter.setEmptyView(R.layout.view_empty, (ViewGroup) recycler_view.getParent());
		}
	}

	/**
	 * Messages are only reported to analytics in the check-in flow; nothing is shown to the user
	 * here.
	 */
	@Override
	public void showPassengerMessage(String msg) {
		if (Objects.equals(sourceFlag, "SF_CHECK_IN")) {
			AnalyticsUtils.trackEventSimple("CheckIn_Error", "SelectPassengerPage", "AddFFPassenger_Error", msg);
		}
	}

	@Override
	public void onPassengerSelected(PassengerModel model) {
		TicketBookHelper.openPassengerEdit(model, this);
	}

	@Override
	protected int getLayoutId4() {
		return R.layout.activity_ticket_passenger;
	}

	/**
	 * updateTitle and initViews read the Intent extras, and the presenter is only created after
	 * them, so nothing in initViews may call it.
	 */
	@Override
	protected void handleIntent(Intent intent) {
		pageName = "JPYD13";
		ToolbarUtils.setupToolbarWithTitleAndBackground(this, toolbar, iv_toolbar_back, tv_right,
				getString(R.string.s_submit), tv_toolbar_title, getString(R.string.booking_illustration_passenger));
        // Starts with zero counts; real counts arrive later through onCountsChanged.
        updateTitle(0, 0, 0);
		initViews();
		sourceFlag = intent.getStringExtra("sourceFlag");
        presenter = new TicketOneSelfPresenter();
	}

	/**
	 * Selected passengers from the extras default to an empty list, so the adapter never receives
	 * null. The add button is hidden when the first cabin's registerType passes isSingleTravellerFare.
	 */
	private void initViews() {
		Bundle extras = getIntent().getExtras();
		String adtNumber = extras.getString("adtNumber","");
		boolean isVeldeLix = extras.getBoolean("isVeldeLix", false);
		List<PassengerModel> selectedPassengers = (List<PassengerModel>) extras.getSerializable(AirTicketPassengeLayout.selectPassengerKey);
		if (selectedPassengers == null) {
			selectedPassengers = new ArrayList<>();
		}
		List<PelraVelModel> cabins = (List<PelraVelModel>) extras.getSerializable("flightCabins");
		PelraVelModel cabin = null;
		if (ListUtils.isNotEmpty(cabins)) {
			cabin = cabins.get(0);
		}
		String registerType = cabin != null ? StringUtils2.toSafeString(cabin.registerType) : "";
		if (MailingChecks.isSingleTravellerFare(registerType)) {
			fab_add.setVisibility(View.GONE);
		}
		// The adapter shares the passengers list and starts from the selection passed in the
		// extras; this activity is both its context and its action listener.
		passengerAdapter = new TicketPassengerAdapter(this, selectedPassengers, passengers, this);
		recycler_view.setLayoutManager(new LinearLayoutManager(this));
		recycler_view.setAdapter(passengerAdapter);
		passengerAdapter.setLoadMoreView(new BaseStub());
		passengerAdapter.setOnLoadMoreListener(this, recycler_view);
		passengerAdapter.setOnItemLongClickListener(this);
		// Without adtNumber there is no submit button, and selection ends through onCountsChanged
		// instead.
		if (TextHelper.isBlankOrNull(adtNumber)) {
		    tv_right.setVisibility(View.INVISIBLE);
        }
        if (isVeldeLix) {
		    tv_passenger_tip.setText(R.string.hint_veldelix);
        }
	}

	/**
	 * Restarts paging at page one and empties the accumulated list before loading; without the
	 * clear, the new first page would be appended to stale rows.
	 */
	@Override
	protected void refreshData() {
		presenter.resetPageNumber();
		passengers.clear();
		loadPassengers("");
	}

	/**
	 * Any RESULT_OK, whatever the request code, empties the list at once and defers the reload to
	 * onResumeFragments; other results leave the list untouched.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		passengers.clear();
		passengerAdapter.replaceData(passengers);
		recycler_view.smoothScrollBy(0, 10);
		needsReload = true;
	}

	/**
	 * Back never finishes directly; confirmExit first checks whether the selection changed.
	 */
	@Override
	public void onBackPressed() {
        confirmExit();
	}

	/**
	 * Wired by the generated binding class to the submit text, the add button and the search
	 * field.
	 */
	@OnClick({R.id.tv_right, R.id.fab_add, R.id.tv_passenger_search})
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId()) {
			case R.id.tv_right:
				onConfirmSelection();
				break;
			case R.id.fab_add:
				if (Objects.equals(sourceFlag, "SF_CHECK_IN")) {
					AnalyticsUtils.trackEventSimple("CheckIn_Click", "SelectPassengerPage", "AddFFPassenger_Click", "添加常用乘机人");
				}
				openAddPassenger();
				break;
			case R.id.tv_passenger_search:
				showSearchDialog();
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * Asks for confirmation before deleting. The item is looked up by position only after
	 * confirmation, and returning true consumes the long press.
	 */
	@Override
	public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
		DialogUtils.showConfirmMessage(this, getString(R.string.confirm_delete_passenger), new DialogConfirmFragment.ConfirmListener() {
			@Override
			public void onConfirm() {
				PassengerModel model = (PassengerModel) adapter.getItem(position);
                onPassengerRemoved(model);
			}

			@Override
			public void cancel() {

			}
		});
		return true;
	}

    /**
     * Pages are only requested when getImmersionEnabled() is false, and always with empty
     * keywords, so search terms never reach paged loads.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!getImmersionEnabled()) {
            loadPassengers("");
        }
    }

	@Override
	protected void onResumeFragments() {
		super.onResumeFragments();
		if (needsReload) {
			needsReload = false;
			refreshData();
		}
	}

	/**
	 * Launch path for callers that build the full extras Bundle themselves; it uses request code 4
	 * through IntentUtils2.
	 */
	public static void start(Activity from, Bundle bundle) {
		IntentUtils2.startActivityForResultWithBundle(from, TicketOppSelectActivity.class, 4,
				bundle);
	}

	/**
	 * With no adtNumber the title is just the passenger label. Otherwise the counts are formatted
	 * in: adults, children and infants when fromType is "bookTicket" (adt 2, chd 1, inf 0 pass
	 * "2", "1", "0"), else adults and children only. The HTML result is shown rendered and also
	 * stored as the view's tag.
	 */
	public void updateTitle(int adt, int chd, int inf) {
        Bundle extras = getIntent().getExtras();
        String adtNumber = extras.getString("adtNumber","");
        if (TextHelper.isBlankOrNull(adtNumber)) {
            tv_toolbar_title.setText(getString(R.string.booking_illustration_passenger));
            return;
        }
        String count;
        if (TextHelper.contentEquals3(extras.getString("fromType"), "bookTicket")) {
            count = getString(R.string.dialog_checkin_hint, "" + adt, "" + chd, "" + inf);
        } else {
            count = getString(R.string.activity_flight_select_dialog_title, "" + adt, "" + chd);
        }
        String html = String.format(getString(R.string.hint_ticket_dialog_title), getString(R.string.booking_illustration_passenger), count);
        tv_toolbar_title.setText(Html.fromHtml(html));
        tv_toolbar_title.setTag(html);
	}

	private void finishWithSelected(List<PassengerModel> passengerList) {
        finishWithPassengers(passengerList);
	}

    /**
     * Marks entries using the presenter's own-self and alienee data, then packs the list as the
     * "passengerList" extra read by deliverPassenger and finishes with RESULT_OK.
     */
    private void finishWithPassengers(List<PassengerModel> passengerList) {
        TicketBookHelper.markOneSelfPassengers(passengerList, presenter.getOneSelf(), presenter.getAlieneeInfos());
        Intent intent = new Intent();
        intent.putExtra("passengerList", (Serializable) passengerList);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The selection counts as unchanged when its size equals the original's and every original
     * personId occurs in the concatenated current ids; the screen then simply closes. For example,
     * original [A, B] and current [A] differ in size, so a dialog must be confirmed before
     * finishing without a result.
     */
    private void confirmExit() {
        Bundle extras = getIntent().getExtras();
        List<PassengerModel> selectedPassengers = (List<PassengerModel>) extras.getSerializable(AirTicketPassengeLayout.selectPassengerKey);
        if (selectedPassengers == null) {
            selectedPassengers = new ArrayList<>();
        }
        final List<PassengerModel> passengerModels = passengerAdapter.getPassengers();
        boolean flag = false;
        if (selectedPassengers.size() == passengerModels.size()) {
            StringBuffer sb = new StringBuffer();
            for (int j = 0; j < passengerModels.size(); j++) {
                sb.append(StringUtils2.toSafeString(passengerModels.get(j).getPersonId()));
            }
            flag = false;
            for (PassengerModel passengerModel : selectedPassengers) {
                if (!sb.toString().contains(StringUtils2.toSafeString(passengerModel.getPersonId()))) {
                    flag = true;
                    break;
                }
            }
        } else {
            flag = true;
        }
        if (flag) {
            String title = getString(R.string.hint_prompt);
            String msg = getString(R.string.message_select_passenger_cancel);
            DialogInfoModel model = new DialogInfoModel(title, msg, getString(R.string.confirm));
            DialogUtils.showConfirm(this, model, new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    finish();
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            finish();
        }
    }

    /**
     * With an empty selection a prompt appears. Its cancel button, not its confirm button,
     * finishes with an empty list, while confirm keeps the user here.
     */
    private void onConfirmSelection() {
        AnalyticsUtils.trackEventAsync("JPYDKEY22");
        List<PassengerModel> passengerList = passengerAdapter.getPassengers();
        if (!ListUtils.isNotEmpty(passengerList)) {
            String title = getString(R.string.hint_warm_prompt);
            String msg = getString(R.string.message_select_passenger);
            DialogInfoModel model = new DialogInfoModel(title, msg, getString(R.string.confirm));
            DialogUtils.showConfirm(this, model, new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {

                }

                @Override
                public void cancel() {
                    finishWithPassengers(new ArrayList<>());
                }
            });
            return;
        }
        // Otherwise the selection and the adapter's adult, child and infant counts go to
        // TicketBookHelper.checkAndConfirm, with finishWithSelected as the action to run.
        TicketOppCheckModel checkModel = new TicketOppCheckModel(
                passengerList,
                passengerAdapter.getAdultCount(),
                passengerAdapter.getChildCount(),
                passengerAdapter.getInfantCount(),
                true);
        checkModel.setShouldAlert(true);
        TicketBookHelper.checkAndConfirm(this, checkModel, () -> finishWithSelected(passengerList));
    }

    /**
     * Chooses the add screen from the extras. isInterNational "0", also the default, opens the
     * domestic form; anything else opens the overseas form with the departure dates. In the
     * domestic branch a pwdMwdType accepted by isPwmdType replaces the isVeldeLix setting, while
     * the overseas branch passes isVeldeLix and veldelixIdType either way.
     */
    private void openAddPassenger() {
        AnalyticsUtils.trackEventAsync("JPYDKEY23");
        Bundle bundle = getIntent().getExtras();
        String isChn = bundle.getString("isInterNational", "0");
        String pwdMwdType = bundle.getString("pwdMwdType");
        boolean isVeldeLix = bundle.getBoolean("isVeldeLix", false);
        int veldelixIdType = bundle.getInt("veldelixIdType", -1);
        if ("0".equals(isChn)) {
            OppBundleModel oppBundleModel = new OppBundleModel();
            if (TicketBookHelper.isPwmdType(pwdMwdType)) {
                TicketOppChinaAddActivity.start(this, oppBundleModel.setPwdMwd(pwdMwdType));
            } else {
                AnalyticsUtils.trackEventAsync("JPYDKEY24");
                if (isVeldeLix) {
                    oppBundleModel.setVeldeLix();
                }
                TicketOppChinaAddActivity.start(this, oppBundleModel);
            }
        } else {
            List<String> departDates = TicketBookHelper.getDepartDates(bundle);
            if (TicketBookHelper.isPwmdType(pwdMwdType)) {
                TicketOppOverAddActivity.startForPwdMwd(this, departDates, pwdMwdType, isVeldeLix, veldelixIdType);
            } else {
                TicketOppOverAddActivity.startForVeldeLix(this, departDates, isVeldeLix, veldelixIdType);
            }
        }
    }

    /**
     * The dialog receives all displayed rows and the current selection; its picks come back
     * through onPassengersConfirmed.
     */
    private void showSearchDialog() {
        Bundle args = new Bundle();
        args.putSerializable("passengerList", (Serializable) passengerAdapter.getData());
        args.putSerializable("passengerSelectList", (Serializable) passengerAdapter.getPassengers());
        DialogSearchFragment.show(this, this, args);
    }

    /**
     * Builds the presenter query from the launching extras. Side effect: a non-blank oppUserFlag
     * other than "0" hides the add button and calls setSelectHidden(true), so this must run only
     * after initViews has created passengerAdapter.
     */
    public Map<String, Object> buildQueryParams(String keywords) {
        Bundle bundle = getIntent().getExtras();
        String isChn = bundle.getString("isInterNational", "0");
        String userFlag = bundle.getString("oppUserFlag", "");
        String aliene = bundle.getString("oppAlieneeFlag", "");
        String qryType = bundle.getString("oppQryType", "");

        Map<String, Object> params = new HashMap<>();
        params.put("mId", UserSession.getUserId());
        // type is "1" for isInterNational "0", which is also the default, and "2" for any other
        // value.
        if ("0".equals(isChn)) {
            params.put("type", "1");
        } else {
            params.put("type", "2");
        }
        List<PelraVelModel> cabins = (List<PelraVelModel>) bundle.getSerializable("flightCabins");
        PelraVelModel cabin = null;
        if (ListUtils.isNotEmpty(cabins)) {
            cabin = cabins.get(0);
        }
        String registerType = cabin != null ? StringUtils2.toSafeString(cabin.registerType) : "";
        // userFlag comes from the first cabin's registerType when one of these three checks
        // matches, tried in this order. Only when none matches does the oppUserFlag extra apply,
        // with oppQryType choosing adults only or children aged 2 to 12.
        if (MailingChecks.isStudentOrSpecialPromotion(registerType)) {
            params.put("userFlag", "1");
        } else if (MailingChecks.isTypeEleven(registerType)) {
            params.put("userFlag", "1");
        } else if (MailingChecks.isThirtyOne(registerType)) {
            params.put("userFlag", "2");
        } else if (!TextHelper.isBlankOrNull(userFlag)) {
            params.put("userFlag", userFlag);
            if (FlagChecks.isAdult(qryType)) {
                params.put("onlyAdult", "1");
            } else {
                params.put("childAge", "2,12");
                params.put("onlyChild", "1");
            }
            if (!TextHelper.contentEquals3(userFlag, "0")) {
                fab_add.setVisibility(View.GONE);
                passengerAdapter.setSelectHidden(true);
            }
        } else {
            params.put("userFlag", "0");
        }
        // When the queryFlightMap JSON has a non-blank authUserId, all its entries are merged in
        // and can overwrite keys set above, such as mId or type. If oppUserFlag is also blank,
        // userFlag is then set to "4".
        boolean flag2 = false;
        String queryFlightMap = bundle.getString("queryFlightMap");
        if (!TextHelper.isBlankOrNull(queryFlightMap)) {
            Map<String, Object> queryFlightParam = JsonUtils.parseMap(queryFlightMap);
            if (TextHelper.isBlankOrNull(StringUtils2.toSafeString(queryFlightParam.get("authUserId")))) {
                flag2 = false;
            } else {
                flag2 = true;
                params.putAll(queryFlightParam);
            }
        }
        if (TextHelper.isBlankOrNull(userFlag) && flag2) {
            params.put("userFlag", "4");
        }
        // A childAge extra replaces the "2,12" range set above and also sets onlyChild; travelDate
        // is always sent.
        String childAge = StringUtils2.toSafeString(bundle.getString("childAge"));
        params.put("travelDate", StringUtils2.toSafeString(bundle.getString("startDate")));
        if (!TextHelper.isBlankOrNull(childAge)) {
            params.put("childAge", childAge);
            params.put("onlyChild", "1");
        }
        // 30 is also the threshold showPassengerSelect uses to detect the last page.
        params.put("pageSize", "30");
        String pwdMwdType = bundle.getString("pwdMwdType");
        if (TicketBookHelper.isPwmdType(pwdMwdType)) {
            params.put("isDisabledJP", "3");
        } else {
            params.put("isDisabledJP", "2");
        }
        // Keywords are sent upper-cased, so "li" becomes "LI"; blank keywords are left out.
        if (!TextHelper.isBlankOrNull(keywords)) {
            params.put("keywords", keywords.toUpperCase());
        }
        params.put("registerType", registerType);

        //专机乘机人只查询成人
        boolean isVeldeLix = bundle.getBoolean("isVeldeLix", false);
        // veldelixIdType 0 or 1 sends ifToH "1", 2 or more sends "2", and the default -1 sends
        // none. onlyAdult "1" is added even if onlyChild was set above.
        if (isVeldeLix) {
            int veldelixIdType = bundle.getInt("veldelixIdType", -1);
            params.put("iftrain", "1");
            if (veldelixIdType >= 0) {
                if (veldelixIdType <= 1) {
                    params.put("ifToH", "1");
                } else {
                    params.put("ifToH", "2");
                }
            }
            params.put("onlyAdult", "1");
        }
        if (!TextHelper.isBlankOrNull(aliene)) {
            params.put("ifAlieneeInfo", aliene);
        }
        return params;
    }

    /**
     * These lifecycle overrides only bracket the superclass calls with the NBS instrumentation
     * hooks, each hook on its own side of the super call.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
