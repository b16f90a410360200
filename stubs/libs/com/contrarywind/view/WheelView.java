// Stand-in for Android-PickerView's WheelView, which no registry here serves: a vertical wheel of
// items; the middle row is the selected one. Drag or fling it; it settles on the nearest item.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.timer.InertiaTimerTask;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class WheelView extends View {
    public enum DividerType { FILL, WRAP, CIRCLE }

    public ScheduledExecutorService mExecutor = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture<?> mFuture;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private WheelAdapter<?> adapter;
    private int initPosition;
    private float totalScrollY;
    private float lastY;
    private boolean cyclic;
    private boolean centerLabel = true;
    private String label;
    private int itemsVisible = 9;
    private float textSize;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;

    public WheelView(Context context) {
        super(context);
        textSize = getResources().getDisplayMetrics().scaledDensity * 16;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                mFuture = mExecutor.scheduleWithFixedDelay(new InertiaTimerTask(WheelView.this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
                return true;
            }
        });
    }

    /**
     * Rows are twice the text size tall here. The library sizes rows from the measured item text
     * and its line spacing, so heights and scroll offsets differ.
     */
    public final void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public final void setCurrentItem(int currentItem) {
        initPosition = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return 0;
        }
        int index = initPosition + Math.round(totalScrollY / itemHeight());
        return cyclic ? Math.floorMod(index, count) : Math.max(0, Math.min(count - 1, index));
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public final void setTextSize(float size) {
        textSize = getResources().getDisplayMetrics().scaledDensity * size;
        requestLayout();
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void isCenterLabel(boolean isCenterLabel) {
        centerLabel = isCenterLabel;
    }

    public final void setItemsVisibleCount(int visibleCount) {
        // An odd count keeps one row in the middle.
        itemsVisible = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
        requestLayout();
    }

    public final void setTextColorCenter(int color) {
        textColorCenter = color;
    }

    public final void setTextColorOut(int color) {
        textColorOut = color;
    }

    public final void setDividerColor(int color) {
        dividerColor = color;
    }

    public final void cancelFuture() {
        if (mFuture != null && !mFuture.isCancelled()) {
            mFuture.cancel(true);
            mFuture = null;
        }
    }

    public final float getTotalScrollY() {
        return totalScrollY;
    }

    /**
     * Without cycling, the offset is clamped so the middle row stays between the first and last
     * item. The library stores the value as given and lets the wheel overscroll before it springs
     * back.
     */
    public final void setTotalScrollY(float totalScrollY) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (!cyclic) {
            float h = itemHeight();
            totalScrollY = Math.max(-initPosition * h, Math.min((count - 1 - initPosition) * h, totalScrollY));
        }
        this.totalScrollY = totalScrollY;
    }

    /** Settles on the nearest item. */
    public final void smoothScroll() {
        setCurrentItem(getCurrentItem());
    }

    private float itemHeight() {
        return textSize * 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * itemsVisible), heightMeasureSpec));
    }

    /**
     * Items are drawn flat and evenly spaced. There is none of the library's curved, scaled
     * perspective.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
        if (count == 0) {
            return;
        }
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        int first = (int) Math.floor(totalScrollY / h);
        float offset = totalScrollY - first * h;
        int half = itemsVisible / 2 + 1;
        String suffix = label == null || centerLabel ? "" : label;
        for (int k = -half; k <= half; k++) {
            int index = initPosition + first + k;
            if (cyclic) {
                index = Math.floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + k * h - offset;
            paint.setColor(Math.abs(y - centerY) < h / 2 ? textColorCenter : textColorOut);
            canvas.drawText(adapter.getItem(index) + suffix, getWidth() / 2f, y + textSize / 3, paint);
        }
        if (label != null && centerLabel) {
            paint.setColor(textColorCenter);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(label, getWidth(), centerY + textSize / 3, paint);
        }
    }

    /**
     * A tap without a drag only settles on the nearest row. In the library, tapping a row scrolls
     * that row to the middle.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getRawY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                setTotalScrollY(totalScrollY + lastY - event.getRawY());
                lastY = event.getRawY();
                invalidate();
                break;
            default:
                if (!fling) {
                    smoothScroll();
                }
                break;
        }
        return true;
    }
}
