// Stand-in for the Appboy (Braze) Android SDK (com.appboy, not served by the registry).
package com.appboy.events;

public interface IEventSubscriber<T> {
    void trigger(T event);
}
