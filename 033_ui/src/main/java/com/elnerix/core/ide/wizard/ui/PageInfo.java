/*
 * Turns a wizard page definition, given as a tree of WizardXMLElement nodes, into a model of the
 * page's attributes plus one flat list of UI elements, each of which may carry element choices,
 * nested child elements and host combo attribute blocks. The PageInfo constructor reads the page
 * tag, then hands each child to contributeUIElements, which appends the element and its direct
 * uiElement children to that shared list. modifyPage later merges a further definition into the
 * same list by matching ids: known elements get their choices merged, and unknown ids are
 * appended. Pages, elements and choices are found by id alone, and the equals methods of PageInfo
 * and UIElement compare only ids, which the contains and indexOf calls rely on. postLoadValidate
 * is a separate check that a choice-based element ended up with at least one choice.
 */
package com.elnerix.core.ide.wizard.ui;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Model of one page tag. Two instances are equal when their page IDs match, whatever their other
 * attributes.
 */
class PageInfo {

	/**
	 * Package-visible so other code can recognise page tags; the constructor checks it before
	 * reading anything.
	 */
	final static String TAG_PAGE = "page"; //$NON-NLS-1$

	// Tag names
	private static final String TAG_UI_ELEMENT = "uiElement"; //$NON-NLS-1$
	private static final String TAG_ELEMENT_CHOICE = "elementChoice"; //$NON-NLS-1$

	// Attribute names
	private static final String ATTR_TITLE = "title"; //$NON-NLS-1$
	private static final String ATTR_ID = "id"; //$NON-NLS-1$
	private static final String ATTR_SYSTEM_TYPE_ID = "systemTypeId"; //$NON-NLS-1$
	private static final String ATTR_ENABLEMENT_CONDITION = "enablementCondition"; //$NON-NLS-1$
	private static final String ATTR_HELP_ID = "helpID"; //$NON-NLS-1$
	private static final String ATTR_PAGE_OK_CONDITION = "pageOkCondition"; //$NON-NLS-1$
	private static final String ATTR_DESCRIPTION = "description"; //$NON-NLS-1$
	private static final String ATTR_ITEMTYPE = "itemType"; //$NON-NLS-1$
	private static final String ATTR_WIDTH_HINT = "widthHint"; //$NON-NLS-1$
	private static final String ATTR_TOOLTIP = "tooltip"; //$NON-NLS-1$
	private static final String ATTR_DEFAULT_VALUE = "defaultValue"; //$NON-NLS-1$
	/**
	 * Holds the same attribute name as ATTR_ENABLEMENT_CONDITION, so both constants read one XML
	 * attribute.
	 */
	private static final String ATTR_ENABLEMENT_CONDITION_ID = "enablementCondition"; //$NON-NLS-1$
	private static final String ATTR_NAME = "name"; //$NON-NLS-1$
	private static final String ATTR_DELAYED_DEFAULT = "delayedDefault"; //$NON-NLS-1$
	private static final String ATTR_CONTENT_HELP = "contentHelp"; //$NON-NLS-1$
	private static final String ATTR_FILTER = "filter"; //$NON-NLS-1$
	private static final String ATTR_FOLDER = "folder"; //$NON-NLS-1$
	private static final String ATTR_HIDE_IF_EMPTY = "hideIfEmpty"; //$NON-NLS-1$
	private static final String ATTR_PRECEDING_PAGE_ID = "precedingPageID"; //$NON-NLS-1$
	private static final String ATTR_DISPLAY_CONDITION = "displayCondition"; //$NON-NLS-1$
	/**
	 * Tags of the attribute blocks that a UIElement accepts among its children, besides element
	 * choices and nested elements.
	 */
	private static final String TAG_RSE_HOST_COMBO_ATTRIBUTES = "uiRSEHostComboAttributes"; //$NON-NLS-1$
	private static final String TAG_RSE_HOST_COMBO_COMPOSITE_ATTRIBUTES = "uiRSEHostComboCompositeAttributes"; //$NON-NLS-1$

	// Instance variables - will have a one-to-one correspondence with attributes
	// (or content)
	private ArrayList<UIElement> uiElements;
	private String pageID;
	private String pageTitle;
	private String pageDescription;
	/**
	 * Null when the page tag has no such attribute, as are the enablement condition, help ID and
	 * preceding page ID below.
	 */
	private String pageOkCondition;
	private String pageEnabledCondition;
	private String helpID;
	private String delayedDefault;
	private String precedingPageID;

