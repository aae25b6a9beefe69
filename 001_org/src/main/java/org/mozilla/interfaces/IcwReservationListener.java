/*
 * Receives batches of reservation contexts as they are added, changed or removed; each call
 * carries an array, not a single context.
 */
package org.mozilla.interfaces;

public interface IcwReservationListener extends nsISupports {
  public static final String ICWRESERVATIONLISTENER_IID =
    "{25d019fb-37cc-400c-b3bd-87d556cd3075}";

  public void contextsAdded(nsIArray contexts);

  public void contextsChanged(nsIArray contexts);

  public void contextsRemoved(nsIArray contexts);

}
