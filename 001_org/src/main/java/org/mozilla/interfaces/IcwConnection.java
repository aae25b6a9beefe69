/*
 * A connection with a numeric ID, a context ID, its connection type and an int state from the four
 * constants below.
 */
package org.mozilla.interfaces;

public interface IcwConnection extends nsISupports {

	public static final String ICWCONNECTION_IID =
		"{6ceaf9df-100b-4f97-b13c-941744fb9e8b}";

	public static final int OPEN = 0;
	public static final int CLOSED = 1;
	public static final int OPENING = 2;
	public static final int CLOSING = 3;

	public int getState();
	public IcwConnectionType getConnectionType();
	public long getID();
	public String getContextID();

}
