/*
 * Trace event id made of a raw message index and an event offset, both IsaUInt64 values.
 */
package org.mozilla.interfaces;

public interface IsaEventID extends nsISupports {

	public IsaUInt64 getRawMsgIndex();

	public IsaUInt64 getEventOffset();
}
