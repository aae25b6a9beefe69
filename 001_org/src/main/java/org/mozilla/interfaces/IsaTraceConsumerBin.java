/*
 * Trace consumer configured with an output folder, a base file name and a target name; it can save
 * file names only, finalize its processing, and clear consumed data.
 */
package org.mozilla.interfaces;

public interface IsaTraceConsumerBin extends IsaTraceConsumer {

	public static final String ISATRACECONSUMERBIN_IID = "{48c24fbe-a726-4ed9-88fb-591b744c5884}";

	public void setOutputFolder(String folder);

	public void setBaseFileName(String name);

	public void setTargetName(String name);

	public void saveFileNameOnly(boolean nameOnly);

	public void finalizeProcessing();

	public void clearConsumedData();
}
