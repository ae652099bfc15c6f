/*
 * View contract that receives one string-keyed map of data to display.
 */
package app.contactaddress;

import app.mvp.CommonView;

import java.util.Map;

public interface MapDataView extends CommonView {
    void showMapData(Map<String, Object> data);
}
