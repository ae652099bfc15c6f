/*
 * Loads card lists by status from the service, caches each unfiltered list under its status, and
 * filters by card type before showing it. loadPage always keeps the cache. loadPageWithFlag with
 * allCards false clears it first, which forces a new request.
 */
package app.equity;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.model.WelneDorModel;

import welnedor.EquityListPresenter;

import java.util.ArrayList;
import java.util.HashMap;

public class WelneDorListPresenter extends EquityListPresenter {
    /**
     * Keys are the state values passed to loadPageWithFlag, not card types; values are the
     * unfiltered server lists.
     */
    private HashMap<Integer, ArrayList<WelneDorModel>> cardsByType = new HashMap<>();

    /**
     * Type 0 returns the same list unfiltered; type 2, for example, keeps only items whose
     * CARD_TYPE is 2; a null list yields a new empty list.
     */
    private ArrayList<WelneDorModel> filterByType(int cardType, ArrayList<WelneDorModel> list) {
        if (list != null) {
            if (cardType == 0) {
                return list;
            } else {
                ArrayList<WelneDorModel> filterList = new ArrayList<>();
                for (WelneDorModel item : list) {
                    if (item.getCARD_TYPE() == cardType) {
                        filterList.add(item);
                    }
                }
                return filterList;
            }
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public void loadPage(int state, int cardType) {
        loadPageWithFlag(state, cardType, true);
    }

    @Override
    public void loadPageWithFlag(final int state, final int cardType, boolean allCards) {
        if (!allCards) {
            cardsByType.clear();
        }
        // A cached state is shown at once with no request, even if its list has changed on the
        // server since it was stored.
        if (cardsByType.containsKey(state)) {
            ArrayList<WelneDorModel> list = filterByType(cardType, cardsByType.get(state));
            view.showEquityList(state, list);
        } else {
            ServiceApi.getInstance().getWelneDorListByStatus(this, state, new BaseErrorObserver<ArrayList<WelneDorModel>>(true, true) {
                @Override
                public void onSuccess(ArrayList<WelneDorModel> welneDorModels) {
                    // The list is cached before filtering, so a later call for this state with
                    // another card type reuses it without a request.
                    cardsByType.put(state, welneDorModels);
                    ArrayList<WelneDorModel> list = filterByType(cardType, welneDorModels);
                    view.showEquityList(state, list);
                }
            });
        }
    }


}
