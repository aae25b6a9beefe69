/*
 * Lets the user pick a directory, browse it in a checkbox tree that shows only subfolders and
 * files ending in .profile, and import the checked profiles. Tree nodes are
 * ProfilesFileSystemElement objects that list their directory lazily on first request, and the
 * content providers and resetSelection drive that scan. finish saves the overwrite flag and the
 * directory in dialog settings, then reads each checked file's provider and profile names. It asks
 * about profiles that already exist and hands the accepted files to a background Job, which
 * deletes any existing profile of the same name and then imports the file.
 */
package com.elnerix.configuration.internal.ui;

import com.elnerix.configuration.Activator;
import com.elnerix.configuration.model.ConfigurationManager;
import com.elnerix.configuration.model.IConfigurationProvider;
import com.elnerix.configuration.model.IProfile;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.FileSystemElement;
import org.eclipse.ui.dialogs.WizardResourceImportPage;
import org.eclipse.ui.model.AdaptableList;
import org.eclipse.ui.model.WorkbenchContentProvider;
import org.eclipse.ui.wizards.datatransfer.FileSystemStructureProvider;

/**
 * Wizard page for invoking the import profile wizard
 *
 *
 */
public class ImportProfileWizardPage extends WizardResourceImportPage {
	/**
	 * Dialog-settings keys: finish saves the overwrite checkbox state and the last chosen
	 * directory under these, and createControl reads them back.
	 */
	private String OVERWRITE = "import_config_overwrite";
	private String OLD_PATH = "import_config_oldpath";
	private Text fFromDirectory = null;
	private Button fOverwrite = null;
	/**
	 * Created on the first getImage call and released in dispose.
	 */
	private Image fImage = null;
	
	/**
	 * an element for the left tree viewer
	 */
	class ProfilesFileSystemElement extends FileSystemElement {
		/**
		 * Set once the children have been scanned, or set up front for a node that must never
		 * scan, so getFiles and getFolders read the disk at most once per node.
		 */
		private boolean populated = false;

		public ProfilesFileSystemElement(String name,
				FileSystemElement parent, boolean isDirectory) {
			super(name, parent, isDirectory);
		}

		public void setPopulated() {
			populated = true;
		}

		public boolean isPopulated() {
			return populated;
		}

		public AdaptableList getFiles() {
			if (!populated)
				populateElementChildren();
			return super.getFiles();
		}

		public AdaptableList getFolders() {
			if (!populated)
				populateElementChildren();
			return super.getFolders();
		}

		/**
		 * Performs the work for the receiver's getFiles method.
		 */
		private void populateElementChildren() {
			// Each new element is attached to this node by the FileSystemElement constructor, so
			// nothing is collected here. Directories are always added, but plain files only when
			// their extension is exactly "profile": a.profile is listed, while a.PROFILE or a.txt
			// is not.
			FileSystemStructureProvider provider = FileSystemStructureProvider.INSTANCE;
			List<?> allchildren = provider.getChildren(getFileSystemObject());
			File child = null;
			ProfilesFileSystemElement newelement = null;
			for (Object obj : allchildren) {
				child = (File) obj;
				if (child.isFile()) {
					Path childpath = new Path(child.getAbsolutePath());
					String extension = childpath.getFileExtension();
					if (extension != null && extension.equals("profile")) {
						newelement = new ProfilesFileSystemElement(provider
								.getLabel(child), this, provider
								.isFolder(child));
						newelement.setFileSystemObject(child);
					}
				} else {
					newelement = new ProfilesFileSystemElement(provider
							.getLabel(child), this, provider.isFolder(child));
					newelement.setFileSystemObject(child);
				}
			}
			// Marking after the loop means a later call from getFiles or getFolders does not add
			// the same children a second time.
			setPopulated();
		}
	}

