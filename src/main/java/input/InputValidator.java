/*
 * Static entry that passes the inputs to ViewTags.validateAllShowingErrors and returns its result
 * unchanged.
 */
package input;

import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.common.widget.layout.Validatable;

/**
 * 提交前校验输入框：按顺序检查，第一个不合法的输入框显示错误提示
 */
public final class InputValidator {

    /**
     * @return true 全部合法
     */
    public static boolean validate(Validatable... inputs) {
        return ViewTags.validateAllShowingErrors(inputs);
    }
}
