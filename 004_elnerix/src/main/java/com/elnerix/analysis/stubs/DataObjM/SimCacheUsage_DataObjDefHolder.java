package com.elnerix.analysis.stubs.DataObjM;

/** 
* This class provides a holder for the idl type DataObjM/SimCacheUsage_DataObjDef for use with  
* "out" and "inout" parameters. 
*/ 
public final class SimCacheUsage_DataObjDefHolder implements org.omg.CORBA.portable.Streamable 
   {
  /** 
  * The value referenced by this object. 
  * @serial 

  */ 
  public SimCacheUsage_DataObjDef value = null;
  /** 
  * Creates a holder whose value is null. 
  */ 
  public SimCacheUsage_DataObjDefHolder () 
  {
  }
  /** 
  * Creates and initializes a new Holder with "initialValue" as its value. 
  * @param initialValue The SimCacheUsage_DataObjDef with which value should be initialized. 

  */ 
  public SimCacheUsage_DataObjDefHolder (SimCacheUsage_DataObjDef initialValue) 
  {
     // Keeps the given reference itself; no copy is made.
     value = initialValue;
  }
  /** 
  * Reads the type from the stream "istream" into "this.value". 
  * @param istream The InputStream stream to be read from. 

  */ 
  public void _read (final org.omg.CORBA.portable.InputStream istream)
  {
     // Replaces value with the narrowed reference. A reference not of this interface throws
     // BAD_PARAM before value changes.
     value = SimCacheUsage_DataObjDefHelper.read(istream);
  }
  /** 
  * Writes the type to the stream "ostream" from "this.value". 
  * @param ostream The OutputStream to be writen to. 

  */ 
  public void _write (final org.omg.CORBA.portable.OutputStream ostream)
  {
     // Writes value as a CORBA object reference.
     SimCacheUsage_DataObjDefHelper.write(ostream, value); 
  }
  /** 
  * Returns the CORBA type of the value contained by this holder. 

  */ 
  public org.omg.CORBA.TypeCode _type () 
  {
     // Returns the helper's single lazily built TypeCode.
     return SimCacheUsage_DataObjDefHelper.type();
  }
}
