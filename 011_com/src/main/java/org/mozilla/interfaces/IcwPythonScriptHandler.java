package org.mozilla.interfaces;

/**
 * Assigns Python script files to topics for execution.
 */
public interface IcwPythonScriptHandler extends nsISupports {
	/**
	 * XPCOM interface ID; it must match the native interface.
	 */
	public static final String ICWPYTHONSCRIPTHANDLER_IID = "{3b27dde8-d69b-4ef3-8809-1f5d02ef3ae4}";

	/**
	 * Indicates whether or not this component is automatically registered/unregistered.
	 * 
	 * @return	True if registration and unregistration of this component is automatic, false otherwise.
	 */
	public boolean getAutoRegister();

	/**
	 * Sets whether this component is automatically registered/unregistered.
	 * 
	 * @param val	The new value.
	 */
	public void setAutoRegister(boolean val);

	/**
	 * Adds a Python script to the given topic for later execution.
	 * 
	 * @param pszTopic The topic to which the Python script should be assigned.
	 * @param pPythonFile The nsIFile-interface representation of the Python file to execute at the specified topic.
	 */
	public void addFileForTopic(String pszTopic, nsIFile pPythonFile);

	/**
	 * Same as addFileForTopic, but the Python file is given as a path string.
	 */
	public void addFilepathForTopic(String pszTopic, String path);

	/**
	 * If the specified file is assigned for the given topic, it is removed, so that the file is skipped during
	 * execution.
	 * 
	 * @param pszTopic The topic that should no longer execute the given Python file.
	 * @param pFile The nsIFile object representing the file that should be removed from the execution list.
	 */
	public void removeFileForTopic(String pszTopic, nsIFile pFile);

	/**
	 * Same as the nsIFile version, but specify the filepath as a string.
	 * 
	 * @see #removeFileForTopic(String, nsIFile)
	 */
	public void removeFilepathForTopic(String pszTopic, String filepath);

	/**
	 * Unregister the topics added by this handler.
	 */
	public void unregister();
}
