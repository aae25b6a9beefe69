package com.elnerix.analysis.stubs.IDBDef.MemPackage;

/**
 * This is the holder class for the <code> MemPackage.SortSeq </code> 
 * type. All it contains is a <code> public </code> field <code> value </code>
 * which contains the value of <code> SortSeq </code>.
 */
public final class SortSeqHolder implements org.omg.CORBA.portable.Streamable
{

    /** The <code> public </code> field which contains the value of 
      <code> SortSeq </code>. */
    public short [] value = null;

    /** Creates a new blank holder. */
    public SortSeqHolder () {}

    /** Creates a holder with an initial value. */
    public SortSeqHolder (short [] initialValue)
    {
        // Stores the caller's array itself, not a copy, so later changes to that array show up in
        // this holder.
        value = initialValue;
    }

    /*************************************************************************
      * Reads the value of this holder from a stream.
     ************************************************************************/

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        // Replaces any previous value with the one the helper decodes; the old array is dropped,
        // not filled in place.
        value = com.elnerix.analysis.stubs.IDBDef.MemPackage.SortSeqHelper.read (i);
    }

    /*************************************************************************
      * Writes the value of this holder to a stream.
     ************************************************************************/

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        // Writes the current value exactly as it is held, with no copy or check here.
        com.elnerix.analysis.stubs.IDBDef.MemPackage.SortSeqHelper.write (o, value);
    }

    /*************************************************************************
      * Returns the TypeCode associated with this holder.
     ************************************************************************/

    public org.omg.CORBA.TypeCode _type ()
    {
    	// Delegating to the helper keeps this holder's TypeCode the same as the one the helper
    	// reports.
    	return com.elnerix.analysis.stubs.IDBDef.MemPackage.SortSeqHelper.type ();
    }
}
