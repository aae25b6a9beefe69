/*
 * Source of the list of available data consumers.
 */
package org.mozilla.interfaces;

public interface IsaDataConsumerReader extends nsISupports {

	public static final String ISADATACONSUMERREADER_IID = "{9f4870db-2450-4872-b23b-d1a9b4630ede}";

	public IsaDataConsumerVector getDataConsumers();
}
