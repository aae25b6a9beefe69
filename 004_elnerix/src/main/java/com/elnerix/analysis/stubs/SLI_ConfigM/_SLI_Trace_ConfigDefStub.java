/*
 * Acts as the client-side CORBA stub that forwards trace-configuration calls to a remote object.
 * Each remote method opens a request naming the operation, marshals its arguments in order,
 * invokes it, then unmarshals either the result or a declared user exception. Any other user
 * exception id is turned into MARSHAL. On RemarshalException each method calls itself again with
 * the same arguments, and every method releases the reply stream in its finally block. The only
 * state is the delegate inherited from ObjectImpl, which readObject and writeObject rebuild from,
 * or save as, a stringified object reference.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;

import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.EventSelectorDef.EventExprHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;
import com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceStartStateHelper;
import com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceStopConditionHelper;
import com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceTriggerPositionHelper;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Implements SLI_Trace_ConfigDef by remote invocation only. No configuration value is cached here,
 * so every getter costs a round trip.
 */
public class _SLI_Trace_ConfigDefStub extends ObjectImpl
                 implements SLI_Trace_ConfigDef {


/**
 * Writes the entry count as a 32-bit IDL long. The server may reject it with DataException, or
 * with NotStopped when the change is not allowed in its current state.
 */
public void setTraceBufferSize(int traceBufferEntries)
                         throws DataException, NotStopped {

  // Starts as null so the finally block has a value to pass even when _request or _invoke fails
  // before a reply stream exists.
  InputStream in = null;
  try {
         // The operation name must match the server's name exactly. The true flag asks for a
         // reply, which is what lets declared exceptions come back to the caller.
         OutputStream out = _request("setTraceBufferSize", true);
         // Arguments must be written in the order the server reads them. Here there is a single
         // int, sent as an IDL long.
         out.write_long(traceBufferEntries);
         in = _invoke(out);
  } catch (ApplicationException ex) {
         in = ex.getInputStream();
         // The repository id tells which user exception the server raised. Its body is still
         // unread on the same stream, so the matching helper reads it from there.
         String id = ex.getId();
         // Only the two exceptions this operation declares are recognised. For example,
         // "IDL:ExceptionM/NotStopped:1.0" fails this test, passes the next one, and is thrown as
         // NotStopped.
         if (id.equals("IDL:ExceptionM/DataException:1.0"))
            throw DataExceptionHelper.read(in);
         else
         if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
            throw NotStoppedHelper.read(in);
         // Reached only for an id this operation does not declare. It surfaces as a system
         // exception carrying that id.
         throw new MARSHAL(id);
  } catch (RemarshalException rm) {
         // The ORB asked for the request to be sent again, so the whole call is repeated by
         // recursion. Nothing here bounds how many times that can happen.
         setTraceBufferSize(
            traceBufferEntries);
  } finally {
         // Returns the reply stream to the ORB on every exit path, whether success, a thrown
         // exception or a retry.
         _releaseReply(in);
  }
} // setTraceBufferSize


/**
 * Sends no arguments and reads one IDL long back as the buffer size. DataException is the only
 * declared failure.
 */
public int getTraceBufferSize()
                         throws DataException {

  // Same null start as in the setters, so the finally block can run before any reply exists.
  InputStream in = null;
  try {
         OutputStream out = _request("getTraceBufferSize", true);
         in = _invoke(out);
         // Read only after _invoke returns normally. If the server raised an exception, control is
         // already in the catch block and this line never runs.
         int result = in.read_long();
         return result;
  } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         if (id.equals("IDL:ExceptionM/DataException:1.0"))
            throw DataExceptionHelper.read(in);
         throw new MARSHAL(id);
  } catch (RemarshalException rm) {
         // The retried call's value is returned directly. Any exception from the retry propagates,
         // after this level's finally block has run.
         return(getTraceBufferSize());
  } finally {
         _releaseReply(in);
  }
} // getTraceBufferSize


/**
 * Marshals the start state through its helper. Failures mirror setTraceBufferSize: DataException
 * or NotStopped.
 */
public void setTraceStartState(
            com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceStartState state)
                         throws DataException, NotStopped {

  InputStream in = null;
  try {
         OutputStream out = _request("setTraceStartState", true);
         // The helper decides the wire encoding of the value, and the server's helper must decode
         // it the same way.
         TraceStartStateHelper.write(out, state);
         in = _invoke(out);
  } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         if (id.equals("IDL:ExceptionM/DataException:1.0"))
            throw DataExceptionHelper.read(in);
         else
         if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
            throw NotStoppedHelper.read(in);
         throw new MARSHAL(id);
  } catch (RemarshalException rm) {
         setTraceStartState(
            state);
  } finally {
         _releaseReply(in);
  }
} // setTraceStartState


