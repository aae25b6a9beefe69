package com.elnerix.analysis.stubs.InverseViewDef;

/**
 * This is the holder class for the <code> InverseViewDef.InverseView </code> 
 * type. All it contains is a <code> public </code> field <code> value </code>
 * which contains the value of <code> InverseView </code>.
 */
public final class InverseViewHolder implements org.omg.CORBA.portable.Streamable
{

    /** The <code> public </code> field which contains the value of 
      <code> InverseView </code>. */
    public InverseView value = null;

    /** Creates a new blank holder. */
    public InverseViewHolder () {}

    /** Creates a holder with an initial value. */
    public InverseViewHolder (InverseView initialValue)
    {
        // Stores the caller's reference as given; no narrowing or type check is done here.
        value = initialValue;
    }

    /*************************************************************************
      * Reads the value of this holder from a stream.
     ************************************************************************/

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        // Replaces any previous value with the reference the helper reads and narrows from the
        // stream.
        value = com.elnerix.analysis.stubs.InverseViewDef.InverseViewHelper.read (i);
    }

    /*************************************************************************
      * Writes the value of this holder to a stream.
     ************************************************************************/

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        // Only the object reference is written; a holder shares the same remote object as its
        // value.
        com.elnerix.analysis.stubs.InverseViewDef.InverseViewHelper.write (o, value);
    }

    /*************************************************************************
      * Returns the TypeCode associated with this holder.
     ************************************************************************/

    public org.omg.CORBA.TypeCode _type ()
    {
    	// Delegating to the helper keeps this holder's TypeCode the same as the one the helper
    	// caches.
    	return com.elnerix.analysis.stubs.InverseViewDef.InverseViewHelper.type ();
    }
}
