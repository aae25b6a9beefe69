package org.mozilla.interfaces;

/**
 * Callback interface; its IID identifies it when registered with IcwLogger.addListener.
 */
public interface IcwLogListener extends nsISupports {
  String ICWLOGLISTENER_IID =
    "{cd6a179e-eb98-428b-9efa-f74a9d1b03bd}";

  /* void messageLogged (in wstring aLoggerName, in short aLevel, in wstring aMessage); */
  void messageLogged(String aLoggerName, short aLevel, String aMessage);
}
