/*
 * Stand-in for the native data accessor and data accessor manager
 * (@elnerix.com/fsl.components.sa.dataaccessor.manager;1): an accessor reads the trace records that a
 * data producer collected; the manager keeps the accessors and tells its listeners of new and deleted ones.
 * Visiting the records gives the visitor their events (TraceEvents). An accessor searches its records: the
 * index of the first after the start index whose text holds the search text (and the filter text, when
 * one is given), or "-1".
 */
package org.mozilla.xpcom.standin.sa;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.mozilla.interfaces.IsaAnalysisDataVector;
import org.mozilla.interfaces.IsaDataAccessor;
import org.mozilla.interfaces.IsaDataAccessorLifespanListener;
import org.mozilla.interfaces.IsaDataAccessorManager;
import org.mozilla.interfaces.IsaDataAccessorVector;
import org.mozilla.interfaces.IsaProgressMonitor;
import org.mozilla.interfaces.IsaSearchSupport;
import org.mozilla.interfaces.IsaTraceEventVisitor;
import org.mozilla.xpcom.standin.Component;

public class DataAccessor extends Component implements IsaDataAccessor, IsaSearchSupport {

	public static class Manager extends Component implements IsaDataAccessorManager {
		private final List<IsaDataAccessorLifespanListener> mListeners = new CopyOnWriteArrayList<IsaDataAccessorLifespanListener>();
		private final List<DataAccessor> mAccessors = new CopyOnWriteArrayList<DataAccessor>();

		public void attach(IsaDataAccessorLifespanListener listener) {
			mListeners.add(listener);
		}

		public void detach(IsaDataAccessorLifespanListener listener) {
			mListeners.remove(listener);
		}

		public IsaDataAccessorVector getDataAccessors() {
			return new AccessorList(mAccessors);
		}

		void created(DataAccessor accessor) {
			mAccessors.add(accessor);
			for (IsaDataAccessorLifespanListener l : mListeners)
				l.onCreate(accessor);
		}

		void deleted(DataAccessor accessor) {
			if (mAccessors.remove(accessor)) {
				for (IsaDataAccessorLifespanListener l : mListeners)
					l.onDelete(accessor);
			}
		}
	}

	static class AccessorList extends ItemList<IsaDataAccessor> implements IsaDataAccessorVector {
		AccessorList(List<DataAccessor> items) {
			super(items);
		}

		public IsaDataAccessor get(long index) {
			return item(index);
		}
	}

	static class Records extends ItemList<String> implements IsaAnalysisDataVector {
		private final long mFirst;

		Records(List<String> records, long first) {
			super(records);
			mFirst = first;
		}

		public void accept(IsaTraceEventVisitor visitor) {
			for (int i = 0; i < mItems.size(); i++)
				TraceEvents.visit(mItems.get(i), mFirst + i, visitor);
		}
	}

	private final String mUuid = "{" + UUID.randomUUID() + "}";
	private final List<String> mRecords;

	DataAccessor(List<String> records) {
		mRecords = new ArrayList<String>(records);
	}

	public long getCount() {
		return mRecords.size();
	}

	public IsaAnalysisDataVector getData(long first, long last) {
		int from = (int) Math.max(0, Math.min(first, mRecords.size()));
		int to = (int) Math.max(from, Math.min(last + 1, mRecords.size()));
		return new Records(mRecords.subList(from, to), from);
	}

	public IsaAnalysisDataVector getFilteredData(long first, long last, String filter) {
		List<String> matching = new ArrayList<String>();
		for (String r : mRecords) {
			if (r.contains(filter))
				matching.add(r);
		}
		return new DataAccessor(matching).getData(first, last);
	}

	public String getUUID() {
		return mUuid;
	}

	public void resetContext() {
	}

	public String search(IsaProgressMonitor monitor, String searchString, String filterString, String startIndex, long flags) {
		int from;
		try {
			from = Integer.parseInt(startIndex.trim()) + 1;
		} catch (NumberFormatException e) {
			from = 0;
		}
		for (int i = Math.max(0, from); i < mRecords.size(); i++) {
			String r = mRecords.get(i);
			if (r.contains(searchString) && (filterString == null || r.contains(filterString)))
				return Integer.toString(i);
		}
		return "-1";
	}

	public void cancelSearch() {
	}
}
