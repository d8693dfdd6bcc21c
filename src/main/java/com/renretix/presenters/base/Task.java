package com.renretix.presenters.base;

import io.reactivex.disposables.Disposable;

/**
 * One request of a presenter. execute keeps the request and the callback, so the task can repeat
 * it.
 */
public abstract class Task<Q extends Task.RequestValues, P extends Task.TaskCallback> {

    protected Q requestValues;

    protected P callback;

    public abstract Disposable execute(Q requestValues, P callback);

    public abstract static class RequestValues {
    }

    public abstract static class ResponseValue {
    }

    public interface TaskCallback {
    }
}
