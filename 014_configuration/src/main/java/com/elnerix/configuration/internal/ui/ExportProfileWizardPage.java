/*
 * Builds the wizard page that lets the user tick configuration profiles in a provider-to-profile
 * checkbox tree, choose a destination folder and an overwrite option, and then writes each ticked
 * profile out. ConfigContentProvider supplies both the tree structure and its labels from
 * ConfigurationManager. Check changes flow through updateCheckedState to keep providers and their
 * profiles in step, and each edit re-runs isComplete to set the error message and page completion.
 * finish stores the path and overwrite choice in the dialog settings, then schedules a UIJob that
 * asks each profile's owning provider to export it, prompting when a target file already exists.
 */
package com.elnerix.configuration.internal.ui;

import com.elnerix.configuration.Activator;
import com.elnerix.configuration.model.ConfigurationManager;
import com.elnerix.configuration.model.IConfigurationProvider;
import com.elnerix.configuration.model.IProfile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.MessageFormat;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.model.WorkbenchViewerComparator;
import org.eclipse.ui.progress.UIJob;

public class ExportProfileWizardPage extends WizardPage {
	/**
	 * Keys under which finish saves, and createControl and createFilePath read back, the overwrite
	 * choice and the last destination path.
	 */
	private String OVERWRITE = "overwrite"; //$NON-NLS-1$
	private String OLD_PATH = "oldpath"; //$NON-NLS-1$

	/**
	 * Widgets stay null until createControl runs; isComplete, updateCheckedState and finish all
	 * read them.
	 */
	private CheckboxTreeViewer fViewer = null;
	private Text fFilePath = null;
	private Button fOverwrite = null;
	/**
	 * Created lazily in getImage and released in dispose.
	 */
	private Image fImage = null;
	
