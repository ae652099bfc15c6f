/*
 * Shows a bottom-sheet list of US states to choose from and reports the chosen one. show packs the
 * type and the last selected code into the arguments. initContent then loads the state list from
 * the app config and builds the adapter with the previous code marked. onStart reads that list to
 * size the sheet, falling back to a fixed height while it is null. An item tap marks the new code,
 * waits 200 ms, then calls the listener and dismisses.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.common.AmericaStateModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.bsfragment.BaseBSDialogFragment;
import com.zalnolia.talrarix.common.adapter.AmericaStateListAdapter;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;

import app.network.rx.RxTaskHelper;

import java.util.List;

/**
 * 美国州选择弹窗
 */
@NBSInstrumented
public class DialogAmericaStateFragment extends BaseBSDialogFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Height of one row, 55dp converted to pixels; both sheet heights in onStart are multiples of
     * it.
     */
    private static final int ITEM_HEIGHT = DensityUtils2.dp(55);
    private List<AmericaStateModel> states;
    private AmericaStateListAdapter adapter;

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    /**
     * This field is not null-checked in notifyListenerAndDismiss, so a null listener would throw
     * there after a tap.
     */
    private DialogAmericaStateFragment.OnStateSelectedListener listener;

    private Bundle createArguments(String americaType, String lastSelectAmericaCode) {
        Bundle arguments = new Bundle();
        arguments.putString("americaType", americaType);
        arguments.putString("lastSelectAmericaCode", lastSelectAmericaCode);
        return arguments;
    }

    private void setupRecyclerView() {
        String americaType = getArguments().getString("americaType");
        String lastSelectAmericaCode = getArguments().getString("lastSelectAmericaCode");
        // "USCA" selects the combined list of all states; any other type is passed on to
        // getAmericaStates.
        if (StringUtils2.contentEquals3(americaType, "USCA")) {
            states = AppConfigHolder.getAppConfig().getAllAmericaStates();
        } else {
            states = AppConfigHolder.getAppConfig().getAmericaStates(americaType);
        }
        recycle_view.setLayoutManager(new LinearLayoutManager(hostActivity));
        // The last selected code is handed to the adapter so that row starts out marked.
        adapter = new AmericaStateListAdapter(states, lastSelectAmericaCode);
        DividerItemDecoration decoration = new DividerItemDecoration(hostActivity, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.shape_tips_divider));
        recycle_view.addItemDecoration(decoration);
        recycle_view.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    public static void show(AppCompatActivity activity, String americaType, String lastSelectAmericaCode,
                            DialogAmericaStateFragment.OnStateSelectedListener listener) {
        DialogAmericaStateFragment areaDialog = new DialogAmericaStateFragment();
        areaDialog.setArguments(areaDialog.createArguments(americaType, lastSelectAmericaCode));
        areaDialog.setOnStateSelectedListener(listener);
        areaDialog.showDialog(activity, DialogAmericaStateFragment.class.getSimpleName());
    }

    public void setOnStateSelectedListener(DialogAmericaStateFragment.OnStateSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The whole list is redrawn so the old mark clears along with the new one being set. The
        // callback is deferred 200 ms through RxTaskHelper, which leaves the updated selection on
        // screen before the sheet closes.
        AmericaStateModel state = (AmericaStateModel) adapter.getItem(position);
        this.adapter.setSelectedCode(state.CODE);
        this.adapter.notifyDataSetChanged();
        RxTaskHelper.subscribeAfterMillis(this, 200, aLong -> notifyListenerAndDismiss(state, aLong));
    }

    @Override
    public void onStart() {
        // Worked example: with 10 states, sheetHeight is min(screen height minus top bar, 11 rows)
        // and peekHeight is 5.5 rows. With 3 or fewer states, or none loaded yet, both heights are
        // 4.5 rows. Both are assigned before super.onStart runs.
        if (states != null && states.size() > 3) {
            sheetHeight = Math.min(DeviceUtils.getScreenHeight(hostActivity) - DeviceUtils.getTopBarHeight(),
                    states.size() * ITEM_HEIGHT + ITEM_HEIGHT);
            peekHeight = (int) (ITEM_HEIGHT * 4.5 + ITEM_HEIGHT);
        } else {
            peekHeight = sheetHeight = (int) (ITEM_HEIGHT * 3.5 + ITEM_HEIGHT);
        }
        super.onStart();
    }

    @Override
    protected void initContent() {
        setupRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_america_state;
    }

    @OnClick({R.id.img_close})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The timer value aLong is ignored. The listener is called before dismiss.
     */
    private void notifyListenerAndDismiss(AmericaStateModel state, Long aLong) throws Exception {
        listener.onStateSelected(state);
        dismiss();
    }

    /**
     * 美国州列表点击事件
     */
    public interface OnStateSelectedListener {
        void onStateSelected(AmericaStateModel state);
    }
}
