package com.elnerix.configuration.ui.presentation;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * The classes bound to the XML of the block presentations, for the JAXB context of this package.
 */
@XmlRegistry
public class ObjectFactory {

    public XmlBoxPresentation createXmlBoxPresentation() {
        return new XmlBoxPresentation();
    }

    public XmlCheckGroupPresentation createXmlCheckGroupPresentation() {
        return new XmlCheckGroupPresentation();
    }

    public XmlCheckedBlockPresentation createXmlCheckedBlockPresentation() {
        return new XmlCheckedBlockPresentation();
    }
}
