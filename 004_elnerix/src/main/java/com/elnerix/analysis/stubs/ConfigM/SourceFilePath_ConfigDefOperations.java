package com.elnerix.analysis.stubs.ConfigM;

/**
 * 
 * This interface provides the operations available on a
 * SourceFilePath_ConfigDef.
 * <p>
 * Some methods are defined in ConfigDef which is inherited.
 * 
 * 
 * 
 */
public interface SourceFilePath_ConfigDefOperations extends ConfigDefOperations
{
	/**
	 * This operation adds a file path to the FilePaths Property.
	 */
	public void addSourceFilePath(String filePath);

	/**
	 * This operation removes a file path from the FilePaths Property.
	 */
	public void removeSourceFilePath(String filePath);

	/**
	 * This operation is used to populate the FilePaths Property.
	 * 
	 */
	public void setSourceFilePaths(String[] filePaths);

	/**
	 * This operation is used to retrieve the FilePaths Property.
	 * 
	 */
	public String[] getSourceFilePaths();

} // interface SourceFilePath_ConfigDefOperations
