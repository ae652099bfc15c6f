/*
 * View contract that adds nothing to CommonView.
 */
package invoice;

import app.mvp.CommonView;

public interface PaidLoungeInvoiceView extends CommonView {}
