/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::ep), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.ep;

public final class InstanceInfo implements org.omg.CORBA.portable.IDLEntity
{
  public String instanceName = null;
  public boolean hasAddress = false;
  public cwdbg.Address adr = null;
  public cwdbg.ep.EEvptType actualType = null;
  public boolean isEnabled = false;
  public boolean isInstalled = false;
  public String targetPath = null;

  public InstanceInfo ()
  {
  } // ctor

  public InstanceInfo (String _instanceName, boolean _hasAddress, cwdbg.Address _adr, cwdbg.ep.EEvptType _actualType, boolean _isEnabled, boolean _isInstalled, String _targetPath)
  {
    instanceName = _instanceName;
    hasAddress = _hasAddress;
    adr = _adr;
    actualType = _actualType;
    isEnabled = _isEnabled;
    isInstalled = _isInstalled;
    targetPath = _targetPath;
  } // ctor

} // class InstanceInfo
