package com.elnerix.configuration.internal.provider;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Names an entry whose editor a change of another entry affects.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SideEffectInfo")
public class SideEffectInfo {
    @XmlAttribute
    protected String entryId;

    public synchronized String getEntryId() {
        return entryId;
    }
}
