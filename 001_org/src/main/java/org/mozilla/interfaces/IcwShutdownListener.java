/*
 * Single callback, remotePeerShuttingDown, for the remote peer's shutdown notice.
 */
package org.mozilla.interfaces;

public interface IcwShutdownListener extends nsISupports {
  public static final String ICWSHUTDOWNLISTENER_IID =
    "{d47b0e38-73be-4967-83d0-4361fd1fd3c2}";

  public void remotePeerShuttingDown();

}
