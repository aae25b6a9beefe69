package com.elnerix.analysis.editors.trace;

import com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.SourceFileInfoS;

import java.util.Comparator;

/**
 * Compares two SourceFileInfo objects alphabetically by the source file name.
 *
 */
class SourceFilesComparator implements Comparator<SourceFileInfoS>{
    /**
     * Compares its two SourceFileInfo arguments for order based on the file names.
     */
    public int compare(SourceFileInfoS sfi1,SourceFileInfoS sfi2) {
        // Case is ignored, so names that differ only in case compare as equal. A null file name
        // throws NullPointerException.
        return sfi1.sourceFileName.compareToIgnoreCase(sfi2.sourceFileName);
    }
}
