/*
 * Wraps each observer in a gate that shares one delivered flag; setting or posting a new value
 * re-arms the flag.
 */
package com.miremex.common.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

// Each value set or posted is handed to at most one observer callback.
public final class OnceLiveData<T> extends MutableLiveData<T> {

    /**
     * One flag for all observers: when two observers see the same value, only the first wrapper to
     * run forwards it.
     */
    public AtomicBoolean delivered = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, value -> {
            if (delivered.compareAndSet(false, true)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void postValue(T value) {
        // The flag is re-armed at once, before the main thread delivers the posted value.
        delivered.set(false);
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        delivered.set(false);
        super.setValue(value);
    }
}
