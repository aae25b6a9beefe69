/*
 * Trace consumer that saves critical code info under a file name for an executable path, and can
 * clear consumed data.
 */
package org.mozilla.interfaces;

public interface IsaTraceConsumerCriticalCode extends IsaTraceConsumer {

	public static final String ISATRACECONSUMERCRITICALCODE_IID = "{65dcf2f7-91dc-4bf7-9a82-4a63a28fbe2d}";

	public void saveCriticalCodeInfo(String fileName, String executablePath);

	public void clearConsumedData();
}
