/*
 * Delivers messages on the main thread to a callback held only weakly, so a queued message does
 * not keep the callback alive.
 */
package viewsupport;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/** Main-thread handler that forwards messages to a weakly held callback. */
public final class MessageHandler extends Handler {
    private final WeakReference<Callback> callback;

    public MessageHandler(Callback callback) {
        // Always the main looper, whatever thread constructs the handler.
        super(Looper.getMainLooper());
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        // Once the callback is collected, get returns null and the message is dropped.
        Callback target = this.callback.get();
        if (target != null) {
            target.handleMessage(msg);
        }
    }

    public interface Callback {
        void handleMessage(Message msg);
    }
}
