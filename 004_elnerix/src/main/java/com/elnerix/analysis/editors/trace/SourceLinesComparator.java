package com.elnerix.analysis.editors.trace;

import com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.SourceLineInfoS;

import java.util.Comparator;

/**
 * Compares two SourceLinesInfo objects by the function name and line number.
 *
 */
class SourceLinesComparator implements Comparator<SourceLineInfoS>{
    /**
     * Compares its two SourceLinesInfo arguments for order based on function name and line number.
     */
    public int compare(SourceLineInfoS sli1,SourceLineInfoS sli2) {
        // Function names are compared as sli2 against sli1, so they order in descending name
        // order, ignoring case.
        int filesComp = sli2.funcName.compareToIgnoreCase(sli1.funcName);
        int lineNoComp = sli1.lineNo - sli2.lineNo;
        
        // The line number only breaks ties between function names that are equal apart from case.
        return filesComp != 0 ? filesComp: lineNoComp;
    }
}
