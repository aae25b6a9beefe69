package org.mozilla.interfaces;

/**
 * Script engine: output files, execution, cancelling and parse checks.
 */
public interface IcwScriptEngine extends nsISupports {
	/**
	 * XPCOM interface ID; it must match the native interface.
	 */
	public static final String ICWSCRIPTENGINE_IID = "{a6f421ca-a055-4051-995f-d82fccccc1b6}";

	/**
	 * Closes the script engine instance.
	 */
	public void close();

	/**
	 * Sets the script's output files so that stdout/stderr can be retrieved outside of the script
	 * and/or evaluated.
	 * 
	 * @param pszOutFile
	 *            std output file name.
	 * @param pszErrFile
	 *            std err file name.
	 */
	public boolean setOutputFiles(String pszOutFile, String pszErrFile);

	/**
	 * Executes the text of the given script. The options indicate (using a logical OR) various flags
	 * for execution.
	 * 
	 * @param options
	 *            Execution options.
	 * @param pszScriptText
	 *            The text of the script to execute.
	 */
	public boolean executeScriptText(int options, String pszScriptText);

	/**
	 * Cancel any running script in the script engine.
	 * 
	 * @param nExecutionType
	 *            Execution type.
	 */
	public void cancelExecution(int nExecutionType);

	/**
	 * Check whether the specified script text is parsable.
	 * 
	 * @param pszScriptText
	 *            The text to be parsed.
	 */
	public boolean isParsable(String pszScriptText);

	/**
	 * Loads the extension scripts.
	 */
	public void loadExtensionScripts();
}
