/*
 * Declares the general-settings operations on top of those inherited from ConfigDefOperations, as
 * ten setter and getter pairs. Five settings use the types from
 * ARM_ETM_GeneralSettings_ConfigDefPackage, four are booleans and one is an int. Every method
 * declares DataException and NotStopped. The servant base class implements this interface and
 * unmarshals each setting before calling the matching method.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CPRTTrace;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CTXIdSize;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.DataAccess;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortMode;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortSize;

public interface ARM_ETM_GeneralSettings_ConfigDefOperations extends com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations
{
    /**
     * The servant base class catches exactly these two exceptions around each call here and
     * returns them to the client as exception replies rather than system errors.
     */
    void setPortSize (PortSize psize)
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, 
               com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * Getters declare NotStopped as well, so callers must handle it even when they only read a
     * setting.
     */
    PortSize getPortSize ()
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, 
               com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * dataonly travels as one CORBA boolean, read with read_boolean on the servant side.
     */
    void setDataOnly (boolean dataonly)
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, 
               com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    boolean getDataOnly ()
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, 
               com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * cprt is unmarshalled with CPRTTraceHelper before this method is invoked.
     */
    void setCPRT (CPRTTrace cprt)
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, 
               com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    CPRTTrace getCPRT ()
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, 
               com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    void setPortMode (PortMode pmode)
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, 
               com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    PortMode getPortMode ()
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, 
               com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    void setCTXIdSize (CTXIdSize csize)
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, 
               com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    CTXIdSize getCTXIdSize ()
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, 
               com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    void setCycle (boolean cycle)
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, 
               com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    boolean getCycle ()
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, 
               com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    void setSEL (boolean sel)
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, 
               com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    boolean getSEL ()
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, 
               com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    void setStall (boolean stall)
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, 
               com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    boolean getStall ()
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, 
               com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    void setDataAccess (DataAccess data)
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, 
               com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    DataAccess getDataAccess ()
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, 
               com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * frequency is sent as a CORBA long, which is 32 bits, so any int value, including zero and
     * negatives, can reach an implementation; nothing checks a range before the call.
     */
    void setSYNC (int frequency)
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, 
               com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * The result goes back to clients through write_long, with the same 32-bit range.
     */
    int getSYNC ()
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, 
               com.elnerix.analysis.stubs.ExceptionM.NotStopped;
} // interface ARM_ETM_GeneralSettings_ConfigDefOperations
