/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::cache), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.cache;


/* A CPU cache of a process (ICpuCache of the IDE: line status bits, command codes).
		   States: 0 enabled, 1 locked, 2 replacement, 3 parity. */
public abstract class TargetCPUCachePOA extends org.omg.PortableServer.Servant
 implements cwdbg.cache.TargetCPUCacheOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Map<String,Integer> _methods = new java.util.HashMap<String,Integer> ();
  static
  {
    _methods.put ("GetName", 0);
    _methods.put ("GetID", 1);
    _methods.put ("GetParameters", 2);
    _methods.put ("GetSupportedCommands", 3);
    _methods.put ("GetSupportedStatusFlags", 4);
    _methods.put ("DoCommand", 5);
    _methods.put ("GetState", 6);
    _methods.put ("SetState", 7);
    _methods.put ("GetLineData", 8);
    _methods.put ("SetLineData", 9);
    _methods.put ("GetLineStatus", 10);
    _methods.put ("SetLineStatus", 11);
    _methods.put ("GetLineAddress", 12);
    _methods.put ("GetValidWords", 13);
    _methods.put ("SetLineLock", 14);
    _methods.put ("InvalidateLines", 15);
    _methods.put ("WriteLinesToMemory", 16);
    _methods.put ("LoadFromMemory", 17);
    _methods.put ("FindAddress", 18);
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = _methods.get($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {
       case 0:  // cwdbg/cache/TargetCPUCache/GetName
       {
         String $result = null;
         $result = this.GetName ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 1:  // cwdbg/cache/TargetCPUCache/GetID
       {
         int $result = (int)0;
         $result = this.GetID ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 2:  // cwdbg/cache/TargetCPUCache/GetParameters
       {
         cwdbg.cache.CacheParameters $result = null;
         $result = this.GetParameters ();
         out = $rh.createReply();
         cwdbg.cache.CacheParametersHelper.write (out, $result);
         break;
       }

       case 3:  // cwdbg/cache/TargetCPUCache/GetSupportedCommands
       {
         int $result = (int)0;
         $result = this.GetSupportedCommands ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 4:  // cwdbg/cache/TargetCPUCache/GetSupportedStatusFlags
       {
         int $result = (int)0;
         $result = this.GetSupportedStatusFlags ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 5:  // cwdbg/cache/TargetCPUCache/DoCommand
       {
         int command = in.read_long ();
         long line = in.read_longlong ();
         boolean $result = false;
         $result = this.DoCommand (command, line);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 6:  // cwdbg/cache/TargetCPUCache/GetState
       {
         int state = in.read_long ();
         boolean $result = false;
         $result = this.GetState (state);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 7:  // cwdbg/cache/TargetCPUCache/SetState
       {
         int state = in.read_long ();
         boolean on = in.read_boolean ();
         this.SetState (state, on);
         out = $rh.createReply();
         break;
       }

       case 8:  // cwdbg/cache/TargetCPUCache/GetLineData
       {
         long line = in.read_longlong ();
         long count = in.read_longlong ();
         byte $result[] = null;
         $result = this.GetLineData (line, count);
         out = $rh.createReply();
         cwdbg.ByteSequenceHelper.write (out, $result);
         break;
       }

       case 9:  // cwdbg/cache/TargetCPUCache/SetLineData
       {
         long line = in.read_longlong ();
         byte data[] = cwdbg.ByteSequenceHelper.read (in);
         this.SetLineData (line, data);
         out = $rh.createReply();
         break;
       }

       case 10:  // cwdbg/cache/TargetCPUCache/GetLineStatus
       {
         long line = in.read_longlong ();
         int $result = (int)0;
         $result = this.GetLineStatus (line);
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 11:  // cwdbg/cache/TargetCPUCache/SetLineStatus
       {
         long line = in.read_longlong ();
         int status = in.read_long ();
         this.SetLineStatus (line, status);
         out = $rh.createReply();
         break;
       }

       case 12:  // cwdbg/cache/TargetCPUCache/GetLineAddress
       {
         long line = in.read_longlong ();
         long $result = (long)0;
         $result = this.GetLineAddress (line);
         out = $rh.createReply();
         out.write_ulonglong ($result);
         break;
       }

       case 13:  // cwdbg/cache/TargetCPUCache/GetValidWords
       {
         long line = in.read_longlong ();
         boolean $result[] = null;
         $result = this.GetValidWords (line);
         out = $rh.createReply();
         cwdbg.BooleanSequenceHelper.write (out, $result);
         break;
       }

       case 14:  // cwdbg/cache/TargetCPUCache/SetLineLock
       {
         long line = in.read_longlong ();
         long count = in.read_longlong ();
         boolean lock = in.read_boolean ();
         this.SetLineLock (line, count, lock);
         out = $rh.createReply();
         break;
       }

       case 15:  // cwdbg/cache/TargetCPUCache/InvalidateLines
       {
         long line = in.read_longlong ();
         long count = in.read_longlong ();
         this.InvalidateLines (line, count);
         out = $rh.createReply();
         break;
       }

       case 16:  // cwdbg/cache/TargetCPUCache/WriteLinesToMemory
       {
         long line = in.read_longlong ();
         long count = in.read_longlong ();
         this.WriteLinesToMemory (line, count);
         out = $rh.createReply();
         break;
       }

       case 17:  // cwdbg/cache/TargetCPUCache/LoadFromMemory
       {
         long address = in.read_ulonglong ();
         long count = in.read_longlong ();
         this.LoadFromMemory (address, count);
         out = $rh.createReply();
         break;
       }

       case 18:  // cwdbg/cache/TargetCPUCache/FindAddress
       {
         long address = in.read_ulonglong ();
         long $result = (long)0;
         $result = this.FindAddress (address);
         out = $rh.createReply();
         out.write_longlong ($result);
         break;
       }

       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:cwdbg/cache/TargetCPUCache:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public TargetCPUCache _this() 
  {
    return TargetCPUCacheHelper.narrow(
    super._this_object());
  }

  public TargetCPUCache _this(org.omg.CORBA.ORB orb) 
  {
    return TargetCPUCacheHelper.narrow(
    super._this_object(orb));
  }


} // class TargetCPUCachePOA
