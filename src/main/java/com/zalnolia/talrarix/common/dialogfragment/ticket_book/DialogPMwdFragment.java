/*
 * Shows a bottom-aligned dialog with one row per entry of the lowest_price_mode_list array. Each
 * row is paired with the code at the same index of lowest_price_mode_code, and the row at the
 * "selectPosition" argument is marked when the list is built. Tapping a row highlights it at once.
 * The dismissal and callback are then handed to RxTaskHelper.subscribeAfterMillis with 200. The
 * close view and the view with numeric ID 2131368120 only dismiss.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.model.ticket_book.CommonSelectModel;
import com.zalnolia.talrarix.ticketbook.adapter.CommonSelectAdapter;

import app.network.rx.RxTaskHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@NBSInstrumented
public class DialogPMwdFragment extends BaseDialogFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;


    private CommonSelectAdapter adapter;


    private SelectCallback callback;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_language_with_title;
    }

    @Override
    protected void bindContent() {
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = R.style.AnimationPop;

        initData();
    }


    private void initData() {
        // getInt returns 0 when the key is missing, so the first row is marked by default. A value
        // outside the array's range marks no row.
        int selectPosition = getArguments().getInt("selectPosition");

        List<CommonSelectModel> list = new ArrayList<>();
        List<String> titleList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.lowest_price_mode_list)));
        List<String> codeList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.lowest_price_mode_code)));
        // Titles drive the loop, so the code array needs at least as many entries, or codeList.get
        // throws IndexOutOfBoundsException. Example: three titles and selectPosition 1 give three
        // models, and only the second gets selectPosition 1.
        for (int i = 0; i < titleList.size(); i++) {
            CommonSelectModel languageModel = new CommonSelectModel(titleList.get(i), codeList.get(i));
            if (i == selectPosition) {
                languageModel.selectPosition = i;
            }
            list.add(languageModel);
        }


        recycle_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommonSelectAdapter(list);
        recycle_view.setAdapter(adapter);

        adapter.setOnItemClickListener(this);

        tv_title.setText(hostActivity.getString(R.string.ticket_book_single_trip_qdfs_text_post_coupon));
    }


    @OnClick({R.id.card_close, 2131368120})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.card_close:
            case 2131368120:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The highlight is applied right away. The model is read now, so the later step receives
        // the row that was tapped.
        this.adapter.selectItem(position);
        CommonSelectModel model = ((CommonSelectModel) adapter.getItem(position));

        // selectAndDismiss runs from the scheduled task, not within the click, with 200 passed as
        // the millisecond count; the emitted Long is ignored.
        RxTaskHelper.subscribeAfterMillis(this, 200, aLong -> selectAndDismiss(model, aLong));
    }

    private void selectAndDismiss(CommonSelectModel model, Long aLong) throws Exception {
        // Dismisses before notifying. The callback is called only when one has been assigned, so
        // if it is unset the dialog simply closes.
        dismiss();
        if (callback != null) {
            callback.onSelect(model);
        }
    }


    public interface SelectCallback {
        void onSelect(CommonSelectModel model);
    }

}
