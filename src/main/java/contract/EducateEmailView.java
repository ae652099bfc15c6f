package contract;

import app.mvp.CommonView;

/**
 * 学生认证页
 */
public interface EducateEmailView extends CommonView {

    /**
     * 有效期选择提交后，显示填写的内容
     */
    void showContent();

    /**
     * 资料提交后提示结果并退出
     */
    void showExitDialog();
}
