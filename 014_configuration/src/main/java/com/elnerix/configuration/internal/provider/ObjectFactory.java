package com.elnerix.configuration.internal.provider;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.elnerix.configuration.internal.provider package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory 
     * that can be used to create new instances of schema derived classes for package: com.elnerix.configuration.internal.provider
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Choice }
     * 
     */
    public Choice createChoice() {
        // The provider creates its JAXBContext from this package name, and that lookup goes
        // through this @XmlRegistry class. A bound type that cannot be reached from here cannot be
        // unmarshalled.
        return new Choice();
    }

    /**
     * Create an instance of {@link ChoiceEntry }
     * 
     */
    public ChoiceEntry createChoiceEntry() {
        return new ChoiceEntry();
    }

    /**
     * Create an instance of {@link FloatRange }
     * 
     */
    public FloatRange createFloatRange() {
        return new FloatRange();
    }

    /**
     * Create an instance of {@link IntRange }
     * 
     */
    public IntRange createIntRange() {
        return new IntRange();
    }

    /**
     * Create an instance of {@link ConfigurationFile }
     * 
     */
    public ConfigurationFile createConfigurationFile() {
        // ConfigurationFile is the type the provider casts the unmarshalled root element to.
        return new ConfigurationFile();
    }

    /**
     * Create an instance of {@link Value }
     * 
     */
    public Value createValue() {
        return new Value();
    }

    /**
     * Create an instance of {@link Choice.ChoiceEntry }
     * 
     */
    public Choice.ChoiceEntry createChoiceChoiceEntry() {
        // This nested Choice.ChoiceEntry is a different type from the top-level ChoiceEntry
        // created above. The longer method name keeps the two factories apart.
        return new Choice.ChoiceEntry();
    }

    /**
     * Create an instance of {@link PathList }
     * 
     */
    public PathList createPathList() {
        return new PathList();
    }

    /**
     * Create an instance of {@link Bool }
     * 
     */
    public Bool createBool() {
        return new Bool();
    }

    /**
     * Create an instance of {@link IntNumber }
     * 
     */
    public IntNumber createIntNumber() {
        return new IntNumber();
    }

    /**
     * Create an instance of {@link FloatNumber }
     * 
     */
    public FloatNumber createFloatNumber() {
        return new FloatNumber();
    }

    /**
     * Create an instance of {@link Entry }
     * 
     */
    public Entry createEntry() {
        return new Entry();
    }

    /**
     * Create an instance of {@link Presentation }
     * 
     */
    public Presentation createPresentation() {
        return new Presentation();
    }

    /**
     * Create an instance of {@link Entry.SideEffects }
     * 
     */
    public Entry.SideEffects createEntrySideEffects() {
        // SideEffects is nested inside Entry, so it gets its own prefixed factory name.
        return new Entry.SideEffects();
    }

    /**
     * Create an instance of {@link Configuration }
     * 
     */
    public Configuration createConfiguration() {
        return new Configuration();
    }

    /**
     * Create an instance of {@link Font }
     * 
     */
    public Font createFont() {
        return new Font();
    }

    /**
     * Create an instance of {@link SideEffectInfo }
     * 
     */
    public SideEffectInfo createSideEffectInfo() {
        return new SideEffectInfo();
    }

    /**
     * Create an instance of {@link ExclusiveConfigurations }
     * 
     */
    public ExclusiveConfigurations createExclusiveConfigurations() {
        return new ExclusiveConfigurations();
    }

    /**
     * Create an instance of {@link File }
     * 
     */
    public File createFile() {
        // This is the package's own File binding, not java.io.File. The provider spells out
        // java.io.File for that reason.
        return new File();
    }

}