	/**
	 * The title and id must be present; every other page attribute falls back to a default.
	 */
	public PageInfo(WizardXMLElement el) throws WizardException 
	{
		el.checkTag(TAG_PAGE);

		// Required Attributes.
		// Note that page Title need not be unique, though IDs should.
		pageTitle = el.getRequiredAttribute(ATTR_TITLE);
		pageID = el.getRequiredAttribute(ATTR_ID);

		// Optional Attributes.
		pageDescription = el.getOptionalAttribute(ATTR_DESCRIPTION, ""); //$NON-NLS-1$
		pageOkCondition = el.getOptionalAttribute(ATTR_PAGE_OK_CONDITION, null);
		pageEnabledCondition = el.getOptionalAttribute(ATTR_ENABLEMENT_CONDITION, null);
		helpID = el.getOptionalAttribute(ATTR_HELP_ID, null);
		// Kept as the raw string. isDelayedDefault compares it case-sensitively with "true", so
		// "True" reads as false, unlike the element flags, which use equalsIgnoreCase.
		delayedDefault = el.getOptionalAttribute(ATTR_DELAYED_DEFAULT, "false"); //$NON-NLS-1$
		precedingPageID = el.getOptionalAttribute(ATTR_PRECEDING_PAGE_ID, null);

		// Process Children. Obtain & store them in a list
		uiElements = new ArrayList<UIElement>();
		// Each direct child of the page is parsed as a uiElement; the UIElement constructor checks
		// the tag.
		WizardXMLElement [] children = el.getChildren();
		for (WizardXMLElement e : children) 
		{
			contributeUIElements(e);
		}
	}

	/**
	 * Adds the element, then a second UIElement for each direct uiElement child, with the first as
	 * its parent. For sub-item types the constructor has already built those children into
	 * element.children, so each child exists as two distinct objects with the same id. One lives
	 * in the parent's children list and one in the flat page list. Grandchildren are not added to
	 * the flat list.
	 */
	private void contributeUIElements(WizardXMLElement el) throws WizardException {
		UIElement element = new UIElement(el);
		uiElements.add(element);
		WizardXMLElement[] children = el.getChildren();
		for (WizardXMLElement child : children) {
			if (child.hasTag(TAG_UI_ELEMENT)) {
				uiElements.add(new UIElement(child, element));

			}
		}
	}

	/**
	 * Identity comparison is used for any object that is not a PageInfo.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof PageInfo)
			return pageID.equals(((PageInfo) obj).pageID);
		else
			return super.equals(obj);
	}

	public String getPageID() {
		return pageID;
	}

	public String getPageTitle() {
		return pageTitle;
	}

	public String getPageDescription() {
		return pageDescription;
	}

	/**
	 * Returns the live list, so callers see elements appended later by modifyPage.
	 */
	public ArrayList<UIElement> getUIElements() {
		return uiElements;
	}

	public String getPageOkCondition() {
		return pageOkCondition;
	}

	public String getPageEnablementCondition() {
		return pageEnabledCondition;
	}

	public String getPageHelpID() {
		return helpID;
	}

	public boolean isDelayedDefault() {
		if (delayedDefault.equals(UIElement.DEFAULT_TRUE)) {
			return true;
		} else {
			return false;
		}
	}

	public String getPrecedingPageID() {
		return precedingPageID;
	}

	/**
	 * Merges another definition into this page. Only the children of el are read; el's own tag and
	 * attributes are ignored. Each child must be a uiElement: a known id is merged in place
	 * through modifyUIElements, and an unknown id is appended with contributeUIElements. Any other
	 * tag goes to throwIllegalElementException.
	 */
	public void modifyPage(WizardXMLElement el) throws WizardException {
		for (WizardXMLElement e : el.getChildren()) {
			if (e.getName().equals(TAG_UI_ELEMENT)) {
				UIElement uiElement = getUIElement(e.getRequiredAttribute(ATTR_ID));
				if (uiElement != null && uiElements.contains(uiElement)) {
					modifyUIElements(e, uiElement);
				} else {
					contributeUIElements(e);
				}
			} else {
				e.throwIllegalElementException();
			}
		}
	}

