/*
 * Describes one register: size, names, ID, index, owning group, memory mapping and a property bag.
 */
package org.mozilla.interfaces;

public interface IcwRegister extends nsISupports {
  public static final String ICWREGISTER_IID =
    "{71f5b469-3364-4630-b8fa-4c5629510df6}";

  public long getSize();

  public String getRealName();

  public String getDisplayName();

  public long getID();

  public long getIndex();

  public IcwRegisterGroup getRegisterGroup();

  public boolean getIsMemoryMapped();

  /**
   * The address comes back in the caller-supplied array, not as a return value.
   */
  public void getMemoryAddress(IcwBaseAddress[] _retval);

  public nsIPropertyBag2 getProperties();

}
