/*
 * JAXB-bound holder of a boolean entry's value and the labels for its true and false states, all
 * read from XML attributes; each getter substitutes a default when its attribute is absent.
 */
package com.elnerix.configuration.internal.provider;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Configuration entry holding a boolean, with the texts shown for its two states.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Bool")
public class Bool {
    @XmlAttribute
    protected Boolean value;
    @XmlAttribute
    protected String trueText;
    @XmlAttribute
    protected String falseText;

    public synchronized boolean isValue() {
        // An absent value attribute reads as false.
        if (value == null) {
            return false;
        }
        return value;
    }

    public synchronized String getTrueText() {
        // Without a trueText attribute the label falls back to "True"; getFalseText falls back to
        // "False" in the same way.
        if (trueText == null) {
            return "True";
        }
        return trueText;
    }

    public synchronized String getFalseText() {
        if (falseText == null) {
            return "False";
        }
        return falseText;
    }
}
