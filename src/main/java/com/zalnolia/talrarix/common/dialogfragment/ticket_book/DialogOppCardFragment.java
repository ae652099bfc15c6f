/*
 * Bottom-sheet dialog that lists a passenger's card infos in a RecyclerView and reports the one
 * the user taps. show puts the preselected id and the card list into arguments and keeps the
 * listener in a field. initContent reads them back, picks a default selection and builds the
 * OppCardAdapter. A tap marks the card in the adapter, then after a 200 ms delay passes the card
 * to the CardSelectListener and dismisses. onStart sizes the sheet from the card count before the
 * base class starts.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.bsfragment.BaseBSDialogFragment;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.ticketbook.adapter.OppCardAdapter;

import app.network.rx.RxTaskHelper;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class DialogOppCardFragment extends BaseBSDialogFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Pixel sizes converted from dp when the class loads: one list row and the extra space around
     * the list, both used by onStart.
     */
    private static final int ITEM_HEIGHT = DensityUtils2.dp2px(65.0F);
    private static final int ITEM_PADDING = DensityUtils2.dp2px(55.0F);

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private OppCardAdapter adapter;
    private CardSelectListener selectListener;

    private Bundle createArguments(String selectId, List<PassengerModel.CardInfosBean> ffCards) {
        Bundle bundle = new Bundle();
        bundle.putString("ffCardSelectId", selectId);
        // The cast requires the caller's list to be an ArrayList; any other List type throws
        // ClassCastException here.
        bundle.putParcelableArrayList("ffCards", (ArrayList<PassengerModel.CardInfosBean>) ffCards);
        return bundle;
    }

    private void initData() {
        tv_title.setText(hostActivity.getString(R.string.opt_card));
        List<PassengerModel.CardInfosBean> ffCards = getArguments().getParcelableArrayList("ffCards");
        String selectId = getArguments().getString("ffCardSelectId");

        // With no preselected id, the first card with a non-blank number is chosen; if every
        // number is blank, selectId stays blank.
        if (TextHelper.isBlankOrNull(selectId)) {
            // 默认选中第一个卡号不为空的卡
            for (PassengerModel.CardInfosBean ffCard : ffCards) {
                if (!TextHelper.isBlankOrNull(ffCard.getFfcardNo())) {
                    selectId = ffCard.getId();
                    break;
                }
            }
        }

        recycle_view.setLayoutManager(new LinearLayoutManager(hostActivity));
        adapter = new OppCardAdapter(hostActivity, ffCards, selectId);
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(hostActivity, DividerItemDecoration.VERTICAL);
        dividerDecoration.setDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.item_decoration_drawable));
        recycle_view.addItemDecoration(dividerDecoration);
        recycle_view.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    public interface CardSelectListener {
        void onCardSelected(PassengerModel.CardInfosBean cardInfosBean);
    }

    public static void show(AppCompatActivity hostActivity, String selectId,
                            List<PassengerModel.CardInfosBean> ffCardList,
                            CardSelectListener selectListener) {

        DialogOppCardFragment c = new DialogOppCardFragment();
        c.setArguments(c.createArguments(selectId, ffCardList));
        c.setSelectListener(selectListener);
        c.showDialog(hostActivity, DialogOppCardFragment.class.getSimpleName());
    }

    public void setSelectListener(CardSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_opt_card;
    }

    @Override
    protected void initContent() {
        initData();
    }

    @OnClick({R.id.view_close})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.view_close) {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        DialogOppCardFragment thisFragment = this;
        // selectCard runs right away, while the card handed to the listener is read from the
        // adapter's data by position once the delay ends.
        adapter.selectCard(position);
        // 延时200毫秒后回调并dismiss
        RxTaskHelper.subscribeAfterMillis(this, 200, aLong -> {
            // show must be given a non-null listener, since it is called here without a check.
            selectListener.onCardSelected((PassengerModel.CardInfosBean) adapter.getData().get(position));
            thisFragment.dismiss();
        });
    }

    @Override
    public void onStart() {
        List<PassengerModel.CardInfosBean> ffCards = getArguments().getParcelableArrayList("ffCards");

        // With three cards or fewer, peek and full height are both a fixed 3.5 rows plus padding;
        // e.g. if dp2px gives 130 for a row and 110 for padding, that is 130 × 3.5 + 110 = 565.
        if (ffCards != null && ffCards.size() <= 3) {
            peekHeight = sheetHeight = (int) (ITEM_HEIGHT * 3.5 + ITEM_PADDING);
        } else {
            // With more cards, the full height is all rows plus padding, capped at screen height
            // minus the top bar, and the peek shows 4.5 rows; e.g. 10 cards at 130 each with 110
            // padding ask for 1410, and the peek is 695.
            int dialogMaxHeight = DeviceUtils.getScreenHeight(hostActivity) - DeviceUtils.getTopBarHeight();
            sheetHeight = Math.min(dialogMaxHeight, ffCards.size() * ITEM_HEIGHT + ITEM_PADDING);
            peekHeight = (int) (ITEM_HEIGHT * 4.5 + ITEM_PADDING);
        }

        // peekHeight and sheetHeight are inherited fields, so they are set here before
        // super.onStart() runs.
        super.onStart();
    }
}
