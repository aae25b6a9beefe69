/*
 * Keeps a most-recently-launched list of up to six analysis data files and shows it as a pulldown
 * in the toolbar and in the menu bar. The list lives in static parallel arrays shared by every
 * instance and is stored in sa.performance.properties under the plugin's local settings directory.
 * init loads the list, and newLaunch moves an entry to the front and saves it. Each time a menu is
 * shown, setMenu rebuilds its items and drops entries whose .datasource file is gone. Choosing an
 * item, or running the action, goes through startOpenObject, which loads the data file, waits for
 * the debugger engine job and calls the subclass's openObject. init must run before newLaunch or
 * setMenu, because it creates the arrays and the store.
 */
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
 * Toolbar and Menu Dropdown delegate used to open the last launched Performance analysis 
 * 
 */
public abstract class OpenLastPerformanceActionDelegate2 implements IWorkbenchWindowPulldownDelegate2
{
	/**
	 * Capacity of the recent list: it sizes the three parallel arrays in init and caps
	 * countLastObjects in newLaunch.
	 */
	static final int MAX_OBJECTS = 6;
	
	/**
	 * Static, so the click handler in setMenu can search the most recently created toolbar and
	 * menu-bar pulldowns to find which entry was chosen.
	 */
	private static Menu toolbarMenu = null;
	private static Menu menuMenu = null;
	private IAction fAction = null;
	
	static String saPropertiesLocation;
	static PreferenceStore preferenceStore;
	/**
	 * The three arrays run in parallel by recency, with slot 0 the newest; only slots 0 to
	 * countLastObjects-1 hold live entries.
	 */
	static String[] nameLastObjects = null;
	static String[] datafileLastObjects = null;
	static String[] datafileTypeLastObjects = null;
	
	/**
	 * Preference keys per slot, filled by the subclass in initPreferenceStrings; each needs at
	 * least countLastObjects entries, or init and newLaunch index past their end.
	 */
	static String[] stringName = null;
	static String[] stringDatafileName = null;
	static String[] stringDatafileType = null;
	
	static int countLastObjects = 0;
	MessageDialog dialog = null;
	
	//implemented by the specific inherited delegate to open the editor for the stored data file
	protected abstract void openObject(IWorkbenchPage wbPage, String datafileType, DataFileDef dataFile, IFile dfFile);

	/**
	 * The name displayed in the menu; it allows a customization for each type of action 
	 * 
	 * @param name: the displayed name
	 * @return the customized name to be displayed 
	 */
	protected static String nameLastObject(String name)
	{
		return name;
	}
	
	/**
	 * Initializes the keys under which the last launched objects are kept in the preference store.
	 */
	protected abstract void initPreferenceStrings();
	
	/**
	 * Menus created by this instance; setMenu and run copy them back into the shared static
	 * fields, and setMenu does nothing while both are null.
	 */
	Menu privateMenuMenu = null;
	Menu privateToolbarMenu = null;
	
	/**
	 * Creates the menu-bar pulldown, registers the rebuild-on-show listener and fills it once
	 * right away.
	 */
	public Menu getMenu(Menu parent)
	{
		menuMenu = new Menu(parent);
		privateMenuMenu = menuMenu;
		initMenu(menuMenu);
		setMenu(menuMenu);
		if (menuMenu.isDisposed())
			return null;
		else
			return menuMenu;
	}

	public Menu getMenu(Control parent)
	{
		toolbarMenu = new Menu(parent);
		privateToolbarMenu = toolbarMenu;
		initMenu(toolbarMenu);
		setMenu(toolbarMenu);
		if (toolbarMenu.isDisposed())
			return null;
		else
			return toolbarMenu;
	}
	
	public void dispose()
	{
		if ((toolbarMenu != null) && (!toolbarMenu.isDisposed()))
		{
			MenuItem[] mi = toolbarMenu.getItems();
			for (int i = 0; i< toolbarMenu.getItemCount(); i++)
			{
				mi[i].dispose();
			}
			toolbarMenu.dispose();
		}
		if ((menuMenu != null) && (!menuMenu.isDisposed()))
		{
			MenuItem[] mi = menuMenu.getItems();
			for (int i = 0; i< menuMenu.getItemCount(); i++)
			{
				mi[i].dispose();
			}
			menuMenu.dispose();
		}
	}
	
	
	/**
	 * Rebuilding on every show lets the list pick up launches and deletions made since the menu
	 * was created.
	 */
	private void initMenu(Menu menu)
	{
		menu.addMenuListener(new MenuAdapter()
		{
			public void menuShown(MenuEvent e)
			{
				Menu m = (Menu) e.widget;
				setMenu(m);
			}
		});
	}
	
