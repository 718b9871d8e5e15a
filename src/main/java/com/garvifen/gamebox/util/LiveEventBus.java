package com.garvifen.gamebox.util;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide events by name: each name is one LiveData, observed with a lifecycle owner so an
 * observer goes away with its screen.
 */
public class LiveEventBus {
    private static final LiveEventBus INSTANCE = new LiveEventBus();
    private final Map<String, MutableLiveData<Object>> channels = new HashMap<>();

    public static LiveEventBus get() {
        return INSTANCE;
    }

    /**
     * type only fixes T for the caller. One key used with two types fails only when an observer
     * casts the value.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        // A channel is created on first use by either poster or observer. synchronized keeps two
        // threads from creating two channels for one key.
        if (!channels.containsKey(key)) channels.put(key, new MutableLiveData<>());
        return (MutableLiveData<T>) (MutableLiveData<?>) channels.get(key);
    }
}
