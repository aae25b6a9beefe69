/*
 * Lets the user maintain a list of imported multicore system types, shown as a tree. setInput
 * stores the caller's list of working copies, and the content provider shows each copy's root. The
 * Import, Remove and Remove All buttons change that same list directly. Removed working copies are
 * collected for the caller to read back through getRemovals. The tree selection is tracked in
 * selectedWorkingCopy, which decides whether Remove is enabled, and the expanded state is kept on
 * the model so it can be restored after each refresh.
 */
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
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class MulticoreTypesDialog extends CWCheckedTreeSelectionDialog
{
    /**
     * Maps each extra dialog button to a distinct button id and its label.
     */
    private enum ButtonType
    {
        IMPORT(DebuggerUIMessages.MulticoreTypesDialogImportButton_label),
        REMOVE(DebuggerUIMessages.MulticoreTypesDialogRemoveButton_label),
        REMOVE_ALL(DebuggerUIMessages.MulticoreTypesDialogRemoveAllButton_label);

        private final String label;
        int getId() { return id; }
        String getLabel() { return label; }
        ButtonType(String label) { this.label=label; }
        /**
         * Offsets CLIENT_ID by the constant's position, so IMPORT gets CLIENT_ID+0, REMOVE
         * CLIENT_ID+1 and REMOVE_ALL CLIENT_ID+2, and the ids never clash with the standard dialog
         * buttons.
         */
        private final int id=IDialogConstants.CLIENT_ID+this.ordinal();
    }

    /**
     * The very list passed to setInput, not a copy, so imports and removals here change the
     * caller's list; it is null until setInput runs.
     */
    private List<ISystemTypeWorkingCopy> workingCopies;
    /**
     * Working copy whose root holds the tree selection, or null when nothing that maps to a
     * working copy is selected.
     */
    private ISystemTypeWorkingCopy selectedWorkingCopy;
    /**
     * Working copies taken out by Remove or Remove All, in removal order; returned to the caller
     * as is.
     */
    private List<ISystemTypeWorkingCopy> removals=new ArrayList<ISystemTypeWorkingCopy>();

    /**
     * Builds tree labels: cores get their index appended when they have one, and imported systems
     * get their file path appended.
     */
    private static ILabelProvider treeLabelProvider=new LabelProvider()
            {
        public String getText(Object element)
        {
            String name=((ISystemTypeComponent)element).getName();

            if(element instanceof ISystemTypeCore)
            {
                ISystemTypeCore type=(ISystemTypeCore)element;

                // An index of -1 means the core has none, so "Core" with index 2 shows as
                // "Core-2", while with -1 it stays "Core".
                if(type.getIndex()!=-1)
                     name+="-"+type.getIndex(); //$NON-NLS-1$
            }
            else if(element instanceof ISystemTypeRootImportedSystem)
            {
                ISystemTypeRootImportedSystem jtagSystem=(ISystemTypeRootImportedSystem)element;
                StringBuffer result=new StringBuffer(name);
                // For example, a system named "Board" from /x/board.xml is shown as "Board -
                // /x/board.xml".
                result.append(" - ").append(jtagSystem.getCanonicalPath()); //$NON-NLS-1$
                name=result.toString();
            }

            return name;
        }
            };

    /**
     * Shared tree structure: the top level comes from the input list of working copies, and deeper
     * levels come from the components themselves.
     */
    private static ITreeContentProvider treeContentProvider=new ITreeContentProvider()
            {
        public Object[] getChildren(Object parentElement)
        {
            return ((ISystemTypeComponent)parentElement).getChildren().toArray();
        }

        public Object getParent(Object element)
        {
            return ((ISystemTypeComponent)element).getParent();
        }

        public boolean hasChildren(Object element)
        {
            return ((ISystemTypeComponent)element).hasChildren();
        }

        // Maps each working copy to its copy's root, keeping the list order, which sortTypes keeps
        // alphabetical; any input that is not a List shows an empty tree.
        public Object[] getElements(Object inputElement)
        {
            if(inputElement instanceof List<?>)
            {
                @SuppressWarnings("unchecked") List<ISystemTypeWorkingCopy> wcs=(List<ISystemTypeWorkingCopy>)inputElement;
                List<ISystemTypeComponent> types=new ArrayList<ISystemTypeComponent>(wcs.size());

                for(ISystemTypeWorkingCopy wc:wcs)
                    types.add(wc.getCopy());

                return types.toArray();
            }

            return new Object[0];
        }

        public void dispose() { }

        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) { }
            };

    static ILabelProvider getTreeLabelProvider() { return treeLabelProvider; }
    static ITreeContentProvider getTreeContentProvider() { return treeContentProvider; }

    public MulticoreTypesDialog(Shell parentShell)
    {
        super(parentShell, treeLabelProvider, treeContentProvider);
        setCheckedMode(false);
        setShellStyle(getShellStyle()|SWT.RESIZE);
        setMessage(DebuggerUIMessages.MulticoreTypesDialog_message);
        setShowModifyButtons(true);
    }

    private Button newButton;
    private Button removeButton;
    private Button removeAllButton;

    @Override
    protected Composite createModificationButtons(Composite composite)
    {
        Composite buttonComposite=new Composite(composite, SWT.RIGHT);
        GridData data=new GridData(GridData.VERTICAL_ALIGN_BEGINNING|GridData.GRAB_VERTICAL);
        buttonComposite.setLayoutData(data);

        GridLayout layout=new GridLayout();
        layout.marginWidth=0;
        layout.marginHeight=0;
        layout.verticalSpacing=convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_SPACING);
        buttonComposite.setLayout(layout);

        createNewGroupButton(buttonComposite);
        createRemoveButton(buttonComposite);
        createRemoveAllButton(buttonComposite);

        // JFace createButton adds a grid column for each button it creates, so after three buttons
        // numColumns would be 4; setting it back to 1 stacks the buttons vertically.
        layout.numColumns=1;

        return buttonComposite;
    }

    private void createNewGroupButton(Composite parent)
    {
        newButton=createButton(parent, ButtonType.IMPORT.getId(), ButtonType.IMPORT.getLabel(), false);
        newButton.addSelectionListener(new SelectionAdapter()
        {
            @Override
            public void widgetSelected(SelectionEvent event)
            {
                // Null means the user cancelled the file dialog, so nothing changes.
                ISystemTypeRoot type=openImportDialog(newButton, workingCopies);
                if(type!=null)
                {
                    ISystemTypeWorkingCopy workingCopy=SystemTypeWorkingCopyFactory.createNew(type);
                    selectedWorkingCopy=workingCopy;
                    workingCopies.add(workingCopy);

                    // The new copy is already selected, so sorting and refreshing moves the tree
                    // selection onto it at its sorted position.
                    sortTypes();
                    updateOKStatus();
                }
            }
        });
    }

    /**
     * Opens a file chooser and keeps reopening it after each failed import, so the user can pick
     * another file. Returns the imported system, or null as soon as the user cancels.
     */
    public static ISystemTypeRootImportedSystem openImportDialog(Button button, List<ISystemTypeWorkingCopy> workingCopies)
    {
        FileDialog dialog=new FileDialog(button.getShell(), SWT.OPEN);
        dialog.setText(DebuggerUIMessages.MulticoreTypesImportDialog_title);

        // retrieve filter extensions and names for import
        MulticoreManager mgr=MulticoreManager.getDefault();
        List<String> extensions=mgr.getTypeImporterFilterExtensions();
        List<String> names=mgr.getTypeImporterFilterNames();
        dialog.setFilterExtensions(extensions.toArray(new String[extensions.size()]));
        dialog.setFilterNames(names.toArray(new String[names.size()]));

        // prepare list of current types for import process
        List<ISystemTypeRoot> types=new ArrayList<ISystemTypeRoot>(workingCopies.size());
        for(ISystemTypeWorkingCopy workingCopy:workingCopies)
            types.add(workingCopy.getCopy());

        // actual import process
        ISystemTypeRootImportedSystem type=null;
        // Only a successful import breaks out of the loop. Each exception shows a message and
        // reopens the chooser; duplicates are warnings, while I/O and import failures are errors.
        while(true)
        {
            String filename=dialog.open();
            if(filename==null)
                return null;

            try
            {
                type=MulticoreManager.getDefault().importSystemType(filename, types);
                break;
            }
            catch(IOException e)
            {
                String message=e.getLocalizedMessage();
                // An IOException without a usable message still gets a readable error text.
                if(message==null||message.length()==0)
                    message=DebuggerUIMessages.MulticoreTypesDialog_IOException;
                showMessage(dialog.getParent(), IStatus.ERROR, message);
            }
            catch(SystemTypeImporter.AlreadyExistsException e)
            {
                showMessage(dialog.getParent(), IStatus.WARNING, e.getLocalizedMessage());
            }
            catch(SystemTypeImporter.FilenameNotUniqueException e)
            {
                showMessage(dialog.getParent(), IStatus.WARNING, e.getLocalizedMessage());
            }
            catch(SystemTypeImporter.ImportException e)
            {
                showMessage(dialog.getParent(), IStatus.ERROR, e.getLocalizedMessage());
            }
        }

        return type;
    }

    /**
     * Shows an OK-only message box for WARNING or ERROR severity, with the matching icon and
     * title.
     */
    private static void showMessage(Shell shell, int severity, String message)
    {
        int style=SWT.OK;
        String title;
        switch(severity)
        {
            case IStatus.WARNING:
                style|=SWT.ICON_WARNING;
                title=DebuggerUIMessages.MulticoreTypesDialog_Warning;
            break;

            case IStatus.ERROR:
                style|=SWT.ICON_ERROR;
                title=DebuggerUIMessages.MulticoreTypesDialog_Error;
            break;

            // Any other severity is treated as a programming error: it is logged and no box is
            // shown.
            default:
                CWExceptionLogger.logAssert(false, "internal error");
                return;
        }

        MessageBox mb=new MessageBox(shell, style);
        mb.setText(title);
        // A null or empty message is replaced by a generic unknown-error text, so the box is never
        // blank.
        if(message!=null&&message.length()>0)
            mb.setMessage(message);
        else
            mb.setMessage(DebuggerUIMessages.MulticoreTypesDialog_UnknownError);
        mb.open();
    }

    private void createRemoveButton(Composite parent)
    {
        removeButton=createButton(parent, ButtonType.REMOVE.getId(), ButtonType.REMOVE.getLabel(), false);
        removeButton.addSelectionListener(new SelectionAdapter()
        {
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                // check if groups and launch configurations exist that have a reference to the type to be removed
                int index=workingCopies.indexOf(selectedWorkingCopy);
                MulticoreManager mgr=MulticoreManager.getDefault();
                ISystemTypeWorkingCopy type=workingCopies.get(index);
                ISystemTypeComponent source=type.getSource();
                // A working copy without a source, such as one imported in this session, skips the
                // group and launch-configuration checks, so removing it only asks for confirmation
                // if the user is warned for another reason.
                if(!userVerifiedRemoval(false, source!=null&&mgr.hasGroupsForType(source), source!=null&&mgr.hasLaunchConfigurationsForType(source)))
                    return;

                // The selection moves to the entry that takes the removed one's place. With three
                // entries and index 2 removed, the size becomes 2, so index 1 is selected;
                // removing the only entry gives -1 and clears the selection.
                removals.add(workingCopies.remove(index));
                if(index==workingCopies.size())
                    index--;
                if(index<0)
                    selectedWorkingCopy=null;
                else
                    selectedWorkingCopy=workingCopies.get(index);
                getTreeViewer().refresh();
                updateOKStatus();
            }
        });
    }

    private void createRemoveAllButton(Composite parent)
    {
        removeAllButton=createButton(parent, ButtonType.REMOVE_ALL.getId(), ButtonType.REMOVE_ALL.getLabel(), false);
        removeAllButton.addSelectionListener(new SelectionAdapter()
        {
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                // check if groups and launch configurations exist that have a reference to at least one of the existing types
                MulticoreManager mgr=MulticoreManager.getDefault();
                // This check covers any imported type at all, not just the ones in the list.
                if(!userVerifiedRemoval(true, mgr.hasGroupsForAnyImportedType(), mgr.hasLaunchConfigurationsForAnyImportedType()))
                    return;

                // Every current copy is recorded as removed before the list is cleared, so the
                // caller sees each one in getRemovals.
                removals.addAll(workingCopies);

                workingCopies.clear();
                selectedWorkingCopy=null;
                getTreeViewer().refresh();
                updateOKStatus();
            }
        });
    }

    /**
     * Returns true without asking when neither groups nor launch configurations refer to the
     * types. Otherwise it builds a warning from the heading, the parts that apply and a closing
     * question. It returns true only if the user presses OK; the title depends on whether one type
     * or all of them are being removed.
     */
    protected boolean userVerifiedRemoval(boolean allMode, boolean relatedGroupsExist, boolean relatedLaunchConfigsExist)
    {
        boolean verificationNeeded=false;

        StringBuffer warningBuffer=new StringBuffer();
        warningBuffer.append(DebuggerUIMessages.MulticoreTypesDialogRemoveWarningHeading_message);
        if(relatedGroupsExist)
        {
            verificationNeeded=true;
            warningBuffer.append(DebuggerUIMessages.MulticoreTypesDialogRemoveWarningGroupsExist_message);
        }

        if(relatedLaunchConfigsExist)
        {
            verificationNeeded=true;
            warningBuffer.append(DebuggerUIMessages.MulticoreTypesDialogRemoveWarningLaunchConfigsExist_message);
        }

        if(!verificationNeeded)
            return true;

        warningBuffer.append(DebuggerUIMessages.MulticoreTypesDialogRemoveWarningContinue_message);
        MessageBox mb=new MessageBox(getParentShell(), SWT.ICON_WARNING|SWT.OK|SWT.CANCEL);
        mb.setText(allMode?DebuggerUIMessages.MulticoreTypesDialogRemoveAllWarning_title:DebuggerUIMessages.MulticoreTypesDialogRemoveWarning_title);
        mb.setMessage(warningBuffer.toString());
        if(mb.open()==SWT.OK)
            return true;

        return false;
    }

    /**
     * Reorders the shared list by name, then redraws the tree and restores each root's saved
     * expansion. Each refreshTree call also selects its root, so the final call leaves the
     * selection on selectedWorkingCopy.
     */
    protected void sortTypes()
    {
        Collections.sort(workingCopies, new Comparator<ISystemTypeWorkingCopy>()
        {
            public int compare(ISystemTypeWorkingCopy o1, ISystemTypeWorkingCopy o2)
            {
                // String.compareTo is case-sensitive, so "Beta" sorts before "alpha".
                return o1.getCopy().getName().compareTo(o2.getCopy().getName());
            }
        });

        for(ISystemTypeWorkingCopy workingCopy:workingCopies)
            refreshTree(getTreeViewer(), workingCopy.getCopy());
        refreshTree(getTreeViewer(), selectedWorkingCopy.getCopy());
    }

    @Override
    protected TreeViewer createTreeViewer(Composite parent)
    {
        final TreeViewer tv=super.createTreeViewer(parent);

        // Gives the single tree column an empty property name and a text cell editor on the tree
        // control.
        tv.setColumnProperties(new String[]{new String()});
        tv.setCellEditors(new CellEditor[]{new TextCellEditor(tv.getTree())});

        tv.getTree().addSelectionListener(new SelectionListener()
        {
            public void widgetDefaultSelected(SelectionEvent e) { }

            public void widgetSelected(SelectionEvent e)
            {
                // The clicked item may be any nested component; its root is used to find the
                // owning working copy.
                Object selectedObject=e.item.getData();

                // select widget in tree where the selection was done
                tv.setSelection(new TreeSelection(new TreePath(new Object[]{selectedObject})));
                selectedWorkingCopy=null;
                // Working copies are matched by object identity against their copy; if none
                // matches, selectedWorkingCopy stays null and Remove is disabled.
                ISystemTypeComponent selectedType=((ISystemTypeComponent)selectedObject).getRoot();
                for(ISystemTypeWorkingCopy workingCopy:workingCopies)
                {
                    if(workingCopy.getCopy()==selectedType)
                    {
                        selectedWorkingCopy=workingCopy;
                    }
                }
                updateOKStatus();
            }
        });

        // Stores each expand or collapse on the model, so refreshTreeNode can restore the same
        // state after a refresh.
        tv.addTreeListener(new ITreeViewerListener()
        {
            public void treeCollapsed(TreeExpansionEvent event)
            {
                ISystemTypeComponent system=(ISystemTypeComponent)event.getElement();
                system.setExpanded(false);
            }

            public void treeExpanded(TreeExpansionEvent event)
            {
                ISystemTypeComponent system=(ISystemTypeComponent)event.getElement();
                system.setExpanded(true);
            }
        });

        return tv;
    }

    /**
     * Refreshes the viewer first so it knows the current elements, then applies the saved
     * expansion under type, selects type, and refreshes again.
     */
    public static void refreshTree(TreeViewer tv, ISystemTypeComponent type)
    {
        tv.refresh();
        refreshTreeNode(tv, type);
        tv.setSelection(new TreeSelection(new TreePath(new Object[]{type})));
        tv.refresh();
    }

    /**
     * Walks type and all its descendants depth-first, applying each one's stored expanded flag to
     * the viewer.
     */
    private static void refreshTreeNode(TreeViewer tv, ISystemTypeComponent type)
    {
        tv.setExpandedState(type, type.getExpanded());

        for(ISystemTypeComponent types:type.getChildren())
            refreshTreeNode(tv, types);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setInput(Object input)
    {
        // Keeps a reference to the caller's list for the button handlers; it must be a List of
        // working copies, because both this cast and getElements depend on that.
        workingCopies=(List<ISystemTypeWorkingCopy>)input;
        super.setInput(input);
    }

    /**
     * Returns the internal list itself, so it reflects all removals made so far.
     */
    public List<ISystemTypeWorkingCopy> getRemovals()
    {
        return removals;
    }

    @Override
    protected void updateOKStatus()
    {
        // This dialog always reports an OK status. Button states follow the model: Remove needs a
        // selection, and Remove All needs a non-empty list.
        updateStatus(new Status(IStatus.OK, CWPlugin.getPluginId(), new String()));
        removeButton.setEnabled(selectedWorkingCopy!=null);
        removeAllButton.setEnabled(!workingCopies.isEmpty());
        updateListStatus();
    }
}
