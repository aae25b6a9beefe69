/*
 * Static marshalling helpers for SLI_Collection_ConfigDef object references. They put a reference
 * into or take it out of a CORBA Any, supply its TypeCode and repository id, read and write it on
 * streams, and convert a plain CORBA Object into the typed interface. extract goes through read,
 * and read goes through narrow, so narrow's rules decide what those callers get back.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class SLI_Collection_ConfigDefHelper
{

     /**
      * Writes the reference to a scratch output stream and then reads it back into the Any, so the
      * Any holds the marshalled value tagged with this type's TypeCode.
      */
     public static void insert (org.omg.CORBA.Any a, SLI_Collection_ConfigDef that)
     {
          OutputStream out = a.create_output_stream ();
          a.type (type ());
          write (out, that);
          a.read_value (out.create_input_stream (), type ());
     }

     /**
      * Reads from the Any's stream without comparing its TypeCode, so the Any must already hold
      * this interface.
      */
     public static SLI_Collection_ConfigDef extract (org.omg.CORBA.Any a)
     {
          return read (a.create_input_stream ());
     }

     private static TypeCode __typeCode = null;
     /**
      * Builds the interface TypeCode on first use from the singleton ORB and caches it; the method
      * is synchronized so concurrent first callers share one instance.
      */
     public static synchronized TypeCode type ()
     {
          if (__typeCode == null)
          {
               __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (SLI_Collection_ConfigDefHelper.id (), "SLI_Collection_ConfigDef");
          }
          return __typeCode;
     }

     public static String id ()
     {
          return _id;
     }

     private static String _id = "IDL:SLI_ConfigM/SLI_Collection_ConfigDef:1.0";

     /**
      * Asks the stream for a reference that uses the local stub class, then narrows it.
      */
     public static SLI_Collection_ConfigDef read (InputStream istream)
     {
          return narrow (istream.read_Object (_SLI_Collection_ConfigDefStub.class));
     }

     public static void write (OutputStream ostream, SLI_Collection_ConfigDef value)
     {
          ostream.write_Object ((org.omg.CORBA.Object) value);
     }

     /**
      * A null argument gives null, and an object that already implements the interface is returned
      * as is. One whose _is_a check for this id fails gets BAD_PARAM, and any other has its
      * delegate moved into a new stub.
      */
     public static SLI_Collection_ConfigDef narrow (org.omg.CORBA.Object obj)
     {
          if (obj == null)
               return null;
          else if (obj instanceof SLI_Collection_ConfigDef)
               return (SLI_Collection_ConfigDef)obj;
          else if (!obj._is_a (id ()))
               throw new org.omg.CORBA.BAD_PARAM ();
          else
          {
               // The new stub shares the original delegate, so both objects reach the same target.
               org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
               com.elnerix.analysis.stubs.SLI_ConfigM._SLI_Collection_ConfigDefStub stub = new com.elnerix.analysis.stubs.SLI_ConfigM._SLI_Collection_ConfigDefStub ();
               stub._set_delegate(delegate);
               return (SLI_Collection_ConfigDef) stub;
          }
     }

     /**
      * Works like narrow but skips the _is_a check, so an object of the wrong type is not detected
      * here.
      */
     public static SLI_Collection_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
     {
          if (obj == null)
               return null;
          else if (obj instanceof SLI_Collection_ConfigDef)
               return (SLI_Collection_ConfigDef)obj;
          else
          {
               org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
               com.elnerix.analysis.stubs.SLI_ConfigM._SLI_Collection_ConfigDefStub stub = new com.elnerix.analysis.stubs.SLI_ConfigM._SLI_Collection_ConfigDefStub ();
               stub._set_delegate(delegate);
               return (SLI_Collection_ConfigDef) stub;
          }
     }

} // class SLI_Collection_ConfigDefHelper
