/*
 * Run-control service that adds and removes run-control listeners, each passed with an event
 * target.
 */
package org.mozilla.interfaces;

public interface IcwRunControlProxy extends IcwContextBasedService {
  public static final String ICWRUNCONTROLPROXY_IID =
    "{07d0a6f4-3b7c-482e-b817-372e0037a1c6}";

  public void addListener(IcwRunControlListener listener, nsIEventTarget target);

  public void removeListener(IcwRunControlListener listener);
}