	/**
	 * Walks el's children against parent. A uiElement with a known id is merged into the matching
	 * entry of parent's children, then the walk recurses with the flat-list element as the new
	 * parent. An unknown id is appended to the flat page list, not to parent's children.
	 */
	private void modifyUIElements(WizardXMLElement el, UIElement parent) throws WizardException 
	{
		ArrayList<UIElement> children = parent.getChildren();
		for (WizardXMLElement e : el.getChildren()) 
		{
			if (e.hasTag(TAG_UI_ELEMENT)) 
			{
				UIElement element = getUIElement(e.getRequiredAttribute(ATTR_ID));
				if (element != null && uiElements.contains(element)) 
				{
					// children is null for types that take no sub items. indexOf matches by id
					// alone.
					if (children != null && children.contains(element)) 
					{
						// Picks the instance stored in parent's children list, which is a separate
						// object from the flat-list element with the same id.
						children.get(children.indexOf(element)).modifyUIElement(e);
					}
					modifyUIElements(e, element);
				} 
				else 
				{
					contributeUIElements(e);
				}

			} 
			else if (e.hasTag(TAG_ELEMENT_CHOICE)) 
			{
				// Passes el, the whole element, so each elementChoice child met here makes
				// modifyUIElement scan all of el's elementChoice children again.
				parent.modifyUIElement(el);
			} 
			else 
			{
				e.throwIllegalElementException();
			}
		}
	}

	/**
	 * Linear search of the flat list that returns the first element with a matching id, or null.
	 * Children are listed after their parent.
	 */
	private UIElement getUIElement(String uiElementId) {
		for (UIElement uiElement : uiElements) {
			if (uiElement.id.equals(uiElementId)) {
				return uiElement;
			}
		}
		return null;
	}

	// ////////////////////////////////////////////////////////
	// Class to store UI element objects
	// ////////////////////////////////////////////////////////
	public static class UIElement 
	{
		/**
		 * itemType values accepted in the XML, mapped to the numeric codes below by
		 * getTypeFromString.
		 */
		private final static String STR_TYPE_CHECKBOX = "checkbox"; //$NON-NLS-1$
		private final static String STR_TYPE_CHECKBOX_GROUP = "checkboxGroup"; //$NON-NLS-1$
		private final static String STR_TYPE_RADIO_GROUP = "radioGroup"; //$NON-NLS-1$
		private final static String STR_TYPE_COMBOBOX = "comboBox"; //$NON-NLS-1$
		private final static String STR_TYPE_TEXTAREA = "textArea"; //$NON-NLS-1$
		private final static String STR_TYPE_EDITTEXT = "editText"; //$NON-NLS-1$
		private final static String STR_TYPE_LIST_SINGLE_SELECT = "listSingleSelection"; //$NON-NLS-1$
		private final static String STR_TYPE_LIST_MULTIPLE_SELECT = "listMultipleSelection"; //$NON-NLS-1$
		static final String STR_TYPE_LIST_TREE = "listTree"; //$NON-NLS-1$
		private final static String STR_TYPE_BROWSE_GROUP = "browseGroup"; //$NON-NLS-1$
		private final static String STR_TYPE_CONTENT_HELP = "contentHelp"; //$NON-NLS-1$
		private final static String STR_TYPE_FILE_LIST = "fileList"; //$NON-NLS-1$
		private final static String STR_INCLUDE_UI_FILTER = "includesUIFilter"; //$NON-NLS-1$
		static final String STR_RSE_HOST_COMBO = "rseHostCombo"; //$NON-NLS-1$
		private final static String STR_RSE_HOST_COMBO_COMPOSITE = "rseHostComboComposite"; //$NON-NLS-1$

		/**
		 * Numeric type codes 1 to 14; getTypeFromString returns -1 for any string it does not
		 * know.
		 */
		public static final int TYPE_CHECKBOX = 1;
		public static final int TYPE_CHECKBOX_GROUP = 2;
		public static final int TYPE_RADIO_GROUP = 3;
		public static final int TYPE_COMBOBOX = 4;
		public static final int TYPE_TEXTAREA = 5;
		public static final int TYPE_EDITTEXT = 6;
		public static final int TYPE_LIST_SINGLE_SELECT = 7;
		public static final int TYPE_LIST_MULTIPLE_SELECT = 8;
		public static final int TYPE_LIST_TREE = 9;
		public static final int TYPE_BROWSE_GROUP = 10;
		public static final int TYPE_CONTENT_HELP = 11;
		public static final int TYPE_FILE_LIST = 12;
		public static final int TYPE_RSE_HOST_COMBO = 13;
		public static final int TYPE_RSE_HOST_COMBO_COMPOSITE = 14;

		public static final String DEFAULT_TRUE = "true"; //$NON-NLS-1$

