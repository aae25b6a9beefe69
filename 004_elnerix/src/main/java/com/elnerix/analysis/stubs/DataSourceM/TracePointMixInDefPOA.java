/*
 * Server-side skeleton for the trace-point interface. It looks up the requested operation name,
 * decodes arguments from the request stream, calls the subclass's implementation and writes the
 * result or a user exception into the reply. The getter takes no arguments, while subscribe reads
 * a callback and a status bit list. _this narrows the servant's activated reference through
 * TracePointMixInDefHelper.
 */
package com.elnerix.analysis.stubs.DataSourceM;

import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;

public abstract class TracePointMixInDefPOA extends org.omg.PortableServer.Servant implements TracePointMixInDefOperations, org.omg.CORBA.portable.InvokeHandler
{
    public TracePointMixInDef _this()
    {
        return TracePointMixInDefHelper.narrow(super._this_object());
    }

    public TracePointMixInDef _this(org.omg.CORBA.ORB orb)
    {
        return TracePointMixInDefHelper.narrow(super._this_object(orb));
    }

    /**
     * Name-to-case table for _invoke; it is filled once at class load and only read afterwards.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable();
    static
    {
        _methods.put("getTracePointConfig", new java.lang.Integer(0));
        _methods.put("subscribe", new java.lang.Integer(1));
    }

    public org.omg.CORBA.portable.OutputStream _invoke(String $method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh)
    {
        org.omg.CORBA.portable.OutputStream out = null;
        // An unknown operation name fails with BAD_OPERATION before any argument is read.
        java.lang.Integer __method = (java.lang.Integer)_methods.get($method);
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

        switch (__method.intValue())
        {

            //DataSourceM.TracePointMixInDef.getTracePointConfig
            case 0:  //GetTracepointConfig
            {
                com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDef $result = null;
                $result = this.getTracePointConfig();
                // The reply is created only after the getter returns, so an exception from the
                // getter propagates without a reply.
                out = $rh.createReply();
                com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDefHelper.write(out, $result);
                break;
            }

            //DataSourceM.TracePointMixInDef.subscribe
            case 1:  //Subscribe
            {
                try {
                // The callback must be read before the status bit list to match the order in which
                // the request was marshalled.
                com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read(in);
                short[] observerTypes =com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read(in);
                this.subscribe(callback, observerTypes);
                out = $rh.createReply();
            } catch (BadObserveTypeException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write(out, $ex);
                }
                break;
            }

            default:
                throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }
        return out;
    }

    /**
     * Supported repository ids, most derived first, followed by the inherited registration
     * interface.
     */
    private static String[] __ids = {
        "IDL:DataSourceM/TracePointMixInDef:1.0", 
"IDL:ObserveM/RegisterDef:1.0"};

    /**
     * Returns a copy so callers can't change the shared static array.
     */
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
    {
        return (String[])__ids.clone();
    }


}
