/*
 * CommonView extension with one call that displays the fetched lounge model.
 */
package lounge;

import com.zalnolia.talrarix.model.TransitLoungeModel;

import app.mvp.CommonView;

public interface TransitLoungeView extends CommonView {

    void showTransitLounge(TransitLoungeModel transitModel);
}
