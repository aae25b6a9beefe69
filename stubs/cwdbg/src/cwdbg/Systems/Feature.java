/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public class Feature implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 4;
  private static cwdbg.Systems.Feature[] __array = new cwdbg.Systems.Feature [__size];

  public static final int _MulticoreOperations = 0;
  public static final cwdbg.Systems.Feature MulticoreOperations = new cwdbg.Systems.Feature(_MulticoreOperations);
  public static final int _HaltGroupsForSoftwareBreakpoints = 1;
  public static final cwdbg.Systems.Feature HaltGroupsForSoftwareBreakpoints = new cwdbg.Systems.Feature(_HaltGroupsForSoftwareBreakpoints);
  public static final int _HaltGroupsForHardwareBreakpoints = 2;
  public static final cwdbg.Systems.Feature HaltGroupsForHardwareBreakpoints = new cwdbg.Systems.Feature(_HaltGroupsForHardwareBreakpoints);
  public static final int _HaltGroupsForWatchpoints = 3;
  public static final cwdbg.Systems.Feature HaltGroupsForWatchpoints = new cwdbg.Systems.Feature(_HaltGroupsForWatchpoints);

  public int value ()
  {
    return __value;
  }

  public static cwdbg.Systems.Feature from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected Feature (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class Feature
