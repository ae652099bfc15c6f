/*
 * Draws a multi-line notice into a 1000 by 60 bitmap canvas. The canvas's drawText override
 * records the string and x position it receives. The test then checks that the view joined its
 * lines with the breaks and surrounding spaces removed, and that it placed the joined line centred
 * on the canvas width.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The home notice strip: a notice whose text has line breaks and padded lines is centred by the one line it draws. */
@RunWith(RobolectricTestRunner.class)
public class HorizontalTextviewTest {

    @Test
    public void aNoticeWithLineBreaksIsCentredByTheLineItDraws() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HorizontalTextview view = new HorizontalTextview(activity, null);
        view.setText("Gate change:\n    flight TX7988   \n  now boards at 5");
        float[] drawnAt = new float[1];
        String[] drawn = new String[1];
        // The override captures instead of painting; if onDraw called drawText more than once,
        // only the last string and x would be left in drawn and drawnAt.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1000, 60, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn[0] = text;
                drawnAt[0] = x;
            }
        };
        view.onDraw(canvas);

        assertEquals("Gate change:flight TX7988now boards at 5", drawn[0]);
        assertEquals(500 - view.getPaint().measureText(drawn[0]) / 2, drawnAt[0], 0.01f);
    }
}
