/*
 * Run-control events: contexts added, changed or removed in batches, plus per-context resume,
 * suspend and exception notices.
 */
package org.mozilla.interfaces;

public interface IcwRunControlListener extends nsISupports {
  public static final String ICWRUNCONTROLLISTENER_IID =
    "{1c21e757-1e66-4a90-9840-7b2e002f5746}";

  public void contextsAdded(nsIArray contexts);

  public void contextsChanged(nsIArray contexts);

  public void contextsRemoved(nsIArray contexts);

  public void contextResumed(IcwRunControlContext context);

  public void contextSuspended(
    IcwRunControlContext context, IcwAddress address, String reason, nsIPropertyBag2 description);

  /**
   * Container form of the suspend event, adding the array of children suspended with it;
   * containerResumed lists the children that resumed.
   */
  public void containerSuspended(
    IcwRunControlContext udid, IcwAddress pc, String reason, nsIPropertyBag2 description, nsIArray suspendedChildren);

  public void containerResumed(nsIArray resumedChildren);

  public void contextException(IcwRunControlContext context, String description);

}
