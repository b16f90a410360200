/*
 * Turns a fling gesture into inertial scrolling of a WheelView. It cancels any scroll task still
 * pending, then schedules an InertiaTimerTask with the vertical velocity on the wheel's executor,
 * and stores the task's handle in the wheel.
 */
package wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

import java.util.concurrent.TimeUnit;

import com.contrarywind.timer.InertiaTimerTask;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {

    public final WheelView wheelView;

    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        final WheelView wheelView = this.wheelView;
        // Cancelling first stops two scroll tasks from moving the wheel at the same time.
        wheelView.cancelFuture();
        // Scroll the wheel with the vertical fling velocity, stepping every 5 ms
        wheelView.mFuture = wheelView.mExecutor.scheduleWithFixedDelay(new InertiaTimerTask(wheelView, velocityY), 0, 5, TimeUnit.MILLISECONDS);
        // Returning true marks the fling as consumed.
        return true;
    }
}
