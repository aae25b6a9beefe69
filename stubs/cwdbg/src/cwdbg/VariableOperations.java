/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public interface VariableOperations  extends cwdbg.CWRefCountedOperations
{
  cwdbg.VariableDescriptor GetDescriptor ();
  String GetQualifiedName ();
  cwdbg.DebugError GetValue (org.omg.CORBA.StringHolder value);
  cwdbg.DebugError GetDisplayText (org.omg.CORBA.StringHolder value);
  cwdbg.DebugError SetValue (String expression);
  cwdbg.DebugError GetAddressValue (cwdbg.AddressHolder value);
  cwdbg.DebugError GetLocation (cwdbg.ObjectLocationHolder location);
  cwdbg.EFormat GetValueFormat ();
  boolean IsPointerType ();
  boolean IsReferenceType ();
  boolean IsStructureType ();
  boolean IsEnumType ();
  boolean IsArrayType ();

  // The CDI variable of the IDE that wraps this variable (VariableChanged finds it).
  cwdbg.HostData GetHostData ();
  void SetHostData (cwdbg.HostData data);
  String GetTypeName ();

  // Members of a structure, elements of an array, the object a pointer points to.
  int GetChildCount ();
  cwdbg.Variable GetChild (int index);
} // interface VariableOperations
