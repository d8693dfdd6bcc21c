package com.renretix.services.core.connection;

import io.reactivex.Observable;
import kotlin.Pair;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs two requests side by side and hands both results to the callback once both arrive; if
 * either fails, the callback is told the operation failed.
 */
public class BiParallelOperationHelper<A, B, R> {

    public Disposable executeParallelOperation(Observable<A> first, Observable<B> second,
                                               final ParallelOperationCallback<A, B, R> callback) {
        return Observable.zip(first.subscribeOn(Schedulers.io()), second.subscribeOn(Schedulers.io()),
                (A a, B b) -> new Pair<>(a, b))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(pair -> callback.operationDidSuccess(pair.getFirst(), pair.getSecond()))
                .subscribe(result -> { }, error -> callback.operationDidFail());
    }

    public interface ParallelOperationCallback<A, B, R> {

        void operationDidFail();

        R operationDidSuccess(A first, B second);
    }
}
