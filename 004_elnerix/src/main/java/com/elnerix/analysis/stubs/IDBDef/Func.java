package com.elnerix.analysis.stubs.IDBDef;

/**
 * Generated from IDL interface "Func".
 */

public interface Func
	extends FuncOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{

	/**
	 * Constant field definition : short_name
	 */
	public static final short short_name = 4;


	/**
	 * Constant field definition : long_name
	 */
	public static final short long_name = 5;


	/**
	 * Constant field definition : firstline
	 */
	public static final short firstline = 10;


} // interface Func
