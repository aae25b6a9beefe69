/*
 * Binds the attributes of a box block presentation; the showBox attribute may be left out.
 */
package com.elnerix.configuration.ui.presentation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML of a box block presentation (schemas/BoxBlockPresentation.xsd).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "BoxBlockPresentation")
public class XmlBoxPresentation {
    @XmlAttribute
    protected Boolean showBox;

    public synchronized boolean isShowBox() {
        // When the attribute is absent, the box is shown.
        if (showBox == null) {
            return true;
        }
        return showBox;
    }
}
