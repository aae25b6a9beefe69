/*
 * Builds a wizard page whose controls are generated from the UI elements in a PageInfo, and
 * reports every selection, edit and browse result back to the shared WizardUI. createControl
 * places a three-column grid inside a scrolled composite, and doCreateControl hands each top-level
 * element, chosen by its numeric type, to a creator method. Each creator registers its controls
 * and condition IDs with the wizard, applies the initial enablement and visibility, and often
 * fires a Selection event so the initial choice is recorded. Inner listener classes turn SWT
 * events into addUISelection and removeUISelection calls, then refresh the container buttons.
 * Browse groups keep their validity in browseGroupsMap, which isPageComplete and canFlipToNextPage
 * combine with the page's OK condition.
 */
package com.elnerix.core.ide.wizard.ui;

import com.elnerix.core.ide.rse.ui.HostCombo;
import com.elnerix.core.ide.wizard.ui.PageInfo.UIElement;
import com.elnerix.core.ide.wizard.ui.PageInfo.UIElement.ElementChoice;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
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

public class Page extends WizardPage {
	/**
	 * Key under which createTreeView stores the TreeViewer on its Tree widget.
	 * enableControlWithNotify receives only the Control, and uses this key to find the viewer and
	 * refresh it.
	 */
	private static final String KEY_TREE_VIEWER = "com.elnerix.control.treeViewer";

    /**
     * Left indent in pixels for check boxes, radio buttons, host combos, text-area descriptions
     * and nested composites, so they sit under their titles.
     */
    private static final int GRID_CTRL_H_INDENT = 25;

	/**
	 * Fixed width for host combos. doCreateRseHostCombo sets it after any element width hint, so
	 * this value is the one used.
	 */
	private static final int GRID_CTRL_W_HINT = 200;

	/**
	 * Vertical gap above group titles, text-area labels and the existing-system radio button.
	 */
	private static final int GRID_TEXT_V_SPACE = 10;

	/**
	 * Max desired page height
	 */
	protected static final int MAX_PAGE_HEIGHT = 470;

	/**
	 * Min page width
	 */
	protected static final int MIN_PAGE_WIDTH = 400;
	/**
	 * Read-only help widget created by createContentHelp. It stays null until that element is
	 * built, and updateContentHelp uses that to decide whether to write to the widget or buffer
	 * the text in contentText.
	 */
	private Text contentHelpText = null;

	private PageInfo pageInfo;
	/**
	 * Set as soon as any browse group is created. From then on, isPageComplete and
	 * canFlipToNextPage also require that browseGroupsMap holds no false value.
	 */
	private boolean hasInternalIsPageOk = false;
	/**
	 * Guards selectAppropriateControlsValues, so wizard.selectValuesForUI runs at most once per
	 * page, on the first isPageComplete call.
	 */
	private boolean controlsValuesSelected = false;
	/**
	 * Maps each Browse button to its element, so the shared click handler can find the element's
	 * id, folder flag and filter from the event source.
	 */
	Map<Button, UIElement> browseGroupButtonsMap = new HashMap<Button, UIElement>();
	/**
	 * Validity per browse-group element id. The value is true when the path matches the expected
	 * file or folder kind, or when the group is disabled; it is false otherwise. A single false
	 * value blocks page completion.
	 */
	Map<String, Boolean> browseGroupsMap = new HashMap<String, Boolean>();

	/**
	 * Help text received before the help widget exists. updateContentHelp appends to it, and
	 * createContentHelp shows it in place of the element's default value.
	 */
	String contentText = null;

	/**
	 * Every host combo created on this page; hideHostCombos walks this list, and doDispose clears
	 * it.
	 */
	private final List<HostCombo> rseHostComboS = new ArrayList<HostCombo>();

	/**
	 * Selection observables created by shouldFilterRseSystems, kept so that disposeObservables can
	 * dispose them together with the page.
	 */
	private List<IObservableValue> observables = new ArrayList<IObservableValue>();

	WizardUI wizard;

	/**
	 * The page id becomes the JFace page name and the title comes from PageInfo. The description
	 * is set only when PageInfo provides one, so a null never reaches setDescription.
	 */
	public Page(WizardUI wizard, PageInfo pInfo) {
		super(pInfo.getPageID());

		this.pageInfo = pInfo;
		this.wizard = wizard;

		setTitle(pageInfo.getPageTitle());
		String desc = pInfo.getPageDescription();
		if (desc != null) {
			setDescription(desc);
		}
	}

	@Override
	public void setWizard(IWizard newWizard) {
		super.setWizard(newWizard);
	}

	/**
	 * Builds the scrolled page. The scroller becomes the page control, and its minimum size is the
	 * content's preferred height at MIN_PAGE_WIDTH, so scroll bars appear only when the page is
	 * narrower or shorter than that. A non-empty help id is attached to the scroller.
	 */
	@Override
	public void createControl(Composite parent) {

		ScrolledComposite cmpScroll = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);

		Composite comp = new Composite(cmpScroll, SWT.NONE);
		GridLayout compLayout = new GridLayout(3, false);
		comp.setLayout(compLayout);

		setControl(cmpScroll);

        // Passing false builds only top-level elements. Elements with a UI parent are built by
        // their parent's creator, for example inside the nested composite of a host-combo
        // composite.
        doCreateControl(comp, pageInfo.getUIElements(), false);

        cmpScroll.setContent(comp);
        cmpScroll.setMinSize(comp.computeSize(MIN_PAGE_WIDTH, SWT.DEFAULT));
        cmpScroll.setExpandHorizontal(true);
        cmpScroll.setExpandVertical(true);