		// Instance variables
		private final String title;
		/**
		 * The only field used by equals and by every lookup by id.
		 */
		private final String id;
		private final int type;
		private final String defaultValue;
		private final String enablementConditionID;
		/**
		 * -1 when the widthHint attribute is absent, and 0 for elements built from an
		 * ElementChoice.
		 */
		private final int widthHint;
		private final String tooltip;
		private final String contentHelp;
		private final String filter;
		private final boolean isFolder;
		private final boolean includeUIFilter;
		private final String displayConditionID;
		/**
		 * Null for types that take no sub items when built from XML.
		 */
		private ArrayList<ElementChoice> elementChoices;
		private UIRSEHostComboCompositeAttributes hostComboCompositeAttributes;
		private UIRSEHostComboAttributes hostComboAttributes;
		/**
		 * Nested uiElement children; null unless the type requires sub items.
		 */
		private ArrayList<UIElement> children;
		/**
		 * Null for top-level elements.
		 */
		private UIElement uiParent;

		public boolean equals(Object obj) {
			if (obj instanceof UIElement) {
				return id.equals(((UIElement) obj).id);
			}
			return super.equals(obj);
		}

		public String toString() {
			return title;
		}

		/**
		 * The title, id and itemType attributes must be present; the rest are optional.
		 */
		public UIElement(WizardXMLElement el, UIElement parent) throws WizardException 
		{
			// (Note: Extensive arguments checking not done & script
			// presumed correct
			// where incorrectness not detected.)
			el.checkTag(TAG_UI_ELEMENT);

			// Parse Attributes
			title =
					el.getRequiredAttribute(ATTR_TITLE);
			id =
					el.getRequiredAttribute(ATTR_ID);
			defaultValue =
					el.getOptionalAttribute(ATTR_DEFAULT_VALUE, null);
			enablementConditionID =
					el.getOptionalAttribute(ATTR_ENABLEMENT_CONDITION, null);
			displayConditionID =
					el.getOptionalAttribute(ATTR_DISPLAY_CONDITION, null);
			String itemType =
					el.getRequiredAttribute(ATTR_ITEMTYPE);
			uiParent = parent;
			// The includesUIFilter attribute is compared case-insensitively, so "TRUE" gives true
			// and any other value gives false.
			includeUIFilter = el.getOptionalAttribute(STR_INCLUDE_UI_FILTER, "false").equalsIgnoreCase(UIElement.DEFAULT_TRUE);//$NON-NLS-1$ 
			String widthHintString =
					el.getOptionalAttribute(ATTR_WIDTH_HINT, null);
			if (widthHintString != null) {
				// Integer.parseInt throws NumberFormatException for a non-numeric hint such as
				// "wide", and this is not a WizardException.
				widthHint = Integer.parseInt(widthHintString);
			} else {
				widthHint = -1;
			}
			tooltip = el.getOptionalAttribute(ATTR_TOOLTIP, null);
			contentHelp = el.getOptionalAttribute(ATTR_CONTENT_HELP, null);
			filter = el.getOptionalAttribute(ATTR_FILTER, null);
			isFolder = el.getOptionalAttribute(ATTR_FOLDER, "false").equalsIgnoreCase(UIElement.DEFAULT_TRUE); //$NON-NLS-1$

			type = getTypeFromString(itemType);
			// Rejects an itemType that getTypeFromString does not know, such as "CheckBox", naming
			// the bad value in the message.
			if (type == -1) {
				throw new WizardException(Messages.getString("PageInfo_wizardException1", new Object[] { "itemType", itemType })); //$NON-NLS-1$ //$NON-NLS-2$
			}

			// Process Child Element Choices, if any
			WizardXMLElement[] children = el.getChildren();
			// For sub-item types, each child must be an elementChoice, a nested uiElement or one
			// of the two attribute blocks. A repeated attribute block replaces the earlier one,
			// and any other tag throws.
			if (typeRequiresSubItems(type)) {
				elementChoices =
						new ArrayList<ElementChoice>();
				this.children = new ArrayList<UIElement>();
				ElementChoice choice;
				for (WizardXMLElement child : children) 
				{
					String tag = child.getName();
					if (tag.equals(TAG_ELEMENT_CHOICE)) 
					{
						choice = new ElementChoice(child);
						elementChoices.add(choice);
					}
					else if (tag.equals(TAG_UI_ELEMENT)) 
					{
						// Nested elements get this element as parent, and their own children
						// recurse the same way.
						this.children.add(new UIElement(child, this));
					}
					else if (tag.equals(TAG_RSE_HOST_COMBO_ATTRIBUTES))
					{
						hostComboAttributes = new UIRSEHostComboAttributes(child);
					}
					else if (tag.equals(TAG_RSE_HOST_COMBO_COMPOSITE_ATTRIBUTES))
					{
						hostComboCompositeAttributes = new UIRSEHostComboCompositeAttributes(child);
					}
					else 
					{
						throw new WizardException("Unsupported element exception"); //$NON-NLS-1$
					}
				}
			} else {
				// Checkbox, textArea, editText and contentHelp elements must have no children at
				// all.
				if (children != null && children.length > 0) {
					throw new WizardException(Messages.getString("PageInfo_wizardException2", new Object[] { itemType })); //$NON-NLS-1$
				}
			}
		}

