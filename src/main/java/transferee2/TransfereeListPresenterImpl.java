/*
 * Loads one page of transferees of the given name type through queryAlieneeInfos. The page and
 * pageSize are echoed back to the view on both success and failure, so it can place or retry that
 * page.
 */
package transferee2;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import com.zalnolia.talrarix.model.toolkit.transferee.ToolkitTransfereeListModel;
import java.util.ArrayList;

public class TransfereeListPresenterImpl extends transferee.TransfereeListPresenter {

    @Override
    public void loadTransferees(String nameType, int page, int pageSize, boolean isLoading) {
        ServiceApi.getInstance().queryAlieneeInfos(this, nameType, page, pageSize,
                new BaseErrorObserver<ArrayList<ToolkitTransfereeListModel>>(isLoading, true) {
                    @Override
                    public void onFailure(GatewayException exception) {
                        // The base failure handling runs first, then the view receives the
                        // exception together with the failed page.
                        super.onFailure(exception);
                        view.onLoadFailed(exception, page, pageSize);
                    }

                    @Override
                    public void onSuccess(ArrayList<ToolkitTransfereeListModel> response) {
                        view.onLoadSuccess(response, page, pageSize);
                    }
                });
    }
}
