/*
 * Service that adds and removes register listeners and reads or writes raw bytes for a set of
 * locations in one call.
 */
package org.mozilla.interfaces;

public interface IcwRegistersProxy extends IcwContextBasedService {
  public static final String ICWREGISTERSPROXY_IID =
    "{ccb28652-600d-4329-9444-167ad0b440ff}";

  public void addListener(IcwRegistersListener listener, nsIEventTarget target);

  public void removeListener(IcwRegistersListener listener);

  /**
   * As with a single register, the bytes and size return through the arrays; setm takes the byte
   * count explicitly.
   */
  public void getm(
    IcwLocations locations, byte[][] value, long[] size);

  public void setm(
    IcwLocations locations, byte[] value, long size);
}
