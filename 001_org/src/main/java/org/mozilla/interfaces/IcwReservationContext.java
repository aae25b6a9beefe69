/*
 * A reservation that can be removed or changed with a property bag, and that lists its reserved
 * resources and contained contexts.
 */
package org.mozilla.interfaces;

public interface IcwReservationContext extends IcwContext {
  public static final String ICWRESERVATIONCONTEXT_IID =
    "{670eed76-3e07-4ef8-9ed7-f6acaeb6a424}";

  public void remove();

  public nsIArray getReservedResources();

  public nsIArray contained();

  public void change(nsIPropertyBag2 properties);

}
