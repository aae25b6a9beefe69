/*
 * Base class for a workbench pulldown that remembers up to MAX_OBJECTS recently launched data
 * files and lists them as menu items. The state lives in static arrays shared by all instances:
 * init loads them from a properties file, newLaunch moves a launch to slot 0 and saves the file,
 * and setMenu rebuilds a menu from them, dropping entries whose .datasource file no longer exists.
 * Choosing an item, or running the action, calls startOpenObject, which resolves the data file,
 * waits for the debugger engine job, and passes the active page to the subclass's openObject. init
 * must run before newLaunch or setMenu, because they use the arrays and the store that it creates.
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

public abstract class OpenLastAluAguActionDelegate2 
	implements IWorkbenchWindowPulldownDelegate2 {

	
	protected abstract void openObject(IWorkbenchPage wbPage, String datafileType,
		DataFileDef dataFile, IFile dfFile );
	
	/**
	 * Capacity of every slot array; once it is reached, newLaunch stops raising the count, so the
	 * oldest entry is overwritten.
	 */
	static final int MAX_OBJECTS		= 6;

	/**
	 * Static so that the selection listeners and dispose can reach the latest menus;
	 * privateMenuMenu and privateToolbarMenu keep this instance's own copies.
	 */
	private static Menu toolbarMenu		= null;
	private static Menu menuMenu		= null;
	private IAction  fAction			= null;
	
	static String saPropertiesLocation;
	static PreferenceStore preferenceStore;
	
	/**
	 * Parallel arrays indexed by slot, holding the display label, the workspace path of the data
	 * file and the data file type; only the first countLastObjects slots are in use.
	 */
	public static String[] nameLastObjects = null;
	static String[] datafileLastObjects = null;
	static String[] datafileTypeLastObjects = null;
	/**
	 * Preference key names per slot, filled by the subclass's initPreferenceStrings.
	 */
	static String[] stringName = null;
	static String[] stringDatafileName = null;
	static String[] stringDatafileType = null;
	
	/**
	 * Number of filled slots, from 0 to MAX_OBJECTS.
	 */
	public static int countLastObjects = 0;
		
	/**
	 * Non-blocking dialog opened by openMessageDialog; it is null when none is showing.
	 */
	MessageDialog dialog = null;
	
	protected static String nameLastObject (String s)
	{
		return s;
	}
	
	protected abstract void initPreferenceStrings();
	
	Menu privateMenuMenu = null;
	Menu privateToolbarMenu = null;
	
	
	/**
	 * Builds and fills the menu-bar variant, and returns null if filling it left the menu
	 * disposed.
	 */
	public Menu getMenu(Menu parent) {
		menuMenu = new Menu(parent);
		privateMenuMenu = menuMenu;			
		initMenu(menuMenu);
		setMenu(menuMenu);
		if(menuMenu.isDisposed()){
			return null;
		}else
			return menuMenu;
	}
	
	public Menu getMenu(Control parent) {
		toolbarMenu = new Menu(parent);		
		privateToolbarMenu = toolbarMenu;

		initMenu(toolbarMenu);
		setMenu(toolbarMenu);
		if(toolbarMenu.isDisposed())
		{
			return null;
		}
		else
		return toolbarMenu;
	}
	
	/**
	 * For both menu variants, each item is disposed before its menu.
	 */
	public void dispose() {
		if (toolbarMenu != null) {
			if (!toolbarMenu.isDisposed()) {
				MenuItem[] mi = toolbarMenu.getItems();
				for (int i = 0; i < toolbarMenu.getItemCount(); i++) {
					mi[i].dispose();
				}
				toolbarMenu.dispose();
			}
		}
		
		if(menuMenu != null)
		{
			if(!menuMenu.isDisposed())
			{
				MenuItem[] mi = menuMenu.getItems();
				for(int i = 0;i < menuMenu.getItemCount();i++)
				{
					mi[i].dispose();
				}
				menuMenu.dispose();
			}
		}
		
	}

	
	private void initMenu(Menu menu) {

		// Items are rebuilt each time the menu is shown, so slots changed by newLaunch appear
		// without recreating the menu.
		menu.addMenuListener(new MenuAdapter() {
			public void menuShown(MenuEvent e) {
				Menu m = (Menu) e.widget;
				setMenu(m);
			}
		});

	}
	
	/**
	 * Project part of the last label passed through removeChar; setMenu reads it right after each
	 * call.
	 */
	static String projToDelete;
	
	/**
	 * Splits s at the first c, putting the trimmed text before it in projToDelete and returning
	 * the text after it, so "proj-run_a" sets "proj" and returns "run_a". If c is absent, position
	 * stays 0 and s without its first character is returned.
	 */
	public static String removeChar(String s, char c) 
	{
		   String r = "";
		   int position=0;
		   for (int i = 0; i < s.length(); i++)
		   {   
			   if (s.charAt(i) == c)	
			   {  
				   position= i;
				   break;
			   }
		      else 
		    	  r += s.charAt(i);
		   }
		   projToDelete=r.trim();
		   s=s.substring(position+1);
		   return s;
		}
	
	private void setMenu(Menu menu) {
		// With neither menu created yet, there is nothing to rebuild.
		if(privateMenuMenu == null && privateToolbarMenu == null){
			return;
		}
		if(privateMenuMenu != null)
			menuMenu = privateMenuMenu;
		if(privateToolbarMenu != null)
			toolbarMenu = privateToolbarMenu;
		
		// Existing items are removed first so repeated calls do not duplicate entries.
		MenuItem[] mis = menu.getItems();
		for (int i = 0; i < mis.length; i++) {
			mis[i].dispose();
		}
		
		for(int i=0;i<nameLastObjects.length;i++)
		{
			if(datafileLastObjects[i]!=null){
			// The label is the project, a dash, and the file name without its extension:
			// "/proj/folder/run_a.datafile" gives "proj-run_a".
			String[] s = datafileLastObjects[i].split("/");
			// The path must split into at least three parts for s[j-2] to exist.
			int j = s.length-1;
			String data="";
			data=(s[j-2]+"-"+s[j]+data);
			// Inner dots become underscores and the last dot-part is dropped, so
			// "proj-a.b.datafile" gives "proj-a_b".
			String[] dd = data.split("\\.");
			int jj=dd.length-2;
			String name="";
			while(jj>0)
			{
				name="_"+dd[jj]+name;
				jj=jj-1;
			}
			name=dd[0]+name;
			nameLastObjects[i]=name;
			}			
		}
		int ii = 0;

		if (countLastObjects > 0) {
			int ccountLastObjects = countLastObjects;
			// ii advances only when an entry is kept; after a removal the later entries shift into
			// slot ii, which is checked next. The bound is the count at entry, and the null check
			// stops the loop once removals have emptied the tail.
			while (ii <= (ccountLastObjects - 1) && nameLastObjects[ii] != null) {
				
				// get project for this data file
				DataSourceRegistry dsRegInstance = DataSourceRegistry.getInstance();
				
				// Splits the label into project and data source name, giving a
				// path such as "/proj/run_a.datasource".
				String datasourceName = removeChar(nameLastObjects[ii],'-');
				// The project is the data file's third-last path segment, and its name may hold '-'.
				if (datafileLastObjects[ii] != null) {
					String[] segs = datafileLastObjects[ii].split("/");
					projToDelete = segs[segs.length - 3];
					datasourceName = nameLastObjects[ii].substring(projToDelete.length() + 1);
				}
				
				IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
				
				String datasourceFullPath ="/" + projToDelete + "/" +datasourceName + ".datasource";
				Path path = new Path(datasourceFullPath);
				dsRegInstance.getDataSourceFromFullPath(datasourceFullPath);

				IFile f = workspaceRoot.getFile(path);
				
				// Only entries whose data source file exists in the workspace get a menu item.
				boolean dsexists = f.exists();
				if(dsexists)
				{
					MenuItem mi = new MenuItem(menu, SWT.PUSH);
					mi.setText(nameLastObjects[ii]);
					mi.setEnabled(true);
					mi.addSelectionListener(new SelectionListener() {

						public void widgetDefaultSelected(SelectionEvent e) { }
						public void widgetSelected(SelectionEvent e) {
							// The clicked item's position in its menu is its slot index, because
							// items are added in slot order and removed slots are compacted out of
							// the arrays.
							int index = -1;

							if (toolbarMenu != null) {
								for (int i = 0; i < toolbarMenu.getItemCount(); i++) {
									if (toolbarMenu.getItem(i).equals(
											(MenuItem) e.widget)
											&& !toolbarMenu.getItem(i).getText()
													.equals("(none)")) {
										index = i;
									}
								}
							}
							if (menuMenu != null) {
								for (int i = 0; i < menuMenu.getItemCount(); i++) {
									if (menuMenu.getItem(i).equals(
											(MenuItem) e.widget)
											&& !menuMenu.getItem(i).getText()
													.equals("(none)")) {
										index = i;
									}
								}
							}

							if (index > -1) {
								
								startOpenObject(index);
							}
						}

					});
					ii=ii+1;
				}
				else
				{
					// Removes slot ii: labels shift down within the counted range, while data file
					// paths and types shift across the whole array.
					for(int k=ii;k<ccountLastObjects-1;k++) 
					{
						nameLastObjects[k] = nameLastObjects [k+1];
					}
					nameLastObjects[ccountLastObjects-1]=null;
					for(int i = ii; i < (nameLastObjects.length - 1); i++) {

						datafileLastObjects[i] = datafileLastObjects[i + 1];
						datafileTypeLastObjects[i] = datafileTypeLastObjects[i + 1];
					}
					datafileLastObjects[nameLastObjects.length - 1] = null;
					datafileTypeLastObjects[nameLastObjects.length - 1] = null;
					countLastObjects--;
				}
	        }
        	
        }
		// An empty list shows one disabled "(none)" item, which the selection handler also
		// excludes.
		if (countLastObjects == 0) {
			MenuItem mi = new MenuItem(menu, SWT.PUSH);
			mi.setText("(none)");
			mi.setEnabled(false);
		}
			
	}

	public void startOpenObject(int i) 
	{
		// Keeps the last three path segments as a workspace path, so
		// "/ws/proj/folder/run_a.datafile" gives "/proj/folder/run_a.datafile".
		String[] s = datafileLastObjects[i].split("/");
		int j = s.length - 1;
		String datafileName = "";

		for (; j >= 0; --j) {
			datafileName = "/" + s[j] + datafileName;
			if (s.length-j == 3) {
				break;
			}
		}
		
		IFile dfFile = ResourcesPlugin.getWorkspace().getRoot()
				.getFile(new Path(datafileName));

		if (dfFile == null) {
			return;
		}

		DataFileDef dataFile = null;
		// A data file already in the registry is reused; otherwise it is loaded from the workspace
		// file.
		if (DataFileRegistry.getInstance().contains(datafileName) == true) {
			dataFile = DataFileRegistry.getInstance().getDataFile(datafileName);
		} else {
			dataFile = DataFileRegistry.getInstance().loadDataFile(dfFile);
		}

		if (dataFile == null) {
			return;
		}

		// start the debugger engine and wait for it
		Job job = startDE();
		// Joining blocks this thread until the engine job ends; an interruption is logged and
		// opening continues.
		try {
			job.join();
		} catch (Exception e) {
			PluginLog.printStackTrace(e);
		}

		IWorkbench workBench = PlatformUI.getWorkbench();

		// Opening stops quietly when there is no workbench, active window or active page.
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
		
		openObject( wbPage, datafileTypeLastObjects[i], dataFile, dfFile);
	}
	
	/**
	 * Start the Debugger Engine
	 * 
	 * @return Job. Caller can join to wait for the job to
	 *         finish.
	 */
	private Job startDE() {
		// A launch failure is returned as an ERROR status rather than thrown, so join returns
		// either way.
		Job job = new Job("Starting Debugger Engine") {

			protected IStatus run(IProgressMonitor monitor) {
				try {
					CWCorbaMgr.init(monitor);
					return org.eclipse.core.runtime.Status.OK_STATUS;
				} catch (CoreException exc) {
					return new Status(IStatus.ERROR, "DebuggerEngineLauncher",
							IStatus.OK,
							"Failed to launch CodeWarrior debugger engine.",
							exc);
				}
			}
		};
		job.schedule();
		return job;
	}
	
	public void openMessageDialog(String message) {
		// The empty button array gives a message-only dialog; it appears only when the menu-bar
		// menu exists, since that menu's shell is its parent, and non-blocking open lets the
		// caller close it later.
		String[] s = new String[0];
		if (menuMenu != null) {
			dialog = new MessageDialog(menuMenu.getShell(), "", null, message,
					MessageDialog.NONE, s, -1);
			if (dialog != null) {
				dialog.setBlockOnOpen(false);
				dialog.open();
			}
		}
	}

	public void closeMessageDialog() {
		if (dialog != null) {
			dialog.close();
		}
		dialog = null;
	}

	
	/**
	 * Records a launch as the most recent. A data file already listed moves to slot 0 and the
	 * entries above it shift down one, so [A,B,C] relaunching C gives [C,A,B]. A new file pushes
	 * every entry down, dropping the last when all slots are full. The counted slots are then
	 * written to the store and saved.
	 */
	public static void newLaunch(String datasourceName,String datafileName,String datafileType) {
		
		// see if the datafile has already been launched
		int previousIndex = -1;
		for (int i = 0; i < countLastObjects; i++) {
			if (datafileLastObjects[i] != null) {
				if (datafileLastObjects[i].equals(datafileName)) {
					previousIndex = i;
					break;
				}
			}
		}
		
		if (previousIndex == -1) {
			// datafile not previously launched
			if (countLastObjects < MAX_OBJECTS) {
				++countLastObjects;
			}
			
			// With a count of 3 after the increment, slots 1 and 0 move to 2 and 1, freeing slot
			// 0.
			if( countLastObjects > 1 ) {
				for (int i = countLastObjects-2; i >= 0; i--) {
					datafileLastObjects[i+1] = datafileLastObjects[i];
					nameLastObjects[i+1] = nameLastObjects[i];
					datafileTypeLastObjects[i+1] = datafileTypeLastObjects[i];
				}
			}
				
		} else if (previousIndex > 0) {
			for (int i = previousIndex-1; i >= 0; i--) {
				datafileLastObjects[i+1] = datafileLastObjects[i];
				nameLastObjects[i+1] = nameLastObjects[i];
				datafileTypeLastObjects[i+1] = datafileTypeLastObjects[i];
			}
			
		}
		
		datafileLastObjects[0] = datafileName;
		nameLastObjects[0] = nameLastObject(datasourceName);
		datafileTypeLastObjects[0] = datafileType;
		
		preferenceStore.setValue("countLastAluAgu",countLastObjects);
			
		// Slots without a label are skipped, so their keys keep their earlier values in the file.
		for (int i = 0; i < countLastObjects; i++) {
			if(nameLastObjects[i]!=null){
				preferenceStore.setValue(stringName[i],nameLastObjects[i]);
				preferenceStore.setValue(stringDatafileName[i],datafileLastObjects[i]);
				preferenceStore.setValue(stringDatafileType[i],datafileTypeLastObjects[i]);
			}
		}
		
		try {
			// Save failures are logged, not rethrown.
			preferenceStore.save((new FileOutputStream(saPropertiesLocation)),"SA Last Launched Properties");
		}catch (IOException e){
			PluginLog.printStackTrace(e);
		}
	}

	public void init(IWorkbenchWindow window) {
	
		// Loads the store from sa.aluagu.properties under the plugin's local settings directory;
		// if loading fails, an empty store is saved to create the file.
		saPropertiesLocation = AnalysisPlugin.getInstance().getSALocalSettingsDir();
		saPropertiesLocation=saPropertiesLocation.concat("/sa.aluagu.properties");
	
		preferenceStore = new PreferenceStore(saPropertiesLocation); 
		
		try {
			preferenceStore.load();
		} catch (IOException e1) {		
			try {
				preferenceStore.save();
			} catch (IOException e) {
				PluginLog.printStackTrace(e); 
			}
		}
		
		// A missing count reads as 0, which leaves every slot empty.
		countLastObjects = preferenceStore.getInt("countLastAluAgu");
		
		nameLastObjects = new String[MAX_OBJECTS];
		datafileLastObjects = new String[MAX_OBJECTS];
		datafileTypeLastObjects = new String[MAX_OBJECTS];
		
		// The key names must exist before the loop below reads slots by them.
		initPreferenceStrings();

		if(countLastObjects>0)
		{
			for(int i=0;i<countLastObjects;i++){
				nameLastObjects[i]=preferenceStore.getString(stringName[i]);
				datafileLastObjects[i]=preferenceStore.getString(stringDatafileName[i]);
				datafileTypeLastObjects[i]=preferenceStore.getString(stringDatafileType[i]);
			}
		}
		
	}

	/**
	 * Rebuilds any menu created so far, then reopens the most recent entry, slot 0.
	 */
	public void run(IAction action) {
		
		if(privateMenuMenu == null && privateToolbarMenu == null)
			return;
		if(privateMenuMenu != null)
		{
			menuMenu = privateMenuMenu;
			initMenu(menuMenu);
			setMenu(menuMenu);
		}
		if(privateToolbarMenu != null)
		{
			toolbarMenu = privateToolbarMenu;
			initMenu(toolbarMenu);
			setMenu(toolbarMenu);
			
		}
		
		if (countLastObjects > 0 && datafileLastObjects[0] != null) {
			
			startOpenObject(0);
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
		// Only the first action received is kept, and its tooltip is set once.
		if (fAction == null) {
			fAction = action;
			fAction.setToolTipText("Alu-Agu");
		}
	}
}
