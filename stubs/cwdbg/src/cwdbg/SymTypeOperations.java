/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public interface SymTypeOperations 
{
  int GetType ();
  int Dereference ();
  int GetArrayElementType ();
  boolean GetArrayDimensionCount (org.omg.CORBA.IntHolder count);
  boolean GetArrayElementCount (short dimension, org.omg.CORBA.IntHolder count);
} // interface SymTypeOperations
