package com.elnerix.sa.ui.traceviewer.models;

/**
 * The kinds of trace events a trace event visitor is given.
 */
public enum TraceEventType {
	Type_IsaBranchEvent,
	Type_IsaCustomEvent,
	Type_IsaDataReadEvent,
	Type_IsaDataWriteEvent,
	Type_IsaErrorEvent,
	Type_IsaFunctionCallEvent,
	Type_IsaFunctionReturnEvent,
	Type_IsaHardwareContextEvent,
	Type_IsaInfoEvent,
	Type_IsaInterruptEvent,
	Type_IsaLinearEvent,
	Type_IsaProfileCounterEvent,
	Type_IsaSignalEvent,
	Type_IsaSoftwareContextEvent
}