	/**
	 * Returns the text after the first occurrence of c and, as a side effect, stores the trimmed
	 * text before it in projToDelete; "MyProj-trace_data" with '-' returns "trace_data" and sets
	 * projToDelete to "MyProj". If c is absent, the whole trimmed string goes to projToDelete and
	 * s minus its first character is returned.
	 */
	public static String removeChar(String s, char c) 
	{
        String r = "";
        int position = 0;
        for (int i = 0; i < s.length(); i ++) 
        {
           if (s.charAt(i) == c) 
           {
        	   position = i;
        	   break;
           }
           else
        	   r += s.charAt(i);
        }
        projToDelete = r.trim();
        s = s.substring(position+1);
        return s;
    }	
	
	/**
	 * Scratch value holding the project segment, written by removeChar and by setMenu.
	 */
	static String projToDelete;
	/**
	 * Disposes the old items, derives display names from the stored data-file paths, adds one item
	 * per entry whose .datasource still exists, removes the other entries from the list, and ends
	 * with a disabled "(none)" item if nothing is left.
	 */
	private void setMenu(Menu menu)
	{
		if ((privateMenuMenu == null) && (privateToolbarMenu == null))
			return;
		if (privateMenuMenu != null)
			menuMenu = privateMenuMenu;
		if (privateToolbarMenu != null)
			toolbarMenu = privateToolbarMenu;
		MenuItem[] mis = menu.getItems();
		for(int i = 0; i < mis.length; i++)
		{
			mis[i].dispose();
		}
		for (int i = 0; i < nameLastObjects.length; i++)
		{
		if (datafileLastObjects[i] != null){
			// Needs at least three path segments. For "/MyProj/Run/trace_data.datafile", data becomes
			// "MyProj-trace_data.datafile".
			String[] s = datafileLastObjects[i].split("/");
			int j = s.length-1;
			String data="";
			data = ((s[j-2])+"-"+(s[j])+data);
			// Drops the extension, so "MyProj-trace_data.datafile" becomes "MyProj-trace_data".
			String[] dd = data.split("\\.");
			// Joins all but the last dot-separated part with underscores, so
			// "MyProj-v1.2.datafile" becomes "MyProj-v1_2"; with no dot, jj is -1 and dd[0] is
			// kept as is.
			int jj = dd.length-2;
			String name1="";
			while (jj>0)
			{
				name1= ("_"+(dd[jj])+name1);
				jj--;
			}
			name1= (dd[0]+name1);
			nameLastObjects[i]=name1;
			}

		}

			// ii advances only when an entry is kept; a removal shifts the next entry into slot
			// ii, which is then checked on the next pass.
			int ii=0;
			if (countLastObjects > 0)
			{			
				// The bound is a snapshot taken before removals; the null-name test stops the walk
				// at the slot cleared by a shift.
				int ccountLastObjects = countLastObjects;
					while (ii<=ccountLastObjects-1 && nameLastObjects[ii]!=null)
					{
 	
					DataSourceRegistry dsRegInstance = DataSourceRegistry.getInstance();
					
					// The data-file path, when present, overrides the project from removeChar: for
					// name "MyProj-trace_data" and path "/MyProj/Run/trace_data.datafile", the
					// check is on "/MyProj/trace_data.datasource".
					String datasourceName = removeChar(nameLastObjects[ii],'-');
					if (datafileLastObjects[ii] != null)
					{
						String[] segs = datafileLastObjects[ii].split("/");
						projToDelete = segs[segs.length-3];
						datasourceName = nameLastObjects[ii].substring(projToDelete.length()+1);
					}
					IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot(); 
					String datasourceFullPath = "/"+projToDelete+"/"+datasourceName+".datasource"; 
					Path path= new Path(datasourceFullPath);
					dsRegInstance.getDataSourceFromFullPath(datasourceFullPath);
					
					IFile f = workspaceRoot.getFile(path);
					
					boolean dsexists = f.exists();

					if (dsexists)
				{ 
					MenuItem mi = new MenuItem(menu, SWT.PUSH);
					mi.setText(nameLastObjects[ii]);
					mi.setEnabled(true);
					mi.addSelectionListener(new SelectionListener() 
					{
						// Looks up the position of the clicked item in whichever shared menu
						// contains it; that position is the array index because kept items are
						// added in array order, and the "(none)" placeholder is skipped.
						public void widgetSelected(SelectionEvent e)
						{
							int index = -1;
							if (toolbarMenu != null)
							{
								for(int i = 0; i < toolbarMenu.getItemCount(); i++)
								{
									if ((toolbarMenu.getItem(i).equals((MenuItem) e.widget)) && !(toolbarMenu.getItem(i).getText().equals("(none)")))
										index = i;
								}
							}
							if (menuMenu != null)
							{
								for(int i = 0; i < menuMenu.getItemCount(); i++)
								{
									if ((menuMenu.getItem(i).equals((MenuItem) e.widget)) && !(menuMenu.getItem(i).getText().equals("(none)")))
										index = i;
								}
							}
							if (index > -1)
								startOpenObject(index);
						}
						public void widgetDefaultSelected(SelectionEvent e){}
					});
					ii++;
					continue;
					}
						// the data source no longer exists: drop the entry from the list
						for (int k=ii;k<ccountLastObjects-1;k++)
						{
							// Names shift only up to the snapshot count, while data-file paths and
							// types shift across all slots; in both cases the last slot is
							// cleared, and the count drops by one.
							nameLastObjects[k] = nameLastObjects[k+1];
						}
						nameLastObjects[ccountLastObjects-1] = null;
						for(int i = ii; i < ((nameLastObjects.length)-1); i++)
						{
							datafileLastObjects[i] = datafileLastObjects[i+1];
							datafileTypeLastObjects[i] = datafileTypeLastObjects[i+1];
						}
					datafileLastObjects[(nameLastObjects.length)-1] = null;
					datafileTypeLastObjects[(nameLastObjects.length)-1] = null;
					countLastObjects--;
					}	
			}
			// The placeholder is disabled so it cannot be chosen.
			if (countLastObjects == 0)
			{
				MenuItem mi = new MenuItem(menu, SWT.PUSH);
				mi.setText("(none)");
				mi.setEnabled(false);
			}
	}
	
	
	/**
	 * Rebuilds a workspace path from the last three segments of the stored path, so
	 * "C:/ws/MyProj/Run/x.datafile" becomes "/MyProj/Run/x.datafile".
	 */
	public void startOpenObject(int i)
	{
		String[] s = datafileLastObjects[i].split("/");
		int j = s.length-1;
		String datafileName = "";
		while (j >= 0)
		{
			datafileName = "/".concat(s[j]).concat(datafileName);
			if ((s.length-j) == 3)
				break;
			j--; 
		}
		IFile dfFile = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(datafileName));
		if (dfFile == null)
			return;
		DataFileDef dataFile = null;
		// Reuses an already registered data file; otherwise it is loaded from the workspace file.
		if (DataFileRegistry.getInstance().contains(datafileName))
			dataFile = DataFileRegistry.getInstance().getDataFile(datafileName);
		else
			dataFile = DataFileRegistry.getInstance().loadDataFile(dfFile);
		if (dataFile == null)
			return;
		// Blocks the calling thread, which is the UI thread when called from a menu, until the
		// engine job ends; opening goes ahead whatever status the job returns.
		Job job = startDE();
		try
		{
			job.join();
		}
		catch (Exception e)
		{
			PluginLog.printStackTrace(e);
		}
		IWorkbench workBench = PlatformUI.getWorkbench();
		if (workBench == null)
			return;
		IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
		if (wbWindow == null)
			return;
		IWorkbenchPage wbPage = wbWindow.getActivePage();
		if (wbPage == null)
			return;
		openObject(wbPage, datafileTypeLastObjects[i], dataFile, dfFile);

	}
	

	/**
	 * A convenience method for launching a debugger engine.
	 * 
	 * @return The job used for launching so it can be joined.
	 */
	private Job startDE()
	{
		// A CoreException from engine start-up becomes an ERROR status on the job rather than a
		// thrown error.
		Job job = new Job("Starting Debugger Engine") 
		{
			protected IStatus run(IProgressMonitor monitor) 
			{
				try 
				{
					CWCorbaMgr.init(monitor);
				}
				catch (CoreException exc)
				{
					return new Status(IStatus.ERROR, "DebuggerEngineLauncher", 0, "Failed to launch CodeWarrior debugger engine.", exc);
				}
				
				return Status.OK_STATUS;
			}
		};
		job.schedule();
		
		return job;
	}
	
	/**
	 * Shows a non-blocking dialog with no buttons, parented on the menu-bar pulldown's shell, and
	 * keeps it in dialog so closeMessageDialog can close it; if no menu-bar pulldown exists,
	 * nothing is shown.
	 */
	public void openMessageDialog(String message)
	{
		String[] s = new String[0];
		if (menuMenu != null)
		{
			dialog = new MessageDialog(menuMenu.getShell(), "", null, message, MessageDialog.NONE, s, -1);
			if (dialog != null)
			{
				dialog.setBlockOnOpen(false);
				dialog.open();
			}
		}
	}
	
	public void closeMessageDialog()
	{
		if (dialog != null)
			dialog.close();
		dialog = null;
	}
	
	/**
	 * Adds a launch at the front, keyed by data-file path. With [A,B,C], a new D gives [D,A,B,C],
	 * and an existing C gives [C,A,B]. When the list is full, the count stays at six and the
	 * oldest entry is overwritten by the shift.
	 */
	public static void newLaunch(String name, String datafileName, String datafileType)
	{
		int previousIndex = -1;
		for(int i = 0; i < countLastObjects; i++)
		{
			if ((datafileLastObjects[i] != null) && (datafileLastObjects[i].equals(datafileName)))
			{
				previousIndex = i;
				break;
			}
		}
		if (previousIndex == -1)
		{
			if (countLastObjects < MAX_OBJECTS)
				countLastObjects++;
			if (countLastObjects > 1)
			{
				for(int i = countLastObjects - 2; i >= 0; i--)
				{
					datafileLastObjects[i+1] = datafileLastObjects[i];
					nameLastObjects[i+1] = nameLastObjects[i];
					datafileTypeLastObjects[i+1] = datafileTypeLastObjects[i];
				}
			}
		}
//		the item is already in the list: only move it to the front
		else if (previousIndex > 0)
		{
			for(int i = previousIndex - 1; i >= 0; i--)
			{
				datafileLastObjects[i+1] = datafileLastObjects[i];
				nameLastObjects[i+1] = nameLastObjects[i];
				datafileTypeLastObjects[i+1] = datafileTypeLastObjects[i];
			}
		}
		datafileLastObjects[0] = datafileName;
		nameLastObjects[0] = nameLastObject(name);
		datafileTypeLastObjects[0] = datafileType;
		// Only the first countLastObjects keys are read back by init, so stale keys past the count
		// are harmless.
		preferenceStore.setValue("countLastPerformance", countLastObjects);
		for(int i = 0; i < countLastObjects; i++)
			if (nameLastObjects[i] != null)
			{
				preferenceStore.setValue(stringName[i], nameLastObjects[i]);
				preferenceStore.setValue(stringDatafileName[i], datafileLastObjects[i]);
				preferenceStore.setValue(stringDatafileType[i], datafileTypeLastObjects[i]);
			}
		// Writes directly to the file path; a write failure is logged and the in-memory list stays
		// updated.
		try (FileOutputStream out = new FileOutputStream(saPropertiesLocation)) {
			preferenceStore.save(out, "SA Last Launched Properties");
		} catch (IOException e) {
			PluginLog.printStackTrace(e);
		}
	}
	
	/**
	 * Reloads the shared state each time it is called and replaces the arrays, so every new
	 * instance rereads the file.
	 */
	public void init(IWorkbenchWindow window)
	{
		saPropertiesLocation = AnalysisPlugin.getInstance().getSALocalSettingsDir();
		saPropertiesLocation = saPropertiesLocation.concat("/sa.performance.properties");
		preferenceStore = new PreferenceStore(saPropertiesLocation);
		try {
			preferenceStore.load();
		} catch (IOException e) {
			// If loading fails, for example because the file does not exist yet, an empty store is
			// saved to create it; the missing count key then reads as 0.
			try {
				preferenceStore.save();
			} catch (IOException e1) {
				PluginLog.printStackTrace(e1);
			}
		}
		countLastObjects = preferenceStore.getInt("countLastPerformance");
		nameLastObjects = new String[MAX_OBJECTS];
		datafileLastObjects = new String[MAX_OBJECTS];
		datafileTypeLastObjects = new String[MAX_OBJECTS];
		initPreferenceStrings();
		if (countLastObjects > 0)
		{
			for(int i = 0; i < countLastObjects; i++)
			{
				nameLastObjects[i] = preferenceStore.getString(stringName[i]);
				datafileLastObjects[i] = preferenceStore.getString(stringDatafileName[i]);
				datafileTypeLastObjects[i] = preferenceStore.getString(stringDatafileType[i]);
			}
		}
	}
	


	/**
	 * Rebuilds the pulldowns, which also prunes stale entries, and then opens the newest entry.
	 */
	public void run(IAction action)
	{
		if ((privateMenuMenu == null) && (privateToolbarMenu == null))
			return;
		if (privateMenuMenu != null)
		{
			menuMenu = privateMenuMenu;
			initMenu(menuMenu);
			setMenu(menuMenu);			
		}
		if (privateToolbarMenu != null)
		{
			toolbarMenu = privateToolbarMenu;
			initMenu(toolbarMenu);
			setMenu(toolbarMenu);

		}
		if(countLastObjects>0){
			startOpenObject(0);
		}
	}

	public void selectionChanged(IAction action, ISelection selection)
	{
		// The tooltip is set once, on the first selection change that supplies the action.
		if (fAction == null)
		{
			fAction = action;
			fAction.setToolTipText("Performance");
		}
	}

	

		
}
