/*
 * Shows a searchable passenger list inside a dialog and hands the chosen passengers back to the
 * caller. setupList reads the full passenger list and the selected list from the arguments, builds
 * the adapter on the selected list, and watches the search field. With fewer than 30 passengers,
 * each text change filters the full list locally by name and identity number. With 30 or more,
 * text changes only enable or disable the search button, and tapping it sends the query through
 * the presenter, whose results arrive in showPassengerSelect. Confirming passes the adapter's
 * passengers to the listener given to show, then dismisses.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.MvpDialogFragment;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketOppSelectActivity;
import com.zalnolia.talrarix.ticketbook.adapter.TicketPassengerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.input.PassengerSelectView;
import app.ticket.presenter.TicketOneSelfPresenter;
import app.network.rx.RxTaskHelper;

@NBSInstrumented
public class DialogSearchFragment extends MvpDialogFragment<TicketOneSelfPresenter> implements PassengerSelectView {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.recycler_view_search)
    RecyclerView recycler_view_search;
    @BindView(R.id.iv_clear_data)
    ImageView iv_clear_data;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.et_search_passenger)
    EditText et_search_passenger;

    /**
     * Receives the confirmed passengers in confirmSelection. It is only set through show or
     * setListener and is not read from the arguments.
     */
    private PassengerSelectListener listener;
    private TicketPassengerAdapter passengerAdapter;
    /**
     * Filled once in setupList. Its size also picks the mode: local filtering below 30, remote
     * search from 30 up.
     */
    private final List<PassengerModel> allPassengers = new ArrayList<>(); // 所有乘机人数据 每次查询全部内容

    @Override
    protected int getLayoutId() {
        return 2131559195;
    }

    public interface PassengerSelectListener {
        void onPassengersConfirmed(List<PassengerModel> passengers);
    }

    /**
     * The bundle must carry "passengerList" and "passengerSelectList" as serializable lists of
     * PassengerModel, because setupList reads both and calls size() on the first. The listener is
     * attached before showIn so it is in place before any click can reach confirmSelection.
     */
    public static void show(AppCompatActivity activity, PassengerSelectListener listener, Bundle bundle) {
        final DialogSearchFragment dialogWindow = new DialogSearchFragment();
        dialogWindow.setListener(listener);
        dialogWindow.setArguments(bundle);
        dialogWindow.showIn(activity, DialogSearchFragment.class.getSimpleName());
    }

    @Override
    protected void bindContent() {
        ToolbarUtils.setupDialogToolbarWithTitle(hostActivity, this, toolbar, iv_toolbar_back, tv_right,
                hostActivity.getString(2131820781), tv_toolbar_title,
                hostActivity.getString(2131824147));
        setupList();
    }

    /**
     * Puts the search field's keyboard away before the base dismissal runs.
     */
    @Override
    public void dismiss() {
        ViewUtils.hideKeyboardFrom(et_search_passenger);
        super.dismiss();
    }

    private void setupList() {
        // Both casts are unchecked, so a list holding other element types fails only later, when
        // an element is used as a PassengerModel.
        List<PassengerModel> passengerList = (List<PassengerModel>) getArguments().getSerializable("passengerList");
        List<PassengerModel> passengerSelectList = (List<PassengerModel>) getArguments().getSerializable("passengerSelectList");

        allPassengers.addAll(passengerList); // 添加所有乘机人数据
        // For example, 29 passengers hide the search button and use the local filter, while 30
        // show it and switch to presenter-driven search.
        tv_search.setVisibility(passengerList.size() >= 30 ? View.VISIBLE : View.GONE);       // 30个查询按钮

        // The adapter starts from the already-selected passengers, not from allPassengers. Its
        // getPassengers result is what confirmSelection sends back.
        passengerAdapter = new TicketPassengerAdapter(hostActivity, passengerSelectList, new ArrayList<>(), null, true);

        recycler_view_search.setLayoutManager(new LinearLayoutManager(hostActivity));
        recycler_view_search.setAdapter(passengerAdapter);

        et_search_passenger.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                String query = text.toString();
                // INVISIBLE rather than GONE keeps the clear icon's space in the layout, so the
                // field does not shift when the icon appears.
                iv_clear_data.setVisibility(TextHelper.isBlankOrNull(text.toString()) ? View.INVISIBLE : View.VISIBLE);
                if (allPassengers.size() >= 30) {       // 过多时启用远程搜索
                    // If the trimmed query matches the pattern, the trimmed text needs at least
                    // 5 characters. Any other text, including an empty one, enables the button.
                    if (ViewUtils.isDigits(query.trim())) {
                        tv_search.setEnabled(query.trim().length() >= 5);
                    } else {
                        tv_search.setEnabled(true);
                    }
                    // Returning here means that, in remote mode, the list only changes through
                    // showPassengerSelect and never through local filtering.
                    return;
                }
                // An empty query only hides the list. The adapter keeps its last matches, which
                // appear again on the next non-empty query.
                if (query.length() == 0) {
                    updateResultVisibility(0);
                } else {
                    List<PassengerModel> resultPassengers = new ArrayList<>();
                    for (PassengerModel passenger : allPassengers) {
                        // Name matching ignores case on both sides. For example, last name
                        // "Smith", first name "Ann" and empty Chinese names give "SMITH/ANN", so
                        // the query "h/a" becomes "H/A" and matches.
                        String iNameST = (passenger.getLastName() + "/" + passenger.getFirstName())
                                + passenger.getCnLastName() + passenger.getCnFirstName();
                        String eachInputNameST = iNameST.toUpperCase();
                        if (eachInputNameST.contains(query.toUpperCase())) {
                            resultPassengers.add(passenger);
                            continue;
                        }
                        // Identity numbers are checked only when the name misses, and they are
                        // compared case-sensitively. The break stops after the first matching
                        // number, so each passenger is added at most once.
                        for (PassengerModel.IdentityInfosBean identityInfosBean : passenger.getIdentityInfos()) {
                            String idNo = identityInfosBean.getIdentityNo();
                            if (StringUtils2.toSafeString(idNo).contains(query)) {
                                resultPassengers.add(passenger);
                                break;
                            }
                        }
                    }
                    // The adapter is synced with the full argument list before its displayed data
                    // is replaced by the matches.
                    passengerAdapter.syncPassengers(passengerList);
                    passengerAdapter.replaceData(resultPassengers);
                    updateResultVisibility(resultPassengers.size());
                }
            }
        });
        // Tapping the field shows the toolbar title again and clears any typed query.
        et_search_passenger.setOnClickListener(this::onSearchViewClick);
        // 延迟清除搜索框信息
        RxTaskHelper.subscribeAfterMillis(hostActivity, 100, this::onPickerResult);
        // The presenter is created only here, at the end of setupList. performSearch depends on
        // this having run.
        presenter = new TicketOneSelfPresenter();
    }

    private void updateResultVisibility(int count) {
        recycler_view_search.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showPassengerSelect(List<PassengerModel> passengerList) {
        passengerAdapter.syncPassengers(passengerList);
        passengerAdapter.replaceData(passengerList);
        updateResultVisibility(passengerList.size());
    }

    @Override
    public void showPassengerError(String err) {
    }

    @Override
    public void showPassengerMessage(String message) {

    }

    private void onSearchViewClick(View v) {
        ViewUtils.setViewVisible(tv_toolbar_title);
        ViewUtils.clearEditText(et_search_passenger);
    }

    /**
     * The emitted tick value is ignored. Only the delayed clear of the search field matters.
     */
    private void onPickerResult(Long aLong) throws Exception {
        ViewUtils.clearEditText(et_search_passenger);
    }

    public void setListener(PassengerSelectListener listener) {
        this.listener = listener;
    }

    /**
     * dismiss runs after the listener, so the keyboard is hidden after the caller has received the
     * list.
     */
    private void confirmSelection() {
        List<PassengerModel> totalList = passengerAdapter.getPassengers();
        listener.onPassengersConfirmed(totalList);
        dismiss();
    }

    /**
     * A blank query skips the request but still shows the toolbar title. The host activity must be
     * a TicketOppSelectActivity, because the cast builds the query parameters from it.
     */
    private void performSearch() {
        String query = et_search_passenger.getText().toString();
        if (!TextHelper.isBlankOrNull(query)) {
            presenter.queryTicketOneSelf(((TicketOppSelectActivity) hostActivity).buildQueryParams(query));
        }
        ViewUtils.setViewVisible(tv_toolbar_title);
    }

    @OnClick({R.id.tv_right, R.id.iv_clear_data, R.id.tv_search, 2131368119})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_right:
                confirmSelection();
                break;

            case R.id.iv_clear_data:
                et_search_passenger.setText("");
                break;

            case R.id.tv_search:        // 仅乘机人不少于30时显示
                performSearch();
                break;

            case 2131368119:
                dismiss();
                break;

            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
