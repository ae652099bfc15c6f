/*
 * Turns an AMap device location and a POI search result into the list of SnapshotLocationModel
 * entries offered to the user, then hands that list to the view inherited from
 * SnapshotLocationPresenter. onPoiSearchResult drives the flow: it can prepend two entries built
 * from the device location, then maps each POI in result order. Province and city are merged into
 * one field the same way for the device location and for each POI.
 */
package app.snapshot.presenter;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.snapshot.SnapshotLocationModel;

import java.util.ArrayList;

import app.snapshot.SnapshotLocationPresenter;

public class NearbyPoiPresenter extends SnapshotLocationPresenter {

    /**
     * Entry for the device's own position, with address and description left empty because there
     * is no POI title or snippet to fill them. When StringUtils.contentEquals2 holds for province
     * and city, only the city is kept; otherwise the two are joined with no separator, so province
     * "A" and city "B" give "AB".
     */
    private SnapshotLocationModel buildLocationModel(AMapLocation aMapLocation) {
        SnapshotLocationModel model = new SnapshotLocationModel();
        //当前定位所在位置
        model.setLatitude(aMapLocation.getLatitude());
        model.setLongitude(aMapLocation.getLongitude());
        model.setCountry(aMapLocation.getCountry());
        //省市
        if (StringUtils.contentEquals2(aMapLocation.getProvince(), aMapLocation.getCity()))
            model.setProvinceCity(aMapLocation.getCity());
        else model.setProvinceCity(aMapLocation.getProvince() + aMapLocation.getCity());
        model.setCityCode(aMapLocation.getCityCode());
        //区
        model.setDistrict(aMapLocation.getDistrict());
        model.setAddress("");
        model.setAddressDesc("");
        return model;
    }

    //可选择不显示地址的选项
    private SnapshotLocationModel buildNoAddressModel(AMapLocation aMapLocation) {
        SnapshotLocationModel model = new SnapshotLocationModel();
        //当前定位所在位置
        model.setLatitude(aMapLocation.getLatitude());
        model.setLongitude(aMapLocation.getLongitude());
        model.setCountry("");
        //省市
        model.setProvinceCity("");
        model.setCityCode("");
        //区
        model.setDistrict("");
        // Marks this entry as the no-address choice; every place field is blanked, so only the
        // coordinates remain.
        model.setNoAddress(true);
        model.setAddress("");
        model.setAddressDesc("");
        return model;
    }

    public void onPoiSearchResult(AMapLocation aMapLocation, PoiResult value, boolean addCurLocation) {
        ArrayList<SnapshotLocationModel> locationModels = new ArrayList<>();
        // With addCurLocation, the no-address option comes first and the device position second,
        // ahead of all POIs.
        if (addCurLocation) {
            locationModels.add(buildNoAddressModel(aMapLocation)); //不显示地址
            locationModels.add(buildLocationModel(aMapLocation)); //当前定位位置
        }
        for (PoiItem item : value.getPois()) {
            SnapshotLocationModel model = new SnapshotLocationModel();
            model.setLatitude(item.getLatLonPoint().getLatitude());
            model.setLongitude(item.getLatLonPoint().getLongitude());
            // The country is copied from the device location because it is not read from the POI;
            // all other fields come from the POI itself, with its title as the address and its
            // snippet as the description.
            model.setCountry(aMapLocation.getCountry());
            //省市
            if (StringUtils.contentEquals2(item.getProvinceName(), item.getCityName()))
                model.setProvinceCity(item.getCityName());
            else model.setProvinceCity(item.getProvinceName() + item.getCityName());
            //区
            model.setDistrict(item.getAdName());
            model.setAddress(item.getTitle());
            model.setAddressDesc(item.getSnippet());
            locationModels.add(model);
        }
        view.showLocations(locationModels);
    }

}
