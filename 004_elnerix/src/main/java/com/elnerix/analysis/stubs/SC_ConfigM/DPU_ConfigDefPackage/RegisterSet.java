/*
 * Holds one IDL struct value as a boolean plus sixteen int fields, all public and mutable. The
 * no-argument constructor leaves every field at false or 0, and RegisterSetHelper.read starts from
 * that state before overwriting each field. The full constructor takes its arguments in the same
 * order the helper marshals them.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

//--------------------------------------------------------------------
// struct RegisterSet
//--------------------------------------------------------------------
public final class RegisterSet implements org.omg.CORBA.portable.IDLEntity {
	public RegisterSet() {
	}

	public RegisterSet(boolean _DPU_E, int _DP_CR, int _DP_SR, int _DP_TAC, int _DP_TBC, int _DP_CA0C,
			int _DP_CA0V, int _DP_CA1C, int _DP_CA1V, int _DP_CA2C, int _DP_CA2V, int _DP_CB0C,
			int _DP_CB0V, int _DP_CB1C, int _DP_CB1V, int _DP_CB2C, int _DP_CB2V) {
		DPU_E = _DPU_E;
		DP_CR = _DP_CR;
		DP_SR = _DP_SR;
		DP_TAC = _DP_TAC;
		DP_TBC = _DP_TBC;
		DP_CA0C = _DP_CA0C;
		DP_CA0V = _DP_CA0V;
		DP_CA1C = _DP_CA1C;
		DP_CA1V = _DP_CA1V;
		DP_CA2C = _DP_CA2C;
		DP_CA2V = _DP_CA2V;
		DP_CB0C = _DP_CB0C;
		DP_CB0V = _DP_CB0V;
		DP_CB1C = _DP_CB1C;
		DP_CB1V = _DP_CB1V;
		DP_CB2C = _DP_CB2C;
		DP_CB2V = _DP_CB2V;
	}

	/**
	 * Field order here matches the order in which RegisterSetHelper reads and writes them and
	 * lists them in the TypeCode.
	 */
	public boolean DPU_E = false;
	public int DP_CR = 0;
	public int DP_SR = 0;
	public int DP_TAC = 0;
	public int DP_TBC = 0;
	public int DP_CA0C = 0;
	public int DP_CA0V = 0;
	public int DP_CA1C = 0;
	public int DP_CA1V = 0;
	public int DP_CA2C = 0;
	public int DP_CA2V = 0;
	public int DP_CB0C = 0;
	public int DP_CB0V = 0;
	public int DP_CB1C = 0;
	public int DP_CB1V = 0;
	public int DP_CB2C = 0;
	public int DP_CB2V = 0;
}
