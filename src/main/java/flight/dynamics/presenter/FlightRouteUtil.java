/*
 * Geometry and formatting helpers for drawing a flight's route on a map. They turn packed
 * coordinate strings into decimal degrees, compute a compass bearing between two route points and
 * rotate the plane icon to it, and pick the route point for a progress percentage. They also split
 * a flight duration into five times of day and build the dashed paint for the route line. No
 * method issues a request or keeps state, and calculatePointIndex returns an index within the
 * range that createRotatedIcon reads.
 */
package flight.dynamics.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PathEffect;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.model.LatLng;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;

import app.mvp.CommonView;
import app.network.rx.BaseRequestPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FlightRouteUtil extends BaseRequestPresenter<CommonView> {
    //经纬度转实际经纬度
    public Double parseDegrees(String degrees) {
        // Input is a hemisphere letter followed by digits packed as degrees, minutes and seconds
        // (DDDMMSS). For example, E1162345 gives 116 degrees, 23 minutes and 45 seconds, so 116 +
        // 1425/3600 ≈ 116.3958. An empty string throws here.
        String direction = degrees.substring(0, 1);
        String degree = degrees.substring(1, degrees.length());
        double value = Double.parseDouble(degree) / 10000;
        int du = (int) value;
        int fen = (int) ((Double.parseDouble(degree) % 10000) / 100);
        double miao = Double.parseDouble(degree) - du * 10000 - fen * 100;
        value = du + (fen * 60 + miao) / 3600.0d;
        // West and south become negative decimal degrees.
        if ("W".equals(direction) || "S".equals(direction)) {
            value = 0 - value;
        }
        return value;
    }

    public String[] splitItems(String items) {
        return items.split(";");
    }

    public float[] parseScores(String scores) {
        String[] scoreArr = scores.split(";");
        float[] floats = new float[scoreArr.length];
        float result;
        // (5,8] 区间的评分 ×(10/8)，大于 9 的评分统一为 9
        for (int i = 0; i < scoreArr.length; i++) {
            result = Float.parseFloat(scoreArr[i]);
            // Examples: 6 becomes 7.5, 9.5 becomes 9, and 5 or below is kept as it is. A
            // non-numeric item throws NumberFormatException.
            if (result <= 8 && result > 5) {
                result = result * 10 / 8;
            } else if (result > 9) {
                result = 9;
            }
            floats[i] = result;
        }
        return floats;
    }

    //获取旋转后的bitmap
    public Bitmap createRotatedIcon(Context context, int index, List<LatLng> points) {
        Bitmap planeBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_map_plane);
        Matrix matrix = new Matrix();
        int indexPlane1;
        int indexPlane2;
        // The heading needs two points. Index 0 looks ahead to point 1, and every other index
        // looks back at its predecessor, so the list needs at least two points and index must be
        // below its size.
        if (index == 0) {
            indexPlane1 = index + 1;
            indexPlane2 = index;
        } else {
            indexPlane1 = index;
            indexPlane2 = index - 1;
        }
        matrix.postRotate(calculateBearing(points.get(indexPlane2), points.get(indexPlane1)));
        // The bitmap is rebuilt through the rotation matrix with filtering on, so its size can
        // grow to fit the rotated corners.
        Bitmap newPlanBitmap = Bitmap.createBitmap(planeBitmap, 0, 0, planeBitmap.getWidth(), planeBitmap.getHeight(), matrix, true);
        return newPlanBitmap;
    }


    //获取五个时间切片
    public ArrayList<String> buildTimeSlots(String scheduledDate, String duration) {
        ArrayList<String> times = new ArrayList<>();
        // scheduledDate is a time of day placed on a fixed calendar day, so only the clock part of
        // each slot is used. A flight that crosses midnight wraps to early times.
        long dateLong = DateUtils.parseDateTimeMillis("2019-01-01 " + scheduledDate);
        String[] durs = duration.split(":");
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(dateLong));
        // A duration of 2:30 adds 150 minutes, and a value without a colon is read as minutes.
        // Parts that cannot be parsed count as zero through parseIntOrZero.
        if (durs.length > 1) {
            cal.add(Calendar.MINUTE, TextHelper.parseIntOrZero(durs[0]) * 60 + TextHelper.parseIntOrZero(durs[1]));
        } else {
            cal.add(Calendar.MINUTE, TextHelper.parseIntOrZero(durs[0]));
        }
        long endDateLong = cal.getTime().getTime();

        // Four equal gaps give five instants from departure to arrival inclusive. For example,
        // 08:00 with a duration of 2:00 yields 08:00, 08:30, 09:00, 09:30 and 10:00.
        long dif = (endDateLong - dateLong) / 4;
        for (int i = 0; i < 5; i++) {
            // The date part is split off, so each slot is just HH:mm.
            String date = DateUtils.formatDate(new Date(dateLong + i * dif), DateUtils.createFormat("yyyy-MM-dd HH:mm")).split(" ")[1];
            times.add(date);
        }
        return times;
    }

    //获取虚线画笔
    public Paint createDashedPaint(Context context) {
        Paint localPaint = new Paint();
        localPaint.setColor(ContextCompat.getColor(context, R.color.bg_gray_99));
        // Dashes and gaps are 10 pixels each, with no phase offset. The paint strokes outlines 2
        // pixels wide.
        PathEffect effects = new DashPathEffect(new float[]{10, 10}, 0);
        localPaint.setPathEffect(effects);
        localPaint.setStyle(Paint.Style.STROKE);
        localPaint.setAntiAlias(true);
        localPaint.setStrokeWidth(2);
        return localPaint;
    }

    //根据百分比获取位置切片
    public int calculatePointIndex(int percent, List<LatLng> points) {
        // Scales percent to the list size, then steps back one to get a 0-based index. With 10
        // points, 50% gives 4, 100% gives 9 and 0% stays at 0. An empty list also yields 0.
        int pointIndex = points.size() * percent / 100;
        if (pointIndex > 0) {
            pointIndex = pointIndex - 1;
        }
        return pointIndex;
    }

    //获取罗盘坐标
    public int calculateBearing(LatLng lastPoint, LatLng nextPoint) {
        double nextLat = nextPoint.latitude;
        double lastLat = lastPoint.latitude;
        double nextLon = nextPoint.longitude;
        double lastLon = lastPoint.longitude;
        // Both differences are scaled by 100 before atan2, and the scale cancels. The base angle
        // is therefore the track's angle from the north axis, 0 to 90 degrees, truncated to a
        // whole number.
        double x = Math.abs(nextLat - lastLat) * 100d;
        double y = Math.abs(nextLon - lastLon) * 100d;
        int otherThree = (int) (Math.atan2(y, x) * 180d / Math.PI);
        // Each quadrant maps to a clockwise compass bearing from north. North-east keeps the
        // angle, south-east gives 180 minus it, south-west gives 180 plus it and north-west gives
        // 360 minus it. For example, from (0,0) to (-1,1) the base 45 becomes 135, and identical
        // points give 0.
        if (lastLat > nextLat) {
            if (lastLon > nextLon) {
                otherThree += 180;
            } else {
                otherThree = 180 - otherThree;
            }
        } else {
            if (lastLon > nextLon) {
                otherThree = 360 - otherThree;
            }
        }
        return otherThree;
    }
}
