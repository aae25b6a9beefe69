/*
 * JAXB-bound node of the configuration tree: a named, described group that holds entries, child
 * configurations, an optional set of mutually exclusive configurations and how it is presented.
 * With field access, JAXB fills the fields directly, and the getters only read them, each
 * synchronized on the instance.
 */
package com.elnerix.configuration.internal.provider;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A group of configuration entries, with nested and exclusive configurations.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Configuration")
public class Configuration {
    @XmlAttribute
    protected String name;
    @XmlElement
    protected String description;
    protected Presentation presentation;
    protected List<Entry> entry;
    protected List<Configuration> configuration;
    protected ExclusiveConfigurations exclusive;

    public synchronized String getName() {
        return name;
    }

    public synchronized String getDescription() {
        return description;
    }

    public synchronized Presentation getPresentation() {
        return presentation;
    }

    /**
     * Creates the list lazily, so callers never get null; the returned list is the live field, so
     * additions change the model itself.
     */
    public synchronized List<Entry> getEntry() {
        if (entry == null) {
            entry = new ArrayList<Entry>();
        }
        return entry;
    }

    /**
     * The same lazy, live list as getEntry, here for nested configurations, which can nest to any
     * depth.
     */
    public synchronized List<Configuration> getConfiguration() {
        if (configuration == null) {
            configuration = new ArrayList<Configuration>();
        }
        return configuration;
    }

    /**
     * Null when the XML has no exclusive element.
     */
    public synchronized ExclusiveConfigurations getExclusive() {
        return exclusive;
    }
}
