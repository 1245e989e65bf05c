/*
 * A custom view that keeps a range in milliseconds. The setters store the left and right values
 * and tell the listener. onDraw maps values to x positions across the width, inset by the thumb
 * radius. On touch, the down picks the nearer thumb and each move drags it, clamped to 0..maxValue
 * and kept at least progressMinDiff away from the other thumb. The playback marker is drawn only
 * while position is 0 or more.
 */
package video.art.official.videomesephotonikale.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import video.art.official.videomesephotonikale.R;

/**
 * Range bar over a video's length in milliseconds: a left and a right thumb that the user drags,
 * and a marker for the playback position.
 */
public class VideoSliceSeekBar extends View {

    public interface RangeChangeListener {
        void onRangeChanged(int left, int right);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Also the inset at both ends of the track, so the thumb circles stay inside the view.
     */
    private final float thumbRadius;

    private RangeChangeListener listener;
    private int maxValue;
    private int leftProgress;
    private int rightProgress;
    /**
     * The least gap kept between the thumbs, but only while dragging; the setters don't enforce
     * it.
     */
    private int progressMinDiff;
    // 0 when no thumb is dragged, 1 for the left thumb, 2 for the right one.
    private int selectedThumb;
    private boolean sliceBlocked;
    // -1 hides the playback marker.
    private int position = -1;

    public VideoSliceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        trackPaint.setColor(Color.GRAY);
        trackPaint.setStrokeWidth(4 * density);
        rangePaint.setColor(getResources().getColor(R.color.colorAccent));
        rangePaint.setStrokeWidth(4 * density);
        thumbPaint.setColor(getResources().getColor(R.color.line_color));
        markerPaint.setColor(Color.RED);
        markerPaint.setStrokeWidth(2 * density);
    }

    public void setSeekBarChangeListener(RangeChangeListener listener) {
        this.listener = listener;
    }

    public int getSelectedThumb() {
        return selectedThumb;
    }

    public int getLeftProgress() {
        return leftProgress;
    }

    public int getRightProgress() {
        return rightProgress;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    /**
     * No clamping here: any value is stored and reported. Only drags are clamped.
     */
    public void setLeftProgress(int leftProgress) {
        this.leftProgress = leftProgress;
        rangeChanged();
    }

    public void setRightProgress(int rightProgress) {
        this.rightProgress = rightProgress;
        rangeChanged();
    }

    public void setProgressMinDiff(int progressMinDiff) {
        this.progressMinDiff = progressMinDiff;
    }

    /**
     * While blocked, the thumbs don't follow touches.
     */
    public void setSliceBlocked(boolean sliceBlocked) {
        this.sliceBlocked = sliceBlocked;
    }

    /**
     * Hides the playback marker.
     */
    public void resetSlice() {
        position = -1;
        invalidate();
    }

    public void updatePosition(int position) {
        this.position = position;
        invalidate();
    }

    /**
     * Runs for values set from code and for drags alike, so the listener hears both.
     */
    private void rangeChanged() {
        if (listener != null) {
            listener.onRangeChanged(leftProgress, rightProgress);
        }
        invalidate();
    }

    /**
     * A linear map from value to x. For example, a width of 220 px with radius 10 leaves a 200 px
     * track; with maxValue 5000, value 1000 gives 10 + 200*1000/5000 = 50. While maxValue is 0,
     * every value sits at the left inset.
     */
    private float toX(int value) {
        float width = getWidth() - 2 * thumbRadius;
        return thumbRadius + (maxValue > 0 ? width * value / maxValue : 0);
    }

    /**
     * The inverse of toX, rounded: x 50 gives round(40*5000/200) = 1000. It isn't clamped, so a
     * touch outside the track can give a negative value or one above maxValue; onTouchEvent clamps
     * it.
     */
    private int toValue(float x) {
        float width = getWidth() - 2 * thumbRadius;
        return Math.round((x - thumbRadius) * maxValue / width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float left = toX(leftProgress);
        float right = toX(rightProgress);
        // The grey track first, then the accent range over it, then the marker, and the thumbs
        // last so they sit on top.
        canvas.drawLine(thumbRadius, y, getWidth() - thumbRadius, y, trackPaint);
        canvas.drawLine(left, y, right, y, rangePaint);
        if (position >= 0) {
            float x = toX(position);
            canvas.drawLine(x, 0, x, getHeight(), markerPaint);
        }
        canvas.drawCircle(left, y, thumbRadius, thumbPaint);
        canvas.drawCircle(right, y, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on the down means this view gets no further events of that gesture.
        if (sliceBlocked) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken, if the touch lands within twice its radius.
                float toLeft = Math.abs(x - toX(leftProgress));
                float toRight = Math.abs(x - toX(rightProgress));
                // At density 2.0 the radius is 20 px, so the down must land within 40 px of a
                // thumb centre. Otherwise false leaves the gesture to the parent.
                if (Math.min(toLeft, toRight) > 2 * thumbRadius) {
                    return false;
                }
                // On a tie, for example when both thumbs sit on one spot, the left thumb wins.
                selectedThumb = toLeft <= toRight ? 1 : 2;
                // Keeps the pager around the bar from taking the drag as a page swipe.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A worked clamp: with the right thumb at 4000 and a min diff of 1000, dragging
                // the left thumb to 3500 stores 3000.
                int value = toValue(x);
                if (selectedThumb == 1) {
                    // Any selectedThumb other than 1 drives the right thumb.
                    setLeftProgress(Math.max(0, Math.min(value, rightProgress - progressMinDiff)));
                } else {
                    setRightProgress(Math.min(maxValue, Math.max(value, leftProgress + progressMinDiff)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so that getSelectedThumb reports that no drag is in progress.
                selectedThumb = 0;
                return true;
        }
        // Other actions, such as a second pointer, are consumed without change.
        return true;
    }
}
