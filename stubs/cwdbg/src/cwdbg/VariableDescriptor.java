/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class VariableDescriptor implements org.omg.CORBA.portable.IDLEntity
{
  public String name = null;
  public String qualifiedName = null;
  public int scopeID = (int)0;
  public int variableID = (int)0;
  public int size = (int)0;

  public VariableDescriptor ()
  {
  } // ctor

  public VariableDescriptor (String _name, String _qualifiedName, int _scopeID, int _variableID, int _size)
  {
    name = _name;
    qualifiedName = _qualifiedName;
    scopeID = _scopeID;
    variableID = _variableID;
    size = _size;
  } // ctor

} // class VariableDescriptor
