/*
 * Orders source file records by file name ignoring case, so "b.c" sorts after "A.c".
 */
package com.elnerix.analysis.editors.hierarchicalperf;

import com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.SourceFileInfoS;

import java.util.Comparator;

class SourceFilesComparator implements Comparator<SourceFileInfoS> {

	@Override
	public int compare(SourceFileInfoS sfi1, SourceFileInfoS sfi2) {
		return sfi1.sourceFileName.compareToIgnoreCase(sfi2.sourceFileName);
	}
}
