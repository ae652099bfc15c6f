package picker;

import android.content.Context;

/**
 * 上午/下午两项的显示文字
 */
public interface AmPmTextProvider {
    String getAmText(Context context);

    String getPmText(Context context);
}