		/**
		 * Builds a top-level element with no parent.
		 */
		public UIElement(WizardXMLElement el) throws WizardException 
		{
			this(el, null);
		}

		/**
		 * Builds an element from a choice. The title comes from the name, and both id and default
		 * come from the choice id. The width is 0, there is no parent and children stay null. The
		 * choice's subItems list object is reused, so changes through either one show in both.
		 */
		public UIElement(int convertedTypeInt, ElementChoice elem) 
		{
			title = elem.name;
			id = elem.id;
			type = convertedTypeInt;
			defaultValue = elem.id;
			enablementConditionID = elem.enablementConditionID;
			displayConditionID = elem.displayConditionID;
			widthHint = 0;
			tooltip = elem.tooltip;
			includeUIFilter = false;
			contentHelp = elem.contentHelp;
			filter = elem.filter;
			isFolder = elem.isFolder;

			elementChoices = elem.subItems;
		}

		public boolean hasUIParent() {
			if (uiParent != null) {
				return true;
			}
			return false;
		}

		public UIElement getUIParent() {
			return uiParent;
		}

		// //////////////////////////////////////////
		// Post-load Validation of Element Choices
		// //////////////////////////////////////////
		void postLoadValidate() throws WizardException 
		{
			// Only sub-item types are checked. An element with nested uiElements or attribute
			// blocks but no elementChoice fails, as does one whose choice list is null.
			if (typeRequiresSubItems(type)) 
			{
				if (elementChoices == null || elementChoices.size() < 1) 
				{
					throw new WizardException(
							Messages.getString(
									"PageInfo_wizardException3", new Object[] { getStringFromType(type), id })); //$NON-NLS-1$
				}
			}
		}

		/**
		 * True for every code except the four plain-input types, so it is also true for -1 and
		 * unlisted codes. The constructor rejects -1 before this matters.
		 */
		static boolean typeRequiresSubItems(int type) 
		{
			return (type != TYPE_CHECKBOX && type != TYPE_TEXTAREA && type != TYPE_EDITTEXT && type != TYPE_CONTENT_HELP);
		}

		public boolean isIncludeUIFilter() {
			return includeUIFilter;
		}

		// //////////////////////////////////////////
		// Private Methods
		// //////////////////////////////////////////
		private static int getTypeFromString(String str) 
		{
			// Exact, case-sensitive comparison; an unmatched string gives -1, which the
			// constructor turns into an exception.
			if (str.equals(STR_TYPE_CHECKBOX))
				return TYPE_CHECKBOX;
			else if (str.equals(STR_TYPE_CHECKBOX_GROUP))
				return TYPE_CHECKBOX_GROUP;
			else if (str.equals(STR_TYPE_RADIO_GROUP))
				return TYPE_RADIO_GROUP;
			else if (str.equals(STR_TYPE_COMBOBOX))
				return TYPE_COMBOBOX;
			else if (str.equals(STR_TYPE_TEXTAREA))
				return TYPE_TEXTAREA;
			else if (str.equals(STR_TYPE_EDITTEXT))
				return TYPE_EDITTEXT;
			else if (str.equals(STR_TYPE_LIST_SINGLE_SELECT))
				return TYPE_LIST_SINGLE_SELECT;
			else if (str.equals(STR_TYPE_LIST_MULTIPLE_SELECT))
				return TYPE_LIST_MULTIPLE_SELECT;
			else if (str.equals(STR_TYPE_LIST_TREE))
				return TYPE_LIST_TREE;
			else if (str.equals(STR_TYPE_BROWSE_GROUP))
				return TYPE_BROWSE_GROUP;
			else if (str.equals(STR_TYPE_CONTENT_HELP))
				return TYPE_CONTENT_HELP;
			else if (str.equals(STR_TYPE_FILE_LIST))
				return TYPE_FILE_LIST;
			else if (str.equals(STR_RSE_HOST_COMBO))
				return TYPE_RSE_HOST_COMBO;
			else if (str.equals(STR_RSE_HOST_COMBO_COMPOSITE))
				return TYPE_RSE_HOST_COMBO_COMPOSITE;
			else
				return -1;
		}

