package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

/**
 * Holder class for :
 * ARM11_ETM_ConfigM::TraceEnable_ConfigDef </br>
 */
public final class TraceEnable_ConfigDefHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * ARM11_ETM_ConfigM::TraceEnable_ConfigDef Instance
   */
  public TraceEnable_ConfigDef value = null;

  /**
   * Default constructor
   */
  public TraceEnable_ConfigDefHolder() 
  { 
  }

  /**
   * Constructor with the initial value
   */
  public TraceEnable_ConfigDefHolder(final TraceEnable_ConfigDef initialValue)
  {
    // The value may be null, and _write passes it on as it is.
    this.value = initialValue;
  }

  /**
   * Creates a field from a CORBA Stream
   * 
   * @param input :
   *          the stream containing the field
   */
  public void _read(final org.omg.CORBA.portable.InputStream input)
  {
    // Replaces the held value with the reference read from the stream.
    value = TraceEnable_ConfigDefHelper.read(input);
  }

  /**
   * Writes the field to the CORBA stream
   * 
   * @param output :
   *          the stream in which the field is written
   */
  public void _write(final org.omg.CORBA.portable.OutputStream output)
  {
    // Writes the held value as an object reference.
    TraceEnable_ConfigDefHelper.write(output, value);
  }

  /**
   * Returns the Corba type of the field
   * 
   * @return the CORBA type
   */
  public org.omg.CORBA.TypeCode _type()
  {
    return TraceEnable_ConfigDefHelper.type();
  }

}
