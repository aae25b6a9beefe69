package com.elnerix.cdt.debug.cw.core.ui;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeCore;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRootImportedSystem;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeWorkingCopy;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.cdt.debug.cw.core.system.model.SystemTypeImporter;
import com.elnerix.cdt.debug.cw.core.system.model.SystemTypeWorkingCopyFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog that shows imported Multicore system types as a tree of working copies. Imports and
 * removals change the list given to setInput in place, and removed working copies are collected
 * for the caller through getRemovals.
 */
public class MulticoreTypesDialog extends CWCheckedTreeSelectionDialog {

    // Member variables

    private Button newButton;
    private Button removeButton;
    private Button removeAllButton;

    /**
     * This is the same list object passed to setInput, not a copy, so the caller sees every import
     * and removal through its own reference.
     */
    private List<ISystemTypeWorkingCopy> workingCopies;
    /**
     * Working copy whose root is selected in the tree. Null means nothing is selected, and
     * updateOKStatus then disables the Remove button.
     */
    private ISystemTypeWorkingCopy selectedWorkingCopy;

	/**
	 * Ids are CLIENT_ID plus the ordinal, so IMPORT, REMOVE and REMOVE_ALL get CLIENT_ID,
	 * CLIENT_ID+1 and CLIENT_ID+2. Reordering the constants changes their ids.
	 */
	private enum ButtonType {
        /** Button for importing new Multicore system types */
        IMPORT(DebuggerUIMessages.MulticoreTypesDialogImportButton_label),
        /** Button for removing one Multicore system type***/
        REMOVE(DebuggerUIMessages.MulticoreTypesDialogRemoveButton_label),
        /** Button for removing all imported Multicore system types */
        REMOVE_ALL(DebuggerUIMessages.MulticoreTypesDialogRemoveAllButton_label);

        private ButtonType(String label) {
            this.label = label;
        }

        int getId() { return id; }
        String getLabel() { return label; }

        /** Numeric button identifier */
        private final int id = IDialogConstants.CLIENT_ID + ordinal();
        /** Button label: language-specific */
        private final String label;
    }

    // The SystemTypeWorkingCopy objects that were originally present and have
    // been removed in the course of editing in this dialog.
    private final List<ISystemTypeWorkingCopy> removals = new ArrayList<ISystemTypeWorkingCopy>();


	// Create the label provider
    private static ILabelProvider treeLabelProvider = new LabelProvider() {
		// Every element must be an ISystemTypeComponent or the cast fails. A core with index 2
		// named "core" shows as "core-2", and index -1 leaves the name bare. Imported roots get "
		// - " and their canonical path.
		@Override
		public String getText(Object element) {
			String name = ((ISystemTypeComponent) element).getName();
		
			if (element instanceof ISystemTypeCore) {
	            ISystemTypeCore type = (ISystemTypeCore) element;
	
	            // Check whether we've been assigned an index.  If so then add the
	            // index to the name.
	            if (type.getIndex() != -1) {
	                name += "-" + type.getIndex();
	            }
	        }
	        else if (element instanceof ISystemTypeRootImportedSystem) {
	        	ISystemTypeRootImportedSystem jtagSystem = (ISystemTypeRootImportedSystem) element;
	        	StringBuffer result = new StringBuffer(name);
	
	        	result.append(" - ").append(jtagSystem.getCanonicalPath());
	            name = result.toString();
	        }
		
			return name;
		}
	};