/**
 * The reply holds a single TraceStartState, decoded by the same helper that encodes it in the
 * setter.
 */
public com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceStartState getTraceStartState()
                         throws DataException {

  InputStream in = null;
  try {
         OutputStream out = _request("getTraceStartState", true);
         in = _invoke(out);
         com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceStartState result = TraceStartStateHelper.read(in);
         return result;
  } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         if (id.equals("IDL:ExceptionM/DataException:1.0"))
            throw DataExceptionHelper.read(in);
         throw new MARSHAL(id);
  } catch (RemarshalException rm) {
         return(getTraceStartState());
  } finally {
         _releaseReply(in);
  }
} // getTraceStartState


/**
 * Sends the stop condition using the same request, exception and retry pattern as the other
 * setters.
 */
public void setTraceStopCondition(
            com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceStopCondition condition)
                         throws DataException, NotStopped {

  InputStream in = null;
  try {
         OutputStream out = _request("setTraceStopCondition", true);
         TraceStopConditionHelper.write(out, condition);
         in = _invoke(out);
  } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         if (id.equals("IDL:ExceptionM/DataException:1.0"))
            throw DataExceptionHelper.read(in);
         else
         if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
            throw NotStoppedHelper.read(in);
         throw new MARSHAL(id);
  } catch (RemarshalException rm) {
         setTraceStopCondition(
            condition);
  } finally {
         _releaseReply(in);
  }
} // setTraceStopCondition


/**
 * Fetches the stop condition from the server. Only DataException is declared, so NotStopped from
 * the server would surface as MARSHAL.
 */
public com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceStopCondition getTraceStopCondition()
                         throws DataException {

  InputStream in = null;
  try {
         OutputStream out = _request("getTraceStopCondition", true);
         in = _invoke(out);
         com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceStopCondition result = TraceStopConditionHelper.read(in);
         return result;
  } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         if (id.equals("IDL:ExceptionM/DataException:1.0"))
            throw DataExceptionHelper.read(in);
         throw new MARSHAL(id);
  } catch (RemarshalException rm) {
         return(getTraceStopCondition());
  } finally {
         _releaseReply(in);
  }
} // getTraceStopCondition


/**
 * Sends an event expression that enables tracing. EventExprHelper serialises the whole expression
 * in a single argument.
 */
public void setTraceEnableEvent(
            com.elnerix.analysis.stubs.EventSelectorDef.EventExpr eventExpr)
                         throws DataException, NotStopped {

  InputStream in = null;
  try {
         OutputStream out = _request("setTraceEnableEvent", true);
         EventExprHelper.write(out, eventExpr);
         in = _invoke(out);
  } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         if (id.equals("IDL:ExceptionM/DataException:1.0"))
            throw DataExceptionHelper.read(in);
         else
         if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
            throw NotStoppedHelper.read(in);
         throw new MARSHAL(id);
  } catch (RemarshalException rm) {
         setTraceEnableEvent(
            eventExpr);
  } finally {
         _releaseReply(in);
  }
} // setTraceEnableEvent


/**
 * Reads the enable expression back through EventExprHelper. The call goes out to the server each
 * time.
 */
public com.elnerix.analysis.stubs.EventSelectorDef.EventExpr getTraceEnableEvent()
                         throws DataException {

  InputStream in = null;
  try {
         OutputStream out = _request("getTraceEnableEvent", true);
         in = _invoke(out);
         com.elnerix.analysis.stubs.EventSelectorDef.EventExpr result = EventExprHelper.read(in);
         return result;
  } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         if (id.equals("IDL:ExceptionM/DataException:1.0"))
            throw DataExceptionHelper.read(in);
         throw new MARSHAL(id);
  } catch (RemarshalException rm) {
         return(getTraceEnableEvent());
  } finally {
         _releaseReply(in);
  }
} // getTraceEnableEvent


/**
 * Same shape as setTraceEnableEvent, but the expression goes to the setTraceDisableEvent
 * operation.
 */
