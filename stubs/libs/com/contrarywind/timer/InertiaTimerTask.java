// Stand-in for Android-PickerView's WheelView, which no registry here serves: one step of a fling,
// run every few milliseconds until the speed has run out; then the wheel settles on an item.
package com.contrarywind.timer;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class InertiaTimerTask extends TimerTask {
    private final WheelView wheelView;
    private float velocity;

    public InertiaTimerTask(WheelView wheelView, float velocityY) {
        this.wheelView = wheelView;
        this.velocity = Math.max(-2000f, Math.min(2000f, velocityY));
    }

    @Override
    public final void run() {
        if (Math.abs(velocity) < 20f) {
            wheelView.cancelFuture();
            wheelView.post(wheelView::smoothScroll);
            return;
        }
        // velocity is in pixels per second and a step lasts 5 ms; a drag down moves to earlier items.
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - velocity / 200f);
        velocity *= 0.95f;
        wheelView.postInvalidate();
    }
}
