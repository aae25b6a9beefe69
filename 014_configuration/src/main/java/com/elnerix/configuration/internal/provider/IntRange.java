/*
 * JAXB-bound entry choosing one of evenly spaced integers held as BigInteger, together with the
 * notation to show them in.
 */
package com.elnerix.configuration.internal.provider;

import java.math.BigInteger;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Configuration entry choosing one of numElements integers: startVal + i * increment.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IntRange")
public class IntRange {
    @XmlAttribute
    protected BigInteger startVal;
    @XmlAttribute
    protected BigInteger increment;
    @XmlAttribute
    protected Integer numElements;
    @XmlAttribute
    protected Integer currentIncrement;
    @XmlAttribute
    protected NumPresentation presentation;

    /**
     * The start and increment stay null when absent, unlike the count and index below, which
     * default to 0.
     */
    public synchronized BigInteger getStartVal() {
        return startVal;
    }

    public synchronized BigInteger getIncrement() {
        return increment;
    }

    public synchronized int getNumElements() {
        if (numElements == null) {
            return 0;
        }
        return numElements;
    }

    /**
     * With startVal 16, increment 16 and currentIncrement 2, the chosen value is 16 + 2 * 16 = 48.
     */
    public synchronized int getCurrentIncrement() {
        if (currentIncrement == null) {
            return 0;
        }
        return currentIncrement;
    }

    public synchronized NumPresentation getPresentation() {
        // Without a presentation attribute, numbers are shown in decimal.
        if (presentation == null) {
            return NumPresentation.DECIMAL;
        }
        return presentation;
    }
}
