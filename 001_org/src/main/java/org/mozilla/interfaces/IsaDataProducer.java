/*
 * Plugin with a UUID that produces data for consumers: a consumer is checked with canConnect, then
 * attached or detached, and the attached ones can be listed.
 */
package org.mozilla.interfaces;

public interface IsaDataProducer extends IsaPlugin {

	public static final String ISADATAPRODUCER_IID = "{3a48a1ea-e99b-4810-bdfb-aa3342cd0ddd}";

	public String getUUID();

	public boolean canConnect(IsaDataConsumer consumer);

	public void attach(IsaDataConsumer consumer);

	public void detach(IsaDataConsumer consumer);

	public IsaDataConsumerVector getAllAttached();

	/**
	 * Collection, processing and saving each have a start call taking a progress monitor, plus
	 * matching wait and cancel calls.
	 */
	public void collectData(IsaProgressMonitor monitor);

	public void waitOnCollection();

	public void cancelCollection();

	public void processData(IsaProgressMonitor monitor);

	public void waitOnProcessing();

	public void cancelProcessing();

	public void saveData(String path, IsaProgressMonitor monitor);

	public void waitOnSave();

	public void cancelSave();
}
