/*
 * Names the system whose register groups it holds, lists those groups or finds one by name, and
 * gives its parent object.
 */
package org.mozilla.interfaces;

public interface IcwRegisterManager extends nsISupports {
  public static final String ICWREGISTERMANAGER_IID =
    "{6a7f5e1e-3f00-4954-867d-bda18d04238d}";

  public String getSystemName();

  public nsIArray getRegisterGroups();

  public nsISupports getParent();

  public IcwRegisterGroup getRegisterGroupByName(String name);

}
