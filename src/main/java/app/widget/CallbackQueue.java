/*
 * Posts runnables to an Android Handler without letting the Handler's message queue keep them
 * alive. Each runnable gets a QueueNode that the list behind sentinel holds strongly, while the
 * Handler receives only the node's WeakRunnableTask, which holds weak references. A running task
 * unlinks its node and then runs the runnable if it is still reachable. removeCallbacks unlinks
 * the node and withdraws the task from the Handler. Once the CallbackQueue is unreachable,
 * runnables referenced only by its nodes can be collected, and tasks still queued then do nothing.
 */
package app.widget;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class CallbackQueue {
        /**
         * One lock shared by the sentinel and every node, so list edits across all nodes are
         * serialized.
         */
        private Lock lock = new ReentrantLock();

        /**
         * Anchor that carries no runnable and is never unlinked; queued nodes hang off its prev
         * chain, with the newest nearest.
         */
        @VisibleForTesting
        final QueueNode sentinel = new QueueNode(lock, null);

        private final Handler.Callback callback = null;

        private final CallbackHandler handler = new CallbackHandler();

        private WeakRunnableTask enqueue(@NonNull Runnable runnable) {
            Objects.requireNonNull(runnable, "Runnable can't be null");
            QueueNode node = new QueueNode(lock, runnable);
            sentinel.insert(node);
            return node.task;
        }

        public final boolean post(@NonNull Runnable runnable) {
            return handler.post(enqueue(runnable));
        }

        public final boolean postDelayed(Runnable runnable, long delay) {
            return handler.postDelayed(enqueue(runnable), delay);
        }

        public final void removeCallbacks(Runnable runnable) {
            // Matches by identity and removes only the most recently posted match, so a runnable
            // posted twice needs two calls.
            WeakRunnableTask task = sentinel.removeRunnable(runnable);
            if (task != null) {
                handler.removeCallbacks(task);
            }
        }

        static class QueueNode {
            @Nullable
            QueueNode next;
            @Nullable
            QueueNode prev;
            @NonNull
            final Runnable runnable;
            @NonNull
            Lock lock;
            @NonNull
            final WeakRunnableTask task;

            public QueueNode(@NonNull Lock lock, @NonNull Runnable runnable) {
                this.runnable = runnable;
                this.lock = lock;
                task = new WeakRunnableTask(new WeakReference<>(runnable),
                        new WeakReference<>(this));
            }

            /**
             * Links node just before this one. On the sentinel that appends at the tail: e.g.
             * inserting A then B yields A, B, sentinel, with sentinel.prev = B.
             */
            public void insert(@NonNull QueueNode node) {
                lock.lock();
                try {
                    if (prev != null) {
                        prev.next = node;
                    }
                    node.prev = prev;
                    prev = node;
                    node.next = this;
                } finally {
                    lock.unlock();
                }
            }

            /**
             * Joins the neighbours to each other and clears this node's links; a second call finds
             * both links null and changes nothing.
             */
            public WeakRunnableTask remove() {
                lock.lock();
                try {
                    if (next != null) {
                        next.prev = prev;
                    }
                    if (prev != null) {
                        prev.next = next;
                    }
                    next = null;
                    prev = null;
                } finally {
                    lock.unlock();
                }
                return task;
            }

            @Nullable
            public WeakRunnableTask removeRunnable(Runnable callback) {
                lock.lock();
                try {
                    // Walks backwards from the newest node.
                    QueueNode curr = prev;
                    while (curr != null) {
                        if (curr.runnable == callback) {
                            // remove locks the same lock again, which works because it is a
                            // ReentrantLock shared by every node.
                            return curr.remove();
                        }
                        curr = curr.prev;
                    }
                } finally {
                    lock.unlock();
                }
                return null;
            }
        }

        static class WeakRunnableTask implements Runnable {

            private final WeakReference<Runnable> runnableRef;
            private final WeakReference<QueueNode> nodeRef;

            WeakRunnableTask(WeakReference<Runnable> runnableRef,
                    WeakReference<QueueNode> nodeRef) {
                this.runnableRef = runnableRef;
                this.nodeRef = nodeRef;
            }

            @Override
            public void run() {
                Runnable runnable = runnableRef.get();
                QueueNode node = nodeRef.get();
                // Unlinking before running means a removeCallbacks made from inside the runnable
                // no longer finds this node.
                if (node != null) {
                    node.remove();
                }
                if (runnable != null) {
                    runnable.run();
                }
            }
        }

        /**
         * Built with Handler's no-argument constructor, so it uses the Looper of the thread that
         * constructs the CallbackQueue, and posted tasks run on that thread.
         */
        private static class CallbackHandler extends Handler {
            private final WeakReference<Callback> callbackRef = null;

            CallbackHandler() {

            }

            @Override
            public void handleMessage(@NonNull Message msg) {
                if (callbackRef == null) {
                    return;
                }
                Callback callback = callbackRef.get();
                if (callback == null) {
                    return;
                }
                callback.handleMessage(msg);
            }
        }
    }
