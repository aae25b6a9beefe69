package com.elnerix.analysis.stubs.InverseViewDef;

/**
 * Java interface for the IDL interface <code> InverseViewDef::InverseView </code>.
 * It combines the operations of this interface with those of
 * <code> ObserveM::RegisterDef </code>, which it inherits.
 * <p>
 * Use {@link com.elnerix.analysis.stubs.InverseViewDef.InverseViewHelper} to narrow
 * a CORBA object to this type.
 * @see com.elnerix.analysis.stubs.InverseViewDef._InverseViewStub */
public interface InverseView
    extends InverseViewOperations, com.elnerix.analysis.stubs.ObserveM.RegisterDef, org.omg.CORBA.portable.IDLEntity
{
} // interface InverseView
