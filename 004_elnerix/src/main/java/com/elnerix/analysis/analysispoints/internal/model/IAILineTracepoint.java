/*
 * Joins the trace-definition and locator getters into one type, adding no members.
 */
package com.elnerix.analysis.analysispoints.internal.model;

public interface IAILineTracepoint extends IAITracepoint, IAILocationAnalysispoint  {

}
