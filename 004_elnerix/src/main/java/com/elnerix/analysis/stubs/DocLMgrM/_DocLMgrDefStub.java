/*
 * Proxies remote DocLMgrDef calls. Two getters fetch strings, getList fetches a DocLRec array
 * decoded by DocLListHelper, and getL and returnL each send one string and return nothing. Each
 * call builds a two-way request, sends it with _invoke and reads the reply. The three operations
 * that declare DocLMgrException rebuild it from the reply when the server raises it, and any other
 * user exception id becomes MARSHAL. Serialization writes the reference as a string and restores
 * its delegate on read.
 */
package com.elnerix.analysis.stubs.DocLMgrM;


/**
 * Client-side proxy for the DocLMgrDef remote interface: each method marshals its arguments,
 * sends the request and unmarshals the reply or rethrows the user exception it carries.
 */
public class _DocLMgrDefStub extends org.omg.CORBA.portable.ObjectImpl implements com.elnerix.analysis.stubs.DocLMgrM.DocLMgrDef
{

  public String getDefaultFile ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       // No arguments are written; the reply body is a single string read directly from $in.
       org.omg.CORBA.portable.OutputStream $out = _request ("getDefaultFile", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // getDefaultFile declares no user exceptions, so any id is reported as MARSHAL carrying
       // that id.
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // On RemarshalException the call is made again from the start.
       return getDefaultFile ();
    } finally {
        _releaseReply ($in);
    }
  } // getDefaultFile

  public String getLMFile ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getLMFile", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getLMFile ();
    } finally {
        _releaseReply ($in);
    }
  } // getLMFile

  public com.elnerix.analysis.stubs.DocLMgrM.DocLRec[] getList () throws com.elnerix.analysis.stubs.DocLMgrM.DocLMgrException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getList", true);
       $in = _invoke ($out);
       // The reply holds the record count followed by each record, as DocLListHelper.read expects.
       com.elnerix.analysis.stubs.DocLMgrM.DocLRec[] $result = com.elnerix.analysis.stubs.DocLMgrM.DocLListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // The id must match exactly. DocLMgrExceptionHelper.read then consumes the exception's own
       // copy of the repository id before msg.
       if (_id.equals ("IDL:DocLMgrM/DocLMgrException:1.0"))
          throw com.elnerix.analysis.stubs.DocLMgrM.DocLMgrExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getList ();
    } finally {
        _releaseReply ($in);
    }
  } // getList

  public void getL (String lstr) throws com.elnerix.analysis.stubs.DocLMgrM.DocLMgrException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getL", true);
       // lstr is the only argument and is written before invoking, so it travels in the request
       // body.
       $out.write_string (lstr);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:DocLMgrM/DocLMgrException:1.0"))
          throw com.elnerix.analysis.stubs.DocLMgrM.DocLMgrExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // Retrying marshals lstr again into a fresh request.
       getL (lstr);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // getL

  public void returnL (String lstr) throws com.elnerix.analysis.stubs.DocLMgrM.DocLMgrException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("returnL", true);
       $out.write_string (lstr);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:DocLMgrM/DocLMgrException:1.0"))
          throw com.elnerix.analysis.stubs.DocLMgrM.DocLMgrExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       returnL (lstr);
       return;
    } finally {
        // This also releases the stream taken from the exception, after the helper has read from
        // it.
        _releaseReply ($in);
    }
  } // returnL

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:DocLMgrM/DocLMgrDef:1.0"};

  public String[] _ids ()
  {
    // Only DocLMgrDef's id is listed. Returning a copy keeps callers from changing the static
    // array.
    return (String[])__ids.clone ();
  }

  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
     String str = s.readUTF ();
     String[] args = null;
     java.util.Properties props = null;
     // Arguments and properties are null, so the ORB starts from its default configuration.
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     org.omg.CORBA.Object obj = orb.string_to_object (str);
     org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
     // The proxy takes over the delegate of the newly parsed reference, so its calls go to the
     // object named by the stored string.
     _set_delegate (delegate);
   } finally {
     orb.destroy() ;
   }
  }

  private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
  {
     String[] args = null;
     java.util.Properties props = null;
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     String str = orb.object_to_string (this);
     s.writeUTF (str);
   } finally {
     orb.destroy() ;
   }
  }
} // class _DocLMgrDefStub
