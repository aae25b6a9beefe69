/*
 * Setup side of a connection: sets its transport and an int state.
 */
package org.mozilla.interfaces;

public interface IcwTRKConnectionInit extends nsISupports {
  public static final String ICWTRKCONNECTIONINIT_IID =
    "{80cb1670-f84b-4a63-b616-e413ca136364}";

  public void setTransport(IcwTransport transport);

  public void setState(int state);

}