        String helpID = pageInfo.getPageHelpID();
        if (helpID != null && !helpID.isEmpty()) {
			PlatformUI.getWorkbench().getHelpSystem().setHelp(cmpScroll, helpID);
        }
    }

    /**
     * Walks the elements in order, skipping child elements unless includeUIChildren is true, and
     * repacks the parent after each widget. A WizardException from any creator is logged and ends
     * the loop, so elements after the failing one are not built.
     */
    private void doCreateControl(Composite parent, ArrayList<UIElement> uiElements, boolean includeUIChildren) {
        try {
            for (UIElement uiElement : uiElements) {
            	if (!includeUIChildren && uiElement.hasUIParent()) {
            		continue;
            	}
            	createWidget(parent, uiElement);
            	parent.pack();
                if (pageInfo.getPageHelpID() != null) {
					PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, pageInfo.getPageHelpID());
				}
            }
        } catch (WizardException e) {
            Logger.logError("Exception while creating controls for wizard page", e);
        }
    }

    /**
     * Dispatches on the element's numeric type. A type outside 1 to 14 creates nothing and raises
     * no error. Types 7 and 8 share createListBox and differ only in multiple selection.
     */
    private void createWidget(Composite parent, UIElement uiElement) throws WizardException {
        switch (uiElement.getType()) {
        	case 1 :
        		createCheckBox(parent, uiElement);
        		break;
        	case 2 :
        		createCheckboxGroup(parent, uiElement);
        		break;
        	case 3 :
        		createRadioGroup(parent, uiElement);
        		break;
        	case 4 :
        		createComboBox(parent, uiElement);
        		break;
    		case 5 :
				createTextArea(parent, uiElement);
    			break;
        	case 6 :
        		createEditText(parent, uiElement);
        		break;
        	case 7 :
        		createListBox(parent, uiElement, false);
        		break;
    		case 8 :
        		createListBox(parent, uiElement, true);
        		break;
            case 9 :
        		createTreeView(parent, uiElement);
        		break;
        	case 10 :
        		createBrowseGroup(parent, uiElement);
        		break;
        	case 11 :
				createContentHelp(parent, uiElement);
        		break;
        	case 12 :
             	createFileListGroup(parent, uiElement);
            	break;
        	case 13 :
				// A standalone host combo gets no radio button, so no observable reloads its
				// content on selection.
				createRseHostCombo(parent, uiElement, null);
			break;
        	case 14 :
        		createRseHostComboComposite(parent, uiElement);
        		break;
        }
    }

    /**
     * Check box spanning the whole row, registered with no parent and no children. When the box
     * starts disabled, enableControlWithNotify clears any check. Otherwise a default of exactly
     * "true" checks it and fires a Selection event, so the listener adds the element id to the
     * wizard's selections.
     */
    private void createCheckBox(Composite parent, final UIElement uiElement) {
        Button button = new Button(parent, SWT.CHECK);
        button.addSelectionListener(new WizardButtonSelectionListener(button, uiElement.getId(), this));
        wizard.registerUIElement(uiElement.getId(), null, false);
        GridData data = new GridData();

        data.horizontalSpan = 3; // across all 3 columns
        data.horizontalIndent= GRID_CTRL_H_INDENT;
        button.setLayoutData(data);
        button.setText(uiElement.getTitle());
        String defaultValue = uiElement.getDefaultValue();
        String enablementConditionID = uiElement.getEnablementConditionID();
        String displayConditionID = uiElement.getDisplayConditionID();

        // Registering the conditions lets the wizard re-apply enablement and visibility later; the
        // values below only set the initial state.
        wizard.registerControlUpdate(button, enablementConditionID, displayConditionID, uiElement.getId());

        boolean isEnabled = wizard.evaluateConditionID(enablementConditionID);
        boolean isVisible = wizard.evaluateConditionID(displayConditionID);
        button.setVisible(isVisible);
        if (!isEnabled) {
            enableControlWithNotify(button, false);
        }
        else if (defaultValue != null && defaultValue.equals("true")) {
            button.setSelection(true);
            button.notifyListeners(SWT.Selection, new Event());
        }
        if (uiElement.getTooltip() != null) {
			button.setToolTipText(uiElement.getTooltip());
		}
    }

    public String getContentText() {
		return contentText;
	}

	/**
	 * Help area spanning all three columns, anchored at the bottom and at least 100 pixels tall.
	 * Buffered contentText takes precedence over the element's default value. Only visibility is
	 * set here; enablement is left to the registered control update.
	 */
	private void createContentHelp(Composite parent, UIElement uiElement) {
		contentHelpText = new Text(parent, SWT.V_SCROLL | SWT.BORDER | SWT.WRAP);
		GridData grid = new GridData(SWT.FILL, SWT.END, true, true, 3, 1);
		grid.widthHint=300;
		grid.heightHint = 100;
		grid.minimumHeight=100;
		contentHelpText.setLayoutData(grid);

		contentHelpText.setEditable(false);

		if (contentText != null) {
			contentHelpText.setText(contentText);
		}
		else
		if (uiElement.getDefaultValue() != null) {
			contentHelpText.setText(uiElement.getDefaultValue());
		}

        String enablementConditionID = uiElement.getEnablementConditionID();
        String displayConditionID = uiElement.getDisplayConditionID();

        boolean isVisible = wizard.evaluateConditionID(displayConditionID);

        wizard.registerControlUpdate(contentHelpText, enablementConditionID, displayConditionID, uiElement.getId());

		contentHelpText.setVisible(isVisible);

        if (uiElement.getTooltip() != null) {
			contentHelpText.setToolTipText(uiElement.getTooltip());
		}
	}

	/**
	 * Static text: a wrapping title over all three columns and, when the element has a default
	 * value, an indented description label holding that value. Enablement and visibility apply to
	 * both labels, and the tooltip goes to the description when present. Only the title label is
	 * registered for updates, so later condition changes reach only that label.
	 */
	private void createTextArea(Composite parent, UIElement uiElement) {

		Label label = new Label(parent, SWT.WRAP );
		GridData labelGrid = new GridData(SWT.FILL, SWT.TOP, true, false, 3, 1);
		labelGrid.verticalIndent = GRID_TEXT_V_SPACE;
		labelGrid.widthHint=300;
		label.setLayoutData(labelGrid);

        label.setText(uiElement.getTitle());

        boolean isDefaultValue = false;
		Label labelDesc = null;
        if (uiElement.getDefaultValue() != null) {
			isDefaultValue = true;
			labelDesc = new Label(parent, SWT.WRAP );
			GridData grid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
			grid.widthHint=100;
			grid.horizontalIndent=GRID_CTRL_H_INDENT;
			labelDesc.setLayoutData(grid);
			labelDesc.setText(uiElement.getDefaultValue());
		}

        String enablementConditionID = uiElement.getEnablementConditionID();
        String displayConditionID = uiElement.getDisplayConditionID();

		wizard.registerControlUpdate(label, enablementConditionID, displayConditionID, uiElement.getId());

        boolean isEnabled = wizard.evaluateConditionID(enablementConditionID);
		if (!isEnabled) {
			label.setEnabled(false);
			if (isDefaultValue) {
				labelDesc.setEnabled(false);
			}
		}
        if (uiElement.getTooltip() != null) {
			if (isDefaultValue) {
				labelDesc.setToolTipText(uiElement.getTooltip());
			} else {
				label.setToolTipText(uiElement.getTooltip());
			}

		}
        boolean isVisible = wizard.evaluateConditionID(displayConditionID);
        label.setVisible(isVisible);
        if (isDefaultValue) {
			labelDesc.setVisible(isVisible);
        }
    }

    /**
     * Both accepted types take the same path. Any other type throws IllegalArgumentException, so
     * callers must pass only element types 13 or 14.
     */
    private void createRseHostCombo(Composite parent, UIElement uiElement, Control createOrSelectionBtn) throws WizardException {

    	int uiType = uiElement.getType();
    	if (uiType == 14) {
    		doCreateRseHostCombo(parent, uiElement, createOrSelectionBtn);
    	} else if (uiType == 13) {
			doCreateRseHostCombo(parent, uiElement, createOrSelectionBtn);
    	} else {
    		throw new IllegalArgumentException("Unsupported ui type");
    	}
    }

    /**
     * Builds a host combo whose entries are filtered by wizard conditions, attaches its selection
     * listener, applies layout and conditions, and reloads its content when the observed tree
     * selection changes or when the linked radio button becomes selected.
     */
    private void doCreateRseHostCombo(Composite parent, final UIElement uiElement, Control createOrSelectionBtn) throws WizardException {

    	final HostCombo rseHostCombo = new HostCombo(parent, SWT.BORDER, uiElement.getHostComboAttributes().getHostOptions());
		// The custom filter asks the default filter first. Only entries the default filter accepts
		// are checked against the element's condition IDs.
		rseHostCombo.setFilter(rseHostCombo.new DefaultFilter() {

        			// Each candidate entry is pushed as this combo's selection while the
        			// enablement condition is evaluated, so the condition can refer to it. The pop
        			// sits in finally, so the pushed entry is removed even if evaluation throws.
        			@Override
        			public boolean isEnabled(Object object) {
        				if (!super.isEnabled(object)) {
        					return false;
        				} else {
        					String hostComboConditionID = uiElement.getHostComboAttributes().enablementConditionId;
        					String uiElementId = uiElement.getId();
        					try {
        						wizard.pushHostComboSelection(uiElementId, object);
            					return wizard.evaluateConditionID(hostComboConditionID);
        					} finally {
        						wizard.popHostComboSelection(uiElementId);
        					}
        				}
        			}

        			// Same push, evaluate and pop pattern as isEnabled, but with the filter
        			// condition, which decides whether the entry is listed at all.
        			@Override
        			public boolean shouldDisplay(Object object) {
        				if (!super.shouldDisplay(object)) {
        					return false;
        				} else {
        					String hostComboConditionID = uiElement.getHostComboAttributes().filterConditionId;
        					String WizardElementId = uiElement.getId();
        					try {
        						wizard.pushHostComboSelection(WizardElementId, object);
            					return wizard.evaluateConditionID(hostComboConditionID);
        					} finally {
        						wizard.popHostComboSelection(WizardElementId);
        					}
        				}
        			}

        		});
        // Content is loaded after the filter is installed, so the first listing already applies
        // it. The listener constructor then records whatever selection the combo already has.
        rseHostCombo.initializeContent();
        rseHostCombo.addSelectionListener(new WizardRseHostSelectionListener(uiElement.getId(), rseHostCombo, this));

        GridData data = new GridData();
        data.horizontalSpan = 1;
        if (uiElement.getWidthHint() != -1) {
			data.widthHint = uiElement.getWidthHint();
		}
        data.horizontalIndent=GRID_CTRL_H_INDENT;
        // This assignment overrides any element width hint set just above.
        data.widthHint=GRID_CTRL_W_HINT;
        rseHostCombo.setLayoutData(data);

        String enablementConditionID = uiElement.getEnablementConditionID();
        String displayConditionID = uiElement.getDisplayConditionID();

        boolean isEnabled = wizard.evaluateConditionID(enablementConditionID);

        // Registered with a null element id, unlike check boxes and group buttons.
        wizard.registerControlUpdate(rseHostCombo, enablementConditionID, displayConditionID, null);

        if (!isEnabled) {
        	enableControlWithNotify(rseHostCombo, false);
        }

        boolean isVisible = wizard.evaluateConditionID(displayConditionID);
        rseHostCombo.setVisible(isVisible);

        // The combo is registered under the element id, the same key its selection listener
        // reports to the wizard.
        wizard.registerRseHostCombo(rseHostCombo, uiElement.getId());

        // When the combo has option 16, the create-new item is selected as the initial entry.
        if(rseHostCombo.hasOption(16)) {
        	rseHostCombo.setRSESelection("com.elnerix.hostCombo.items.createNewItem", true);
        }

    	// reload the hosts when the observed tree selection changes
        IValueChangeListener observableListener = new IValueChangeListener() {

			// Reacts only to WizardTreeItem values and always reloads the host list for them. When
			// the item has no sub-items, it moves the selection to the create-new item if option
			// 16 is set, and clears it otherwise.
			@Override
			public void handleValueChange(ValueChangeEvent event) {
				Object value = event.getObservableValue().getValue();
				if (value instanceof WizardTreeItem) {
						rseHostCombo.initializeContent();

						WizardTreeItem item = (WizardTreeItem) value;
						if (item.subItems.size() == 0) {
							if (rseHostCombo.hasOption(16)) {
								rseHostCombo.setRSESelection("com.elnerix.hostCombo.items.createNewItem");
							} else {
								rseHostCombo.setRSESelection(null);
							}
						}
				}
			}
		};
		wizard.registerObservableListener(observableListener);
		rseHostComboS.add(rseHostCombo);

        if (uiElement.getTooltip() != null) {
			rseHostCombo.setToolTipText(uiElement.getTooltip());
		}

        shouldFilterRseSystems(createOrSelectionBtn, rseHostCombo);
    }

	/**
	 * Acts only when a Button is given. It observes that button's selection and re-initializes the
	 * combo each time the value becomes true, so the host list is fresh when the user switches to
	 * that option. The observable is kept in observables for disposal.
	 */
	private void shouldFilterRseSystems(Control createOrSelectionBtn, final HostCombo rseHostCombo) {
		if (createOrSelectionBtn != null && createOrSelectionBtn instanceof Button) {
        	IObservableValue observableValue = SWTObservables.observeSelection(createOrSelectionBtn);
        	IValueChangeListener valueChangeListener = new IValueChangeListener() {

				@Override
				public void handleValueChange(ValueChangeEvent arg0) {
					// Selection observables of SWT buttons carry Boolean values, which is why this
					// cast holds.
					boolean newValue = ((Boolean) arg0.getObservableValue().getValue()).booleanValue();
        			if (newValue) {
        				rseHostCombo.initializeContent();
        			}

				}
        	};
        	observableValue.addValueChangeListener(valueChangeListener);
        	observables.add(observableValue);
		}
	}

    /**
     * Builds two radio buttons. The new-system radio is followed by a nested composite holding the
     * element's children; the existing-system radio is followed by a host combo. Each radio
     * reports its own id from the composite attributes, and both ids are registered as children of
     * this element. createNewSystemIDSelected picks the initial radio, and each radio fires a
     * Selection event, so the wizard's selection set matches.
     */
    private void createRseHostComboComposite(Composite parent, UIElement uiElement) throws WizardException {
    	Button createNewSysRadio = new Button(parent, SWT.RADIO);
    	GridData createNewSysRadioGrid = new GridData(SWT.FILL, SWT.CENTER, true, false);
    	createNewSysRadioGrid.horizontalSpan = 3;
    	createNewSysRadio.setLayoutData(createNewSysRadioGrid);
    	createNewSysRadio.setText(Messages.getString("Page_NewSystemName", null));

		String createNeSystemID = uiElement.getHostComboCompositeAttributes().createNewSystemID;

		createNewSysRadio.addSelectionListener(new WizardButtonSelectionListener(createNewSysRadio, createNeSystemID, this));

		wizard.registerUIElement(uiElement.getId(), null, true);
		wizard.registerUIElement(createNeSystemID, uiElement.getId(), false);

		boolean selectDefault = true;
		if (selectDefault) {
			boolean createNewSystemIDSelected = uiElement.getHostComboCompositeAttributes().createNewSystemIDSelected;
			createNewSysRadio.setSelection(createNewSystemIDSelected);
			// The event fires even when the selection is false; the listener then removes the id,
			// so a stale selection cannot survive.
			createNewSysRadio.notifyListeners(SWT.Selection, new Event());
		}

    	Composite createNewSysComp = new Composite(parent, SWT.NONE);
    	GridLayout newSysLayout = new GridLayout(3, false);
    	createNewSysComp.setLayout(newSysLayout);
    	GridData newSysGrid = new GridData(SWT.FILL, SWT.FILL, true, false);
    	createNewSysComp.setLayoutData(newSysGrid);
    	// The indent is set on the same GridData object after setLayoutData, so it still applies
    	// at layout time.
    	newSysGrid.horizontalIndent = GRID_CTRL_H_INDENT;

    	// true here, because these children were skipped when the top level was built.
    	doCreateControl(createNewSysComp, uiElement.getChildren(), true);

    	Button existingSysRadio = new Button(parent, SWT.RADIO);

    	GridData existingSysGrid = new GridData(SWT.BEGINNING, SWT.CENTER, true, false);
    	existingSysRadio.setLayoutData(existingSysGrid);
    	existingSysGrid.verticalIndent = GRID_TEXT_V_SPACE;
    	existingSysGrid.horizontalSpan = 3;
    	existingSysGrid.horizontalAlignment = SWT.FILL;
    	existingSysRadio.setText(Messages.getString("Page_ExistingSystemName", null));

    	String existingSystemID = uiElement.getHostComboCompositeAttributes().selectExistingSystemID;
		existingSysRadio.addSelectionListener(new WizardButtonSelectionListener(existingSysRadio, existingSystemID, this));
		wizard.registerUIElement(existingSystemID, uiElement.getId(), false);

		if (selectDefault) {
			boolean createNewSystemIDSelected = uiElement.getHostComboCompositeAttributes().createNewSystemIDSelected;
			existingSysRadio.setSelection(!createNewSystemIDSelected);
			existingSysRadio.notifyListeners(SWT.Selection, new Event());
		}

		// Passing existingSysRadio makes the combo reload its hosts whenever that radio becomes
		// selected.
		createRseHostCombo(parent, uiElement, existingSysRadio);

    	IValueChangeListener observableListener = new IValueChangeListener() {

			@Override
			public void handleValueChange(ValueChangeEvent event) {
				Object value = event.getObservableValue().getValue();
				if (value instanceof WizardTreeItem) {
					WizardTreeItem item = (WizardTreeItem) value;
					if (item.subItems.size() == 0) {
				    	existingSysRadio.setSelection(false);
				    	existingSysRadio.notifyListeners(SWT.Selection, new Event());
				    	createNewSysRadio.setSelection(true);
				    	createNewSysRadio.notifyListeners(SWT.Selection, new Event());
					}
				}
			}
		};
		wizard.registerObservableListener(observableListener);
    }

    /**
     * Label plus a read-only combo. Each choice's name is added in order, and its id is registered
     * as a child of the element. The initial index is that of the last choice whose id equals the
     * default, or 0. For example, choices a, b, c with default "b" select index 1, and an unknown
     * default selects index 0.
     */
    private void createComboBox(Composite parent, UIElement uiElement) throws WizardException {
        Label label = new Label(parent, SWT.NULL);
        GridData data = new GridData();
        data.horizontalSpan = 1;
        label.setLayoutData(data);
        label.setText(uiElement.getTitle());

        final ArrayList<ElementChoice> elementChoices = uiElement.getElementChoices();
        final Combo combo = new Combo(parent, SWT.READ_ONLY);
        // The listener is created before items are added, so its remembered index starts at -1 and
        // the first event removes nothing.
        combo.addSelectionListener(new WizardFlatListSelectionListener(combo, elementChoices, this));

        GridData data2 = new GridData();
        data2.horizontalSpan = 1;
        if (uiElement.getWidthHint() != -1) {
			data2.widthHint = uiElement.getWidthHint();
		}
        combo.setLayoutData(data2);

        String enablementConditionID = uiElement.getEnablementConditionID();
        String displayConditionID = uiElement.getDisplayConditionID();

        boolean isEnabled = wizard.evaluateConditionID(enablementConditionID);
        boolean isVisible = wizard.evaluateConditionID(displayConditionID);

        wizard.registerControlUpdate(label, enablementConditionID, displayConditionID, null);

        wizard.registerControlUpdate(combo, enablementConditionID, displayConditionID, null);

        label.setVisible(isVisible);
        combo.setVisible(isVisible);

        if (!isEnabled) {
            label.setEnabled(false);
            enableControlWithNotify(combo, false);
        }
        String defaultValue = uiElement.getDefaultValue();

        wizard.registerUIElement(uiElement.getId(), null, !elementChoices.isEmpty());

        int initial_selection = 0;
        for (int i = 0; i < elementChoices.size(); i++) {
        	ElementChoice elementChoice = elementChoices.get(i);
			// Only names are shown; the listener later maps the selected name back to its choice.
			combo.add(elementChoice.name);
			wizard.registerUIElement(elementChoice.id, uiElement.getId(), !elementChoice.subItems.isEmpty());
			if (defaultValue != null && elementChoice.id.equals(defaultValue)) {
                initial_selection = i;
            }
        }
        // select the initial item and notify the listener so the wizard registers the selection
        combo.select(initial_selection);
        combo.notifyListeners(SWT.Selection, new Event());
        if (uiElement.getTooltip() != null) {
			combo.setToolTipText(uiElement.getTooltip());
			label.setToolTipText(uiElement.getTooltip());
		}
    }

	/**
	 * File list and link check box inside a one-column composite spanning two cells. Every list
	 * change passes the new contents to wizard.setAddedFileList. The check box starts checked, and
	 * each user toggle passes the inverse to setAddedFileLink, so a checked box sends false.
	 * setSelection fires no event, so nothing is sent at creation.
	 */
	private void createFileListGroup(Composite parent, UIElement uiElement) {
		Composite composite = new Composite(parent, SWT.NONE);

		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.marginWidth = 7;
		layout.marginHeight = 5;
		layout.makeColumnsEqualWidth = false;
		composite.setLayout(layout);

		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		composite.setLayoutData(data);

		WizardFileListControl wizardFileListControl = new WizardFileListControl(composite, uiElement.getTitle(), 1);
		wizardFileListControl.addChangeListener(new IFileListChangeListener() {

			public void fileListChanged(FileListControl list, String[] oldContents, String[] newContents) {
				wizard.setAddedFileList(newContents);
			}
		});
		composite.setLayout(layout);

		Button link = new Button(composite, SWT.CHECK);
		link.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent evt) {
				Button button = (Button) evt.widget;
				boolean selection = button.getSelection();
				wizard.setAddedFileLink(!selection);
			}
		});
		GridData linkData = new GridData();
		linkData.horizontalSpan = 3; // across all 3 columns
		// Integer arithmetic: 3 * 25 / 4 = 75 / 4 = 18 pixels.
		linkData.horizontalIndent= 3 * GRID_CTRL_H_INDENT / 4;
		link.setLayoutData(linkData);

        link.setText(Messages.getString("Page_linkFile", null));
		link.setSelection(true);

		// Registered with no conditions and no id, so the link box has no conditional enablement
		// or visibility.
		wizard.registerControlUpdate(link, null, null, null);
	}

	/**
	 * Label over two columns and a full-row list, with single or multiple selection according to
	 * isMultiple; each mode gets its own listener type. A choice whose enablement condition is
	 * false is left out of the list, but it is still registered with the wizard.
	 */
	private void createListBox(Composite parent, UIElement uiElement, boolean isMultiple) throws WizardException {
		Label label = new Label(parent, SWT.WRAP );
        GridData labelGrid = new GridData();
        labelGrid.horizontalSpan = 2;
        label.setLayoutData(labelGrid);
        label.setText(uiElement.getTitle());

        ArrayList<ElementChoice> elementChoices = uiElement.getElementChoices();
        int listKind = SWT.BORDER | (isMultiple ? SWT.MULTI : SWT.SINGLE);
        final org.eclipse.swt.widgets.List list = new org.eclipse.swt.widgets.List(parent, listKind | SWT.V_SCROLL);
        list.addSelectionListener(isMultiple ? new WizardFlatListMultipleSelectionListener(list, elementChoices, this) :
        									   new WizardFlatListSelectionListener(list, elementChoices, this));
        list.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));

        String enablementConditionID = uiElement.getEnablementConditionID();
        String displayConditionID = uiElement.getDisplayConditionID();

        boolean isEnabled = wizard.evaluateConditionID(enablementConditionID);
        boolean isVisible = wizard.evaluateConditionID(displayConditionID);

        wizard.registerControlUpdate(label, enablementConditionID, displayConditionID, null);

        wizard.registerControlUpdate(list, enablementConditionID, displayConditionID, null);

        label.setVisible(isVisible);
        list.setVisible(isVisible);

        if (!isEnabled) {
            label.setEnabled(false);
            enableControlWithNotify(list, false);
        }
        String defaultValue = uiElement.getDefaultValue();
        boolean mustUpdateListBox = false;
        wizard.registerUIElement(uiElement.getId(), null, !elementChoices.isEmpty());

        int initial_selection = 0;
        for (int i = 0; i < elementChoices.size(); i++) {
        	ElementChoice elementChoice = elementChoices.get(i);
        	// Becomes true if any choice carries an enablement condition; only then is the list
        	// registered for item updates.
        	mustUpdateListBox |= elementChoice.enablementConditionID != null;
        	if(wizard.evaluateConditionID(elementChoice.enablementConditionID)) {
        		list.add(elementChoice.name);
        	}
			wizard.registerUIElement(elementChoice.id, uiElement.getId(), !elementChoice.subItems.isEmpty());
			// The default is matched by id but located by name in the list, so a default that was
			// left out falls back to index 0. For example, choices a (excluded), b, c with default
			// "c" give a list of b, c, and index 1 is selected.
			if (defaultValue != null && elementChoice.id.equals(defaultValue) && list.indexOf(elementChoice.name) != -1) {
                initial_selection = list.indexOf(elementChoice.name);
            }
        }
        if(mustUpdateListBox) {
        	wizard.registerListUpdate(list, uiElement);
        }
        // select the initial item and notify the listener so the wizard registers the selection
        list.select(initial_selection);
        list.notifyListeners(SWT.Selection, new Event());
        if (uiElement.getTooltip() != null) {
			list.setToolTipText(uiElement.getTooltip());
		}

	}

    /**
     * Label plus a tree viewer, optionally wrapped in a FilteredTree. removeEmptyNodes builds the
     * WizardTreeItem tree and registers every choice. The viewer's input is the content provider
     * itself, which getChildren treats as the root. The default value is searched by id in the
     * whole tree and selected when found, and a Selection event is then fired so the listener
     * records it.
     */
    private void createTreeView(Composite parent, UIElement uiElement) throws WizardException {
		Label label = new Label(parent, SWT.WRAP );
        GridData labelGrid = new GridData();
        labelGrid.horizontalSpan = 2;
        label.setLayoutData(labelGrid);
        label.setText(uiElement.getTitle());

        ArrayList<ElementChoice> elementChoices = uiElement.getElementChoices();
        TreeViewer treeViewer;
        if (uiElement.isIncludeUIFilter()) {

        	// an item matches when its own label or the label of any ancestor matches
        	PatternFilter patternFilter = new PatternFilter() {

        		// Climbs through the content provider's getParent until it returns null, testing
        		// each label with wordMatches. removeEmptyNodes gives top-level items a null
        		// parent, so the climb ends after them.
        		@Override
				protected boolean isLeafMatch(Viewer viewer, Object element) {
        			while (element != null) {
        				ILabelProvider labelProvider = (ILabelProvider) ((StructuredViewer) viewer).getLabelProvider();
        				String labelText = labelProvider.getText(element);
        				if (labelText != null && wordMatches(labelText)) {
							return true;
        				}
        				ITreeContentProvider contentProvider = (ITreeContentProvider) ((AbstractTreeViewer) viewer).getContentProvider();
        				element = contentProvider.getParent(element);
        			}
        			return false;
        		}
        	};

        	FilteredTree filteredTree = new FilteredTree(parent, SWT.SINGLE | SWT.BORDER, patternFilter);
        	treeViewer = filteredTree.getViewer();
        	filteredTree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
        } else {
        	treeViewer = new TreeViewer(parent, SWT.SINGLE | SWT.BORDER);
        	GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1);
			treeViewer.getTree().setLayoutData(layoutData);
        }
        // The listener's constructor reads the current selection, which is still empty here.
        treeViewer.getTree().addSelectionListener(new WizardTreeSelectionListener(treeViewer.getTree(), this));
        // Stored so that enableControlWithNotify can refresh the viewer when the tree is
        // re-enabled.
        treeViewer.getTree().setData(KEY_TREE_VIEWER, treeViewer);


        String enablementConditionID = uiElement.getEnablementConditionID();
        String displayConditionID = uiElement.getDisplayConditionID();

        boolean isEnabled = wizard.evaluateConditionID(enablementConditionID);

        wizard.registerControlUpdate(treeViewer.getTree(), enablementConditionID, displayConditionID, null);

        if (!isEnabled) {
            enableControlWithNotify(treeViewer.getTree(), false);
        }
        treeViewer.getTree().setVisible(wizard.evaluateConditionID(displayConditionID));

        wizard.registerUIElement(uiElement.getId(), null, !elementChoices.isEmpty());
        wizard.registerTree(treeViewer.getTree(), uiElement.getId());
        TreeContentProvider contentProvider = new TreeContentProvider(uiElement.getId(),
        																removeEmptyNodes(null, wizard, uiElement.getId(), elementChoices));
		treeViewer.setContentProvider(contentProvider);
		LabelProvider labelProvider = new LabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof WizardTreeItem) {
					return ((WizardTreeItem) element).name;
				} else {
					return super.getText(element);
				}
			}
		};
		treeViewer.setLabelProvider(labelProvider);
		// The provider is its own input, so getElements receives it and returns the root's visible
		// children.
		treeViewer.setInput(contentProvider);
		// A null or unknown default finds nothing, and the tree is left without a selection.
		WizardTreeItem item = contentProvider.find(uiElement.getDefaultValue());
		if (item != null) {
			treeViewer.setSelection(new StructuredSelection(item));
		}
        // Fired even when nothing is selected; the listener then records no id.
        treeViewer.getTree().notifyListeners(SWT.Selection, new Event());
        if (uiElement.getTooltip() != null) {
			treeViewer.getTree().setToolTipText(uiElement.getTooltip());
		}
        wizard.registerObservable(treeViewer);

	}

	/**
	 * Converts choices into WizardTreeItems recursively, linking parents and registering each id
	 * under parentId. A hideIfEmpty choice is dropped when its converted children are empty, and
	 * children are processed first. Example: A (hideIfEmpty) holds only B (hideIfEmpty, no
	 * children); B is dropped, so A's list is empty and A is dropped too.
	 */
	public static ArrayList<WizardTreeItem> removeEmptyNodes(WizardTreeItem parent, WizardUI wizard, String parentId, ArrayList<ElementChoice> list) {
		ArrayList<WizardTreeItem> newList = new ArrayList<WizardTreeItem>();
		for (ElementChoice choice : list) {
			WizardTreeItem item = new WizardTreeItem(parent);
			wizard.registerUIElement(choice.id, parentId, !choice.subItems.isEmpty());
			item.elementChoice = choice;
			item.subItems = removeEmptyNodes(item, wizard, choice.id, choice.subItems);
			if (choice.hideIfEmpty && item.subItems.isEmpty()) {
				continue;
			} else {
				// The id, name and systemTypeId are copied only for items that are kept; subItems
				// is set for every item.
				item.id = choice.id;
				item.name = choice.name;
				item.systemTypeId = choice.systemTypeId;
				newList.add(item);
			}
		}
		return newList;
	}

    /**
     * Check-box group in a three-column composite: a title over two columns and a third label that
     * gets remote-configuration text only if a host-combo child exists. Child element i is placed
     * after button i, and a type 13 child gets that button so it reloads when the box is checked.
     * Buttons span two columns when children exist, three otherwise.
     */
    private void createCheckboxGroup(Composite parent, UIElement uiElement) throws WizardException {
        Composite comp = new Composite(parent, SWT.NULL);

        GridLayout layout = new GridLayout();
        layout.numColumns = 3;
        comp.setLayout(layout);
        GridData compGrid = new GridData();
        compGrid.horizontalSpan = 3;
        compGrid.horizontalIndent = 0;
        comp.setLayoutData(compGrid);

        Label title = new Label(comp, SWT.WRAP );
        GridData titleGrid = new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1);
        titleGrid.verticalIndent = GRID_TEXT_V_SPACE;
        title.setLayoutData(titleGrid);
		title.setText(uiElement.getTitle());

		Label remoteConfig = new Label(comp, SWT.WRAP );
		GridData remoteConfigGrid = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
		remoteConfigGrid.verticalIndent = GRID_TEXT_V_SPACE;
		remoteConfig.setLayoutData(remoteConfigGrid);

        String enablementConditionID = uiElement.getEnablementConditionID();
		String displayConditionID = uiElement.getDisplayConditionID();
		wizard.registerControlUpdate(comp, enablementConditionID, displayConditionID, null);
		boolean isEnabled = wizard.evaluateConditionID(enablementConditionID);
        comp.setVisible(wizard.evaluateConditionID(displayConditionID));
        if (!isEnabled) {
        	enableControlWithNotify(comp, false);
        }

        final ArrayList<ElementChoice> elementChoices = uiElement.getElementChoices();
        String groupDefault = uiElement.getDefaultValue();
        wizard.registerUIElement(uiElement.getId(), null, !elementChoices.isEmpty());

        ArrayList<UIElement> children = uiElement.getChildren();
		Control curBtn = null;
		boolean isRseUI = false;
        for (int i = 0; i < elementChoices.size(); i++) {
            Button button = new Button(comp, SWT.CHECK);
            ElementChoice elementChoice = elementChoices.get(i);

            button.addSelectionListener(new WizardButtonSelectionListener(button, elementChoice.id, this));
	        wizard.registerUIElement(elementChoice.id, uiElement.getId(), !elementChoice.subItems.isEmpty());
            GridData data = new GridData();
            data.horizontalSpan = children.size() > 0 ? 2 : 3;
            data.horizontalIndent=GRID_CTRL_H_INDENT;
            button.setLayoutData(data);
            button.setText(elementChoice.name);

	        isEnabled = wizard.evaluateConditionID(elementChoice.enablementConditionID);
	        // Each button takes the group's display condition, not the choice's, and no initial
	        // visibility is set on it here.
	        wizard.registerControlUpdate(button, elementChoice.enablementConditionID, uiElement.getDisplayConditionID(), elementChoice.id);
	        if (children.size() > i) {
				UIElement uiElement2 =  children.get(i);
				if (uiElement2.getType() == 13) {
					createRseHostCombo(comp, uiElement2, button);
					isRseUI = true;
				} else {
					createWidget(comp, uiElement2);
				}
			}
	        // Only with a group default does the first enabled button become the fallback,
	        // replaced by the button whose id equals the default. Example: x, y (disabled), z with
	        // default "z" checks z; default "q" checks x; no default checks none.
	        if (isEnabled) {
	        	if (groupDefault != null && curBtn == null) {
	        		curBtn = button;
	        	}
	        	if (groupDefault != null && elementChoice.id.equals(groupDefault)) {
	                curBtn = button;
	            }
	        } else {
	            enableControlWithNotify(button, false);
            }
	        if (elementChoice.tooltip != null) {
	        	button.setToolTipText(elementChoice.tooltip);
	        }
        }

        // select the chosen button and notify its listener so the wizard registers the selection

        if (curBtn != null) {
        	((Button) curBtn).setSelection(true);
        	// The event makes the button's listener add its choice id. Other buttons start
        	// unchecked and send no event.
        	curBtn.notifyListeners(SWT.Selection, new Event());
        }
		// The header text appears only when at least one child was built as a host combo.
		if (isRseUI) {
			remoteConfig.setText(Messages.getString("Page_RemoteSystemConfiguration", null));
		}

        if (uiElement.getTooltip() != null) {
        	comp.setToolTipText(uiElement.getTooltip());
        	title.setToolTipText(uiElement.getTooltip());
		}

    }

    /**
     * Radio variant of the check-box group. The first enabled button is selected even without a
     * default, and each button shows or hides by its own display condition. A disabled group only
     * disables its composite, without enableControlWithNotify, so no clearing events are sent.
     */
    private void createRadioGroup(Composite parent, UIElement uiElement) throws WizardException {
        Composite comp = new Composite(parent, SWT.NULL);

        GridLayout layout = new GridLayout();
        layout.numColumns = 3;
        comp.setLayout(layout);
        GridData compGrid = new GridData();
        compGrid.horizontalSpan = 3;
        compGrid.horizontalIndent = 0;
        comp.setLayoutData(compGrid);

        Label title = new Label(comp, SWT.WRAP );
        GridData titleGrid = new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1);
        titleGrid.verticalIndent = GRID_TEXT_V_SPACE;
        title.setLayoutData(titleGrid);
		title.setText(uiElement.getTitle());

		Label remoteConfig = new Label(comp, SWT.WRAP );
		GridData remoteConfigGrid = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
		remoteConfigGrid.verticalIndent = GRID_TEXT_V_SPACE;
		remoteConfig.setLayoutData(remoteConfigGrid);

        String enablementConditionID = uiElement.getEnablementConditionID();
		String displayConditionID = uiElement.getDisplayConditionID();
		wizard.registerControlUpdate(comp, enablementConditionID, displayConditionID, null);
		boolean isEnabled = wizard.evaluateConditionID(enablementConditionID);
		if (!isEnabled) {
        	comp.setEnabled(false);
        }
        comp.setVisible(wizard.evaluateConditionID(displayConditionID));

        final ArrayList<ElementChoice> elementChoices = uiElement.getElementChoices();
        String groupDefault = uiElement.getDefaultValue();
        wizard.registerUIElement(uiElement.getId(), null, !elementChoices.isEmpty());

        ArrayList<UIElement> children = uiElement.getChildren();
        Control curBtn = null;
		boolean isRseUI = false;
        for (int i = 0; i < elementChoices.size(); i++) {
            Button button = new Button(comp, SWT.RADIO);
            ElementChoice elementChoice = elementChoices.get(i);

            button.addSelectionListener(new WizardButtonSelectionListener(button, elementChoice.id, this));
	        wizard.registerUIElement(elementChoice.id, uiElement.getId(), !elementChoice.subItems.isEmpty());
            GridData data = new GridData();
            data.horizontalSpan = children.size() > 0 ? 2 : 3;
            data.horizontalIndent=GRID_CTRL_H_INDENT;
            button.setLayoutData(data);
            button.setText(elementChoice.name);
        	isEnabled = wizard.evaluateConditionID(elementChoice.enablementConditionID);
            wizard.registerControlUpdate(button, elementChoice.enablementConditionID, elementChoice.displayConditionID, elementChoice.id);
	        button.setVisible(wizard.evaluateConditionID(elementChoice.displayConditionID));
	        if (children.size() > i) {
				UIElement uiElement2 =  children.get(i);
				if (uiElement2.getType() == 13) {
					createRseHostCombo(comp, uiElement2, button);
					isRseUI = true;
				} else {
					createWidget(comp, uiElement2);
				}
			}
	        // Example: a (disabled), b, c with no default selects b; with default "c" it selects
	        // c; with every choice disabled nothing is selected.
	        if (isEnabled) {
	        	if(curBtn == null) {
					curBtn = button;
				}
	        	if (groupDefault != null && elementChoice.id.equals(groupDefault)) {
	        		curBtn = button;
	            }
	        } else {
	            enableControlWithNotify(button, false);
            }
	        if (elementChoice.tooltip != null) {
	        	button.setToolTipText(elementChoice.tooltip);
	        }
        }

        // select the chosen button and notify its listener so the wizard registers the selection

        if (curBtn != null) {
        	((Button) curBtn).setSelection(true);
        	curBtn.notifyListeners(SWT.Selection, new Event());
        }
		if (isRseUI) {
			remoteConfig.setText(Messages.getString("Page_RemoteSystemConfiguration", null));
		}

        if (uiElement.getTooltip() != null) {
        	comp.setToolTipText(uiElement.getTooltip());
        	title.setToolTipText(uiElement.getTooltip());
		}

    }

	/**
	 * Hides every host combo and sets its height hint to 0, so the grid gives the combo row no
	 * height, then hides the given label.
	 */
	private void hideHostCombos(Label label) {
		for (HostCombo hostCombo : rseHostComboS) {
			hostCombo.setVisible(false);
			GridData layoutData = (GridData) hostCombo.getLayoutData();
			layoutData.heightHint = 0;
			hostCombo.setLayoutData(layoutData);
		}
		label.setVisible(false);
	}

    /**
     * Label over two columns plus a single-line text, 150 pixels wide unless the element gives a
     * width hint. The default text is set before the modify listener is attached, so it does not
     * trigger editFieldModified.
     */
    private void createEditText(Composite parent, UIElement uiElement) {
        Label label = new Label(parent, SWT.NULL);
        GridData data = new GridData();
        data.horizontalSpan = 2;
        label.setLayoutData(data);
        label.setText(uiElement.getTitle());

		Text text = new Text(parent, SWT.SINGLE | SWT.BORDER);

		GridData data2 = new GridData();
		data2.horizontalSpan = 1;
		data2.widthHint=150;
		data2.grabExcessHorizontalSpace=true;
    	if (uiElement.getWidthHint() != -1) {
			data2.widthHint = uiElement.getWidthHint();
		}

        text.setLayoutData(data2);

        String defaultValue = uiElement.getDefaultValue();
		if (defaultValue != null) {
			text.setText(defaultValue);
		}

		text.addModifyListener(new WizardEditFieldChangeListener(text, uiElement.getId()));

		String enablementConditionID = uiElement.getEnablementConditionID();
        String displayConditionID = uiElement.getDisplayConditionID();

        boolean isEnabled = wizard.evaluateConditionID(enablementConditionID);
        boolean isVisible = wizard.evaluateConditionID(displayConditionID);

        wizard.registerControlUpdate(label, enablementConditionID, displayConditionID, null);
        wizard.registerControlUpdate(text, enablementConditionID, displayConditionID, null);

        label.setVisible(isVisible);
        text.setVisible(isVisible);

        if (!isEnabled) {
            label.setEnabled(false);
            enableControlWithNotify(text, false);
        }
        // Registering the text under the element id lets the browse handler and the wizard find
        // this field by id later.
        wizard.registerEditField(text, uiElement.getId());
        if (uiElement.getTooltip() != null) {
        	text.setToolTipText(uiElement.getTooltip());
        	label.setToolTipText(uiElement.getTooltip());
		}

    }

    /**
     * Browse group: label, text and Browse button in a full-width container. Validity is kept per
     * element in browseGroupsMap, and a disabled group counts as valid. Typing and browsing both
     * call dialogChanged with the element's folder flag. The click handler splits on evt.data:
     * null opens a dialog, "enabledStateChange" revalidates, and anything else marks the group
     * valid.
     */
    public void createBrowseGroup(Composite parent, UIElement uiElement) {
    	final String browseGroupUIElementID = uiElement.getId();
    	// Turns on the extra browseGroupsMap check in isPageComplete and canFlipToNextPage for the
    	// whole page.
    	hasInternalIsPageOk = true;
    	GridLayout layout = new GridLayout();
        layout.numColumns = 3;
        layout.verticalSpacing = 9;
        // Replaces the parent's layout with a three-column grid with 9-pixel vertical spacing,
        // which affects every control in that parent.
        parent.setLayout(layout);

    	Composite container = new Composite(parent, SWT.NULL);
        GridLayout containerLayout = new GridLayout();
        containerLayout.numColumns = 3;
        containerLayout.verticalSpacing = 9;
        container.setLayout(containerLayout);

        GridData containerGridData = new GridData();
        containerGridData.horizontalSpan = 3;
        containerGridData.horizontalIndent= 0;
        containerGridData.grabExcessHorizontalSpace = true;
        containerGridData.horizontalAlignment=SWT.FILL;

        container.setLayoutData(containerGridData);

        Label label = new Label(container, SWT.NULL);
        GridData labelGridData = new GridData();
        labelGridData.horizontalSpan = 1;
        labelGridData.horizontalAlignment=SWT.FILL;
        label.setLayoutData(labelGridData);
        label.setText(uiElement.getTitle());

		final Text text = new Text(container, SWT.SINGLE | SWT.BORDER);

		GridData data2 = new GridData();
		data2.horizontalSpan = 1;
		data2.widthHint=150;
		data2.grabExcessHorizontalSpace=true;
		data2.horizontalAlignment=SWT.FILL;
    	if (uiElement.getWidthHint() != -1) {
			data2.widthHint = uiElement.getWidthHint();
		}

        text.setLayoutData(data2);

        String defaultValue = uiElement.getDefaultValue();
		if (defaultValue != null) {
			text.setText(defaultValue);
		}

		Button button = new Button(container, SWT.PUSH);
		button.setSize(75, 23);
		// enableControlWithNotify compares against this exact text to send the enabledStateChange
		// event. Changing the label stops revalidation when the enabled state changes.
		button.setText("Browse..."); //$NON-NLS-1$

		// The same handler is shared by every browse group, so this map is how a click finds its
		// own element.
		browseGroupButtonsMap.put(button, uiElement);

		String enablementConditionID = uiElement.getEnablementConditionID();
        String displayConditionID = uiElement.getDisplayConditionID();

        boolean isEnabled = wizard.evaluateConditionID(enablementConditionID);
        boolean isVisible = wizard.evaluateConditionID(displayConditionID);

        wizard.registerControlUpdate(label, enablementConditionID, displayConditionID, null);
        wizard.registerControlUpdate(text, enablementConditionID, displayConditionID, null);
        wizard.registerControlUpdate(button, enablementConditionID, displayConditionID, null);

		wizard.registerUIElement(uiElement.getId(), null, false);
		wizard.registerEditField(text, uiElement.getId());

		if (uiElement.getTooltip() != null) {
			text.setToolTipText(uiElement.getTooltip());
			label.setToolTipText(uiElement.getTooltip());
		}

		label.setVisible(isVisible);
        text.setVisible(isVisible);
        button.setVisible(isVisible);

        if (!isEnabled) {
            label.setEnabled(false);
            enableControlWithNotify(text, false);
            enableControlWithNotify(button, false);
            browseGroupsMap.put(browseGroupUIElementID, true);
        }  else {
        	browseGroupsMap.put(browseGroupUIElementID, false);
		}

		text.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				// Finds the element through the wizard's edit-field registry rather than a
				// captured variable, so it depends on the registerEditField call above.
				Text source = (Text) e.getSource();
				String editFieldUIElementID = wizard.getEditFieldUIElementID(source);
				PageInfo pageInfo = getPageInfo();
				UIElement uIElement = pageInfo.getUIElement(editFieldUIElementID);
				boolean isFolder = uIElement.getIsFolder();
				dialogChanged(source, editFieldUIElementID, isFolder);
			}

		});

		button.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent evt) {
				Button sourceButton = (Button) evt.getSource();
				UIElement uiElement2 = browseGroupButtonsMap.get(sourceButton);
				boolean isFolder2 = uiElement2.getIsFolder();

				String browseUIElementID = uiElement2.getId();
				Text editFieldById = wizard.getEditFieldById(browseUIElementID);
				// Start directory for the dialog: the parent of an existing file, an existing
				// directory itself, or null otherwise.
				String lastSelectedPath = getFilterDirectoryPath(editFieldById);
				if (sourceButton.getEnabled() && evt.data == null) {
					String filterExtensions = uiElement2.getFilter();
				if (!isFolder2) {
					FileDialog fileDialog = new FileDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), SWT.APPLICATION_MODAL | SWT.OPEN);
						fileDialog.setText("Select file"); //$NON-NLS-1$
					fileDialog.setFilterPath(lastSelectedPath);

						if (filterExtensions != null) {
							// The element's filter is offered first, with "*" as a fallback
							// choice.
							fileDialog.setFilterExtensions(new String[] { filterExtensions, "*" });//$NON-NLS-1$
						} else {
							fileDialog.setFilterExtensions(new String[] { "*" });//$NON-NLS-1$
					}

					String file = fileDialog.open();
					if (file != null) {
						String fileName = fileDialog.getFileName();
						if (fileName != null) {
							String filePath = fileDialog.getFilterPath();
							// Joins the dialog's filter path and file name with the platform
							// separator. After a cancel, the text stays unchanged but is still
							// revalidated.
							editFieldById.setText(filePath + File.separator + fileName);
						}
					}
					dialogChanged(editFieldById, browseUIElementID, isFolder2);

				} else {
					DirectoryDialog directoryDialog = new DirectoryDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), SWT.APPLICATION_MODAL | SWT.OPEN);
						directoryDialog.setText("Select folder"); //$NON-NLS-1$
					directoryDialog.setFilterPath(lastSelectedPath);
					String directoryPath = directoryDialog.open();
					if (directoryPath != null) {
						String selectedDirectoryPath = directoryDialog.getFilterPath();
						editFieldById.setText(selectedDirectoryPath);
					}
					dialogChanged(editFieldById, browseUIElementID, isFolder2);
				}
				} else if (sourceButton.getEnabled() && evt.data.equals("enabledStateChange")) { //$NON-NLS-1$
					dialogChanged(editFieldById, browseUIElementID, isFolder2);
				} else {
					// Reached when the button is disabled; a disabled group must not block
					// completion.
					browseGroupsMap.put(browseUIElementID, true);
					updateStatus();

				}
			}

		});
		// Disabled groups were already marked valid. Enabled ones are validated now, so an empty
		// default path makes the page incomplete at once.
		if (isEnabled) {
			dialogChanged(text, browseGroupUIElementID, uiElement.getIsFolder());
		}
    }

	/**
	 * Validates the typed path. Empty text means invalid, with a not-specified message. An
	 * existing directory for folder elements, or an existing regular file otherwise, means valid
	 * and triggers updateStatus. Any other path is invalid with a message for its kind; for
	 * example, a folder element naming an existing file gets "Please enter a valid folder".
	 * Relative paths resolve against the process working directory.
	 */
	private void dialogChanged(Text text, String uiElementID, boolean isFolder) {

		String textFieldPath = text.getText();

		File selectedFile = new File(textFieldPath);

		if (textFieldPath.length() == 0) {
			browseGroupsMap.put(uiElementID, false);
			setPageComplete(false);
			setErrorMessage(NLS.bind("File or folder not specified", null));
			return;
		}

		if ((isFolder && selectedFile.isDirectory()) || (!isFolder && selectedFile.isFile())) {
			browseGroupsMap.put(uiElementID, true);
			updateStatus();
		} else {
			browseGroupsMap.put(uiElementID, false);
			setPageComplete(false);
			if (isFolder) {
				setErrorMessage(NLS.bind("Please enter a valid folder", null));
		} else {
				setErrorMessage(NLS.bind("Please enter a valid file", null));
			}
			return;
		}
	}

	/**
	 * The page is complete only when no browse group is invalid. When one is, the current error
	 * message is set again rather than replaced, so the message from the last failed check stays
	 * even after another group turns valid.
	 */
	private void updateStatus() {
		Collection<Boolean> values = browseGroupsMap.values();
		// Collection.contains compares with equals, so any stored false matches this object.
		Boolean boolFalse = new Boolean(false);
		boolean isPageComplete = !values.contains(boolFalse);
		String errorMessage = getErrorMessage();
		if (!isPageComplete) {
			setPageComplete(false);
			setErrorMessage(NLS.bind(errorMessage, null));
		} else {
			setPageComplete(true);
			setErrorMessage(null);
		}
	}

	private String getFilterDirectoryPath(Text editField) {
		String filePath = editField.getText();
		File selectedPathFile = null;

		if (filePath == null) {
			return null;
		}
		selectedPathFile = new File(filePath);
		if (selectedPathFile.isFile()) {
			return selectedPathFile.getParent();
		} else if (selectedPathFile.isDirectory()) {
			return filePath;
		} else {
			return null;
		}

	}

    /**
     * Runs wizard.selectValuesForUI lazily and once per page, only when a wizard is set.
     */
    private void selectAppropriateControlsValues() {
    	if (!controlsValuesSelected && wizard != null) {
    		wizard.selectValuesForUI(this);
    		controlsValuesSelected = true;
    	}
    }

    /**
     * First triggers the one-time value selection. When the page is hidden, which means its
     * enablement condition is false, it counts as complete so that it never blocks the wizard.
     * When it is visible, the OK condition must hold and, if browse groups exist, none may be
     * invalid.
     */
    @Override
    public boolean isPageComplete() {
    	selectAppropriateControlsValues();

		if (hasInternalIsPageOk) {
			Collection<Boolean> values = browseGroupsMap.values();
			Boolean boolFalse = new Boolean(false);
			boolean isPageComplete = !values.contains(boolFalse);
			if (isPageVisible() && (!wizard.evaluateConditionID(pageInfo.getPageOkCondition()) || !isPageComplete)) {
				return false;
			} else {
				return true;
			}
		} else {
			if (isPageVisible() && !wizard.evaluateConditionID(pageInfo.getPageOkCondition())) {
				return false;
			} else {
				return true;
			}
		}
	}

	/**
	 * One plus one count per previous page, whether or not visible. The walk stops after the first
	 * previous page that is not a Page, which still counts. Example: two Page predecessors give 3;
	 * one non-Page predecessor gives 2.
	 */
	private int calculatePagePos() {
		int i = 1;
		IWizardPage curPage = getPreviousPage();
		while (curPage != null) {
			if (curPage instanceof Page) {
				curPage = curPage.getPreviousPage();
			} else {
				curPage = null;
			}
			i++;
		}

		return i;
	}

	/**
	 * Follows getNextPage from curPage and returns the first visible Page, the first non-Page
	 * page, or null when the chain runs out.
	 */
	private IWizardPage findNextPage(IWizardPage curPage) {
		while (curPage != null) {
			if (curPage instanceof Page) {
				Page page = (Page) curPage;
				boolean pageVisible = page.isPageVisible();
				if (pageVisible) {
					return curPage;
				}
				curPage = curPage.getNextPage();
			} else {
				return curPage;
			}
		}
		return curPage;
	}

	/**
	 * Adds the visible pages after this one to its own position. Example: position 2, followed by
	 * pages that are visible, hidden and visible, gives 2 + 2 = 4.
	 */
	private int calculatePageCount() {
		int i = calculatePagePos();

		IWizardPage curPage = findNextPage(getNextPage());
		while (curPage != null) {
			i++;
			curPage = findNextPage(curPage.getNextPage());
		}
		return i;
	}

    /**
     * When steps are shown, rewrites the title with position and count each time JFace asks. It
     * then returns true only if the OK condition holds, any browse groups are valid, and a next
     * page exists. Unlike isPageComplete, it does not skip the OK check for hidden pages.
     */
    @Override
    public boolean canFlipToNextPage() {
    	if (wizard.getShowSteps()) {
			setTitle(String.format(Messages.getString("Page_stepFormat", null), pageInfo.getPageTitle(), calculatePagePos(),
					 calculatePageCount()));
		}
    	boolean isCanFlipToNextPage = false;
		if (hasInternalIsPageOk) {
			Collection<Boolean> values = browseGroupsMap.values();
			Boolean boolFalse = new Boolean(false);
			boolean isPageComplete = !values.contains(boolFalse);
			if (wizard.evaluateConditionID(pageInfo.getPageOkCondition()) && isPageComplete && getNextPage() != null)
				isCanFlipToNextPage = true;
			else
				isCanFlipToNextPage = false;
		} else {
			if (wizard.evaluateConditionID(pageInfo.getPageOkCondition()) && getNextPage() != null)
				isCanFlipToNextPage = true;
			else
				isCanFlipToNextPage = false;
		}

		return isCanFlipToNextPage;

    }

    /**
     * Visibility depends on the page's enablement condition, which the wizard re-evaluates on
     * every call.
     */
    public boolean isPageVisible() {
		return wizard.evaluateConditionID(pageInfo.getPageEnablementCondition());
	}

    public PageInfo getPageInfo() {
    	return pageInfo;
    }

	/**
	 * Before the help widget exists, messages are joined with a blank line, so "A" then "B" is
	 * shown as "A\n\nB". After creation, each message replaces the widget's whole text.
	 */
	public void updateContentHelp(String contentText) {
		if (contentHelpText != null) {
			contentHelpText.setText(contentText);
		} else if (this.contentText != null) {
			this.contentText = this.contentText.concat("\n\n" + contentText);
		} else {
			this.contentText = contentText;
		}
	}

	/**
	 * Links one button to one selection id. Creators use it for check boxes, group buttons and the
	 * host-composite radios.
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

		/**
		 * The id is added only when the button is checked and enabled, and removed whenever it is
		 * unchecked, even if disabled. Container buttons are updated only once a page is showing,
		 * because the creators fire events while the page is still being built.
		 */
		public void widgetSelected(SelectionEvent evt) {
			if (button.getSelection()) {
				if (button.isEnabled()) {
					wizard.addUISelection(id, page);
				}
			} else {
				wizard.removeUISelection(id);
			}
			IWizardContainer container = getContainer();
			if (container.getCurrentPage() != null) {
				container.updateButtons();
			}
		}

		public void widgetDefaultSelected(SelectionEvent evt) {
		}
	}

	private class WizardEditFieldChangeListener implements ModifyListener {
		Text text;
		String id;

		WizardEditFieldChangeListener(Text text, String id) {
			this.text = text;
			this.id = id;
		}

		/**
		 * Reports the edit by id and updates the container buttons without checking for a current
		 * page, unlike the selection listeners.
		 */
		public void modifyText(ModifyEvent evt) {
			wizard.editFieldModified(id);
			getContainer().updateButtons();
		}
	}

	/**
	 * Remembers the last selected index and, on each event, withdraws that choice's id before
	 * adding the new one. Ids are found by matching the displayed item text to a choice name.
	 */
	private class WizardFlatListSelectionListener implements SelectionListener {
		private final Control ctrl;
		private final ArrayList<PageInfo.UIElement.ElementChoice> choices;
        private final Page page;
        int selectedIndex;

        WizardFlatListSelectionListener(final Control ctrl, final ArrayList<PageInfo.UIElement.ElementChoice> choices, final Page page)
				throws WizardException {
			// Rejects null and any control other than a List or Combo before storing it, so
			// findChoice and getSelectionIndex can rely on one of those types.
			checkControlType(ctrl);

			this.ctrl = ctrl;
			this.choices = choices;
            this.page = page;
            selectedIndex = getSelectionIndex();
        }

		private void checkControlType(Control ctrl2) throws WizardException {
			if (ctrl2 == null) {
				throw new WizardException("Internal error -- Attempt to attach WizardSelectionListener to null control");
			}
			if (!(ctrl2 instanceof org.eclipse.swt.widgets.List) && !(ctrl2 instanceof Combo)) {
				throw new WizardException("Internal error -- Attempt to attach WizardSelectionListener to unsupported control type "
						+ ctrl2.getClass().getName());
			}
		}

		/**
		 * When the control is disabled, the old id is still removed and the new index remembered,
		 * but nothing is added. So disabling a combo and notifying, as enableControlWithNotify
		 * does, withdraws its choice.
		 */
		public void widgetSelected(SelectionEvent evt) {
            if (selectedIndex != -1)
                wizard.removeUISelection(findChoice(selectedIndex).id);
            selectedIndex = getSelectionIndex();
            if (ctrl.isEnabled()) {
                if (selectedIndex != -1) {
					wizard.addUISelection(findChoice(selectedIndex).id, page);
            }
            }
			IWizardContainer container = getContainer();
			if (container.getCurrentPage() != null) {
				container.updateButtons();
			}
		}

		/**
		 * Matches by name, so duplicate names resolve to the first choice; returns null when no
		 * name matches.
		 */
		private PageInfo.UIElement.ElementChoice findChoice(int index) {
			String idx = null;
			if (ctrl instanceof org.eclipse.swt.widgets.List) {
				idx = ((org.eclipse.swt.widgets.List) ctrl).getItem(index);
			} else if (ctrl instanceof Combo) {
				idx = ((Combo) ctrl).getItem(index);
			}
			Iterator<PageInfo.UIElement.ElementChoice> iter = choices.iterator();
			while (iter.hasNext()) {
				ElementChoice choice = iter.next();
				if (choice.name.equals(idx)) {
					return choice;
				}
			}
			return null;
		}

		public void widgetDefaultSelected(SelectionEvent arg0) {
		}

		/**
		 * Returns -1 when nothing is selected or when the control is neither a Combo nor a List.
		 */
		private int getSelectionIndex() {
			int index =-1;
			if (ctrl instanceof Combo) {
				index = ((Combo) ctrl).getSelectionIndex();
			} else if (ctrl instanceof org.eclipse.swt.widgets.List) {
				index = ((org.eclipse.swt.widgets.List) ctrl).getSelectionIndex();
			}

			return index;
		}
	}

	/**
	 * Same remove-then-add pattern as the flat list, keyed by the selected tree item's id.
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

		public void widgetSelected(SelectionEvent evt) {
            if (selectedId != null)
                wizard.removeUISelection(selectedId);
            selectedId = getSelectedChoiceId();
            if (tree.isEnabled()) {
                if (selectedId != null) {
					wizard.addUISelection(selectedId, page);
            }
            }
			IWizardContainer container = getContainer();
			if (container.getCurrentPage() != null) {
				container.updateButtons();
			}
		}

		/**
		 * Only a single selection yields an id. A TreeViewer stores each element as its TreeItem's
		 * data, so the data here is a WizardTreeItem.
		 */
		private String getSelectedChoiceId() {
			TreeItem[] selection = tree.getSelection();
			if (selection != null && selection.length == 1) {
				TreeItem treeItem = selection[0];
				WizardTreeItem wizardTreeItem = (WizardTreeItem) treeItem.getData();
				return wizardTreeItem.id;
			} else {
				return null;
			}
		}

		public void widgetDefaultSelected(SelectionEvent arg0) {
		}
	}

	/**
	 * Reports the combo's own element id, not the chosen host; the selected object only decides
	 * whether an id is present.
	 */
	private class WizardRseHostSelectionListener implements SelectionListener {
		private final HostCombo ctrl;
        private final Page page;
        Object rseSelection;
        private final String hostComboId;

		WizardRseHostSelectionListener(String hostComboId, HostCombo ctrl, Page page) throws WizardException {
			this.ctrl = ctrl;
			this.hostComboId = hostComboId;
            this.page = page;
            rseSelection = getRseSelection();
        }

		public void widgetSelected(SelectionEvent evt) {
            if (rseSelection != null)
                wizard.removeUISelection(hostComboId);
            rseSelection = getRseSelection();
            if (ctrl.isEnabled()) {
                if (rseSelection != null) {
					wizard.addUISelection(hostComboId, page);
            }
            }
			IWizardContainer container = getContainer();
			if (container.getCurrentPage() != null) {
				container.updateButtons();
			}
		}

		public void widgetDefaultSelected(SelectionEvent arg0) {
		}

		private Object getRseSelection() {
			Object selectRseObjService = ctrl.getRSESelection();
			return selectRseObjService;
		}
	}

	/**
	 * Remembers the selected item strings. Each event removes the id of every previously selected
	 * choice, then, if the list is enabled, adds the id of each choice now selected.
	 */
	private class WizardFlatListMultipleSelectionListener implements SelectionListener {
		private final org.eclipse.swt.widgets.List ctrl;
		private final ArrayList<PageInfo.UIElement.ElementChoice> choices;
        private final Page page;
        String[] selectedIndex = {};

        WizardFlatListMultipleSelectionListener(final org.eclipse.swt.widgets.List ctrl,
        		final ArrayList<PageInfo.UIElement.ElementChoice> choices, final Page page) throws WizardException {
			checkControlType(ctrl);

			this.ctrl = ctrl;
			this.choices = choices;
            this.page = page;
            selectedIndex = getSelection();
		}

		private void checkControlType(Control ctrl2) throws WizardException {
			if (ctrl2 == null) {
				throw new WizardException("Internal error -- Attempt to attach WizardSelectionListener to null control");
			}
			if (!(ctrl2 instanceof org.eclipse.swt.widgets.List)) {
				throw new WizardException("Internal error -- Attempt to attach WizardSelectionListener to unsupported control type "
						+ ctrl2.getClass().getName());
			}
		}

		public void widgetSelected(SelectionEvent evt) {
            if (selectedIndex.length > 0) {
				for (int i = 0; i < selectedIndex.length; i++) {
					wizard.removeUISelection(findChoice(selectedIndex[i]).id);
				}
			}
            selectedIndex = getSelection();
            if (ctrl.isEnabled()) {
                if (selectedIndex.length > 0) {
					for (int i = 0; i < selectedIndex.length; i++) {
						wizard.addUISelection(findChoice(selectedIndex[i]).id, page);
					}
            }
            }
			IWizardContainer container = getContainer();
			if (container.getCurrentPage() != null) {
				container.updateButtons();
			}
		}

		/**
		 * Linear search by display name; returns null when no choice has that name.
		 */
		private PageInfo.UIElement.ElementChoice findChoice(String txt) {
			Iterator<PageInfo.UIElement.ElementChoice> iter = choices.iterator();
			while (iter.hasNext()) {
				ElementChoice choice = iter.next();
				if (choice.name.equals(txt)) {
					return choice;
				}
			}
			return null;
		}

		public void widgetDefaultSelected(SelectionEvent arg0) {
		}

		private String[] getSelection() {
			return ctrl.getSelection();
		}
	}

	/**
	 * Tree node built by removeEmptyNodes. Top-level nodes have a null parent, and every node
	 * built there has a non-null subItems list.
	 */
	public static final class WizardTreeItem {
		String name;
		String id;
		String systemTypeId;

		ElementChoice elementChoice;
		ArrayList<WizardTreeItem> subItems;
		WizardTreeItem parent;
		public WizardTreeItem(WizardTreeItem parent) {
			this.parent = null;
			this.parent = parent;

		}

		/**
		 * Reads one field selected by a case-insensitive criterion. A missing systemTypeId logs a
		 * warning and returns an empty string. A null or unknown criterion throws
		 * IllegalArgumentException.
		 */
		public static Object query(WizardTreeItem wizTrtemItem, String criterion) {

			if (criterion == null) {
				throw new IllegalArgumentException("Criterion cannot be null.");
			}

			if (criterion.equalsIgnoreCase("name")) {
				return wizTrtemItem.name;
			}

			if (criterion.equalsIgnoreCase("id")) {
				return wizTrtemItem.id;
			}

			if (criterion.equalsIgnoreCase("systemTypeId")) {
				if (wizTrtemItem.systemTypeId == null) {
					String warn = String.format("The SystemTypeId is not configured for '%s'.", wizTrtemItem.id);
					WizardUIPlugin.getDefault().getLog().log(new Status(Status.WARNING, "com.elnerix.core.ide.wizard.ui", warn));
					return "";
				}
				return wizTrtemItem.systemTypeId;
			}

			throw new IllegalArgumentException("Unsupported criterion.");
		}
	}

	/**
	 * Orders tree items by name only, delegating the string comparison to DigitsComparator.
	 */
	static final class TreeItemDigitsComparator implements Comparator<WizardTreeItem> {

		private DigitsComparator cmp;

		public TreeItemDigitsComparator() {
			cmp = new DigitsComparator();
		}

		@Override
		public int compare(WizardTreeItem o1, WizardTreeItem o2) {
			String d1 = o1.name;
			String d2 = o2.name;
			return cmp.compare(d1, d2);
		}

	};

	/**
	 * Content provider that is also the viewer's input and stands for the invisible root
	 * currentRoot. Children are filtered by each choice's enablement condition every time they are
	 * requested, and sorted by name.
	 */
	class TreeContentProvider implements ITreeContentProvider {

		private final TreeItemDigitsComparator sorter = new TreeItemDigitsComparator();
		WizardTreeItem treeRoot;
		WizardTreeItem currentRoot;

		public TreeContentProvider(String rootElementId, ArrayList<WizardTreeItem> list) {
			treeRoot = new WizardTreeItem(null);
			treeRoot.subItems = list;
			currentRoot = treeRoot;
		}

		/**
		 * An empty pattern restores the full tree. Otherwise a synthetic root receives every item,
		 * at any depth, whose lower-cased name contains the lower-cased pattern, in one flat list.
		 * Example: with Boards holding ARM, the pattern "ar" lists Boards and ARM at the top, and
		 * ARM also stays under Boards.
		 */
		public void setDynamicFilter(String pattern) {
			if (pattern.length() == 0) {
				currentRoot = treeRoot;
			} else {
				pattern = pattern.toLowerCase();
				currentRoot = new WizardTreeItem(null);
				currentRoot.subItems = findMachingItems(treeRoot, pattern);
				if (currentRoot.subItems == null) {
					currentRoot.subItems = new ArrayList<WizardTreeItem>();
				}
			}
		}

		/**
		 * Depth-first: a matching parent comes before its matching descendants. Returns null
		 * rather than an empty list when nothing matches, which setDynamicFilter replaces with an
		 * empty list.
		 */
		private ArrayList<WizardTreeItem> findMachingItems(WizardTreeItem curRoot, String filter) {
			ArrayList<WizardTreeItem> newList = null;
			for (WizardTreeItem curItem : curRoot.subItems) {
				String curName = curItem.name.toLowerCase();
				if (curName.contains(filter)) {
					if (newList == null) {
						newList = new ArrayList<WizardTreeItem>();
					}
					newList.add(curItem);
				}
				if (!curItem.subItems.isEmpty()) {
					ArrayList<WizardTreeItem> items = findMachingItems(curItem, filter);
					if (items != null) {
						if (newList == null) {
							newList = items;
						} else {
							newList.addAll(items);
						}
					}
				}
			}
			return newList;
		}

		public void dispose() {
		}

		public void inputChanged(Viewer v, Object oldInput, Object newInput) {
		}

		/**
		 * Builds a fresh list on each call, so evaluation order and sorting never change the
		 * stored tree.
		 */
		public Object[] getChildren(Object parent) {
			ArrayList<WizardTreeItem> children;
			if (parent instanceof TreeContentProvider) {
				children = currentRoot.subItems;
			} else {
				children = ((WizardTreeItem) parent).subItems;
			}
			ArrayList<WizardTreeItem> newChildren = new ArrayList<WizardTreeItem>();
            for (WizardTreeItem child : children)
            {
               boolean hide = false;
               // Only items with an enablement condition can be hidden; items without a choice or
               // without a condition are always kept.
               if (child.elementChoice != null &&  child.elementChoice.enablementConditionID!= null) {
            	   hide = !wizard.evaluateConditionID(child.elementChoice.enablementConditionID);
            	   if (!hide) {
					newChildren.add(child);
				}
               } else {
            	   newChildren.add(child);
               }
            }

			Collections.sort(newChildren, sorter);
			return newChildren.toArray();
		}

		public Object getParent(Object child) {
			if (child instanceof TreeContentProvider) {
				return false;
			}
			return ((WizardTreeItem) child).parent;
		}

		/**
		 * The root always reports children. Other nodes compute their visible children, so a node
		 * whose children are all disabled shows no expander.
		 */
		public boolean hasChildren(Object parent) {
			if (parent instanceof TreeContentProvider) {
				return true;
			}
			Object[] children = getChildren(parent);
			if (children.length > 0) {
				return true;
			} else {
				return false;
			}
		}

		public Object[] getElements(Object inputElement) {
			return getChildren(inputElement);
		}

		/**
		 * Searches the full stored tree, not the filtered view, depth-first in stored order.
		 */
		public WizardTreeItem find(String itemId) {
			return find(treeRoot, itemId);
		}

		private WizardTreeItem find(WizardTreeItem curItem, String itemId) {

            for (WizardTreeItem child : curItem.subItems)
            {
                if (child.id.equals(itemId)) {
					return child;
				} else if (!child.subItems.isEmpty()) {
					child = find(child, itemId);
					if (child != null) {
						return child;
					}
				}
            }
			return null;
        }
    }

	/**
	 * Changes enablement, then sends Selection events where listeners must react. A checked button
	 * being disabled is unchecked and notified, so its id is removed. A Browse button whose state
	 * changed gets "enabledStateChange", which revalidates it or marks it valid. A combo is
	 * notified on disable, and a host combo only when nothing is selected. An enabled tree
	 * refreshes its viewer so conditioned items reappear.
	 */
	public static void enableControlWithNotify(final Control control, boolean enabled) {
		boolean wasEnabled = control.getEnabled();
		control.setEnabled(enabled);
        if (control instanceof Button) {
            Button button = (Button) control;
            if (!enabled && button.getSelection()) {
                button.setSelection(false);
                button.notifyListeners(SWT.Selection, new Event());
            } else if (enabled != wasEnabled && button.getText().equals("Browse..."))
            {
                Event event = new Event();
            	event.data = "enabledStateChange";
                button.notifyListeners(SWT.Selection, event);
            }
        } else if (control instanceof Combo) {
            Combo combo = (Combo) control;
            if (!enabled) {
                combo.notifyListeners(SWT.Selection, new Event());
            }
        } else if (control instanceof HostCombo) {
        	HostCombo combo = (HostCombo) control;
            if (!enabled && combo.getRSESelection() == null) {
                combo.notifyListeners(SWT.Selection, new Event());
            }
        } else if ((control instanceof Tree) && enabled) {
        	Tree tree = (Tree) control;
        	if (tree.getData(KEY_TREE_VIEWER) != null) {
				TreeViewer treeViewer = (TreeViewer) tree.getData(KEY_TREE_VIEWER);
				treeViewer.refresh();
			}
        }
	}

	/**
	 * Disposes the page, its observables and the host-combo list, then calls the WizardUI's
	 * dispose from this page's dispose.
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
	 * Disposes each observable created by shouldFilterRseSystems, then empties the list so a
	 * second call does nothing.
	 */
	private void disposeObservables() {
		for (IObservableValue observable : observables) {
			observable.dispose();
		}
		observables.clear();
	}
}
