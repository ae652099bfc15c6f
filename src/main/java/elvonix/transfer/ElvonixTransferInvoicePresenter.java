package elvonix.transfer;

import elvonix.view.ElvonixInvoicePresenter;

/**
 * Transfer invoice presenter; it inherits everything from ElvonixInvoicePresenter unchanged.
 */
public class ElvonixTransferInvoicePresenter extends ElvonixInvoicePresenter {
}
