/*
 * Stand-in for the native analysis components' vectors (IsaConfigBlockVector, IsaPluginVector, ...):
 * a read-only list; each vector interface gets a small subclass whose get(index) returns its type.
 */
package org.mozilla.xpcom.standin.sa;

import java.util.ArrayList;
import java.util.List;

import org.mozilla.xpcom.XPCOMException;
import org.mozilla.xpcom.standin.Component;
import org.mozilla.xpcom.standin.XPCOMErrors;

public abstract class ItemList<T> extends Component {

	protected final List<T> mItems;

	protected ItemList(List<? extends T> items) {
		mItems = new ArrayList<T>(items);
	}

	public int size() {
		return mItems.size();
	}

	protected T item(long index) {
		if (index < 0 || index >= mItems.size())
			throw XPCOMErrors.exception(XPCOMException.NS_ERROR_INVALID_ARG, "Index " + index + " of " + mItems.size(), this);
		return mItems.get((int) index);
	}
}
