/*
 * Reads, writes and searches register values as byte arrays within a context.
 */
package org.mozilla.interfaces;

public interface IcwRegisterContext extends IcwContext {
  public static final String ICWREGISTERCONTEXT_IID =
    "{de362619-ec60-4778-8003-4d3c9a8a22f3}";

  /**
   * Both the bytes and their size come back through the array arguments.
   */
  public void get(byte[][] value, long[] size);

  public void set(byte[] value, long size);

  public nsIArray search(nsIPropertyBag2 query);

}
