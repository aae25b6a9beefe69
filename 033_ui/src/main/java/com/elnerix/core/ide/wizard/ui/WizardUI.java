/*
 * Tracks which wizard UI elements and choices are selected and answers condition IDs against that
 * state, so that registered controls, lists and pages can be enabled, shown or skipped. Selections
 * live in one map from element or choice ID to the page it was picked on. The Page objects and the
 * possibility enumeration both read and write that map. Every change that goes through
 * addUISelection with a page, removeUISelection or editFieldModified re-runs
 * updateControlEnabledStates, which repeats until no list changes its items. The same state also
 * drives a depth-first enumeration of selection combinations across all pages: each candidate
 * value is selected, the remaining elements are explored, and the value is then unselected.
 */
package com.elnerix.core.ide.wizard.ui;

import com.elnerix.core.ide.rse.ui.HostCombo;
import com.elnerix.core.ide.rseSettingsCache.RSESettingsCachePlugin;
import com.elnerix.core.ide.wizard.internal.ui.Tracing;
import com.elnerix.core.ide.wizard.ui.Condition.IConditionUIElementHandler;
import com.elnerix.core.ide.wizard.ui.Page.WizardTreeItem;
import com.elnerix.core.ide.wizard.ui.PageInfo.UIElement;
import com.elnerix.core.ide.wizard.ui.PageInfo.UIElement.ElementChoice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.databinding.observable.value.IValueChangeListener;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.databinding.viewers.ViewersObservables;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class WizardUI {

	/**
	 * Every registered element or choice ID, with its parent ID and whether it has children. A key
	 * that is present but not selected makes evaluateConditionID return false instead of looking
	 * up a Condition.
	 */
	private HashMap<String, UIElementHierarchy> uiElementIDs;
	/**
	 * Presence of a key means "selected". The value is the page the selection came from, or null
	 * for selections made during possibility enumeration. A null page counts as visible.
	 */
	private HashMap<String, Page> selectedItems;
	/**
	 * These three lists and the display list are created on first registration and stay null until
	 * then. Each registered control goes into exactly one of the "with" and "without" lists,
	 * depending on whether it has an enablement condition.
	 */
	private ArrayList<ControlEnablementCondition> controlsWithEnablements;
	private ArrayList<ListEnablementCondition> listsWithEnablements;
	private ArrayList<ControlEnablementCondition> controlsWithoutEnablements;
	private WizardInfo wizardInfo;
	/**
	 * Real edit widgets. getEditFieldText checks these before virtualEditTexts.
	 */
	private HashMap<String, Text> editTexts;
	private HashMap<String, HostCombo> rseHostCombos;
	/**
	 * Values pushed with pushHostComboSelection. For "rseHostCombo" lookups they take precedence
	 * over the live combo selection.
	 */
	private HashMap<String, Object> rseObjectsPool;
	private Map<String, Tree> treesPool = new HashMap<String, Tree>();
	/**
	 * Edit-field text used when no Text widget is registered for the ID, as during possibility
	 * enumeration.
	 */
	private HashMap<String, String> virtualEditTexts;
	private ArrayList<ControlEnablementCondition> controlsWithDisplayConditions;
	private IResource origProject = null;

	/**
	 * One single-selection observable per registered selection provider. Listeners are attached to
	 * all of them at once.
	 */
	private List<IObservableValue> selectionObservables = new ArrayList<IObservableValue>();
	private boolean showSteps = false;
	AddedFileList addedFileList = new AddedFileList();

	public WizardUI(WizardInfo theWizardInfo) {
		wizardInfo = theWizardInfo;
		selectedItems = new HashMap<String, Page>();
		uiElementIDs = new HashMap<String, UIElementHierarchy>();
		editTexts = new HashMap<String, Text>();
		rseHostCombos = new HashMap<String, HostCombo>();
		rseObjectsPool =  new HashMap<String, Object>();
		virtualEditTexts =  new HashMap<String, String>();
	}
	
	public WizardInfo getWizardInfo() {
		return wizardInfo;
	}

	public boolean getShowSteps() {
		return showSteps;
	}
	public void setShowSteps(boolean showSteps) {
		this.showSteps = showSteps;
	}

	/**
	 * Enablement is recomputed once, after every page built from the WizardInfo has been added, so
	 * conditions see the complete set of registered controls.
	 */
	public void addPages(Wizard wizard) {
		for (PageInfo pageInfo : wizardInfo.getPages()) {
			wizard.addPage(new Page(this, pageInfo));
		}
		// Now that all our UI elements have been added, validate enablement
		// conditions of our UI.  Keep running the check until it doesn't
		// cause any list enablement conditions to occur.  This ensures 
		// chained list dependencies are resolved.
		updateControlEnabledStates();
	}

	/**
	 * Replaces the previous contents. One pair of enclosing double quotes is stripped, so "\"a
	 * b.txt\"" is stored as "a b.txt".
	 */
	public void setAddedFileList(String[] nativePaths) {
		if (addedFileList != null && addedFileList.files != null)
			addedFileList.files.removeAllElements();

		if (nativePaths != null) {
			for (String nativePath : nativePaths) {
				String path = nativePath;
				if (path.startsWith("\"") && path.endsWith("\""))
					path = path.substring(1, path.length() - 1);
				addedFileList.files.add(path);
			}
		}
	}

	public void setAddedFileLink(boolean linked) {
		addedFileList.linked = linked;
	}

	/**
	 * An empty list is reported as null, not as an empty object.
	 */
	public AddedFileList getAddedFileList() {
		if (addedFileList.files != null && addedFileList.files.size() > 0)
			return addedFileList;
		return null;
	}
	
	public void cleanFileList(){
		addedFileList.files.removeAllElements();
	}

	/**
	 * Starts from an empty selection and replays the possibility in order. This way the selection
	 * map matches exactly that combination before conditions are evaluated.
	 */
	public void apply(Possibility aPossibility) {
		selectedItems.clear();
		for (UISelection selection : aPossibility.selections) {
			// edit fields keep their generated text as a virtual field value
			if (selection.ui.getType() == 6)
				registerVirtualEditField((String) selection.value, selection.ui.getId());
			selection.select();
		}
	}
	
	/**
	 * An ordered list of UISelection entries describing one combination of values. Copies share
	 * the UISelection objects but not the list, so appending to a copy leaves the source
	 * unchanged.
	 */
	public static class Possibility implements Cloneable {
		ArrayList<UISelection> selections = new ArrayList<UISelection>();

		public Possibility(Possibility p) {
			if (p != null) {
				selections = (ArrayList<UISelection>) p.selections.clone();
			}
		}

		@Override
		public String toString() {
			return selections.toString();
		}

		public Possibility() {
		}

		@Override
		protected Object clone() {
			Possibility retPossibility = new Possibility();
			retPossibility.selections = (ArrayList<UISelection>) selections.clone();

			return retPossibility;
		}

	}

	/**
	 * One UI element together with the candidate values the enumeration may try for it. An empty
	 * array means the element is selected with no value.
	 */
	public class UIPossibility {
		PageInfo.UIElement ui;
		Object[] possibilities = new Object[0];

		public UIPossibility(PageInfo.UIElement uiElement) {
			ui = uiElement;
		}

		public UIPossibility(PageInfo.UIElement uiElt, String value) {
			this(uiElt);
			possibilities = new Object[1]; 
			possibilities[0] = value;
		}

		/**
		 * The Boolean argument is ignored. Both TRUE and FALSE are always offered, in that order.
		 */
		public UIPossibility(PageInfo.UIElement uiElt, Boolean b) {
			this(uiElt);
			possibilities = new Object[2]; 
			possibilities[0] = Boolean.TRUE;
			possibilities[1] = Boolean.FALSE;
		}

		/**
		 * Only leaf choices become candidates. Nested choices are flattened, and each leaf is
		 * registered with this element's ID as parent, skipping the intermediate nodes.
		 */
		public UIPossibility(PageInfo.UIElement uiElt,
				ArrayList<ElementChoice> choiceList) {
			this(uiElt);
			ArrayList<ElementChoice> result = flatten(choiceList);
			possibilities = new Object[result.size()];
			for (int i = 0; i < result.size(); i++)  
				possibilities[i] = result.get(i);
		}

		@Override
		public String toString(){
			return ui + " : " + possibilities;
		}
		/**
		 * Same flattening as flatten, but for tree items: each leaf item becomes an ElementChoice
		 * built from its id and name.
		 */
		private ArrayList<ElementChoice> flattenItems(ArrayList<WizardTreeItem> items) {
			ArrayList<ElementChoice> flattened = new ArrayList<ElementChoice>();
			for (int i = 0; i < items.size(); i++) {
				WizardTreeItem item = items.get(i);
				ElementChoice choice = new ElementChoice(item.id, item.name);
				if (item.subItems != null && item.subItems.size() > 0)
					flattened.addAll(flattenItems(item.subItems));
				else {
					registerUIElement(choice.id, ui.getId(), (choice.subItems != null && choice.subItems.size() > 0));
					flattened.add(choice);
				}
			}
			return flattened;
		}
		private ArrayList<ElementChoice> flatten(ArrayList<ElementChoice> choices) {
			ArrayList<ElementChoice> flattened = new ArrayList<ElementChoice>();
			for (int i = 0; i < choices.size(); i++) {
				ElementChoice choice = choices.get(i);
				if (choice.subItems != null && choice.subItems.size() > 0)
					flattened.addAll(flatten(choice.subItems));
				else {
					registerUIElement(choice.id, ui.getId(), (choice.subItems != null && choice.subItems.size() > 0));
					flattened.add(choice);
				}
			}
			return flattened;
		}
		public UIPossibility(PageInfo.UIElement uiElt,
				ArrayList<WizardTreeItem> items, boolean getWizardItems) {
			this(uiElt);
			ArrayList<ElementChoice> result = flattenItems(items);
			possibilities = new Object[result.size()];
			for (int i = 0; i < result.size(); i++)  
				possibilities[i] = result.get(i);
		}

	}

	/**
	 * Builds candidates for every element of every page, in page order and then element order, and
	 * enumerates every combination the conditions allow.
	 */
	public Possibility[] getUIValuePossibilities() {
		ArrayList<ArrayList<UIPossibility>> elementsList = new ArrayList<ArrayList<UIPossibility>>();

		for (PageInfo pageInfo : wizardInfo.getPages()) {
			ArrayList<UIPossibility> elementUIPossibilities = buildUIPossibilities(pageInfo);
			elementsList.add(elementUIPossibilities);
		}
		return generateAllPossibilities(elementsList);
	}

	/**
	 * Returns the same ordered element list without enumerating it. This lets a caller extend
	 * possibilities one element at a time with generatePossibility.
	 */
	public LinkedList<UIPossibility> getInitialPossibilities() {
		ArrayList<ArrayList<UIPossibility>> elementsList = new ArrayList<ArrayList<UIPossibility>>();

		for (PageInfo pageInfo : wizardInfo.getPages()) {
			ArrayList<UIPossibility> elementUIPossibilities = buildUIPossibilities(pageInfo);
			elementsList.add(elementUIPossibilities);
		}
		return flatten(elementsList);
	}

	/**
	 * Incremental form of the enumeration. It appends to possibilities one copy of
	 * aFixedPossibility per enabled candidate of the new element. An element with no candidates
	 * gets a single null-value selection. If nothing was added (element hidden or disabled, or all
	 * its choices disabled) and the list is still empty, the fixed possibility itself is added
	 * unchanged.
	 */
	public void generatePossibility(Possibility aFixedPossibility, ArrayList<Possibility> possibilities, UIPossibility newUIPossibility) {
		// apply clears the map as well.
		selectedItems.clear();
		apply(aFixedPossibility);
		if (isVisible(newUIPossibility.ui) && isEnabled(newUIPossibility.ui)) {
			for (int i = 0; i < newUIPossibility.possibilities.length; i++) {
				if (!(newUIPossibility.possibilities[i] instanceof PageInfo.UIElement.ElementChoice) ||
						isEnabled((PageInfo.UIElement.ElementChoice)newUIPossibility.possibilities[i])) {
					Possibility newFixedPossibility = new Possibility(aFixedPossibility);
					possibilities.add(newFixedPossibility);
					UISelection newSelection = new UISelection(newUIPossibility.ui, newUIPossibility.possibilities[i]);
					newFixedPossibility.selections.add(newSelection);
				}
			}
			if (newUIPossibility.possibilities.length == 0) {
				Possibility newFixedPossibility = new Possibility(aFixedPossibility);
				possibilities.add(newFixedPossibility);
				UISelection newSelection = new UISelection(newUIPossibility.ui);
				newFixedPossibility.selections.add(newSelection);
			}
		}
		if (possibilities.isEmpty()) {
			possibilities.add(aFixedPossibility);
		}

	}

	/**
	 * Mutates aPossibility in place. Each default is selected right away, so defaults chosen later
	 * are computed against the earlier ones.
	 */
	public void generateRemainingDefaults(Possibility aPossibility,	LinkedList<UIPossibility> remainingItems) {
		selectedItems.clear();
		apply(aPossibility);
		for (UIPossibility possibility : remainingItems) {
			UISelection newSelection = new UISelection(possibility.ui, getDefaultValue(possibility));
			aPossibility.selections.add(newSelection);
			newSelection.select();
		}

	}

	/**
	 * For choice lists this returns the first choice that is visible, enabled and equal to the
	 * element's default ID; any such choice qualifies when there is no default. Otherwise the
	 * candidate equal to the default string is returned. When nothing matches, the first candidate
	 * is returned regardless of conditions. Example: default "b", choices a and b, with b
	 * disabled, gives a.
	 */
	private Object getDefaultValue(UIPossibility possibility) {
		String theDefaultValue = possibility.ui.getDefaultValue();
		if (possibility.possibilities.length > 0 && possibility.possibilities[0] instanceof ElementChoice) {
			for (Object o : possibility.possibilities) {
				ElementChoice elementChoice = (ElementChoice) o;
				if ((theDefaultValue != null && !theDefaultValue.equals(elementChoice.id)) || !isVisible(elementChoice) || !isEnabled(elementChoice))
					continue;
				return elementChoice;
			}
		}
		else if (theDefaultValue != null) {
			for (Object o : possibility.possibilities) {
				if (theDefaultValue.equals(o))
					return o;
			}
		}
		if (possibility.possibilities.length > 0)
			return possibility.possibilities[0];
		return null;
	}
	
	/**
	 * The root possibility is in the list before recursion starts. The recursion fills it in place
	 * with the first branch and adds new entries for every other branch.
	 */
	private Possibility[] generateAllPossibilities(ArrayList<ArrayList<UIPossibility>> elementsList) {
		selectedItems.clear();
		ArrayList<Possibility> possibilities = new ArrayList<Possibility>();
		LinkedList<UIPossibility> flattenedElements = flatten(elementsList);
		Possibility rootPossibility = new Possibility();
		possibilities.add(rootPossibility);
		generateAllPossibilities(rootPossibility, possibilities, flattenedElements);
		return possibilities.toArray(new Possibility[0]);
	}


	/**
	 * Consumes the first element and recurses on a copy of the rest, so sibling branches each see
	 * the same remaining list.
	 */
	private void generateAllPossibilities(Possibility aFixedPossibility,
			ArrayList<Possibility> possibilities,
			LinkedList<UIPossibility> uiPossibilities) {

		if (uiPossibilities.isEmpty()) {
			return;
		}

		boolean next = false;
		LinkedList<UIPossibility> newUIPossibilities = (LinkedList<UIPossibility>) uiPossibilities
				.clone();
		UIPossibility newUIPossibility = newUIPossibilities.getFirst();
		newUIPossibilities.removeFirst();
		Possibility aNewFixedPossibility = aFixedPossibility;

		// The element is only branched on when it is visible and enabled under the selections made
		// so far. Otherwise the "next" fallback below skips it without recording anything.
		if (isVisible(newUIPossibility.ui) && isEnabled(newUIPossibility.ui)) {
			for (int i = 0; i < newUIPossibility.possibilities.length; i++) {
				if (!(newUIPossibility.possibilities[i] instanceof PageInfo.UIElement.ElementChoice) ||
						isEnabled((PageInfo.UIElement.ElementChoice)(newUIPossibility.possibilities[i]))) {
					// The first enabled candidate extends the entry that is already in the list.
					// aFixedPossibility is then replaced by a snapshot taken before that
					// candidate, and each later candidate starts a new list entry from the
					// snapshot. Example: two checkboxes A and B with no conditions yield, in
					// order, [A:T B:T], [A:T B:F], [A:F B:T], [A:F B:F].
					if (aNewFixedPossibility == aFixedPossibility) {
						aNewFixedPossibility = aFixedPossibility;
						aFixedPossibility = (Possibility) aFixedPossibility.clone();
					} else {
						aNewFixedPossibility = new Possibility(aFixedPossibility);
						possibilities.add(aNewFixedPossibility);
					}
					UISelection newSelection = new UISelection(newUIPossibility.ui, newUIPossibility.possibilities[i]);
					aNewFixedPossibility.selections.add(newSelection);
					next = true;
					// Selecting before recursing lets deeper elements' conditions see this value.
					// unselect restores the map before the next candidate is tried.
					newSelection.select();
					generateAllPossibilities(aNewFixedPossibility, possibilities, newUIPossibilities);
					newSelection.unselect();
				}
			}
			// This is only reachable when the loop above did not run. So aFixedPossibility is
			// still the entry that is in the list, and it is extended directly.
			if (newUIPossibility.possibilities.length == 0) {
				UISelection newSelection = new UISelection(newUIPossibility.ui);
				aFixedPossibility.selections.add(newSelection);
				next = true;
				newSelection.select();
				generateAllPossibilities(aFixedPossibility, possibilities, newUIPossibilities);
				newSelection.unselect();
			}
		}
		if (!next) {
			generateAllPossibilities(aFixedPossibility, possibilities, newUIPossibilities);

		}
	}

	/**
	 * One element and the value picked for it: a Boolean, an ElementChoice, another candidate
	 * object or null.
	 */
	class UISelection {
		PageInfo.UIElement ui;
		Object value;

		@Override
		public String toString(){
			return ui.toString() + " : " + value;
		}
		public UISelection(PageInfo.UIElement uiElement, Object selection) {
			ui = uiElement;
			value = selection;
		}

		public UISelection(PageInfo.UIElement uiElement) {
			ui = uiElement;
			value = null;
		}
		/**
		 * null marks the element itself selected, and TRUE does the same. A choice marks the
		 * choice's own ID. FALSE and any other value, such as edit text, change nothing. Entries
		 * are stored with a null page.
		 */
		public void select() {
			if (value == null) {
				selectedItems.put(ui.getId(), null);
			} else {
				if (value instanceof Boolean)
					if ((Boolean) value)
						selectedItems.put(ui.getId(), null);
				if (value instanceof PageInfo.UIElement.ElementChoice)
					selectedItems.put(((PageInfo.UIElement.ElementChoice)value).id, null);
			}


		}
		/**
		 * Exact inverse of select, so a select/unselect pair leaves the map as it was.
		 */
		public void unselect() {
			if (value == null) {
				selectedItems.remove(ui.getId());
			} else {
				if (value instanceof Boolean)
					if ((Boolean) value)
						selectedItems.remove(ui.getId());
				if (value instanceof PageInfo.UIElement.ElementChoice)
					selectedItems.remove(((PageInfo.UIElement.ElementChoice)value).id);
			}

		}
	}

	private LinkedList<UIPossibility> flatten(ArrayList<ArrayList<UIPossibility>> elementsList) {
		LinkedList<UIPossibility> flattenedChoices = new LinkedList<UIPossibility>();
		for (ArrayList<UIPossibility> aList : elementsList)
			flattenedChoices.addAll(aList);
		return flattenedChoices;

	}

	/**
	 * Produces candidates only for the element types handled in the switch; other types contribute
	 * nothing. Each handled element, and for the tree case each leaf reached through flattening,
	 * is registered in uiElementIDs, so conditions referring to it resolve to false until it is
	 * selected.
	 */
	private ArrayList<UIPossibility> buildUIPossibilities(PageInfo pageInfo) {
		ArrayList<UIPossibility> elementsList = new ArrayList<UIPossibility>();
		
		for (PageInfo.UIElement uiElt : pageInfo.getUIElements()) {
			switch (uiElt.getType()) {
			case 3:
			case 4:
			case 7:
			case 8:
				registerUIElement(uiElt.getId(), null, uiElt.getElementChoices().size() > 0);
				elementsList.add(new UIPossibility(uiElt, uiElt.getElementChoices()));
				break;
			case 6:
				// edit fields get a fixed test text
				registerUIElement(uiElt.getId(), null, false);
				registerVirtualEditField("test", uiElt.getId());
				elementsList.add(new UIPossibility(uiElt, "test"));
				break;
			case 1:
				registerUIElement(uiElt.getId(), null, false);
				elementsList.add(new UIPossibility(uiElt, new Boolean(true)));
				break;
			// The element itself is offered with no candidates, so it is always selected when
			// visible and enabled. Each choice becomes a separate true/false element registered
			// without a parent.
			case 2:
				// every choice is also offered as an element of its own that is on or off
				registerUIElement(uiElt.getId(), null, false);
				elementsList.add(new UIPossibility(uiElt));
				for (PageInfo.UIElement.ElementChoice choice : uiElt.getElementChoices()) {
					registerUIElement(choice.id, null, false);
					PageInfo.UIElement newChoice = new PageInfo.UIElement(1, choice);
					elementsList.add(new UIPossibility(newChoice, new Boolean(true)));
				}
				break;
			case 9:
				registerUIElement(uiElt.getId(), null, uiElt.getElementChoices().size() > 0);
				ArrayList<WizardTreeItem> flattenedTree = Page.removeEmptyNodes(null, this, uiElt.getId(), uiElt.getElementChoices());
				elementsList.add(new UIPossibility(uiElt, flattenedTree, true));
				break;
			}
		}
		return elementsList;		
	}

	/**
	 * These four helpers all treat a null condition ID as true.
	 */
	private boolean isEnabled(PageInfo.UIElement uiElt) {
		return(evaluateConditionID(uiElt.getEnablementConditionID()));
	}

	private boolean isEnabled(PageInfo.UIElement.ElementChoice choice) {
		return (evaluateConditionID(choice.enablementConditionID));
	}

	private boolean isVisible(PageInfo.UIElement uiElt) {
		return(evaluateConditionID(uiElt.getDisplayConditionID()));
	}

	private boolean isVisible(PageInfo.UIElement.ElementChoice choice) {
		return (evaluateConditionID(choice.displayConditionID));
	}


	/**
	 * Walks backwards past Page instances whose isPageVisible is false. It stops at the first
	 * visible Page, at a non-Page page, or at null.
	 */
	public IWizardPage adjustPreviousPage(IWizardPage prevPage) {
		while (prevPage != null && (prevPage instanceof Page)) {
			Page page = (Page) prevPage;
			if (!page.isPageVisible())
				prevPage = prevPage.getPreviousPage();
			else
				return prevPage;
		}
		return prevPage;
	}

	/**
	 * The ID is not used: any edit change re-evaluates every condition.
	 */
	public void editFieldModified(String uiElementID) {
		updateControlEnabledStates();
	}
	
	/**
	 * Returns null when the ID has neither a widget nor a virtual text.
	 */
	public String getEditFieldText(String uiElementID) {
		Text editText = editTexts.get(uiElementID);
		if (editText != null)
			return editText.getText();
		return virtualEditTexts.get(uiElementID);
	}

	/**
	 * Values are resolved by type. For "rseHostCombo" a pushed override wins, then the registered
	 * combo's selection, and an unregistered combo logs a warning and gives null. "listTree" gives
	 * the single selected tree item's data. "dynamic" gives the first non-null value from the
	 * registered dynamic-variable resolvers. Any other type, and an unregistered tree, throws
	 * IllegalArgumentException.
	 */
	private Object doGetObjectValue(String uiElementID, String uiElementType) {
		if ("rseHostCombo".equals(uiElementType)) {
			if (rseObjectsPool.containsKey(uiElementID))
				return rseObjectsPool.get(uiElementID);
			HostCombo rseCombo = rseHostCombos.get(uiElementID);
			if (rseCombo == null) { 
				logWarning(Messages.getString("WizardUI_unregisteredHostCombo", null));
				return null;
			}
			return rseCombo.getRSESelection();
		} else if ("listTree".equals(uiElementType)) {
			Tree tree = treesPool.get(uiElementID);
			if (tree == null)
				throw new IllegalArgumentException(String.format("Unregistered %s type selection provider", uiElementType));
			return getSingleSelection(tree);
		}
		else if ((uiElementType + ":").equals("dynamic:")) {
			Object result = null;
			for (IDynamicVariable dv : WizardInfo.getDVClasses(uiElementID)) {
				String resolvedValue = dv.resolveDynamicVariable(uiElementID, origProject, this);
				if (resolvedValue != null) {
					result = resolvedValue;
					break;
				}
			}
			return result;
		}
		else {
			throw new IllegalArgumentException(String.format("Unsupported %s uiType", uiElementType));
		}
	}

	/**
	 * Zero or several selected items both give null.
	 */
	private WizardTreeItem getSingleSelection(Tree tree) {
		TreeItem[] items = tree.getSelection();
		if (items == null || items.length != 1)
			return null;
		else {
			return (WizardTreeItem) items[0].getData();
		}
	}

	/**
	 * The create-new marker string is passed through unchanged. Any other non-null selection is
	 * treated as an IHost and mapped to its cached host ID.
	 */
	public String getRemoteSystemID(
			String rseUIElementID) {
		HostCombo rseCombo = rseHostCombos.get(rseUIElementID);
		if (rseCombo != null) {
			Object selection = rseCombo.getRSESelection();
			if (selection == null)
				return null;
			if ((selection instanceof String) && 
					"com.elnerix.hostCombo.items.createNewItem".equals((String)selection))
				return "com.elnerix.hostCombo.items.createNewItem";
			return RSESettingsCachePlugin.getHostID((IHost)selection);
		}
		throw new IllegalArgumentException("Unregistered RSE host combo widget");
	}

	public void setEditFieldText(String uiElementID, String value) {
		Text editText = editTexts.get(uiElementID);
		if (editText != null)
			editText.setText(value);
	}

	/**
	 * Forward counterpart of adjustPreviousPage. Only the page it lands on gets its delayed
	 * defaults applied.
	 */
	public IWizardPage adjustNextPage(IWizardPage nextPage) {
		while (nextPage != null && (nextPage instanceof Page)) {
			Page page = (Page)nextPage;
			if (!page.isPageVisible())
				nextPage = nextPage.getNextPage();
			else {
				checkDelayedDefault(page);
				return nextPage;
			}
		}
		return nextPage;
	}

	/**
	 * Elements with a choice that is already selected are left alone. Otherwise the element's
	 * default choice is tried first, and then any selectable choice.
	 */
	void selectValuesForUI(Page page) {
		for (UIElement uiElement : page.getPageInfo().getUIElements()) {
			boolean selected = false;
			ArrayList<ElementChoice> choices = uiElement.getElementChoices();
			if (choices != null)
			{
				for (ElementChoice choice : choices) {
					if (selectedItems.containsKey(choice.id)) {
						selected = true;
						break;
					}
				}
				if (!selected)
					selected = selectAppropriateValue(page, uiElement, uiElement.getDefaultValue());
				if (!selected)
					selectAppropriateValue(page, uiElement, null);
			}
		}
	}
	
	void checkDelayedDefault(Page page) {
		if (page.getPageInfo().isDelayedDefault())
			selectValuesForUI(page);
	}
	
	/**
	 * Choices are tried in order. A choice can only be selected through a registered enabled
	 * Button with the same ID and the same condition; a null defaultValue accepts any choice ID.
	 * The search for a choice stops at the first matching control even when that Button is
	 * disabled. Selecting goes through addUISelection, which records the page and re-runs
	 * enablement.
	 */
	boolean selectAppropriateValue(Page page, UIElement uiElement, String defaultValue) {
		boolean selected = false;
		for (ElementChoice choice : uiElement.getElementChoices()) {
			String theCondition = choice.enablementConditionID;
			if (theCondition != null) {
				if (controlsWithEnablements != null) {
					for (ControlEnablementCondition enableControl : controlsWithEnablements) {
						if (enableControl.id != null &&
								enableControl.condition != null &&
								enableControl.id.equals(choice.id) && 
								(defaultValue == null || defaultValue.equals(choice.id)) &&
								enableControl.condition.equals(theCondition)) {
							if (enableControl.c instanceof Button) {
								Button defaultButton = (Button)enableControl.c;
								if (defaultButton.isEnabled()) {
									defaultButton.setSelection(true);
									addUISelection(enableControl.id, page);
									selected = true;
								}
							}
							break;
						}
					}
				}
			}
			else {
				if (!selected && controlsWithoutEnablements != null ) {
					for (ControlEnablementCondition enableControl : controlsWithoutEnablements) {
						if (enableControl.id != null &&
								enableControl.condition == null &&
								enableControl.id.equals(choice.id) && 
								(defaultValue == null || defaultValue.equals(choice.id)) &&
								theCondition == null) {
							if (enableControl.c instanceof Button) {
								Button defaultButton = (Button)enableControl.c;
								if (defaultButton.isEnabled()) {
									defaultButton.setSelection(true);
									addUISelection(enableControl.id, page);
									selected = true;
								}
							}
							break;
						}
					}
				}
			}
			if (selected)
				break;
		}
		return selected;
	}

	/**
	 * Resolution order: a null ID gives true. An ID in the selection map is true unless its page
	 * is hidden. A registered but unselected element ID is false. An unknown condition is logged
	 * and gives false. Anything else is evaluated as a Condition, using the callbacks below to
	 * query this UI.
	 */
	public boolean evaluateConditionID(String conditionID) {
		if (conditionID == null || wizardInfo == null)
			return true;
		if (selectedItems.containsKey(conditionID)) {
			Page page = selectedItems.get(conditionID);
			if (page != null && !page.isPageVisible())
				return false;
			else
				return true;
		}
		if (uiElementIDs.containsKey(conditionID))
			return false;
		Condition condition = wizardInfo.getCondition(conditionID);
		if (condition == null) {
			logError(Messages.getString("WizardUI_unknownConditionID", new Object[] {conditionID}), null);
			return false;
		}
		return condition.evaluate(new IConditionUIElementHandler() {
			@Override
			public Condition findConditionByID(String conditionID) {
				Condition foundCondition = wizardInfo.getCondition(conditionID);
				if (foundCondition == null)
					logError(Messages.getString("WizardUI_unknownConditionID", new Object[] {conditionID}), null);
				return foundCondition;
			}

			@Override
			public String getTextFieldValue(String uiElementID) {
				String result = getEditFieldText(uiElementID);
				if (result == null) {
					logError(Messages.getString("WizardUI_unknownTextFieldID", new Object[] {uiElementID}), null);
				}
				return result;
			}

			@Override
			public boolean isUIElementSelected(String uiElementID) {
				if (selectedItems.containsKey(uiElementID)) {
					Page page = selectedItems.get(uiElementID);
					if (page != null && !page.isPageVisible())
						return false;
					else
						return true;
				}
				if (!uiElementIDs.containsKey(uiElementID)) {
					logError(Messages.getString("WizardUI_unknownUIElementID", new Object[] {uiElementID}), null);
				}
				return false;
			}

			// True when any selected ID has parentUIElementID somewhere up its parent chain.
			@Override
			public boolean childElementSelected(String parentUIElementID) {
				boolean result = false;
				if (uiElementIDs.containsKey(parentUIElementID)) {
					for (String childUIElementID : selectedItems.keySet()) {
						if (isContainedBy(childUIElementID, parentUIElementID)) {
							result = true;
							break;
						}
					}
				} else
					logError(Messages.getString("WizardUI_unknownUIElementID", new Object[] {parentUIElementID}), null);
				return result;
			}

			// The first selected descendant found decides the result, true when it has no
			// children. HashMap iteration order determines which descendant that is when several
			// are selected.
			@Override
			public boolean childElementLeafSelected(
					String parentUIElementID) {
				boolean result = false;
				if (uiElementIDs.containsKey(parentUIElementID)) {
					for (String childUIElementID : selectedItems.keySet()) {
						if (isContainedBy(childUIElementID, parentUIElementID)) {
							UIElementHierarchy hierarchy = uiElementIDs.get(childUIElementID);
							if (hierarchy != null) {
								result = !hierarchy.hasChildren;
								break;
							}
						}
					}
				} else
					logError(Messages.getString("WizardUI_unknownUIElementID", new Object[] {parentUIElementID}), null);
				return result;
			}
			
			// Follows parentId links upwards. It stops with false at a top-level element or at an
			// ID missing from uiElementIDs, which is also logged.
			private boolean isContainedBy(String childUIElementID,
					String parentUIElementID) {
				UIElementHierarchy childHierarchy =	uiElementIDs.get(childUIElementID);
				if (childHierarchy == null) {
					logError(Messages.getString("WizardUI_missingHierarchyInformation", new Object[] {childUIElementID}), null);
					return false;
				}
				String parentID = childHierarchy.parentId;
				
				while (parentID != null) {
					if (parentID.equals(parentUIElementID))
						return true;
					UIElementHierarchy parentHierarchy =	uiElementIDs.get(parentID);
					if (parentHierarchy == null) {
						logError(Messages.getString("WizardUI_missingHierarchyInformation", new Object[] {parentID}), null);
						break;
					}
					parentID = parentHierarchy.parentId;
				}
				
				return false;
			}

			@Override
			public Object getObjectValue(String uiElementID, String uiElementType) {
				return doGetObjectValue(uiElementID, uiElementType);
			}
		});
	}

	/**
	 * Both log helpers only write when tracing is enabled.
	 */
	protected void logError(String string, Throwable e) {
		if (Tracing.DEBUG)
			Tracing.log(Status.ERROR, string, e);
	}
	
	protected void logWarning(String string) {
		if (Tracing.DEBUG)
		Tracing.log(new Status(IStatus.WARNING, "com.elnerix.core.ide.wizard.ui", string));
	}

	/**
	 * A null page only records the selection. Content help and enablement are updated only for
	 * selections made on a real page.
	 */
	public void addUISelection(String uiElementID, Page currentPage) {
		selectedItems.put(uiElementID, currentPage);
		if (currentPage != null) {
			updateContentHelp(uiElementID, currentPage);
			updateControlEnabledStates();
		}
	}

	/**
	 * Enablement is recomputed only when the removed entry mapped to a non-null page.
	 */
	void removeUISelection(String uiElementID) {
		if (selectedItems.remove(uiElementID) != null)
			updateControlEnabledStates();
	}

	/**
	 * Shows the matching element's content help, or its title when it has none. If no element has
	 * that ID, the choices are searched recursively.
	 */
	void updateContentHelp(String uiElementID, Page currentPage) {
		ArrayList<UIElement> uiElements = currentPage.getPageInfo().getUIElements();
		boolean found = false;
		for (UIElement ui : uiElements) {
			if (ui.getId().equals(uiElementID)) {
				if (ui.getContentHelp() != null) {
					currentPage.updateContentHelp(ui.getContentHelp());
					found = true;
				}
				else
					currentPage.updateContentHelp(ui.getTitle());
				found = true;
				break;
			}
			else {
				if (ui.getElementChoices() != null) {
					for (ElementChoice c : ui.getElementChoices()) {
						found = checkChoice(c, uiElementID, currentPage);
						if (found)
							break;
					}
				}
			}
			if (found)
				break;
		}

	}

	/**
	 * The help text is the choice's contentHelp when present, and its name otherwise.
	 */
	boolean checkChoice(ElementChoice choice, String uiElementID, Page currentPage) {
		boolean found = false;
		if (choice.id.equals(uiElementID)) {
			if (choice.contentHelp != null)
				currentPage.updateContentHelp(choice.contentHelp);
			else
				currentPage.updateContentHelp(choice.name);
			found = true;
		}
		else if (choice.subItems != null) {
			for (ElementChoice c : choice.subItems) {
				found = checkChoice(c, uiElementID, currentPage);
			}
			return found;
		}
		return found;
	}

	void registerListUpdate(org.eclipse.swt.widgets.List list, UIElement ui) {
		if (listsWithEnablements == null)
			listsWithEnablements = new ArrayList<ListEnablementCondition>();
		listsWithEnablements.add(new ListEnablementCondition(list, ui));
	}
	/**
	 * A control with a display condition is recorded a second time in the display list, so it is
	 * processed by both the enablement pass and the visibility pass.
	 */
	void registerControlUpdate(Control control, String condition,
			String displayCondition, String id) {
		if (condition != null) {
			if (controlsWithEnablements == null)
				controlsWithEnablements = new ArrayList<ControlEnablementCondition>();
			controlsWithEnablements.add(new ControlEnablementCondition(control, condition, id));
		}
		else {
			if (controlsWithoutEnablements == null)
				controlsWithoutEnablements = new ArrayList<ControlEnablementCondition>();
			controlsWithoutEnablements.add(new ControlEnablementCondition(control, condition, id));
		}
		if (displayCondition != null) {
			if (controlsWithDisplayConditions == null)
				controlsWithDisplayConditions = new ArrayList<ControlEnablementCondition>();
			controlsWithDisplayConditions.add(new ControlEnablementCondition(control, displayCondition, id));
		}
	}

	/**
	 * A duplicate ID is logged and the newer hierarchy entry replaces the older one.
	 */
	void registerUIElement(String uiElementID, String parentId, boolean hasChildren) {
		if (uiElementIDs.containsKey(uiElementID))
			logError(Messages.getString("WizardUI_duplicateUIElementID", new Object[] {uiElementID}), null);

		uiElementIDs.put(uiElementID, new UIElementHierarchy(parentId, hasChildren));
	}

	void registerEditField(Text text, String uiElementID) {
		editTexts.put(uiElementID, text);
	}
	
	void registerRseHostCombo(HostCombo hostCombo, String uiElementID) {
		rseHostCombos.put(uiElementID, hostCombo);
	}

	private void unregisterRseHostCombos() {
		rseHostCombos.clear();
	}

	void registerTree(Tree tree, String uiElementID) {
		treesPool.put(uiElementID, tree);
	}
	public Text getEditFieldById(String subStringUIElementId) {
		return editTexts.get(subStringUIElementId);
	}

	/**
	 * Reverse lookup by widget, with a linear scan over the registered fields.
	 */
	public String getEditFieldUIElementID(Text text) {
		for (String uiElementID : editTexts.keySet()) {
			if (editTexts.get(uiElementID).equals(text))
				return uiElementID;
		}
		return null;
	}
	void registerVirtualEditField(String fieldText, String uiElementID) {
		virtualEditTexts.put(uiElementID, fieldText);
	}
	
	private class ControlEnablementCondition {

		public final Control c;
		public final String condition;
		public final String id;

		public ControlEnablementCondition(Control c2, String condition2,
				String id2) {
			c = c2;
			condition = condition2;
			id = id2;
		}

	}

	private class ListEnablementCondition {
		public final org.eclipse.swt.widgets.List list;
		PageInfo.UIElement ui;

		public ListEnablementCondition(org.eclipse.swt.widgets.List list2, PageInfo.UIElement ui2) {
			list = list2;
			ui = ui2;
		}

	}

	class UIElementHierarchy {
		String parentId;
		boolean hasChildren;

		public UIElementHierarchy(String parentId, boolean hasChildren) {
			this.parentId = parentId;
			this.hasChildren = hasChildren;
		}
	}
	
	/**
	 * Each pass enables or disables conditional controls, rebuilds conditional lists and applies
	 * display conditions. A list rebuild can drop a selected choice from the map, which can change
	 * other conditions, so passes repeat until one pass changes no list.
	 */
	private void updateControlEnabledStates() {
		boolean moreChanges = true;
		while (moreChanges) {
			moreChanges = false;
			if (controlsWithEnablements != null) {
				for (ControlEnablementCondition enableControl : controlsWithEnablements) {
					boolean enable = evaluateConditionID(enableControl.condition);
					Page.enableControlWithNotify(enableControl.c, enable);
				}
			}

			if (listsWithEnablements != null) {

				for (ListEnablementCondition enableControl : listsWithEnablements) {
					boolean mustUpdate = false;
					List selection = Arrays.asList(enableControl.list.getSelection()); 
					ArrayList<String> items = new ArrayList<String>();
					// Choices without a condition are always kept. A conditional choice is kept
					// when its condition holds, and a rebuild is needed when it is missing from
					// the list. Example: choice a has condition c1 and is shown and selected; when
					// c1 becomes false, a is deselected and the list becomes just the
					// unconditional items.
					for (ElementChoice choice : enableControl.ui.getElementChoices()) {
						if (choice.enablementConditionID != null) {
							if (evaluateConditionID(choice.enablementConditionID)) {
								items.add(choice.name);
								mustUpdate |= (enableControl.list.indexOf(choice.name) == -1);
							} else {
								if (enableControl.list.indexOf(choice.name) != -1) {
									mustUpdate = true;
									if (selection.contains(choice.name))
										selectedItems.remove(choice.id);
								}
							}
						} else {
							items.add(choice.name);
						}
					}

					if (mustUpdate) {
						moreChanges = true;
						// setItems clears the widget's selection, so the previous selected names
						// are looked up again by name and reselected.
						enableControl.list.setItems(items.toArray(new String[0]));
						int[] indices = new int[selection.size()];
						for (int i = 0; i < indices.length; i++)
							indices[i] = enableControl.list.indexOf((String)selection.get(i));
						enableControl.list.select(indices);
					}
				}
			}
			if (controlsWithDisplayConditions != null) {

				// Hidden controls are also excluded from the GridData layout so they take no
				// space. This requires every control with a display condition to have GridData
				// layout data.
				for (ControlEnablementCondition enableControl : controlsWithDisplayConditions) {
					boolean enable = evaluateConditionID(enableControl.condition);
					enableControl.c.setVisible(enable);
					((GridData)enableControl.c.getLayoutData()).exclude = !enable;
					enableControl.c.getParent().layout(true);
				}
			}
		}
	}

	/**
	 * Overrides what doGetObjectValue reports for this host combo until popHostComboSelection
	 * removes it.
	 */
	public void pushHostComboSelection(String uiElementID,
			Object newSelection) {
		rseObjectsPool.put(uiElementID, newSelection);
	}
	public void popHostComboSelection(String uiElementID) {
		rseObjectsPool.remove(uiElementID);
		
	}
	public void registerObservable(ISelectionProvider provider) {
		selectionObservables.add(ViewersObservables.observeSingleSelection(provider));
	}
	public void registerObservableListener(IValueChangeListener listener) {
		for (IObservableValue observable : selectionObservables) {
			observable.addValueChangeListener(listener);
		}
	}
	/**
	 * Disposes the observables but keeps them in the list. dispose clears the list afterwards.
	 */
	public void unregisterObservableListeners() {
		for (IObservableValue observable : selectionObservables) {
			observable.dispose();
		}
	}
	public void dispose() {
		unregisterObservableListeners();
		selectionObservables.clear();
		unregisterRseHostCombos();
	}
	
	public void setOriginalProject(IResource resource) {
		origProject = resource;
	}
	
	public IResource getOriginalProject() {
		return origProject;
	}
	
	/**
	 * Files to be added, without enclosing quotes, plus whether they should be linked.
	 */
	public class AddedFileList {
		public Vector<String> files = new Vector<String>();
		public boolean linked = false;
	}
}
