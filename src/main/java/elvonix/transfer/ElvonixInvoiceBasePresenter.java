package elvonix.transfer;

import elvonix.view.ElvonixTransferPresenter;

/**
 * Invoice base presenter; it inherits everything from ElvonixTransferPresenter unchanged.
 */
public class ElvonixInvoiceBasePresenter extends ElvonixTransferPresenter {
}
