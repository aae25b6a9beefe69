/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class ObjectLocation implements org.omg.CORBA.portable.IDLEntity
{
  private cwdbg.Address ___addressLocation;
  private String ___registerLocation;
  private cwdbg.ELocationKind __discriminator;
  private boolean __uninitialized = true;

  public ObjectLocation ()
  {
  }

  public cwdbg.ELocationKind discriminator ()
  {
    if (__uninitialized)
      throw new org.omg.CORBA.BAD_OPERATION ();
    return __discriminator;
  }

  public cwdbg.Address addressLocation ()
  {
    if (__uninitialized)
      throw new org.omg.CORBA.BAD_OPERATION ();
    verifyaddressLocation (__discriminator);
    return ___addressLocation;
  }

  public void addressLocation (cwdbg.Address value)
  {
    __discriminator = cwdbg.ELocationKind.LOC_ADDRESS;
    ___addressLocation = value;
    __uninitialized = false;
  }

  public void addressLocation (cwdbg.ELocationKind discriminator, cwdbg.Address value)
  {
    verifyaddressLocation (discriminator);
    __discriminator = discriminator;
    ___addressLocation = value;
    __uninitialized = false;
  }

  private void verifyaddressLocation (cwdbg.ELocationKind discriminator)
  {
    if (discriminator != cwdbg.ELocationKind.LOC_ADDRESS)
      throw new org.omg.CORBA.BAD_OPERATION ();
  }

  public String registerLocation ()
  {
    if (__uninitialized)
      throw new org.omg.CORBA.BAD_OPERATION ();
    verifyregisterLocation (__discriminator);
    return ___registerLocation;
  }

  public void registerLocation (String value)
  {
    __discriminator = cwdbg.ELocationKind.LOC_REGISTER;
    ___registerLocation = value;
    __uninitialized = false;
  }

  public void registerLocation (cwdbg.ELocationKind discriminator, String value)
  {
    verifyregisterLocation (discriminator);
    __discriminator = discriminator;
    ___registerLocation = value;
    __uninitialized = false;
  }

  private void verifyregisterLocation (cwdbg.ELocationKind discriminator)
  {
    if (discriminator != cwdbg.ELocationKind.LOC_REGISTER)
      throw new org.omg.CORBA.BAD_OPERATION ();
  }

} // class ObjectLocation
