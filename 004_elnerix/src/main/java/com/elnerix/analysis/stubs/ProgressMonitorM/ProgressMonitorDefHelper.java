/*
 * Converts ProgressMonitorDef object references to and from CORBA streams and Any values, and
 * narrows plain object references to that interface. read takes a reference from a stream and
 * passes it through narrow, and write puts a reference on a stream. insert and extract go through
 * write and read. type builds the interface TypeCode from id once and hands the same instance to
 * every later caller.
 */
package com.elnerix.analysis.stubs.ProgressMonitorM;

abstract public class ProgressMonitorDefHelper
{
   private static String  _id = "IDL:ProgressMonitorM/ProgressMonitorDef:1.0";

   public static void insert (org.omg.CORBA.Any a, ProgressMonitorDef that)
   {
      // The value is first marshalled into a scratch stream and then read back into the Any
      // together with the TypeCode that was set just before.
      org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
      a.type (type ());
      write (out, that);
      a.read_value (out.create_input_stream (), type ());
   }

   public static ProgressMonitorDef extract (org.omg.CORBA.Any a)
   {
      return read (a.create_input_stream ());
   }

   private static org.omg.CORBA.TypeCode __typeCode = null;

   /**
    * Synchronized so that two threads calling at first use cannot build two TypeCodes; after that
    * the cached one is returned.
    */
   synchronized public static org.omg.CORBA.TypeCode type ()
   {
      if (__typeCode == null)
      {
         __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (ProgressMonitorDefHelper.id (), "ProgressMonitorDef");
      }

      return __typeCode;
   }

   public static String id ()
   {
      return _id;
   }

   public static ProgressMonitorDef read (org.omg.CORBA.portable.InputStream istream)
   {
      return narrow (istream.read_Object (_ProgressMonitorDefStub.class));
   }

   public static void write (org.omg.CORBA.portable.OutputStream ostream, ProgressMonitorDef value)
   {
      ostream.write_Object (value);
   }

   /**
    * Returns null for null and returns the object itself when it already implements the interface.
    * Otherwise _is_a is asked: a refusal raises BAD_PARAM, and an acceptance wraps the object's
    * delegate in a new stub.
    */
   public static ProgressMonitorDef narrow (org.omg.CORBA.Object obj)
   {
      if (obj == null)
      {
         return null;
      }
      else if (obj instanceof ProgressMonitorDef)
      {
         return (ProgressMonitorDef)obj;
      }
      else if (!obj._is_a (id ()))
      {
         throw new org.omg.CORBA.BAD_PARAM ();
      }
      else
      {
         org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
         _ProgressMonitorDefStub stub = new _ProgressMonitorDefStub ();
         stub._set_delegate(delegate);
         return stub;
      }
   }

   /**
    * Behaves like narrow but skips the _is_a query, so wrapping costs no call to the object.
    */
   public static ProgressMonitorDef unchecked_narrow (org.omg.CORBA.Object obj)
   {
      if (obj == null)
      {
         return null;
      }
      else if (obj instanceof ProgressMonitorDef)
      {
         return (ProgressMonitorDef)obj;
      }
      else
      {
         org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
         _ProgressMonitorDefStub stub = new _ProgressMonitorDefStub ();
         stub._set_delegate(delegate);
         return stub;
      }
   }

}
