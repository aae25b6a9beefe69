/*
 * Moves SC_Nexus_Port_DataSourceDef object references between CORBA streams, Any values and
 * generic object references. write puts a reference on an output stream, and read takes one off an
 * input stream as the stub class and passes it through narrow. insert writes into a stream made by
 * the Any, then loads those bytes back into it under type(). The type code is built on first use
 * and then shared.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

public abstract class SC_Nexus_Port_DataSourceDefHelper{
  /**
   * Repository id, used both to build the type code and for the remote _is_a check in narrow.
   */
  private static String  _id = "IDL:SC_DataSourceM/SC_Nexus_Port_DataSourceDef:1.0";
public static void insert(org.omg.CORBA.Any any,  com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef s){
org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
  any.type(type());
  write(out,s);
  any.read_value(out.create_input_stream(),type());
}
public static  com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef extract(org.omg.CORBA.Any any){
  return read(any.create_input_stream());
}
private static  org.omg.CORBA.TypeCode __typeCode = null;
/**
 * Synchronized so that concurrent first calls create only one type code.
 */
public static synchronized org.omg.CORBA.TypeCode type(){
  if(__typeCode == null)
  __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(id(),"SC_Nexus_Port_DataSourceDef");
  return __typeCode;
}
public static String id(){
  return _id;
}
public static  com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef read(org.omg.CORBA.portable.InputStream istream){
  return narrow(istream.read_Object(_SC_Nexus_Port_DataSourceDefStub.class));
}
public static void write(org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef s){
  ostream.write_Object((org.omg.CORBA.Object)s);
}
public static  com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef narrow(org.omg.CORBA.Object obj){
  // Null gives null, and a reference already of this type is returned as is; any other must pass a
  // remote _is_a check or BAD_PARAM is thrown.
  if (obj == null)
  return null;
  else if (obj instanceof  com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef)
  return ( com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef)obj;
  else if (!obj._is_a(id()))
  throw new org.omg.CORBA.BAD_PARAM();
  // The new stub shares the delegate of the given reference, so its calls reach the same remote
  // object.
  org.omg.CORBA.portable.Delegate _SC_Nexus_Port_DataSourceDefDel = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
  _SC_Nexus_Port_DataSourceDefStub stub = new _SC_Nexus_Port_DataSourceDefStub();
  stub._set_delegate(_SC_Nexus_Port_DataSourceDefDel);
  return (SC_Nexus_Port_DataSourceDef) stub;
}
/**
 * Same as narrow but skips the _is_a check, so no remote call is made before wrapping.
 */
public static  com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef unchecked_narrow(org.omg.CORBA.Object obj){
  if (obj == null)
  return null;
  else if (obj instanceof  com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef)
  return ( com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef)obj;
  org.omg.CORBA.portable.Delegate _SC_Nexus_Port_DataSourceDefDel = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
  _SC_Nexus_Port_DataSourceDefStub stub = new _SC_Nexus_Port_DataSourceDefStub();
  stub._set_delegate(_SC_Nexus_Port_DataSourceDefDel);
  return (SC_Nexus_Port_DataSourceDef) stub;
}
}
