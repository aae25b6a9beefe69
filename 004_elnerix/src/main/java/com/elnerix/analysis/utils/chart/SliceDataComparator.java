package com.elnerix.analysis.utils.chart;

import java.util.Comparator;

/**
 * Simply comparator for 2 instance of slice data.
 *
 */
class SliceDataComparator implements Comparator {
    /**
     * 
     * @param o1 slice a. Expected a ISliceData.
     * @param o2 slice b. Expected a ISliceData.
     * @return 0 if o1.percent == o2.percent, 1 if o1.percent < o2.percent and -1 if o1.percent > o2.percent.
     * @throws ClassCastException If the parameters are not the slice data instances. 
     */
    public int compare(Object o1, Object o2) {
        // Non-slice arguments fail rather than compare as equal.
        if (!(o1 instanceof ISliceData)){
            throw new ClassCastException();
        }
        if (!(o2 instanceof ISliceData)){
            throw new ClassCastException();
        }
        // A larger percent sorts first. Equal percents give 0, and Collections.sort keeps their
        // input order.
        if (((ISliceData)o1).getPercent() < ((ISliceData)o2).getPercent()){
            return 1;
        } else if (((ISliceData)o1).getPercent() > ((ISliceData)o2).getPercent()){
            return -1;
        }
        return 0;
    }

}
