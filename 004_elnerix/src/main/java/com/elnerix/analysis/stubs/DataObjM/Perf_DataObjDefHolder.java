package com.elnerix.analysis.stubs.DataObjM;

/** 
* This class provides a holder for the idl type DataObjM/Perf_DataObjDef for use with  
* "out" and "inout" parameters. 
*/ 
public final class Perf_DataObjDefHolder implements org.omg.CORBA.portable.Streamable 
   {
  /** 
  * The value referenced by this object. 
  * @serial 

  */ 
  public Perf_DataObjDef value = null;
  /** 
  * Creates a holder whose value is null. 
  */ 
  public Perf_DataObjDefHolder () 
  {
  }
  /** 
  * Creates and initializes a new Holder with "initialValue" as its value. 
  * @param initialValue The Perf_DataObjDef with which value should be initialized. 

  */ 
  public Perf_DataObjDefHolder (Perf_DataObjDef initialValue) 
  {
     value = initialValue;
  }
  /** 
  * Reads the type from the stream "istream" into "this.value". 
  * @param istream The InputStream stream to be read from. 

  */ 
  public void _read (final org.omg.CORBA.portable.InputStream istream)
  {
     // Replaces any earlier value with whatever the helper reads; the old reference is not kept.
     value = Perf_DataObjDefHelper.read(istream);
  }
  /** 
  * Writes the type to the stream "ostream" from "this.value". 
  * @param ostream The OutputStream to be writen to. 

  */ 
  public void _write (final org.omg.CORBA.portable.OutputStream ostream)
  {
     // Writes the current value, so set it before marshalling an out or inout result.
     Perf_DataObjDefHelper.write(ostream, value); 
  }
  /** 
  * Returns the CORBA type of the value contained by this holder. 

  */ 
  public org.omg.CORBA.TypeCode _type () 
  {
     return Perf_DataObjDefHelper.type();
  }
}
