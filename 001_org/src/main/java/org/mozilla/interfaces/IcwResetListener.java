/*
 * Callbacks for reset contexts: added, changed, removed and reset, each delivering an array of the
 * contexts affected.
 */
package org.mozilla.interfaces;

public interface IcwResetListener extends nsISupports {
  public static final String ICWRESETLISTENER_IID =
    "{8a7fce5b-7524-4dfa-8e1e-0c11c5206102}";

  public void contextAdded(nsIArray contexts);

  public void contextChanged(nsIArray contexts);

  public void contextRemoved(nsIArray contexts);

  public void contextReset(nsIArray contexts);

}
