package com.elnerix.analysis.stubs.InverseViewDef;

/**
 * This interface represents the operations of the IDL interface
 * <code> InverseViewDef::InverseView </code>.
 * @see com.elnerix.analysis.stubs.InverseViewDef.InverseView */
public interface InverseViewOperations
    extends com.elnerix.analysis.stubs.ObserveM.RegisterDefOperations
{

    /*************************************************************************
      * Operation for the interface <code> InverseViewDef::InverseView </code>. 
     ************************************************************************/

    public int getID (com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnum dataGroup, String searchString) throws com.elnerix.analysis.stubs.InverseViewDef.idbError;
} // interface InverseViewOperations
