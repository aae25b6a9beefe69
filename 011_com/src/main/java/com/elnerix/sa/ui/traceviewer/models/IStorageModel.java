/*
 * Declares two accessors that return a storage directory and base file name as strings.
 */
package com.elnerix.sa.ui.traceviewer.models;

public interface IStorageModel {

	public String getStorageDir();
	
	public String getBaseFileName();
}
