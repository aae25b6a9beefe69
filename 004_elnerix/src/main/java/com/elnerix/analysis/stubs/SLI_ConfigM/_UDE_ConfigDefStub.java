/*
 * Forwards each call on the user-defined-event configuration interface to its remote object as a
 * two-way request. Events are addressed by a short id, and fields by an event id plus a field
 * name. The methods share one pattern and the inherited delegate, and hold no other state. Every
 * reply stream is released in finally. A RemarshalException is answered by the method calling
 * itself with the same arguments. Unknown user exception ids become MARSHAL. _ids reports this
 * interface followed by the configuration and registration interfaces it extends. Serialization
 * goes through a stringified object reference and a temporary ORB.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;


/**
 * Client-side proxy for the UDE_ConfigDef remote interface: each method marshals its arguments,
 * sends the request and unmarshals the reply or rethrows the user exception it carries.
 */
public class _UDE_ConfigDefStub extends org.omg.CORBA.portable.ObjectImpl implements com.elnerix.analysis.stubs.SLI_ConfigM.UDE_ConfigDef
{

  /**
   * Sends the id first and the name second, then returns the single boolean the server writes in
   * reply. No user exceptions are declared, so any server-side user exception reaches the caller
   * as MARSHAL.
   */
  public boolean addUserEvent (short id, String name)
  {
    // Kept outside the try so finally can release either the normal reply or the stream taken from
    // an ApplicationException.
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("addUserEvent", true);
       $out.write_short (id);
       $out.write_string (name);
       // _invoke is where the request leaves, and it signals user exceptions and remarshal
       // requests by throwing rather than by return value.
       $in = _invoke ($out);
       boolean $result = $in.read_boolean ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // Because this operation declares no user exceptions, the repository id is passed on only
       // as the MARSHAL message, and the reply body is not read.
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // Recursive retry with the same id and name. The code places no limit on how many times it
       // repeats.
       return addUserEvent (id, name);
    } finally {
        // Releases the reply for this attempt. A recursive retry releases its own stream in its
        // own finally.
        _releaseReply ($in);
    }
  } // addUserEvent

  /**
   * Argument order and reply format match addUserEvent; only the operation name sent to the server
   * differs.
   */
  public boolean updateEventsName (short id, String name)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("updateEventsName", true);
       $out.write_short (id);
       $out.write_string (name);
       $in = _invoke ($out);
       boolean $result = $in.read_boolean ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return updateEventsName (id, name);
    } finally {
        _releaseReply ($in);
    }
  } // updateEventsName

  /**
   * Sends a single short and returns the server's boolean answer, with no user exception mapping.
   */
  public boolean isUserEventInUse (short id)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("isUserEventInUse", true);
       $out.write_short (id);
       $in = _invoke ($out);
       boolean $result = $in.read_boolean ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return isUserEventInUse (id);
    } finally {
        _releaseReply ($in);
    }
  } // isUserEventInUse

  /**
   * The reply carries no value on success. A DataException reply is rebuilt with its helper and
   * thrown as a checked exception, and any other user exception id becomes MARSHAL.
   */
  public void deleteUserEvent (short id) throws com.elnerix.analysis.stubs.ExceptionM.DataException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("deleteUserEvent", true);
       $out.write_short (id);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // The id string must match exactly, version suffix included, for the DataException branch
       // to be taken.
       if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // Retries with the same id. Being void, the method just returns once the retried call
       // completes.
       deleteUserEvent (id);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // deleteUserEvent

  /**
   * Takes no arguments and decodes the reply as a sequence through UserDefinedEventListHelper,
   * returning whatever array length the server sent, which may be zero.
   */
  public com.elnerix.analysis.stubs.SLI_ConfigM.UDE_ConfigDefPackage.UDEvent[] getUserDefinedEvents ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getUserDefinedEvents", true);
       $in = _invoke ($out);
       // The whole sequence is read before the return, since the finally block releases the stream
       // right after.
       com.elnerix.analysis.stubs.SLI_ConfigM.UDE_ConfigDefPackage.UDEvent[] $result = com.elnerix.analysis.stubs.SLI_ConfigM.UDE_ConfigDefPackage.UserDefinedEventListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getUserDefinedEvents ();
    } finally {
        _releaseReply ($in);
    }
  } // getUserDefinedEvents

  /**
   * Writes four values in a fixed order: event id, field name, field type through its enum helper,
   * then position. It returns the short the server writes back.
   */
  public short addUserEventField (short event_id, String fieldname, com.elnerix.analysis.stubs.EventSelectorDef.FieldTypesEnum fieldtype, short fieldposition)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("addUserEventField", true);
       $out.write_short (event_id);
       $out.write_string (fieldname);
       // The enum goes through its helper rather than a raw integer write, so the encoding stays
       // consistent with how the server reads it.
       com.elnerix.analysis.stubs.EventSelectorDef.FieldTypesEnumHelper.write ($out, fieldtype);
       $out.write_short (fieldposition);
       $in = _invoke ($out);
       short $result = $in.read_short ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // The retry resends all four arguments unchanged.
       return addUserEventField (event_id, fieldname, fieldtype, fieldposition);
    } finally {
        _releaseReply ($in);
    }
  } // addUserEventField

  /**
   * Identifies the field by event id and name, written in that order, and returns the server's
   * boolean.
   */
  public boolean isUserEventFieldInUse (short event_id, String fieldname)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("isUserEventFieldInUse", true);
       $out.write_short (event_id);
       $out.write_string (fieldname);
       $in = _invoke ($out);
       boolean $result = $in.read_boolean ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return isUserEventFieldInUse (event_id, fieldname);
    } finally {
        _releaseReply ($in);
    }
  } // isUserEventFieldInUse

  /**
   * Unlike the other field operations, this one maps DataException. On success it returns the
   * short read from the reply.
   */
  public short deleteUserEventField (short event_id, String fieldname) throws com.elnerix.analysis.stubs.ExceptionM.DataException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("deleteUserEventField", true);
       $out.write_short (event_id);
       $out.write_string (fieldname);
       $in = _invoke ($out);
       // Read before the finally block releases the reply stream.
       short $result = $in.read_short ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // A retried deletion is sent again as a new request with the same event id and field name.
       return deleteUserEventField (event_id, fieldname);
    } finally {
        _releaseReply ($in);
    }
  } // deleteUserEventField

  /**
   * Sends just the event id and expects an empty reply, with DataException as the only mapped user
   * exception.
   */
  public void deleteAllFields (short event_id) throws com.elnerix.analysis.stubs.ExceptionM.DataException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("deleteAllFields", true);
       $out.write_short (event_id);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // Recursive retry. A DataException thrown by the retried call propagates out of this frame
       // unchanged.
       deleteAllFields (event_id);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // deleteAllFields

  /**
   * The field list is decoded with FieldTypeListHelper into an array of FieldDefn, whose length is
   * whatever the server sent.
   */
  public com.elnerix.analysis.stubs.EventSelectorDef.FieldDefn[] getUserEventFields (short event_id)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getUserEventFields", true);
       $out.write_short (event_id);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.EventSelectorDef.FieldDefn[] $result = com.elnerix.analysis.stubs.EventSelectorDef.FieldTypeListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getUserEventFields (event_id);
    } finally {
        _releaseReply ($in);
    }
  } // getUserEventFields

  /**
   * Sends the event id and returns the server's boolean, with no user exceptions declared.
   */
  public boolean registerUserEvent (short id)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("registerUserEvent", true);
       $out.write_short (id);
       $in = _invoke ($out);
       boolean $result = $in.read_boolean ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return registerUserEvent (id);
    } finally {
        _releaseReply ($in);
    }
  } // registerUserEvent

  /**
   * Same request and reply shape as registerUserEvent, under a different operation name.
   */
  public boolean isUserEventRegistered (short id)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("isUserEventRegistered", true);
       $out.write_short (id);
       $in = _invoke ($out);
       boolean $result = $in.read_boolean ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return isUserEventRegistered (id);
    } finally {
        _releaseReply ($in);
    }
  } // isUserEventRegistered

  /**
   * Inherited configuration operation. The string result is read directly from the reply with no
   * helper.
   */
  public String getGUID ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getGUID", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getGUID ();
    } finally {
        _releaseReply ($in);
    }
  } // getGUID

  /**
   * The returned DataSourceDef is itself a remote reference decoded by its helper, so calls on it
   * also go over the network.
   */
  public com.elnerix.analysis.stubs.DataSourceM.DataSourceDef getOwner ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getOwner", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getOwner ();
    } finally {
        _releaseReply ($in);
    }
  } // getOwner

  /**
   * The boolean flag is the only argument, and the boolean reply is returned as is.
   */
  public boolean validate (boolean silent)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("validate", true);
       $out.write_boolean (silent);
       $in = _invoke ($out);
       boolean $result = $in.read_boolean ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return validate (silent);
    } finally {
        _releaseReply ($in);
    }
  } // validate

  /**
   * Writes the callback reference before the status id list. BadObserveTypeException is the only
   * user exception rebuilt from the reply.
   */
  public void subscribe (com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback, short[] ids) throws com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("subscribe", true);
       com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.write ($out, callback);
       com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.write ($out, ids);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/BadObserveTypeException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // The retry resends the same callback and id array, so any change the caller makes to the
       // array in the meantime is sent too.
       subscribe (callback, ids);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // subscribe

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:SLI_ConfigM/UDE_ConfigDef:1.0", 
    "IDL:ConfigM/ConfigDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  public String[] _ids ()
  {
    // Returns a copy of the static id list, so callers cannot reorder or overwrite the ids that
    // every instance shares.
    return (String[])__ids.clone ();
  }

  /**
   * Rebuilds the delegate from the stored reference string, so a deserialized stub talks to the
   * same remote object as the one that was written.
   */
  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
     String str = s.readUTF ();
     String[] args = null;
     java.util.Properties props = null;
     // A temporary ORB with default settings, used only to turn the string back into an object.
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     org.omg.CORBA.Object obj = orb.string_to_object (str);
     // Only the delegate of the resolved object is kept, and the resolved object itself is
     // dropped.
     org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
     _set_delegate (delegate);
   } finally {
     // Runs even when resolution fails, so the temporary ORB is always destroyed.
     orb.destroy() ;
   }
  }

  /**
   * Serializes nothing but the stringified reference, which is the same form readObject expects to
   * read back.
   */
  private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
  {
     String[] args = null;
     java.util.Properties props = null;
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     // The conversion goes through a new ORB rather than the stub's own, and that ORB is destroyed
     // in finally once the string is written.
     String str = orb.object_to_string (this);
     s.writeUTF (str);
   } finally {
     orb.destroy() ;
   }
  }
} // class _UDE_ConfigDefStub
