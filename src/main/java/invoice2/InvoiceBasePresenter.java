/*
 * Adds nothing to invoice.InvoiceBasePresenter and only exposes it in this package.
 */
package invoice2;

public class InvoiceBasePresenter extends invoice.InvoiceBasePresenter {
}
