/*
 * JAXB-bound entry choosing among evenly spaced numbers; every absent attribute reads as zero.
 */
package com.elnerix.configuration.internal.provider;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Configuration entry choosing one of numElements numbers: startVal + i * increment.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FloatRange")
public class FloatRange {
    @XmlAttribute
    protected Double startVal;
    @XmlAttribute
    protected Double increment;
    @XmlAttribute
    protected Integer numElements;
    @XmlAttribute
    protected Integer currentIncrement;

    public synchronized double getStartVal() {
        if (startVal == null) {
            return 0;
        }
        return startVal;
    }

    public synchronized double getIncrement() {
        if (increment == null) {
            return 0;
        }
        return increment;
    }

    /**
     * An absent numElements gives 0, which is a range with no elements.
     */
    public synchronized int getNumElements() {
        if (numElements == null) {
            return 0;
        }
        return numElements;
    }

    /**
     * Index of the chosen element: with startVal 1.5, increment 0.5 and currentIncrement 3, the
     * value is 1.5 + 3 * 0.5 = 3.0.
     */
    public synchronized int getCurrentIncrement() {
        if (currentIncrement == null) {
            return 0;
        }
        return currentIncrement;
    }
}
