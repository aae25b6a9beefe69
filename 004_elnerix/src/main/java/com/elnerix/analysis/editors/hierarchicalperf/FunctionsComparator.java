/*
 * Comparator for sorting FuncInfoS records by funcName; names equal apart from case compare as
 * zero.
 */
package com.elnerix.analysis.editors.hierarchicalperf;

import com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.FuncInfoS;

import java.util.Comparator;

class FunctionsComparator implements Comparator<FuncInfoS> {

	public int compare(FuncInfoS fi1, FuncInfoS fi2) {

		// descending order by name, ignoring case
		return fi2.funcName.compareToIgnoreCase(fi1.funcName);
	}

}
