/*
 * Carries a general-settings reference as an out or inout parameter value; _read, _write and _type
 * all delegate to the helper class.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

public final class ARM_ETM_GeneralSettings_ConfigDefHolder implements org.omg.CORBA.portable.Streamable
{
     /**
      * Starts null with the no-argument constructor until _read or direct assignment fills it.
      */
     public ARM_ETM_GeneralSettings_ConfigDef value = null;

     public ARM_ETM_GeneralSettings_ConfigDefHolder ()
     {
     }

     public ARM_ETM_GeneralSettings_ConfigDefHolder (ARM_ETM_GeneralSettings_ConfigDef initialValue)
     {
         value = initialValue;
     }

     public void _read (org.omg.CORBA.portable.InputStream i)
     {
         value = ARM_ETM_GeneralSettings_ConfigDefHelper.read (i);
     }

     public void _write (org.omg.CORBA.portable.OutputStream o)
     {
         ARM_ETM_GeneralSettings_ConfigDefHelper.write (o, value);
     }

     public org.omg.CORBA.TypeCode _type ()
     {
         return ARM_ETM_GeneralSettings_ConfigDefHelper.type ();
     }

}
