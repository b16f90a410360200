/*
 * A text view that shows the current time as "yyyy-MM-dd HH:mm:ss" and refreshes it once a second.
 * Each handled message sets the text and posts message 0 again after 1000 ms, so the loop
 * continues until something removes message 0. Ticking starts on attach, on ON_RESUME or when the
 * view becomes visible, but only if it is attached and any owner it has is resumed. It stops on
 * pause, on detach, or when the view stops being visible. setLifecycle registers the view as an
 * observer, and ON_DESTROY unregisters it.
 */
package com.renberia.lib.widget;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import viewsupport.MessageHandler;

public final class TimeTextView extends AppCompatTextView implements MessageHandler.Callback, LifecycleEventObserver {

    public SimpleDateFormat dateFormat;

    /**
     * Built with this view as its callback; message what 0 is the only message it uses.
     */
    public final MessageHandler tickHandler;

    public WeakReference<LifecycleOwner> lifecycleOwnerRef;

    @Override
    public final void handleMessage(Message msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Date date = new Date();
        setText(dateFormat.format(date));
        // Each tick schedules the next one, and the delay counts from when the message is handled.
        // The second boundary can therefore drift slightly over time.
        tickHandler.sendEmptyMessageDelayed(0, 1000L);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        this.tickHandler = new MessageHandler(this);
    }


    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_DESTROY:
                // Removing the observer on destroy stops the owner's lifecycle from calling back
                // into this view afterwards.
                source.getLifecycle().removeObserver(this);
                return;
            case ON_RESUME:
                if (isAttachedToWindow()) {
                    // Pending ticks are removed before sending, so only one loop runs and not two.
                    tickHandler.removeMessages(0);
                    tickHandler.sendEmptyMessage(0);
                    return;
                }
                return;
            case ON_PAUSE:
                tickHandler.removeMessages(0);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        WeakReference<LifecycleOwner> weakReference = lifecycleOwnerRef;
        Lifecycle.State state = null;
        if (weakReference != null) {
            LifecycleOwner owner = weakReference.get();
            if (owner != null) {
                Lifecycle lifecycle = owner.getLifecycle();
                if (lifecycle != null) {
                    state = lifecycle.getCurrentState();
                }
            }
        }
        // A null state means no owner was set or the owner was collected. In that case ticking is
        // not gated by a lifecycle.
        if (state == null || state.isAtLeast(Lifecycle.State.RESUMED)) {
            tickHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        tickHandler.removeMessages(0);
    }

    public final void setLifecycle(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        lifecycleOwnerRef = new WeakReference<>(owner);
        // If the lifecycle is already resumed, adding the observer replays ON_RESUME, which starts
        // ticking when the view is attached.
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void setVisibility(int v) {
        super.setVisibility(v);
        // Any other value stops the ticks.
        if (v == VISIBLE) {
            WeakReference<LifecycleOwner> weakReference = lifecycleOwnerRef;
            Lifecycle.State state = null;
            if (weakReference != null) {
                LifecycleOwner owner = weakReference.get();
                if (owner != null) {
                    Lifecycle lifecycle = owner.getLifecycle();
                    if (lifecycle != null) {
                        state = lifecycle.getCurrentState();
                    }
                }
            }
            // Visibility can change while the view is detached, so this also checks attachment,
            // unlike onAttachedToWindow.
            if (isAttachedToWindow() && (state == null || state.isAtLeast(Lifecycle.State.RESUMED))) {
                tickHandler.removeMessages(0);
                tickHandler.sendEmptyMessage(0);
            }
        } else {
            tickHandler.removeMessages(0);
        }
    }

}
