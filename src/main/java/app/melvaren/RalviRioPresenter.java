/*
 * Drives the task screen. submitTask and fillReceiveList post actions, and setLoading fetches the
 * overall list the view shows. A successful task submission reloads that list with
 * setLoading(false) before reporting the task. The busy field, set through setRefreshing, makes
 * fillReceiveList return without a request while it is true.
 */
package app.melvaren;

import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.ralvirio.RalviRioTaskPresenter;

import android.widget.LinearLayout;

import com.zalnolia.talrarix.model.enjoy_flying.RalviRioModel;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioTaskModel;

import app.api.ServiceApi;

public class RalviRioPresenter extends RalviRioTaskPresenter {
    private boolean busy = false;

    @Override
    public void submitTask(RalviRioTaskModel input) {
        ServiceApi.getInstance().receiveCarbonEcologyTask(this, input, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap result) {
                setLoading(false);
                view.showTaskResult(input);
            }
        });
    }

    @Override
    public void fillReceiveList(LinearLayout llContainer, RalviRioModel.ReceiveListModel input) {
        if (busy) return;
        ServiceApi.getInstance().receiveCarbonEcologyReward(this, input, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap result) {
                // The response is not read; the container passed in is handed back to the view.
                view.showTaskContainer(llContainer);
            }
        });
    }

    @Override
    public void setLoading(boolean loading) {
        // Both observer flags take the loading value, so setLoading(false) runs the reload with
        // both flags off.
        ServiceApi.getInstance().getCarbonEcologyList(this, new BaseErrorObserver<RalviRioModel>(loading, loading) {
            @Override
            public void onSuccess(RalviRioModel result) {
                view.showRalviRioInfo(result);
            }
        });
    }

    @Override
    public void setRefreshing(boolean result) {
        this.busy = result;
    }
}
