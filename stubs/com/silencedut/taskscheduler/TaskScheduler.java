// Stand-in for the unserved TaskScheduler library (com.silencedut.taskscheduler): runs tasks on a
// background pool and posts their result or error to the main looper.
package com.silencedut.taskscheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskScheduler {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private TaskScheduler() {
    }

    public static <R> void execute(final Task<R> task) {
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                final R result = task.doInBackground();
                main.post(() -> task.onSuccess(result));
            } catch (Throwable t) {
                main.post(() -> task.onFail(t));
            }
        });
    }
}
