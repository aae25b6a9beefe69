/*
 * Declares the user-interface services the debugger core calls back into. These cover message
 * dialogs with several button sets, output to the global debugger console or a new console, and a
 * preferences block for a named custom connection in a launch configuration. They also cover
 * notification that target data for some files was flushed, the current stack frame and thread,
 * and the lost-connection dialog driven by its settings object.
 */
package com.elnerix.cdt.debug.cw;

import com.elnerix.cdt.debug.cw.core.TargetConnectionLostHandler;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;

import org.eclipse.cdt.debug.core.cdi.model.ICDIStackFrame;
import org.eclipse.cdt.debug.core.cdi.model.ICDIThread;
import org.eclipse.debug.core.ILaunchConfiguration;

public interface UICallback {

  void okDialog(final int severity, final String title, final String message, final boolean optimizedPerspective);
  
  boolean okCancelDialog(final int severity, final String title, final String message);
  
  int yesNoCancelDialog(final int severity, final String title, final String message);
  
  int yesNoDialog(final int severity, final String title, final String message);

  void logToGlobalDebuggerConsole(final String message);
  
  void createConsole(final String text);

  byte[] getPrefsBlockForCustomPhysicalConnection(final ILaunchConfiguration launchConfig, final String connectionName);
  
  void notifyTargetDataFlushed(final Target cwTarget, final String[] filePaths);
  
  ICDIStackFrame getCurrentStackFrame();
  
  ICDIThread getCurrentThread();
  
  void targetConnectionLostDialog(TargetConnectionLostHandler.TargetConnectionLostSettings settings);
}
