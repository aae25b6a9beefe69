/*
 * Record that pairs a source file name with an array of strings. Both fields start null, and the
 * second constructor stores the given array itself rather than a copy.
 */
package com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage;

import org.omg.CORBA.portable.IDLEntity;

final public class SourceFileInfoS implements IDLEntity
{
    public String sourceFileName = null;
    public String funcList[] = null;

    public SourceFileInfoS ()
    {
    } // ctor

    public SourceFileInfoS (String _sourceFileName, String[] _funcList)
    {
        sourceFileName = _sourceFileName;
        funcList = _funcList;
    } // ctor

} // class SourceFileInfoS
