/*
 * Screen contract for a transfer, with callbacks that render its details, its status and the
 * assigned driver model.
 */
package elvonix.view;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.ElvonixTransferDetailsModel;
import com.zalnolia.talrarix.model.ElvonixTransferDriverModel;

public interface ElvonixTransferView extends CommonView {
    void showTransferDetails(ElvonixTransferDetailsModel model);

    void showTransferStatus(ElvonixTransferDetailsModel model);

    void showDriver(ElvonixTransferDriverModel model);
}
