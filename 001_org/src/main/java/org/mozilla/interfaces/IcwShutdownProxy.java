/*
 * Service that requests a shutdown and manages shutdown listeners, each added with an event
 * target.
 */
package org.mozilla.interfaces;

public interface IcwShutdownProxy extends IcwService {
  public static final String ICWSHUTDOWNPROXY_IID =
    "{6a63b268-a925-46e5-b397-80d25a657f5d}";

  public void shutdown();

  public void addListener(IcwShutdownListener listener, nsIEventTarget target);

  public void removeListener(IcwShutdownListener listener);
}
