package listener;

/**
 * 语言单选切换，checkedId 为选中按钮的 id
 */
public interface LanguageChangeListener {
    void onLanguageChanged(int checkedId);
}
