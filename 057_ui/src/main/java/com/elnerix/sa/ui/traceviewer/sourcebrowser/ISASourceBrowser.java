package com.elnerix.sa.ui.traceviewer.sourcebrowser;

/**
 * Shows the source of trace records in editors.
 */
public interface ISASourceBrowser {

	/**
	 * @return the file name mapped through the source path mappings of the launch configurations
	 */
	public String lookupMappedSourceFilename(String fileName);

	public void showSource(String filename, int lineNo);
}
