/*
 * Provides an Eclipse editor for register description files with two pages: a visual page where
 * the user picks a processor, processor type and core and browses the register tree with a details
 * pane, and a text page showing the raw file. The constructor hooks the editor into workspace
 * resource events and builds the details pane and the content provider. Combo selections flow into
 * the content provider through updateHWSelection, and tree selections flow into the details pane.
 * Saving goes through the nested text editor and then flags the provider to reload.
 * resourceChanged closes the editor when its project closes or its file is deleted.
 */
package com.elnerix.importexportregisters.editors;

import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeCore;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.debug.registerDetails.RegisterDetailsPane;
import com.elnerix.swt.widgets.IClassifier;
import com.elnerix.swt.widgets.InstantSearchList;

import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.editors.text.TextEditor;
import org.eclipse.ui.ide.FileStoreEditorInput;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.part.MultiPageEditorPart;

/** 
 * Multi-page editor for register descriptions: a visual page for selecting registers
 * and showing their details, and a text page for the underlying file
 *
 */
public class RegisterDetailsEditor extends MultiPageEditorPart implements IResourceChangeListener, IContentChangeListener, IDoubleClickListener
{

	public static final String editor_ID = "com.elnerix.importexportregisters.editors.RegisterDetailsEditor"; //$NON-NLS-1$
	/**
	 * Created in createPage0 if still null. It is nested as page 1 only for file inputs, but
	 * contentChanged and resourceChanged use it either way.
	 */
	private TextEditor fTextEditor;
	/**
	 * Acts as both the tree's content and label provider, receives hardware selections, and
	 * supplies the processor, core and type read from an existing file.
	 */
	private RegDescrContentProvider fContentProvider;
	private InstantSearchList fSystemTypeCombo;
	private Combo fCoresCombo;
	private Combo fTypesCombo;
	public TreeViewer fRegistersTree;
	public RegisterDetailsPane fDetailsPane;

	/**
	 * Set by the processor combo listener and cleared in doInitializeSystemTypes. The core and
	 * type listeners read its name.
	 */
	protected ISystemTypeRoot fProcType;

	/**
	 * Set from the core combo's data, looked up by the displayed core name, when a processor or
	 * core is selected.
	 */
	protected ISystemTypeCore fCoreType;

	/**
  * Creates a multi-page editor (@link{RegisterDetailsEditor}).
  */
	public RegisterDetailsEditor()
	{
		// Registered here and removed in dispose, so resourceChanged gets every workspace change
		// for the whole life of the editor.
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this);

