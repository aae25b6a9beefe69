package com.elnerix.sa.analysispoints.ui;

/**
 * Identifiers of the analysis points UI.
 */
public interface IAnalysisUIConstants {

	/** Ids of the ruler actions that toggle trace start and stop points */
	public static final String ACTION_TOGGLE_TRACE_START_POINT = "com.elnerix.sa.analysispoints.ui.actions.toggleTraceStartPoint"; //$NON-NLS-1$
	public static final String ACTION_TOGGLE_TRACE_STOP_POINT = "com.elnerix.sa.analysispoints.ui.actions.toggleTraceStopPoint"; //$NON-NLS-1$
	public static final String ACTION_TOGGLE_HW_TRACE_START_POINT = "com.elnerix.sa.analysispoints.ui.actions.toggleHwTraceStartPoint"; //$NON-NLS-1$
	public static final String ACTION_TOGGLE_HW_TRACE_STOP_POINT = "com.elnerix.sa.analysispoints.ui.actions.toggleHwTraceStopPoint"; //$NON-NLS-1$
	public static final String ACTION_TOGGLE_SW_TRACE_START_POINT = "com.elnerix.sa.analysispoints.ui.actions.toggleSwTraceStartPoint"; //$NON-NLS-1$
	public static final String ACTION_TOGGLE_SW_TRACE_STOP_POINT = "com.elnerix.sa.analysispoints.ui.actions.toggleSwTraceStopPoint"; //$NON-NLS-1$
}
