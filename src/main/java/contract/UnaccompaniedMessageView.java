/*
 * View contract that shows a dialog message about changing unaccompanied minor info.
 */
package contract;

import app.mvp.CommonView;

/**
 * 无陪儿童：修改信息的提示
 */
public interface UnaccompaniedMessageView extends CommonView {

    void showMessageDialog(String s);
}