		private static String getStringFromType(int type) 
		{
			// Codes 1 to 12 have branches. 13, 14 and any other code yield "unknown_type", which
			// is the text postLoadValidate shows for the host combo types.
			if (type == TYPE_CHECKBOX)
				return STR_TYPE_CHECKBOX;
			else if (type == TYPE_CHECKBOX_GROUP)
				return STR_TYPE_CHECKBOX_GROUP;
			else if (type == TYPE_RADIO_GROUP)
				return STR_TYPE_RADIO_GROUP;
			else if (type == TYPE_COMBOBOX)
				return STR_TYPE_COMBOBOX;
			else if (type == TYPE_TEXTAREA)
				return STR_TYPE_TEXTAREA;
			else if (type == TYPE_EDITTEXT)
				return STR_TYPE_EDITTEXT;
			else if (type == TYPE_LIST_SINGLE_SELECT)
				return STR_TYPE_LIST_SINGLE_SELECT;
			else if (type == TYPE_LIST_MULTIPLE_SELECT)
				return STR_TYPE_LIST_MULTIPLE_SELECT;
			else if (type == TYPE_LIST_TREE)
				return STR_TYPE_LIST_TREE;
			else if (type == TYPE_BROWSE_GROUP)
				return STR_TYPE_BROWSE_GROUP;
			else if (type == TYPE_CONTENT_HELP)
				return STR_TYPE_CONTENT_HELP;
			else if (type == TYPE_FILE_LIST)
				return STR_TYPE_FILE_LIST;
			else
				return "unknown_type"; //$NON-NLS-1$
		}

		// //////////////////////////////////////////
		// Public Methods
		// //////////////////////////////////////////
		public String getId() {
			return id;
		}

		public int getWidthHint() {
			return widthHint;
		}

		public String getTooltip() {
			return tooltip;
		}

		public String getTitle() {
			return title;
		}

		public int getType() {
			return type;
		}

		/**
		 * Returns the live list that modifyUIElement appends to.
		 */
		public ArrayList<ElementChoice> getElementChoices() {
			return elementChoices;
		}

		public String getDefaultValue() {
			return defaultValue;
		}

		public String getEnablementConditionID() {
			return enablementConditionID;
		}

		public String getDisplayConditionID() {
			return displayConditionID;
		}

		public String getContentHelp() {
			return contentHelp;
		}

		public String getFilter() {
			return filter;
		}

		public boolean getIsFolder() {
			return isFolder;
		}

		/**
		 * Null for types that take no sub items.
		 */
		public ArrayList<UIElement> getChildren() {
			return children;
		}

		public UIRSEHostComboCompositeAttributes getHostComboCompositeAttributes()
		{
			return hostComboCompositeAttributes;
		}

		public UIRSEHostComboAttributes getHostComboAttributes()
		{
			return hostComboAttributes;
		}

		/**
		 * Merges the elementChoice children of el. A choice whose id is found at the top level of
		 * elementChoices is merged into recursively, and one not found is appended. uiElement
		 * children are skipped because PageInfo.modifyUIElements handles them; any other tag is
		 * illegal.
		 */
		public void modifyUIElement(WizardXMLElement el) throws WizardException 
		{
			ElementChoice elementChoice;
			for (WizardXMLElement e : el.getChildren()) 
			{
				if (e.getName().equals(TAG_ELEMENT_CHOICE)) 
				{
					elementChoice = getElementChoice(e.getRequiredAttribute(ATTR_ID));
					if (elementChoice != null) 
					{
						elementChoice.modifyElementChoice(e);
					}
					else 
					{
						elementChoice = new ElementChoice(e);
						if (elementChoice != null) 
						{
							elementChoices.add(elementChoice);
						}
					}
				} 
				else if (!e.hasTag(TAG_UI_ELEMENT)) 
				{
					e.throwIllegalElementException();
				}
			}
		}

		/**
		 * Searches only the top-level choices, not their subItems, and returns the first id match
		 * or null.
		 */
		private ElementChoice getElementChoice(String elementChoiceId) 
		{
			for (ElementChoice elementChoice : elementChoices) 
			{
				if (elementChoice.id.equals(elementChoiceId)) 
				{
					return elementChoice;
				}
			}
			return null;
		}

