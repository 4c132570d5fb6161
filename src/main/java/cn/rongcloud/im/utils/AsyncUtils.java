package cn.rongcloud.im.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a task off the main thread, in the manner of Anko's doAsync: tasks run one after another
 * on a single background thread, in the order they were queued; a task that throws is logged
 * and the next one still runs. The task gets an {@link AsyncContext} whose uiThread posts a block
 * back to the main thread, as long as the context passed to doAsync has not been collected.
 */
public class AsyncUtils {

    /**
     * A single thread keeps tasks in queue order. A long task delays every later one.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public interface AsyncTask {
        void run(AsyncContext asyncContext);
    }

    public static class AsyncContext {
        /**
         * The reference is weak so that a queued task does not keep the activity alive.
         */
        private final WeakReference<Context> weakRef;

        AsyncContext(WeakReference<Context> weakRef) {
            this.weakRef = weakRef;
        }

        /**
         * Runs the block on the main thread; returns false, without running it, when the context
         * is gone.
         */
        public boolean uiThread(Runnable block) {
            if (weakRef.get() == null) {
                return false;
            }
            // Already on the main thread, the block runs at once instead of after queued messages.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                block.run();
            } else {
                // The context is checked only when posting, so the block can still run after it is
                // collected.
                MAIN_HANDLER.post(block);
            }
            return true;
        }
    }

    public static void doAsync(Context context, AsyncTask task) {
        final AsyncContext asyncContext = new AsyncContext(new WeakReference<>(context));
        EXECUTOR.execute(() -> {
            try {
                task.run(asyncContext);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }
}
