/*
 * Location that can report the file name it refers to.
 */
package com.elnerix.analysis.analysispoints.internal;

public interface IAIFileLocation extends IAILocation {
	String getFile();
}
