package com.elnerix.analysis.stubs.InverseViewDef;

/**
 * This is the holder class for the <code> InverseViewDef.idbError </code> 
 * type. All it contains is a <code> public </code> field <code> value </code>
 * which contains the value of <code> idbError </code>.
 */
public final class idbErrorHolder implements org.omg.CORBA.portable.Streamable
{

    /** The <code> public </code> field which contains the value of 
      <code> idbError </code>. */
    public idbError value = null;

    /** Creates a new blank holder. */
    public idbErrorHolder () {}

    /** Creates a holder with an initial value. */
    public idbErrorHolder (idbError initialValue)
    {
        // Stores the caller's exception object itself, not a copy.
        value = initialValue;
    }

    /*************************************************************************
      * Reads the value of this holder from a stream.
     ************************************************************************/

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        // Replaces any previous value with a new exception that the helper decodes from the
        // stream.
        value = com.elnerix.analysis.stubs.InverseViewDef.idbErrorHelper.read (i);
    }

    /*************************************************************************
      * Writes the value of this holder to a stream.
     ************************************************************************/

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        // Writes the current exception exactly as it is held, with no copy or check here.
        com.elnerix.analysis.stubs.InverseViewDef.idbErrorHelper.write (o, value);
    }

    /*************************************************************************
      * Returns the TypeCode associated with this holder.
     ************************************************************************/

    public org.omg.CORBA.TypeCode _type ()
    {
    	// Delegating to the helper keeps this holder's TypeCode the same as the one the helper
    	// reports.
    	return com.elnerix.analysis.stubs.InverseViewDef.idbErrorHelper.type ();
    }
}
