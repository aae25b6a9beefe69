/*
 * Builds and drives a page that shows, for one binary, a two-column tree of path-mapping groups
 * with their compiled files and whether each file is found locally, and lets the user add, edit,
 * remove, reorder, auto-generate and restore mappings per launch configuration. One object serves
 * as tree content provider, table label and color provider and sorter, with an Optimizer as the
 * tree's root input. setElement and setLaunchConfigurations must come before createContents, which
 * creates the Optimizer, builds the widgets and starts the first load. Every edit changes the
 * Optimizer and then calls refreshAfterSelect, which saves the selected group names, clears the
 * content and starts a background Job to reload it. A UIJob then hides the progress bar, rebuilds
 * the tree and restores the selection; the volatile counters and flag keep these threads and the
 * button states in step.
 */
package com.elnerix.core.ide.pathMapping;

import com.elnerix.core.ide.pathMapping.Optimizer.ContentFile;
import com.elnerix.core.ide.pathMapping.Optimizer.ContentGroup;
import com.elnerix.core.ide.ui.tree.DeferredLoadingContentProvider;
import com.elnerix.core.ide.ui.tree.DeferredLoadingSortedContentProvider;
import com.elnerix.core.ide.ui.tree.DeferredTreeViewer;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;

import org.eclipse.cdt.core.model.IBinary;
import org.eclipse.cdt.debug.internal.core.sourcelookup.MapEntrySourceContainer;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.operation.ModalContext;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.progress.UIJob;

/**
 * Initialize a tab to provide resolution to the user of path mappings
 */
