/*
 * Server-side base for ProgressMonitorDef. For each request, _invoke looks up the operation name,
 * unmarshals the arguments, runs the matching abstract operation on this servant and writes the
 * result into a reply. _all_interfaces reports this interface and RegisterDef.
 */
package com.elnerix.analysis.stubs.ProgressMonitorM;

/**
 * Generated from IDL interface "ProgressMonitorDef".
*/
public abstract class ProgressMonitorDefPOA
        extends org.omg.PortableServer.Servant
        implements ProgressMonitorDefOperations, org.omg.CORBA.portable.InvokeHandler
{
    /**
     * Maps operation names to the case numbers of the switch in _invoke; an operation added here
     * needs a case with the same number.
     */
    private static java.util.Hashtable methods = new java.util.Hashtable();
    static
    {
        methods.put("getTaskType", new Integer(0));
        methods.put("getPercentage", new Integer(1));
        methods.put("subscribe", new Integer(2));
    }

    public org.omg.CORBA.portable.OutputStream _invoke(final String method, final org.omg.CORBA.portable.InputStream _in, final org.omg.CORBA.portable.ResponseHandler handler)
    {
        org.omg.CORBA.portable.OutputStream _out = null;
        final Integer __method = (Integer)methods.get (method);
        // An unknown operation name is rejected with BAD_OPERATION before anything is read from
        // the input stream.
        if (__method == null)
        {
            throw new org.omg.CORBA.BAD_OPERATION
                 (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        switch (__method.intValue ())
        {
          // operation getTaskType
          case 0:
          {
            com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefPackage.TaskType ___result = null;
            ___result = this.getTaskType();
            // The reply is created only after the operation returns, so an exception thrown by the
            // servant propagates with no normal reply begun.
            _out = handler.createReply();
            com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefPackage.TaskTypeHelper.write(_out,___result);
            break;
          }
          // operation getPercentage
          case 1:
          {
            int ___result = (int)0;
            ___result = this.getPercentage();
            _out = handler.createReply();
            // The percentage is sent as a 32-bit IDL long.
            _out.write_long(___result);
            break;
          }
          // operation subscribe
          case 2:
          {
            try
            {
              // Arguments are read in declaration order, callback first and then the status bit
              // list, to match how the caller wrote them.
              final com.elnerix.analysis.stubs.ObserveM.CallbackObjDef _cbo = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read(_in);
              final short[] _msgBits = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read(_in);
              this.subscribe(_cbo,_msgBits);
              _out = handler.createReply();
              break;
            }
            catch (final com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException _ex0)
            {
                // Only BadObserveTypeException becomes a user exception reply; anything else
                // thrown by subscribe propagates out of _invoke.
                _out = handler.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write(_out,_ex0);
                break;
            }
          }
          default:
          {
            throw new org.omg.CORBA.BAD_OPERATION
                (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
          }
        }

        return _out;
    }

    private static String[] ids = {
        "IDL:ProgressMonitorM/ProgressMonitorDef:1.0",
        "IDL:ObserveM/RegisterDef:1.0"};

    public String[] _all_interfaces(final org.omg.PortableServer.POA poa, final byte[] objectId)
    {
        // Returns a copy so callers cannot change the shared static array.
        return (String[])ids.clone();
    }

    public ProgressMonitorDef _this() 
    {
        return ProgressMonitorDefHelper.narrow(super._this_object());
    }

    public ProgressMonitorDef _this(final org.omg.CORBA.ORB orb) 
    {
        return ProgressMonitorDefHelper.narrow(super._this_object(orb));
    }
}
