package com.elnerix.analysis.stubs.CTCommonDef;

/**
 * Interface fields are implicitly public static final, so value is a compile-time constant of 1.
 */
public interface CONFIG_MOD 
{
  //! Data collection module configuration
  short value = 1;
}
