/*
 * Shows a tip dialog with a list of text rows taken from a HomeNoticeModel.GodSend. showDialog
 * concatenates content_new to track the view, keeps the listener in a field, stores the model
 * under "contentList", and shows the fragment through the support fragment manager. bindContent
 * sets the width and animation, then populateList pairs each content_new entry with the format
 * entry at the same index, feeds the pairs to DialogTipAdapter, and sets the title and button
 * labels. Confirm calls the listener's onConfirm and cancel calls its onCancel; either one then
 * dismisses.
 */
package com.zalnolia.talrarix.common.dialogfragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.adapter.DialogTipAdapter;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToastUtils2;
import com.zalnolia.talrarix.model.home.HomeNoticeModel;
import com.zalnolia.talrarix.model.ticket_book.DialogTipModel;

import listener.SpecialConfirmListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 提示弹窗
 */
@NBSInstrumented
public class DialogTCLJFragment extends BaseDialogFragment {

    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.tv_info_title)
    TextView tv_info_title;

    /**
     * Set only in this field by showDialog, not through the arguments Bundle.
     */
    private SpecialConfirmListener listener;

    /**
     * Replaced with a new adapter each time populateList runs.
     */
    private DialogTipAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.view_dialog_tip_lj;
    }

    private Bundle buildArguments(HomeNoticeModel.GodSend content) {
        Bundle args = new Bundle();
        args.putString("style", "alertDialog");
        args.putSerializable("contentList",content);
        return args;
    }

    /**
     * Reads the model back under "contentList", the same key buildArguments wrote.
     */
    private void populateList(){

        HomeNoticeModel.GodSend content = (HomeNoticeModel.GodSend) getArguments().getSerializable("contentList");

        List<DialogTipModel>  list = new ArrayList<>();
        if (ListUtils.isNotEmpty(content.content_new)){
            // format must have at least as many entries as content_new, since both are read at
            // index i. For example, content_new ["a","b"] with format [f0,f1] gives rows (a,f0)
            // and (b,f1).
            for (int i=0;i<content.content_new.size();i++){
                String text =  content.content_new.get(i);
                DialogTipModel model = new DialogTipModel(text,content.format.get(i));
                list.add(model);
            }
        }

        // An empty or missing content_new still installs an adapter, with no rows.
        adapter = new DialogTipAdapter(hostActivity,list);
        recycle_view.setAdapter(adapter);

        tv_info_title.setText(StringUtils2.toSafeString(content.TITLE));
        // btn_confirm shows POPUPBUTTON and btn_cancel shows CONFIRMBUTTON.
        btn_confirm.setText(StringUtils2.toSafeString(content.POPUPBUTTON));
        btn_cancel.setText(StringUtils2.toSafeString(content.CONFIRMBUTTON));
    }

    public static void showDialog(AppCompatActivity activity,HomeNoticeModel.GodSend content, SpecialConfirmListener listener ) {
        StringBuilder builder = new StringBuilder();

        // The entries are joined with no separator; for example, ["Line1","Line2"] is tracked as
        // "Line1Line2".
        if (ListUtils.isNotEmpty(content.content_new)){
            for (int i=0;i<content.content_new.size();i++){
                builder.append(content.content_new.get(i));
            }
        }

        ToastUtils2.trackHomePopUpView(builder.toString());

        DialogTCLJFragment fragment = new DialogTCLJFragment();
        fragment.setListener(listener);
        fragment.setArguments(fragment.buildArguments(content));
        // Shown directly through the activity's support fragment manager, using the class simple
        // name as the tag.
        fragment.show(activity.getSupportFragmentManager(), DialogTCLJFragment.class.getSimpleName());
    }

    public void setListener(SpecialConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindContent() {
        // Sets the width ratio and window animation for the base class before the list is
        // populated.
        widthRatio = 0.8;
        windowAnimation = R.style.dialog_bottom_in_out;

        populateList();
    }


    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Each button calls its listener method only if a listener is set, then always dismisses;
        // other ids do nothing.
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
            case R.id.btn_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
