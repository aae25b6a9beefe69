/*
 * Mutable box around one AppSuiteVersionInfo so the record can be passed as an out or inout
 * argument. Every stream read, stream write and type-code lookup is handed to
 * AppSuiteVersionInfoHelper, so this class keeps no marshalling rules of its own.
 */
package com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DataSourceDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class AppSuiteVersionInfoHolder implements Streamable
{
    public AppSuiteVersionInfo value = null;

    public AppSuiteVersionInfoHolder()
    {
    }

    public AppSuiteVersionInfoHolder(AppSuiteVersionInfo initialValue)
    {
        value = initialValue;
    }

    @Override
    public void _read(InputStream i)
    {
        // Replaces value with whatever the helper reads, and any earlier record is dropped.
        value = AppSuiteVersionInfoHelper.read(i);
    }

    @Override
    public void _write(OutputStream o)
    {
        AppSuiteVersionInfoHelper.write(o,value);
    }

    @Override
    public TypeCode _type()
    {
        return AppSuiteVersionInfoHelper.type();
    }

}
