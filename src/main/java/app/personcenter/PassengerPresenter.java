/*
 * Abstract presenter bound to a PassengerView. Subclasses select or edit passengers and expose the
 * current passenger. They also fill adapter rows: bindPassengerItem gets a position, the total
 * size and a list flag, while the card and identity binders each get a holder, a type string and
 * one bean nested in PassengerModel.
 */
package app.personcenter;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.personcenter.common.adapter.PassengerAdapter;
import com.zalnolia.talrarix.personcenter.common.adapter.PassengerCardAdapter;
import com.zalnolia.talrarix.personcenter.common.adapter.PassengerIDAdapter;

public abstract class PassengerPresenter extends BasePresenter2<PassengerView> {

    public abstract void selectPassenger(PassengerModel passengerModel, boolean isFirstList);

    public abstract void editPassenger(PassengerModel passengerModel);

    /**
     * The position and total size arrive together, so an implementation can treat a row by where
     * it sits in the list.
     */
    public abstract void bindPassengerItem(PassengerAdapter adapter, final int position, final int totalSize, boolean isFirstList);

    public abstract PassengerModel getCurrentPassenger();

    public abstract void bindCardInfo(PassengerCardAdapter adapter, final RecyclerHolder holder, final String type, PassengerModel.CardInfosBean bean);

    public abstract void bindIdentityInfo(PassengerIDAdapter adapter, final RecyclerHolder holder, final String type, PassengerModel.IdentityInfosBean bean);
}
