/*
 * Data record that pairs a map description string with a short map handle; the no-argument
 * constructor leaves the description null and the handle zero.
 */
package com.elnerix.analysis.stubs.CTRepositoryDef;

final public class Mapping
    implements org.omg.CORBA.portable.IDLEntity
{
    public String mapDesc = null;
    public short mapHandle = (short)0;

    public Mapping ()
    {
    }

    public Mapping (String _mapDesc, short _mapHandle)
    {
        mapDesc = _mapDesc;
        mapHandle = _mapHandle;
    }

} // class Mapping
