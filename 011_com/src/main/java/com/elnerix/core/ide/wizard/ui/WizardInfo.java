package com.elnerix.core.ide.wizard.ui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;
import org.xml.sax.SAXException;

/**
 * The UI of one wizard as its wizardUI extension describes it: the pages with their elements,
 * and the conditions that the elements, the pages and the project generation refer to.
 */
public class WizardInfo {

	private static final String TAG_CONDITION = "condition"; //$NON-NLS-1$
	private static final String TAG_DYNAMIC_VARIABLE = "dynamicVariable"; //$NON-NLS-1$
	private static final String ATTR_ID = "id"; //$NON-NLS-1$
	private static final String ATTR_NAME = "name"; //$NON-NLS-1$
	private static final String ATTR_CLASS = "class"; //$NON-NLS-1$

	private final ArrayList<PageInfo> pages = new ArrayList<PageInfo>();
	private final HashMap<String, Condition> conditions = new HashMap<String, Condition>();

	/**
	 * @param extension the wizardUI extension: its page and condition elements
	 */
	WizardInfo(WizardXMLElement extension) throws WizardException, SAXException, IOException {
		loadAdditional(extension);
	}

	/**
	 * Adds the pages and conditions of an extension. A page whose id is already known is
	 * modified by the new one; a new page goes after the page its precedingPageID names, or
	 * last. A known condition is extended by the new one.
	 */
	public void loadAdditional(WizardXMLElement extension) throws WizardException {
		for (WizardXMLElement e : extension.getChildren()) {
			if (e.hasTag(PageInfo.TAG_PAGE)) {
				int index = indexOfPage(e.getRequiredAttribute(ATTR_ID));
				if (index != -1) {
					pages.get(index).modifyPage(e);
					continue;
				}
				PageInfo page = new PageInfo(e);
				int preceding = page.getPrecedingPageID() != null ? indexOfPage(page.getPrecedingPageID()) : -1;
				if (preceding != -1)
					pages.add(preceding + 1, page);
				else
					pages.add(page);
			} else if (e.hasTag(TAG_CONDITION)) {
				String id = e.getRequiredAttribute(ATTR_ID);
				Condition condition = conditions.get(id);
				if (condition != null)
					condition.mergeExternalXml(e);
				else
					conditions.put(id, new Condition(e));
			} else if (!e.hasTag(TAG_DYNAMIC_VARIABLE)) {
				e.throwIllegalElementException();
			}
		}
	}

	private int indexOfPage(String pageID) {
		for (int i = 0; i < pages.size(); i++) {
			if (pages.get(i).getPageID().equals(pageID))
				return i;
		}
		return -1;
	}

	public ArrayList<PageInfo> getPages() {
		return pages;
	}

	/**
	 * @return the condition with that id, or null
	 */
	public Condition getCondition(String conditionID) {
		return conditions.get(conditionID);
	}

	/**
	 * The classes contributed for a dynamic variable: <code>dynamicVariable</code> elements
	 * (name, class) of any wizardUI extension.
	 */
	public static IDynamicVariable[] getDVClasses(String variableName) {
		ArrayList<IDynamicVariable> result = new ArrayList<IDynamicVariable>();
		IExtensionPoint point = Platform.getExtensionRegistry().getExtensionPoint(WizardUIPlugin.PLUGIN_ID, "wizardUI"); //$NON-NLS-1$
		if (point != null) {
			for (IConfigurationElement element : point.getConfigurationElements()) {
				if (TAG_DYNAMIC_VARIABLE.equals(element.getName()) && variableName.equals(element.getAttribute(ATTR_NAME))) {
					try {
						result.add((IDynamicVariable) element.createExecutableExtension(ATTR_CLASS));
					} catch (CoreException e) {
						Logger.logError(e.getMessage(), e);
					}
				}
			}
		}
		return result.toArray(new IDynamicVariable[result.size()]);
	}
}
