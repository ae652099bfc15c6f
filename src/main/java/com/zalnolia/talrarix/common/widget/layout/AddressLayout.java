/*
 * Row that lets the user pick a province, city and region from a selector dialog and shows the
 * chosen names as its content text. A click opens the dialog seeded with the three current
 * selections and the optional choice list. The dialog reports back through applyAddress, which
 * stores the models and rebuilds the text. applyAddressStrings fills the row from saved names and
 * codes through the same path.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talrarix.base.model.common.ChinaAddressModel;
import com.zalnolia.talrarix.common.dialogfragment.AddressSelectorDialog;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.util.ArrayList;

public class AddressLayout extends TitleContentLayout {
    /**
     * Start as empty models, so the getters and the first dialog have non-null values before any
     * address is applied.
     */
    private ChinaAddressModel province = new ChinaAddressModel();
    private ChinaAddressModel city = new ChinaAddressModel();
    private ChinaAddressModel region = new ChinaAddressModel();

    /**
     * Null until setChooseAddress is called, and passed to the dialog as is.
     */
    private ArrayList<ChinaAddressModel> chooseList = null;
    public AddressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddressLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnClickListener(this::showAddressDialog);
    }

    private void showAddressDialog(View view) {
        AddressSelectorDialog.showDialog(chooseList,getAirActivity(), province, city, region, this::applyAddress);
    }

    public void applyAddress(ChinaAddressModel province, ChinaAddressModel city, ChinaAddressModel region) {
        this.province = province;
        this.city = city;
        this.region = region;

        String provinceName = TextHelper.emptyIfBlank(province.getName());
        String cityName = TextHelper.emptyIfBlank(city.getName());
        String regionName = TextHelper.emptyIfBlank(region.getName());
        // When the province and city names match, the province is dropped: province A, city A and
        // region B show AB rather than AAB.
        if (StringUtils.contentEquals2(provinceName, cityName)) {
            setContentText(cityName + regionName);
        } else {
            setContentText(provinceName + cityName + regionName);
        }
    }

    public void applyAddressStrings(String provinceName, String provinceCode,
                                    String cityName, String cityCode, String regionName, String regionCode) {
        applyAddress(new ChinaAddressModel(provinceName, provinceCode),
                new ChinaAddressModel(cityName, cityCode),
                new ChinaAddressModel(regionName, regionCode));
    }

    public ChinaAddressModel getCity() {
        return city;
    }

    public ChinaAddressModel getProvince() {
        return province;
    }

    public ChinaAddressModel getRegion() {
        return region;
    }

    public void setChooseAddress(ArrayList<ChinaAddressModel> chooseAddress) {
        chooseList = chooseAddress;
    }
}
