/*
 * Handles the reset trace command by passing the event's launch to StartStopResetTrace.resetTrace.
 * A CoreException is logged and not rethrown.
 */
package com.elnerix.sa.mcu.launch.configandcollect;

import com.elnerix.sa.ui.commands.AbstractTraceCommandHandler;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;

/**
 * Performs the operation indicated when a user taps the 'Reset trace collection' button.
 */
public class ResetTraceCollectionHandler extends AbstractTraceCommandHandler {
  private final static Logger LOGGER = Logger.getLogger(ResetTraceCollectionHandler.class);
  /**
   * Static, so one value is shared by all handler instances. It is written by the trace state
   * provider.
   */
  private static String mLaunchConfigName = "";


  public static void setCurrentLaunchConfigName(String launchConfigName){
    mLaunchConfigName = launchConfigName;
  }
  
  public static String getCurrentLaunchConfigName(){
    return mLaunchConfigName;
  }
  /**
   * Execute method override.
   */
  public Object execute(ExecutionEvent event) throws ExecutionException {
    // Always returns null, whether the reset succeeds or fails.
    try {
      StartStopResetTrace.resetTrace(getLaunch(event));
    } catch (CoreException e) {
      LOGGER.error("Could not reset trace.", e); //$NON-NLS-1$
    }
    return null;
  }


}