public void setTraceDisableEvent(
            com.elnerix.analysis.stubs.EventSelectorDef.EventExpr eventExpr)
                         throws DataException, NotStopped {

  InputStream in = null;
  try {
         OutputStream out = _request("setTraceDisableEvent", true);
         EventExprHelper.write(out, eventExpr);
         in = _invoke(out);
  } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         if (id.equals("IDL:ExceptionM/DataException:1.0"))
            throw DataExceptionHelper.read(in);
         else
         if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
            throw NotStoppedHelper.read(in);
         throw new MARSHAL(id);
  } catch (RemarshalException rm) {
         setTraceDisableEvent(
            eventExpr);
  } finally {
         _releaseReply(in);
  }
} // setTraceDisableEvent


/**
 * Returns the disable expression decoded from the reply.
 */
public com.elnerix.analysis.stubs.EventSelectorDef.EventExpr getTraceDisableEvent()
                         throws DataException {

  InputStream in = null;
  try {
         OutputStream out = _request("getTraceDisableEvent", true);
         in = _invoke(out);
         com.elnerix.analysis.stubs.EventSelectorDef.EventExpr result = EventExprHelper.read(in);
         return result;
  } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         if (id.equals("IDL:ExceptionM/DataException:1.0"))
            throw DataExceptionHelper.read(in);
         throw new MARSHAL(id);
  } catch (RemarshalException rm) {
         return(getTraceDisableEvent());
  } finally {
         _releaseReply(in);
  }
} // getTraceDisableEvent


/**
 * Sends the trigger position through its helper. DataException and NotStopped are the declared
 * failures.
 */
public void setTraceTriggerPosition(
            com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceTriggerPosition position)
                         throws DataException, NotStopped {

  InputStream in = null;
  try {
         OutputStream out = _request("setTraceTriggerPosition", true);
         TraceTriggerPositionHelper.write(out, position);
         in = _invoke(out);
  } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         if (id.equals("IDL:ExceptionM/DataException:1.0"))
            throw DataExceptionHelper.read(in);
         else
         if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
            throw NotStoppedHelper.read(in);
         throw new MARSHAL(id);
  } catch (RemarshalException rm) {
         setTraceTriggerPosition(
            position);
  } finally {
         _releaseReply(in);
  }
} // setTraceTriggerPosition


/**
 * Decodes the trigger position from the reply stream.
 */
public com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceTriggerPosition getTraceTriggerPosition()
                         throws DataException {

  InputStream in = null;
  try {
         OutputStream out = _request("getTraceTriggerPosition", true);
         in = _invoke(out);
         com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceTriggerPosition result = TraceTriggerPositionHelper.read(in);
         return result;
  } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         if (id.equals("IDL:ExceptionM/DataException:1.0"))
            throw DataExceptionHelper.read(in);
         throw new MARSHAL(id);
  } catch (RemarshalException rm) {
         return(getTraceTriggerPosition());
  } finally {
         _releaseReply(in);
  }
} // getTraceTriggerPosition


/**
 * Sends the trigger event expression. Its exception and retry handling is identical to the other
 * event setters.
 */
public void setTraceTriggerEvent(
            com.elnerix.analysis.stubs.EventSelectorDef.EventExpr eventExpr)
                         throws DataException, NotStopped {

  InputStream in = null;
  try {
         OutputStream out = _request("setTraceTriggerEvent", true);
         EventExprHelper.write(out, eventExpr);
         in = _invoke(out);
  } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         if (id.equals("IDL:ExceptionM/DataException:1.0"))
            throw DataExceptionHelper.read(in);
         else
         if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
            throw NotStoppedHelper.read(in);
         throw new MARSHAL(id);
  } catch (RemarshalException rm) {
         setTraceTriggerEvent(
            eventExpr);
  } finally {
         _releaseReply(in);
  }
} // setTraceTriggerEvent


/**
 * Returns the trigger event expression read from the reply.
 */
public com.elnerix.analysis.stubs.EventSelectorDef.EventExpr getTraceTriggerEvent()
                         throws DataException {

  InputStream in = null;
  try {
         OutputStream out = _request("getTraceTriggerEvent", true);
         in = _invoke(out);
         com.elnerix.analysis.stubs.EventSelectorDef.EventExpr result = EventExprHelper.read(in);
         return result;
  } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         if (id.equals("IDL:ExceptionM/DataException:1.0"))
            throw DataExceptionHelper.read(in);
         throw new MARSHAL(id);
  } catch (RemarshalException rm) {
         return(getTraceTriggerEvent());
  } finally {
         _releaseReply(in);
  }
} // getTraceTriggerEvent


/**
 * No user exceptions are declared, so any ApplicationException ends in MARSHAL. The result is read
 * as an IDL string.
 */
