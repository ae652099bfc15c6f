/*
 * View contract that displays one CommonInvoiceTitleModel.
 */
package app.personcenter;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.CommonInvoiceTitleModel;

public interface InvoiceTitleView extends CommonView {
    void showInvoiceTitle(CommonInvoiceTitleModel contact);
}
