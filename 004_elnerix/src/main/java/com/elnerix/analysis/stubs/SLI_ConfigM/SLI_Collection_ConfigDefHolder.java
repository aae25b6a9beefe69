/*
 * Carries an SLI_Collection_ConfigDef reference for out and inout parameters; its Streamable
 * methods delegate to SLI_Collection_ConfigDefHelper, so the stream format matches the helper's.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class SLI_Collection_ConfigDefHolder   implements Streamable
{
     /**
      * Public and mutable: _read overwrites it, and callers read or set it directly.
      */
     public SLI_Collection_ConfigDef value;
     public SLI_Collection_ConfigDefHolder ()
     {
          this.value = null;
     }

     public SLI_Collection_ConfigDefHolder (SLI_Collection_ConfigDef initialValue)
     {
          this.value = initialValue;
     }

     /**
      * Replaces value with the reference read and narrowed by the helper.
      */
     public void _read (InputStream istream)
     {
          this.value = SLI_Collection_ConfigDefHelper.read (istream);
     }

     public void _write (OutputStream ostream)
     {
          SLI_Collection_ConfigDefHelper.write (ostream, this.value);
     }

     public TypeCode _type ()
     {
          return SLI_Collection_ConfigDefHelper.type ();
     }

} // class SLI_Collection_ConfigDefHolder
