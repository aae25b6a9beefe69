/*
 * Gives each launch configuration name one shared lock that a single thread owns at a time,
 * created on first request and kept in a static map. A caller fetches the instance, calls acquire,
 * then calls release from that same thread.
 */
package com.elnerix.sa.ui.utils;

import java.util.Map;
import java.util.TreeMap;

public class Mutex {
    private Thread mCurOwner = null;

    private static Map<String, Mutex> mLaunchConfigMutexMap = new TreeMap<String, Mutex>();

    public static synchronized Mutex getInstanceByLaunchConfig(String launchConfigName) {
        Mutex mutex = mLaunchConfigMutexMap.get(launchConfigName);
        if (mutex == null) {
            mutex = new Mutex();
            mLaunchConfigMutexMap.put(launchConfigName, mutex);
        }
        return mutex;
    }

    public synchronized void acquire() throws InterruptedException {
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        // The condition is rechecked after every wake, so a spurious wakeup never lets a thread
        // take the lock while it is held.
        while ((mCurOwner != null)) {
            wait();
        }
        mCurOwner = Thread.currentThread();
    }

    public synchronized void release() {
        if (mCurOwner == Thread.currentThread()) {
            mCurOwner = null;
            // Waking one waiter is enough because only one thread can become owner.
            notify();
        }  else {
            throw new IllegalStateException("not owner of mutex");
        }
    }
}
