/*
 * Data producer configured with an input folder and a base file name.
 */
package org.mozilla.interfaces;

public interface IsaTraceProducerStored extends IsaDataProducer {

	public static final String ISATRACEPRODUCERSTORED_IID = "{3fae7f83-ac84-49b4-8fda-d48a3671a4b7}";

	public void setInputFolder(String folder);

	public void setBaseFileName(String name);
}