	/**
	 * Starts with an empty selection; resetSelection sets the real tree root later.
	 */
	public ImportProfileWizardPage() {
		super(Messages.getString("ImportProfileWizard.0"), new StructuredSelection());
		setTitle(Messages.getString("ImportProfileWizard.0"));
		setMessage(Messages.getString("ImportProfileWizardPage.2"));
	}

	public void createControl(Composite parent) {
		Composite comp = UIUtilities.createComposite(parent, 1, 1,
				GridData.GRAB_HORIZONTAL | GridData.FILL_HORIZONTAL
						| GridData.GRAB_VERTICAL | GridData.FILL_VERTICAL);
		// The directory text field and the selection group must exist before the saved path is
		// written into the field and resetSelection fills the tree below.
		createRootDirectoryGroup(comp);
		createFileSelectionGroup(comp);
		IDialogSettings settings = getDialogSettings();
		fOverwrite = UIUtilities.createCheckButton(comp, Messages.getString("ImportProfileWizardPage.3"), null, settings.getBoolean(OVERWRITE), 1);
		String oldpath = settings.get(OLD_PATH);
		// With no saved directory, a bundle string is used as the starting path.
		oldpath = (oldpath == null) ? Messages.getString("ImportProfileWizardPage.4") : oldpath;
		fFromDirectory.setText((oldpath == null) ? Messages.getString("ImportProfileWizardPage.5") : oldpath);
		resetSelection(new Path(oldpath));
		setControl(comp);
		// The page stays incomplete until determinePageCompletion sees a directory and at least
		// one checked file.
		setPageComplete(false);
	}

