/*
 * Abstract presenter bound to ApplyInvoiceDetailView that declares no operations of its own.
 */
package invoice;

import app.mvp.BasePresenter2;

public abstract class ApplyInvoiceDetailPresenter extends BasePresenter2<ApplyInvoiceDetailView> {
}
