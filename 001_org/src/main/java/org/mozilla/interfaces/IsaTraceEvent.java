/*
 * Base of the trace events: id, description, time stamp and trace source; subtypes add detail, and
 * most have their own visit method.
 */
package org.mozilla.interfaces;

public interface IsaTraceEvent extends nsISupports {

	public static final String ISATRACEEVENT_IID = "{91fe10e5-c8c7-4bfe-96ce-d65745970df7}";

	public IsaEventID getEventID();

	public String getDescription();

	public IsaUInt64 getTimeStamp();

	public IsaTraceSource getTraceSource();
}
