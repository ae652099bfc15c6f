// Stand-in for android-gif-drawable's GifDrawable: the served AAR needs its native decoder, which a JVM
// host cannot load; this one plays the GIF through android.graphics.Movie.
package pl.droidsonroids.gif;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** An animated GIF as a Drawable: each draw shows the frame for the time since start(). */
public class GifDrawable extends Drawable implements Animatable {
    private final Movie movie;
    private long startTime;
    private boolean running = true;

    public GifDrawable(InputStream stream) throws IOException {
        InputStream in = stream.markSupported() ? stream : new BufferedInputStream(stream);
        movie = Movie.decodeStream(in);
        if (movie == null) {
            throw new IOException("Cannot decode GIF");
        }
        startTime = SystemClock.uptimeMillis();
    }

    public GifDrawable(byte[] bytes) throws IOException {
        this(new ByteArrayInputStream(bytes));
    }

    public GifDrawable(String filePath) throws IOException {
        this(new FileInputStream(filePath));
    }

    @Override
    public void draw(Canvas canvas) {
        int duration = movie.duration();
        long elapsed = SystemClock.uptimeMillis() - startTime;
        // This stub loops the animation without end. The library's GifDrawable stops after the
        // loop count stored in the GIF.
        movie.setTime(duration > 0 ? (int) (elapsed % duration) : 0);
        canvas.save();
        if (movie.width() > 0 && movie.height() > 0) {
            canvas.scale(getBounds().width() / (float) movie.width(), getBounds().height() / (float) movie.height());
        }
        movie.draw(canvas, getBounds().left, getBounds().top);
        canvas.restore();
        if (running && duration > 0) {
            invalidateSelf();
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return movie.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return movie.height();
    }

    public int getDuration() {
        return movie.duration();
    }

    /**
     * This stub ignores alpha and the color filter. The library's GifDrawable applies both to the
     * frames it draws.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            startTime = SystemClock.uptimeMillis();
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
