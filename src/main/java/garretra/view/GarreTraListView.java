/*
 * View contract that renders one extra package model.
 */
package garretra.view;

import com.zalnolia.talrarix.model.extra_package.ExtraPackageModel;

import app.mvp.CommonView;

public interface GarreTraListView extends CommonView {
    void showPackage(ExtraPackageModel model);
}
