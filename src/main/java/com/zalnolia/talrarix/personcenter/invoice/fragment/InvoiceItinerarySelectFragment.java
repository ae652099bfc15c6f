/*
 * A dialog offers two actions, electronic invoice or itinerary mailing. showItinerarySelector
 * stores a String array in the arguments and sets the listener on the instance. bindContent reads
 * the first two entries as flags, and each button is enabled only when its flag equals "1". Either
 * action notifies the listener once and closes the dialog; the other three views close it without
 * notifying.
 */
package com.zalnolia.talrarix.personcenter.invoice.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.CompareUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.unity3d.player.R;

/**
 * 选择电子发票或邮寄行程单
 */
@NBSInstrumented
public class InvoiceItinerarySelectFragment extends BaseDialogFragment {

    @BindView(R.id.btn_mailing_itinerary)
    AirButton btnMailingItinerary;

    @BindView(R.id.btn_electronic_invoice)
    AirButton btnElectronicInvoice;

    /**
     * Set only by showItinerarySelector, so it is null on any other instance; onClick checks for
     * that.
     */
    private ItinerarySelectListener listener;
    /**
     * Hold entries 1 and 0 of the array. They are used only in bindContent.
     */
    private String itineraryFlag;
    private String invoiceFlag;
    /**
     * Set by the first action click, so a repeat tap before the dialog closes does not notify
     * again.
     */
    private boolean submitted = false;

    /**
     * @param datas 数据集合
     *              若需要设置按钮是否可点击，则datas不能为空，且长度不小于2：
     *              index 为 0 时是否可以开具电子发票
     *              index 为 1 时是否可以邮寄行程单
     */
    public static void showItinerarySelector(AppCompatActivity activity, String[] datas, ItinerarySelectListener listener) {
        InvoiceItinerarySelectFragment fragment = new InvoiceItinerarySelectFragment();
        fragment.listener = listener;
        Bundle bundle = new Bundle();
        // A String array is Serializable, so it goes in with putSerializable and comes back with a
        // cast in bindContent.
        bundle.putSerializable("data", datas);
        fragment.setArguments(bundle);
        fragment.showDialog(activity, InvoiceItinerarySelectFragment.class.getSimpleName());
    }

    @OnClick({2131368120, R.id.close_view, R.id.btn_mailing_itinerary, R.id.btn_electronic_invoice, R.id.cancel})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.close_view:
            case R.id.cancel:
            case 2131368120:
                dismiss();
                break;
            case R.id.btn_mailing_itinerary:
                if (!submitted) {
                    submitted = true;
                    if (listener != null) listener.onMailItinerary();
                    dismiss();
                }
                break;
            case R.id.btn_electronic_invoice:
                if (!submitted) {
                    submitted = true;
                    if (listener != null) listener.onElectronicInvoice();
                    dismiss();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId() {
        return 2131559348;
    }

    @Override
    protected void bindContent() {
        if (getArguments() == null) return;
        String[] datas = (String[]) getArguments().getSerializable("data");
        // With a null array or fewer than two entries, both buttons keep their state from the
        // layout. Example: {"1","0"} enables the invoice button and disables mailing; {"1"} leaves
        // both unchanged.
        if (datas == null || datas.length < 2) return;
        invoiceFlag = datas[0];
        itineraryFlag = datas[1];
        btnElectronicInvoice.setEnabled(CompareUtils.isEqual(invoiceFlag, "1"));
        btnMailingItinerary.setEnabled(CompareUtils.isEqual(itineraryFlag, "1"));
    }

    public interface ItinerarySelectListener {
        void onMailItinerary();

        void onElectronicInvoice();
    }
}
