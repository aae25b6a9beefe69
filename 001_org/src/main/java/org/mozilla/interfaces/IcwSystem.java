/*
 * One system in a tree: names, a processor, properties, a parent system and an array of
 * sub-systems.
 */
package org.mozilla.interfaces;

public interface IcwSystem extends nsISupports {
  public static final String ICWSYSTEM_IID =
    "{47727508-850a-4d5d-ae0c-5ef7a02a4793}";

  public String getName();

  public String getDisplayName();

  public IcwProcessor getProcessor();

  public nsIArray getSubSystems();

  public IcwSystem getParent();

  public nsIPropertyBag2 getProperties();

}
