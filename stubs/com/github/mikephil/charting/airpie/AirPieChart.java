// Stand-in for MPAndroidChart (the build the app used adds calendar members to BarChart); the library is not served by Maven Central.
package com.github.mikephil.charting.airpie;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * The donut of the order statistics: each slice's label is "unit,flag,amount,status"; beside the
 * slice it shows the status with the amount (prefixed by the unit when flag is 0, followed by it
 * otherwise) and the slice's share.
 */
public class AirPieChart extends PieChart {

    public AirPieChart(Context context) {
        super(context);
    }

    public AirPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AirPieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawSliceLabel(Canvas canvas, PieDataSet set, PieEntry e, RectF box, float midAngle) {
        String label = e.getLabel();
        String[] parts = label == null ? new String[0] : label.split(",", -1);
        if (parts.length < 4) {
            super.drawSliceLabel(canvas, set, e, box, midAngle);
            return;
        }
        String amount = "0".equals(parts[1]) ? parts[0] + parts[2] : parts[2] + parts[0];
        float radius = box.width() / 2f;
        double a = Math.toRadians(midAngle);
        float x = box.centerX() + (float) Math.cos(a) * (radius + dp(12));
        float y = box.centerY() + (float) Math.sin(a) * (radius + dp(12));
        mPaint.setColor(set.getValueTextColor());
        mPaint.setTextSize(dp(set.getValueTextSize()));
        mPaint.setTextAlign(Math.cos(a) >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
        canvas.drawText(parts[3] + " " + amount, x, y, mPaint);
        canvas.drawText(set.getFormattedValue(drawnValue(e)), x, y + mPaint.getTextSize() + dp(2), mPaint);
    }
}
