/*
 * Server-side base for RootFactory. For each request, _invoke looks up the operation name in a
 * static table, unmarshals the arguments, runs the matching abstract operation on this servant and
 * writes the result into a reply. subscribe, number 4, belongs to RegisterDef, which
 * _all_interfaces reports next to RootFactory. _this obtains the servant's object reference and
 * narrows it with RootFactoryHelper.
 */
package com.elnerix.analysis.stubs.RootFactoryDef;

/**
 * Generated from IDL interface "RootFactory".
*/
public abstract class RootFactoryPOA
        extends org.omg.PortableServer.Servant
        implements RootFactoryOperations, org.omg.CORBA.portable.InvokeHandler
{
    /**
     * Case numbers here must match the switch in _invoke; a name missing from the table is
     * rejected with BAD_OPERATION before any argument is read.
     */
    private static java.util.Hashtable methods = new java.util.Hashtable();
    static
    {
        methods.put("createCtObjectContainer", new Integer(0));
        methods.put("getAllCtObjectContainers", new Integer(1));
        methods.put("registerClient", new Integer(2));
        methods.put("unregisterClient", new Integer(3));
        methods.put("subscribe", new Integer(4));
    }

    public org.omg.CORBA.portable.OutputStream _invoke(final String opName, final org.omg.CORBA.portable.InputStream in, final org.omg.CORBA.portable.ResponseHandler handler)
    {
        org.omg.CORBA.portable.OutputStream out = null;
        final Integer __method = (Integer)methods.get (opName);
        if (__method == null)
        {
            throw new org.omg.CORBA.BAD_OPERATION
                (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        switch (__method.intValue ())
        {
          // operation createCtObjectContainer
          case 0:
          {
            com.elnerix.analysis.stubs.EngineServer.ObjectContainer _result = null;
            _result = this.createCtObjectContainer();
            // The reply stream is created only after the operation returns, so an exception from
            // the servant propagates with no normal reply begun.
            out = handler.createReply();
            com.elnerix.analysis.stubs.EngineServer.ObjectContainerHelper.write(out,_result);
            break;
          }
          // operation getAllCtObjectContainers
          case 1:
          {
            com.elnerix.analysis.stubs.EngineServer.ObjectContainer[] _result = null;
            _result = this.getAllCtObjectContainers();
            out = handler.createReply();
            // The whole array is written by CtObjectContainerListHelper, the same helper the list
            // holder uses.
            CtObjectContainerListHelper.write(out,_result);
            break;
          }
          // operation registerClient
          case 2:
          {
            String _result = null;
            _result = this.registerClient();
            out = handler.createReply();
            out.write_string(_result);
            break;
          }
          // operation unregisterClient
          case 3:
          {
            // The client identifier is the only argument and is read before the call; the reply
            // carries no body.
            final java.lang.String _clientGUID = in.read_string();
            this.unregisterClient(_clientGUID);
            out = handler.createReply();
            break;
          }
          // operation subscribe
          case 4:
          {
            try
            {
              // Callback and status bit list are read in that order, matching the order in which
              // the caller marshalled them.
              final com.elnerix.analysis.stubs.ObserveM.CallbackObjDef _cbo = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read(in);
              final short[] _msgBits = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read(in);
              this.subscribe(_cbo,_msgBits);
              out = handler.createReply();
              break;
            }
            catch (final com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException _ex0)
            {
                // BadObserveTypeException becomes an exception reply carrying the encoded
                // exception; other exceptions propagate out of _invoke.
                out = handler.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write(out,_ex0);
                break;
            }
          }
          default:
          {
            throw new org.omg.CORBA.BAD_OPERATION
                (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
          }
        }

        return out;
    }

    private static String[] ids = {
        "IDL:RootFactoryDef/RootFactory:1.0",
        "IDL:ObserveM/RegisterDef:1.0"};

    public String[] _all_interfaces(final org.omg.PortableServer.POA poa, final byte[] objectId)
    {
        // Returns a copy so callers cannot alter the shared id array.
        return (String[])ids.clone();
    }

    public RootFactory _this() 
    {
        return RootFactoryHelper.narrow(super._this_object());
    }

    public RootFactory _this(final org.omg.CORBA.ORB orb) 
    {
        return RootFactoryHelper.narrow(super._this_object(orb));
    }
}
