/*
 * Builds a tree of tagged elements with string attributes, either from an Eclipse extension's
 * configuration elements or by SAX-parsing an XML file. The extension path wraps every
 * configuration element under a synthetic "extension" root and hands the contributing bundle down
 * to each descendant. The file path builds nodes on a stack as start and end events arrive, and
 * links children and parents when each element closes. Callers then walk the children and read
 * attributes, and the required-attribute and tag checks raise WizardException naming the offending
 * element.
 */
package com.elnerix.core.ide.wizard.ui;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

public class WizardXMLElement
{
	private final String tagName;
	private final Map<String, String> attributes;
	/**
	 * Not final because the SAX handler fills it in at the element's end event; until then a
	 * file-parsed node holds null.
	 */
	private WizardXMLElement[] childElems;
	private WizardXMLElement parent;
	/**
	 * Stays null for every file-parsed element, and for extension trees whose contributor name is
	 * null.
	 */
	private Bundle bundle;
	
	public static WizardXMLElement createFromConfigurationElements(IExtension extension)
	{
		return new WizardXMLElement(extension);
	}
	
	/**
	 * Returns the outermost element; the stream is closed even when parsing throws.
	 */
	public static WizardXMLElement createFromXMLFile(File xmlFile) throws SAXException, IOException
	{
		XMLReader xmlReader = XMLReaderFactory.createXMLReader();
		// Never resolve external entities or DTDs referenced from the file
		xmlReader.setEntityResolver(new EntityResolver()
		{
			public InputSource resolveEntity(String publicId, String systemId)
			{
				return new InputSource(new StringReader(""));
			}
		});
		
		class ExtensionHandler extends DefaultHandler
		{
			/**
			 * One entry per currently open element, with the innermost element on top.
			 */
			private Stack<ExtStackData> stack = new Stack<ExtStackData>();
			private WizardXMLElement rootElement = null;
	
			class ExtStackData
			{
				WizardXMLElement elem;
				ArrayList<WizardXMLElement> tempChildren;
			};
			
		    @Override
		    public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes attributes) throws SAXException
		    {
		    	ExtStackData stackData = new ExtStackData();
		    	Map<String, String> map = new HashMap<String, String>();
				for (int i = 0, count = attributes.getLength(); i < count; ++i) {
					// Keyed by local name, so any prefix on a qualified attribute is dropped.
					map.put(attributes.getLocalName(i), attributes.getValue(i));
				}
				stackData.elem = new WizardXMLElement(localName, map);
				stackData.tempChildren = new ArrayList<WizardXMLElement>();
		    	// Registering the child at its start event keeps children in document order; the
		    	// root has no open parent to join.
		    	if (!stack.empty()) {
		    		stack.peek().tempChildren.add(stackData.elem);
		    	}
		    	stack.push(stackData);
		    }
		    
		    @Override
		    public void endElement(String namespaceURI, String localName, String qualifiedName) throws SAXException
		    {
		    	ExtStackData stackData = stack.pop();
		    	// A leaf gets an empty array rather than null, so callers can iterate children
		    	// without a null check.
		    	stackData.elem.childElems = stackData.tempChildren.toArray(new WizardXMLElement[stackData.tempChildren.size()]);
		    	for (WizardXMLElement child : stackData.elem.childElems) {
		    		child.parent = stackData.elem;
		    	}
				// The stack empties only when the root closes, so rootElement ends as the
				// outermost element.
				if (stack.empty()) {
					rootElement = stackData.elem;
				}
		    }
		    
		    public WizardXMLElement getRootElement()
		    {
		    	return rootElement;
		    }
		};
		
		ExtensionHandler handler = new ExtensionHandler();
		xmlReader.setContentHandler(handler);
		FileInputStream inStream = new FileInputStream(xmlFile);
		try {
			xmlReader.parse(new InputSource(inStream));
		} finally {
			inStream.close();
		}
		
