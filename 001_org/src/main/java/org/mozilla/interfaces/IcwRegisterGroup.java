/*
 * Names one group of registers, links it to its manager, and lists its registers or finds one by
 * name.
 */
package org.mozilla.interfaces;

public interface IcwRegisterGroup extends nsISupports {
  public static final String ICWREGISTERGROUP_IID =
    "{d27382a0-82fe-4925-9278-9dc8eb7bc369}";

  public long getRegisterCount();

  public String getName();

  public long getGroupID();

  public long getIndex();

  public IcwRegisterManager getManager();

  public nsIArray getRegisters();

  public IcwRegister getRegisterByName(String name);

}
