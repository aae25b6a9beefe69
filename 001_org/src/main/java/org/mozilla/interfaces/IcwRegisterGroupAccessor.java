/*
 * Looks up a register group by its name.
 */
package org.mozilla.interfaces;

public interface IcwRegisterGroupAccessor extends nsISupports {
  public static final String ICWREGISTERGROUPACCESSOR_IID =
    "{9a8bb395-49e9-48d7-8ff1-588701fd7d1b}";

  public IcwRegisterGroup getGroupByName(String name);

}
