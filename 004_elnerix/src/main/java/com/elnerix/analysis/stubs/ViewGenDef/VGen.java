/*
 * Object reference type for the view generator, combining its own operations with RegisterDef
 * subscription.
 */
package com.elnerix.analysis.stubs.ViewGenDef;

public interface VGen extends com.elnerix.analysis.stubs.ViewGenDef.VGenOperations, com.elnerix.analysis.stubs.ObserveM.RegisterDef, org.omg.CORBA.portable.IDLEntity 
{
} // interface VGen
