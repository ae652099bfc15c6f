/*
 * Shows a bottom-anchored dialog that lists passengers, lets each be given registration info, and
 * then returns the edited list. show puts the passengers and a mileage string into the arguments.
 * bindContent calls initAdapter, which works on a Gson copy of that list and puts the mileage into
 * a tip. Tapping a row's register button opens DialogRegisterInfoFragment, whose result is stored
 * on that passenger in the copy. Confirm passes the copy to the listener and dismisses; close
 * dismisses without calling the listener.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.GsonUtils;
import com.zalnolia.talrarix.common.widget.textview.TipYellowTextView;
import com.zalnolia.talrarix.model.MemberRegisterModel;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.ticketbook.adapter.MemberRegisterAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class DialogMemRegisterFragment extends BaseDialogFragment implements
        BaseQuickAdapter.OnItemChildClickListener{

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.tv_member_tip)
    TipYellowTextView tv_member_tip;

    private MemberRegisterAdapter adapter;
    private OnPassengersSelectedListener listener;

    private void initAdapter(){
        Bundle bundle = getArguments();
        List<PassengerModel> list = (List<PassengerModel>) bundle.getSerializable("passengerList");
        // copy the passengers so edits in this dialog do not touch the caller's list
        String json = GsonUtils.toJson(list);
        // The Gson round trip creates new PassengerModel objects, so only fields that Gson
        // serializes survive into the copy.
        ArrayList<PassengerModel> passengerList = GsonUtils.fromJsonList(json, PassengerModel.class);

        String mileage = bundle.getString("mileage");
        // The mileage string fills the placeholder of the formatted tip text.
        tv_member_tip.setText(getString(2131825083, mileage));
        // The adapter owns the copied list, and its getData is what confirm returns.
        adapter = new MemberRegisterAdapter(passengerList);
        recycle_view.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * Mutates the copied passenger in place. notifyDataSetChanged redraws every row because the
     * row position is not known here.
     */
    private void updateRegisterModel(PassengerModel passengerModel, MemberRegisterModel registerModel){
        passengerModel.setRegisterModel(registerModel);
        adapter.notifyDataSetChanged();
    }

    public interface OnPassengersSelectedListener{
        void onPassengersSelected(List<PassengerModel> passengerList);
    }

    private Bundle buildArguments(List<PassengerModel> list, String mileage) {
        Bundle bundle = new Bundle();
        // The list must be a Serializable implementation such as ArrayList, or this cast throws
        // ClassCastException.
        bundle.putSerializable("passengerList", (Serializable) list);
        bundle.putString("mileage", mileage);

        return bundle;
    }

    public static void show(AppCompatActivity activity, String mileage, List<PassengerModel> list,
                              OnPassengersSelectedListener listener) {
        DialogMemRegisterFragment fragment = new DialogMemRegisterFragment();
        fragment.setArguments(fragment.buildArguments(list, mileage));
        fragment.setSelectionListener(listener);
        fragment.showIn(activity, DialogMemRegisterFragment.class.getSimpleName());
    }

    private void confirmSelection(){
        if (listener != null){
            // Hands over the copied list, including any registration models set through
            // updateRegisterModel. Changes reach the caller only through this call.
            listener.onPassengersSelected(adapter.getData());
        }
        dismiss();
    }

    public void setSelectionListener(OnPassengersSelectedListener listener){
        this.listener = listener;
    }

    @Override
    protected void bindContent() {
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = 2131886335;
        initAdapter();
    }

    @OnClick({R.id.ivClose, R.id.tv_close, R.id.btn_confirm})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.ivClose:
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.btn_confirm:
                confirmSelection();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId() {
        return 2131559190;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the register button reacts; other child clicks fall through with no effect.
        if (view.getId() == R.id.btnRegisterInfo){
            Object tag = view.getTag();
            if (tag == null){
                return;
            }else{
                // The tag must be a Boolean set by the adapter. Null or false does nothing, true
                // opens the info dialog, and any other type throws ClassCastException at this
                // cast.
                boolean canInput = (boolean) tag;
                if (canInput){
                    String mileage = getArguments().getString("mileage");
                    PassengerModel passengerModel = (PassengerModel) adapter.getItem(position);
                    // The lambda captures the tapped passenger object, so the returned model is
                    // stored on that same entry of the copied list.
                    DialogRegisterInfoFragment.show(hostActivity, mileage, passengerModel,
                            model -> updateRegisterModel(passengerModel, model));
                }else{
                    return;
                }
            }
        }
    }
}
