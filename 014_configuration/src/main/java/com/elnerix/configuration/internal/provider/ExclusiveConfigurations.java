/*
 * JAXB-bound set of alternative configurations, with the index of the one currently chosen and an
 * ID naming the choice.
 */
package com.elnerix.configuration.internal.provider;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Configurations of which one is chosen.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExclusiveConfigurations")
public class ExclusiveConfigurations {
    protected List<Configuration> configuration;
    @XmlAttribute
    protected Integer currentChoice;
    @XmlAttribute
    protected String choiceId;

    /**
     * Created lazily and returned live, so the result is never null.
     */
    public synchronized List<Configuration> getConfiguration() {
        if (configuration == null) {
            configuration = new ArrayList<Configuration>();
        }
        return configuration;
    }

    /**
     * An absent currentChoice attribute reads as 0, the first configuration of the list.
     */
    public synchronized int getCurrentChoice() {
        if (currentChoice == null) {
            return 0;
        }
        return currentChoice;
    }

    public synchronized String getChoiceId() {
        return choiceId;
    }
}
