package com.elnerix.configuration.internal.provider;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * The presentation of a configuration: the name of a registered block presentation and its own XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Presentation")
public class Presentation {
    @XmlAttribute
    protected String name;
    @XmlAnyElement
    protected Object any;

    public synchronized String getName() {
        return name;
    }

    public synchronized Object getAny() {
        return any;
    }
}
