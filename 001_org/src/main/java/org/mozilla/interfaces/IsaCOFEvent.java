/*
 * Program trace event that adds function details for its target.
 */
package org.mozilla.interfaces;

public interface IsaCOFEvent extends IsaProgramTraceEvent {

	public static final String ISACOFEVENT_IID = "{9ee9e522-bfee-479b-a087-591ea7e829ca}";

	public IsaFunctionInfo getTargFunctionInfo();
}
