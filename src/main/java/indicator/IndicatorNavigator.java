package indicator;

import android.content.Context;
import android.widget.TextView;

import navigator.CommonNavigator;
import navigatorapi.IPagerTitleView;

/**
 * CommonNavigator whose tab titles can be changed after the tabs are built.
 */
public class IndicatorNavigator extends CommonNavigator {

    public IndicatorNavigator(Context context) {
        super(context);
    }

    /**
     * Changes the text of the tab at index; an index without a tab is ignored.
     */
    public void setTitle(int index, CharSequence title) {
        IPagerTitleView titleView = getPagerTitleView(index);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
    }
}
