package com.elnerix.analysis.stubs.ARM_DataSourceM;

/**
* Holder class for : ARM_Nexus_Port_DataSourceDef
*/
public final class ARM_Nexus_Port_DataSourceDefHolder
        implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal ARM_Nexus_Port_DataSourceDef member
     */
    public ARM_Nexus_Port_DataSourceDef value;

    /**
     * Default constructor
     */
    public ARM_Nexus_Port_DataSourceDefHolder()
    { }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public ARM_Nexus_Port_DataSourceDefHolder(ARM_Nexus_Port_DataSourceDef initial)
    {
        value = initial;
    }

    /**
     * Read ARM_Nexus_Port_DataSourceDef from a marshalled stream
     * @param istream the input stream
     */
    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // Replaces value with the reference read from the stream. A nil reference gives null,
        // because narrow maps null to null.
        value = (ARM_Nexus_Port_DataSourceDef)ARM_Nexus_Port_DataSourceDefHelper.read(istream);
    }

    /**
     * Write ARM_Nexus_Port_DataSourceDef into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        // Writes whatever value currently holds, so it must be set before marshalling.
        ARM_Nexus_Port_DataSourceDefHelper.write(ostream, value);
    }

    /**
     * Return the ARM_Nexus_Port_DataSourceDef TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        // Returns the helper's cached TypeCode rather than building a new one.
        return ARM_Nexus_Port_DataSourceDefHelper.type();
    }

}