	/**
	 * This is a content and label provider for the configuration provider tree
	 */
	class ConfigContentProvider implements ITreeContentProvider, ILabelProvider {

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
		 */
		public Object[] getElements(Object inputElement) {
			// Ignores the input object and fetches the current provider list from the manager each
			// time, so the tree's roots are the providers.
			return ConfigurationManager.getDefault().getProviders();
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
		 */
		public Object[] getChildren(Object parentElement) {
			// Only providers have children, namely their profiles; hasChildren reports false for
			// everything else, for which null is returned here.
			if(parentElement instanceof IConfigurationProvider) {
				return ((IConfigurationProvider)parentElement).getProfiles();
			}
			return null;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
		 */
		public Object getParent(Object element) {
			// Maps a profile back to its owning provider; updateCheckedState relies on this to
			// find the siblings of a changed profile.
			if(element instanceof IProfile) {
				return ((IProfile)element).getConfigurationProvider();
			}
			return null;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
		 */
		public boolean hasChildren(Object element) {
			return (element instanceof IConfigurationProvider);
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
		 */
		public void dispose() {
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
		 */
		public void addListener(ILabelProviderListener listener) {
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
		 */
		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
		 */
		public void removeListener(ILabelProviderListener listener) {
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
		 */
		public Image getImage(Object element) {
			return null;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
		 */
		public String getText(Object element) {
			// Profiles and providers show their own names; any other element gets a fixed
			// localized text.
			if(element instanceof IProfile)
				return ((IProfile)element).getName();
			if(element instanceof IConfigurationProvider)
				return ((IConfigurationProvider)element).getName();
			return Messages.getString("ExportProfileWizardPage.0"); //$NON-NLS-1$
		}
		
	}

	/**
	 * Basic constructor
	 */
	protected ExportProfileWizardPage() {
		// The name given to super identifies the page inside the wizard; the title is shown in the
		// page header.
		super(Messages.getString("ExportProfileWizardPage.1")); //$NON-NLS-1$
		setTitle(Messages.getString("ExportProfileWizardPage.2")); //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
        // Two-column grid in which the tree, its buttons, the path row and the overwrite checkbox
        // each span both columns.
        Composite comp = UIUtilities.createComposite(parent, 2, 1, GridData.FILL_BOTH);
        createViewer(comp);
        createFilePath(comp);
        // The overwrite box starts from the saved setting, which reads as false when nothing has
        // been stored yet.
        fOverwrite = UIUtilities.createCheckButton(comp, Messages.getString("ExportProfileWizardPage.3"), null, getDialogSettings().getBoolean(OVERWRITE), 2); //$NON-NLS-1$
		setControl(comp);
		setMessage(Messages.getString("ExportProfileWizardPage.4")); //$NON-NLS-1$
		// Starts incomplete because nothing is ticked yet; the listeners re-evaluate completion
		// with isComplete on each change.
		setPageComplete(false);
	}

	/**
	 * Creates the checkbox tree viewer that holds the configurations to export
	 * @param parent the parent composite to add the widget to
	 */
	protected void createViewer(Composite parent) {
		UIUtilities.createWrapLabel(parent, Messages.getString("ExportProfileWizardPage.5"), 2); //$NON-NLS-1$
		// SWT.CHECK gives each item a checkbox; the CheckboxTreeViewer below wraps this tree.
		Tree tree = new Tree(parent, SWT.CHECK | SWT.BORDER | SWT.SINGLE);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = 2;
		tree.setLayoutData(gd);
		fViewer = new CheckboxTreeViewer(tree);
		ConfigContentProvider ccp = new ConfigContentProvider();
		fViewer.setLabelProvider(ccp);
		fViewer.setComparator(new WorkbenchViewerComparator());
		fViewer.setContentProvider(ccp);
		// The input value is not used by getElements, which queries the manager itself.
		fViewer.setInput(ConfigurationManager.getDefault().getProviders());
		// Expanding and collapsing once creates tree items for every profile, so checking a
		// provider or pressing the select-all button also reaches profiles of providers the user
		// never opened.
		fViewer.expandAll();
		fViewer.collapseAll();
		fViewer.addCheckStateListener(new ICheckStateListener() {
			/* (non-Javadoc)
			 * @see org.eclipse.jface.viewers.ICheckStateListener#checkStateChanged(org.eclipse.jface.viewers.CheckStateChangedEvent)
			 */
			public void checkStateChanged(CheckStateChangedEvent event) {
				// Syncs parent and children first so that isComplete sees the final checked set.
				updateCheckedState(event.getElement());
				setPageComplete(isComplete());
			}
			
		});
		
		Composite buttoncomp = UIUtilities.createComposite(parent, parent.getFont(), 2, 2, GridData.FILL_HORIZONTAL, 0, 0);
		Button button = UIUtilities.createPushButton(buttoncomp, Messages.getString("ExportProfileWizardPage.6"), null); //$NON-NLS-1$
		button.addSelectionListener(new SelectionAdapter() {
			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Checks providers and profiles alike; grayed marks are left as they are.
				fViewer.setAllChecked(true);
				setPageComplete(isComplete());
			}
		});
		button = UIUtilities.createPushButton(buttoncomp, Messages.getString("ExportProfileWizardPage.7"), null); //$NON-NLS-1$
		button.addSelectionListener(new SelectionAdapter() {
			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			@Override
			public void widgetSelected(SelectionEvent e) {
				fViewer.setAllChecked(false);
				setPageComplete(isComplete());
			}
		});
	}

	/**
	 * Propagates the checked state of the given element to its children or
	 * updates the checked and grayed state of its parent
	 * @param element the element whose checked state changed
	 */
	protected void updateCheckedState(Object element) {
		// For a provider, state is its new checked value, which is copied to each profile below it
		// and clears the provider's grayed mark.
		boolean state = fViewer.getChecked(element);
		Object[] items = null;
		if(element instanceof IConfigurationProvider) {
			items = ((ConfigContentProvider)fViewer.getContentProvider()).getChildren(element);
			for(int i = 0; i < items.length; i++) {
				fViewer.setChecked(items[i], state);
			}
			fViewer.setGrayed(element, false);
			return;
		}
		if(element instanceof IProfile) {
			// For a profile, the parent is recomputed from all siblings: checked if any is
			// checked, grayed if some but not all are. With three profiles and one ticked,
			// checked=false and onechecked=true, so the provider shows checked and grayed; with
			// all three ticked it is checked and not grayed; with none, unchecked and not grayed.
			ConfigContentProvider ccp =	(ConfigContentProvider)fViewer.getContentProvider();
			Object parent = ccp.getParent(element);
			items = ccp.getChildren(parent);
			boolean checked = true, onechecked = false;
			for(int i = 0; i < items.length; i++) {
				state = fViewer.getChecked(items[i]);
				checked &= state;
				if(state)
					onechecked = true;
			}
			fViewer.setGrayed(parent, onechecked & !checked);
			fViewer.setChecked(parent, checked | onechecked);
		}
	}

	/**
	 * Creates the UI for choosing the root path for exported configurations
	 * @param parent the parent composite to add the UI to
	 */
	protected void createFilePath(Composite parent) {
		// Three-column row spanning both parent columns: label, text field, then the browse
		// button.
		Composite comp = UIUtilities.createComposite(parent, parent.getFont(), 3, 2, GridData.FILL_HORIZONTAL, 0, 10);
		UIUtilities.createLabel(comp, Messages.getString("ExportProfileWizardPage.8"), 1); //$NON-NLS-1$
		fFilePath = UIUtilities.createText(comp, SWT.SINGLE | SWT.BORDER, 1);
		String opath = getDialogSettings().get(OLD_PATH);
		// Prefills the field with the last exported path when one was saved, otherwise with a
		// localized default.
		fFilePath.setText((opath == null ? Messages.getString("ExportProfileWizardPage.9") : opath)); //$NON-NLS-1$
		fFilePath.addModifyListener(new ModifyListener() {
			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
			 */
			public void modifyText(ModifyEvent e) {
				// Each edit re-validates, so the Finish state tracks the typed path.
				setPageComplete(isComplete());
			}
		});
		Button button = UIUtilities.createPushButton(comp, Messages.getString("ExportProfileWizardPage.10"), null, 3); //$NON-NLS-1$
		button.addSelectionListener(new SelectionAdapter() {
			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			@Override
			public void widgetSelected(SelectionEvent e) {
				DirectoryDialog dd = new DirectoryDialog(getContainer().getShell());
				dd.setText(Messages.getString("ExportProfileWizardPage.11")); //$NON-NLS-1$
				// open returns null when the dialog is cancelled, leaving the field unchanged.
				String file = dd.open();
				if(file != null) {
					IPath path = new Path(file);
					if(path != null) {
						// Going through Path shows the chosen directory with forward-slash
						// separators.
						fFilePath.setText(path.toString());
						setPageComplete(isComplete());
					}
				}
			}
		});
	}

	/**
	 * Computes if the current page is complete or not
	 * @return true if the page is ready to be completed
	 */
	protected boolean isComplete() {
		// Needs at least one ticked profile; providers are also returned as checked elements, but
		// a ticked provider alone does not count.
		Object[] elements = fViewer.getCheckedElements();
		boolean oneconfig = false;
		for(int i = 0; i < elements.length; i++) {
			if(elements[i] instanceof IProfile) {
				oneconfig = true;
				break;
			}
		}
		if(elements.length >= 1 && oneconfig) {
			String path = fFilePath.getText().trim();
			// The trimmed path is rejected with its own error message when it matches this
			// localized string.
			if(path.equals(Messages.getString("ExportProfileWizardPage.13"))) { //$NON-NLS-1$
				setErrorMessage(Messages.getString("ExportProfileWizardPage.14")); //$NON-NLS-1$
				return false;
			}
			// The destination must be a directory or not yet exist; the export job creates missing
			// folders, but an existing plain file cannot hold exported profiles.
			if(new File(path).isFile()) {
				setErrorMessage(Messages.getString("ExportProfileWizardPage.15")); //$NON-NLS-1$
				return false;
			}
			setErrorMessage(null);
			setMessage(Messages.getString("ExportProfileWizardPage.16")); //$NON-NLS-1$
			return true;
		}
		// Reached when no profile is ticked, whatever the path says.
		setErrorMessage(Messages.getString("ExportProfileWizardPage.12")); //$NON-NLS-1$
		return false;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.WizardPage#getImage()
	 */
	@Override
	public Image getImage() {
		// Created on first request and cached, so dispose has exactly one image to release.
		if(fImage == null) {
			fImage = Activator.getImageDescriptor(Messages.getString("ExportProfileWizardPage.17")).createImage(); //$NON-NLS-1$
		}
		return fImage;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.DialogPage#dispose()
	 */
	@Override
	public void dispose() {
		super.dispose();
		if(fImage != null) {
			fImage.dispose();
			fImage = null;
		}
	}

	/**
	 * Finishes the exporting process by exporting all selected configurations
	 * that have been chosen by the user.
	 * @return true if successfully started the exporting process
	 */
	public boolean finish() {
		// Path, overwrite flag and checked elements are copied into final locals because the job
		// runs after this method returns, when the wizard and these widgets may already be closed.
		final String dpath = fFilePath.getText().trim();
		IDialogSettings settings = getDialogSettings();
		// Saving into the wizard's settings section lets the next export start with the same
		// choices.
		settings.put(OVERWRITE, fOverwrite.getSelection());
		settings.put(OLD_PATH, dpath);
		// Checked elements include providers; the job skips them, but they still count toward the
		// monitor's total work.
		final Object[] configs = fViewer.getCheckedElements();
		final boolean overwrite = fOverwrite.getSelection(); 
		// A UIJob runs on the display thread, so the overwrite prompts below can open dialogs
		// directly; finish returns true at once, before any profile is exported.
		UIJob exportjob = new UIJob(getContainer().getShell().getDisplay(), Messages.getString("ExportProfileWizardPage.18")) { //$NON-NLS-1$
            public IStatus runInUIThread(IProgressMonitor monitor) {
            	// Falls back to a no-op monitor so the later monitor calls need no null checks.
            	if (monitor == null )
                    monitor = new NullProgressMonitor();
            	IPath destpath = new Path(dpath);
            	File destfolder = destpath.toFile(); 
            	// Creates the destination folder together with any missing parents.
            	if(!destfolder.exists()) {
            		destfolder.mkdirs();
            	}
                monitor.beginTask(Messages.getString("ExportProfileWizardPage.19"), configs.length); //$NON-NLS-1$
                File file = null, newfile = null;
                // owall and nowall remember an apply-to-all answer for the rest of the run: owall
                // overwrites later existing files without asking, nowall skips them.
                boolean owall = false, nowall = false;
                MessageDialog dialog = null;
                try {
                	for (int i = 0; i < configs.length; i++) {
                        // A cancel, from the progress UI or from the last dialog choice, takes
                        // effect at the start of the next element.
                        if (monitor.isCanceled()) {
                            return Status.CANCEL_STATUS;
                        }
                        if(configs[i] instanceof IProfile) {
                        	final IProfile profile = (IProfile)configs[i];
                        	// The file name is the profile name, a localized string and the
                        	// literal profile suffix, placed directly in the destination folder.
                        	file = new File(profile.getName() + Messages.getString("ExportProfileWizardPage.20") + "profile"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        	try {
                        		newfile = new File(destpath.append(file.getName()).toOSString());
                        		// Prompts only when the target exists and the overwrite box was
                        		// off; otherwise the profile is exported straight away.
                        		if(newfile.exists() & !overwrite) {
                        			if(nowall)
                        				continue;
                        			dialog = new MessageDialog(Activator.getActiveWorkbenchShell(), Messages.getString("ExportProfileWizardPage.21"), null, //$NON-NLS-1$
                            			MessageFormat.format(Messages.getString("ExportProfileWizardPage.22"), new String[] {file.getName()}), //$NON-NLS-1$
                            			MessageDialog.QUESTION, new String[] {
                            			        Messages.getString("ExportProfileWizardPage.23"), Messages.getString("ExportProfileWizardPage.24"), Messages.getString("ExportProfileWizardPage.25"), Messages.getString("ExportProfileWizardPage.26"), Messages.getString("ExportProfileWizardPage.27")}, 0); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
                            		if(!owall) {
                            			// The button index picks the action: 0 exports this
                            			// profile, 1 exports it and sets owall, 3 sets nowall and
                            			// skips, 4 cancels the run; 2 or closing the dialog falls
                            			// to default and skips only this file.
                            			int ret = dialog.open();
                            			switch(ret) {
                            			case 0:
                                			profile.getConfigurationProvider().exportProfile(profile, newfile.getAbsolutePath());
                    						break;
                            			case 1:
                            				owall = true;
                                			profile.getConfigurationProvider().exportProfile(profile, newfile.getAbsolutePath());
                    						break;
                            			case 3:
                            				nowall = true;
           	                                break;
                            			case 4:
                            				monitor.setCanceled(true);
                    						break;
                            			default:
                            				break;
                            			}
                            		}
                            		else {
                            			// Reached once owall is set, so later conflicting files
                            			// are overwritten without a prompt.
                            			if(!nowall)
                                			profile.getConfigurationProvider().exportProfile(profile, newfile.getAbsolutePath());
                            		}
                           		}
                            	else {
                            		profile.getConfigurationProvider().exportProfile(profile, newfile.getAbsolutePath());
                            	}
                        	}
                        	catch(Exception e) {
                				// A failure for one profile is logged and the loop goes on with
                				// the rest.
                				Activator.logError(e.getMessage());
                			}
                    	}
                        // After a cancel the step is not counted, and the next pass returns
                        // CANCEL_STATUS.
                        if(!monitor.isCanceled()) {
                        	monitor.worked(1);
                        }
                    }
                    return Status.OK_STATUS;
                }
                finally {
                    // done runs on every exit path, including the cancel return.
                    monitor.done();
                }
            }
		};
		exportjob.schedule();
		return true;
	}

	/**
	 * Copies a file from one place to another
	 * @param in the input file
	 * @param out the file to copy the input to
	 * @throws Exception
	 */
	protected void copyFile(File in, File out) 

	   throws Exception

	{

	    // Copies in 1024-byte blocks; read returns how many bytes it filled, or -1 at end of file,
	    // and only that many bytes are written.
	    FileInputStream fis  = new FileInputStream(in);

	    FileOutputStream fos = new FileOutputStream(out);

	    byte[] buf = new byte[1024];

	    int i = 0;

	    while((i=fis.read(buf))!=-1)

	    {

	      fos.write(buf, 0, i);

	    }

	    fis.close();

	    fos.close();

	}

}
