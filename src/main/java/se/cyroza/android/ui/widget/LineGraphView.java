/*
 * Custom view that draws a list of integers as a line with a filled area under it and, on touch,
 * marks the nearest point and labels it with its value. setData stores the values and triggers a
 * redraw, onSizeChanged caches the size used for layout, and the touch listener stores the
 * finger's x position and redraws. onDraw then spreads the points evenly across the width, keeping
 * a side margin, scales each value against maxValue, and picks the point whose slot holds the
 * touch x.
 */
package se.cyroza.android.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import se.cyroza.android.R;

import timber.log.Timber;

public class LineGraphView extends View {

    Path linePath = new Path();
    Path fillPath = new Path();
    Paint textPaint = new Paint();
    Paint bitmapPaint = new Paint();
    Paint graphPaint = new Paint();

    int height;
    int width;
    List<Integer> dataPoints;
    int maxValue;
    int numLabels;
    /**
     * -1 means no touch, so no point is marked.
     */
    int touchCoordinate = -1;

    public LineGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/rubik.ttf"));
        textPaint.setColor(Color.BLACK);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(dpToPx(12));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        bitmapPaint.setAntiAlias(true);
        graphPaint.setStrokeWidth(dpToPx(1));
        graphPaint.setAntiAlias(true);

        setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
                    event.getPointerCoords(0, coords);
                    // Only the x of the first pointer is kept; picking a point needs nothing else.
                    touchCoordinate = (int) coords.getAxisValue(MotionEvent.AXIS_X);
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    // Routes the end of a touch to performClick, so click listeners fire.
                    return performClick();
            }
            return false;
        });
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setData(List<Integer> values, int maxValue, int numLabels) {
        this.dataPoints = values;
        this.maxValue = maxValue;
        this.numLabels = numLabels;
        // Clears any old touch, so the new data starts with no marked point; the list is kept by
        // reference, not copied.
        this.touchCoordinate = -1;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Cached for onDraw; until the first layout both stay 0.
        height = h;
        width = w;
        Timber.d("w: " + width + " h: " + height);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half a label slot on each side: width 600 and numLabels 4 give floor(600 / 4 / 2) = 75.
        int xMargin = ((int) Math.floor((float)width / numLabels / 2f));

        linePath.reset();
        fillPath.reset();
        fillPath.moveTo(xMargin, height);

        // Width left for the points: 600 - 2 * 75 = 450.
        int totalWidth = width - (xMargin * 2);
        if (dataPoints == null) {
            return;
        }

        // Gap between neighbouring points; 4 points over 450 px gives 150, so x = 75, 225, 375,
        // 525.
        double pointSpacing = (double) totalWidth / (double) (dataPoints.size() - 1);
        Point selectedPoint = null;
        int selection = -1;

        for (int i = 0; i < dataPoints.size(); i++) {
            // Value 50 of maxValue 100 gives floor(0.5 * 160) = 80 dp, which at density 2 is 160
            // px up from the bottom.
            int y = height - dpToPx((int) Math.floor(dataPoints.get(i) / (double) maxValue * 160.0)); // Scales the value to at most 160dp above the bottom
            int x = (int) Math.floor(i * pointSpacing) + xMargin;

            if (touchCoordinate != -1) {
                // The first point also takes touches left of its slot, and the last point takes
                // those right of its slot.
                if (i == 0 && x + (pointSpacing / 2D) > touchCoordinate ||
                        i == dataPoints.size() - 1 && x - (pointSpacing / 2D) <= touchCoordinate) { // If the first or last datapoint is closest to the touch
                    selection = dataPoints.get(i);
                    selectedPoint = new Point(x, y);
                }

                // Each point owns the half-open range [x - spacing/2, x + spacing/2): a touch at
                // 300 with the points above goes to x = 375, not 225.
                if (x - (pointSpacing / 2D) <= touchCoordinate && x + (pointSpacing / 2D) > touchCoordinate) {
                    selection = dataPoints.get(i);
                    selectedPoint = new Point(x, y);
                }
            }

            if (i == 0) linePath.moveTo(xMargin, y);
            else linePath.lineTo(x, y);
            // The fill outline starts at the bottom left at (xMargin, height) and then follows the
            // same points as the line.
            fillPath.lineTo(x, y);
        }


        // Drops to the bottom right and closes, so the filled area reaches down to the bottom
        // edge.
        fillPath.lineTo(width - xMargin, height);
        fillPath.close();

        graphPaint.setColor(getResources().getColor(R.color.colorPrimary));
        graphPaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(linePath, graphPaint);

        graphPaint.setStyle(Paint.Style.FILL);
        graphPaint.setColor(getResources().getColor(R.color.colorPrimarySemitransparent));
        canvas.drawPath(fillPath, graphPaint);

        // -1 also stands for no selection, so a selected point whose value is -1 gets no label.
        if (selection != -1) {
            canvas.drawText(selection + "", selectedPoint.x, selectedPoint.y - dpToPx(15), textPaint);

            BitmapDrawable marker = ((BitmapDrawable) getResources().getDrawable(R.drawable.stat_marker));
            // Centres the marker bitmap on the point by moving it back by half its width and half
            // its height.
            canvas.drawBitmap(marker.getBitmap(), selectedPoint.x - marker.getBitmap().getWidth() / 2,
                    selectedPoint.y - marker.getBitmap().getHeight() / 2, bitmapPaint);
        }
    }

    public int dpToPx(int dp) {
        // Uses the system display density and truncates: 12 dp at density 2.75 gives 33 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