	/**
	 * Returns true on every path, so the wizard closes even when nothing is imported; the imports
	 * themselves run later in a Job.
	 */
	public boolean finish() {
		IDialogSettings settings = getDialogSettings();
		settings.put(OVERWRITE, fOverwrite.getSelection());
		settings.put(OLD_PATH, fFromDirectory.getText().trim());
		boolean overwrite = fOverwrite.getSelection();
		List<?> items = getSelectedResources();
		Iterator<?> iter = items.iterator();
		File config = null;
		PreferenceStore store = null;
		String providerName = null;
		String profileName = null;
		boolean owall = false;
		boolean nowall = false;
		MessageDialog dialog = null;
		IProfile duplicate = null;
		// Pairs a file's provider with the profile already registered under the same name, if
		// there is one; isDuplicate tells the Job to delete that profile before importing.
		class ProfileData {
			IConfigurationProvider provider;
			boolean isDuplicate = false;
			IProfile duplicate;

			public ProfileData(IConfigurationProvider prov, IProfile duplicate) {
				provider = prov;
				this.duplicate = duplicate;
				isDuplicate = (this.duplicate == null) ? false : true;
			}
		}
		// Files accepted for import, keyed by file so that each checked file is imported at most
		// once.
		Map<File, ProfileData> profilesMap = new HashMap<File, ProfileData>();
		while (iter.hasNext()) {
			config = (File) ((ProfilesFileSystemElement) iter.next())
					.getFileSystemObject();
			// Each checked file is read as a preference store; a file that cannot be loaded is
			// logged and skipped.
			store = new PreferenceStore(config.getAbsolutePath());
			try {
				store.load();
			} catch (IOException e) {
				Activator.logError(Messages.getString("ImportProfileWizardPage.6") + config.getAbsolutePath());
				continue;
			}
			// The provider and profile names are read from fixed keys in the file; the provider
			// found by that name is then asked for an existing profile with the same profile name.
			providerName = store
					.getString("_ProviderNameKey_{0C7B0047-B55E-4632-9A47-EC9910A3999F}");
			profileName = store
					.getString("_ProfileNameKey_{170272F1-E6C9-4762-A890-56A8E2B77978}");
			IConfigurationProvider provider = ConfigurationManager.getDefault()
					.getProvider(providerName);
			duplicate = provider.getProfile(profileName);
			ProfileData data = new ProfileData(provider, duplicate);
			// With the overwrite box checked, duplicates are accepted without asking. Otherwise
			// nowall skips every later duplicate and owall accepts every later duplicate, with no
			// further dialog.
			if (duplicate != null && !overwrite) {
				if (nowall)
					continue;
				if (owall) {
					profilesMap.put(config, data);
					continue;
				}
				dialog = new MessageDialog(Activator.getActiveWorkbenchShell(), Messages.getString("ImportProfileWizardPage.7"),//$NON-NLS-1$
						null, MessageFormat.format(Messages.getString("ImportProfileWizardPage.8"),//$NON-NLS-1$
								new String[] { config.getName() }),
						MessageDialog.QUESTION, new String[] { 
								Messages.getString("ImportProfileWizardPage.9"), //$NON-NLS-1$
								Messages.getString("ImportProfileWizardPage.10"), //$NON-NLS-1$
								Messages.getString("ImportProfileWizardPage.11"),   //$NON-NLS-1$ 
								Messages.getString("ImportProfileWizardPage.12"),  //$NON-NLS-1$
								Messages.getString("ImportProfileWizardPage.13") }, 0);   //$NON-NLS-1$
				// ret is the index of the pressed button
				int ret = dialog.open();
				// Button 0 accepts this file, and button 1 accepts it along with every later
				// duplicate. Button 3 skips it and every later duplicate, while button 4 leaves
				// finish at once with no Job scheduled, so files accepted earlier are not
				// imported. Any other result, such as button 2 or closing the dialog, skips only
				// this file.
				switch (ret) {
				case 0:
					profilesMap.put(config, data);
					break;
				case 1:
					owall = true;
					profilesMap.put(config, data);
					break;
				case 3:
					nowall = true;
					continue;
				case 4:
					return true;
				default:
					continue;
				}
			} else {// profile not exist
				profilesMap.put(config, data);
				continue;
			}
		}
		if (!profilesMap.isEmpty()) {
			// The Job runs after finish returns. An exception for one file is logged and the loop
			// moves on to the next file, and the Job reports OK regardless.
			Job job = new Job(Messages.getString("ImportProfileWizardPage.14")) {

				@Override
				public IStatus run(IProgressMonitor monitor) {
					Set<File> files = profilesMap.keySet();
					for (File file : files) {
						ProfileData data = profilesMap.get(file);
						try {
							if (data.isDuplicate){
								data.provider.deleteProfile(data.duplicate);
							}
							data.provider.importProfile(file.getAbsolutePath(),
									null);
						} catch (Exception e) {
							Activator.logError(e.getMessage());
						}
					}
					return Status.OK_STATUS;
				}
			};
			job.schedule();
		}

		return true;
	}

	public Image getImage() {
		if(fImage == null) {
			fImage = Activator
					.getImageDescriptor(Messages.getString("ImportProfileWizardPage.15")).createImage(); //$NON-NLS-1$
		}
		return fImage;
	}

	/**
	 * Releases the lazily created image after the superclass cleanup; clearing the field lets
	 * getImage build a new image if it is called again.
	 */
	public void dispose() {
		super.dispose();
		if(fImage != null) {
			fImage.dispose();
			fImage = null;
		}
	}

	protected void updateWidgetEnablements() {
		setPageComplete(determinePageCompletion());
	}

	/**
	 * Checks run in order: a directory must be set, meaning the field must not equal the bundle
	 * string under key 16, and then at least one tree item must be checked. The first failing
	 * check sets the error message.
	 */
	protected boolean determinePageCompletion() {
		if (fFromDirectory.getText().trim().equals(Messages.getString("ImportProfileWizardPage.16"))) { //$NON-NLS-1$
			this.setErrorMessage(Messages.getString("ImportProfileWizardPage.17"));
			return false;
		}
		if (selectionGroup.getCheckedElementCount() < 1) {
			this.setErrorMessage(Messages.getString("ImportProfileWizardPage.18"));
			return false;
		}
		this.setErrorMessage(null);
		this.setMessage(Messages.getString("ImportProfileWizardPage.19")); //$NON-NLS-1$
		return true;
	}

