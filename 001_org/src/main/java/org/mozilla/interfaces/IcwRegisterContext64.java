/*
 * Reads and writes a register context's value as a single double rather than as bytes.
 */
package org.mozilla.interfaces;

public interface IcwRegisterContext64 extends IcwContext {
  public static final String ICWREGISTERCONTEXT64_IID =
    "{8ed98a3b-536d-4f6b-bbbf-5e2dff02633b}";

  public double get64();

  public void set64(double value);

}
