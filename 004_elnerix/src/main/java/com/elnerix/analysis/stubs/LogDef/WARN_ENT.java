/*
 * IDL constant: an interface whose only member is the short 4.
 */
package com.elnerix.analysis.stubs.LogDef;

public interface WARN_ENT {
  public static final short value = (short) (4);
}
