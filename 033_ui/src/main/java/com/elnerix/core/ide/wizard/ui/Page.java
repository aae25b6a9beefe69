/*
 * Builds a JFace wizard page whose SWT controls are generated from a PageInfo list of typed UI
 * elements, and ties every control to the owning WizardUI. createControl walks the elements
 * through createWidget, which dispatches on the integer type code to one builder per kind. Each
 * builder registers element and choice IDs, hands its controls and condition IDs to the wizard,
 * applies the current enablement and display results, and fires a Selection event so the listeners
 * record the default choice with wizard.addUISelection. Page completion combines the page-ok
 * condition with the browse-group results kept in browseGroupsMap. The wizard's selectValuesForUI
 * runs lazily on the first isPageComplete call, and dispose releases the observables and then the
 * wizard.
 */
package com.elnerix.core.ide.wizard.ui;

import com.elnerix.core.ide.rse.ui.HostCombo;
import com.elnerix.core.ide.wizard.ui.PageInfo.UIElement;
import com.elnerix.core.ide.wizard.ui.PageInfo.UIElement.ElementChoice;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.utils.ui.controls.FileListControl;
import org.eclipse.cdt.utils.ui.controls.IFileListChangeListener;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.databinding.observable.value.IValueChangeListener;
import org.eclipse.core.databinding.observable.value.ValueChangeEvent;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.databinding.swt.SWTObservables;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.FilteredTree;
import org.eclipse.ui.dialogs.PatternFilter;

/**
 * Wizard pages. These pages consist of {@link UIElement}
 * 
 */
@SuppressWarnings("deprecation")
public class Page extends WizardPage {
	/**
	 * Node of the in-memory tree shown by a tree view element, built by removeEmptyNodes from the
	 * element choices. The parent link lets TreeContentProvider.getParent and the tree filter walk
	 * upward; top-level items have a null parent.
	 */
	public static final class WizardTreeItem {
		String name;
		String id;
		String systemTypeId;
		/**
		 * Filled by removeEmptyNodes with a new list, so items built there never have a null
		 * subItems; the provider root gets its list in the TreeContentProvider constructor.
		 */
		ArrayList<WizardTreeItem> subItems;
		WizardTreeItem parent = null;

		public WizardTreeItem(WizardTreeItem parent) {
			this.parent = parent;
		}

		/**
		 * Query the item for the requested state.
		 * @param item the item to be queried
		 * @param criterion supported criteria are<ul>
		 * <li>name</li>
		 * <li>id</li>
		 * <li>systemTypeId</li>
		 * </ul>
		 * @return the requested object value.
		 * @throws IllegalArgumentException for unsupported criteria.
		 */
		public static Object query(WizardTreeItem item, String criterion) {
			if(null == criterion) {
				throw new IllegalArgumentException("Criterion cannot be null.");
			}
			
			// Criteria are matched ignoring case, so "ID" and "id" both select the id field; name
			// and id are returned as stored, even when null.
			if(criterion.equalsIgnoreCase("name")) {
				return item.name;
			} else if(criterion.equalsIgnoreCase("id")) {
				return item.id;
			} else if(criterion.equalsIgnoreCase("systemTypeId")) {
                // A missing systemTypeId is logged as a warning and reported as an empty string
                // rather than null, so callers of this criterion always get a non-null String.
                if (item.systemTypeId == null) {
                    WizardUIPlugin.getDefault().getLog().log(
                            new Status(IStatus.WARNING, "com.elnerix.core.ide.wizard.ui", String.format("The SystemTypeId is not configured for '%s'.", item.id)));
                    return "";
                }
                
				return item.systemTypeId;
			} 
			
			// Reached for any non-null criterion other than the three names above.
			throw new IllegalArgumentException("Unsupported criterion.");
		}
	}

	/**
	 * Vertical indent above group titles and below the new-system block in the host selector
	 * composite.
	 */
	private static final int GRID_TEXT_V_SPACE = 10;
	/**
	 * Default width for host combos; halved (100) for the default-value label of a text area.
	 */
	private static final int GRID_CTRL_W_HINT = 200;
	/**
	 * Left indent for check boxes, group buttons, host combos and nested containers, so they sit
	 * under their titles.
	 */
	private static final int GRID_CTRL_H_INDENT = 25;

	/** Maximum height of the wizard pages */
	protected final static int MAX_PAGE_HEIGHT = 470;
	/** The minimum width of the main wizard pages */
	protected final static int MIN_PAGE_WIDTH = 400;

	/**
	 * Source of the page ID, title, description, help ID, UI elements and the page-ok and
	 * page-enablement condition IDs.
	 */
	private PageInfo pageInfo;

	/**
	 * Shared owner: every builder registers IDs and controls with it, and every condition check
	 * goes through its evaluateConditionID.
	 */
	WizardUI wizard;
	
	/**
	 * Stays null until a content help element is created; until then updateContentHelp buffers
	 * text in contentText.
	 */
	private Label contentHelpText = null;
	/**
	 * Set by createBrowseGroup; once true, isPageComplete and canFlipToNextPage also require every
	 * browse-group entry in browseGroupsMap to be true.
	 */
	private boolean hasInternalIsPageOk = false;

	/**
	 * Makes selectAppropriateControlsValues call the wizard only once per page.
	 */
	private boolean controlsValuesSelected = false;

	/**
	 * Lets the single browse listener find the element (its ID, folder flag and file filter) from
	 * the button that fired.
	 */
	Map<Button, PageInfo.UIElement> browseGroupButtonsMap = new HashMap<Button, PageInfo.UIElement>();
	/**
	 * Keyed by browse element ID; true means the path exists or the group is disabled, false means
	 * the page can't be complete. Any single false blocks the page.
	 */
	Map<String, Boolean> browseGroupsMap = new HashMap<String, Boolean>();
	/**
	 * Help text received before the content help label exists; createContentHelp shows it in place
	 * of the element's default value.
	 */
	String contentText = null;

	/**
	 * Host combos created on this page; doDispose clears the list.
	 */
	private final List<HostCombo> rseHostComboS = new ArrayList<HostCombo>();
    /**
     * Selection observables created by shouldFilterRseSystems, kept so disposeObservables can
     * release them.
     */
    private List<IObservableValue> observables = new ArrayList<IObservableValue>();

	/**
	 * The page name is the page ID; a null description leaves WizardPage's default in place.
	 */
	public Page(WizardUI wizard, PageInfo pageInfo) {
		super(pageInfo.getPageID());
		this.pageInfo = pageInfo;

		this.wizard = wizard;
		setTitle(pageInfo.getPageTitle());
		String desc = pageInfo.getPageDescription();
		if (desc != null) {
			setDescription(desc);
		}

	}

	public void setWizard(IWizard newWizard) {
		super.setWizard(newWizard);
	}

    /**
     * Children go into a 3-column grid inside a ScrolledComposite. The minimum size is computed
     * only after all widgets exist, at MIN_PAGE_WIDTH (400), so scroll bars appear when the page
     * is narrower than 400 pixels or the content is taller than the viewport.
     */
    public void createControl(Composite parent) {
        ScrolledComposite scrollControl = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);

        Composite container = new Composite(scrollControl, SWT.NONE);
        GridLayout layout = new GridLayout(3, false);
        container.setLayout(layout);
        setControl(scrollControl);

        doCreateControl(container, pageInfo.getUIElements(), false);

        scrollControl.setContent(container);
        scrollControl.setMinSize(container.computeSize(MIN_PAGE_WIDTH, SWT.DEFAULT));
        scrollControl.setExpandHorizontal(true);
        scrollControl.setExpandVertical(true);

