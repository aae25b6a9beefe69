/*
 * JAXB-bound description of one configuration entry. Element content gives its description, its
 * default Value and its side effects; attributes give its ID, name, flags and the ID of a
 * side-effect handler. The boolean getters map absent attributes to defaults, and the nested
 * SideEffects lists the entries that a change to this one touches.
 */
package com.elnerix.configuration.internal.provider;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A configuration entry: its ID, name and description, its default value and how it is edited.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Entry")
public class Entry {
    protected String description;
    /**
     * Maps the XML value element and is exposed as getDefault.
     */
    protected Value value;
    protected Entry.SideEffects sideEffects;
    @XmlAttribute
    protected String id;
    @XmlAttribute
    protected String name;
    @XmlAttribute
    protected Boolean isExpert;
    @XmlAttribute
    protected Boolean isReconfigurable;
    @XmlAttribute
    protected Boolean canEnableDisable;
    @XmlAttribute
    protected String sideEffectHandlerId;

    public synchronized String getDescription() {
        return description;
    }

    /**
     * @return the entry's default value, the kind of which is the kind of the entry
     */
    public synchronized Value getDefault() {
        return value;
    }

    public synchronized Entry.SideEffects getSideEffects() {
        return sideEffects;
    }

    public synchronized String getId() {
        return id;
    }

    public synchronized String getName() {
        return name;
    }

    public synchronized boolean isIsExpert() {
        // An entry is not expert unless the attribute says so.
        if (isExpert == null) {
            return false;
        }
        return isExpert;
    }

    public synchronized boolean isIsReconfigurable() {
        // Unlike the other flags, a missing isReconfigurable attribute means true.
        if (isReconfigurable == null) {
            return true;
        }
        return isReconfigurable;
    }

    public synchronized boolean isCanEnableDisable() {
        // Defaults to false when the attribute is absent.
        if (canEnableDisable == null) {
            return false;
        }
        return canEnableDisable;
    }

    /**
     * Null when the entry names no handler; otherwise it is the key under which
     * DependencyManager.getUpdater finds one.
     */
    public synchronized String getSideEffectHandlerId() {
        return sideEffectHandlerId;
    }

    /**
     * The entries whose editors a change of this entry affects.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class SideEffects {
        protected List<SideEffectInfo> sideEffect;

        /**
         * A lazily created, live list that is empty when the element lists no side effects.
         */
        public synchronized List<SideEffectInfo> getSideEffect() {
            if (sideEffect == null) {
                sideEffect = new ArrayList<SideEffectInfo>();
            }
            return sideEffect;
        }
    }
}