	protected void createSourceGroup(Composite parent) {
		// the source controls are created in createControl
	}

	protected void createRootDirectoryGroup(Composite parent) {
		Composite comp = UIUtilities.createComposite(parent, parent.getFont(),
				3, 1, GridData.FILL_HORIZONTAL, 0, 0);
		UIUtilities.createLabel(comp, Messages.getString("ImportProfileWizardPage.20"), 1);
		// The field is read-only, so the path can change only through the browse button below.
		fFromDirectory = UIUtilities.createText(comp, SWT.SINGLE | SWT.BORDER | SWT.READ_ONLY,
				1, GridData.FILL_HORIZONTAL);
		Button browse = UIUtilities.createPushButton(comp, Messages.getString("ImportProfileWizardPage.21"), null);
		browse.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				DirectoryDialog dd = new DirectoryDialog(getContainer()
						.getShell());
				dd.setText(Messages.getString("ImportProfileWizardPage.22")); //$NON-NLS-1$
				String filename = dd.open();
				// A cancelled dialog returns null and leaves the current directory and tree
				// untouched.
				if (filename != null) {
					IPath path = new Path(filename);
					if (path != null) {
						fFromDirectory.setText(path.toString());
						resetSelection(path);
						setPageComplete(determinePageCompletion());
					}
				}
			}
		});
	}

	/**
	 * Update the receiver for a change in the import source.
	 */
	protected void resetSelection(final IPath path) {
		// Runs under a busy cursor because building the root reads the directory from disk.
		BusyIndicator.showWhile(getShell().getDisplay(), new Runnable() {
			public void run() {
				File file = new File(path.toOSString());
				// The parent is marked populated so it never scans the disk. The chosen directory
				// becomes its only child through the constructor, and getFiles forces that
				// directory's scan before the tree receives its new root.
				ProfilesFileSystemElement dummyparent = new ProfilesFileSystemElement(
						Messages.getString("ImportProfileWizardPage.23"), null, true); //$NON-NLS-1$
				dummyparent.setPopulated();
				ProfilesFileSystemElement element = new ProfilesFileSystemElement(
						FileSystemStructureProvider.INSTANCE.getLabel(file),
						dummyparent, file.isDirectory());
				element.setFileSystemObject(file);
				element.getFiles();
				selectionGroup.setRoot(dummyparent);
			}
		});
	}

	protected ITreeContentProvider getFileProvider() {
		return new WorkbenchContentProvider() {
			// Lists the profile files of a folder; calling getFiles triggers the lazy scan.
			public Object[] getChildren(Object o) {
				if (o instanceof ProfilesFileSystemElement) {
					ProfilesFileSystemElement element = (ProfilesFileSystemElement) o;
					return element.getFiles().getChildren(element);
				}
				return new Object[0];
			}
		};
	}

	protected ITreeContentProvider getFolderProvider() {
		return new WorkbenchContentProvider() {
			public Object[] getChildren(Object o) {
				if (o instanceof ProfilesFileSystemElement) {
					ProfilesFileSystemElement element = (ProfilesFileSystemElement) o;
					return element.getFolders().getChildren();
				}
				return new Object[0];
			}

			// An unscanned folder reports children, so the tree shows an expand arrow without
			// touching the disk; once the folder has been scanned, only folders that hold
			// subfolders report true.
			public boolean hasChildren(Object o) {
				if (o instanceof ProfilesFileSystemElement) {
					ProfilesFileSystemElement element = (ProfilesFileSystemElement) o;
					if (element.isPopulated()) {
						if (this.getChildren(element).length > 0)
							return true;
						return false;
					}
					return true;
				}
				return false;
			}
		};
	}

}
