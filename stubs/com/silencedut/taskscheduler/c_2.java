// Stand-in for the unserved TaskScheduler library (com.silencedut.taskscheduler): its Task, a job
// whose a() (doInBackground) runs off the main thread; c(result) (onSuccess) or b(throwable)
// (onFail) then runs on the main thread. Named as its callers name it.
package com.silencedut.taskscheduler;

public abstract class c_2<R> {

    public abstract R a() throws Exception;

    public void c(R result) {
    }

    public void b(Throwable throwable) {
    }
}
