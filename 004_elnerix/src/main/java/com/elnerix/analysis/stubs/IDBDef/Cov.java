package com.elnerix.analysis.stubs.IDBDef;

// CORBA interface IDBDef/Cov
public interface Cov extends CovOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{                   
  // tag types
  final short funcnum = (short)3;
  /**
   * Interface fields are implicitly static final, so their values are compiled into callers.
   */
  final short firstline = (short)5;
  final short branch_firstline = (short)10;
}  // interface Cov