		// //////////////////////////////////////////
		// Sub-Classes
		// //////////////////////////////////////////
		public static class ElementChoice 
		{
			final String id;
			final String name;
			final String enablementConditionID;
			final String tooltip;
			final String contentHelp;
			final String filter;
			final boolean isFolder;
			final boolean hideIfEmpty;
			final String displayConditionID;
			final String systemTypeId;
			/**
			 * Nested choices. The XML constructor creates the list; the (id, name) constructors
			 * leave it null.
			 */
			ArrayList<ElementChoice> subItems;

			public String toString() 
			{
				return name;
			}

			/**
			 * The id and name are required; the other attributes are optional.
			 */
			public ElementChoice(WizardXMLElement el) throws WizardException 
			{
				el.checkTag(TAG_ELEMENT_CHOICE);

				id = el.getRequiredAttribute(ATTR_ID);
				name = el.getRequiredAttribute(ATTR_NAME);
				enablementConditionID = el.getOptionalAttribute(ATTR_ENABLEMENT_CONDITION, null);
				displayConditionID = el.getOptionalAttribute(ATTR_DISPLAY_CONDITION, null);

				subItems = new ArrayList<ElementChoice>();
				// Every child is parsed as another elementChoice, to any depth, and the nested
				// constructor checks the tag.
				for (WizardXMLElement child : el.getChildren()) 
				{
					subItems.add(new ElementChoice(child));
				}

				tooltip = el.getOptionalAttribute(ATTR_TOOLTIP, null);
				contentHelp = el.getOptionalAttribute(ATTR_CONTENT_HELP, null);
				filter = el.getOptionalAttribute(ATTR_FILTER, null);
				// Case-insensitive, defaulting to false when the attribute is absent.
				hideIfEmpty =
						el.getOptionalAttribute(ATTR_HIDE_IF_EMPTY, "false").equalsIgnoreCase(UIElement.DEFAULT_TRUE); //$NON-NLS-1$
				systemTypeId = el.getOptionalAttribute(ATTR_SYSTEM_TYPE_ID, null);
				isFolder =
						el.getOptionalAttribute(ATTR_FOLDER, "false").equalsIgnoreCase(UIElement.DEFAULT_TRUE); //$NON-NLS-1$
			}

			public ElementChoice(String id, String name) 
			{
				this(id, name, null);
			}

			/**
			 * Every optional field is null or false, and subItems is left null.
			 */
			public ElementChoice(String id, String name, String systemTypeID) 
			{
				this.id = id;
				this.name = name;
				enablementConditionID = null;
				displayConditionID = null;
				hideIfEmpty = false;
				tooltip = null;
				contentHelp = null;
				filter = null;
				isFolder = false;
				systemTypeId = systemTypeID;
			}

			/**
			 * Same merge as modifyUIElement but one level down, into subItems. Unlike that method,
			 * it rejects every tag other than elementChoice, including uiElement.
			 */
			public void modifyElementChoice(WizardXMLElement el) throws WizardException 
			{
				ElementChoice elementChoice;
				for (WizardXMLElement e : el.getChildren()) 
				{
					if (e.getName().equals(TAG_ELEMENT_CHOICE)) 
					{
						elementChoice = getSubItem(e.getRequiredAttribute(ATTR_ID));
						if (elementChoice != null) 
						{
							elementChoice.modifyElementChoice(e);
						} 
						else 
						{
							elementChoice = new ElementChoice(e);
							if (elementChoice != null) 
							{

								subItems.add(elementChoice);
							}
						}
					} else 
					{
						e.throwIllegalElementException();
					}
				}
			}

			/**
			 * Linear search of the direct sub-items only; it returns the first match or null.
			 */
			private ElementChoice getSubItem(String subItemId) 
			{
				for (ElementChoice subItem : subItems) 
				{
					if (subItem.id.equals(subItemId)) 
					{
						return subItem;
					}
				}
				return null;
			}
		}

		/**
		 * Display flags and an optional filter condition ID read from a uiRSEHostComboAttributes
		 * block.
		 */
		public static class UIRSEHostComboAttributes 
		{
			private static final String ATTR_DISPLAY_CREATE_NEW = "displayCreateNew"; //$NON-NLS-1$
			private static final String ATTR_DISPLAY_NEW = "displayNew"; //$NON-NLS-1$
			private static final String ATTR_DISPLAY_EDIT = "displayEdit"; //$NON-NLS-1$
			private static final String ATTR_FILTER_CONDITION = "filterCondition"; //$NON-NLS-1$
			private static final String ATTR_DISPLAY_SUBSYSTEMS = "displaySubsystems"; //$NON-NLS-1$
			private static final String ATTR_DISPLAY_DISABLE_HOSTS = "displayDisableHosts"; //$NON-NLS-1$

