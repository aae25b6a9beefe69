/*
 * Starts and stops an agent, and starts a bridge or a server on a given port, the server also
 * taking an object.
 */
package org.mozilla.interfaces;

public interface IcwTestCcsBridge extends nsISupports {
  public static final String ICWTESTCCSBRIDGE_IID =
    "{b245d3a8-5515-4acc-be20-5b688eefc510}";

  public void startAgent();

  public void stopAgent();

  public void startCcsTestBridge(long port);

  public void startCcsTestServer(long port, nsISupports server);

}
