/*
 * A switchable receipt row that shows a chosen invoice title and sends selection and editing
 * requests to a listener, which is the hosting activity. Turning the switch on reveals the content
 * row and asks the listener to choose a title. The host is then expected to pass the chosen model
 * back through setInvoiceTitle, which renders it. Turning the switch off hides the row and drops
 * the held model, so getSelectModel returns null until a new title is set. setAirEditTextListener
 * must be called before the switch or content row is used, since both paths call the listener.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;
import com.zalnolia.talrarix.model.CommonInvoiceTitleModel;

@NBSInstrumented
public class ECardReceiptButton extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.switch_receipt_button)
    SwitchButton switch_receipt_button;
    @BindView(R.id.tv_receipt_content)
    TextView tv_receipt_content;
    @BindView(R.id.tv_not_receipt)
    TextView tv_not_receipt;
    @BindView(R.id.view_receipt_line)
    View view_receipt_line;

    /**
     * Set in setAirEditTextListener by casting the activity, so the activity must implement
     * ReceiptActionListener.
     */
    private ReceiptActionListener listener;
    /**
     * Current selection; setInvoiceTitle replaces it and switching off sets it to null.
     */
    private CommonInvoiceTitleModel invoiceTitle;
    private AppCompatActivity activity;

    public ECardReceiptButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ECardReceiptButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }


    /**
     * Hides the keyboard for the stored activity, then hands the held title's ID to the listener
     * for editing; it depends on invoiceTitle having been set.
     */
    private void submitInvoiceTitle() {
        ViewUtils.hideKeyboard(activity);
        String name = invoiceTitle.getID();
        listener.editInvoiceTitle(name);
    }

    /**
     * The model is stored even when its ID is blank or null, in which case the text is just
     * cleared. Otherwise the format string gets three arguments: the type label, the rise field,
     * and the tax-code label joined by two spaces to the taxpayer value. A type other than 0 or 1
     * leaves the type label empty; type 1, for example, puts the mine_invoice_Title string first.
     * The result is parsed as HTML, so the format string may carry markup.
     */
    public void setInvoiceTitle(CommonInvoiceTitleModel invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
        if (TextHelper.isBlankOrNull(invoiceTitle.getID())) {
            tv_receipt_content.setText("");
        } else {
            String text = getContext().getString(R.string.message_invoice_receipt_info);
            String invoiceType = "";
            if (invoiceTitle.getINVOICE_TYPE() == 0) {
                invoiceType = getContext().getString(R.string.mine_invoice_commonTitle);
            } else if (invoiceTitle.getINVOICE_TYPE() == 1) {
                invoiceType = getContext().getString(R.string.mine_invoice_Title);
            }
            text = String.format(text, invoiceType, invoiceTitle.getINVOICE_RISE(),
                    getContext().getString(R.string.invoice_tax_code) + "  " + invoiceTitle.getTAXPALAER_INVOICE());
            tv_receipt_content.setText(Html.fromHtml(text));
        }

    }

    public CommonInvoiceTitleModel getSelectModel() {
        return invoiceTitle;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // b is the switch's new checked state.
        if (b) {
            view_receipt_line.setVisibility(VISIBLE);
            tv_receipt_content.setVisibility(VISIBLE);
            listener.chooseInvoiceTitle();

        } else {
            // Clearing both text and model means a row switched on again does not show the earlier
            // title before a new one arrives.
            tv_receipt_content.setText("");
            view_receipt_line.setVisibility(GONE);
            tv_receipt_content.setVisibility(GONE);
            this.invoiceTitle = null;
        }
    }

    /**
     * Only the content row is bound here; tapping it starts editing of the current title.
     */
    @OnClick({R.id.tv_receipt_content})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_receipt_content:
                submitInvoiceTitle();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Keeps the activity for hiding the keyboard and casts the same object to the callback type;
     * the cast throws ClassCastException if the activity does not implement ReceiptActionListener.
     */
    public void setAirEditTextListener(AppCompatActivity activity) {
        this.activity = activity;
        this.listener = (ReceiptActionListener) activity;
    }

    //不可开具发票
    public void setRecepitFalse(boolean isNotReciept) {
        // Only true changes anything; false leaves visibility as it is, so this call never brings
        // the switch back.
        if (isNotReciept) {
            tv_not_receipt.setVisibility(VISIBLE);
            switch_receipt_button.setVisibility(GONE);
        }
    }

    /**
     * Inflates into this view itself and binds the fields before registering the switch listener,
     * because switch_receipt_button is null until ButterKnife.bind has run.
     */
    public void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ecard_receipt, this);

        ButterKnife.bind(this, view);
        view.setBackgroundResource(R.color.white);
        switch_receipt_button.setOnCheckedChangeListener(this);
    }

    //回调到具体Activity
    public interface ReceiptActionListener {
        void editInvoiceTitle(String invoiceTitle);

        void chooseInvoiceTitle();
    }

}
