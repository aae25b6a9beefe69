/*
 * Holds the register details taken from the last register passed to updateData. Both methods
 * synchronize on the instance, so a reader sees the most recent update. updateData throws
 * ClassCastException for a register that is not a Register.
 */
package com.elnerix.debug.dddRegisterDetailsDataProvider;

import com.elnerix.cdt.debug.cw.core.RegisterDetailsInformation;
import com.elnerix.cdt.debug.cw.core.cdi.model.Register;

import org.eclipse.cdt.debug.core.cdi.model.ICDIRegister;

public class ChameleonRegisterDetailsDataProvider {

    private RegisterDetailsInformation m_regData;
    
    public synchronized void updateData( ICDIRegister register ) {
        m_regData = ((Register) register).getRegisterDetails();
    }

    public synchronized RegisterDetailsInformation getRegisterDetailInformation() {
        return m_regData;
    }
}
