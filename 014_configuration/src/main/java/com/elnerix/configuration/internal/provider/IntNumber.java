/*
 * JAXB-bound integer entry that keeps its value as the text from the XML, so the notation it was
 * written in is preserved, with optional BigInteger bounds.
 */
package com.elnerix.configuration.internal.provider;

import java.math.BigInteger;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Configuration entry holding an integer (decimal, or hexadecimal with 0x) in an inclusive range.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IntNumber")
public class IntNumber {
    @XmlAttribute
    protected String value;
    @XmlAttribute
    protected BigInteger minInclusive;
    @XmlAttribute
    protected BigInteger maxInclusive;

    public synchronized String getValue() {
        return value;
    }

    /**
     * Unlike FloatNumber, an absent bound comes back as null rather than an infinity;
     * BigIntegerFieldEditor.checkState treats a null bound as no limit.
     */
    public synchronized BigInteger getMinInclusive() {
        return minInclusive;
    }

    public synchronized BigInteger getMaxInclusive() {
        return maxInclusive;
    }
}
