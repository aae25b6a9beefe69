/*
 * Publishes whether the ARM trace start/stop and reset commands are enabled, based on the current
 * launch and trace stream. updateTraceSession first sets both flags to false. It then enables
 * start/stop only for a suspended debug target on one of the listed platforms, when the stream is
 * absent or an McuTraceStream. Reset is enabled only when that stream already holds a trace. Along
 * the way it stores the launch in static handler state and picks the start icon, then fires both
 * states.
 */
package com.elnerix.sa.mcu.launch.configandcollect;

import com.elnerix.sa.model.PlatformType;
import com.elnerix.sa.ui.commands.TraceStateSourceProvider;

import java.util.HashMap;
import java.util.Map;

public class ArmTraceStateSourceProvider extends TraceStateSourceProvider {

  /** Enable/disable status */
  private boolean m_traceStateStartStopEnable;
  private boolean m_traceStateResetEnable;

  public static final String TRACE_STATE_START_STOP = "com.elnerix.sa.ui.arm.tracestate.startstop"; //$NON-NLS-1$
  public static final String TRACE_STATE_RESET = "com.elnerix.sa.ui.arm.tracestate.reset"; //$NON-NLS-1$


  /**
   * Gives a snapshot of both command states as the strings "enabled" or "disabled", keyed by the
   * two source names.
   */
  public Map<String, String> getCurrentState() {
    Map<String, String> currentState = new HashMap<>(1);
    currentState.put(TRACE_STATE_START_STOP, (m_traceStateStartStopEnable) ? "enabled" : "disabled");
    currentState.put(TRACE_STATE_RESET, (m_traceStateResetEnable) ? "enabled" : "disabled");
    return currentState;
  }

  @Override
  public String[] getProvidedSourceNames() {
    return new String[] { TRACE_STATE_START_STOP, TRACE_STATE_RESET };
  }

  @Override
  protected void updateTraceSession() {
    // Both flags are cleared on every call, so a failed check below leaves the commands disabled
    // instead of keeping an earlier state.
    m_traceStateStartStopEnable = false;
    m_traceStateResetEnable = false;

    // With no launch both commands are published as disabled.
    if (launch == null) {
      fireSourceEnabled(TRACE_STATE_START_STOP, m_traceStateStartStopEnable);
      fireSourceEnabled(TRACE_STATE_RESET, m_traceStateResetEnable);
      return;
    }

    PlatformType platformType = PlatformType.getPlatformType(launch.getLaunchConfiguration());
    // Every condition must hold. For example, a running (not suspended) target skips the block and
    // both commands are fired as disabled.
    if (platformType != PlatformType.TYPE_INVALID && launch != null && launch.getDebugTarget() != null && launch.getDebugTarget().isSuspended() && platformIsSupported(platformType.toString())) {
      // A launch with no stream yet still enables start/stop, but reset stays disabled because
      // there is nothing to reset.
      if (stream instanceof McuTraceStream || stream == null) {
        m_traceStateStartStopEnable = true;
        // The start icon is shown unless the MCU stream reports a trace already running.
        boolean startImage = true;
        if (stream != null) {
          McuTraceStream mcuStream = (McuTraceStream) stream;
          m_traceStateResetEnable = mcuStream.existsTrace();
          if (mcuStream.isTraceStarted()) {
            startImage = false;
          }
        }
        // The handlers read this static state later, so it has to be set before the enable states
        // are fired.
        StartTraceCollectionHandler.setCurrentLaunchConfigName(launch.getLaunchConfiguration().getName());
        StartTraceCollectionHandler.setCurrentLaunch(launch);
        ResetTraceCollectionHandler.setCurrentLaunchConfigName(launch.getLaunchConfiguration().getName());
        StartTraceCollectionHandler.setIconImage(startImage);
      }
    }
    fireSourceEnabled(TRACE_STATE_START_STOP, m_traceStateStartStopEnable);
    fireSourceEnabled(TRACE_STATE_RESET, m_traceStateResetEnable);
  }

  /**
   * Compares by string name; returns true only for the six platform types listed.
   */
  private boolean platformIsSupported(String platformType) {
    if (!PlatformType.TYPE_ARM.toString().equals(platformType) 
        && !PlatformType.TYPE_ARM_ITM_ONLY.toString().equals(platformType) 
        && !PlatformType.TYPE_CFv1.toString().equals(platformType) 
        && !PlatformType.TYPE_HCS08.toString().equals(platformType)
        && !PlatformType.TYPE_DSC.toString().equals(platformType)
        && !PlatformType.TYPE_S12Z.toString().equals(platformType)) {
      return false;
    }
    return true;
  }
}
