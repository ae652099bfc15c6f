/*
 * Shows a titled list of CommonSelectModel items from the bottom of the screen and reports the
 * tapped item through CommonSelectCallback. showCommonDialog packs the list and title into the
 * arguments, sets the callback and shows the fragment. bindContent sets the window position and
 * animation, then initViews reads the arguments back and builds the list. A tap marks the item at
 * once; the callback and dismissal follow 200 ms later on the host activity's timer.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.ticket_book.CommonSelectModel;
import com.zalnolia.talrarix.ticketbook.adapter.CommonSelectAdapter;

import app.network.rx.RxTaskHelper;

import java.io.Serializable;
import java.util.List;

@NBSInstrumented
public class DialogCommonFragment extends BaseDialogFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(2131364352)
    RecyclerView recycle_view;

    @BindView(2131367559)
    TextView tv_title;


    private CommonSelectAdapter adapter;
    /**
     * Called without a null check in confirmSelection, so it must be set before any item is
     * tapped.
     */
    private CommonSelectCallback callback;


    public interface CommonSelectCallback {
        void onSelected(CommonSelectModel item);
    }

    /**
     * Callback and arguments are both set before showIn, so they are in place when the content is
     * bound.
     */
    public static void showCommonDialog(AppCompatActivity activity, List<CommonSelectModel> listCommon, String stringTitle, CommonSelectCallback callback) {
        DialogCommonFragment commonFragment = new DialogCommonFragment();
        commonFragment.setCallback(callback);
        commonFragment.setArguments(commonFragment.buildArguments(listCommon, stringTitle));
        commonFragment.showIn(activity, DialogCommonFragment.class.getSimpleName());
    }

    private Bundle buildArguments(List<CommonSelectModel> listCommon, String stringTitle) {
        Bundle arguments = new Bundle();
        // The cast requires the caller's list to be a Serializable implementation, or a
        // ClassCastException is thrown here.
        arguments.putSerializable("listCommon", (Serializable) listCommon);
        arguments.putString("title", stringTitle);
        return arguments;
    }

    private void initViews() {
        Bundle arguments = getArguments();
        String stringTitle = arguments.getString("title");
        // A blank or null title leaves the layout's own text in place.
        if (!StringUtils2.isBlankOrNull(stringTitle)) {
            tv_title.setText(stringTitle);
        }
        List<CommonSelectModel> listCommon = (List<CommonSelectModel>) arguments.getSerializable("listCommon");
        recycle_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommonSelectAdapter(listCommon);
        recycle_view.setAdapter(adapter);

        // The fragment itself handles taps, through onItemClick.
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return 2131559058;
    }

    @Override
    protected void bindContent() {
        // Gravity and animation are set before initViews builds the list.
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = 2131886335;
        initViews();
    }

    public void setCallback(CommonSelectCallback callback) {
        this.callback = callback;
    }


    /**
     * Both handled ids just dismiss, without calling the callback.
     */
    @OnClick({2131363314, 2131368120})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case 2131363314:
                dismiss();
                break;
            case 2131368120:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read through the adapter passed in, the position handled by the same adapter
        // stored in this.adapter.
        CommonSelectModel item = (CommonSelectModel) adapter.getItem(position);
        this.adapter.selectItem(position);
        // confirmSelection runs 200 ms after the tap, with RxTaskHelper given hostActivity; the
        // tick value it passes is not used.
        RxTaskHelper.subscribeAfterMillis(hostActivity, 200, tick -> {
            confirmSelection(item, tick);
        });
    }

    /**
     * The callback runs before dismiss, so the caller receives the item while the dialog is still
     * attached.
     */
    private void confirmSelection(CommonSelectModel item, Long tick) throws Exception {
        callback.onSelected(item);
        dismiss();
    }
}
