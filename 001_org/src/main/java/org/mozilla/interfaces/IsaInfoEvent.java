/*
 * Info kind of trace event, the type visitInfo takes; it adds only an interface id.
 */
package org.mozilla.interfaces;

public interface IsaInfoEvent extends IsaTraceEvent {

	public static final String ISAINFOEVENT_IID = "{86482a10-a3c6-497a-8833-5393d2b7d488}";
}
