package app.ecard;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.CommonInvoiceTitleModel;

/**
 * MVP view contract for an invoice title: the title model or error text.
 */
public interface InvoiceTitleView extends CommonView {
    void showInvoiceError(String message);

    void showInvoiceTitle(CommonInvoiceTitleModel title);
}
