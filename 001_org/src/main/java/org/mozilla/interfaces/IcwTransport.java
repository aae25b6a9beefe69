/*
 * Named transport that connects and disconnects connections, sends bytes over one, attaches or
 * detaches receive handlers per connection, and lists its connections.
 */
package org.mozilla.interfaces;

public interface IcwTransport extends nsISupports {
  public static final String ICWTRANSPORT_IID =
    "{f56d303e-a636-4818-966c-68a9acf83735}";

  public String getName();

  public void connect(nsIPropertyBag2 options, IcwTRKConnection conn);

  public void disconnect(IcwTRKConnection conn);

  public void send(IcwTRKConnection conn, byte[] data, long size);

  public void addRecvHandler(IcwTRKConnection conn, IcwDataHandler handler);

  public void removeRecvHandler(IcwTRKConnection conn, IcwDataHandler handler);

  /**
   * Connections are returned through the array argument rather than as a return value.
   */
  public void getConnections(nsIArray[] connections);

}
