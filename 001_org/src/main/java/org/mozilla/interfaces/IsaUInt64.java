/*
 * Value held as an upper and a lower long, set together and shown as decimal text.
 */
package org.mozilla.interfaces;

public interface IsaUInt64 extends nsISupports {

	public static final String ISAUINT64_IID = "{ae1fc7bb-cfe7-4242-a778-54b2e00e08e3}";

	public long getUpper();

	public long getLower();

	public void set(long upper, long lower);

	public String asDecString();
}
