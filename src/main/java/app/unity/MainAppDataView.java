/*
 * Adds to CommonView one callback that receives a MainAppDataBean to display.
 */
package app.unity;

import app.mvp.CommonView;

import com.unity3d.player.bean.MainAppDataBean;

public interface MainAppDataView  extends CommonView {
    void showMainAppData(MainAppDataBean mainAppDataBean);

}
