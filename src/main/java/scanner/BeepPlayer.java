/*
 * Plays a short raw sound through a single prepared MediaPlayer, using the beep resource when the
 * id is 0. The constructor prepares the player once. play() starts it, and the completion listener
 * rewinds it to 0 so the same player can sound again. A media error either finishes the activity
 * or rebuilds the player. close() releases it, after which play() does nothing because the field
 * is null.
 */
package scanner;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.zalnolia.talrarix.R;

import java.io.Closeable;
import java.io.IOException;

/**
 * 播放预置的声音
 *
 */
public class BeepPlayer implements
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, Closeable {

    private final Activity mActivity;
    private MediaPlayer mediaPlayer;
    private final int rawResId;
    private long lastPlayTime = 0;

    public BeepPlayer(Activity activity, int rawResId) {
        mActivity = activity;
        mediaPlayer = null;
        this.rawResId = rawResId;
        initPlayer();
    }

    private MediaPlayer createPlayer(Context context) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        try {
            // A rawResId of 0 selects R.raw.beep. The descriptor is closed by try-with-resources
            // once setDataSource has taken its offset and length.
            try (AssetFileDescriptor file = context.getResources().openRawResourceFd(rawResId == 0 ? R.raw.beep : rawResId)) {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            }
            mediaPlayer.setVolume(0.1f, 0.1f);
            mediaPlayer.prepare();
            return mediaPlayer;
        } catch (IOException ioe) {
            mediaPlayer.release();
            return null;
        }
    }


    private synchronized void initPlayer() {
        if (mediaPlayer == null) {
            // Routes the hardware volume keys to the music stream, matching the USAGE_MEDIA
            // attributes.
            mActivity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = createPlayer(mActivity);
        }
    }

    public synchronized void play() {
        try {
            // Debounce: a call 500 ms after the last start returns silently. lastPlayTime is
            // updated only after a successful start.
            if (System.currentTimeMillis() - lastPlayTime < 800) {
                return;
            }
            if (mediaPlayer != null) {
                mediaPlayer.start();
                lastPlayTime = System.currentTimeMillis();
            }
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public synchronized void close() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // When the beep has finished playing, rewind to queue up another one.
        try {
            mp.seekTo(0);
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
        // A dead media server cannot be recovered by recreating the player, so the activity is
        // finished instead.
        if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
            // media server died, so finish
            mActivity.finish();
        } else {
            // possibly media player error, so release and recreate
            mp.release();
            mediaPlayer = null;
            initPlayer();
        }
        // Returning true marks the error handled, so MediaPlayer does not also call onCompletion
        // for it.
        return true;
    }

}