public String getGUID() {

  InputStream in = null;
  try {
         OutputStream out = _request("getGUID", true);
         in = _invoke(out);
         String result = in.read_string();
         return result;
  } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         // Without a declared exception list, the id is passed straight into MARSHAL.
         throw new MARSHAL(id);
  } catch (RemarshalException rm) {
         return(getGUID());
  } finally {
         _releaseReply(in);
  }
} // getGUID


/**
 * Reads an object reference for the owning data source through DataSourceDefHelper. No user
 * exceptions are declared.
 */
public DataSourceDef getOwner() {

  InputStream in = null;
  try {
         OutputStream out = _request("getOwner", true);
         in = _invoke(out);
         DataSourceDef result = DataSourceDefHelper.read(in);
         return result;
  } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         throw new MARSHAL(id);
  } catch (RemarshalException rm) {
         return(getOwner());
  } finally {
         _releaseReply(in);
  }
} // getOwner


/**
 * Sends the log flag as an IDL boolean and returns the server's boolean verdict. No user
 * exceptions are declared.
 */
public boolean validate(boolean log) {

  InputStream in = null;
  try {
         OutputStream out = _request("validate", true);
         out.write_boolean(log);
         in = _invoke(out);
         boolean result = in.read_boolean();
         return result;
  } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         throw new MARSHAL(id);
  } catch (RemarshalException rm) {
         return(validate(log));
  } finally {
         _releaseReply(in);
  }
} // validate


/**
 * Marshals the callback reference first, then the observer type codes. The server must read them
 * in that same order.
 */
public void subscribe(CallbackObjDef callback, short[] observerTypes)
                         throws BadObserveTypeException {

  InputStream in = null;
  try {
         OutputStream out = _request("subscribe", true);
         CallbackObjDefHelper.write(out, callback);
         // The short array goes out as one sequence argument through StatusBitListHelper.
         StatusBitListHelper.write(out, observerTypes);
         in = _invoke(out);
  } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         // BadObserveTypeException is the only recognised id. Any other id becomes MARSHAL on the
         // next line.
         if (id.equals("IDL:ExceptionM/BadObserveTypeException:1.0"))
            throw BadObserveTypeExceptionHelper.read(in);
         throw new MARSHAL(id);
  } catch (RemarshalException rm) {
         // On remarshal the same callback and array are sent again.
         subscribe(callback, observerTypes);
  } finally {
         _releaseReply(in);
  }
} // subscribe


/**
 * These are the repository ids this stub claims to support: the trace interface itself, then the
 * two interfaces it inherits from. The ORB's narrowing and is_a checks can rely on this list.
 */
private static String[] ids = {
  "IDL:SLI_ConfigM/SLI_Trace_ConfigDef:1.0",
  "IDL:ConfigM/ConfigDef:1.0",
  "IDL:ObserveM/RegisterDef:1.0"};

/**
 * Returns a copy, so callers cannot change the shared static array.
 */
public String[] _ids() { return (String[])ids.clone(); }

/**
 * Rebuilds the stub during deserialization from the stringified reference that writeObject stored.
 */
private void readObject(java.io.ObjectInputStream stream)
  throws java.io.IOException {
     // Must read exactly what writeObject wrote, which is one UTF string.
     String str = stream.readUTF();
     String args[] = null;
     java.util.Properties props = null;
     // Null arguments and null properties make ORB.init use the ORB's default configuration. A
     // fresh ORB is created for each object read.
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
   try {
     // Turns the string back into a reference. The cast on the next line requires the returned
     // object to be an ObjectImpl.
     org.omg.CORBA.Object obj = orb.string_to_object(str);
     org.omg.CORBA.portable.Delegate delegate =
       ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
     // Adopting the other object's delegate makes this stub route its calls through the same
     // connection details.
     _set_delegate(delegate);
   } finally {
     // The temporary ORB is destroyed whether or not the conversion succeeded.
     orb.destroy();
   }
}

/**
 * Serialises the stub as the ORB's string form of its own reference.
 */
private void writeObject(java.io.ObjectOutputStream stream)
  throws java.io.IOException {
     String args[] = null;
     java.util.Properties props = null;
     // Creates a temporary default ORB, used only to stringify this reference.
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
   try {
     // object_to_string needs this stub to already have a delegate.
     String str = orb.object_to_string(this);
     // DataOutput.writeUTF throws UTFDataFormatException when the encoded string exceeds 65535
     // bytes, so a longer reference cannot be written this way.
     stream.writeUTF(str);
   } finally {
     // Destroys the temporary ORB even if writing the string fails.
     orb.destroy();
   }
}

} // class _SLI_Trace_ConfigDefStub
