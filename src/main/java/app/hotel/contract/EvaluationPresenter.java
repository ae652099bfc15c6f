/*
 * Abstract presenter for EvaluationView; uploadImages takes a ResponseMap of details along with
 * the files to send.
 */
package app.hotel.contract;

import java.io.File;
import java.util.List;

import app.mvp.BasePresenter2;
import app.net.ResponseMap;

public abstract class EvaluationPresenter extends BasePresenter2<EvaluationView> {
    public abstract void uploadImages(ResponseMap info, List<File> files);
}
