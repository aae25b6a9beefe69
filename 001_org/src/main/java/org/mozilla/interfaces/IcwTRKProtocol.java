/*
 * Lists transports and all connections, or finds a transport by name; every result returns through
 * a caller-supplied array.
 */
package org.mozilla.interfaces;

public interface IcwTRKProtocol extends nsISupports {
  public static final String ICWTRKPROTOCOL_IID =
    "{de59175d-ce95-4819-bcaf-0bc71909f404}";

  public void getTransports(nsIArray[] transports);

  public void getTransportByName(String name, IcwTransport[] transport);

  public void getAllConnections(nsIArray[] connections);

}
