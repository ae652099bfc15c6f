/*
 * View contract with one callback taking a response map and a boolean flag.
 */
package app.input;

import app.mvp.CommonView;

import java.util.Map;

public interface MapFlagView extends CommonView {

    void showMapFlag(Map<String, Object> flagMap, boolean flag);
}
