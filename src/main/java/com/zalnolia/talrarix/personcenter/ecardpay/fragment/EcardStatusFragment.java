/*
 * Lists one state of a user's e-cards as a paged list, with the data held by an
 * ECardTransactionPresenter. initData creates the presenter, gives it the transaction model and
 * state index from the arguments, and only then builds the adapter over the presenter's card list.
 * fetchData asks the presenter to load cards by account and card type. The presenter reports back
 * through showCardList, showToast, dismissLoading and showErrorMessage. Scrolling to the end,
 * refreshList and the card-row actions all go through the presenter, which keeps the accumulated
 * list and the paging state.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.ecard.ECardActiviteModel;
import com.zalnolia.talrarix.model.ecard.EcardTranModel;
import com.zalnolia.talrarix.personcenter.ecardpay.activity.ECardAirDetailActivity;
import com.zalnolia.talrarix.personcenter.ecardpay.activity.ECardAirListActivity;
import com.zalnolia.talrarix.personcenter.ecardpay.activity.ECardOrderDetailsActivity;
import com.zalnolia.talrarix.personcenter.ecardpay.adapter.ECardAirAdapter;
import com.zalnolia.talrarix.personcenter.ecardpay.view.EcardCardView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base2.BaseStub;

import app.ecard.ECardView;

import app.ecard.presenter.ECardTransactionPresenter;

public class EcardStatusFragment extends BaseFragment<ECardTransactionPresenter>
        implements ECardView, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, EcardCardView.CardActionListener {

    private ECardAirAdapter airAdapter;

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    private void initAdapter() {
        // The adapter is built on the presenter's list object, so initAdapter must run after the
        // presenter exists, as initData makes sure.
        airAdapter = new ECardAirAdapter(presenter.getCardList(), this);
        recycle_view.setAdapter(airAdapter);
        airAdapter.setOnItemClickListener(this);
        airAdapter.setLoadMoreView(new BaseStub());
        airAdapter.setOnLoadMoreListener(this, recycle_view);
    }

    @Override
    public void fetchData() {
        Map<String, Object> map = new HashMap<>();
        EcardTranModel ct = presenter.getTran();
        map.put("accountId", ct.getAccountId());
        map.put("cardType", ct.getCardType());
        presenter.loadCards(map);
    }

    @Override
    public void showCardList(List<ECardActiviteModel> datas) {
        List<ECardActiviteModel> list = presenter.getCardList();
        // The size of the batch just received decides paging: 9 or fewer items ends loading for
        // good, and 10 or more keeps "load more" open. The adapter is then refilled from the
        // presenter's whole accumulated list, not from this batch.
        if (datas.size() <= 9) {
            airAdapter.setEnableLoadMore(false);
            airAdapter.loadMoreEnd(true);
        } else {
            airAdapter.loadMoreComplete();
        }
        // An empty accumulated list gets the general empty view, placed in the RecyclerView's
        // parent.
        if (list.size() == 0) {
            airAdapter.setEmptyView(R.layout.view_empty_general, (ViewGroup) recycle_view.getParent());
        }
        airAdapter.replaceData(list);
    }

    @Override
    public void onApplyDelayClick(String cardNum) {
        EcardTranModel ct = presenter.getTran();
        Map<String, Object> m = new HashMap<>();
        m.put("cardNo", cardNum);
        m.put("accountId", ct.getAccountId());
        presenter.submitTransfer(m);
    }

    @Override
    public void onSeeOrderClick(String cardNum) {
        Map<String, Object> m = new HashMap<>();
        m.put("cardNo", cardNum);
        presenter.placeOrder(m);
    }

    public void refreshList() {
        // Paging is reset and load more turned back on before the reload, because a short earlier
        // page may have disabled it. The adapter is first given the presenter's list as it stands
        // after the reset.
        presenter.resetPaging();
        airAdapter.setEnableLoadMore(true);
        airAdapter.replaceData(presenter.getCardList());
        fetchData();
    }

    @Override
    public void showToast(String content) {
        ToastUtils.showWhiteRightToast(content);
        ((ECardAirListActivity) getActivity()).selectTab(0);
    }

    @Override
    public void dismissLoading() {
        // The end of loading is reported to the adapter as a failed load-more.
        airAdapter.loadMoreFail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ecard_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new ECardTransactionPresenter();
        Bundle b = getArguments();
        EcardTranModel info = (EcardTranModel) b.getSerializable("ecardInfo");
        presenter.setTran(info);
        // A missing "fragmentPosition" gives state index 0; the "ecardInfo" argument must be
        // present, because fetchData and the click handlers read the model it sets.
        presenter.setStateIndex(b.getInt("fragmentPosition", 0));
        initAdapter();
    }

    public boolean isRefreshable() {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        EcardTranModel info = presenter.getTran();
        ECardActiviteModel model = (ECardActiviteModel) adapter.getItem(position);
        // The account id is copied from the transaction model into the tapped card before the
        // detail screen opens, because that screen is given only the card.
        model.setAccountId(info.getAccountId());
        ECardAirDetailActivity.start(activity, model);
    }

    @Override
    public void onLoadMoreRequested() {
        if (!isLoading() && !activity.isFinishing()) {
            List<ECardActiviteModel> list = presenter.getCardList();
            // Further pages are fetched only once at least 10 cards are held, so a first page of
            // fewer than 10 never triggers a second request.
            if (list.size() >= 10) {
                fetchData();
            }
        }
    }

    @Override
    public void showErrorMessage(String orderNum) {
        // The order-details screen opens with an order built by createByRegisterNumber from the
        // value 44 and the given number.
        ECardOrderDetailsActivity.start(getActivity3(), OrderExtraModel.createByRegisterNumber(44, orderNum));
    }
}
