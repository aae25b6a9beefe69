/*
 * Orders source line records by function name in descending order, ignoring case, and then by line
 * number in ascending order.
 */
package com.elnerix.analysis.editors.hierarchicalperf;

import com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.SourceLineInfoS;

import java.util.Comparator;

class SourceLinesComparator implements Comparator<SourceLineInfoS> {

	@Override
	public int compare(SourceLineInfoS sli1, SourceLineInfoS sli2) {
		// The operands are reversed, so "main" sorts before "init". When names are equal the line
		// difference decides, and 12 - 40 gives a negative result.
		int filesComp = sli2.funcName.compareToIgnoreCase(sli1.funcName);
		int lineNoComp = sli1.lineNo - sli2.lineNo;
		return (filesComp != 0 ? filesComp : lineNoComp);
	}
}
