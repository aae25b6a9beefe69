/*
 * A context that can be reset, with options passed as a property bag.
 */
package org.mozilla.interfaces;

public interface IcwResetContext extends IcwContext {
  public static final String ICWRESETCONTEXT_IID =
    "{b642bed0-d67c-410b-bf28-2513fcc37702}";

  public void reset(nsIPropertyBag2 options);

}
