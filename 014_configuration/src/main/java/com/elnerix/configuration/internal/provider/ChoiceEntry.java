package com.elnerix.configuration.internal.provider;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * One choice of a choice entry: its name and the value it stands for.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChoiceEntry")
public class ChoiceEntry {
    @XmlAttribute
    protected String name;
    protected Value value;

    public synchronized String getName() {
        return name;
    }

    public synchronized Value getValue() {
        return value;
    }
}
