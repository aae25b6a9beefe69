package com.elnerix.analysis.stubs.CTCommonDef;

import org.omg.CORBA.portable.IDLEntity;

//! The result of the execution of a program is under analysis with
//! coverage criteria. For example, the covered number of clauses in
//! predicates may point to a potential problem in the design specification,
//! but also to an unreachable datapath. Coverage analysis supports the user
//! to monitor this types of results in a qualificative level.
public interface Cov extends CovOperations, org.omg.CORBA.Object, IDLEntity 
{
  /**
   * Ten short constants numbered 0 to 9 without gaps. As compile-time constants, they are inlined
   * into the code that uses them.
   */
  short notCovered = (short)0;
  short coveredFalse = (short)1;
  short coveredTrue = (short)2;
  short coveredTrueAndFalse = (short)3;
  short coveredNoDecision = (short)4;
  short coveredCase = (short)5;
  short coveredMasking = (short)6;
  short partiallyCovered = (short)7;
  short notCoverable = (short)8;
  short notInstrumentedSize = (short)9;
}
