/*
 * Special service travel view typed to package travel models, with one added callback that renders
 * an extra package model.
 */
package garretra.view;

import com.zalnolia.talrarix.model.extra_package.ExtraPackageModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServicePackageTravelModel;

import app.travelservice.SpecialServiceTravelView;

public interface SpecialServicePackageView extends SpecialServiceTravelView<SpecialServicePackageTravelModel> {
    void showPackage(ExtraPackageModel model);
}
