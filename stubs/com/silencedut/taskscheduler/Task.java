// Stand-in for the unserved TaskScheduler library (com.silencedut.taskscheduler): its Task, a job
// whose doInBackground() runs off the main thread; onSuccess(result) or onFail(throwable) then
// runs on the main thread.
package com.silencedut.taskscheduler;

public abstract class Task<R> {

    public abstract R doInBackground() throws Exception;

    public void onSuccess(R result) {
    }

    public void onFail(Throwable throwable) {
    }
}
