package com.elnerix.sa.ui.editor.trace;

/**
 * The input of a trace editor on a raw trace file and the ELF file of its program.
 */
public interface ITraceFileEditorInput extends ITraceEditorInput {

	public String getFilePath();

	public String getElfPath();

	/**
	 * @return the architecture id read from the trace file
	 */
	public Long getArchId();

	public boolean isBinary();

	public boolean isText();
}
