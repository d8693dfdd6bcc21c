package com.renretix.chat.data.mapper;

import java.util.List;

/** Maps a T to a V; args carry the context some mappers read (the user, the channel). */
public interface Mapper<T, V> {
    V map(T t, List<Object> args);
}
