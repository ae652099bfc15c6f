/*
 * Builds a bottom-sheet list of frequent-flyer programs by merging the app config's company list
 * with the passenger's saved cards, and returns the tapped entry through a callback. A company is
 * left out if its program name is empty or its id is "LY" or "KY". A company with saved cards adds
 * one entry per matching card, carrying that card's id and number. A company without saved cards
 * adds a single entry with only its code and program name. The saved cards and the current
 * selection travel in the arguments. onStart sizes the sheet from the company count, and
 * initContent fills the list.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.common.CompanyModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.bsfragment.BaseBSDialogFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.CompareUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.ticketbook.adapter.CardInfoAdapter;

import app.network.rx.RxTaskHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class DialogCardTypeFragment extends BaseBSDialogFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private CardInfoAdapter adapter;
    private CardTypeSelectCallback callback;

    /**
     * Converted to pixels once, when the class loads. In onStart, ITEM_WIDTH is multiplied by a
     * row count and ITEM_HEIGHT is added once.
     */
    private static final int ITEM_WIDTH = DensityUtils.dpToPx(65);
    private static final int ITEM_HEIGHT = DensityUtils.dpToPx(55);

    public static void show(AppCompatActivity activity, List<PassengerModel.CardInfosBean> cardTypeList, PassengerModel.CardInfosBean selectCard, CardTypeSelectCallback callback) {
        DialogCardTypeFragment fragment = new DialogCardTypeFragment();
        // The saved-card list and the selected card go into the arguments. The callback is only a
        // field.
        fragment.setArguments(fragment.createArguments(cardTypeList, selectCard));
        fragment.setCallback(callback);
        fragment.showDialog(activity, DialogCardTypeFragment.class.getSimpleName());
    }

    /**
     * cardTypeList is cast to Serializable, so the List passed in must be a serializable
     * implementation such as ArrayList, or the cast throws ClassCastException.
     */
    private Bundle createArguments(List<PassengerModel.CardInfosBean> cardTypeList, PassengerModel.CardInfosBean selectCard) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cardTypeList", (Serializable) cardTypeList);
        bundle.putParcelable("selectCardInfo", selectCard);
        return bundle;
    }

    private void setupList() {
        Bundle bundle = getArguments();
        tv_title.setText(hostActivity.getString(R.string.select_program_title));
        List<PassengerModel.CardInfosBean> allCardInfo = new ArrayList<>();
        // The cast back to a list is unchecked. The list is read in the loop below only after
        // ListUtils.isNotEmpty accepts it.
        List<PassengerModel.CardInfosBean> cardInfoList = (List<PassengerModel.CardInfosBean>) bundle.getSerializable("cardTypeList");
        List<CompanyModel> companyModels = AppConfigHolder.getAppConfig().getCompanyList();
        // Entries follow the config's company order. Saved cards appear grouped under their
        // company, in the order of the saved list.
        for (int i = 0; i < companyModels.size(); i++) {
            CompanyModel model = companyModels.get(i);
            if (StringUtils.isEmptyOrNull(model.frequentFlyerProgram)) {
                continue;
            }
            if (StringUtils.isSame(model.companyId, "LY")
                    || StringUtils.isSame(model.companyId, "KY")) {
                continue;
            }

            // Stays true only if no saved card matched this company, and it decides whether the
            // blank entry is added.
            boolean isNewCard = true;

            PassengerModel.CardInfosBean newCardInfo = new PassengerModel.CardInfosBean();
            newCardInfo.setFfcompanyCode(model.companyId);
            newCardInfo.setFfcompanyCodeName(model.frequentFlyerProgram);

            // Each saved card of this company adds its own entry
            if (ListUtils.isNotEmpty(cardInfoList)) {
                for (PassengerModel.CardInfosBean cardInfosBean : cardInfoList) {
                    // Cards are matched on company code through CompareUtils.isSameText. For
                    // example, two saved cards with code "AB" and a config company "AB" give two
                    // "AB" entries and no blank one.
                    if (CompareUtils.isSameText(cardInfosBean.getFfcompanyCode(), model.companyId)) {
                        // A new bean takes only the id and card number from the saved card, and
                        // takes the code and program name from the config. Any other field of the
                        // saved card is not carried into the list.
                        PassengerModel.CardInfosBean savedCardInfo = new PassengerModel.CardInfosBean();
                        savedCardInfo.setFfcompanyCode(model.companyId);
                        savedCardInfo.setFfcompanyCodeName(model.frequentFlyerProgram);
                        savedCardInfo.setId(cardInfosBean.getId());
                        savedCardInfo.setFfcardNo(cardInfosBean.getFfcardNo());

                        allCardInfo.add(savedCardInfo);
                        isNewCard = false;
                    }
                }
            }
            if (isNewCard) allCardInfo.add(newCardInfo);
        }

        PassengerModel.CardInfosBean selectedCardInfo = bundle.getParcelable("selectCardInfo");
        // The adapter receives the current selection only as a company code, or an empty string
        // when no card was passed.
        String selectedCompanyCode = selectedCardInfo != null ? selectedCardInfo.getFfcompanyCode() : "";

        recycle_view.setLayoutManager(new LinearLayoutManager(hostActivity));
        adapter = new CardInfoAdapter(hostActivity, allCardInfo, selectedCompanyCode);
        // A vertical divider drawn from shape_divider is placed between rows.
        DividerItemDecoration decoration = new DividerItemDecoration(hostActivity, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.shape_divider));
        recycle_view.addItemDecoration(decoration);
        recycle_view.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_card_type_fragment;
    }

    public void setCallback(CardTypeSelectCallback callback) {
        this.callback = callback;
    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is marked at once. After 200 ms the callback, if set, gets the entry read from
        // the adapter's data at the same position, and then the sheet dismisses.
        this.adapter.selectCompany(position);
        RxTaskHelper.subscribeAfterMillis(DialogCardTypeFragment.this, 200, aLong -> {
            if (callback != null) {
                callback.onSelect((PassengerModel.CardInfosBean) this.adapter.getData().get(position));
            }
            dismiss();
        });
    }

    public interface CardTypeSelectCallback {
        void onSelect(PassengerModel.CardInfosBean cardInfo);
    }

    @Override
    public void onStart() {
        // Sheet height follows the number of companies, capped by the available screen height
        List<CompanyModel> companyModels = AppConfigHolder.getAppConfig().getCompanyList();
        // The sheet is sized from the config's company count, not from the number of list entries.
        // With three or fewer companies, both heights are ITEM_WIDTH × 3.5 + ITEM_HEIGHT, which is
        // 65 × 3.5 + 55 = 282.5 dp, cast to int. With more companies, the height is count ×
        // ITEM_WIDTH + ITEM_HEIGHT, capped at screen height minus top bar height. For example, 10
        // companies give 705 dp before the cap. The peek height is then 4.5 × 65 + 55 = 347.5 dp.
        if (companyModels != null && companyModels.size() <= 3) {
            sheetHeight = (int) (ITEM_WIDTH * 3.5 + ITEM_HEIGHT);
            peekHeight = sheetHeight;
        } else {
            int screen_height = DeviceUtils.getScreenHeight(hostActivity);
            int top_bar_height = DeviceUtils.getTopBarHeight();
            int height_margin = screen_height - top_bar_height;
            sheetHeight = Math.min(height_margin, companyModels.size() * ITEM_WIDTH + ITEM_HEIGHT);
            peekHeight = (int) (ITEM_WIDTH * 4.5 + ITEM_HEIGHT);
        }
        super.onStart();
    }

    @Override
    protected void initContent() {
        setupList();
    }
}
