package com.elnerix.analysis.stubs.DataObjM;

/** 
* This class provides a holder for the idl type DataObjM/Stalls_DataObjDef for use with  
* "out" and "inout" parameters. 
*/ 
public final class Stalls_DataObjDefHolder implements org.omg.CORBA.portable.Streamable 
   {
  /** 
  * The value referenced by this object. 
  * @serial 

  */ 
  public Stalls_DataObjDef value = null;
  /** 
  * Creates a holder whose value is null. 
  */ 
  public Stalls_DataObjDefHolder () 
  {
  }
  /** 
  * Creates and initializes a new Holder with "initialValue" as its value. 
  * @param initialValue The Stalls_DataObjDef with which value should be initialized. 

  */ 
  public Stalls_DataObjDefHolder (Stalls_DataObjDef initialValue) 
  {
     // Holds the given reference itself; nothing is copied.
     value = initialValue;
  }
  /** 
  * Reads the type from the stream "istream" into "this.value". 
  * @param istream The InputStream stream to be read from. 

  */ 
  public void _read (final org.omg.CORBA.portable.InputStream istream)
  {
     // Takes the narrowed reference. A reference of another interface throws BAD_PARAM before
     // value is replaced.
     value = Stalls_DataObjDefHelper.read(istream);
  }
  /** 
  * Writes the type to the stream "ostream" from "this.value". 
  * @param ostream The OutputStream to be writen to. 

  */ 
  public void _write (final org.omg.CORBA.portable.OutputStream ostream)
  {
     // Writes value as an object reference.
     Stalls_DataObjDefHelper.write(ostream, value); 
  }
  /** 
  * Returns the CORBA type of the value contained by this holder. 

  */ 
  public org.omg.CORBA.TypeCode _type () 
  {
     // Returns the helper's single TypeCode.
     return Stalls_DataObjDefHelper.type();
  }
}
