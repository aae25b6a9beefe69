/*
 * Controls execution of one context: query its state, suspend, resume and terminate.
 */
package org.mozilla.interfaces;

public interface IcwRunControlContext extends IcwContext {
  public static final String ICWRUNCONTROLCONTEXT_IID =
    "{01c4cdb2-2b97-441f-8986-35818156dcbb}";

  /**
   * All four results return through caller-supplied arrays.
   */
  public void getState(
    boolean[] suspended, String[] reason, IcwAddress[] address, nsIPropertyBag2[] data);

  public void suspend();

  public void resume(int count, double addr);

  public void terminate();

}
