/*
 * Orders function info by name, ignoring case and in reverse, so "b" comes before "a".
 */
package com.elnerix.analysis.editors.trace;

import com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.FuncInfoS;

import java.util.Comparator;

class FunctionsComparator implements Comparator<FuncInfoS> {

	public int compare(FuncInfoS fi1, FuncInfoS fi2) {
		return fi2.funcName.compareToIgnoreCase(fi1.funcName);
	}
}
