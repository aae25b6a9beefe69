/*
 * Logger started under a name and a log path, then stopped.
 */
package org.mozilla.interfaces;

public interface IsaDebugLogger extends nsISupports {

	public static final String ISADEBUGLOGGER_IID = "{850ebfa3-0a24-4479-8daa-3db08e28f3f5}";

	public void start(String name, String logPath);

	public void stop();
}
