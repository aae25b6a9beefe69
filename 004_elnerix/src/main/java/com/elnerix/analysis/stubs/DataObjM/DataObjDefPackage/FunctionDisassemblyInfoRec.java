/*
 * Plain IDL struct value with public fields; FunctionDisassemblyInfoRecHelper marshals them in
 * declaration order, one string followed by three 32-bit integers.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class FunctionDisassemblyInfoRec
	implements org.omg.CORBA.portable.IDLEntity
{
	public FunctionDisassemblyInfoRec(){
	}
	public String sourceFileNames = null;
	public int sourceFileInfoPosition = 0;
	public int assemblyFilePosition = 0;
	public int countInstructions = 0;
	/**
	 * Stores each argument as given, while the no-argument constructor leaves the string null and
	 * the three counters at zero.
	 */
	public FunctionDisassemblyInfoRec (String _sourceFileNames, int _sourceFileInfoPosition, int _assemblyFilePosition, int _countInstructions)
	{
		this.sourceFileNames = _sourceFileNames;
		this.sourceFileInfoPosition = _sourceFileInfoPosition;
		this.assemblyFilePosition = _assemblyFilePosition;
		this.countInstructions = _countInstructions;
	}
}
