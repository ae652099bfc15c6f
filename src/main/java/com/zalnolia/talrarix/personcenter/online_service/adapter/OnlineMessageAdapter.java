/*
 * Displays a customer-service chat in a RecyclerView and plays its voice clips one at a time. Each
 * message is mapped to a view type from its message type and its sent flag, and that view type
 * picks a layout and holder. Binding fills in the content, a time label, the user's avatar on sent
 * rows, and the send-status widgets. It also stores the row position as a view tag, which the
 * shared click handlers later read back. The fields isPlaying and playingPosition are changed by
 * toggleVoicePlayback and by the playback-finished callback, which then call notifyItemChanged so
 * the next bind starts or stops the voice animation.
 */
package com.zalnolia.talrarix.personcenter.online_service.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.imageload.ImageLoader;
import app.onlineservice.AudioPlayer;
import app.user.UserSession;
import app.util.HtmlTextHelper;
import onlineservice.OnlineMessageListener;

import com.talrarix.base.model.greendao.OnlineServiceMessageBean;
import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.HtmlLinkHelper;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.vanniktech.emoji.EmojiTextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * One adapter instance is the click and long-click listener for every holder, so onClick and
 * onLongClick tell rows apart only by view id and the position tag.
 */
@NBSInstrumented
public class OnlineMessageAdapter extends RecyclerView.Adapter<OnlineMessageAdapter.BaseHolder>
        implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Stored as passed in and read on every count, type lookup and bind, so the caller's changes
     * only appear after a notify call.
     */
    private List<OnlineServiceMessageBean> messages;
    private AppCompatActivity activity;
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;
    /**
     * Only meaningful while isPlaying is true; both start at 0 and false, so no row animates
     * before the first tap.
     */
    private int playingPosition;
    private boolean isPlaying;

    public OnlineMessageAdapter(AppCompatActivity activity, List<OnlineServiceMessageBean> messages) {
        this.activity = activity;
        this.messages = messages;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * A message counts as sent only when isSend equals "1". For example, "audio" gives 2 when sent
     * and 3 when received, while "order", "text" and any unknown type share 0 and 1. msgType must
     * be non-null, because a switch on a null String throws NullPointerException.
     */
    private int resolveViewType(int position) {
        OnlineServiceMessageBean message = messages.get(position);
        boolean isSent = "1".equals(message.getIsSend());
        String msgType = message.getMsgType();
        switch (msgType) {
            case "cmd":
                return 6;
            case "audio_text":
                return isSent ? 7 : 8;
            case "image":
                return isSent ? 4 : 5;
            case "audio":
                return isSent ? 2 : 3;
            case "order":
            case "text":
            default:
                return isSent ? 0 : 1;
        }
    }

    /**
     * Dates are epoch-millisecond strings, and abs() makes the result independent of order. A gap
     * of exactly 180000 ms returns false, while 180001 ms returns true. A non-numeric date throws
     * NumberFormatException.
     */
    private boolean isTimeGapExceeded(OnlineServiceMessageBean previous, OnlineServiceMessageBean current) {
        long timeDiff = Math.abs(Long.parseLong(previous.getDate()) - Long.parseLong(current.getDate()));
        return timeDiff > 3 * 60 * 1000L; // 3 minutes
    }

    /**
     * Both conditions must hold. The year and day of year are compared, and the gap must exceed
     * 14,400,000 ms. A message from 23:00 viewed at 01:00 is on a different day but only 2 h old, so
     * it still gets hour:minute only.
     */
    private boolean shouldShowFullDate(OnlineServiceMessageBean message) {
        Calendar today = Calendar.getInstance();
        Calendar messageDate = Calendar.getInstance();
        messageDate.setTime(new Date(Long.parseLong(message.getDate())));

        boolean differentDays = today.get(Calendar.YEAR) != messageDate.get(Calendar.YEAR)
                || today.get(Calendar.DAY_OF_YEAR) != messageDate.get(Calendar.DAY_OF_YEAR);
        // Measured against the current clock at bind time, so the same message can switch format
        // when it is rebound later.
        boolean olderThan4Hours = (today.getTimeInMillis() - messageDate.getTimeInMillis()) > 4 * 60 * 60 * 1000L;

        return differentDays && olderThan4Hours;
    }

    /**
     * Runs as AudioPlayer's completion callback. It clears the flag and rebinds the row so that
     * its icon goes back to the static frame.
     */
    private void onPlaybackFinished(int position, MediaPlayer mediaPlayer) {
        isPlaying = false;
        notifyItemChanged(position);
    }

    /**
     * Tapping the playing row only pauses it. Tapping another row pauses the old row and starts
     * the new one. For example, with row 3 playing, tapping row 5 refreshes row 3, pauses, sets
     * playingPosition to 5, refreshes row 5 and plays it. If row 5's file is missing or empty, row
     * 3 stays stopped and nothing plays.
     */
    private void toggleVoicePlayback(View container, int position) {
        OnlineServiceMessageBean message = messages.get(position);
        File audioFile = new File(message.getFile());
        // --- 1. Handle the Pause/Stop Logic ---
        if (isPlaying) {
            isPlaying = false;
            // Check if we are pausing the item we clicked
            if (playingPosition == position) {
                // Just update the UI to stop animation
                notifyItemChanged(position);
                // Tell AudioPlayer to pause the existing track
                AudioPlayer.pause();
                // EXIT: Do not start a new file
                return;
            } else {
                // If playing a DIFFERENT item, we need to reset that old UI
                notifyItemChanged(playingPosition);
                AudioPlayer.pause();
            }
        }
        // --- 2. Handle the Play Logic ---
        // If we reached here, nothing is playing, or we clicked on a
        // different item while something else was playing.
        if (audioFile.exists() && audioFile.length() > 0) {
            // The flags are set before notifyItemChanged so the rebind sees this row as playing
            // and starts the animation.
            isPlaying = true;
            playingPosition = position;
            // Update UI to show this new item is playing
            notifyItemChanged(position);
            // Start playback
            AudioPlayer.play(
                    audioFile.getAbsolutePath(),
                    player -> onPlaybackFinished(position, player) // Pass 'position' so we know which one finished
            );
        }
    }

    /**
     * Binds in a fixed order: the type-specific content, the time label, the avatar for sent rows,
     * then the send-status widgets. The position tags set here are what onClick and onLongClick
     * cast back to int.
     */
    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        OnlineServiceMessageBean message = messages.get(position);
        holder.statusIcon.setTag(R.id.key_item_position, position);

        if (holder instanceof ImageHolder) {
            ImageHolder imageHolder = (ImageHolder) holder;
            imageHolder.imageView.setTag(R.id.key_item_position, position);
            // The message's file field holds the image location passed to the loader.
            ImageLoader.getInstance().loadPlain(activity, message.getFile(), imageHolder.imageView);
        } else if (holder instanceof AudioHolder) {
            AudioHolder audioHolder = (AudioHolder) holder;
            audioHolder.container.setTag(R.id.key_item_position, position);

            // A missing or non-numeric length leaves 0, which shows no label. For example, "12"
            // shows 12".
            int voiceLength = 0;
            try {
                voiceLength = Integer.parseInt(message.getVoiceLength());
            } catch (Exception ignored) {
            }

            String voiceLengthText = voiceLength > 0 ? voiceLength + "\"" : "";
            audioHolder.voiceLengthText.setText(voiceLengthText);
            // Holders are reused, so the else branch must reset the static frame; otherwise a
            // recycled row could keep a running animation. start() follows setBackgroundResource
            // so that getBackground returns the new animation drawable.
            if (isPlaying && playingPosition == position) {
                audioHolder.voiceIcon.setBackgroundResource(R.drawable.online_service_animation);
                ((AnimationDrawable) audioHolder.voiceIcon.getBackground()).start();
            } else {
                audioHolder.voiceIcon.setBackgroundResource(R.mipmap.ic_chat_voice_playing_3);
            }
        } else if (holder instanceof AudioTextHolder) {
            AudioTextHolder audioTextHolder = (AudioTextHolder) holder;
            audioTextHolder.container.setTag(R.id.key_item_position, position);

            int voiceLength = 0;
            try {
                voiceLength = Integer.parseInt(message.getVoiceLength());
            } catch (Exception ignored) {
            }

            String voiceLengthText = voiceLength > 0 ? voiceLength + "\"" : "";
            audioTextHolder.voiceLengthText.setText(voiceLengthText);

            if (isPlaying && playingPosition == position) {
                audioTextHolder.voiceIcon.setBackgroundResource(R.drawable.online_service_animation);
                ((AnimationDrawable) audioTextHolder.voiceIcon.getBackground()).start();
            } else {
                audioTextHolder.voiceIcon.setBackgroundResource(R.mipmap.ic_chat_voice_playing_3);
            }

            TextView messageText = audioTextHolder.messageText;
            messageText.setTextIsSelectable(true);
            messageText.setTag(R.id.key_item_position, position);
            // Sent bubbles get white text and received bubbles get black.
            int contentColor = "1".equals(message.getIsSend()) ? R.color.white : R.color.black_pure;
            HtmlLinkHelper.getInstance().setHtmlText(activity, messageText, message.getContent(), new OnlineMessageListener(this), contentColor);
        } else if (holder instanceof TextHolder) {
            TextView messageText = ((TextHolder) holder).messageText;
            messageText.setTextIsSelectable(true);
            messageText.setTag(R.id.key_item_position, position);
            // TextHolder also serves unknown types through the default branch of resolveViewType,
            // so anything other than text or order shows a fixed placeholder string.
            if ("text".equals(message.getMsgType()) || "order".equals(message.getMsgType())) {
                int contentColor = "1".equals(message.getIsSend()) ? R.color.white : R.color.black_pure;
                // Newlines become <br> because HTML rendering collapses plain line breaks.
                String htmlContent = HtmlTextHelper.convertNewlinesToBr(message.getContent());
                HtmlLinkHelper.getInstance().setHtmlText(activity, messageText, htmlContent, new OnlineMessageListener(this), contentColor);
            } else {
                messageText.setText(activity.getString(R.string.online_service_non_text_reply));
            }
        } else if (holder instanceof CommandHolder) {
            CommandHolder commandHolder = (CommandHolder) holder;
            commandHolder.titleText.setTag(R.id.key_item_position, position);
            commandHolder.titleText.setText(message.getTitle());
            commandHolder.contentText.setText(message.getContentCMD());
        }

        boolean showTime;
        // The first row always shows its time. Later rows show it only when they are more than
        // three minutes from the row above.
        if (position > 0) {
            OnlineServiceMessageBean previousMessage = messages.get(position - 1);
            showTime = isTimeGapExceeded(previousMessage, message);
        } else {
            showTime = true;
        }
        holder.timeText.setVisibility(showTime ? View.VISIBLE : View.GONE);

        // The label text is set even when it is hidden, so it is correct if a later bind makes it
        // visible.
        Date messageDate = new Date(Long.parseLong(message.getDate()));
        String dateText;
        if (shouldShowFullDate(message)) {
            SimpleDateFormat dateFormat = DateUtils.createFormat("MM-dd HH:mm");
            dateText = DateUtils.formatWith(messageDate, dateFormat);
        } else {
            SimpleDateFormat dateFormat = DateUtils.createHourMinuteFormat();
            dateText = DateUtils.formatWith(messageDate, dateFormat);
        }
        holder.timeText.setText(dateText);

        // Only sent rows get the current user's avatar; received rows keep what their layout
        // provides.
        if (message.getIsSend().equals("1")) {
            UserInfo userInfo = UserSession.getUserInfo();
            String headUrl = userInfo != null ? userInfo.getHeadUrl() : "";
            // A blank head path falls back to the launcher icon. Otherwise the relative path is
            // appended to a fixed base, and a load error shows the default small icon.
            if (!TextHelper.isBlankOrNull(headUrl)) {
                ImageLoader.getInstance().loadWithError(activity, "https://m.airline.example:9062" + headUrl, holder.avatarView, R.mipmap.ic_vip_default_small);
            } else {
                holder.avatarView.setImageResource(R.mipmap.ic_launcher);
            }
        }

        // "1" hides both widgets, and INVISIBLE keeps the icon's space. "2" shows the status icon
        // and "3" shows the progress bar. Any other value leaves whatever visibility the reused
        // holder already had.
        switch (message.getSendStatus()) {
            case "1":
                holder.sendingProgress.setVisibility(View.GONE);
                holder.statusIcon.setVisibility(View.INVISIBLE);
                break;
            case "2":
                holder.statusIcon.setVisibility(View.VISIBLE);
                holder.sendingProgress.setVisibility(View.GONE);
                break;
            case "3":
                holder.sendingProgress.setVisibility(View.VISIBLE);
                holder.statusIcon.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        return resolveViewType(position);
    }

    /**
     * Handles only the values 0 to 8 that resolveViewType produces; any other value returns null.
     */
    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder = null;
        View view;
        switch (viewType) {
            case 0: // text
                view = LayoutInflater.from(activity).inflate(R.layout.rcv_item_online_message_right, parent, false);
                holder = new TextHolder(view);
                break;
            case 1: // text
                view = LayoutInflater.from(activity).inflate(R.layout.rcv_item_online_message_left, parent, false);
                holder = new TextHolder(view);
                break;
            case 2: // audio
                view = LayoutInflater.from(activity).inflate(R.layout.rcv_item_online_message_audio_right, parent, false);
                holder = new AudioHolder(view);
                break;
            case 3: // audio
                view = LayoutInflater.from(activity).inflate(R.layout.rcv_item_online_message_audio_left, parent, false);
                holder = new AudioHolder(view);
                break;
            case 4: // image
                view = LayoutInflater.from(activity).inflate(R.layout.rcv_item_online_message_image_left, parent, false);
                holder = new ImageHolder(view);
                break;
            case 5: // image
                view = LayoutInflater.from(activity).inflate(R.layout.rcv_item_online_message_image_right, parent, false);
                holder = new ImageHolder(view);
                break;
            case 6: // cmd
                view = LayoutInflater.from(activity).inflate(R.layout.rcv_item_online_message_cmd_card, parent, false);
                holder = new CommandHolder(view);
                break;
            case 7: // audio and text
                view = LayoutInflater.from(activity).inflate(R.layout.rcv_item_online_message_audio_text, parent, false);
                holder = new AudioTextHolder(view);
                break;
            case 8: // audio and text
                view = LayoutInflater.from(activity).inflate(R.layout.rcv_item_online_message_audio_text_left, parent, false);
                holder = new AudioTextHolder(view);
                break;
        }
        return holder;
    }

    /**
     * While audio is playing, a recycled AudioHolder is reset to the static frame so its reuse for
     * another row does not show the animation. Recycled image holders drop their drawable.
     */
    @Override
    public void onViewRecycled(BaseHolder holder) {
        super.onViewRecycled(holder);
        if (isPlaying && holder instanceof AudioHolder) {
            AudioHolder audioHolder = (AudioHolder) holder;
            audioHolder.voiceIcon.setBackgroundResource(R.mipmap.ic_chat_voice_playing_3);
        } else if (holder instanceof ImageHolder) {
            ((ImageHolder) holder).imageView.setImageDrawable(null);
        }
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The tag must have been set by onBindViewHolder; the cast unboxes it, so an untagged view
        // would fail here.
        int position = (int) view.getTag(R.id.key_item_position);
        // Taps on the audio container drive playback; taps on images, status icons and command
        // titles go to clickListener.
        if (view.getId() == R.id.audio_message_container) {
            View animateView = view.findViewById(R.id.audio_message_icon);
            toggleVoicePlayback(animateView, position);
        } else if (clickListener != null) {
            clickListener.onItemClick(view, position);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onLongClick(View v) {
        NBSActionInstrumentation.onLongClickEventEnter(v, this);
        // onLongClickEventExit is called on both return paths so that every enter call is matched
        // by one exit.
        if (longClickListener != null) {
            boolean event = longClickListener.onItemLongClick(v, (int) v.getTag(R.id.key_item_position));
            NBSActionInstrumentation.onLongClickEventExit();
            return event;
        }
        NBSActionInstrumentation.onLongClickEventExit();
        return false;
    }

    /**
     * Receives the position read from the tapped view's tag.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The boolean is returned from onLongClick, so true marks the long press as consumed.
     */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }

    /**
     * Looks up the views shared by every layout; any of them stays null if a layout lacks that id.
     * The status icon becomes clickable only in layouts that have an avatar.
     */
    public abstract class BaseHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        ImageView statusIcon;
        TextView timeText;
        ProgressBar sendingProgress;

        public BaseHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.message_item_time);
            avatarView = itemView.findViewById(R.id.message_avatar);
            sendingProgress = itemView.findViewById(R.id.message_item_progress);
            statusIcon = itemView.findViewById(R.id.message_item_status);
            if (avatarView != null) {
                statusIcon.setOnClickListener(OnlineMessageAdapter.this);
            }
        }
    }

    /**
     * Only the title is clickable and tagged with a position, so taps on the content text never
     * reach clickListener.
     */
    class CommandHolder extends BaseHolder {
        TextView titleText;
        TextView contentText;

        public CommandHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.online_service_tv_title);
            contentText = itemView.findViewById(R.id.online_service_tv_content);
            titleText.setOnClickListener(OnlineMessageAdapter.this);
        }
    }

    /**
     * Image taps go to clickListener with the row position set during bind.
     */
    class ImageHolder extends BaseHolder {
        ImageView imageView;

        public ImageHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.line_item_image);
            imageView.setOnClickListener(OnlineMessageAdapter.this);
        }
    }

    /**
     * The container is the id onClick checks, so taps on it toggle playback, while the text is
     * bound as selectable HTML.
     */
    class AudioTextHolder extends BaseHolder {
        LinearLayout container;
        ImageView voiceIcon;
        TextView voiceLengthText;
        EmojiTextView messageText;

        public AudioTextHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.audio_message_container);
            voiceIcon = itemView.findViewById(R.id.audio_message_icon);
            messageText = itemView.findViewById(R.id.line_item_tv);
            voiceLengthText = itemView.findViewById(R.id.online_service_tv_voice_length);
            container.setOnClickListener(OnlineMessageAdapter.this);
        }
    }

    /**
     * Uses the same container id as AudioTextHolder, so both take the same playback path in
     * onClick.
     */
    class AudioHolder extends BaseHolder {
        LinearLayout container;
        ImageView voiceIcon;
        TextView voiceLengthText;

        public AudioHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.audio_message_container);
            voiceIcon = itemView.findViewById(R.id.audio_message_icon);
            voiceLengthText = itemView.findViewById(R.id.online_service_tv_voice_length);
            container.setOnClickListener(OnlineMessageAdapter.this);
        }
    }

    /**
     * Wires long clicks only, so plain taps on a text bubble are not forwarded.
     */
    class TextHolder extends BaseHolder {
        EmojiTextView messageText;

        public TextHolder(View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.line_item_tv);
            messageText.setOnLongClickListener(OnlineMessageAdapter.this);
        }

        @Override
        public String toString() {
            // Returns the text currently displayed in the bubble, as set by the last bind.
            return messageText.getText().toString();
        }
    }
}
