/*
 * CommonView contract with one callback that receives the travel list as Objects.
 */
package app.travel2;

import java.util.List;

import app.mvp.CommonView;

public interface TravelListView extends CommonView {

    void showTravelList(List<Object> travelModelList);
}