	// Create the content provider
    private static ITreeContentProvider treeContentProvider = new ITreeContentProvider() {
	        public Object[] getChildren(Object parentElement) {
	            return ((ISystemTypeComponent) parentElement).getChildren().toArray();
	        }
	
	        public Object getParent(Object element) {
	            return ((ISystemTypeComponent) element).getParent();
	        }
	
	        public boolean hasChildren(Object element) {
	            return ((ISystemTypeComponent) element).hasChildren();
	        }
	
	        // Top-level nodes are the copies inside the working copies, not the working copies
	        // themselves, so tree items hold copies. Any input that isn't a List shows an empty
	        // tree.
	        public Object[] getElements(Object inputElement) {
	            if (inputElement instanceof List<?>) {
	            	List<ISystemTypeWorkingCopy> workingCopies =
	            		(List<ISystemTypeWorkingCopy>) inputElement;
		            List<ISystemTypeComponent> types = new ArrayList<ISystemTypeComponent>(workingCopies.size());
		
		            for (ISystemTypeWorkingCopy workingCopy : workingCopies) {
		                types.add(workingCopy.getCopy());
		            }
	
		            return types.toArray();
	            }
	            else {
	            	return new Object[0];
	            }
	        }
	
	        public void dispose() {
	        }
	
	        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	        }
	    };

    /**
     * Checked mode is off so the tree acts as a plain selection list. The modify buttons are
     * replaced by createModificationButtons.
     */
    public MulticoreTypesDialog(Shell parentShell) {
        super(parentShell, treeLabelProvider, treeContentProvider);
        setCheckedMode(false);
        setShellStyle(getShellStyle() | SWT.RESIZE);
        setMessage(DebuggerUIMessages.MulticoreTypesDialog_message);
        setShowModifyButtons(true);
    }

    @Override
	protected Control createContents(Composite parent) {
        Control control = super.createContents(parent);

        PlatformUI.getWorkbench().getHelpSystem().setHelp(
            control,
            CWDebugUIPlugin.getPluginId() + ".multicoreSystemTypesDialog");

        return control;
    }

    /**
     * These providers are static, so every dialog instance and any caller of these accessors share
     * the same two objects.
     */
    static ILabelProvider getTreeLabelProvider() {
		return treeLabelProvider;
	}

	static ITreeContentProvider getTreeContentProvider() {
		return treeContentProvider;
	}

	
	// Replace the model modifying buttons with import, remove and remove all buttons.
    @Override
	protected Composite createModificationButtons(Composite composite){
        Composite buttonComposite = new Composite(composite, SWT.RIGHT);
        GridData data= new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.GRAB_VERTICAL);
        buttonComposite.setLayoutData(data);
        GridLayout layout= new GridLayout();
        layout.marginWidth= 0;
        layout.marginHeight= 0;
        layout.verticalSpacing = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_SPACING);
        buttonComposite.setLayout(layout);

        createNewGroupButton(buttonComposite);
        createRemoveButton(buttonComposite);
        createRemoveAllButton(buttonComposite);

        layout.numColumns= 1;

        return buttonComposite;
    }

    private void createNewGroupButton(Composite parent) {
        newButton = createButton(parent,
                                 ButtonType.IMPORT.getId(),
                                 ButtonType.IMPORT.getLabel(),
                                 false);

        newButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
            	// The new copy must be selected before sortTypes, because sortTypes dereferences
            	// selectedWorkingCopy.
            	ISystemTypeRoot type = openImportDialog(newButton, workingCopies);
                if (type != null) {
                	ISystemTypeWorkingCopy workingCopy = SystemTypeWorkingCopyFactory.createNew(type);

                	selectedWorkingCopy = workingCopy;
                	workingCopies.add(workingCopy);
                	sortTypes();
                    updateOKStatus();
                }
            }
        });
    }

    /** Opens the import Multicore system type dialog and does all of the heavy
     * lifting required to import a Multicore system type file.  If the import
     * fails then an error message is displayed and the user may choose
     * another file.
     * @param button   The button that originated the request.
     * @param workingCopies   The existing list of {@link ISystemTypeWorkingCopy}
     * 			objects, one for imported Multicore system type.
     * @return the newly imported type, or null if the user cancelled.
     */
    public static ISystemTypeRootImportedSystem openImportDialog(Button button, 
    		List<ISystemTypeWorkingCopy> workingCopies) {
        FileDialog dialog = new FileDialog(button.getShell(), SWT.OPEN);
        dialog.setText(DebuggerUIMessages.MulticoreTypesImportDialog_title);

        MulticoreManager mgr = MulticoreManager.getDefault();

        // Set the filter extensions and names so that we filter out everything
        // except for the types that we understand
        List<String> extensions = mgr.getTypeImporterFilterExtensions();
        List<String> names = mgr.getTypeImporterFilterNames();

        // FileDialog pairs extensions and names by index, so the manager must return both lists in
        // matching order and length.
        dialog.setFilterExtensions(extensions.toArray(new String[extensions.size()]));
        dialog.setFilterNames(names.toArray(new String[names.size()]));

        // The importer sees the current copies, including types imported in this session and
        // excluding ones removed in it.
        List<ISystemTypeRoot> types =
        	new ArrayList<ISystemTypeRoot>(workingCopies.size());

        for (ISystemTypeWorkingCopy workingCopy : workingCopies) {
            types.add(workingCopy.getCopy());
        }

        // Here we're going to potentially import, check for errors, and loop
        // around again if we have found errors, if we've found no errors or we
        // had successful import then we break out of the loop
        for (;;) {

            // Ask the user for the filename to import
            String filename = dialog.open();
            if (filename == null) {
                break;
            }

            // At this point we have a valid filename.  We don't know if the
            // file content is meaningful or not yet.
        	ISystemTypeRootImportedSystem type = null;

            try {
            	// This is the only way out with a type. Each caught failure shows a box and
            	// reopens the chooser. Other exceptions propagate to the caller.
            	type = MulticoreManager.getDefault().importSystemType(filename,types);

                // At this point we've found the file that we need to import and
                // we should have a valid ISystemTypeRoot to return to the
                // caller.
                return type;
            }
            catch (IOException e) {
                // IOExceptions can have messages with details explaining the
                // real error, if the message is null or empty we provide a
                // generic message
                String message = e.getLocalizedMessage();
                if (message == null || message.length() == 0) {
                    message = DebuggerUIMessages.MulticoreTypesDialog_IOException;
                }

                showMessage(dialog.getParent(), IStatus.ERROR, message);
            }
            catch (SystemTypeImporter.AlreadyExistsException e) {
                // A type that already exists or a filename that isn't unique is reported as a
                // warning. Other import failures are reported as errors.
                showMessage(dialog.getParent(), IStatus.WARNING, e.getLocalizedMessage());
            }
            catch (SystemTypeImporter.FilenameNotUniqueException e) {
                showMessage(dialog.getParent(), IStatus.WARNING, e.getLocalizedMessage());
            }
            catch (SystemTypeImporter.ImportException e) {
                showMessage(dialog.getParent(), IStatus.ERROR, e.getLocalizedMessage());
            }

            // Something has gone wrong and we have displayed a message to the
            // user explaining the error, loop around again and let them try and
            // successfully import the system type.

        }

        return null;
    }

    /** Displays a {@link MessageBox} with the title based on the given
     * message type.
     * @param shell   The parent of the message box.
     * @param type   The type of message to display.
     * @param message   The message to display.
     */
    private static void showMessage(Shell shell, int type, String message) {
        int style = SWT.OK;

        // Create the proper title based on the message type.
        String title;
        // Only WARNING and ERROR show a box. Any other type logs an assertion and returns without
        // showing anything.
        switch (type) {
        case IStatus.WARNING:
            style |= SWT.ICON_WARNING;
            title = DebuggerUIMessages.MulticoreTypesDialog_Warning;
            break;

        case IStatus.ERROR:
            style |= SWT.ICON_ERROR;
            title = DebuggerUIMessages.MulticoreTypesDialog_Error;
            break;

        default:
            // We expect either warning or error styles.  If we have something
            // else then we have a programming errors.
            CWExceptionLogger.logAssert(false, "internal error");
            return;
        }

        MessageBox mb = new MessageBox(shell, style);
        mb.setText(title);

        // Null or empty text falls back to the unknown-error message, so the box is never blank.
        if (message != null && message.length() > 0) {
            mb.setMessage(message);
        }
        else {
            mb.setMessage(DebuggerUIMessages.MulticoreTypesDialog_UnknownError);
        }

        mb.open();
    }

    private void createRemoveButton(Composite parent) {
        removeButton = createButton(parent,
                                    ButtonType.REMOVE.getId(),
                                    ButtonType.REMOVE.getLabel(),
                                    false);

        removeButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
            	// This relies on Remove being enabled only while selectedWorkingCopy is non-null
            	// and taken from workingCopies.
            	int index = workingCopies.indexOf(selectedWorkingCopy);
            	
            	MulticoreManager mgr = MulticoreManager.getDefault();
            	ISystemTypeWorkingCopy type = workingCopies.get(index);
            	ISystemTypeComponent source = type.getSource();
            	
                // A copy with no source never reports groups or launch configurations, so it is
                // removed without a prompt.
                if (!userVerifiedRemoval(
                		false,
                    	source != null && mgr.hasGroupsForType(source),
                    	source != null && mgr.hasLaunchConfigurationsForType(source))) {
                    return;
                }
                
            	// Move the selected working copy from the workingCopies list
            	// to the removals list
            	removals.add(workingCopies.remove(index));

            	// This keeps the same position selected. Removing index 2 of 3 leaves 2 items, so
            	// index 1 is selected. An emptied list gives -1 and clears the selection.
            	if (index == workingCopies.size()) {
                    --index;
                }
            	
            	if (index < 0) {
                    selectedWorkingCopy = null;
                } else {
                	selectedWorkingCopy = workingCopies.get(index);
                }

                // And refresh the table
                getTreeViewer().refresh();
                updateOKStatus();
            }
        });
    }

    private void createRemoveAllButton(Composite parent) {
        removeAllButton = createButton(parent,
                                       ButtonType.REMOVE_ALL.getId(),
                                       ButtonType.REMOVE_ALL.getLabel(),
                                       false);

        removeAllButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                // These checks cover every imported type known to the manager, not just the copies
                // listed here.
                if (!userVerifiedRemoval(
                		true,
                		MulticoreManager.getDefault().hasGroupsForAnyImportedType(),
                        MulticoreManager.getDefault().hasLaunchConfigurationsForAnyImportedType())) {
                    return;
                }
            	
            	// Move all working copies from the main list to the removals
            	// list
            	
            	removals.addAll(workingCopies);
                workingCopies.clear();

                // Last, clear the selection and refresh the table's visible
                // elements and our OK status.
                selectedWorkingCopy = null;
                getTreeViewer().refresh();
                updateOKStatus();
            }
        });
    }

    /**
     * Asks the user to confirm a removal when related groups or launch
     * configurations exist.
     * Return of true means ok to proceed with removal, and false means
     * cancel the operation.
     * 
     * @param allMode	whether the "Remove All" button was clicked.
     * @param relatedGroupsExist	true if there are groups attached to the imported system types to be removed.
     * @param relatedLaunchConfigsExist true if there are launch configurations attached to the imported system types to be removed.
     */
    protected boolean userVerifiedRemoval(
    		boolean allMode,
    		boolean relatedGroupsExist,
    		boolean relatedLaunchConfigsExist) {
    	
    	// A prompt appears only when groups or launch configurations exist. The message is the
    	// heading, one paragraph per condition, then the question. Any answer other than OK
    	// cancels.
    	boolean verificationNeeded = false;
        // If either groups or launchConfigurations exist for the type being removed, give warning/confirmation
        StringBuffer warningBuffer= new StringBuffer();
        warningBuffer.append(DebuggerUIMessages.MulticoreTypesDialogRemoveWarningHeading_message);
        if( relatedGroupsExist){
        	verificationNeeded=true;
            warningBuffer.append(DebuggerUIMessages.MulticoreTypesDialogRemoveWarningGroupsExist_message);      	
        }
        if(relatedLaunchConfigsExist ){
        	verificationNeeded=true;
            warningBuffer.append(DebuggerUIMessages.MulticoreTypesDialogRemoveWarningLaunchConfigsExist_message);     	
        }
        if (!verificationNeeded ){
        	// neither off the conditions exist
        	return true;
        }

        // ask the user for confirmation
        warningBuffer.append(DebuggerUIMessages.MulticoreTypesDialogRemoveWarningContinue_message);
        // The box is parented to the shell the dialog was opened from.
        MessageBox mb = new MessageBox(getParentShell(), SWT.OK | SWT.CANCEL | SWT.ICON_WARNING);
        mb.setText(allMode ?
        		DebuggerUIMessages.MulticoreTypesDialogRemoveAllWarning_title : DebuggerUIMessages.MulticoreTypesDialogRemoveWarning_title);
        mb.setMessage(warningBuffer.toString());

        // Get user's response
        int userResponse = mb.open();
        if (userResponse == SWT.OK) {
        	// good to go
        	return true;
        }
        return false;
    }
    
    protected void sortTypes() {

        // String.compareTo is case-sensitive, so "Zed" sorts before "alpha". Each refreshTree call
        // also selects its copy, so the last call, for selectedWorkingCopy, decides the final
        // selection.
        Collections.sort(workingCopies, new Comparator<ISystemTypeWorkingCopy>() {
            public int compare(ISystemTypeWorkingCopy o1, ISystemTypeWorkingCopy o2) {
                return o1.getCopy().getName().compareTo(o2.getCopy().getName());
            }
        });

        for (ISystemTypeWorkingCopy workingCopy : workingCopies) {
            refreshTree(getTreeViewer(), workingCopy.getCopy());
        }
        refreshTree(getTreeViewer(), selectedWorkingCopy.getCopy());
    }

	@Override
	protected TreeViewer createTreeViewer(Composite parent)
	{
		final TreeViewer tv = super.createTreeViewer(parent);
		// A single column with property "" is backed by a text cell editor.
		tv.setColumnProperties(new String[] { "" });
		tv.setCellEditors(new CellEditor[] { new TextCellEditor(tv.getTree()) });

		tv.getTree().addSelectionListener(new SelectionListener(){

            public void widgetDefaultSelected(SelectionEvent e) {
            }

            // A click on any node maps to its root, and the working copy whose copy is that same
            // object becomes selected. If none matches, the selection stays null.
            public void widgetSelected(SelectionEvent e) {
				Object selectedObject = e.item.getData();

				tv.setSelection(new TreeSelection(new TreePath(new Object[]{selectedObject})));

                selectedWorkingCopy = null;
                ISystemTypeComponent selectedType = ((ISystemTypeComponent)selectedObject).getRoot();
                for (ISystemTypeWorkingCopy workingCopy: workingCopies) {
                	if (workingCopy.getCopy() == selectedType)
                		selectedWorkingCopy = workingCopy;
                }
                updateOKStatus();
			}
			
		});
		
		// Expansion state is stored on the model nodes so refreshTreeNode can restore it after a
		// refresh rebuilds the tree.
		tv.addTreeListener(new ITreeViewerListener(){
			public void treeCollapsed(TreeExpansionEvent event) {
				ISystemTypeComponent system = (ISystemTypeComponent)event.getElement();
				system.setExpanded(false);
			}
			public void treeExpanded(TreeExpansionEvent event) {
				ISystemTypeComponent system = (ISystemTypeComponent)event.getElement();
				system.setExpanded(true);
			}
			
		});

		return tv;
	}
     
    /**
     * Items must exist before their expansion can be set, so the first refresh comes before the
     * stored states are reapplied from type downward. Type is then selected.
     */
    public static void refreshTree(TreeViewer tv, ISystemTypeComponent type) {
    	tv.refresh();
    	refreshTreeNode(tv, type);
    		
		tv.setSelection(new TreeSelection(new TreePath(new Object[]
	              { type })));
		
		tv.refresh();
    }

    private static void refreshTreeNode(TreeViewer tv, ISystemTypeComponent type) {
        // This recurses once per tree level, applying each node's stored expanded flag.
        tv.setExpandedState(type, type.getExpanded());
        for (ISystemTypeComponent child: type.getChildren()) {
        	refreshTreeNode(tv, child);
        }    
    }

	@Override
	public void setInput(Object input) {
		// Input must be a List of working copies. The dialog keeps this reference and mutates it.
		this.workingCopies = (List<ISystemTypeWorkingCopy>) input;
		super.setInput(input);
	}
	
	/**
	 * This returns the live list, which grows with every removal for the dialog's lifetime.
	 */
	public List<ISystemTypeWorkingCopy> getRemovals() {
		return removals;
	}

    @Override
	protected void updateOKStatus() {
       // Status is always set to OK here, and list validity comes from updateListStatus. This
       // needs the buttons to exist already.
       updateStatus(new Status(IStatus.OK, CWPlugin.getPluginId(), ""));

        removeButton.setEnabled(selectedWorkingCopy != null);
        removeAllButton.setEnabled(!workingCopies.isEmpty());
        
        // Forwards the check to the inherited table selections
        updateListStatus();
    }
}