        String helpId = pageInfo.getPageHelpID();
        // Both null and empty help IDs are skipped here, while doCreateControl skips only null.
        if (helpId != null && !helpId.isEmpty()) {
            PlatformUI.getWorkbench().getHelpSystem().setHelp(scrollControl, helpId);
        }
    }

	/**
	 * Called with isChild false for the page and true for nested containers. At top level,
	 * elements that have a UI parent are skipped because their parent group builds them. A
	 * WizardException from any builder ends the loop and is only logged, so later elements on that
	 * page are not created.
	 */
	private void doCreateControl(Composite container,
			ArrayList<UIElement> uiElements, boolean isChild) {
		try {
			for (UIElement uiElement : uiElements) {

				if (isChild || !uiElement.hasUIParent()) {

					createWidget(container, uiElement);
					// Packing after each widget resizes the container before the next element is
					// laid out.
					container.pack();
					
					String topLevelPageHelpId = pageInfo.getPageHelpID();
					if (topLevelPageHelpId != null) {
						PlatformUI.getWorkbench().getHelpSystem()
								.setHelp(container, topLevelPageHelpId);
					}
				}
			}
		} catch (WizardException e) {
			Logger.logError(
					"Exception while creating controls for wizard page", e);
		}
	}

	/**
	 * Dispatches on the element's type code; a code with no case creates no control and throws
	 * nothing.
	 */
	@SuppressWarnings("fallthrough")
	private void createWidget(Composite container, UIElement uiElement)
			throws WizardException {
		switch (uiElement.getType()) {

		case 1: // check box
			createCheckBox(container, uiElement);
			break;

		case 2: // check box group
			createCheckboxGroup(container, uiElement);
			break;

		case 3: // radio group
			createRadioGroup(container, uiElement);
			break;

		case 4: // combo box
			createComboBox(container, uiElement);
			break;

		case 5: // text area
			createTextArea(container, uiElement);
			break;

		case 6: // edit text
			createEditText(container, uiElement);
			break;

		case 7: // single selection list box
			createListBox(container, uiElement, false);
			break;
		case 8: // multiple selection list box
			createListBox(container, uiElement, true);
			break;

		case 9: // tree view
			createTreeView(container, uiElement);
			break;

		case 10: // browse group
			createBrowseGroup(container, uiElement);
			break;

		case 11: // content help
			createContentHelp(container, uiElement);
			break;

		case 12: // file list group
			createFileListGroup(container, uiElement);
			break;

        // Code 14 builds the two-radio new/existing selector with nested children; code 13 builds
        // a bare host combo with no owner button.
        case 14: // remote system selector composite
            createRseHostComboComposite(container, uiElement);
            break;
            
		case 13: // remote system configuration
            createRseHostCombo(container, uiElement, null);
            break;

		}
	}

	/**
	 * Builds a single check box spanning all three columns. The ID is registered with no parent
	 * and no children before any event fires, so the listener's addUISelection applies to a known
	 * ID.
	 */
	private void createCheckBox(Composite container,
			final UIElement uiElement) {
		{
			final Button checkBox = new Button(container, SWT.CHECK);
			// The listener is attached before the default is applied, so the Selection event fired
			// below records the default selection in the wizard.
			checkBox.addSelectionListener(new WizardButtonSelectionListener(checkBox, uiElement.getId(), this));
			wizard.registerUIElement(uiElement.getId(), null, false);
			GridData gd = new GridData();
			gd.horizontalSpan = 3;
			gd.horizontalIndent = GRID_CTRL_H_INDENT;

			checkBox.setLayoutData(gd);

			checkBox.setText(uiElement.getTitle());
			
			String defaultValue = uiElement.getDefaultValue();
			
			final String enablementConditionId = uiElement.getEnablementConditionID();
			final String displayConditionId = uiElement.getDisplayConditionID();
			
			wizard.registerControlUpdate(checkBox, enablementConditionId, displayConditionId, uiElement.getId());
			
			final boolean enablementVerified = wizard.evaluateConditionID(enablementConditionId);
			final boolean displayVerified = wizard.evaluateConditionID(displayConditionId);
			checkBox.setVisible(displayVerified);
			
			// A check box disabled by its condition never takes the default;
			// enableControlWithNotify clears any selection. Only the exact, case-sensitive string
			// "true" selects it by default.
			if (!enablementVerified) {
				enableControlWithNotify(checkBox, false);
			}
			else if(defaultValue != null && defaultValue.equals("true")) {
				checkBox.setSelection(true);
				checkBox.notifyListeners(SWT.Selection, new Event());
			}
			
			if (uiElement.getTooltip() != null) {
				checkBox.setToolTipText(uiElement.getTooltip());				
			}
		}
	}

	/**
	 * Creates a wrapping, bordered label spanning three columns with a 300x100 size hint. Text
	 * buffered by updateContentHelp takes priority over the element's default value. Only the
	 * display condition is evaluated here; the enablement condition ID is just passed to
	 * registerControlUpdate.
	 */
	private void createContentHelp(Composite container,
			final UIElement uiElement) {
		{
			contentHelpText = new Label(container, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP);
			GridData gd = new GridData(SWT.FILL,
					SWT.END, true, true, 3, 1);
			gd.widthHint = 300;
			gd.heightHint = 100;
			gd.minimumHeight = 100;
			contentHelpText.setLayoutData(gd);
			if(contentText != null) {
				contentHelpText.setText(contentText);
			}
			else {
				if(uiElement.getDefaultValue() != null) {
					contentHelpText.setText(uiElement.getDefaultValue());
				}
			}
			
			final String enablementConditionId = uiElement.getEnablementConditionID();
			final String displayConditionId = uiElement.getDisplayConditionID();
			final boolean displayVerified = wizard.evaluateConditionID(displayConditionId);
			wizard.registerControlUpdate(contentHelpText, enablementConditionId, displayConditionId, uiElement.getId());
			contentHelpText.setVisible(displayVerified);
			
			if (uiElement.getTooltip() != null) {
				contentHelpText.setToolTipText(uiElement.getTooltip());				
			}
		}
	}

	/**
	 * Shows a read-only title spanning three columns and, if a default value exists, a second
	 * one-column label holding it, indented and with a width hint of 100. Both labels share the
	 * element's enablement and display results; only the title label is passed to
	 * registerControlUpdate.
	 */
	private void createTextArea(Composite container,
			final UIElement uiElement) {
		Label label = new Label(container, SWT.WRAP);
		GridData gd = new GridData(SWT.FILL, SWT.TOP, true, false, 3, 1);
		gd.verticalIndent = GRID_TEXT_V_SPACE;
		gd.widthHint = 300;
		label.setLayoutData(gd);
		label.setText(uiElement.getTitle());

		Label defaultValueLabel = null;
		boolean defaultValueExists = false;
		if (uiElement.getDefaultValue() != null) {
			defaultValueExists = true;
			defaultValueLabel = new Label(container, SWT.WRAP);
			gd = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
			gd.widthHint = GRID_CTRL_W_HINT / 2;
			gd.horizontalIndent = GRID_CTRL_H_INDENT;
			defaultValueLabel.setLayoutData(gd);
			defaultValueLabel.setText(uiElement.getDefaultValue());
		}

		final String enablementConditionId = uiElement.getEnablementConditionID();
		final String displayConditionId = uiElement.getDisplayConditionID();
		
		wizard.registerControlUpdate(label, enablementConditionId, displayConditionId, uiElement.getId());
		
		final boolean enablementVerified = wizard.evaluateConditionID(enablementConditionId);
		
		if (!enablementVerified) {
			label.setEnabled(false);
			if(defaultValueExists) {
				defaultValueLabel.setEnabled(false);				
			}
		}
		
		// The tooltip goes on the value label when there is one, otherwise on the title.
		if (uiElement.getTooltip() != null) {
			if(defaultValueExists) {
				defaultValueLabel.setToolTipText(uiElement.getTooltip());
			} else {
				label.setToolTipText(uiElement.getTooltip());				
			}
		}

		final boolean displayVerified = wizard.evaluateConditionID(displayConditionId);
		label.setVisible(displayVerified);
		if (defaultValueExists) {
			defaultValueLabel.setVisible(displayVerified);
		}
	}

    /**
     * Accepts only type codes 13 and 14, both built the same way. Any other code throws
     * IllegalArgumentException, which doCreateControl's WizardException handler does not catch.
     */
    private void createRseHostCombo(Composite container, final UIElement uiElement, Control possiblyOwnerControl) throws WizardException {
        switch (uiElement.getType()) {
        case 14: // remote system selector composite
            doCreateRseHostCombo(container, uiElement, possiblyOwnerControl);
        break;
        
        case 13: // remote system configuration
            doCreateRseHostCombo(container, uiElement, possiblyOwnerControl);
            break;
            
        default:
            throw new IllegalArgumentException("Unsupported ui type");   
        }
        
    }
    
    /**
     * Builds a host combo whose entries are filtered by the element's filter condition, then
     * registers it under the element ID. The owner control, when it is a button, makes selecting
     * that button reload the hosts.
     */
    private void doCreateRseHostCombo(Composite container, final UIElement uiElement, Control possiblyOwnerControl) throws WizardException {

        final HostCombo hostCombo = new HostCombo(container, SWT.BORDER, uiElement.getHostComboAttributes().getHostOptions());

        hostCombo.setFilter(hostCombo.new DefaultFilter() {

            @Override
            public boolean shouldDisplay(Object element) {
                // Hosts rejected by the default filter are dropped before the condition is tried.
                if (false == super.shouldDisplay(element)) {
                    return false;
                }
                String filterConditionId = uiElement.getHostComboAttributes().filterConditionId;
                String hostComboId = uiElement.getId();
                try {
                    // Each candidate host is pushed as this combo's selection so the filter
                    // condition can be evaluated against it; the pop in finally keeps the wizard's
                    // stack balanced even when evaluation throws.
                    wizard.pushHostComboSelection(hostComboId, element);
                    return wizard.evaluateConditionID(filterConditionId);
                } finally {
                    wizard.popHostComboSelection(hostComboId);
                }
            }
        });

        // Loading happens after setFilter so that even the first host list is filtered.
        hostCombo.initializeContent();

        hostCombo.addSelectionListener(new WizardRseHostSelectionListener(uiElement.getId(), hostCombo, this));
        GridData gd = new GridData();
        gd.horizontalSpan = 1;
        if(uiElement.getWidthHint() != -1) {
            gd.widthHint = uiElement.getWidthHint();
        }
        gd.horizontalIndent = GRID_CTRL_H_INDENT;
        gd.widthHint = GRID_CTRL_W_HINT;
        hostCombo.setLayoutData(gd);
        
        final String enablementConditionId = uiElement.getEnablementConditionID();
        final String displayConditionId = uiElement.getDisplayConditionID();

        final boolean enablementVerified = wizard.evaluateConditionID(enablementConditionId);
        // Registered with a null element ID, unlike the ID-based registration done a few steps
        // later with registerRseHostCombo.
        wizard.registerControlUpdate(hostCombo, enablementConditionId, displayConditionId, null);

        if (!enablementVerified) {
            enableControlWithNotify(hostCombo, false);
        }

        hostCombo.setVisible(wizard.evaluateConditionID(displayConditionId));
        
        /*
         * uiElement id is used for the combo box.
         */
        wizard.registerRseHostCombo(hostCombo, uiElement.getId());

        if (hostCombo.hasOption(16)) {
            hostCombo.setRSESelection("com.elnerix.hostCombo.items.createNewItem", true);
        }
        
        // the host filter may depend on other selections, so reload the hosts when they change
        wizard.registerObservableListener(new IValueChangeListener() {

            @Override
            public void handleValueChange(ValueChangeEvent event) {
                hostCombo.initializeContent();
            }
        });

        rseHostComboS.add(hostCombo);

        if (uiElement.getTooltip() != null) {
            hostCombo.setToolTipText(uiElement.getTooltip());
        }
        
        /*
         * reload the hosts whenever the owning button
         * (possiblyOwnerControl) gets selected.
         */
        shouldFilterRseSystems(possiblyOwnerControl, hostCombo);
    }

    /**
     * Does nothing unless the owner is a Button. Only a change to selected reloads the combo;
     * deselection is ignored. For example, clicking "existing system" reloads the hosts, while
     * switching back to "new system" leaves them as they were.
     */
    private void shouldFilterRseSystems(Control possiblyOwnerControl, final HostCombo rseHostCombo) {
        if (possiblyOwnerControl == null || false == possiblyOwnerControl instanceof Button) {
            return;
        }
        Button filterButton = (Button)possiblyOwnerControl;
        final IObservableValue observeSelection = SWTObservables.observeSelection(filterButton);
        observeSelection.addValueChangeListener(new IValueChangeListener() {
            
            @Override
            public void handleValueChange(ValueChangeEvent event) {
                boolean selected = (Boolean)event.getObservableValue().getValue();
                if(selected == false) {
                    return;
                }
                
                rseHostCombo.initializeContent();
            }
        });
        // Kept so disposeObservables can release the observable when the page is disposed.
        observables.add(observeSelection);
    }

    /**
     * Builds two radio buttons, "new system" and "existing system", with the element's children in
     * an indented nested grid between them and a host combo after the second button. The element
     * ID is registered as a parent with children, and both radio IDs are registered under it.
     */
    private void createRseHostComboComposite(Composite container, final UIElement uiElement) throws WizardException {

        final Button createNewSystembutton = new Button(container, SWT.RADIO);
        GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
        gridData.horizontalSpan = 3;
        createNewSystembutton.setLayoutData(gridData);
        createNewSystembutton.setText(Messages.getString("Page_NewSystemName", null));
        String createNewSystemId = uiElement.getHostComboCompositeAttributes().createNewSystemID;
		createNewSystembutton.addSelectionListener(new WizardButtonSelectionListener(createNewSystembutton, createNewSystemId, this));
        wizard.registerUIElement(uiElement.getId(), null, true);
        wizard.registerUIElement(createNewSystemId, uiElement.getId(), false);

        // useDefault is always true here, so both radios get their initial state from
        // createNewSystemIDSelected, opposite to each other, and each fires an event so the wizard
        // records it.
        boolean useDefault = true;
        if (useDefault) {
            createNewSystembutton.setSelection(uiElement.getHostComboCompositeAttributes().createNewSystemIDSelected);
            createNewSystembutton.notifyListeners(SWT.Selection, new Event());
        }
        
        Composite newSysContainer = new Composite(container, SWT.NONE);
        GridLayout layout = new GridLayout(3, false);
        newSysContainer.setLayout(layout);
        gridData = new GridData(GridData.FILL, GridData.FILL, true, false);
        newSysContainer.setLayoutData(gridData);
        gridData.horizontalIndent = GRID_CTRL_H_INDENT;

        // Children are built with isChild true so their UI parent does not filter them out.
        doCreateControl(newSysContainer, uiElement.getChildren(), true);

        final Button existingSysbutton = new Button(container, SWT.RADIO);
        gridData = new GridData(SWT.BEGINNING, SWT.CENTER, true, false);
        existingSysbutton.setLayoutData(gridData);
        gridData.verticalIndent = GRID_TEXT_V_SPACE;
        gridData.horizontalSpan = 3;
        gridData.horizontalAlignment = GridData.FILL;
        existingSysbutton.setText(Messages.getString("Page_ExistingSystemName", null));
        String selectExistingSystemId = uiElement.getHostComboCompositeAttributes().selectExistingSystemID;
        existingSysbutton.addSelectionListener(new WizardButtonSelectionListener(existingSysbutton, selectExistingSystemId, this));
		wizard.registerUIElement(selectExistingSystemId, uiElement.getId(), false);
        
        if(useDefault) {
            existingSysbutton.setSelection(!uiElement.getHostComboCompositeAttributes().createNewSystemIDSelected);
            existingSysbutton.notifyListeners(SWT.Selection, new Event());
        }
        
        // The existing-system radio is passed as owner so selecting it reloads the host list.
        createRseHostCombo(container, uiElement, existingSysbutton);
        
        wizard.registerObservableListener(new IValueChangeListener() {
            
            @Override
            public void handleValueChange(ValueChangeEvent event) {
                // Reacts only to WizardTreeItem values with no sub-items. For such a leaf it
                // switches to "new system": it deselects the existing radio first and then selects
                // the new one, notifying each so the wizard removes one ID and adds the other.
                Object selection = event.getObservableValue().getValue();
                
                if(selection instanceof WizardTreeItem == false) {
                    return;
                }
                
                WizardTreeItem wizardTreeItem = (WizardTreeItem)selection;
                if(wizardTreeItem.subItems.size() != 0) {
                    return;
                }
                
                existingSysbutton.setSelection(false);
                existingSysbutton.notifyListeners(SWT.Selection, new Event());
                createNewSystembutton.setSelection(true);
                createNewSystembutton.notifyListeners(SWT.Selection, new Event());
            }
        });
    }        
	
	/**
	 * Builds a label and a read-only combo, each one column wide. The listener is created while
	 * the combo is still empty, so it starts with index -1 and no remembered choice. Choice IDs
	 * are registered under the element ID, with a children flag taken from each choice's
	 * sub-items.
	 */
	private void createComboBox(Composite container,
			final UIElement uiElement) throws WizardException {
		Label label = new Label(container, SWT.NONE);
		GridData gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		label.setText(uiElement.getTitle());

		ArrayList<ElementChoice> uiElementChoiceList = uiElement
				.getElementChoices();

		Combo combo = new Combo(container, SWT.READ_ONLY);
		combo.addSelectionListener(new WizardFlatListSelectionListener(combo,
				uiElementChoiceList, this));
		gd = new GridData();
		gd.horizontalSpan = 1;
		if(uiElement.getWidthHint() != -1) {
			gd.widthHint = uiElement.getWidthHint();
		}
		combo.setLayoutData(gd);

		final String enablementConditionId = uiElement.getEnablementConditionID();
		final String displayConditionId = uiElement.getDisplayConditionID();
		
		final boolean enablementVerified = wizard.evaluateConditionID(enablementConditionId);
		final boolean displayVerified = wizard.evaluateConditionID(displayConditionId);
		wizard.registerControlUpdate(label, enablementConditionId, displayConditionId, null);
		wizard.registerControlUpdate(combo, enablementConditionId, displayConditionId, null);
			
		label.setVisible(displayVerified);
		combo.setVisible(displayVerified);
		
		// Disabling fires a Selection event through enableControlWithNotify; because the combo is
		// then disabled, its listener records nothing.
		if (!enablementVerified) {
			label.setEnabled(false);
			enableControlWithNotify(combo, false);
		}

		String defaultValue = uiElement.getDefaultValue();

		boolean defaultElementChoiceExists = false;
		wizard.registerUIElement(uiElement.getId(), null, !uiElementChoiceList.isEmpty());

		int defaultSelectedIndex = 0;
		for (int i = 0; i < uiElementChoiceList.size(); i++) {
			ElementChoice elementChoice = uiElementChoiceList.get(i);
			combo.add(elementChoice.name);
			String elementChoiceId = elementChoice.id;
			
			wizard.registerUIElement(elementChoiceId, uiElement.getId(), !elementChoice.subItems.isEmpty());

			// Matching compares the choice ID, not the displayed name. For example, choices [a, b,
			// c] with default "b" select index 1.
			if (defaultValue != null
					&& elementChoiceId.equals(defaultValue)) {
				defaultElementChoiceExists = true;
				defaultSelectedIndex = i;
			}
		}

		// With no matching default the first item is selected. An empty choice list leaves index
		// -1, so the event fired records nothing.
		if (defaultElementChoiceExists) {
			combo.select(defaultSelectedIndex);
			combo.notifyListeners(SWT.Selection, new Event());
		} else {
			combo.select(0);
            combo.notifyListeners(SWT.Selection, new Event());
		}
		
		if (uiElement.getTooltip() != null) {
			combo.setToolTipText(uiElement.getTooltip());
			label.setToolTipText(uiElement.getTooltip());
		}
	}

	/**
	 * Builds a one-column composite spanning two grid columns, holding a file list and a "link"
	 * check box. Every change to the list hands the new file array to the wizard.
	 */
	private void createFileListGroup(Composite container,
			final UIElement uiElement) {
		// Intermediate Composite holding the file list and the link check box.
		Composite listComposite = new Composite(container, SWT.NONE);
		GridLayout childLayout = new GridLayout();
		childLayout.numColumns = 1;
		childLayout.marginWidth = 7;
		childLayout.marginHeight = 5;
		childLayout.makeColumnsEqualWidth = false;
		listComposite.setLayout(childLayout);
		GridData gdFileListComp = new GridData(GridData.FILL_HORIZONTAL);
		gdFileListComp.horizontalSpan = 2;
		listComposite.setLayoutData(gdFileListComp);

		WizardFileListControl fileListControl = new WizardFileListControl(
				listComposite, uiElement.getTitle(), 1);

		fileListControl.addChangeListener(new IFileListChangeListener() {
			public void fileListChanged(FileListControl fileList,
					String[] oldFiles, String[] newFiles) {
				// Receives the full new list, not the difference between old and new.
				wizard.setAddedFileList(newFiles);
			}
		});

		listComposite.setLayout(childLayout);
		final Button checkBox = new Button(listComposite, SWT.CHECK);
		checkBox.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The wizard gets the inverse of the check box: checked means "link", so
				// setAddedFileLink receives false. setSelection(true) below fires no event, so
				// this runs only on user clicks.
				wizard.setAddedFileLink(!checkBox.getSelection());
			}
		});

		GridData gd = new GridData();
		gd.horizontalSpan = 3;
		gd.horizontalIndent = 18;

		checkBox.setLayoutData(gd);

		checkBox.setText(Messages.getString("Page_linkFile", null));
		checkBox.setSelection(true);

		// Registered with no condition IDs or element ID.
		wizard.registerControlUpdate(checkBox, null, null, null);

	}

	/**
	 * Builds a label and a list spanning three columns, single or multiple selection. A choice
	 * whose enablement condition fails at creation is left out of the list but its ID is still
	 * registered. The list then holds fewer items than there are choices, which
	 * WizardFlatListSelectionListener.choiceAt resolves by name.
	 */
	private void createListBox(Composite container, final UIElement uiElement, boolean multiChoice) throws WizardException {
		Label label = new Label(container, SWT.WRAP);
		GridData gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);
		label.setText(uiElement.getTitle());

		ArrayList<ElementChoice> uiElementChoiceList = uiElement
				.getElementChoices();

        org.eclipse.swt.widgets.List list = new org.eclipse.swt.widgets.List(container, SWT.BORDER | SWT.V_SCROLL | (multiChoice ? SWT.MULTI : SWT.SINGLE));

	    if(multiChoice) {
	    	// Multi-select lists use a listener that tracks every selected name; single-select
	    	// lists share the index-based listener with combos.
	    	list.addSelectionListener(new WizardFlatListMultipleSelectionListener(list, uiElementChoiceList, this));
	    } else {
	    	list.addSelectionListener(new WizardFlatListSelectionListener(list, uiElementChoiceList, this));
	    }
        list.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true, 3, 1));

		final String enablementConditionId = uiElement.getEnablementConditionID();
		final String displayConditionId = uiElement.getDisplayConditionID();
		final boolean enablementVerified = wizard.evaluateConditionID(enablementConditionId);
		final boolean displayVerified = wizard.evaluateConditionID(displayConditionId);
		
		wizard.registerControlUpdate(label, enablementConditionId, displayConditionId, null);
		wizard.registerControlUpdate(list, enablementConditionId, displayConditionId, null);
		
		label.setVisible(displayVerified);
		list.setVisible(displayVerified);
		
		if (!enablementVerified) {
			label.setEnabled(false);
			enableControlWithNotify(list, false);
		}

		String defaultValue = uiElement.getDefaultValue();

		boolean defaultElementChoiceExists = false;
		wizard.registerUIElement(uiElement.getId(), null, !uiElementChoiceList.isEmpty());
		boolean conditionalChoices = false;
		int defaultSelectedIndex = 0;
		for (int i = 0; i < uiElementChoiceList.size(); i++) {
			ElementChoice elementChoice = uiElementChoiceList.get(i);
			// Remembers whether any choice has its own condition, so the list is registered for
			// updates only when its contents can change.
			conditionalChoices |= (null != elementChoice.enablementConditionID);

			final boolean shown = wizard.evaluateConditionID(elementChoice.enablementConditionID);
			if (shown) {
				list.add(elementChoice.name);
			}

			String elementChoiceId = elementChoice.id;
			wizard.registerUIElement(elementChoiceId, uiElement.getId(), !elementChoice.subItems.isEmpty());

			if (shown && defaultValue != null
					&& elementChoiceId.equals(defaultValue)) {
				defaultElementChoiceExists = true;
				// The default index is the position among shown items. For example, choices a
				// (shown), b (hidden), c (shown) with default "c" give items [a, c] and index 1.
				defaultSelectedIndex = list.getItemCount() - 1;
			}
		}

		if(conditionalChoices) {
			wizard.registerListUpdate(list, uiElement);
		}

		// Falls back to the first shown item; an empty list gives index -1 and no recorded choice.
		if (defaultElementChoiceExists) {
	        list.select(defaultSelectedIndex);
	        list.notifyListeners(SWT.Selection, new Event());
		} else {
	        list.select(0);
	        list.notifyListeners(SWT.Selection, new Event());
		}
		
		if (uiElement.getTooltip() != null) {
			list.setToolTipText(uiElement.getTooltip());
		}
	}

	/**
	 * Builds a single-selection tree from the element choices, optionally wrapped in a
	 * FilteredTree. The provider's input is the provider itself, which getChildren treats as the
	 * root. The selection listener is attached before any content, so it starts with no selected
	 * ID. The default item, if found, is selected, and an event always fires so the wizard records
	 * it or nothing.
	 */
	private void createTreeView(Composite container, final UIElement uiElement) throws WizardException {
		Label label = new Label(container, SWT.WRAP);
		GridData gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);
		label.setText(uiElement.getTitle());

		ArrayList<ElementChoice> uiElementChoiceList = uiElement.getElementChoices();
		TreeViewer tree = null;
		if(uiElement.isIncludeUIFilter()) {
            PatternFilter filter = new PatternFilter() {

				@Override
				protected boolean isLeafMatch(Viewer viewer, Object element) {
					
					// An element matches if its own label or any ancestor's label matches, so the
					// children of a matching node stay visible. The walk ends when getParent
					// returns null for a top-level item.
					Object tmp = element;
					while(tmp != null) {
						
						ITreeContentProvider contentProvider = (ITreeContentProvider) ((AbstractTreeViewer) viewer).getContentProvider();
						ILabelProvider labelProvider = (ILabelProvider) ((StructuredViewer) viewer).getLabelProvider();
						
						String labelText = labelProvider.getText(tmp);
						if (labelText != null && wordMatches(labelText)) {
							return true;
						}
						
						tmp = contentProvider.getParent(tmp);
					}

					return false;
				}
            	
            };
    		FilteredTree ft = new FilteredTree(container, SWT.BORDER | SWT.SINGLE, filter);
	        tree = ft.getViewer();
	        ft.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true, 3, 1));
		} else {
			tree = new TreeViewer(container, SWT.BORDER | SWT.SINGLE);
	        gd = new GridData(GridData.FILL, GridData.FILL, true, true, 3, 1);
	        tree.getTree().setLayoutData(gd);
		}

        tree.getTree().addSelectionListener(new WizardTreeSelectionListener(tree.getTree(), this));

		final String enablementConditionId = uiElement.getEnablementConditionID();
		final String displayConditionId = uiElement.getDisplayConditionID();
		final boolean enablementVerified = wizard.evaluateConditionID(enablementConditionId);
		wizard.registerControlUpdate(tree.getTree(), enablementConditionId, displayConditionId, null);

		if (!enablementVerified) {
			enableControlWithNotify(tree.getTree(), false);
		}

		tree.getTree().setVisible(wizard.evaluateConditionID(displayConditionId));

		wizard.registerUIElement(uiElement.getId(), null, !uiElementChoiceList.isEmpty());
		wizard.registerTree(tree.getTree(), uiElement.getId());
		// removeEmptyNodes registers every choice ID, at any depth, and drops hidden-if-empty
		// branches before the provider sees them.
		TreeContentProvider treeProvider = new TreeContentProvider(uiElement.getId(), removeEmptyNodes(null, wizard, uiElement.getId(), uiElementChoiceList));
		tree.setContentProvider(treeProvider);
		tree.setLabelProvider(new LabelProvider() {

			@Override
			public String getText(Object element) {
				if(element instanceof WizardTreeItem) {
					return ((WizardTreeItem) element).name;
				}
				return super.getText(element);
			}
		});

		tree.setInput(treeProvider);
		
		// A null or unknown default finds nothing, since find compares with equals, and leaves the
		// tree unselected.
		final WizardTreeItem selection = treeProvider.find(uiElement.getDefaultValue());
		if(selection != null) {
			tree.setSelection(new StructuredSelection(selection));
		}

		tree.getTree().notifyListeners(SWT.Selection, new Event());
		
		if (uiElement.getTooltip() != null) {
			tree.getTree().setToolTipText(uiElement.getTooltip());
		}

		// The viewer is handed to the wizard last, after its initial selection is set.
		wizard.registerObservable(tree);
	}

	/**
	 * Converts choices into WizardTreeItem nodes depth-first, registering each choice ID under its
	 * parent ID (the element ID at top level). Children are built before the keep-or-drop
	 * decision, so removal cascades upward. For example, A (hideIfEmpty) whose only child B is
	 * hideIfEmpty and childless loses B, ends with no children and is dropped too. Registration
	 * happens before the check, so dropped choices stay registered.
	 */
	public static ArrayList<WizardTreeItem> removeEmptyNodes(WizardTreeItem parent, WizardUI wizard, String uiElementId, ArrayList<ElementChoice> uiElementChoiceList) {
		ArrayList<WizardTreeItem> subItems = new ArrayList<WizardTreeItem>();
		
		for (ElementChoice elementChoice : uiElementChoiceList) {
			// The node is created first so its children can point to it as parent; id, name and
			// type are filled only if it survives.
			final WizardTreeItem item = new WizardTreeItem(parent);

			wizard.registerUIElement(elementChoice.id, uiElementId, !elementChoice.subItems.isEmpty());

			item.subItems = removeEmptyNodes(item, wizard, elementChoice.id,
					elementChoice.subItems);

			if (elementChoice.hideIfEmpty && item.subItems.isEmpty()) {
				continue;
			}

			item.id = elementChoice.id;
			item.name = elementChoice.name;
			item.systemTypeId = elementChoice.systemTypeId;

			subItems.add(item);
		}

		return subItems;
	}

	/**
	 * Builds a nested 3-column group: a title over two columns, a third-column label that later
	 * shows the remote-configuration note, and one check box per choice. Choice i is paired with
	 * children[i]: a type 13 child becomes a host combo owned by that check box, and any other
	 * child goes through createWidget. At most one check box is selected by default.
	 */
	private void createCheckboxGroup(Composite container,
			final UIElement uiElement) throws WizardException {
		
		Composite childContainer = new Composite(container, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		childContainer.setLayout(layout);
		GridData gd = new GridData();
		gd.horizontalSpan = 3;
		gd.horizontalIndent = 0;
		childContainer.setLayoutData(gd);
		
		Label label = new Label(childContainer, SWT.WRAP);
		GridData gdName = new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1);
		gdName.verticalIndent = GRID_TEXT_V_SPACE;
		label.setLayoutData(gdName);
		label.setText(uiElement.getTitle());			
				
		Label defaultValueLabel = new Label(childContainer, SWT.WRAP);
		GridData gdDef = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
		gdDef.verticalIndent = GRID_TEXT_V_SPACE;
		defaultValueLabel.setLayoutData(gdDef);
		
		String enablementConditionId = uiElement.getEnablementConditionID();
		String displayConditionId = uiElement.getDisplayConditionID();
		wizard.registerControlUpdate(childContainer, enablementConditionId, displayConditionId, null);
		
		final boolean enablementVerified = wizard.evaluateConditionID(enablementConditionId);
		// Disabling the composite through enableControlWithNotify only sets its enabled state; a
		// Composite gets no notification.
		childContainer.setVisible((wizard.evaluateConditionID(displayConditionId)));
		
		if (!enablementVerified) {
			enableControlWithNotify(childContainer, false);
		}
		
		ArrayList<ElementChoice> uiElementChoiceList = uiElement
				.getElementChoices();
		String defaultValue = uiElement.getDefaultValue();

		wizard.registerUIElement(uiElement.getId(), null, !uiElementChoiceList.isEmpty());

		boolean defaultElementChoiceExists = false;
		Button defaultButton = null;
		ArrayList<PageInfo.UIElement> children = uiElement.getChildren();		
		boolean rseDefaultPresent = false;
		for (int i = 0; i < uiElementChoiceList.size(); i++) {
			
			Button checkBox = new Button(childContainer, SWT.CHECK);
			
			ElementChoice elementChoice = uiElementChoiceList.get(i);
			checkBox.addSelectionListener(new WizardButtonSelectionListener(checkBox, elementChoice.id, this));

			String elementChoiceId = elementChoice.id;
			wizard.registerUIElement(elementChoiceId, uiElement.getId(), !elementChoice.subItems.isEmpty()); 

			GridData gdButton = new GridData();
			// With any children, buttons span two columns, leaving the third for the paired child
			// widget.
			gdButton.horizontalSpan = children.size() > 0 ? 2 : 3;
			gdButton.horizontalIndent = GRID_CTRL_H_INDENT + 0;
			
			checkBox.setLayoutData(gdButton);

			checkBox.setText(elementChoice.name);
			
			final String id = elementChoice.id;
			final String uiElenentEnablementCondId = elementChoice.enablementConditionID;
			final boolean uiElenentEnablmentCondVerified = wizard.evaluateConditionID(uiElenentEnablementCondId);
			// Each check box uses its own enablement condition but the group's display condition.
			wizard.registerControlUpdate(checkBox, uiElenentEnablementCondId, uiElement.getDisplayConditionID(), id);

			// this element has a custom UI element as a child
			if(children.size() > i) {
				UIElement uiElement2 = children.get(i);
				if(uiElement2.getType() == 13) {
					createRseHostCombo(childContainer, uiElement2, checkBox);
					rseDefaultPresent = true;
				} else {
                    createWidget(childContainer, uiElement2);       
				}
			}

			// The default applies only when a default value exists. Then the first enabled box is
			// used unless an enabled box's ID matches. For example, choices x (disabled), y, z
			// with default "z" select z, and default "q" selects y. With a null default nothing is
			// selected.
			if (uiElenentEnablmentCondVerified) {
				if (defaultValue != null && defaultButton == null) {
					defaultButton = checkBox;
				}

				if (defaultValue != null && elementChoiceId.equals(defaultValue)) {
					defaultElementChoiceExists = true;
					defaultButton = checkBox;
				}
			} else {
				enableControlWithNotify(checkBox, false);
			}

			if (elementChoice.tooltip != null) {
				checkBox.setToolTipText(elementChoice.tooltip);
			}
		}
		
		// Both branches select whatever defaultButton ended as; the flag only records whether a
		// match was found.
		if (defaultElementChoiceExists) {
			defaultButton.setSelection(true);
			defaultButton.notifyListeners(SWT.Selection, new Event());
		} else {
			if (defaultButton != null) {
				defaultButton.setSelection(true);
				defaultButton.notifyListeners(SWT.Selection, new Event());
			}
		}

		if (rseDefaultPresent) {
            defaultValueLabel.setText(Messages.getString("Page_RemoteSystemConfiguration", null));
		}
		
		if (uiElement.getTooltip() != null) {
			childContainer.setToolTipText(uiElement.getTooltip());
			label.setToolTipText(uiElement.getTooltip());
		}
	}

	/**
	 * Same layout and child pairing as the check box group, with three differences: each radio has
	 * its own display condition, the composite is disabled with setEnabled directly, and the first
	 * enabled radio is the default even when no default value is given. For example, x (disabled),
	 * y, z with default "z" select z, and with a null or unmatched default select y.
	 */
	private void createRadioGroup(Composite container, final UIElement uiElement) throws WizardException {
		
		Composite childContainer = new Composite(container, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		childContainer.setLayout(layout);
		GridData gd = new GridData();
		gd.horizontalSpan = 3;
		gd.horizontalIndent = 0;
		childContainer.setLayoutData(gd);
		
		Label label = new Label(childContainer, SWT.WRAP);
		GridData gdName = new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1);
		gdName.verticalIndent = GRID_TEXT_V_SPACE;
		label.setLayoutData(gdName);
		label.setText(uiElement.getTitle());			
				
		Label defaultValueLabel = new Label(childContainer, SWT.WRAP);
		GridData gdDef = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
		gdDef.verticalIndent = GRID_TEXT_V_SPACE;
		defaultValueLabel.setLayoutData(gdDef);
		
		String enablementConditionId = uiElement.getEnablementConditionID();
		String displayConditionId = uiElement.getDisplayConditionID();
		wizard.registerControlUpdate(childContainer, enablementConditionId, displayConditionId, null);
		
		final boolean enablementVerified = wizard.evaluateConditionID(enablementConditionId);
		if (!enablementVerified) {
			childContainer.setEnabled(false);
		}
		
		final boolean displayVerified = wizard.evaluateConditionID(displayConditionId);
		childContainer.setVisible(displayVerified);	
		
		ArrayList<ElementChoice> uiElementChoiceList = uiElement
				.getElementChoices();
		String defaultValue = uiElement.getDefaultValue();

		wizard.registerUIElement(uiElement.getId(), null, !uiElementChoiceList.isEmpty());

		boolean defaultElementChoiceExists = false;
		Button defaultButton = null;
		ArrayList<PageInfo.UIElement> children = uiElement.getChildren();		
		boolean rseDefaultPresent = false;
		for (int i = 0; i < uiElementChoiceList.size(); i++) {
			
			Button radioButton = new Button(childContainer, SWT.RADIO);
			
			ElementChoice elementChoice = uiElementChoiceList.get(i);
			radioButton.addSelectionListener(new WizardButtonSelectionListener(radioButton, elementChoice.id, this));

			String elementChoiceId = elementChoice.id;
			wizard.registerUIElement(elementChoiceId, uiElement.getId(), !elementChoice.subItems.isEmpty()); 

			GridData gdButton = new GridData();
			gdButton.horizontalSpan = children.size() > 0 ? 2 : 3;
			gdButton.horizontalIndent = GRID_CTRL_H_INDENT + 0;
			
			radioButton.setLayoutData(gdButton);

			radioButton.setText(elementChoice.name);
			
			final String id = elementChoiceId;
			final String enablementCondId = elementChoice.enablementConditionID;
			final boolean enablementCondVerified = wizard.evaluateConditionID(enablementCondId);
			wizard.registerControlUpdate(radioButton, enablementCondId, elementChoice.displayConditionID, id);

			final boolean displayCondVerified = wizard.evaluateConditionID(elementChoice.displayConditionID);
			radioButton.setVisible(displayCondVerified);

			// this element has a custom UI element as a child
			if(children.size() > i) {
				UIElement uiElement2 = children.get(i);
				if(uiElement2.getType() == 13) {
					createRseHostCombo(childContainer, uiElement2, radioButton);
					rseDefaultPresent = true;
				} else {
                    createWidget(childContainer, uiElement2);
                }
			}

			if (enablementCondVerified) {
				if (defaultButton == null) {
					defaultButton = radioButton;
				}

				if (defaultValue != null && elementChoiceId.equals(defaultValue)) {
					defaultElementChoiceExists = true;
					defaultButton = radioButton;
				}
			} else {
				enableControlWithNotify(radioButton, false);
			}

			if (elementChoice.tooltip != null) {
				radioButton.setToolTipText(elementChoice.tooltip);
			}
		}
		
		if (defaultElementChoiceExists) {
			defaultButton.setSelection(true);
			defaultButton.notifyListeners(SWT.Selection, new Event());
		} else {
			if (defaultButton != null) {
				defaultButton.setSelection(true);
				defaultButton.notifyListeners(SWT.Selection, new Event());
			}
		}

		if (rseDefaultPresent) {
            defaultValueLabel.setText(Messages.getString("Page_RemoteSystemConfiguration", null));
		}
		
		if (uiElement.getTooltip() != null) {
			childContainer.setToolTipText(uiElement.getTooltip());
			label.setToolTipText(uiElement.getTooltip());
		}
	}
	
	/**
	 * Builds a label over two columns and a one-column text field, 150 wide unless the element
	 * gives a width hint. The default text is set before the modify listener is attached, so it
	 * does not count as an edit. registerEditField maps the Text to the element ID, which the
	 * browse group's lookups rely on.
	 */
	private void createEditText(Composite container,
			final UIElement uiElement) {
		Label label = new Label(container, SWT.NONE);
		GridData gdName = new GridData();
		gdName.horizontalSpan = 2;
		label.setLayoutData(gdName);
		label.setText(uiElement.getTitle());

		Text text = new Text(container, SWT.SINGLE | SWT.BORDER);
		GridData gd = new GridData();
		gd.horizontalSpan = 1;
		gd.widthHint = 150;
		gd.grabExcessHorizontalSpace = true;
		if(uiElement.getWidthHint() != -1) {
			gd.widthHint = uiElement.getWidthHint();
		}
		text.setLayoutData(gd);

		String defaultValue = uiElement.getDefaultValue();
		if (defaultValue != null) {
			text.setText(defaultValue);
		}

		text.addModifyListener(new WizardEditFieldChangeListener (text, uiElement.getId()));

		final String enablementConditionId = uiElement.getEnablementConditionID();
		final String displayConditionId = uiElement.getDisplayConditionID();
		
		final boolean enablementVerified = wizard.evaluateConditionID(enablementConditionId);
		final boolean displayVerified = wizard.evaluateConditionID(displayConditionId);
		
		wizard.registerControlUpdate(label, enablementConditionId, displayConditionId, null);
		wizard.registerControlUpdate(text, enablementConditionId, displayConditionId, null);
		label.setVisible(displayVerified);
		text.setVisible(displayVerified);		
		
		if (!enablementVerified) {
			label.setEnabled(false);
			enableControlWithNotify(text, false);
		}
		
		wizard.registerEditField(text, uiElement.getId());
		if (uiElement.getTooltip() != null) {
			text.setToolTipText(uiElement.getTooltip());
			label.setToolTipText(uiElement.getTooltip());
		}
	}

	/**
	 * Builds a label, a text field and a "Browse..." button in a nested 3-column grid. The first
	 * browse group on a page switches the page to the stricter completion check. This call also
	 * replaces the passed container's layout with a new 3-column grid with vertical spacing 9.
	 */
	public void createBrowseGroup(Composite container,
			final UIElement uiElement) {
		
		final String uiElementId = uiElement.getId();
		
		hasInternalIsPageOk = true;

		GridLayout containerGridLayout = new GridLayout();
		containerGridLayout.numColumns = 3;
		containerGridLayout.verticalSpacing = 9;
		container.setLayout(containerGridLayout);

		Composite childContainer = new Composite (container, 0);
		GridLayout childGridLayout = new GridLayout();
		childGridLayout.numColumns = 3;
		childGridLayout.verticalSpacing = 9;
		childContainer.setLayout(childGridLayout);

		GridData gd = new GridData();
		gd.horizontalSpan = 3;
		gd.horizontalIndent = 0;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		childContainer.setLayoutData(gd);

		Label label = new Label(childContainer, SWT.NONE);
		GridData gdName = new GridData();
		gdName.horizontalSpan = 1;
		gdName.horizontalAlignment = GridData.FILL;
		label.setLayoutData(gdName);
		label.setText(uiElement.getTitle());

		Text text = new Text(childContainer, SWT.SINGLE | SWT.BORDER);
		GridData gd2 = new GridData();
		gd2.horizontalSpan = 1;
		gd2.widthHint = 150;
		gd2.grabExcessHorizontalSpace = true;
		gd2.horizontalAlignment = GridData.FILL;
		if(uiElement.getWidthHint() != -1) {
			gd2.widthHint = uiElement.getWidthHint();
		}
		text.setLayoutData(gd2);

		String defaultValue = uiElement.getDefaultValue();
		if (defaultValue != null) {
			text.setText(defaultValue);
		}

		Button button = new Button(childContainer, SWT.PUSH);
		button.setSize(75, 23);
		// The caption also identifies the button in enableControlWithNotify, which sends it an
		// enabledStateChange event on re-enable.
		button.setText("Browse...");
		browseGroupButtonsMap.put(button, uiElement);

		final String enablementConditionId = uiElement.getEnablementConditionID();
		final String displayConditionId = uiElement.getDisplayConditionID();
		
		final boolean enablementVerified = wizard.evaluateConditionID(enablementConditionId);
		final boolean displayVerified = wizard.evaluateConditionID(displayConditionId);
		
		wizard.registerControlUpdate(label, enablementConditionId, displayConditionId, null);
		wizard.registerControlUpdate(text, enablementConditionId, displayConditionId, null);
		wizard.registerControlUpdate(button, enablementConditionId, displayConditionId, null);
		
		wizard.registerUIElement(uiElement.getId(), null, false);
		wizard.registerEditField(text, uiElement.getId());
		if (uiElement.getTooltip() != null) {
			text.setToolTipText(uiElement.getTooltip());
			label.setToolTipText(uiElement.getTooltip());
		}
		label.setVisible(displayVerified);
		text.setVisible(displayVerified);
		button.setVisible(displayVerified);
		
		// A disabled group counts as valid so it can't block the page; an enabled one starts
		// invalid until its path is checked.
		if (!enablementVerified) {
			label.setEnabled(false);
			enableControlWithNotify(text, false);
			enableControlWithNotify(button, false);
			browseGroupsMap.put(uiElementId, true);
		} else {
			browseGroupsMap.put(uiElementId, false);
		}
		
		text.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
            	Text text = (Text) e.getSource();
            	// The element ID comes from the wizard's edit-field mapping, since one listener
            	// body serves every browse group.
            	final String uiElementId = wizard.getEditFieldUIElementID(text);
            	dialogChanged(text, uiElementId);
            }
        });

		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				Button button = (Button) e.getSource();
				UIElement uiElement = browseGroupButtonsMap.get(button);
				final boolean isFolder = uiElement.getIsFolder();
				final String uiElementId = uiElement.getId();
				final Text text = wizard.getEditFieldById(uiElementId);
				final String fileName = getFilterDirectoryPath(text);
				
				// A null event data means a real click and opens a dialog. The marker from
				// enableControlWithNotify on a re-enabled button only revalidates. Any other case,
				// including a disabled button, marks the group valid and recomputes the status.
				if ((button.getEnabled()) && (e.data == null)) {
					if (!isFolder) {
			        	String filterExtension = uiElement.getFilter();
						FileDialog dlg = new FileDialog(PlatformUI.getWorkbench()
								.getActiveWorkbenchWindow().getShell(), 
								SWT.OPEN | SWT.APPLICATION_MODAL);
						dlg.setText("Select file");
						// The dialog starts in the current path's folder, or with a null filter
						// path when the text names nothing that exists.
						dlg.setFilterPath(fileName);
						if(filterExtension != null)
						{
							// The element's filter comes first with "*" as the second choice; with
							// no filter only "*" is offered.
							final String ext[] = {filterExtension, "*"};
							dlg.setFilterExtensions(ext);
						}
						else {
							final String ext[] = {"*"};
							dlg.setFilterExtensions(ext);
						}
						if (dlg.open() != null) {
							String name = dlg.getFileName();
							if(name != null)
								text.setText(dlg.getFilterPath() + File.separator + name);
						}
						// The path is revalidated even when the dialog is cancelled, so an empty
						// or missing path still shows its error.
						dialogChanged(text, uiElementId);
					} else { 
						DirectoryDialog dlg = new DirectoryDialog(PlatformUI.getWorkbench()
								.getActiveWorkbenchWindow().getShell(),
								SWT.OPEN | SWT.APPLICATION_MODAL);
						dlg.setText("Select folder");
						dlg.setFilterPath(fileName);
						if (dlg.open() != null) {
							text.setText(dlg.getFilterPath());
						}
						dialogChanged(text, uiElementId);
					}
				}
				else if ((button.getEnabled()) && (e.data.equals("enabledStateChange"))) {
					dialogChanged(text, uiElementId);
				}
				else {			
					browseGroupsMap.put(uiElementId, true);
					updateStatus();
				}
			}
		});
		
		if (enablementVerified) {
			dialogChanged(text, uiElementId);
		}
	}

	/**
	 * Checks the text as a java.io.File path, relative ones resolved against the working
	 * directory. Empty or nonexistent paths mark the group invalid, make the page incomplete and
	 * set an error. An existing path marks it valid and leaves the final state to updateStatus,
	 * since other groups may still be invalid.
	 */
	private void dialogChanged(Text text, String uiElementId) {
		String fileLocation = text.getText();
		final File f = new File(fileLocation); 
		
		if (fileLocation.length() == 0) {
			browseGroupsMap.put(uiElementId, false);
			setPageComplete(false);
			setErrorMessage(NLS.bind("File or folder not specified", null));
			return;
		}
		else {
			if (f.exists() == false) {
				browseGroupsMap.put(uiElementId, false);
				setPageComplete(false);
				setErrorMessage(NLS.bind("File or folder does not exist", null));			
				return;
			}
			else {
				browseGroupsMap.put(uiElementId, true);
				updateStatus();
			}
		}
	}

	/**
	 * The page is complete only when no browse group is false. For example, {a: true, b: false}
	 * leaves the page incomplete and keeps the current error message, passed through NLS.bind with
	 * no arguments. When every group is true, the message is cleared.
	 */
	private void updateStatus() {
		boolean status = browseGroupsMap.containsValue(new Boolean (false)) ? false : true; 
		final String rawMessageText = getErrorMessage();

		if (status == false) {
			setPageComplete(false);
			final String message = NLS.bind(rawMessageText, null);
			setErrorMessage(message);
		}
		else {			
			setPageComplete(true);
			setErrorMessage(null);
		}
	}

	/**
	 * A file yields its parent folder, a folder yields itself, and anything else yields null.
	 */
	private String getFilterDirectoryPath(Text text) {
		final String fileName = text.getText();
		if (fileName == null) {
			return null;
		}
		
		File f = new File(fileName);
		if (f.isFile()) {
			return f.getParent();
		}
		else if (f.isDirectory()) {
			return fileName;
		}

		return null;
	}
	
	/**
	 * Defers wizard.selectValuesForUI to the first isPageComplete call, after the controls exist;
	 * the flag keeps it from running again.
	 */
	private void selectAppropriateControlsValues()
	{
		if ((controlsValuesSelected == false) && (wizard != null)) {
			wizard.selectValuesForUI(this);
			controlsValuesSelected = true;
		}
	}

	/**
	 * A hidden page (enablement condition false) always counts as complete. A visible one needs
	 * its page-ok condition and, once a browse group exists, every browse entry true. The flag set
	 * through setPageComplete is not consulted here.
	 */
	public boolean isPageComplete(){
		selectAppropriateControlsValues();
		
		if(hasInternalIsPageOk == true) {
			boolean status = browseGroupsMap.containsValue(new Boolean(false)) ? false : true;
			if(isPageVisible()) {
				if (wizard.evaluateConditionID(pageInfo.getPageOkCondition()) == false || status == false) {
					return false;
				}
			}			
		}
		else {
			if(isPageVisible()) {
				if (wizard.evaluateConditionID(pageInfo.getPageOkCondition()) == false) {
					return false;
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Counts this page plus each earlier page, stopping after the first predecessor that is not a
	 * Page (that one is counted). For example, A, B, C all Pages with A first: from C, cnt goes 1,
	 * then 2 at B, then 3 at A.
	 */
	private int calculatePagePos() {
		int cnt = 1;
		IWizardPage tmp = this.getPreviousPage();
		while(null != tmp) {
			if(tmp instanceof Page) {
				tmp = tmp.getPreviousPage();
			} else {
				tmp = null;
			}
			cnt++;
		}
		return cnt;
	}

	/**
	 * Skips invisible Page instances. It returns the first visible Page, the first page that is
	 * not a Page, or null at the end.
	 */
	private IWizardPage findNextPage(IWizardPage currentPage) {
		while(null != currentPage) {
			if(!(currentPage instanceof Page)) {
				break;
			}
			final Page page = (Page) currentPage;
			if(page.isPageVisible()) {
				break;
			}
			currentPage = currentPage.getNextPage();
		}
		return currentPage;
	}
	
	/**
	 * Adds one for each later page findNextPage reaches. For example, at position 2 with next
	 * pages P3 (hidden), P4 and P5 (visible), the count is 2 + 2 = 4.
	 */
	private int calculatePageCount() {
		// base on the current page position
		int result = calculatePagePos();
		
		IWizardPage nextPage = findNextPage(getNextPage());

		while(nextPage != null) {
			
			nextPage = findNextPage(nextPage.getNextPage());
			result++;
		}
		
		return result;
	}

	/**
	 * Rewrites the title on each call from the original PageInfo title, so step text does not pile
	 * up. Unlike isPageComplete, visibility is not checked: the page-ok condition and a non-null
	 * next page are always required.
	 */
	public boolean canFlipToNextPage(){
		
		if(wizard.getShowSteps()) {
			
			final String title = pageInfo.getPageTitle();
			final int count = calculatePageCount();
			final int pos = calculatePagePos();
			
			setTitle(String.format(Messages.getString("Page_stepFormat", null), title, pos, count));
		}

		if(hasInternalIsPageOk == true) {
			boolean status = browseGroupsMap.containsValue(new Boolean(false)) ? false : true;
			if(wizard.evaluateConditionID(pageInfo.getPageOkCondition()) == false || status == false || getNextPage() == null) 
				return false;
		}
		else {			
			if(wizard.evaluateConditionID(pageInfo.getPageOkCondition()) == false || getNextPage() == null) 
				return false;
		}
		
		return true;
	}
	
    /**
     * The page enablement condition decides visibility, which isPageComplete and findNextPage use.
     */
    public boolean isPageVisible(){
        return wizard.evaluateConditionID(pageInfo.getPageEnablementCondition());
    }
    
	public PageInfo getPageInfo () {
		return pageInfo;
	}

	/**
	 * Once the label exists, new text replaces the old. Before that, texts build up, separated by
	 * a blank line: "A" then "B" gives "A\n\nB".
	 */
	public void updateContentHelp(String contentText) {
		
		if(this.contentHelpText != null) {
			this.contentHelpText.setText(contentText);
		}
		else {
			if(this.contentText != null) {
				this.contentText = this.contentText.concat("\n\n" + contentText);
			}
			else {
				this.contentText = contentText;
			}
		}
		
	}

	/**
	 * Sets the enabled state and makes the control's listener reflect it. A Button that is
	 * selected when disabled is deselected and notified, so the wizard drops its selection. A
	 * Browse... button whose state changes otherwise gets the enabledStateChange event. A disabled
	 * Combo, or a disabled HostCombo with no selection, is notified so its listener, seeing it
	 * disabled, records nothing.
	 */
	public static void enableControlWithNotify(Control control, final boolean enabled) {
		final boolean previouslyEnabled = control.getEnabled();
		control.setEnabled(enabled);
		if(control instanceof Button) {
			Button button = (Button)control;
			if(!enabled && button.getSelection()) {
				button.setSelection(false);
				button.notifyListeners(SWT.Selection, new Event());
			} else if(enabled != previouslyEnabled) {
				if(button.getText().equals("Browse...")) {
					Event event = new Event();
					event.data = "enabledStateChange";
					button.notifyListeners(SWT.Selection, event);
				}
			}
		} else if(control instanceof Combo) {
			Combo combo = (Combo)control;
			if(!enabled) {
				combo.notifyListeners(SWT.Selection, new Event());
			}
		 } else if(control instanceof HostCombo) {
			 HostCombo combo = (HostCombo)control;
			 if(!enabled && combo.getRSESelection() == null) {
				 combo.notifyListeners(SWT.Selection, new Event());
			 }
		 }
	}
	
	/**
	 * Content provider for tree view elements. treeRoot holds the full item list, and currentRoot
	 * is what getChildren returns for the provider itself as input.
	 */
	class TreeContentProvider implements ITreeContentProvider {
		
		private final TreeItemDigitsComparator comparator = new TreeItemDigitsComparator();
		WizardTreeItem treeRoot = new WizardTreeItem(null);
		WizardTreeItem currentRoot = treeRoot;
		
		public TreeContentProvider(String uiElementId, ArrayList<WizardTreeItem> subItems) {
			this.treeRoot.subItems = subItems;
		}

		/**
		 * An empty filter resets currentRoot to the full tree. A non-empty one is lower-cased, and
		 * its matches are collected into a new root whose list is never null.
		 */
		public void setDynamicFilter(String dynamicFilter) {
			if(dynamicFilter.length() == 0) {
				// restore the root
				currentRoot = treeRoot;
			} else {
				// filter the list content
				dynamicFilter = dynamicFilter.toLowerCase();
				WizardTreeItem tmpRoot = new WizardTreeItem(null);
				// create a list of matching items
				tmpRoot.subItems = findMachingItems(treeRoot, dynamicFilter);
				if(tmpRoot.subItems == null) {
					tmpRoot.subItems = new ArrayList<WizardTreeItem>();
				}
			}
		}
	
		/**
		 * Returns null, not an empty list, when nothing matches. Matches are collected
		 * depth-first, a parent before its descendants, and both are kept. For example, "Alpha"
		 * with child "alpine" and filter "alp" give [Alpha, alpine].
		 */
		private ArrayList<WizardTreeItem> findMachingItems(WizardTreeItem currentRoot1, String dynamicFilter) {
			ArrayList<WizardTreeItem> result = null;
			for (WizardTreeItem wizardTreeItem : currentRoot1.subItems) {
				if(wizardTreeItem.name.toLowerCase().contains(dynamicFilter)) {
					if(result == null) {
						result = new ArrayList<WizardTreeItem>();
					}
					result.add(wizardTreeItem);
				}
				
				if(!wizardTreeItem.subItems.isEmpty()) {
					final ArrayList<WizardTreeItem> findMachingItems = findMachingItems(wizardTreeItem, dynamicFilter);
					if(findMachingItems != null) {
						if(result == null) {
							result = findMachingItems;
						} else {
							result.addAll(findMachingItems);
						}
					}
				}
			}

			return result;
		}

		/**
		 * Search the tree for given <code>id</code>. If one is
		 * found, the function returns the matching <code>WizardTreeItem</code>
		 * otherwise <code>null</code>  is returned.
		 * 
		 * @param id
		 * the search criterion
		 * @return a matching WizardTreeItem or <code>null</code>.
		 */
		public WizardTreeItem find(String id){
			return find(treeRoot, id);
		}

		/**
		 * Depth-first search in stored order; the first item whose ID equals the argument wins.
		 */
		private WizardTreeItem find(WizardTreeItem root, String id) {
			for (WizardTreeItem wizardTreeItem : root.subItems) {
				if(wizardTreeItem.id.equals(id)) {
					return wizardTreeItem;
				}
				
				if(!wizardTreeItem.subItems.isEmpty()) {
					final WizardTreeItem found = find(wizardTreeItem, id);
					if(found != null) {
						return found;
					}
				}
			}
			
			return null;
		}

		public Object[] getChildren(Object parentElement) {
			final List<WizardTreeItem> list;
			if(parentElement instanceof TreeContentProvider) {
				list = currentRoot.subItems;
			} else {
				final WizardTreeItem wizardTreeItem = (WizardTreeItem) parentElement;
				list = wizardTreeItem.subItems;
			}
			// Sorting happens in place, so each call also reorders the stored child list by name.
			Collections.sort(list, comparator);
			return list.toArray();
		}

		public Object getParent(Object element) {
			if(element instanceof TreeContentProvider) {
				// Hit only if the provider itself is queried; items return their parent link,
				// which is null at top level.
				return false;
			}
			WizardTreeItem wizardTreeItem = (WizardTreeItem) element;
			return wizardTreeItem.parent;
		}

		/**
		 * The root always reports children; for items, getChildren runs, and sorts their list as a
		 * side effect.
		 */
		public boolean hasChildren(Object element) {
			
			if(element instanceof TreeContentProvider) {
				return true;
			}
			
			Object[] children = getChildren(element);
			if(children.length > 0) {
				return true;
			}
			
			return false;
		}

		public Object[] getElements(Object inputElement) {
			return getChildren(inputElement);
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
		
	}

	/**
	 * Orders tree items by name only, using DigitsComparator.
	 */
	static final class TreeItemDigitsComparator implements Comparator<WizardTreeItem> {

		private DigitsComparator comparator;
		
		public TreeItemDigitsComparator() {
			this.comparator = new DigitsComparator();
		}
		
		public int compare(WizardTreeItem o1, WizardTreeItem o2) {
			
			return comparator.compare(o1.name, o2.name);
		}
	}

	/**
	 * Records a check box or radio choice in the wizard. A selected, enabled button adds its ID,
	 * an unselected one removes it, and a selected but disabled one changes nothing.
	 */
	private class WizardButtonSelectionListener implements SelectionListener {
		private final Button button;
		private final String id;
		private final Page page;

		WizardButtonSelectionListener(Button button, String id, Page page) {
			this.button = button;
			this.id = id;
			this.page = page;
		}

		public void widgetDefaultSelected(SelectionEvent e) {
			
		}

		public void widgetSelected(SelectionEvent e) {
			
			if (button.getSelection()) {
			    if(button.isEnabled()) {
			        wizard.addUISelection(id, page);
			    }
			} else {
				wizard.removeUISelection(id);
			}
			
			// Buttons are refreshed only when the container already shows a page, which skips the
			// events fired while controls are built.
			final IWizardContainer container = getContainer();
			if (container.getCurrentPage() != null) {
				container.updateButtons();
			}
		}
	}

	/**
	 * Every edit reports the element ID to the wizard and refreshes the wizard buttons right away.
	 */
	private class WizardEditFieldChangeListener implements ModifyListener {
		Text text;
		String id;

		WizardEditFieldChangeListener(Text text, String id) {
			this.text = text;
			this.id = id;
		}

		public void modifyText(ModifyEvent e) {
			wizard.editFieldModified(id);
			getContainer().updateButtons();
		}
	}
    
	/**
	 * Remembers the selected item ID so the next selection can remove it before adding the new
	 * one; only a single selected item yields an ID.
	 */
	private class WizardTreeSelectionListener implements SelectionListener {
		private final Tree tree;
		private final Page page;
		String selectedId;
	
		WizardTreeSelectionListener(Tree tree, Page page) throws WizardException {
			this.tree = tree;
			this.page = page;
			selectedId = getSelectedChoiceId();
		}
	
		public void widgetDefaultSelected(SelectionEvent e) {
		}
	
		public void widgetSelected(SelectionEvent e) {
			if(selectedId != null) {
				wizard.removeUISelection(selectedId);
			}
	
			selectedId = getSelectedChoiceId();
			if(tree.isEnabled()  && selectedId != null) {
				wizard.addUISelection(selectedId, page);
			}
			
			final IWizardContainer container = getContainer();
			if (container.getCurrentPage() != null) {
				container.updateButtons();
			}
		}
	
		private String getSelectedChoiceId() {
			TreeItem[] selection = tree.getSelection();
			if(selection != null && selection.length == 1) {
				final Object data = selection[0].getData();
				// The viewer stores each WizardTreeItem as its TreeItem's data, so the cast gets
				// the model item.
				final WizardTreeItem item = (WizardTreeItem) data;
				return item.id;
			}
			return null;
		}
	}

	/**
	 * Multi-select version: on each event every previously selected choice is removed and every
	 * current one added. Choices are found by display name, so duplicate names resolve to the
	 * first such choice.
	 */
	private class WizardFlatListMultipleSelectionListener implements SelectionListener {
		private final org.eclipse.swt.widgets.List ctrl;
		private final ArrayList<ElementChoice> choices;
		private final Page page;
		String[] selectedItems = new String[0];

		WizardFlatListMultipleSelectionListener(org.eclipse.swt.widgets.List ctrl, ArrayList<ElementChoice> choices, Page page) throws WizardException {
			checkControlType(ctrl);
			this.ctrl = ctrl;
			this.choices = choices;
			this.page = page;
			selectedItems = getSelection();
		}

		private void checkControlType(Control ctrl) throws WizardException {
			
			if (ctrl == null)
				throw new WizardException("Internal error -- Attempt to attach WizardSelectionListener to null control");

			if(!(ctrl instanceof org.eclipse.swt.widgets.List)) {
				throw new WizardException("Internal error -- Attempt to attach WizardSelectionListener to unsupported control type " + ctrl.getClass().getName());
			}
		}

		public void widgetDefaultSelected(SelectionEvent e) {
		}

		public void widgetSelected(SelectionEvent e) {
			if(selectedItems.length > 0) {
				for (int i = 0; i < selectedItems.length; i++) {
					final ElementChoice findChoice = findChoice(selectedItems[i]);
					wizard.removeUISelection(findChoice.id);
				}
			}

			selectedItems = getSelection();
			// A disabled list still updates selectedItems but adds nothing to the wizard.
			if(ctrl.isEnabled()  && selectedItems.length > 0) {
				for (int i = 0; i < selectedItems.length; i++) {
					final ElementChoice findChoice = findChoice(selectedItems[i]);
					wizard.addUISelection(findChoice.id, page);
				}
			}
			
			final IWizardContainer container = getContainer();
			if (container.getCurrentPage() != null) {
				container.updateButtons();
			}
		}

		private ElementChoice findChoice(String selTxt) {
			 ElementChoice elementChoice;
			for (Iterator iterator = choices.iterator(); iterator.hasNext();) {
				elementChoice = (ElementChoice) iterator.next();
				if(elementChoice.name.equals(selTxt)) {
					return elementChoice;
				}

			}
			return null;
		}

		private String[] getSelection() {
			return ctrl.getSelection();
		}
	}

	private class WizardFlatListSelectionListener implements SelectionListener {
		private final Control ctrl;
		private final ArrayList<ElementChoice> choices;
		private final Page page;
		/**
		 * Remembered together with selectedChoice so the previous choice can be removed before the
		 * new one is recorded.
		 */
		int selectedIndex;
		private ElementChoice selectedChoice;

		WizardFlatListSelectionListener(Control ctrl, ArrayList<ElementChoice> choices, Page page) throws WizardException {
			checkControlType(ctrl);
			this.ctrl = ctrl;
			this.choices = choices;
			this.page = page;
			selectedIndex = getSelectionIndex();
			selectedChoice = selectedIndex != -1 ? choiceAt(selectedIndex) : null;
		}

		/**
		 * Maps a shown index to its choice. Combos and complete lists map by position; a list with
		 * hidden choices maps by name. For example, items [a, c] from choices [a, b, c] map index
		 * 1 to c, not b.
		 */
		private ElementChoice choiceAt(int index) {
			if (ctrl instanceof org.eclipse.swt.widgets.List) {
				org.eclipse.swt.widgets.List list = (org.eclipse.swt.widgets.List) ctrl;
				if (list.getItemCount() != choices.size()) {
					String name = list.getItem(index);
					for (ElementChoice choice : choices) {
						if (choice.name.equals(name)) {
							return choice;
						}
					}
				}
			}
			return choices.get(index);
		}

		private void checkControlType(Control ctrl) throws WizardException {
			if (ctrl == null)
				throw new WizardException("Internal error -- Attempt to attach WizardSelectionListener to null control");

			if(!((ctrl instanceof org.eclipse.swt.widgets.List) || (ctrl instanceof Combo))) {
				throw new WizardException("Internal error -- Attempt to attach WizardSelectionListener to unsupported control type " + ctrl.getClass().getName());
			}
		}

		public void widgetDefaultSelected(SelectionEvent e) {
		}

		/**
		 * The shown index is mapped to its choice. The previous choice is removed before the
		 * current one is considered.
		 */
		public void widgetSelected(SelectionEvent e) {
			if(selectedChoice != null) {
				wizard.removeUISelection(selectedChoice.id);
			}

			selectedIndex = getSelectionIndex();
			selectedChoice = selectedIndex != -1 ? choiceAt(selectedIndex) : null;
			if(ctrl.isEnabled() && selectedChoice != null) {
				wizard.addUISelection(selectedChoice.id, page);
			}
			
			final IWizardContainer container = getContainer();
			if (container.getCurrentPage() != null) {
				container.updateButtons();
			}
		}

		private int getSelectionIndex() {
			if(ctrl instanceof Combo) {
				return ((Combo)ctrl).getSelectionIndex();
			} else if(ctrl instanceof org.eclipse.swt.widgets.List) {
				return ((org.eclipse.swt.widgets.List)ctrl).getSelectionIndex();
			}
			return -1;
		}
	}

    /**
     * Listener attached to a remote system list.
     */
    private class WizardRseHostSelectionListener implements SelectionListener {
        private final HostCombo ctrl;
        private final Page page;
        private final String hostComboId;
        /**
         * Last host seen; removal uses the combo ID, not the host, since the wizard tracks one
         * entry per combo.
         */
        Object rseSelection;

        WizardRseHostSelectionListener(String hostComboId, HostCombo ctrl, Page page) throws WizardException {
            this.ctrl = ctrl;
            this.hostComboId = hostComboId;
            this.page = page;
            rseSelection = getRseSelection();
        }

        public void widgetDefaultSelected(SelectionEvent e) {
        }

        /**
         * The wizard keeps one entry per combo ID. It is removed if a host was selected before,
         * and added again only when the combo is enabled and has a selection.
         */
        public void widgetSelected(SelectionEvent e) {
            if (rseSelection != null) {
                wizard.removeUISelection(hostComboId);
            }

            rseSelection = getRseSelection();
            if (ctrl.isEnabled() && rseSelection != null) {
                wizard.addUISelection(hostComboId, page);
            }

            final IWizardContainer container = getContainer();
            if (container.getCurrentPage() != null) {
                container.updateButtons();
            }
        }

        private Object getRseSelection() {
            return ctrl.getRSESelection();
        }
    }

    /**
     * Each page's disposal also disposes the shared wizard, after the page's observables are
     * released.
     */
    @Override
    public void dispose() {
        super.dispose();
        doDispose();
        wizard.dispose();
    }

    private void doDispose() {
        disposeObservables();
        rseHostComboS.clear();
    }

    /**
     * Disposes every observable created for owner buttons, then empties the list so a second call
     * does nothing.
     */
    private void disposeObservables() {
        Iterator<IObservableValue> iterator = observables.iterator();

        while (iterator.hasNext()) {
            IObservableValue observableValue = iterator.next();
            observableValue.dispose();
        }
        observables.clear();
    }
}
