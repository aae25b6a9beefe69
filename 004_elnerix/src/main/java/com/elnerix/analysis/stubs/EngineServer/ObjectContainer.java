package com.elnerix.analysis.stubs.EngineServer;

/**
 * Joins the ObjectContainer operations and the RegisterDef interface into one type.
 */
public interface ObjectContainer
	extends 
		ObjectContainerOperations, 
		com.elnerix.analysis.stubs.ObserveM.RegisterDef, 
		org.omg.CORBA.portable.IDLEntity
{
}
