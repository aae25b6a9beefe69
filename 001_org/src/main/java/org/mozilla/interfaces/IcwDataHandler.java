/*
 * Receives a block of bytes together with a separate long count.
 */
package org.mozilla.interfaces;

public interface IcwDataHandler extends nsISupports {

	public static final String ICWDATAHANDLER_IID =
		"{aa99b3bd-b58f-4780-be0c-3f29b8dcfdf2}";

	public void handleData(byte [] value, long count);

}
