/*
 * Address-based line tracepoint marker type; it adds no members beyond IAILineTracepoint.
 */
package com.elnerix.analysis.analysispoints.internal.model;

public interface IAIAddressTracepoint extends IAILineTracepoint{

}
