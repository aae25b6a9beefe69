/*
 * Remote object type that joins the four query operations to the CORBA object contract.
 */
package com.elnerix.analysis.stubs.SourceLineInfoM;

import org.omg.CORBA.portable.IDLEntity;

public interface SourceLineInfoDef extends SourceLineInfoDefOperations, org.omg.CORBA.Object, IDLEntity
{
} // interface SourceLineInfoDef
