/*
 * Binds the attributes of a check group block presentation, where both attributes may be left out.
 */
package com.elnerix.configuration.ui.presentation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML of a check group block presentation (schemas/CheckGroupBlockPresentation.xsd).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CheckGroupBlockPresentation")
public class XmlCheckGroupPresentation {
    @XmlAttribute
    protected Integer numColumns;
    @XmlAttribute
    protected Boolean showBox;

    public synchronized int getNumColumns() {
        // When the attribute is absent, the group uses a single column.
        if (numColumns == null) {
            return 1;
        }
        return numColumns;
    }

    public synchronized boolean isShowBox() {
        // When the attribute is absent, the box is shown.
        if (showBox == null) {
            return true;
        }
        return showBox;
    }
}