		return handler.getRootElement();
	}
	
	/**
	 * The synthetic root has no attributes, so getRequiredAttribute on it always throws.
	 */
	private WizardXMLElement(IExtension extension)
	{
		String pluginName = extension.getContributor().getName();
		if (pluginName != null) {
			// Set before the children are built, because each child copies its parent's bundle in
			// its constructor.
			this.bundle = Platform.getBundle(pluginName);
		}
		IConfigurationElement[] elements = extension.getConfigurationElements();
		this.tagName = "extension";
		this.attributes = new HashMap<String, String>();
		this.childElems = new WizardXMLElement[elements.length];
		this.parent = null;
		for (int i = 0; i < elements.length; ++i) {
			this.childElems[i] = new WizardXMLElement(elements[i], this);
		}
	}
	
	private WizardXMLElement(IConfigurationElement elem, WizardXMLElement parent)
	{
		this.tagName = elem.getName();
		String[] attribNames = elem.getAttributeNames();
		this.attributes = new HashMap<String, String>();
		this.parent = parent;
		// Trees are built top-down, so the parent's bundle is already final when it is copied
		// here.
		if (parent != null) {
			this.bundle = parent.bundle;
		}
		for (String attribName : attribNames) {
			this.attributes.put(attribName, elem.getAttribute(attribName));
		}
		
		IConfigurationElement[] childList = elem.getChildren();
		ArrayList<WizardXMLElement> newChildren =
				new ArrayList<WizardXMLElement>(childList.length);
		// Add the new element to the children list.
		for (IConfigurationElement newChild : childList) {
			newChildren.add(new WizardXMLElement(newChild, this));
		}
		
		this.childElems = newChildren.toArray(new WizardXMLElement[newChildren.size()]);
	}
	
	private WizardXMLElement(String tagName, Map<String, String> attributes)
	{
		this.tagName = tagName;
		// The map is stored as given rather than copied.
		this.attributes = attributes;
		this.parent = null;
		this.childElems = null;
	}
	
	public String getName()
	{
		return tagName;
	}
	
	public WizardXMLElement[] getChildren()
	{
		return childElems;
	}
	
	/**
	 * For example, a missing "path" on an element whose id is "x" uses the with_id message;
	 * without an id, the plain message is used.
	 */
	public String getRequiredAttribute(String attributeName) throws WizardException
	{
		String result = attributes.get(attributeName);
		if (result == null) {
			String id = attributes.get("id");
			if (id == null) {
				throw new WizardException(Messages.getString(
						"ExtensionLoader_missingRequiredAttr",
						new Object[]{
						attributeName,
						tagName,
						id
						}));
			} else {
				throw new WizardException(Messages.getString(
						"ExtensionLoader_missingRequiredAttr_with_id",
						new Object[]{
						attributeName,
						tagName,
						id
						}));
			}
		} else {
			return result;
		}
	}
	
	public String getOptionalAttribute(String attributeName, String defaultValue)
	{
		String result = attributes.get(attributeName);
		if (result == null) {
			result = defaultValue;
		}
		return result;
	}
	
	public void checkTag(String tagName) throws WizardException
	{
		if (!hasTag(tagName)) {
			throwIllegalElementException();
		}
	}
	
	public boolean hasTag(String tagName)
	{
		// Comparison is case-sensitive, and a null argument throws NullPointerException.
		return tagName.equals(this.tagName);
	}

	/**
	 * Never returns normally; a root element reports its parent as "<unknown>".
	 */
	public WizardException throwIllegalElementException() throws WizardException
	{
		String parentName;
		if (parent != null) {
			parentName = parent.tagName;
		} else {
			parentName = "<unknown>";
		}
		throw new WizardException(Messages.getString(
				"ExtensionLoader_wizardException2",
				new Object[]{
				tagName,
				parentName
				}));
	}

	public Bundle getBundle() {
		return bundle;
	}
}
