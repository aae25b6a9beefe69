/*
 * Holds one of two cache usage records, a SimPCacheUsageRecS or a SimDCacheUsageRecS, tagged by a
 * CacheType discriminator that says which branch is live. Setters store a branch and set the
 * matching tag, PROGR or DATA. Getters throw BAD_OPERATION until some setter or _default has run,
 * and again when the tag names the other branch. Both branch fields can still hold references at
 * once, but only the one matching the tag can be read.
 */
package com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage;

final public class SimCacheUsageRec implements org.omg.CORBA.portable.IDLEntity
{
  private com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimPCacheUsageRecS ___pCacheUsageRec;
  private com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimDCacheUsageRecS ___dCacheUsageRec;
  private com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheType __discriminator;
  /**
   * Stays true from construction until a setter or _default runs. While it is true,
   * discriminator() and both getters throw BAD_OPERATION, so the helper cannot write a freshly
   * built instance.
   */
  private boolean __uninitialized = true;

  public SimCacheUsageRec ()
  {
  }

  public com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheType discriminator ()
  {
    if (__uninitialized)
      throw new org.omg.CORBA.BAD_OPERATION ();
    return __discriminator;
  }

  /**
   * First rejects an unset union, then rejects any tag other than PROGR, so reading this branch
   * after dCacheUsageRec(...) throws BAD_OPERATION rather than returning the earlier program
   * record.
   */
  public com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimPCacheUsageRecS pCacheUsageRec ()
  {
    if (__uninitialized)
      throw new org.omg.CORBA.BAD_OPERATION ();
    verifypCacheUsageRec (__discriminator);
    return ___pCacheUsageRec;
  }

  public void pCacheUsageRec (com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimPCacheUsageRecS value)
  {
    __discriminator = com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheType.PROGR;
    ___pCacheUsageRec = value;
    __uninitialized = false;
  }

  /**
   * Lets the caller pass the tag, but only PROGR passes the check; the check runs before any field
   * changes, so a rejected call leaves the union as it was.
   */
  public void pCacheUsageRec (com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheType discriminator, com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimPCacheUsageRecS value)
  {
    verifypCacheUsageRec (discriminator);
    __discriminator = discriminator;
    ___pCacheUsageRec = value;
    __uninitialized = false;
  }

  private void verifypCacheUsageRec (com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheType discriminator)
  {
    if (discriminator != com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheType.PROGR)
      throw new org.omg.CORBA.BAD_OPERATION ();
  }

  /**
   * Mirrors the program branch getter: it needs an initialized union whose tag is DATA, otherwise
   * it throws BAD_OPERATION.
   */
  public com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimDCacheUsageRecS dCacheUsageRec ()
  {
    if (__uninitialized)
      throw new org.omg.CORBA.BAD_OPERATION ();
    verifydCacheUsageRec (__discriminator);
    return ___dCacheUsageRec;
  }

  public void dCacheUsageRec (com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimDCacheUsageRecS value)
  {
    __discriminator = com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheType.DATA;
    ___dCacheUsageRec = value;
    __uninitialized = false;
  }

  /**
   * Accepts only DATA as the tag and checks it before assigning anything, so a failed call leaves
   * the previous state intact.
   */
  public void dCacheUsageRec (com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheType discriminator, com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimDCacheUsageRecS value)
  {
    verifydCacheUsageRec (discriminator);
    __discriminator = discriminator;
    ___dCacheUsageRec = value;
    __uninitialized = false;
  }

  private void verifydCacheUsageRec (com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheType discriminator)
  {
    if (discriminator != com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheType.DATA)
      throw new org.omg.CORBA.BAD_OPERATION ();
  }

  /**
   * Sets the discriminator without storing a branch value. Neither branch can then be read.
   */
  public void _default ()
  {
    // Picks the tag whose code is 2, which verifyDefault accepts because it rejects only codes 0
    // and 1.
    __discriminator = com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheType.from_int (2);
        __uninitialized = false;
  }

  /**
   * Used by the helper when a decoded tag matches neither branch. Codes 0 and 1 are refused, so a
   * default state can never carry a tag that claims a branch value is present.
   */
  public void _default (com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheType discriminator)
  {
    verifyDefault (discriminator);
    __discriminator = discriminator;
    __uninitialized = false;
  }

  /**
   * Compares by int code rather than by constant, so any CacheType whose value() is 0 or 1 throws
   * BAD_OPERATION and every other code passes; a null argument fails with NullPointerException on
   * value().
   */
  private void verifyDefault (com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheType value)
  {
    switch (value.value ())
    {
      case 0:
      case 1:
        throw new org.omg.CORBA.BAD_OPERATION ();
    }
  }

}
