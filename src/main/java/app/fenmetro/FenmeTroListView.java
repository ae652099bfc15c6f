/*
 * View contract for a screen that receives an info string with a list of FenmeTroResult items.
 */
package app.fenmetro;

import com.zalnolia.talrarix.model.FenmeTroResult;

import java.util.List;

import app.mvp.CommonView;

public interface FenmeTroListView extends CommonView {
    void showMileageResults(String info, List<FenmeTroResult> list);
}
