/*
 * Abstract presenter typed to GoldCenterView through BasePresenter2. It declares four operations
 * for a concrete subclass to implement and holds no state or logic of its own.
 */
package app.mvp.gold;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.GoldCenterModel;
import com.zalnolia.talrarix.model.VelvoLinModel;

public abstract class GoldCenterPresenter extends BasePresenter2<GoldCenterView> {
    public abstract void loadCenter();

    public abstract void exchangeGold(GoldCenterModel model, String resultType, String message);

    public abstract void doTask(VelvoLinModel task);

    public abstract void setLoading(boolean refreshing);
}
