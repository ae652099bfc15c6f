/*
 * Holds every option of a wheel-based date picker in public fields with defaults. Only the
 * constructor computes anything, choosing the layout resource from its type argument.
 */
package datepicker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.wheelview.WheelView;

import java.util.Calendar;

import app.callback2.DateCallback;
import app.callback2.DateViewCallback;
import app.callback2.SearchFilter;
import app.callback2.ViewCallback;

public class DatePickerConfig {

    public Context context;
    public ViewGroup container;
    /**
     * startDate, endDate and currentDate are null until set.
     */
    public Calendar startDate;
    public Calendar endDate;
    public Calendar currentDate;

    /**
     * The year, month and day bounds and itemOffset default to zero until set.
     */
    public int minYear;
    public int maxYear;
    public int minMonth;
    public int maxMonth;
    public int minDay;
    public int maxDay;
    public int itemOffset;

    public String title;
    public String hourLabel;
    public String minuteLabel;
    public String secondLabel;

    public SearchFilter colorSet;

    public View.OnClickListener confirmListener;

    /**
     * DateView 事件回调
     */
    public DateViewCallback callback;
    /**
     * 格式化回调
     */
    public DateCallback formatter;

    /**
     * 显示个数
     */
    public int visibleCount;

    /**
     * 布局文件
     */
    public int layoutRes;
    public boolean cyclic = false;

    public boolean lunar = false;

    public boolean hasTitle = false;
    /**
     * 点击item关闭
     */
    public boolean dismissOnClick = false;

    /**
     * Six visibility flags. By default the first three are on and the last three off.
     */
    public boolean[] visibleFields = {true, true, true, false, false, false};

    /**
     * 背景放黑
     */
    public boolean dimBackground = false;
    /**
     * 点击外部消失
     */
    public boolean touchOutside = false;
    /**
     * 是否可取消，默认开启
     */
    public boolean cancelable = true;
    /**
     * 是否自动取消，默认不开启
     */
    public boolean autoDismiss = false;
    /**
     * 标题的属性
     */
    public int titleGravity = Gravity.CENTER;
    /**
     * Colour fields are ARGB ints whose top byte is alpha. The 0xFF values are opaque, while the
     * 0x99 alpha of shadowColor lets what lies behind show through.
     */
    public int selectedTextColor = 0xFF107AEE;
    public int textColor = 0xFF333333;
    public int cancelColor = 0xFF333333;
    public int backgroundColor = 0xFFFFFFFF;
    public int selectedBgColor = 0xFFFFFFFF;
    public int textSize = 15;
    public int itemGravity = Gravity.CENTER;
    public int titleTextGravity = Gravity.CENTER;
    /**
     * confirmText, cancelText and the year, month and day labels are null until set.
     */
    public String confirmText;
    public String cancelText;
    public String yearLabel;
    public String monthLabel;
    public String dayLabel;
    public int dividerColor = 0xFFC7C7CC;
    public int dividerTextColor = 0xFF333333;
    public int disabledColor = 0xFFe5e5e5;
    public int shadowColor = 0x99000000;
    public float lineSpacing = 3.2f;
    public boolean showDividers = false;
    public boolean highlightSelected = true;
    public boolean fullScreen = true;
    public Typeface typeface = Typeface.MONOSPACE;
    public WheelView.LineStyle wheelFill = WheelView.LineStyle.FILL;

    public ViewCallback labelProvider;

    /**
     * Shown as a centred dialog instead of a sheet at the bottom of the screen.
     */
    public boolean dialogStyle = false;
    /**
     * Month picker with a whole-year choice (SearchRequest); withBottomActions marks the whole
     * year as the current choice.
     */
    public boolean withQuickDays = false;
    public boolean withBottomActions = false;

    /**
     * Type 1 selects layout_date_picker. Any other value, including 0 or a negative number,
     * selects layout_date_picker_2, and no other field is touched.
     */
    public DatePickerConfig(int type) {
        if (type == 1) {
            this.layoutRes = R.layout.layout_date_picker;
        } else {
            layoutRes = R.layout.layout_date_picker_2;
        }
    }
}
