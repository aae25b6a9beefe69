/*
 * Plain IDL struct value pairing a file name with a line number. The no-argument constructor
 * leaves the name null and the line at zero.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class SourceLocation
	implements org.omg.CORBA.portable.IDLEntity
{
	public SourceLocation(){
	}
	public String fileName = null;
	public int lineNumber = 0;
	public SourceLocation (String _fileName, int _lineNumber)
	{
		this.fileName = _fileName;
		this.lineNumber = _lineNumber;
	}
}