public class PathMappingResolutionGroup
	extends ViewerComparator
	implements
		ITreeContentProvider,
		ITableLabelProvider,
		ILabelProvider,
		ITableColorProvider
{
	/**
	 * Column header texts; each is also stored as the column's data. Column 0 holds compilation
	 * paths and column 1 local paths, and the label methods switch on those indices.
	 */
	private static final String	LOCAL_PATH				= Messages.PathMappingResolutionGroup_LocalPath;
	private static final String	COMILATION_PATH			= Messages.PathMappingResolutionGroup_CompilationPath;
	/**
	 * Read only when createContents builds the Optimizer, so it must be set before that call; a
	 * later change does not reach an existing Optimizer.
	 */
	IBinary						fBinary;
	/**
	 * Stays null unless setLaunchConfigurations is called, and is handed to the Optimizer as it
	 * is.
	 */
	ILaunchConfiguration[]		fDefaultLaunchConfigurations	= null;
	/**
	 * Root input of the tree and owner of all mapping data. getChildren returns its groups, and
	 * every handler assumes it was created by createContents.
	 */
	Optimizer					fOptimizer;
	DeferredTreeViewer			fTreeViewer;
	/**
	 * The five images are created in the constructor and released in dispose.
	 */
	Image						fFile;
	Image						fFolder;
	Image						fOk;
	Image						fError;
	Image						fFolderError;
	ProgressBar					fProgressBar;
	/**
	 * A display-owned system color, so dispose leaves it alone.
	 */
	Color						fColorRed;
	Button						fAddButton;
	Button						fRemoveButton;
	Button						fEditButton;
	Button						fAutoGenerate;
	Button						fRestoreDefaults;
	Button						fMoveUp;
	Button						fMoveDown;
	Combo						fLaunchCombo;
	/**
	 * Names of the groups selected before a reload. refreshAfterSelect fills it and the
	 * selection-restore UIJob consumes it, then resets it to null so the restore happens once.
	 */
	LinkedList<String>			fTreeSelectionPaths				= null;
	/**
	 * Written from the UI thread and read by the loading job's monitor, hence volatile. Each job
	 * resets it to false when it starts running, so it cannot stop a later load on its own; the
	 * generation check covers that.
	 */
	volatile boolean			fLoadingCancelled				= false;
	/**
	 * Raised on the UI thread each time a load is scheduled. A job whose number no longer matches
	 * treats itself as cancelled.
	 */
	volatile int				fLoadGeneration					= 0;
	/**
	 * Loads started but not yet reported. startLoading raises it and the reporting UIJob lowers
	 * it, both on the UI thread; the action buttons and the combo are enabled only while it is
	 * zero or less.
	 */
	volatile int				fIsBackgroundProcessing			= 0;

	/**
	 * Construct a default Mapping group
	 */
	public PathMappingResolutionGroup()
	{
		// Every image created here needs a matching dispose call in dispose, or its native handle
		// stays allocated.
		fFile = Activator.getImageDescriptor("icons/file.gif").createImage(); //$NON-NLS-1$
		fFolder = Activator.getImageDescriptor("icons/folder.gif").createImage(); //$NON-NLS-1$
		fFolderError = Activator.getImageDescriptor("icons/folderError.GIF").createImage(); //$NON-NLS-1$
		fOk = Activator.getImageDescriptor("icons/OK.gif").createImage(); //$NON-NLS-1$
		fError = Activator.getImageDescriptor("icons/error.gif").createImage(); //$NON-NLS-1$
	}

	/**
	 * Set component used for modifications
	 * 
	 * @param binary
	 */
	public void setElement(IBinary binary)
	{
		// Takes effect only if called before createContents, because the Optimizer copies what it
		// needs at construction.
		fBinary = binary;
	}

	/**
	 * Set default launch configurations used if this is not specified in the configuration
	 * 
	 * @param launchConfigurations
	 */
	public void setLaunchConfigurations(ILaunchConfiguration[] launchConfigurations)
	{
		// Like setElement, this must precede createContents to reach the Optimizer.
		fDefaultLaunchConfigurations = launchConfigurations;
	}

	/**
	 * Create group components
	 * 
	 * @param parent
	 *            the parent destination component
	 */
	public void createContents(Composite parent)
	{
		// create optimizer
		fOptimizer = new Optimizer(fBinary, fDefaultLaunchConfigurations);

		// The Optimizer must exist before any widget is built, because the combo is filled from
		// its launch configurations.
		fColorRed = parent.getDisplay().getSystemColor(SWT.COLOR_RED);
		// Outer composite: one column with no margins that fills the parent in both directions.
		Composite pageComposite = new Composite(parent, SWT.NONE);
		GridLayout layout_pageComposite = new GridLayout();
		layout_pageComposite.marginWidth = 0;
		layout_pageComposite.marginHeight = 0;
		layout_pageComposite.numColumns = 1;
		pageComposite.setLayout(layout_pageComposite);
		GridData gd_pageComposite = new GridData();
		gd_pageComposite.grabExcessHorizontalSpace = true;
		gd_pageComposite.grabExcessVerticalSpace = true;
		gd_pageComposite.verticalAlignment = GridData.FILL;
		gd_pageComposite.horizontalAlignment = GridData.FILL;
		pageComposite.setLayoutData(gd_pageComposite);

		// Two-column grid. Row 1 holds the header and a spacer, row 2 holds the tree and the
		// button column, and row 3 puts the progress bar under the tree.
		Composite treeComposite = new Composite(pageComposite, SWT.NONE);
		GridLayout layout_treeComposite = new GridLayout();
		layout_treeComposite.marginWidth = 0;
		layout_treeComposite.marginHeight = 0;
		layout_treeComposite.numColumns = 2;
		treeComposite.setLayout(layout_treeComposite);
		GridData gd_treeComposite = new GridData();
		gd_treeComposite.grabExcessHorizontalSpace = true;
		gd_treeComposite.grabExcessVerticalSpace = true;
		gd_treeComposite.verticalAlignment = GridData.FILL;
		gd_treeComposite.horizontalAlignment = GridData.FILL;
		treeComposite.setLayoutData(gd_treeComposite);
		{
			// Header row: the page label on the left and the launch selector pushed to the right.
			Composite headerComposite = new Composite(treeComposite, SWT.NONE);
			GridLayout layout_headerComposite = new GridLayout();
			layout_headerComposite.marginWidth = 0;
			layout_headerComposite.marginHeight = 0;
			layout_headerComposite.numColumns = 2;
			headerComposite.setLayout(layout_headerComposite);
			GridData gd_headerComposite = new GridData();
			gd_headerComposite.verticalAlignment = GridData.FILL;
			gd_headerComposite.horizontalAlignment = GridData.FILL;
			headerComposite.setLayoutData(gd_headerComposite);

			Label configurationLabel = new Label(headerComposite, SWT.None);
			configurationLabel.setText(Messages.PathMappingResolutionGroup_ConfigurePathMappings);
			configurationLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));

			// create launch configuration list
			Composite launchComposite = new Composite(headerComposite, SWT.None);
			GridLayout layout_LaunchComposite = new GridLayout();
			layout_LaunchComposite.marginWidth = 0;
			layout_LaunchComposite.marginHeight = 0;
			layout_LaunchComposite.numColumns = 2;
			launchComposite.setLayout(layout_LaunchComposite);
			GridData gd_LaunchComposite = new GridData(GridData.HORIZONTAL_ALIGN_END);
			gd_LaunchComposite.grabExcessHorizontalSpace = true;
			launchComposite.setLayoutData(gd_LaunchComposite);

			Label launchLabel = new Label(launchComposite, SWT.None);
			launchLabel.setText(Messages.PathMappingResolutionGroup_LaunchConfiguration);
			launchLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));

			// Combo index 0 is "All" and index i from 1 up stands for getLaunchConfigurations()[i
			// - 1]. handleComboSelected and selectDefaultLaunchConfiguration both depend on this
			// offset of one.
			fLaunchCombo = new Combo(launchComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
			fLaunchCombo.add(Messages.PathMappingResolutionGroup_All);
			for (ILaunchConfiguration configuration : fOptimizer.getLaunchConfigurations())
			{
				fLaunchCombo.add(configuration.getName());
			}
			fLaunchCombo.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e)
				{
				}

				public void widgetSelected(SelectionEvent e)
				{
					handleComboSelected();
				}
			});
			GridData gd_LaunchCombo = new GridData(GridData.HORIZONTAL_ALIGN_END);
			fLaunchCombo.setLayoutData(gd_LaunchCombo);
		}

		// empty cell in the second column of the header row
		Label spacerLabel = new Label(treeComposite, SWT.None);
		GridData gd_spacerLabel = new GridData();
		gd_spacerLabel.verticalAlignment = GridData.FILL;
		gd_spacerLabel.horizontalAlignment = GridData.FILL;
		spacerLabel.setLayoutData(gd_spacerLabel);

		// create viewer
		fTreeViewer = new DeferredTreeViewer(treeComposite, SWT.MULTI
					| SWT.H_SCROLL
					| SWT.V_SCROLL
					| SWT.BORDER
					| SWT.FULL_SELECTION
					| SWT.VIRTUAL);
		// This object supplies the raw content. The deferred provider wraps it and the sorted
		// provider wraps that; structuralRefresh casts the viewer's provider back to
		// DeferredLoadingSortedContentProvider, so this chain must stay in place.
		DeferredLoadingContentProvider loadingProvider = new DeferredLoadingContentProvider(fTreeViewer, this);
		DeferredLoadingSortedContentProvider elementProvider = new DeferredLoadingSortedContentProvider(
					loadingProvider,
					fTreeViewer);
		fTreeViewer.setContentProvider(elementProvider);
		fTreeViewer.setUseHashlookup(true);
		// With the Optimizer as input, getElements returns its groups as the top-level rows.
		fTreeViewer.setInput(fOptimizer);
		fTreeViewer.setLabelProvider(this);
		GridData gd_TreeViewer = new GridData();
		gd_TreeViewer.grabExcessHorizontalSpace = true;
		gd_TreeViewer.grabExcessVerticalSpace = true;
		gd_TreeViewer.verticalAlignment = GridData.FILL;
		gd_TreeViewer.horizontalAlignment = GridData.FILL;
		fTreeViewer.getControl().setLayoutData(gd_TreeViewer);
		// Created first, so it becomes column index 0.
		TreeColumn compilationPath = new TreeColumn(fTreeViewer.getTree(), SWT.NONE);
		compilationPath.setText(COMILATION_PATH);
		compilationPath.setData(COMILATION_PATH);
		compilationPath.setResizable(true);
		compilationPath.setMoveable(false);
		compilationPath.setWidth(300);

		// Column index 1. Its text comes from getColumnText for groups only, and the file status
		// icons are drawn by the paint listeners below.
		TreeColumn localPath = new TreeColumn(fTreeViewer.getTree(), SWT.NONE);
		localPath.setText(LOCAL_PATH);
		localPath.setData(LOCAL_PATH);
		localPath.setResizable(true);
		localPath.setMoveable(false);
		localPath.setWidth(200);

		fTreeViewer.getTree().setHeaderVisible(true);
		fTreeViewer.getTree().showColumn(fTreeViewer.getTree().getColumn(0));
		// This object is also the sorter. Groups keep the optimizer's order and files are ordered
		// by display text.
		fTreeViewer.setComparator(this);

		// Widens each column-1 cell that has an image by half the free space, so the later paint
		// has room to center it. Example: a 200-pixel column with a 16-pixel icon adds (200 - 16)
		// / 2 = 92 pixels.
		Listener paintListener = new Listener() {
			public void handleEvent(Event event)
			{
				TreeItem item = (TreeItem) event.item;
				if (event.index == 1)
				{
					Image image = getColumnImageExt(item.getData(), event.index);
					if (image != null)
					{
						TreeColumn column = fTreeViewer.getTree().getColumn(event.index);
						int columnWidth = column.getWidth();
						int width = image.getBounds().width;
						event.width += (columnWidth - width) / 2;
					}
				}
			}
		};
		fTreeViewer.getTree().addListener(SWT.MeasureItem, paintListener);

		// Paints the column-1 status icon by hand, centered in the column and the row. Example: a
		// 200-pixel column, 16x16 icon and 20-pixel rows give x = event.x + event.width + 92 and y
		// = event.y + 2. Only files get an icon here, because getColumnImageExt returns none for
		// groups in column 1.
		paintListener = new Listener() {
			public void handleEvent(Event event)
			{
				TreeItem item = (TreeItem) event.item;
				if (event.index == 1)
				{
					Image image = getColumnImageExt(item.getData(), event.index);
					if (image != null)
					{
						TreeColumn column = fTreeViewer.getTree().getColumn(event.index);
						int columnWidth = column.getWidth();

						int imageX = event.x + event.width + (columnWidth - image.getBounds().width) / 2;
						int imageY = event.y + (fTreeViewer.getTree().getItemHeight() - image.getBounds().height) / 2;
						event.gc.drawImage(image, imageX, imageY);
					}
				}
			}
		};
		fTreeViewer.getTree().addListener(SWT.PaintItem, paintListener);

		// Selection changes only update the button enablement; the tree contents are left
		// untouched.
		fTreeViewer.getTree().addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e)
			{
			}

			public void widgetSelected(SelectionEvent e)
			{
				refreshButtonEnablement();
			}
		});
		// A double-click acts like the Edit button, so it only opens a dialog for a single mapping
		// group.
		fTreeViewer.getTree().addMouseListener(new MouseListener() {
			public void mouseDoubleClick(MouseEvent e)
			{
				handleEdit();
			}

			public void mouseDown(MouseEvent e)
			{
			}

			public void mouseUp(MouseEvent e)
			{
			}
		});

		Composite buttonComposite = new Composite(treeComposite, SWT.NONE);
		GridLayout layout_buttonComposite = new GridLayout();
		layout_buttonComposite.marginWidth = 0;
		layout_buttonComposite.marginHeight = 0;
		layout_buttonComposite.numColumns = 1;
		buttonComposite.setLayout(layout_buttonComposite);
		GridData gd_buttonComposite = new GridData();
		gd_buttonComposite.verticalAlignment = GridData.FILL;
		gd_buttonComposite.horizontalAlignment = GridData.FILL;
		buttonComposite.setLayoutData(gd_buttonComposite);

		// add Auto-generate button
		fAutoGenerate = new Button(buttonComposite, SWT.PUSH);
		fAutoGenerate.setText(Messages.PathMappingResolutionGroup_AutoCorrect);
		GridData gd_AutoGenerate = new GridData();
		gd_AutoGenerate.verticalAlignment = GridData.FILL;
		gd_AutoGenerate.horizontalAlignment = GridData.FILL;
		fAutoGenerate.setLayoutData(gd_AutoGenerate);
		// The default and the normal selection event run the same handler, for this button and the
		// ones below.
		fAutoGenerate.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e)
			{
				handleAddMissing();
			}

			public void widgetSelected(SelectionEvent e)
			{
				handleAddMissing();
			}
		});

		// add add button
		fAddButton = new Button(buttonComposite, SWT.PUSH);
		fAddButton.setText(Messages.PathMappingResolutionGroup_Add);
		GridData gd_addButtonData = new GridData();
		gd_addButtonData.verticalAlignment = GridData.FILL;
		gd_addButtonData.horizontalAlignment = GridData.FILL;
		fAddButton.setLayoutData(gd_addButtonData);
		fAddButton.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e)
			{
				handleAdd();
			}

			public void widgetSelected(SelectionEvent e)
			{
				handleAdd();
			}
		});

		// add remove button
		fRemoveButton = new Button(buttonComposite, SWT.PUSH);
		fRemoveButton.setText(Messages.PathMappingResolutionGroup_Remove);
		GridData gd_removeButton = new GridData();
		gd_removeButton.verticalAlignment = GridData.FILL;
		gd_removeButton.horizontalAlignment = GridData.FILL;
		fRemoveButton.setLayoutData(gd_removeButton);
		fRemoveButton.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e)
			{
				handleRemove();
			}

			public void widgetSelected(SelectionEvent e)
			{
				handleRemove();
			}
		});

		// add edit button
		fEditButton = new Button(buttonComposite, SWT.PUSH);
		fEditButton.setText(Messages.PathMappingResolutionGroup_Edit);
		GridData gd_EditButtonData = new GridData();
		gd_EditButtonData.verticalAlignment = GridData.FILL;
		gd_EditButtonData.horizontalAlignment = GridData.FILL;
		fEditButton.setLayoutData(gd_EditButtonData);
		fEditButton.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e)
			{
				handleEdit();
			}

			public void widgetSelected(SelectionEvent e)
			{
				handleEdit();
			}
		});

		// add move up button
		fMoveUp = new Button(buttonComposite, SWT.PUSH);
		fMoveUp.setText(Messages.PathMappingResolutionGroup_Up);
		GridData gd_MoveUpData = new GridData();
		gd_MoveUpData.verticalAlignment = GridData.FILL;
		gd_MoveUpData.horizontalAlignment = GridData.FILL;
		fMoveUp.setLayoutData(gd_MoveUpData);
		fMoveUp.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e)
			{
				handleMoveUp();
			}

			public void widgetSelected(SelectionEvent e)
			{
				handleMoveUp();
			}
		});

		// add move down button
		fMoveDown = new Button(buttonComposite, SWT.PUSH);
		fMoveDown.setText(Messages.PathMappingResolutionGroup_Down);
		GridData gd_MoveDownData = new GridData();
		gd_MoveDownData.verticalAlignment = GridData.FILL;
		gd_MoveDownData.horizontalAlignment = GridData.FILL;
		fMoveDown.setLayoutData(gd_MoveDownData);
		fMoveDown.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e)
			{
				handleMoveDown();
			}

			public void widgetSelected(SelectionEvent e)
			{
				handleMoveDown();
			}
		});

		// add Restore Defaults button
		fRestoreDefaults = new Button(buttonComposite, SWT.PUSH);
		fRestoreDefaults.setText(Messages.PathMappingResolutionGroup_RestoreDefaults);
		GridData gd_restoreDefaults = new GridData();
		gd_restoreDefaults.verticalAlignment = GridData.FILL;
		gd_restoreDefaults.horizontalAlignment = GridData.FILL;
		fRestoreDefaults.setLayoutData(gd_restoreDefaults);
		fRestoreDefaults.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e)
			{
				handleDefaults();
			}

			public void widgetSelected(SelectionEvent e)
			{
				handleDefaults();
			}
		});

		// refresh button enablement based on default input
		refreshButtonEnablement();

		// add progress bar
		fProgressBar = new ProgressBar(treeComposite, SWT.HORIZONTAL | SWT.INDETERMINATE);
		GridData gd_progressBar = new GridData();
		gd_progressBar.grabExcessHorizontalSpace = true;
		gd_progressBar.verticalAlignment = GridData.FILL;
		gd_progressBar.horizontalAlignment = GridData.FILL;
		fProgressBar.setLayoutData(gd_progressBar);

		// select default configuration
		selectDefaultLaunchConfiguration();

		// initialize data display components
		startLoading();
	}

	/**
	 * React to the launch configuration combo box by loading the selected launch configuration
	 */
	protected void handleComboSelected()
	{
		// An index of -1 means nothing is selected, and then nothing happens.
		int index = fLaunchCombo.getSelectionIndex();
		if (index >= 0)
		{
			if (index == 0)
			{
				// "All" needs identical configurations. If they differ, the user picks a basis
				// configuration, and the others are synchronized to it before all are selected.
				if (!fOptimizer.hasIdenticalLaunchConfigurations())
				{
					LaunchConfigurationSynchronizationDialog dialog = new LaunchConfigurationSynchronizationDialog(
								fOptimizer);
					if (dialog.open() == Window.OK)
					{
						// After synchronizing, the first configuration is selected and then all of
						// them. The tree is refreshed before the reload so the viewer drops rows
						// for the old data.
						fOptimizer.synchronizeLaunchConfigurations(dialog.getBasisLaunchConfiguration());
						fOptimizer.select(fOptimizer.getLaunchConfigurations()[0]);
						fOptimizer.selectAll();
						fTreeViewer.refresh();
						refreshAfterSelect();
					}
					else
					{
						// revert to last selection
						fLaunchCombo.select(1 + fOptimizer.getLaunchConfigurationSelectionIndex());
						refreshAfterSelect();
					}
				}
				else
				{
					// select all configurations
					fOptimizer.selectAll();
					refreshAfterSelect();
				}
			}
			else
			{
				// Entry index - 1 maps the combo entry to its configuration; entry 1 is the first
				// configuration.
				fOptimizer.select(fOptimizer.getLaunchConfigurations()[index - 1]);
				refreshAfterSelect();
			}
		}
	}

	/**
	 * Add entries that do not exist
	 */
	protected void handleAddMissing()
	{
		try
		{
			// With fork false, ModalContext runs the runnable in the calling UI thread. The
			// NullProgressMonitor shows no progress, and the tree reloads only when optimize
			// reports a change.
			ModalContext.run(new IRunnableWithProgress() {

				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
				{
					if (fOptimizer.optimize(monitor))
					{
						refreshAfterSelect();
					}
				}
			}, false, new NullProgressMonitor(), fRemoveButton.getDisplay());
		}
		catch (InvocationTargetException e)
		{
		}
		catch (InterruptedException e)
		{
		}
	}

	/**
	 * Move item listed as first up the list
	 */
	protected void handleMoveUp()
	{
		// Only the first selected element counts, and only if it is a group. The enablement code
		// already limits Up to one non-absolute group that is not first.
		ISelection input = fTreeViewer.getSelection();
		if (input instanceof IStructuredSelection)
		{
			IStructuredSelection strInput = (IStructuredSelection) input;
			Object item = strInput.getFirstElement();
			if (item instanceof ContentGroup)
			{
				ContentGroup group = (ContentGroup) item;
				fOptimizer.moveUp(group);
				// The reload restores the selection by group name, so the moved group stays
				// selected at its new position.
				refreshAfterSelect();
			}
		}
	}

	/**
	 * Move item listed as first down the list
	 */
	protected void handleMoveDown()
	{
		// Mirrors handleMoveUp: the first selected group moves one step down, and the enablement
		// code has already ruled out the last and absolute groups.
		ISelection input = fTreeViewer.getSelection();
		if (input instanceof IStructuredSelection)
		{
			IStructuredSelection strInput = (IStructuredSelection) input;
			Object item = strInput.getFirstElement();
			if (item instanceof ContentGroup)
			{
				ContentGroup group = (ContentGroup) item;
				fOptimizer.moveDown(group);
				refreshAfterSelect();
			}
		}
	}

	/**
	 * Restore default elements in the list
	 */
	protected void handleDefaults()
	{
		// Reset the data, then the combo, then reload, so the tree shows the restored mappings
		// under the default combo choice.
		fOptimizer.restoreDefaults();
		selectDefaultLaunchConfiguration();
		refreshAfterSelect();
	}

	/**
	 * Show edit dialog and change the first selected item
	 */
	protected void handleEdit()
	{
		ISelection input = fTreeViewer.getSelection();
		if (input instanceof IStructuredSelection)
		{
			IStructuredSelection strInput = (IStructuredSelection) input;
			Object item = strInput.getFirstElement();
			if (item instanceof ContentGroup)
			{
				ContentGroup group = (ContentGroup) item;
				// Only mapping groups can be edited, so files and other groups are ignored without
				// a message. Such a group's container is taken to be a MapEntrySourceContainer.
				if (group.isMapping())
				{
					MapEntrySourceContainer backendContainer = (MapEntrySourceContainer) group.fContainer;
					// The dialog edits a copy, so Cancel leaves the stored mapping as it was; on
					// OK the Optimizer swaps in the edited copy.
					MapEntrySourceContainer frontendContainer = backendContainer.copy();

					MapEntryDialog dialog = new MapEntryDialog(fEditButton.getShell(), frontendContainer);
					if (dialog.open() == Window.OK)
					{
						fOptimizer.change(group, frontendContainer);
						refreshAfterSelect();
					}
				}
			}
		}
	}

	/**
	 * Add new items based on user's selection
	 */
	protected void handleAdd()
	{
		MapEntrySourceContainer container = new MapEntrySourceContainer();

		// attempt to calculate default values
		ISelection input = fTreeViewer.getSelection();
		if (input instanceof IStructuredSelection)
		{
			IStructuredSelection strInput = (IStructuredSelection) input;
			// Only selected files feed the default backend path; selected groups are ignored. When
			// calculateCommonRoot returns null, the new entry starts empty.
			LinkedList<ContentFile> files = new LinkedList<ContentFile>();
			for (Object obj : strInput.toArray())
			{
				if (obj instanceof ContentFile)
				{
					files.add((ContentFile) obj);
				}
			}
			String rootPath = fOptimizer.calculateCommonRoot(files.toArray(new ContentFile[0]));
			if (rootPath != null)
			{
				container.setBackendPath(Path.fromOSString(rootPath));
			}
		}

		// The dialog opens even with no selection, and the entry is added only when the user
		// confirms.
		MapEntryDialog dialog = new MapEntryDialog(fEditButton.getShell(), container);
		if (dialog.open() == Window.OK)
		{
			fOptimizer.add(container);
			refreshAfterSelect();
		}
	}

	/**
	 * Remove items based on user's selection
	 */
	protected void handleRemove()
	{
		ISelection input = fTreeViewer.getSelection();
		if (input instanceof IStructuredSelection)
		{
			IStructuredSelection strInput = (IStructuredSelection) input;
			// Each selected group is removed and files are skipped. The tree reloads once after
			// the loop, even if nothing was removed.
			for (Object item : strInput.toArray())
			{
				if (item instanceof ContentGroup)
				{
					fOptimizer.remove((ContentGroup) item);
				}
			}
			refreshAfterSelect();
		}
	}

	/**
	 * Initialize component for the addition/deletion of an entry
	 */
	protected void refreshAfterSelect()
	{
		// remember selection
		ISelection input = fTreeViewer.getSelection();
		// Only group names are kept, because reloading replaces every object, and a file selection
		// is lost. The names are matched again in reportCompletion.
		if (input instanceof IStructuredSelection)
		{
			IStructuredSelection strInput = (IStructuredSelection) input;
			Object[] selectedValues = strInput.toArray();
			fTreeSelectionPaths = new LinkedList<String>();
			for (int i = 0; i < selectedValues.length; ++i)
			{

				Object selection = selectedValues[i];
				if (selection instanceof ContentGroup)
				{
					fTreeSelectionPaths.add(((ContentGroup) selection).getName());
				}
			}
		}

		// The flag stops the running load, content is erased and the tree refreshed to show the
		// empty state, and then a new load starts. startLoading also raises fLoadGeneration, so
		// the old job stays cancelled even after the new job resets this flag.
		fLoadingCancelled = true;
		fOptimizer.eraseContent();
		fTreeViewer.refresh();
		refreshButtonEnablement();
		startLoading();
	}

	/**
	 * Initialize combo
	 */
	protected void selectDefaultLaunchConfiguration()
	{
		// Identical configurations default to "All" (entry 0); otherwise the first configuration
		// (entry 1) is shown.
		if (fOptimizer.hasIdenticalLaunchConfigurations())
		{
			// default case is All
			fLaunchCombo.select(0);
		}
		else
		{
			// default case is first selection
			fLaunchCombo.select(1);
		}
	}

	/**
	 * Enable components based on the current selection
	 */
	protected void refreshButtonEnablement()
	{
		ISelection input = fTreeViewer.getSelection();
		if (input instanceof IStructuredSelection)
		{
			IStructuredSelection strInput = (IStructuredSelection) input;
			Object[] selectedItems = strInput.toArray();
			// True only when no load is pending. While loading, every button and the combo are
			// disabled, so no edit can reach the Optimizer while reloadContent is running.
			boolean enabled = fIsBackgroundProcessing <= 0 ? true : false;

			fRemoveButton.setEnabled(areRemovableObjects(selectedItems) && enabled);
			// Edit needs exactly one selected element, and it must be a mapping group.
			fEditButton.setEnabled(selectedItems.length == 1 && areEditableObjects(selectedItems) && enabled);
			// The && chain short-circuits, so the cast to ContentGroup runs only after the
			// instanceof check. Absolute groups can never move, and the first or last group cannot
			// move past its end.
			fMoveUp.setEnabled(selectedItems.length == 1
						&& selectedItems[0] instanceof ContentGroup
						&& !fOptimizer.isFirst((ContentGroup) selectedItems[0])
						&& !((ContentGroup) selectedItems[0]).isAbsolute()
						&& enabled);
			fMoveDown.setEnabled(selectedItems.length == 1
						&& selectedItems[0] instanceof ContentGroup
						&& !fOptimizer.isLast((ContentGroup) selectedItems[0])
						&& !((ContentGroup) selectedItems[0]).isAbsolute()
						&& enabled);
			fAddButton.setEnabled(enabled);
			// Auto-generate also needs canOptimize to report that something can be corrected.
			fAutoGenerate.setEnabled(enabled && canCorrect());
			fRestoreDefaults.setEnabled(enabled);
			fLaunchCombo.setEnabled(enabled);
		}
	}

	/**
	 * Determine if mapping paths can be corrected
	 * 
	 * @return <code>true</code> if the paths can be corrected, <code>false</code> otherwise
	 */
	protected boolean canCorrect()
	{
		return fOptimizer.canOptimize();
	}

	/**
	 * Determine if all elements are removable
	 * 
	 * @param array
	 *            elements to be checked
	 * @return <code>true</code> if all elements are removable, <code>false</code> otherwise
	 */
	protected boolean areRemovableObjects(Object[] array)
	{
		// An empty selection is never removable. One file or absolute group anywhere makes the
		// whole set unremovable: for example, a normal group with a file gives false.
		if (array.length == 0)
			return false;
		for (Object obj : array)
		{
			if (!(obj instanceof ContentGroup))
			{
				return false;
			}
			if (((ContentGroup) obj).isAbsolute())
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Determine if all elements are editable
	 * 
	 * @param array
	 *            elements to be checked
	 * @return <code>true</code> if all elements are editable, <code>false</code> otherwise
	 */
	protected boolean areEditableObjects(Object[] array)
	{
		// Same shape as areRemovableObjects, but each element must be a group whose isMapping is
		// true.
		if (array.length == 0)
			return false;
		for (Object obj : array)
		{
			if (!(obj instanceof ContentGroup))
			{
				return false;
			}
			if (!((ContentGroup) obj).isMapping())
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Start loading process on a different thread
	 */
	protected void startLoading()
	{
		// The count rises before scheduling, so the enablement call just below already disables
		// the controls for this load.
		++fIsBackgroundProcessing;
		// Captured in a final local for the job. A later startLoading raises the field, and
		// isCanceled then sees the mismatch and cancels this job.
		final int generation = ++fLoadGeneration;
		refreshButtonEnablement();
		fProgressBar.setVisible(true);
		// Job runs on a worker thread and touches no widget; all UI work is sent back through
		// reportCompletion.
		Job refreshTask = new Job(Messages.PathMappingResolutionGroup_LoadingBinary) {
			protected IStatus run(IProgressMonitor monitor)
			{
				// Clears any cancel request left over from a load this job replaces. Old jobs are
				// still stopped by the generation check.
				fLoadingCancelled = false;
				// Only the two cancel methods of this monitor do anything; progress reports are
				// dropped because the bar is indeterminate.
				fOptimizer.reloadContent(new IProgressMonitor() {
					public void setTaskName(String name)
					{
					}

					public void worked(int work)
					{
					}

					public void subTask(String name)
					{
					}

					public void setCanceled(boolean value)
					{
						fLoadingCancelled = value;
					}

					public boolean isCanceled()
					{
						return fLoadingCancelled || generation != fLoadGeneration;
					}

					public void internalWorked(double work)
					{
					}

					public void done()
					{
					}

					public void beginTask(String name, int totalWork)
					{
					}
				});

				// Runs once reloadContent returns, cancelled or not, so each finished job lowers
				// fIsBackgroundProcessing once.
				reportCompletion();
				return Status.OK_STATUS;
			}
		};
		refreshTask.schedule();
	}

	/**
	 * Report completion to the UI thread
	 */
	protected void reportCompletion()
	{
		// UIJob runs on the display thread, where the counter and the widgets may be changed.
		UIJob reportTask = new UIJob(Messages.PathMappingResolutionGroup_refreshUI) {
			public IStatus runInUIThread(IProgressMonitor monitor)
			{
				--fIsBackgroundProcessing;
				// The page may have been closed while loading, so every widget is checked for
				// disposal before use.
				if (!fProgressBar.isDisposed())
				{
					fProgressBar.setVisible(false);
				}

				// stop animation and show final results
				if (!fTreeViewer.getTree().isDisposed())
				{
					// do full refresh including subtree objects that only exist as a result of the loading process
					structuralRefresh();

					// Scheduled as its own UIJob, so the selection is restored after the
					// structural refresh has put the new groups into the tree.
					UIJob refreshSelectTask = new UIJob(Messages.PathMappingResolutionGroup_SetSelection) {
						public IStatus runInUIThread(IProgressMonitor monitor)
						{
							if (fTreeSelectionPaths != null)
							{
								// refresh selection
								LinkedList<ContentGroup> selectedValues = new LinkedList<ContentGroup>();
								// Names with no matching group after the reload are dropped, so a
								// removed group leaves the selection without error.
								for (String name : fTreeSelectionPaths)
								{
									ContentGroup group = getGroupByName(name);
									if (group != null)
									{
										selectedValues.add(group);
									}
								}
								StructuredSelection selection = new StructuredSelection(selectedValues);
								if (!fTreeViewer.getTree().isDisposed())
								{
									fTreeViewer.setSelection(selection);
									fTreeViewer.getTree().setFocus();
									fTreeViewer.refresh();
									refreshButtonEnablement();
								}
								fTreeSelectionPaths = null;
							}

							return Status.OK_STATUS;
						}
					};
					refreshSelectTask.schedule();
				}

				// The count may still be above zero if another load was started meanwhile, and the
				// controls then stay disabled.
				if (!fTreeViewer.getTree().isDisposed())
				{
					refreshButtonEnablement();
				}
				return Status.OK_STATUS;
			}
		};
		reportTask.schedule();
	}

	/**
	 * Find paths by name
	 * 
	 * @param name
	 *            file path
	 * @return the group with the given name or <code>null</code> if not found
	 */
	protected ContentGroup getGroupByName(String name)
	{
		// Linear search over the top-level groups. It returns the first group whose name matches
		// and null when none does, so duplicate names resolve to the earliest group.
		for (Object obj : getChildren(fOptimizer))
		{
			if (obj instanceof ContentGroup && ((ContentGroup) obj).getName().equals(name))
			{
				return (ContentGroup) obj;
			}
		}
		return null;
	}

	/**
	 * Refresh viewer contents by adding new elements and removing old ones.
	 */
	protected void structuralRefresh()
	{
		((DeferredLoadingSortedContentProvider) fTreeViewer.getContentProvider()).getContentManager()
					.structuralRefresh(null);
		// The structural refresh can add or drop rows, so the button states are computed again.
		refreshButtonEnablement();
	}

	/**
	 * Stop loading process
	 */
	protected void stopLoading()
	{
		// Only sets the flag; the job stops when reloadContent next checks the monitor.
		// fLoadGeneration is not raised here.
		fLoadingCancelled = true;
	}

	public void dispose()
	{
		// The load is cancelled first, then the five images are released; the system color is not
		// disposed.
		stopLoading();
		fFile.dispose();
		fFolder.dispose();
		fFolderError.dispose();
		fOk.dispose();
		fError.dispose();
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ViewerComparator#compare(org.eclipse.jface.viewers.Viewer, java.lang.Object,
	 * java.lang.Object)
	 */
	@Override
	public int compare(Viewer viewer, Object e1, Object e2)
	{
		// Example: groups at optimizer positions 0 and 2 compare to -2, so the first one sorts
		// above. A group missing from the optimizer gets index -1 and sorts first.
		if (e1 instanceof ContentGroup && e2 instanceof ContentGroup)
		{
			// Groups keep the optimizer's order and files sort by display text. Mixed pairs fall
			// back to the default label order.
			return indexOfGroup(e1) - indexOfGroup(e2);
		}
		else if (e1 instanceof ContentFile && e2 instanceof ContentFile)
		{
			// String.compareTo is case-sensitive, so "Z.c" sorts before "a.c".
			return ((ContentFile) e1).getDisplay().compareTo(((ContentFile) e2).getDisplay());
		}

		return super.compare(viewer, e1, e2);
	}

	private int indexOfGroup(Object group)
	{
		// Looked up on every comparison, so sorting n groups scans the list about n log n times. A
		// null array gives -1 through the loop guard, and matching uses equals.
		Object[] groups = fOptimizer.getGroups();
		for (int i = 0; groups != null && i < groups.length; ++i)
		{
			if (groups[i].equals(group))
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * Save the path mappings
	 * 
	 * @return always <code>true</code>
	 */
	public boolean performOk()
	{
		// Saves what the Optimizer holds when this is called, and always reports success.
		fOptimizer.save();
		return true;
	}

	public void setEnabled(boolean b)
	{
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	public Object[] getChildren(Object parentElement)
	{
		// Optimizer gives its groups and a group gives its files. Anything else, including a file,
		// returns null, which makes files leaves.
		if (parentElement instanceof Optimizer)
		{
			return ((Optimizer) parentElement).getGroups();
		}
		else if (parentElement instanceof ContentGroup)
		{
			return ((ContentGroup) parentElement).getFiles();
		}
		else
		{
			return null;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	public Object getParent(Object element)
	{
		// Every element except the Optimizer, files included, reports the Optimizer as its parent.
		return (element instanceof Optimizer) ? null : fOptimizer;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	public boolean hasChildren(Object element)
	{
		// A null or empty child array counts as no children, so an empty group shows no expand
		// arrow.
		Object[] children = getChildren(element);
		if (children != null && children.length > 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement)
	{
		// Top-level rows are the input's children, so the groups of the Optimizer set in
		// createContents.
		return getChildren(inputElement);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
	 * java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex)
	{
		// Column 0 only. A group shows the error folder when containsErrors reports a problem.
		// Column 1 gets no image here, because the paint listeners draw that one.
		if (columnIndex == 0)
		{
			if (element instanceof ContentGroup)
			{
				// If any of the entries are not found = error state
				if (((ContentGroup) element).containsErrors())
				{
					return fFolderError;
				}
				else
				{
					return fFolder;
				}
			}
			else if (element instanceof ContentFile)
			{
				return fFile;
			}
		}
		return null;
	}

	/**
	 * Same as getColumnImage but can use both column image and column ordering
	 * 
	 * @param element
	 *            element to be modified
	 * @param columnIndex
	 *            column to be modified
	 * @return the image to be drawn
	 */
	public Image getColumnImageExt(Object element, int columnIndex)
	{
		// Unlike getColumnImage, column 0 never shows the error folder. Column 1 gives a file OK
		// or error by exists(); the paint listeners only ask for column 1.
		if (columnIndex == 0)
		{
			if (element instanceof ContentGroup)
			{
				return fFolder;
			}
			else if (element instanceof ContentFile)
			{
				return fFile;
			}
		}
		else if (columnIndex == 1)
		{
			if (element instanceof ContentFile)
			{
				if (((ContentFile) element).exists())
				{
					return fOk;
				}
				else
				{
					return fError;
				}
			}
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	public String getColumnText(Object element, int columnIndex)
	{
		// Column 0 shows a group's name or a file's display text. Column 1 shows a group's type,
		// and for files the painted status icon stands in for text.
		if (columnIndex == 0)
		{
			if (element instanceof ContentGroup)
			{
				return ((ContentGroup) element).getName();
			}
			else if (element instanceof ContentFile)
			{
				return ((ContentFile) element).getDisplay();
			}
		}
		else if (columnIndex == 1)
		{
			if (element instanceof ContentGroup)
			{
				return ((ContentGroup) element).getType();
			}
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void addListener(ILabelProviderListener listener)
	{
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
	 */
	public boolean isLabelProperty(Object element, String property)
	{
		// No property change triggers a label update; labels change only through viewer refreshes.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void removeListener(ILabelProviderListener listener)
	{
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableColorProvider#getBackground(java.lang.Object, int)
	 */
	public Color getBackground(Object element, int columnIndex)
	{
		// No custom background for any cell.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableColorProvider#getForeground(java.lang.Object, int)
	 */
	public Color getForeground(Object element, int columnIndex)
	{
		// Colors a group's column-1 text red when its exists() is false; files keep the default
		// color and show status through their icon.
		if (columnIndex == 1)
		{
			if (element instanceof ContentGroup)
			{
				if (!((ContentGroup) element).exists())
				{
					return fColorRed;
				}
			}
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object element)
	{
		// The single-column image is column 0's, including the error folder for groups with
		// errors.
		return getColumnImage(element, 0);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object element)
	{
		// The single-column text is column 0's, which is also what the default sorter sees for
		// mixed group and file pairs.
		return getColumnText(element, 0);
	}
}
