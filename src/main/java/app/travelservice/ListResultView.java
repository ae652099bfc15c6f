/*
 * Generic view callback that receives a list of results of type D.
 */
package app.travelservice;

import app.mvp.CommonView;

import java.util.List;

public interface ListResultView<D> extends CommonView {
    void showList(List<D> list);
}
