/*
 * Client-side proxy for four parameterless remote calls, each decoding its reply array through the
 * matching list helper. getFunctionsInfo uses FuncInfoListHelper, getSourceFilesInfo uses
 * SourceFileInfoListHelper, getSourceLinesInfo uses SourceLineInfoListHelper and
 * getStatisticsDescription uses StatisticsInfoListHelper. Every call opens a request by operation
 * name, invokes it and reads the result. It then maps a user exception to DataException or
 * MARSHAL, retries on RemarshalException and releases the reply stream. Java serialization
 * converts the object reference to a string and back.
 */
package com.elnerix.analysis.stubs.SourceLineInfoM;


/**
 * Client-side proxy for the SourceLineInfoDef remote interface: each method marshals its arguments,
 * sends the request and unmarshals the reply or rethrows the user exception it carries.
 */
public class _SourceLineInfoDefStub extends org.omg.CORBA.portable.ObjectImpl implements com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDef
{

  public com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.FuncInfoS[] getFunctionsInfo () throws com.elnerix.analysis.stubs.ExceptionM.DataException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       // The operation name must match the server's operation, and true requests a reply, which
       // _invoke waits for and returns as $in.
       org.omg.CORBA.portable.OutputStream $out = _request ("getFunctionsInfo", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.FuncInfoS[] $result = com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.FuncInfoListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       // The exception's stream holds the encoded user exception, and its repository id decides
       // how it is decoded.
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // DataException is the only declared user exception, so any other id is reported as a
       // MARSHAL error carrying that id.
       if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // RemarshalException asks for the request to be sent again, so the method calls itself and
       // repeats the whole exchange.
       return getFunctionsInfo ();
    } finally {
        // Runs on every exit path, including the rethrows, to hand the reply stream back; $in is
        // still null if _invoke never returned.
        _releaseReply ($in);
    }
  } // getFunctionsInfo

  public com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.SourceFileInfoS[] getSourceFilesInfo () throws com.elnerix.analysis.stubs.ExceptionM.DataException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getSourceFilesInfo", true);
       $in = _invoke ($out);
       // The reply is decoded as a SourceFileInfoList, so each element carries a file name and its
       // list of function names.
       com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.SourceFileInfoS[] $result = com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.SourceFileInfoListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // Retry on RemarshalException by reissuing the whole call, as in getFunctionsInfo.
       return getSourceFilesInfo ();
    } finally {
        _releaseReply ($in);
    }
  } // getSourceFilesInfo

  public com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.SourceLineInfoS[] getSourceLinesInfo () throws com.elnerix.analysis.stubs.ExceptionM.DataException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getSourceLinesInfo", true);
       $in = _invoke ($out);
       // The reply is decoded through SourceLineInfoListHelper, one SourceLineInfoS per element
       // after the count.
       com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.SourceLineInfoS[] $result = com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.SourceLineInfoListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // Retry on RemarshalException by reissuing the whole call.
       return getSourceLinesInfo ();
    } finally {
        _releaseReply ($in);
    }
  } // getSourceLinesInfo

  public com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.StatisticsInfoS[] getStatisticsDescription () throws com.elnerix.analysis.stubs.ExceptionM.DataException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getStatisticsDescription", true);
       $in = _invoke ($out);
       // The reply is decoded as a StatisticsInfoList, whose elements are name and hidden pairs.
       com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.StatisticsInfoS[] $result = com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.StatisticsInfoListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // Retry on RemarshalException by reissuing the whole call.
       return getStatisticsDescription ();
    } finally {
        _releaseReply ($in);
    }
  } // getStatisticsDescription

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:SourceLineInfoM/SourceLineInfoDef:1.0"};

  public String[] _ids ()
  {
    // Returns a copy, so callers cannot alter the shared repository id array.
    return (String[])__ids.clone ();
  }

  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
     // The stream holds the stringified object reference that writeObject stored.
     String str = s.readUTF ();
     String[] args = null;
     java.util.Properties props = null;
     // A temporary ORB, with no arguments or properties, exists only to convert the string, and
     // finally destroys it even if conversion fails.
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     org.omg.CORBA.Object obj = orb.string_to_object (str);
     org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
     // The stub adopts the delegate of the resolved object, reconnecting it to the same remote
     // target.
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
     // Only the stringified reference is written; no other state of the stub is serialized.
     String str = orb.object_to_string (this);
     s.writeUTF (str);
   } finally {
     orb.destroy() ;
   }
  }
} // class _SourceLineInfoDefStub
