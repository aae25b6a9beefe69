package com.elnerix.analysis.actions;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.cdt.debug.cw.CWCorbaMgr;

import java.io.FileOutputStream;
import java.io.IOException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowPulldownDelegate2;
import org.eclipse.ui.PlatformUI;

/**
 * Last opened trace pulldown action delegate
 */
public abstract class OpenLastTraceActionDelegate2 
		implements IWorkbenchWindowPulldownDelegate2 {
	/**
	 * Maximum number of objects listed in the last launched menu
	 * 
	 */
	static final int MAX_OBJECTS = 6; 
	private static Menu toolbarMenu = null;
	private static Menu menuMenu = null;
	private IAction fAction = null;
	
    //Static properties file name
	static String saPropertiesLocation;
    //Static properties used to save last launched parameters
	static PreferenceStore preferenceStore;

    /** 
     * Name of the last created objects
     */
    static String[] nameLastObjects = null;
    
    /**
     * Data file paths of the last created objects
     */
    static String[] datafileLastObjects = null;
    /**
     * Parallel to nameLastObjects and datafileLastObjects: index i of all three arrays describes
     * the same entry, and index 0 is the most recent.
     */
    static String[] datafileTypeLastObjects = null;

    
	/**
	 * String array that contain names to be stored as Properties (per Process Trace id)
	 */
	static String[] stringName = null;
	
	/**
	 * String array that contain names to be stored as Properties (per Process Trace id)
	 */
	static String[] stringDatafileName = null;
	/**
	 * Preference keys per list slot, filled by initPreferenceStrings; slot i of each array is the
	 * key for entry i.
	 */
	static String[] stringDatafileType = null;
	
	
	/**
	 * count of the last created objects
	 */
	static int countLastObjects = 0;
	
	/* Currently open message dialog, kept so that it can be closed later */
	MessageDialog dialog = null;
    
	/**
	 * Called only after the debugger engine job has finished, with the data file already taken
	 * from the registry or loaded.
	 */
	protected abstract void openObject(
			IWorkbenchPage wbPage,
			String datafileType,
			DataFileDef dataFile,
			IFile dfFile);

    /**
     * Name a last object
     * 
     * @param name
     * @return		the given name
     */
    protected static String nameLastObject(String name) {
    	return name;
    }

	
	
    
	/**
	 * Initialize preference store strings
	 */
	protected abstract void initPreferenceStrings();
	
	/**
	 * Menu Menu
	 */
	Menu privateMenuMenu    = null;

	/**
	 * Toolbar Menu
	 */
	Menu privateToolbarMenu = null;
	
    static String projToDelete;

	public Menu getMenu(Menu parent) {
		menuMenu = new Menu(parent);
		this.privateMenuMenu = menuMenu;
		initMenu(menuMenu);
		setMenu(menuMenu);
		if (this.menuMenu.isDisposed()) {
			return null;
		}
		return menuMenu;
	}

	public Menu getMenu(Control parent) {
		this.toolbarMenu = new Menu(parent);
		this.privateToolbarMenu = this.toolbarMenu;
		initMenu(this.toolbarMenu);
		setMenu(this.toolbarMenu);
		if (this.toolbarMenu.isDisposed()) {
			return null;
		}
		return this.toolbarMenu;
	}

	public void dispose() {
		if (this.toolbarMenu != null && !toolbarMenu.isDisposed()) {
			MenuItem[] mi = toolbarMenu.getItems();
			for (int i = 0; i < toolbarMenu.getItemCount(); i++)
				mi[i].dispose();
			toolbarMenu.dispose();
		}
		
		if (menuMenu != null && !menuMenu.isDisposed()) {
			MenuItem[] mi = menuMenu.getItems();
			for (int i = 0; i < menuMenu.getItemCount(); i++)
				mi[i].dispose();
			menuMenu.dispose();
		}
		
	}

	private void initMenu(final Menu menu) {
		// The item list is rebuilt every time the menu opens, so it shows the latest launches and
		// drops entries whose data source is gone.
		menu.addMenuListener(new MenuAdapter() {
			public void menuShown(MenuEvent e) {
				Menu m = (Menu) e.widget;
				setMenu(m);
			}
		});
	}
	
	/**
	 * This method is here to split string to just retrieve project name that is used to reconstruct 
	 * datasource name. The project name is stored in projToDelete.
	 * 
	 * @param s	the string to split
	 * @param c	the separator character
	 * @return	the part of the string after the first separator
	 */
	public static String removeChar(String s, char c) {
		// Example: "Proj-run_a" with '-' puts "Proj" into projToDelete and returns "run_a".
		String r ="";
		int position = 0;
        for (int i = 0; i < s.length (); i ++) {
           if (s.charAt(i) == c) {
        	   position = i;
               break;
           }
           r += s.charAt (i);
       }
        projToDelete = r.trim();
        s = s.substring(position +1);
       return s;
       }

	private void setMenu(final Menu menu) {
		// Restore the shared menu fields from this instance before rebuilding, since another
		// instance may have replaced them.
		if (this.privateMenuMenu == null && this.privateToolbarMenu == null)
			return;
		if (this.privateMenuMenu != null)
			menuMenu = this.privateMenuMenu;
		if (this.privateToolbarMenu != null)
			toolbarMenu = this.privateToolbarMenu;

		// Items are disposed so the list is always rebuilt from scratch and never holds
		// duplicates.
		MenuItem[] mis = menu.getItems();
		for (int i = 0; i < mis.length; i++) {
			mis[i].dispose();
		}
		
		// Rebuild each display name from its data file path, which needs at least three
		// "/"-separated parts: the project joined to the file name without its extension.
		// Example: "/Proj/Traces/run_a.datafile" gives "Proj-run_a".
		for (int i = 0; i < nameLastObjects.length; i++)
			if (datafileLastObjects[i] != null) {
				String[] s = datafileLastObjects[i].split("/");
				int j = s.length - 1;
				String data = "";
				
				data = s[j-2] + "-" + s[j] + data;
		
				String[] dd = data.split("\\.");
				int jj = dd.length - 2;
				String name1 = "";
				
				for (; jj > 0; jj --) {
        			name1 = "_" + dd[jj] + name1;
		        }
		        name1 = dd[0] + name1;
		        nameLastObjects[i] = name1;			       
			}
		
		int ii = 0;
		
		if (countLastObjects > 0) {
			int ccountLastObjects = countLastObjects;

			// ii advances only when an item is added. A missing data source is removed by shifting
			// later entries left, so the same index is checked again, and the loop stops at the
			// first null name.
			while (ii <= ccountLastObjects - 1 && nameLastObjects[ii] != null) {
				
			    DataSourceRegistry dsRegInstance = DataSourceRegistry.getInstance();				

			    // The display name "Proj-run_a" maps to the workspace path
			    // "/Proj/run_a.datasource".
			    String datasourceName = removeChar(nameLastObjects[ii], '-');
			    // The project is the data file's third-last path segment, and its name may hold '-'.
			    if (datafileLastObjects[ii] != null) {
			        String[] segs = datafileLastObjects[ii].split("/");
			        projToDelete = segs[segs.length - 3];
			        datasourceName = nameLastObjects[ii].substring(projToDelete.length() + 1);
			    }
			    IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
				String datasourceFullPath = "/" + projToDelete + "/" + datasourceName + ".datasource"; 
				Path path = new Path(datasourceFullPath);
				
				dsRegInstance.getDataSourceFromFullPath(datasourceFullPath);
			    IFile f = workspaceRoot.getFile(path);
				boolean dsexists = f.exists();
											
				if (dsexists) {
					MenuItem mi = new MenuItem(menu, SWT.PUSH);
					mi.setText(nameLastObjects[ii]);
					mi.setEnabled(true);
					
			        mi.addSelectionListener(new SelectionListener() {
						public void widgetDefaultSelected(SelectionEvent e) {
						}
	
						public void widgetSelected(SelectionEvent e) {
							// The menu position equals the list index, because only existing
							// entries get items and removed ones are shifted out of the arrays.
							int index = -1;
	
							if (toolbarMenu != null)
								for (int i = 0; i < toolbarMenu.getItemCount(); i++)
									if (toolbarMenu.getItem(i).equals(
											(MenuItem) e.widget)
											&& !(toolbarMenu.getItem(i)
													.getText()
													.equals("(none)")))
										index = i;
	
							if (menuMenu != null)
								for (int i = 0; i < menuMenu.getItemCount(); i++)
									if (menuMenu.getItem(i).equals(
											(MenuItem) e.widget)
											&& !(menuMenu.getItem(i).getText()
													.equals("(none)")))
										index = i;
	
							if (index > -1)
								startOpenObject(index);
						}
					});
				ii ++;
			}
				else {
					for (int k = ii; k < ccountLastObjects - 1; k++) {
						nameLastObjects[k] = nameLastObjects[k + 1];
					}
					nameLastObjects[ccountLastObjects - 1] = null;
					for (int i = ii; i < nameLastObjects.length - 1; i++)
						datafileLastObjects[i] = datafileLastObjects[i + 1];
					datafileLastObjects[nameLastObjects.length - 1] = null;
					for (int i = ii; i < nameLastObjects.length - 1; i++)
						datafileTypeLastObjects[i] = datafileTypeLastObjects[i + 1];
					datafileTypeLastObjects[nameLastObjects.length - 1] = null;
					ccountLastObjects--;
					countLastObjects--;
			}
		  }
		}
		
		if (countLastObjects == 0)  { MenuItem mi = new MenuItem(menu, SWT.PUSH);
			mi.setText("(none)");
			mi.setEnabled(false);
		}
	}

	
	/**
	 * Start the GUI to open an object
	 * 
	 * @param i index of the object in the last objects list
	 */
	public void startOpenObject(int i) {

		/* Form the complete resource path from the workspace root */
		String[] s = datafileLastObjects[i].split("/");
		int j = s.length - 1;
		String datafileName = "";

		// Keep only the last three path segments as a workspace-relative path. Example:
		// "/a/b/Proj/Traces/run" gives "/Proj/Traces/run".
		for (; j >= 0; j--) {
			datafileName = "/" + s[j] + datafileName;
			
			/* Stop when 3 levels of the resource have been read */
			if (s.length - j == 3)
				break;
		}
		
		/* Get the file from the resource path */
		IFile dfFile = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(datafileName));
		if (dfFile == null) {
			return;
		}
		
        DataFileDef dataFile = null;

		/* Check if the registry contains the datafile */
		if (DataFileRegistry.getInstance().contains(datafileName))
			dataFile = DataFileRegistry.getInstance().getDataFile(datafileName);
		else
			/* Registry did not contain the datafile,
			 * so it must be loaded from the file
			 */
		    dataFile = DataFileRegistry.getInstance().loadDataFile(dfFile);
		
		if (dataFile == null) {
			return;
		}
		
		// join blocks the caller until the engine job ends. A failed start still returns here, so
		// opening goes on.
		Job job = startDE();
		
		/* Wait until the debugger engine has been started */
		try {
			job.join();
		} catch (Exception ex) {
			PluginLog.printStackTrace(ex);
		}
		
		IWorkbench workBench = PlatformUI.getWorkbench();
		if (workBench == null) {
			return;
		}
		IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
		if (wbWindow == null) {
			return;
		}
		
		IWorkbenchPage wbPage = wbWindow.getActivePage();
		if (wbPage == null) {
			return;
		}
		
		openObject(wbPage, datafileTypeLastObjects[i],
					dataFile, dfFile);
		
	}
	
	/**
	 * Starts debugger engine
	 */
	private Job startDE() {
        Job job = new Job("Starting Debugger Engine") {
			protected IStatus run(IProgressMonitor monitor) {
                try {
                	CWCorbaMgr.init(monitor);
        			return Status.OK_STATUS;
                } catch (CoreException exc) {
                	// Reported through the job status only; startOpenObject does not check it.
                	return new Status(IStatus.ERROR, "DebuggerEngineLauncher", 0,
							"Failed to launch CodeWarrior debugger engine.", exc);
                }
            }
		};
		job.schedule();

		return job;
	}
	
	/*
	 * Opens message dialog with specified message
	 */
	public void openMessageDialog(String message) {
		// No buttons and non-blocking, so the caller keeps running and closes the dialog later
		// through closeMessageDialog. Nothing opens until menuMenu exists, since its shell is the
		// parent.
		String[] s = new String[0];
		
		if (menuMenu != null) { 
			dialog = new MessageDialog(menuMenu.getShell(), "", null, 
					message, MessageDialog.NONE, s, -1);
			if (dialog != null) {
				dialog.setBlockOnOpen(false);
				dialog.open();
			}	
		}
	}
	
	/*
	 * Closes message dialog
	 */
	public void closeMessageDialog() {
		if (dialog != null)
			dialog.close();
		dialog = null;
	}

	/**
	 * A new object has been launched
	 *
	 * @param name the object name
	 * @param datafileName the data file path
	 * @param datafileType the data file type
	 */
	public static void newLaunch(
			String name, String datafileName, String datafileType) {
		
		// Keeps a most-recent-first list of at most MAX_OBJECTS entries. Requires init to have
		// allocated the arrays and the store.
		int previousIndex = -1;
		for (int i = 0; i < countLastObjects; i++)
			if (datafileLastObjects[i] != null
				&& datafileLastObjects[i].equals(datafileName)) {
				previousIndex = i;
				break;
			}

		if (previousIndex == -1) {
			/* The brough up object is not in the list */		
			if (countLastObjects < MAX_OBJECTS)
				countLastObjects++;

			// A new entry shifts everything down one slot. With 6 entries, slots 0..4 move to 1..5
			// and the old slot 5 is dropped.
			if (countLastObjects > 1) {
				for (int i = countLastObjects - 2; i >= 0; i--) {
					datafileLastObjects[i + 1] = datafileLastObjects[i];
					nameLastObjects[i + 1] = nameLastObjects[i];
					datafileTypeLastObjects[i + 1] = datafileTypeLastObjects[i];
				}
			}
		}
		else
			/* The brough up object is in the list */
			if (previousIndex > 0)
				/* Update the sorting order */
				for (int i = previousIndex - 1; i >= 0; i--) {
					datafileLastObjects[i + 1] = datafileLastObjects[i];
					nameLastObjects[i + 1] = nameLastObjects[i];
					datafileTypeLastObjects[i + 1] = datafileTypeLastObjects[i];
				}
		
		datafileLastObjects[0] = datafileName;
		nameLastObjects[0] = nameLastObject(name);
		datafileTypeLastObjects[0] = datafileType;
		
		// The whole list is written back to the properties file on every launch; a failed save is
		// only logged.
		preferenceStore.setValue("countLastTraces", countLastObjects);
		
		for (int i = 0; i < countLastObjects; i++)
			if (nameLastObjects[i] != null) {
				preferenceStore.setValue(stringName[i], nameLastObjects[i]);
				preferenceStore.setValue(stringDatafileName[i], datafileLastObjects[i]);
				preferenceStore.setValue(stringDatafileType[i], datafileTypeLastObjects[i]);
			}
			
		try {
			preferenceStore.save(new FileOutputStream(saPropertiesLocation),	"SA Last Launched Properties");
		} catch(java.io.IOException ex) {
			PluginLog.printStackTrace(ex);
		}	
		
	}

	public void init(IWorkbenchWindow window) {
		/* Get the location from where the last trace properties file is saved */
		saPropertiesLocation = AnalysisPlugin.getInstance().getSALocalSettingsDir();
		saPropertiesLocation = saPropertiesLocation.concat("/sa.trace.properties");

		preferenceStore = new PreferenceStore(saPropertiesLocation);
		// If loading fails, an empty store is saved so later saves have a file. A missing count
		// then reads as 0.
		try {
			preferenceStore.load();
		} catch(java.io.IOException ex) {
			try {
				preferenceStore.save();
			} catch(java.io.IOException ex1) {
				PluginLog.printStackTrace(ex1);
			}
		}
		
		// The stored count must not exceed MAX_OBJECTS, or the reads below run past the arrays.
		countLastObjects = preferenceStore.getInt("countLastTraces");
		
		nameLastObjects = new String[MAX_OBJECTS];
		datafileLastObjects = new String[MAX_OBJECTS];
		datafileTypeLastObjects = new String[MAX_OBJECTS];
		
		// Must set the key arrays before the stored entries are read below.
		initPreferenceStrings();
		
		if (countLastObjects > 0) {
			
			for (int i = 0; i < countLastObjects; i++) {
				nameLastObjects[i] = preferenceStore.getString(stringName[i]);
				datafileLastObjects[i] = preferenceStore.getString(stringDatafileName[i]);
				datafileTypeLastObjects[i] = preferenceStore.getString(stringDatafileType[i]);
			}
		}		
	}

	/**
	 * Clicking the button itself rebuilds both menus and opens the most recent entry, index 0.
	 */
	public void run(IAction action) {
		if (this.privateMenuMenu == null && this.privateToolbarMenu == null)
			return;
		if (this.privateMenuMenu != null) {
			menuMenu = this.privateMenuMenu;
			initMenu(menuMenu);
			setMenu(menuMenu);
		}
		if (this.privateToolbarMenu != null) {
			toolbarMenu = this.privateToolbarMenu;
			initMenu(toolbarMenu);
			setMenu(toolbarMenu);
		}
		if (countLastObjects > 0)
			startOpenObject(0);
	}

	public void selectionChanged(IAction action, ISelection selection) {
		// The tooltip is set only once, on the first selection change.
		if (fAction == null) {
			fAction=action;
			fAction.setToolTipText("Trace");
		}
	}
}