		//since the register details pannel has a lot of logic, it is given its own class
		fDetailsPane = new RegisterDetailsPane();
		fContentProvider = new RegDescrContentProvider(this);
	}

	/**
	 * Creates page 0 of the multi-page editor,
	 * which allows selection of registers from system database
	 */
	void createPage0()
	{
		// The text editor is created here because createPage1 runs after this method and adds this
		// same instance as page 1.
		if (fTextEditor == null)
			fTextEditor = new TextEditor();

		SashForm sash = new SashForm(getContainer(), SWT.VERTICAL);

		boolean needProcessorType = fContentProvider.isSystemDetailsAvailable();

		int nrOfColumns;
		// Six columns hold processor, type and core, each as a label and control pair. Four
		// columns drop the type pair, and the tree below spans whichever count is chosen.
		if (needProcessorType)
			nrOfColumns = 6;
		else
			nrOfColumns = 4;

		Composite composite = new Composite(sash, SWT.BORDER);
		composite.setLayout(new GridLayout(nrOfColumns, false));

		Label lbl = new Label(composite, SWT.NONE);
		lbl.setText(Messages.Processor);

		fSystemTypeCombo = new InstantSearchList(composite, SWT.NONE);
		fSystemTypeCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		fSystemTypeCombo.setClassifier(new IClassifier()
		{

			// Groups processor names in the search list by the family of the ISystemTypeRoot
			// stored under that name. It returns null when no type object is stored.
			@Override
			public String getCategory(String objName)
			{
				Object typeObj = fSystemTypeCombo.getData(objName);
				if (typeObj != null && typeObj instanceof ISystemTypeRoot)
				{
					ISystemTypeRoot procType = (ISystemTypeRoot) typeObj;
					String familyName = procType.getFamily();
					return familyName;
				}
				return null;
			}
		});
		// Fills the processor list before any selection listener is attached, so filling it sends
		// no hardware selection.
		doInitializeSystemTypes();

		if (needProcessorType)
		{
			final Label typeLbl = new Label(composite, SWT.NONE);
			typeLbl.setText(Messages.Type);
			fTypesCombo = new Combo(composite, SWT.READ_ONLY);
		}

		final Label coreLbl = new Label(composite, SWT.NONE);
		coreLbl.setText(Messages.Core);

		fCoresCombo = new Combo(composite, SWT.READ_ONLY);
		fCoresCombo.setSize(200, 20);

		fRegistersTree = new TreeViewer(composite);
		GridData treeData = new GridData(GridData.FILL_BOTH);
		treeData.grabExcessHorizontalSpace = true;
		treeData.grabExcessVerticalSpace = true;
		// The tree spans the full row so it sits below all the label and combo pairs.
		treeData.horizontalSpan = nrOfColumns;

		fRegistersTree.getControl().setLayoutData(treeData);
		fRegistersTree.setLabelProvider(fContentProvider);
		fRegistersTree.setContentProvider(fContentProvider);
		// The content provider builds the register tree from the editor input itself.
		fRegistersTree.setInput(getEditorInput());

		// The details pane becomes the lower part of the vertical sash, below the selection
		// composite.
		fDetailsPane.createControl(sash);
		fSystemTypeCombo.addSelectionListener(new SelectionListener()
		{
			@Override
			public void widgetSelected(SelectionEvent event)
			{
				Object src = event.getSource();
				if (src == fSystemTypeCombo)
				{
					// Maps the displayed processor name back to its type object, which
					// doInitializeSystemTypes stored under that name.
					fProcType = (ISystemTypeRoot) fSystemTypeCombo.getData(fSystemTypeCombo.getText());
					String processorName = fProcType.getName();
					List<ISystemTypeCore> coresList = fProcType.getCoreTypes();
					ISystemTypeCore cores[] = coresList.toArray(new ISystemTypeCore[coresList.size()]);
					fCoresCombo.removeAll();
					for (ISystemTypeCore core : cores)
					{
						// Skips duplicate core names, so if two cores share a name, only the first
						// is listed and mapped as that name's data.
						List<String> items = Arrays.asList(fCoresCombo.getItems());
						String coreName = core.getName();
						if (!items.contains(coreName))
						{
							fCoresCombo.setData(coreName, core);
							fCoresCombo.add(coreName);
						}
					}
					// The first core is selected by default, and fCoreType is resolved from the
					// text now shown.
					fCoresCombo.select(0);
					fCoreType = (ISystemTypeCore) fCoresCombo.getData(fCoresCombo.getText());
					String processorType = null;
					if (needProcessorType)
					{
						fTypesCombo.removeAll();
						// If the processor has no types, processorType stays null and null is
						// passed on as the type.
						String[] allTypes = fContentProvider.getProcessorTypes(processorName);
						for (String type : allTypes)
							fTypesCombo.add(type);

						if (allTypes.length > 0)
						{
							fTypesCombo.select(0);
							processorType = allTypes[0];
						}
					}
					// Sends processor name, core name, type (or null) and the core architecture's
					// enum name to the provider.
					fContentProvider.updateHWSelection(processorName, fCoreType.getName(), processorType, fCoreType
							.getArchitecture().name());
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
			}
		});

		fCoresCombo.addSelectionListener(new SelectionListener()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				fCoreType = (ISystemTypeCore) fCoresCombo.getData(fCoresCombo.getText());
				String processorType = null;
				// fTypesCombo exists only when the provider reports system details are available.
				// Otherwise the type is passed as null.
				if (fTypesCombo != null)
					processorType = fTypesCombo.getText();
				fContentProvider.updateHWSelection(fProcType.getName(), fCoreType.getName(), processorType, fCoreType
						.getArchitecture().name());
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{

			}
		});
		if (fTypesCombo != null)
		{
			fTypesCombo.addSelectionListener(new SelectionListener()
			{

				@Override
				public void widgetSelected(SelectionEvent e)
				{
					String processorType = fTypesCombo.getText();
					fContentProvider.updateHWSelection(fProcType.getName(), fCoreType.getName(), processorType, fCoreType
							.getArchitecture().name());
				}

				@Override
				public void widgetDefaultSelected(SelectionEvent e)
				{

				}

			});
		}
		fRegistersTree.addSelectionChangedListener(new ISelectionChangedListener()
		{
			@Override
			public void selectionChanged(SelectionChangedEvent event)
			{
				fDetailsPane.display((IStructuredSelection) event.getSelection());
			}
		});
		//adding double-click listener
		fRegistersTree.addDoubleClickListener(this);

		int index = addPage(sash);

		setPageText(index, Messages.VisualEditor);

		//this only happens when creating from a preexisting file, since we have a predefined
		//target we can only display the given target and can't allow user to change it
		if (fContentProvider.getProcessorName() != null && isFileInput())
		{
			fSystemTypeCombo.setText(fContentProvider.getProcessorName());
		}
		if (fContentProvider.getCoreName() != null && isFileInput())
		{
			fCoresCombo.add(fContentProvider.getCoreName());
			fCoresCombo.setText(fContentProvider.getCoreName());
		}
		if (fTypesCombo != null && fContentProvider.getProcessorType() != null && isFileInput())
		{
			fTypesCombo.add(fContentProvider.getProcessorType());
			fTypesCombo.setText(fContentProvider.getProcessorType());
		}
		// Selection is locked for file inputs, so the target read from the file cannot be changed
		// here.
		if (isFileInput())
		{
			fSystemTypeCombo.setEnabled(false);
			fCoresCombo.setEnabled(false);
			if (fTypesCombo != null)
				fTypesCombo.setEnabled(false);
		}

	}

	/**
	* Fills the processor list with all installed system types
	*/

	private void doInitializeSystemTypes()
	{
		fProcType = null;
		fCoreType = null;

		// Each type's name is both the listed entry and the key for its type object. The
		// classifier and selection listener use that key to map text back to the type.
		for (ISystemTypeRoot proc : MulticoreManager.getDefault().getTypes())
		{
			String procName = proc.getName();

			fSystemTypeCombo.setData(procName, proc);
			fSystemTypeCombo.add(procName);
		}
	}

	/**
	 * Creates page 1 of the multi-page editor,
	 * which contains a text editor.
	 */
	void createPage1()
	{
		try
		{
			// If nesting fails, an error dialog is shown and the editor continues with only the
			// visual page.
			int index = addPage(fTextEditor, getEditorInput());
			setPageText(index, Messages.TextEditor);
		}
		catch (PartInitException e)
		{
			ErrorDialog.openError(getSite().getShell(), Messages.ErrorCreatingNestedTextEditor, null, e.getStatus());
		}
	}

	/**
	 * Creates the pages of the multi-page editor.
	 */
	@Override
	protected void createPages()
	{
		// Page 0 must come first because it creates fTextEditor, which page 1 then nests. Inputs
		// that are not files get only the visual page.
		createPage0();

		// we do not allow the text editing if a new file is edited because
		// the file is not saved yet
		if (isFileInput())
		{
			setPartName(getEditorInput().getName());
			createPage1();
		}
	}

	/**
	 * Removes the listeners, disposes the details pane and the nested editors.
	 */
	@Override
	public void dispose()
	{
		if (fRegistersTree != null)
		{
			fRegistersTree.removeDoubleClickListener(this);
		}
		fDetailsPane.dispose();
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
		super.dispose();
	}

	/**
	 * Saves the multi-page editor's document.
	 */
	@Override
	public void doSave(IProgressMonitor monitor)
	{
		// Page index 1 is the nested text editor, which writes the file. needReload makes the
		// provider pick up the saved content.
		getEditor(1).doSave(monitor);

		fContentProvider.needReload();
	}

	/**
	 * Saves the multi-page editor's document as another file.
	 * Also updates the text for page 0's tab, and updates this multi-page editor's input
	 * to correspond to the nested editor's.
	 */
	@Override
	public void doSaveAs()
	{
		// Only file inputs have the nested text editor at page 1, so for any other input Save As
		// does nothing.
		if (isFileInput())
		{
			IEditorPart editor = getEditor(1);
			editor.doSaveAs();
			setPageText(0, editor.getTitle());
			// The editor takes over the nested editor's new input so both pages refer to the newly
			// saved file.
			setInput(editor.getEditorInput());
			fContentProvider.needReload();
		}
	}

	public void gotoMarker(IMarker marker)
	{
		// Switches to the visual page, then passes the part at page 0 to IDE.gotoMarker.
		setActivePage(0);
		IDE.gotoMarker(getEditor(0), marker);
	}

	/**
	 * @return true if the editor input is a file
	 */
	private boolean isFileInput()
	{
		IEditorInput editorInput = getEditorInput();
		// Both workspace files and external file-store files count. Any other input, such as a new
		// unsaved one, returns false.
		if (!(editorInput instanceof IFileEditorInput) && !(editorInput instanceof FileStoreEditorInput))
			return false;
		return true;
	}

	@Override
	public boolean isSaveAsAllowed()
	{
		// we always allow SaveAs operation, even on untitled files or during initialization
		return true;
	}

	/**
	 * Refreshes the registers tree when page 0 is activated.
	 */
	protected void pageChange(int newPageIndex)
	{
		super.pageChange(newPageIndex);
		// Resetting the input rebuilds the tree, so edits made on the text page appear when
		// switching back.
		if (newPageIndex == 0)
			fRegistersTree.setInput(getEditorInput());
	}

	/**
	 * Closes the editor when its project is closed or its file is deleted.
	 */
	public void resourceChanged(final IResourceChangeEvent event)
	{
		if (!isFileInput())
			return;

		// Uses the text editor's input rather than the editor's own, and only workspace
		// FileEditorInput is handled. External file-store inputs are ignored.
		IEditorInput edInput = fTextEditor.getEditorInput();

		if (edInput instanceof FileEditorInput)
		{
			if (event.getType() == IResourceChangeEvent.PRE_CLOSE)
			{
				// For PRE_CLOSE the event resource is the project being closed. The editor closes
				// only if that project owns its file.
				if (((FileEditorInput) edInput).getFile().getProject().equals(event.getResource()))
				{
					// Resource events can arrive on a non-UI thread, so closing is posted to the
					// display thread.
					Display.getDefault().asyncExec(new Runnable()
					{
						public void run()
						{
							getSite().getPage().closeEditor(RegisterDetailsEditor.this, true);
						}
					});
				}
			}
			else if (event.getType() == IResourceChangeEvent.POST_CHANGE)
			{
				IResourceDelta delta = event.getDelta();
				if (delta != null)
				{
					IFile file = ((FileEditorInput) edInput).getFile();
					// Narrows the workspace delta to this file's path. The result is null if the
					// file was not affected.
					delta = delta.findMember(file.getFullPath());
				}

				// A plain deletion closes the editor, but a move or rename (REMOVED with MOVED_TO
				// set) does not.
				if (delta != null && delta.getKind() == IResourceDelta.REMOVED
						&& (IResourceDelta.MOVED_TO & delta.getFlags()) == 0)
				{

					final Display display = getSite().getShell().getDisplay();
					display.asyncExec(new Runnable()
					{
						public void run()
						{
							getSite().getPage().closeEditor(RegisterDetailsEditor.this, true);
						}
					});
				}
			}
		}
	}

	public RegisterDetailsPane getDetailsPane()
	{
		return fDetailsPane;
	}

	public TreeViewer getRegistersTree()
	{
		return fRegistersTree;
	}

	public RegDescrContentProvider getContentProvider()
	{
		return fContentProvider;
	}

	/**
	 * notifies the editor that the content has changed and the file needs to be saved
	 */
	public void contentChanged()
	{
		// The provider writes its content to the file first, then the text editor's input is set
		// again so the text page shows what was written.
		fContentProvider.saveToFile();
		fTextEditor.setInput(getEditorInput());
	}

	/**
	 * support for double click on tree item
	 */
	@Override
	public void doubleClick(DoubleClickEvent event)
	{
		IStructuredSelection s = (IStructuredSelection) event.getSelection();
		Object element = s.getFirstElement();
		// A double-click toggles an expandable node, so expanded becomes collapsed and collapsed
		// becomes expanded. Leaves are left alone.
		if (getRegistersTree().isExpandable(element))
		{
			getRegistersTree().setExpandedState(element, !getRegistersTree().getExpandedState(element));
		}
	}
}
