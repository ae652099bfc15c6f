/*
 * The adapter keeps its own references to the activity and the message list, the same list the
 * base adapter gets, so a position means the same message in both. After super binds a row, only
 * received text messages have their TextView rewritten with clickable links; every other row keeps
 * the base binding.
 */
package com.neu.airchina.membercenter.online_service.adapter;

import androidx.appcompat.app.AppCompatActivity;
import android.widget.TextView;

import com.neu.airchina.webview.WebViewActivity;
import com.talrarix.base.model.greendao.OnlineServiceMessageBean;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.personcenter.online_service.adapter.OnlineMessageAdapter;

import java.util.List;

import app.onlineservice.HtmlLinkHelper;
import app.util.HtmlTextHelper;
import kotlin.Unit;

/**
 * 在线客服消息列表。各类消息的显示、点击与长按同 OnlineMessageAdapter；
 * 客服回复的文字中的链接：网页地址打开网页，其它链接（推荐的问题）交给 OnTextClickListener 作为文字消息发出。
 */
public class ChatAdapter extends OnlineMessageAdapter {
    private final AppCompatActivity activity;
    private final List<OnlineServiceMessageBean> messages;
    /**
     * Optional; while it is null, links that are not web addresses do nothing.
     */
    private OnTextClickListener textClickListener;

    public ChatAdapter(AppCompatActivity activity, List<OnlineServiceMessageBean> messages) {
        super(activity, messages);
        this.activity = activity;
        this.messages = messages;
    }

    public void setOnTextClickListener(OnTextClickListener textClickListener) {
        this.textClickListener = textClickListener;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        OnlineServiceMessageBean message = messages.get(position);
        // Sent messages (isSend "1") and any type other than "text" return here with the base
        // binding untouched.
        if ("1".equals(message.getIsSend()) || !"text".equals(message.getMsgType())) {
            return;
        }
        TextView messageText = (TextView) holder.itemView.findViewById(R.id.line_item_tv);
        String htmlContent = HtmlTextHelper.convertNewlinesToBr(message.getContent());
        HtmlLinkHelper.applyClickableLinks(messageText, htmlContent, R.color.black_pure, url -> {
            if (url.startsWith("http")) {
                WebViewActivity.launchFromWeb(activity, url, "");
            } else if (textClickListener != null) {
                textClickListener.onTextClick(url);
            }
            // The link callback is a Kotlin lambda that returns Unit, so Java code must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    public interface OnTextClickListener {
        void onTextClick(String content);
    }
}
