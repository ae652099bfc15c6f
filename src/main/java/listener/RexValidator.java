package listener;

/**
 * 输入内容校验，返回 false 时输入框恢复上一次的内容
 */
public interface RexValidator {
    boolean isValid(String text);
}
