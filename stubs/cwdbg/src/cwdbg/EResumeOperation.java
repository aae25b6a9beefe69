/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public class EResumeOperation implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 6;
  private static cwdbg.EResumeOperation[] __array = new cwdbg.EResumeOperation [__size];

  public static final int _CONTINUE = 0;
  public static final cwdbg.EResumeOperation CONTINUE = new cwdbg.EResumeOperation(_CONTINUE);
  public static final int _STEP_INTO = 1;
  public static final cwdbg.EResumeOperation STEP_INTO = new cwdbg.EResumeOperation(_STEP_INTO);
  public static final int _STEP_OVER = 2;
  public static final cwdbg.EResumeOperation STEP_OVER = new cwdbg.EResumeOperation(_STEP_OVER);
  public static final int _STEP_RETURN = 3;
  public static final cwdbg.EResumeOperation STEP_RETURN = new cwdbg.EResumeOperation(_STEP_RETURN);
  public static final int _STEP_INTO_INSTR = 4;
  public static final cwdbg.EResumeOperation STEP_INTO_INSTR = new cwdbg.EResumeOperation(_STEP_INTO_INSTR);
  public static final int _STEP_OVER_INSTR = 5;
  public static final cwdbg.EResumeOperation STEP_OVER_INSTR = new cwdbg.EResumeOperation(_STEP_OVER_INSTR);

  public int value ()
  {
    return __value;
  }

  public static cwdbg.EResumeOperation from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected EResumeOperation (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class EResumeOperation
