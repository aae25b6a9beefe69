/*
 * Callbacks for register changes: one with no arguments when the context changes, one naming the
 * register context that changed.
 */
package org.mozilla.interfaces;

public interface IcwRegistersListener extends nsISupports {
  public static final String ICWREGISTERSLISTENER_IID =
    "{2e57dd08-9fb7-424b-a89f-ae343ef582c8}";

  public void contextChanged();

  public void registerChanged(IcwRegisterContext context);

}
