/*
 * Supplies an info presenter whose load step ignores the given model and does nothing.
 */
package app.equity;

import com.zalnolia.talrarix.model.WelneDorModel;

import welnedor.WelneDorInfoPresenter;

public class WelneDorDefaultPresenter extends WelneDorInfoPresenter {

    @Override
    public void loadWelneDor(WelneDorModel welneDorModel) {

    }
}
