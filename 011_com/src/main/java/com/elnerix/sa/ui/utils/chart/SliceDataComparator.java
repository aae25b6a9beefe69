package com.elnerix.sa.ui.utils.chart;

import java.util.Comparator;

/**
 * Simple comparator to be used for sort methods.
 *
 */
class SliceDataComparator implements Comparator<ISliceData> {

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compare(ISliceData o1, ISliceData o2) {
		// Reversed on purpose: a larger percent sorts first, so slices come out in descending
		// order.
		if (o1.getPercent() < o2.getPercent()) {
			return 1;
		} else if (o1.getPercent() > o2.getPercent()) {
			return -1;
		} else {
			return 0;
		}
	}

}
