/*
 * Joins the GPIO operations with the generic collection configuration type to form one CORBA
 * object reference type.
 */
package com.elnerix.analysis.stubs.GPIO_ConfigM;

public interface GPIO_Collection_ConfigDef extends com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefOperations, com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef, org.omg.CORBA.portable.IDLEntity
{
} // interface GPIO_Collection_ConfigDef
