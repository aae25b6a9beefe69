/*
 * Maps breakpoint and watchpoint kinds between CDT's bit flags and the engine's enums, with one
 * static method for each direction. A round trip does not always return the starting value,
 * because some flags and enum values have no exact counterpart.
 */
package com.elnerix.cdt.debug.cw;

import cwdbg.BreakpointClassPackage.EWptType;
import cwdbg.bp.EBrkptType;

import org.eclipse.cdt.debug.core.cdi.model.ICDIBreakpoint;
import org.eclipse.cdt.debug.core.cdi.model.ICDIWatchpoint;

/**
 * Converts the breakpoint and watchpoint kinds between CDT's flags and the engine's enums.
 */
public class CWEnumConverter {

	public static EBrkptType bkptTypeCDT2CW(int cdtType) {
		// HARDWARE wins when both bits are set; neither bit gives ANY_TYPE, which bkptTypeCW2CDT
		// maps back to REGULAR.
		if ((cdtType & ICDIBreakpoint.HARDWARE) != 0) {
			return EBrkptType.HARDWARE;
		}
		if ((cdtType & ICDIBreakpoint.SOFTWARE) != 0) {
			return EBrkptType.SOFTWARE;
		}
		return EBrkptType.ANY_TYPE;
	}

	public static int bkptTypeCW2CDT(EBrkptType cwType) {
		if (cwType == EBrkptType.HARDWARE) {
			return ICDIBreakpoint.HARDWARE;
		}
		if (cwType == EBrkptType.SOFTWARE) {
			return ICDIBreakpoint.SOFTWARE;
		}
		return ICDIBreakpoint.REGULAR;
	}

	public static EWptType wpTypeCDT2CW(int cdtType) {
		// With neither bit set the result is WPT_WRITE; wpTypeCW2CDT maps anything other than
		// WPT_READ and WPT_WRITE to both flags.
		boolean read = (cdtType & ICDIWatchpoint.READ) != 0;
		boolean write = (cdtType & ICDIWatchpoint.WRITE) != 0;
		if (read && write) {
			return EWptType.WPT_READ_WRITE;
		}
		return read ? EWptType.WPT_READ : EWptType.WPT_WRITE;
	}

	public static int wpTypeCW2CDT(EWptType cwType) {
		if (cwType == EWptType.WPT_READ) {
			return ICDIWatchpoint.READ;
		}
		if (cwType == EWptType.WPT_WRITE) {
			return ICDIWatchpoint.WRITE;
		}
		return ICDIWatchpoint.READ | ICDIWatchpoint.WRITE;
	}
}
