/*
 * Link-click listener for online service messages that keeps the OnlineMessageAdapter it is built
 * with in a public final field.
 */
package onlineservice;

import com.zalnolia.talrarix.common.utils.HtmlLinkHelper;
import com.zalnolia.talrarix.personcenter.online_service.adapter.OnlineMessageAdapter;

public final class OnlineMessageListener implements HtmlLinkHelper.OnLinkClickListener {

    public final OnlineMessageAdapter adapter;

    public OnlineMessageListener(OnlineMessageAdapter adapter) {
        this.adapter = adapter;
    }
}
