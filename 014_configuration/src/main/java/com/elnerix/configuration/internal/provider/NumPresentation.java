package com.elnerix.configuration.internal.provider;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * How the numbers of an integer range are shown.
 */
@XmlType(name = "NumPresentation")
@XmlEnum
public enum NumPresentation {
    HEX_32,
    HEX_64,
    BINARY,
    DECIMAL
}
