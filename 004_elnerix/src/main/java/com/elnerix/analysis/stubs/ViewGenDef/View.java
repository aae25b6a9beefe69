/*
 * Object reference type for a data view, joining the View and RegisterDef operations and carrying
 * two short constants.
 */
package com.elnerix.analysis.stubs.ViewGenDef;


// 用来数据细化的符号管理接口符号管理器的定义
public interface View extends com.elnerix.analysis.stubs.ViewGenDef.ViewOperations, com.elnerix.analysis.stubs.ObserveM.RegisterDef, org.omg.CORBA.portable.IDLEntity 
{
  final static short SIZE_TYPE = (short)1;
  final static short DATA_TYPE = (short)2;
} // interface View
