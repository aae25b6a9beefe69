package com.elnerix.configuration.internal.provider;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Configuration entry choosing one of its choices; chosenVal is the index of the chosen one.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Choice")
public class Choice {
    protected List<Choice.ChoiceEntry> choiceEntry;
    @XmlAttribute
    protected Integer chosenVal;
    @XmlAttribute
    protected Integer useRadio;

    public synchronized List<Choice.ChoiceEntry> getChoiceEntry() {
        if (choiceEntry == null) {
            choiceEntry = new ArrayList<Choice.ChoiceEntry>();
        }
        return choiceEntry;
    }

    public synchronized int getChosenVal() {
        if (chosenVal == null) {
            return 0;
        }
        return chosenVal;
    }

    /**
     * @return the number of radio button columns, 0 for a drop-down list
     */
    public synchronized int getUseRadio() {
        if (useRadio == null) {
            return 0;
        }
        return useRadio;
    }

    /**
     * One choice: its name and the value it stands for.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class ChoiceEntry {
        @XmlAttribute
        protected String name;
        protected Value value;

        public synchronized String getName() {
            return name;
        }

        public synchronized Value getValue() {
            return value;
        }
    }
}
