/*
 * JAXB-bound floating point entry: a value with optional inclusive bounds.
 */
package com.elnerix.configuration.internal.provider;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Configuration entry holding a floating point number in a range.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FloatNumber")
public class FloatNumber {
    @XmlAttribute
    protected Double value;
    @XmlAttribute
    protected Double minInclusive;
    @XmlAttribute
    protected Double maxInclusive;

    /**
     * Returns the boxed Double, so an absent value comes back as null rather than a default.
     */
    public synchronized Double getValue() {
        return value;
    }

    public synchronized double getMinInclusive() {
        // A missing minimum becomes negative infinity and a missing maximum positive infinity, so
        // any finite value passes a range check against them.
        if (minInclusive == null) {
            return Double.NEGATIVE_INFINITY;
        }
        return minInclusive;
    }

    public synchronized double getMaxInclusive() {
        if (maxInclusive == null) {
            return Double.POSITIVE_INFINITY;
        }
        return maxInclusive;
    }
}
