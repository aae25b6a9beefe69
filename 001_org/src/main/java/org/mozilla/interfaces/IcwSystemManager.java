/*
 * Enumerates the systems it holds and finds a single system by name.
 */
package org.mozilla.interfaces;

public interface IcwSystemManager extends nsISupports {
  public static final String ICWSYSTEMMANAGER_IID =
    "{9a8bb395-49e9-48d7-8ff1-588701fd7d1a}";

  public nsISimpleEnumerator getSystems();

  public IcwSystem getSystemByName(String name);

}
