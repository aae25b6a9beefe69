/*
 * Named service bound to a channel, which can be read and replaced through the getter and setter.
 */
package org.mozilla.interfaces;

public interface IcwService extends nsISupports {
  public static final String ICWSERVICE_IID =
    "{96b033f0-9030-4693-82b8-da46805cd114}";

  public String getName();

  public IcwChannel getChannel();

  public void setChannel(IcwChannel channel);

}
