package com.elnerix.sa.scripting;

public class AnalysisErrors {
  
  /** Default value representing a successful operation. */
  public static int STATUS_OK = 0;

  /** Default value representing a faulty operation. */
  public static int STATUS_ERROR = -1;
  
  /**
   * The stack trace is printed to standard error and also sent to the plugin log.
   */
  public static void log(Throwable e) {
    e.printStackTrace();
    SaScriptingPlugin.log(e);
  }

}
