/*
 * Entry point for reservations: reserve makes a context from a resource description,
 * getReservations queries existing ones, and listeners are added or removed here.
 */
package org.mozilla.interfaces;

public interface IcwReservationProxy extends IcwContextBasedService {
  public static final String ICWRESERVATIONPROXY_IID =
    "{f24c2bdb-e25a-44eb-b53b-c858ece6c1c7}";

  public IcwReservationContext reserve(nsIPropertyBag2 resource);

  public nsIArray getReservations(nsIPropertyBag2 query);

  public void addListener(IcwReservationListener listener, nsIEventTarget target);

  public void removeListener(IcwReservationListener listener);
}
