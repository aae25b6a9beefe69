package com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Collection_ConfigDefPackage;

/**
* id     - identifier of the of the entry
* desc   - entry description
*/
public final class FunctionMap implements org.omg.CORBA.portable.IDLEntity
{
  public int id = (int)0;
  public String desc = null;

  public FunctionMap ()
  {
  } // ctor

  /**
   * Values are stored as given. The id comes before desc, matching the field order.
   */
  public FunctionMap (int _id, String _desc)
  {
    id = _id;
    desc = _desc;
  } // ctor

} // class FunctionMap
