/*
 * Exposes a connection's int level and its transport; three int constants, 0 to 2, are declared
 * alongside.
 */
package org.mozilla.interfaces;

public interface IcwTRKConnection extends nsISupports {
  public static final String ICWTRKCONNECTION_IID =
    "{09a40c1f-81f3-4649-936f-39f509a2a15c}";

  public static final int BB_TRK = 0;

  public static final int EXT_BB_TRK = 1;

  public static final int OS_TRK = 2;

  public int getLevel();

  public IcwTransport getTransport();

}
