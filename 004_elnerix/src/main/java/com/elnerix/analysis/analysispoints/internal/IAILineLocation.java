/*
 * File location that also gives an integer line number within it.
 */
package com.elnerix.analysis.analysispoints.internal;

public interface IAILineLocation extends IAIFileLocation {
	int getLineNumber();
}
