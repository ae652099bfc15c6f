/*
 * View contract that adds only one loading callback to CommonView.
 */
package invoice;

import app.mvp.CommonView;

public interface ApplyInvoiceStatusView extends CommonView{
    void showLoading6();
}