			/**
			 * The defaults when absent are: displayCreateNew false, displayEdit true, displayNew
			 * false, displaySubsystems true, displayDisableHosts false.
			 */
			final boolean displayCreateNew;

			final boolean displayNew;
			final boolean displayEdit;
			final boolean displaySubsystems;
			final boolean displayDisableHosts;
			final String filterConditionId;

			public UIRSEHostComboAttributes(WizardXMLElement el) throws WizardException 
			{
				displayCreateNew =
						getBooleanAttribute(el, ATTR_DISPLAY_CREATE_NEW, false);
				displayEdit =
						getBooleanAttribute(el, ATTR_DISPLAY_EDIT, true);
				displayNew =
						getBooleanAttribute(el, ATTR_DISPLAY_NEW, false);
				displaySubsystems =
						getBooleanAttribute(el, ATTR_DISPLAY_SUBSYSTEMS, true);
				displayDisableHosts =
						getBooleanAttribute(el, ATTR_DISPLAY_DISABLE_HOSTS, false);
				filterConditionId =
						el.getOptionalAttribute(ATTR_FILTER_CONDITION, null);
			}

			/**
			 * Boolean.parseBoolean is true only for "true" in any letter case. A value such as
			 * "yes" turns even a default-true flag such as displayEdit off.
			 */
			private boolean getBooleanAttribute(WizardXMLElement el, String attribute, boolean defaultValue) 
			{
				return Boolean.parseBoolean(el.getOptionalAttribute(attribute, Boolean.toString(defaultValue)));
			}

			// Combines the display flags into the host combo option bit mask
			public int getHostOptions() 
			{
				// Bits are displayNew 1, displayEdit 2, displayDisableHosts 4, displaySubsystems 8
				// and displayCreateNew 16. The defaults give 2 | 8 = 10, and all five flags set
				// give 31.
				int opts = 0; 
				opts |=
						(displayCreateNew ? 16 : 0);
				opts |=
						(displayEdit ? 2 : 0);
				opts |=
						(displayNew ? 1 : 0);
				opts |=
						(displaySubsystems ? 8 : 0);
				opts |=
						(displayDisableHosts ? 4 : 0);

				return opts;
			}
		}

		/**
		 * Attributes of a uiRSEHostComboCompositeAttributes block; all but
		 * createNewSystemIDSelected must be present.
		 */
		public static class UIRSEHostComboCompositeAttributes 
		{
			private static final String ATTR_CREATE_NEW_SYSTEM_ID = "createNewSystemID"; //$NON-NLS-1$
			private static final String ATTR_CREATE_NEW_SYSTEM_ID_SELECTED = "createNewSystemIDSelected"; //$NON-NLS-1$
			private static final String ATTR_SELECT_EXISTING_SYSTEM_ID = "selectExistingSystemID"; //$NON-NLS-1$
			private static final String ATTR_CREATE_NEW_SYSTEM_ENABLEMENT_COND = "createNewSystemEnablementCondition"; //$NON-NLS-1$
			private static final String ATTR_SELECT_EXISTING_SYSTEM_ENABLEMENT_CONDITION = "selectExistingSystemEnablementCondition"; //$NON-NLS-1$

			final String createNewSystemID;
			final boolean createNewSystemIDSelected;
			final String selectExistingSystemID;
			final String createNewSystemEnablementCondition;
			final String selectExistingSystemEnablementCondition;

			public UIRSEHostComboCompositeAttributes(WizardXMLElement el) throws WizardException 
			{
				createNewSystemID =
						el.getRequiredAttribute(ATTR_CREATE_NEW_SYSTEM_ID);
				// Defaults to true, but a present value must equal "true" exactly, so "TRUE" gives
				// false.
				createNewSystemIDSelected =
						el.getOptionalAttribute(ATTR_CREATE_NEW_SYSTEM_ID_SELECTED, Boolean.toString(true)).equals(Boolean.toString(true));
				selectExistingSystemID =
						el.getRequiredAttribute(ATTR_SELECT_EXISTING_SYSTEM_ID);
				createNewSystemEnablementCondition =
						el.getRequiredAttribute(ATTR_CREATE_NEW_SYSTEM_ENABLEMENT_COND);
				selectExistingSystemEnablementCondition =
						el.getRequiredAttribute(ATTR_SELECT_EXISTING_SYSTEM_ENABLEMENT_CONDITION);
			}
		}
	}
}
