/*
 * View that receives the query result in a single call, with the car options as a List and the
 * notices as an ArrayList.
 */
package app.travel;

import com.zalnolia.talrarix.model.TwoCabinCarModel;
import com.zalnolia.talrarix.model.TwoCabinCarNoticeModel;

import java.util.ArrayList;
import java.util.List;

import app.mvp.CommonView;

public interface TwoCabinCarView extends CommonView {

    void showTwoCabinCar(List<TwoCabinCarModel> cars, ArrayList<TwoCabinCarNoticeModel> notices);
}
