/*
 * Declares the VTB settings offered beyond ConfigDefOperations, as setter and getter pairs. They
 * cover an enable flag and the target processor name, plus start, end and trace-event-request
 * addresses given as byte arrays. The global operation, burst size, write mode and chip select use
 * types from VTB_ConfigDefPackage, and privilege mode and share are boolean flags. Every operation
 * declares both DataException and NotStopped.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.BurstSize;
import com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.ChipSelect;
import com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.GlobalOp;
import com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.WriteMode;

/**
 * Interface definition : VTB_ConfigDef The VTB_ConfigDef interface
 * provides access to the tool settings that control the VTB
 * application.
 */
public interface VTB_ConfigDefOperations
    extends ConfigDefOperations 
{
    /* operations  */
    void setVTBEnable(boolean vTBEnable)
        throws DataException, NotStopped;
    boolean getVTBEnable()
        throws DataException, NotStopped;
    void setTargetProc(String targetProc)
        throws DataException, NotStopped;
    String getTargetProc()
        throws DataException, NotStopped;
    /**
     * Addresses travel as raw byte arrays whose length and byte order this interface does not fix,
     * so implementations and their callers have to agree on them.
     */
    void setVTBStartAddress(byte[] vTBStartAddress)
        throws DataException, NotStopped;
    byte[] getVTBStartAddress()
        throws DataException, NotStopped;
    void setVTBEndAddress(byte[] vTBEndAddress)
        throws DataException, NotStopped;
    byte[] getVTBEndAddress()
        throws DataException, NotStopped;
    /**
     * GlobalOp, BurstSize, WriteMode and ChipSelect values are the nested VTB_ConfigDefPackage
     * types rather than plain integers or strings.
     */
    void setVTBGlobalOp(GlobalOp vTBGlobalOp)
        throws DataException, NotStopped;
    GlobalOp getVTBGlobalOp()
        throws DataException, NotStopped;
    void setVTBBurstSize(BurstSize vTBBurstSize)
        throws DataException, NotStopped;
    BurstSize getVTBBurstSize()
        throws DataException, NotStopped;
    void setWriteMode(WriteMode writeMode)
        throws DataException, NotStopped;
    WriteMode getWriteMode()
        throws DataException, NotStopped;
    void setVTBTraceEventRequestAddress(byte[] vTBTraceEventRequestAddress)
        throws DataException, NotStopped;
    byte[] getVTBTraceEventRequestAddress()
        throws DataException, NotStopped;
    void setVTBPrivilegeMode(boolean vTBPrivilegeMode)
        throws DataException, NotStopped;
    boolean getVTBPrivilegeMode()
        throws DataException, NotStopped;
    void setVTBChipSelect(ChipSelect vTBChipSelect)
        throws DataException, NotStopped;
    ChipSelect getVTBChipSelect()
        throws DataException, NotStopped;
    void setVTBShare(boolean vTBShare)
        throws DataException, NotStopped;
    boolean getVTBShare()
        throws DataException, NotStopped;
}
