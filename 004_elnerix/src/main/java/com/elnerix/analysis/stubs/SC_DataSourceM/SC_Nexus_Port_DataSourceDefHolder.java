/*
 * Holds one SC_Nexus_Port_DataSourceDef reference in a public mutable field so it can be passed
 * where a value comes back through an argument; reading, writing and the type code all go through
 * the helper.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

public final class SC_Nexus_Port_DataSourceDefHolder implements org.omg.CORBA.portable.Streamable{
  public  com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef value = null;
public SC_Nexus_Port_DataSourceDefHolder(){
}
public SC_Nexus_Port_DataSourceDefHolder(com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef initialValue){
  value = initialValue;
}
public void _read(org.omg.CORBA.portable.InputStream istream){
  value = SC_Nexus_Port_DataSourceDefHelper.read(istream);
}
public void _write(org.omg.CORBA.portable.OutputStream ostream){
  SC_Nexus_Port_DataSourceDefHelper.write(ostream,value);
}
public org.omg.CORBA.TypeCode _type(){
  return SC_Nexus_Port_DataSourceDefHelper.type();
}
}
