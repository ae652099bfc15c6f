/*
 * Shows a bottom-anchored list of choices built from two string-array resources and reports the
 * tapped entry to the caller. show() creates the dialog, keeps the callback in a field and puts
 * the preselected index into the arguments Bundle, then displays it. bindContent() sets the window
 * gravity and animation and calls initData(), which builds one CommonSelectModel per title and
 * hands the list to CommonSelectAdapter. A tap marks the item in the adapter. After a 200 ms delay
 * the dialog is dismissed and the callback receives the item.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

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
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.model.ticket_book.CommonSelectModel;
import com.zalnolia.talrarix.ticketbook.adapter.CommonSelectAdapter;

import app.network.rx.RxTaskHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@NBSInstrumented
public class DialogPwdFragment extends BaseDialogFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private CommonSelectAdapter adapter;

    /**
     * Held only in this field and not in the arguments, so only the instance that show()
     * configured has it.
     */
    private SelectCallback callback;

    public interface SelectCallback {
        void onSelect(CommonSelectModel t);
    }

    public static void show(AppCompatActivity hostActivity, int selectPosition, SelectCallback callback) {
        DialogPwdFragment dialog = new DialogPwdFragment();
        dialog.setCallback(callback);
        dialog.setArguments(dialog.createArguments(selectPosition));
        dialog.showIn(hostActivity, DialogPwdFragment.class.getSimpleName());
    }

    private Bundle createArguments(int selectPosition) {
        Bundle args = new Bundle();
        args.putInt("selectPosition", selectPosition);
        return args;
    }

    private void initData() {
        tv_title.setText(R.string.str_select_pwd);
        // The index passed to show(); it is compared against each list position below.
        int selectPosition = getArguments().getInt("selectPosition");
        List<CommonSelectModel> list = new ArrayList<>();
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.array_select_pwd));
        // Entry i of this array is paired with entry i of titles, so it needs at least as many
        // entries as titles or get(i) throws.
        List<String> subTitles = Arrays.asList(getResources().getStringArray(R.array.array_select_pwd_sub_title));
        for (int i = 0; i < titles.size(); i++) {
            CommonSelectModel t = new CommonSelectModel(titles.get(i), subTitles.get(i));
            // Only the item whose index equals selectPosition gets its selectPosition field set.
            // With three titles and selectPosition 1, only the second model gets 1; an index
            // outside 0..2 marks none.
            if (i == selectPosition) {
                t.selectPosition = i;
            }
            list.add(t);
        }
        recycle_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommonSelectAdapter(list);
        recycle_view.setAdapter(adapter);

        // This fragment handles taps itself through onItemClick.
        adapter.setOnItemClickListener(this);
    }

    public void setCallback(SelectCallback callback) {
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pwd;
    }

    @Override
    protected void bindContent() {
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = R.style.dialogAnimBottomShow;
        initData();
    }

    @OnClick({R.id.iv_back, R.id.iv_close})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_close:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the field, which is the adapter this listener was registered on, so it is the same
        // object as the parameter.
        this.adapter.selectItem(position);
        CommonSelectModel item = (CommonSelectModel) adapter.getItem(position);
        // Dismissal and the callback are deferred to onVerifyResult after 200 ms; the Long
        // delivered by the delay is not used.
        RxTaskHelper.subscribeAfterMillis(this, 200, result -> onVerifyResult(item, result));
    }

    /**
     * Dismisses first, so the caller's onSelect runs after the dialog has been told to close.
     */
    private void onVerifyResult(CommonSelectModel item, Long result) throws Exception {
        dismiss();
        callback.onSelect(item);
    }
}
