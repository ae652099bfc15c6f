/*
 * View contract that receives a list of string-keyed maps to display.
 */
package app.contactaddress;

import app.mvp.CommonView;

import java.util.List;
import java.util.Map;

public interface ContactMapListView extends CommonView {
    void showMapList(List<Map<String, Object>> list);
}
