/*
 * View contract that toggles a loading state and receives FenmeTroResult items along with a
 * distance string.
 */
package app.fenmetro;

import com.zalnolia.talrarix.model.FenmeTroResult;

import java.util.List;

import app.mvp.CommonView;

public interface FenmeTroView extends CommonView {
    void showLoading(boolean loading);

    void showFenmeTro(List<FenmeTroResult> list, String distance);
}
