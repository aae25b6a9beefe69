package org.mozilla.interfaces;

public interface IcwLogger extends nsISupports {
  String ICWLOGGER_IID =
    "{642c3c62-c862-4eb5-988e-502a1579123a}";

  /**
   * Levels rise with severity, from debug at 1 to error at 4. They are shorts to match the IDL
   * short parameters of isLogEnabled, logMessage and addListener.
   */
  short logLevelError = (short) 4;

  short logLevelWarning = (short) 3;

  short logLevelInfo = (short) 2;

  short logLevelDebug = (short) 1;

  /* void loadConfiguration (in wstring aFileName); */
  void loadConfiguration(String aFileName);

  /* void mergeConfiguration (in wstring aFileName); */
  void mergeConfiguration(String aFileName);

  /* boolean IsLogEnabled (in wstring aLoggerName, in short aLogLevel); */
  boolean isLogEnabled(String aLoggerName, short aLogLevel);

  /* void logMessage (in wstring aLoggerName, in short aLogLevel, in wstring aMessage); */
  void logMessage(String aLoggerName, short aLogLevel, String aMessage);

  /* void addListener (in wstring aLoggerName, in short aLogLevels, in IcwLogListener aListener); */
  void addListener(String aLoggerName, short aLogLevels, IcwLogListener aListener);

  /* void removeListener (in IcwLogListener aListener); */
  void removeListener(IcwLogListener aListener);
}
