/*
 * Manages reset listeners and resets a whole array of contexts in one call, unlike the per-context
 * reset.
 */
package org.mozilla.interfaces;

public interface IcwResetProxy extends IcwContextBasedService {
  public static final String ICWRESETPROXY_IID =
    "{b4c27551-cc55-4762-afeb-f130ea56d5d1}";

  public void addListener(IcwResetListener listener, nsIEventTarget target);

  public void removeListener(IcwResetListener listener);

  public void reset(nsIArray contexts);
}
