/*
 * Title views that report their text bounds in parent coordinates, so an indicator can match a
 * line to the text width.
 */
package pagertitle;

import navigatorapi.IPagerTitleView;

/**
 * 能说出文字实际所在范围的标题（父布局坐标），指示器按 WRAP_CONTENT 画线时用
 */
public interface TitleScrollListener2 extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
