package com.elnerix.cdt.debug.cw;

import com.elnerix.cdt.debug.cw.core.TargetConnectionLostHandler;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;

import org.eclipse.cdt.debug.core.cdi.model.ICDIStackFrame;
import org.eclipse.cdt.debug.core.cdi.model.ICDIThread;
import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * Calls from the debugger core into the user interface. Implementations decide the thread and the
 * widgets used.
 */
public interface UICallback {

	// cancellable == false => only OK button is displayed.
	void okDialog(int dialogKind, String title, String text, boolean cancellable);

	// same as above, only returns true if OK selected
	// (this option is used for dialogs which allow only OK and CANCEL buttons)
	boolean okCancelDialog(int dialogKind, String title, String text);

	// Result code is one of:
	//		SWT.YES, SWT.NO or SWT.CANCEL
	int yesNoCancelDialog(int dialogKind, String title, String text);

	// Result code is one of:
	//		SWT.YES or SWT.NO
	// (this option is used for dialogs which allow only YES and NO buttons)
	int yesNoDialog(int dialogKind, String title, String text);

	// The labels are displayed in order of passing
	// The returned value is index of a selected button
	int questionDialog(int dialogKind, String title, String text, String labels[], int defaultIndex);

	// Message doesn't contain any Debugger formatting tags, just plain OS text
	void logToGlobalDebuggerConsole(String message);

	// Create console for a target
	void createConsole(String targetName);

	/**
	 * The console is identified by the same target name used in createConsole.
	 */
	void bringToFrontConsole(String targetName);

	byte[] getPrefsBlockForCustomPhysicalConnection(ILaunchConfiguration config, String prefsID);

	void notifyTargetDataFlushed(Target target, String[] varArray);


	/**
	 * Returns the stack frame and thread currently selected in the UI, as seen by the debugger
	 * core.
	 */
	ICDIStackFrame getCurrentStackFrame();
	ICDIThread getCurrentThread();

	// shows the GUI messages about a lost target connection
	void targetConnectionLostDialog(TargetConnectionLostHandler.TargetConnectionLostSettings settings);
}
