/*
 * Holds one sampled value with its timestamp and the memory address or register it was read from.
 * generateKey gives the name that DataVisualizationModel groups samples by, and toString formats
 * the record as one line of text.
 */
package com.elnerix.sa.ui.editor.datavisualization;

import com.elnerix.sa.analysispoints.AnalysispointsConstants;

public class SampleRecord {
    public static class MemAccess {
        public long m_address = 0;
        public int m_accSize = 4;
        public String m_description = ""; /*can be register name instead of address*/ //$NON-NLS-1$

        public MemAccess(long addr, int size, String desc) {
            m_address = addr;
            m_accSize = size;
            m_description = desc;
        }
    }
    /**
     * May be null when the first constructor is given null; toString then returns an empty string
     * and the model's key set skips the record.
     */
    MemAccess m_memory = null;
    public long m_value = 0;
    public long m_timestamp = 0;

    public SampleRecord(MemAccess mem, long val, long ts) {
        m_memory = mem;
        m_value = val;
        m_timestamp = ts;
    }

    public SampleRecord(long addr, int size, long val, long ts, String desc) {
        m_memory = new MemAccess(addr, size, desc);
        m_value = val;
        m_timestamp = ts;
    }

    @Override
    public String toString() {
        if (m_memory == null) {
            return ""; //$NON-NLS-1$
        }
        String str = ""; //$NON-NLS-1$
        // A description equal to the memory constant means the sample came from an address, which
        // is printed in hex. Any other description is printed after the register marker. Address
        // 4096, size 4, value 255 and timestamp 10 give "0x1000 4 0xff 10".
        if( !m_memory.m_description.equals(AnalysispointsConstants.ANALYSISPOINT_DESCRIPTION_MEMORY) ) {
            str += AnalysispointsConstants.REGISTER_NAME_MARKER + m_memory.m_description;
        } else {
            str += "0x" + Long.toHexString(m_memory.m_address); //$NON-NLS-1$
        }
        str += " " + Integer.toString(m_memory.m_accSize) + " 0x" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                + Long.toHexString(m_value) + " " + Long.toString(m_timestamp); //$NON-NLS-1$
        return str;
    }

    /**
     * The key leaves out the marker, size and value: a register key is its bare name and an
     * address key is hex, so 4096 gives "0x1000". Samples of one address taken with different
     * access sizes share a key.
     */
    public String generateKey() {
        String key = ""; //$NON-NLS-1$
        if( !m_memory.m_description.equals(AnalysispointsConstants.ANALYSISPOINT_DESCRIPTION_MEMORY) ) {
            key += m_memory.m_description;
        } else {
            key += "0x" + Long.toHexString(m_memory.m_address); //$NON-NLS-1$
        }
        return key;
    }
};
