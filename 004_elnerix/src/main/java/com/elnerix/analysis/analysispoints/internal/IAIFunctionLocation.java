/*
 * File location that also names a function within that file.
 */
package com.elnerix.analysis.analysispoints.internal;

public interface IAIFunctionLocation extends IAIFileLocation {
	String getFunction();
}
