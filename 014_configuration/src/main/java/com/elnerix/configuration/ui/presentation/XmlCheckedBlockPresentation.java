package com.elnerix.configuration.ui.presentation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML of a checked block presentation (schemas/CheckedBlockPresentation.xsd): the ID under
 * which the group's checkbox is kept, its label and its default.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CheckedBlockPresentation")
public class XmlCheckedBlockPresentation {
    @XmlAttribute(required = true)
    protected String id;
    @XmlAttribute
    protected String label;
    @XmlAttribute
    protected Boolean defaultValue;

    public synchronized String getId() {
        return id;
    }

    public synchronized String getLabel() {
        return label;
    }

    public synchronized boolean isDefaultValue() {
        if (defaultValue == null) {
            return false;
        }
        return defaultValue;
    }
}
