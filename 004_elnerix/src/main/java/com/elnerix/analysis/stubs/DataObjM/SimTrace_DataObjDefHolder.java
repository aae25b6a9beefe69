package com.elnerix.analysis.stubs.DataObjM;

/** 
* This class provides a holder for the idl type DataObjM/SimTrace_DataObjDef for use with  
* "out" and "inout" parameters. 
*/ 
public final class SimTrace_DataObjDefHolder implements org.omg.CORBA.portable.Streamable 
   {
  /** 
  * The value referenced by this object. 
  * @serial 

  */ 
  public SimTrace_DataObjDef value = null;
  /** 
  * Creates a holder whose value is null. 
  */ 
  public SimTrace_DataObjDefHolder () 
  {
  }
  /** 
  * Creates and initializes a new Holder with "initialValue" as its value. 
  * @param initialValue The SimTrace_DataObjDef with which value should be initialized. 

  */ 
  public SimTrace_DataObjDefHolder (SimTrace_DataObjDef initialValue) 
  {
     // Stores the given reference itself, not a copy.
     value = initialValue;
  }
  /** 
  * Reads the type from the stream "istream" into "this.value". 
  * @param istream The InputStream stream to be read from. 

  */ 
  public void _read (final org.omg.CORBA.portable.InputStream istream)
  {
     // Takes the narrowed reference. A reference not of this interface throws BAD_PARAM and value
     // keeps its old content.
     value = SimTrace_DataObjDefHelper.read(istream);
  }
  /** 
  * Writes the type to the stream "ostream" from "this.value". 
  * @param ostream The OutputStream to be writen to. 

  */ 
  public void _write (final org.omg.CORBA.portable.OutputStream ostream)
  {
     // Writes value as an object reference.
     SimTrace_DataObjDefHelper.write(ostream, value); 
  }
  /** 
  * Returns the CORBA type of the value contained by this holder. 

  */ 
  public org.omg.CORBA.TypeCode _type () 
  {
     // Returns the helper's shared TypeCode.
     return SimTrace_DataObjDefHelper.type();
  }
}
