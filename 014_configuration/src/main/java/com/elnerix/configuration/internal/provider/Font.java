/*
 * JAXB-bound font entry whose value attribute holds the font as text; getValue returns null when
 * the attribute is absent.
 */
package com.elnerix.configuration.internal.provider;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Configuration entry holding a font, as SWT FontData text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Font")
public class Font {
    @XmlAttribute
    protected String value;

    public synchronized String getValue() {
        return value;
    }
}
