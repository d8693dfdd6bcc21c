package com.renretix.services.core;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * App-wide event bus: whatever is sent reaches every current subscriber of toObserverable().
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final PublishSubject<Object> bus = PublishSubject.create();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void send(Object event) {
        bus.onNext(event);
    }

    public Observable<Object> toObserverable() {
        return bus;
    }
}
