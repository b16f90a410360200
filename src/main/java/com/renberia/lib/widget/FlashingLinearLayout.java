/*
 * A LinearLayout that runs an animator only while three things hold: flashing is on, the view is
 * attached, and any lifecycle that was set is resumed. Attaching registers the view as an observer
 * of the weakly held lifecycle, and detaching removes it. Lifecycle ON_RESUME and ON_PAUSE events
 * then start and stop the animation. setLifecycle only stores the reference, so it must be called
 * before the view is attached if the lifecycle is to be observed.
 */
package com.renberia.lib.widget;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class FlashingLinearLayout extends LinearLayout implements LifecycleEventObserver {

    public boolean flashing;

    /**
     * A weak reference, so the view does not keep the lifecycle reachable. Null means flashing is
     * not gated by any lifecycle.
     */
    public WeakReference<Lifecycle> lifecycleRef;

    private final ValueAnimator getAnimator() {
        throw null;
    }

    /**
     * Starts the animation while attached and, if a lifecycle is set, only while it is resumed.
     */
    public final void startFlashing() {
        if (flashing && isAttachedToWindow()) {
            WeakReference<Lifecycle> weakReference = lifecycleRef;
            // If a lifecycle was set but has since been collected, get() returns null and flashing
            // never starts.
            if (weakReference != null) {
                Lifecycle lifecycle = weakReference != null ? weakReference.get() : null;
                if (lifecycle == null || lifecycle.getCurrentState() != Lifecycle.State.RESUMED) {
                    return;
                }
            }
            // The check keeps start() from being called again on an animator that is already
            // running, for example on a second resume.
            if (!getAnimator().isRunning()) {
                getAnimator().start();
            }
        }
    }

    public final void stopFlashing() {
        // This only cancels while the field is still true; setFlashing(false) relies on that by
        // calling this before it clears the field.
        if (flashing && getAnimator().isRunning()) {
            getAnimator().cancel();
        }
    }

    public final boolean getFlashing() {
        return this.flashing;
    }


    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Every other event is ignored, so stop and destroy do not touch the animator.
        if (event == Lifecycle.Event.ON_RESUME) {
            startFlashing();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            stopFlashing();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        WeakReference<Lifecycle> weakReference = lifecycleRef;
        if (weakReference != null) {
            Lifecycle lifecycle = weakReference.get();
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        }
        // With a lifecycle, the start comes from onStateChanged instead, for example from the
        // ON_RESUME that a LifecycleRegistry replays to a newly added observer when it is already
        // resumed.
        if (lifecycleRef == null) {
            startFlashing();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        WeakReference<Lifecycle> weakReference = lifecycleRef;
        if (weakReference != null) {
            Lifecycle lifecycle = weakReference.get();
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        }
        // Detaching stops the animation whether or not a lifecycle is set.
        stopFlashing();
    }

    public final void setFlashing(boolean flashing) {
        // When switching off, stop runs while the field is still true so the guard in stopFlashing
        // passes. When switching on, the field is set first because startFlashing checks it.
        if (!flashing && this.flashing) {
            stopFlashing();
        } else if (flashing) {
            this.flashing = true;
            startFlashing();
        }
        this.flashing = flashing;
    }

    public final void setLifecycle(Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        // Registration happens only in onAttachedToWindow, so a lifecycle set after attaching is
        // not observed until the next attach.
        lifecycleRef = new WeakReference<>(lifecycle);
    }

    protected FlashingLinearLayout() {
        super(null);
    }

}
