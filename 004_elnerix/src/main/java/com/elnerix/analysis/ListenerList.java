package com.elnerix.analysis;

/**
 * A list of listeners that holds each listener once (by identity). getListeners returns a copy,
 * so listeners may be added or removed while the copy is being notified.
 */
public class ListenerList {

	private Object[] listeners;
	private int size;

	public ListenerList() {
		this(1);
	}

	public ListenerList(int capacity) {
		listeners = new Object[Math.max(1, capacity)];
	}

	public synchronized void add(Object listener) {
		for (int i = 0; i < size; i++) {
			if (listeners[i] == listener)
				return;
		}
		if (size == listeners.length) {
			Object[] grown = new Object[size * 2];
			System.arraycopy(listeners, 0, grown, 0, size);
			listeners = grown;
		}
		listeners[size++] = listener;
	}

	public synchronized void remove(Object listener) {
		for (int i = 0; i < size; i++) {
			if (listeners[i] == listener) {
				System.arraycopy(listeners, i + 1, listeners, i, size - i - 1);
				listeners[--size] = null;
				return;
			}
		}
	}

	public synchronized void removeAll() {
		listeners = new Object[listeners.length];
		size = 0;
	}

	public synchronized Object[] getListeners() {
		Object[] copy = new Object[size];
		System.arraycopy(listeners, 0, copy, 0, size);
		return copy;
	}
}
