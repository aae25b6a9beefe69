package com.elnerix.analysis.actions;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.cdt.debug.cw.CWCorbaMgr;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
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
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowPulldownDelegate2;
import org.eclipse.ui.PlatformUI;

/**
 * Keeps a most-recent-first history of up to MAX_OBJECTS opened data files, saved in
 * sa.criticalcode.properties, and shows it as a pulldown in both the toolbar and the main menu.
 * The history arrays and menus are static, so every instance in the JVM shares them.
 */
public abstract class OpenLastCriticalCodeActionDelegate2 implements
		IWorkbenchWindowPulldownDelegate2
{
	/**
	 * Bounds every history array; the stored count and the key arrays must not exceed it.
	 */
	final static int MAX_OBJECTS = 6;

	private static org.eclipse.swt.widgets.Menu toolbarMenu = null;
	private static org.eclipse.swt.widgets.Menu menuMenu    = null;

	private org.eclipse.jface.action.IAction fAction = null;

	static String saPropertiesLocation;

	static PreferenceStore preferenceStore;

	static String[] nameLastObjects         = null;
	static String[] datafileLastObjects     = null;
	static String[] datafileTypeLastObjects = null;
	
	static String[] stringName; 
	static String[] stringDatafileName; 
	static String[] stringDatafileType; 

	public static int countLastObjects = 0;

	MessageDialog dialog = null;
	
	public volatile boolean processing = false;

	/*
	 * abstract function to initiate the string array declared above
	 * Each Action has its own one
	 */
	protected abstract void initPreferenceStrings();
	
    protected static String nameLastObject(String name)
    {
        return name;
    }

	protected abstract void openObject(IWorkbenchPage wbPage, String datafileType, DataFileDef dataFile, IFile dfFile);	

	/*
	 * Used to properly update the menus on the Tools Menu in the toolBar
	 * and the View Menu in the Main Menu
	 */
	Menu privateMenuMenu = null;
	Menu privateToolbarMenu = null;
	
	/*
	 * Return the corresponding Menu for the view menu in the main menu
	 */
    public Menu getMenu(Menu parent)
    {
        // The static field can be replaced by another instance; the private copy lets setMenu
        // restore this instance's menu.
        menuMenu = new Menu(parent);
        privateMenuMenu=menuMenu;
        initMenu(menuMenu);
        setMenu(menuMenu);

        if (menuMenu.isDisposed())
			return null;
		else
			return menuMenu;
    }

    /*
	 * Return the corresponding Menu for the tools menu in the toolBar
	 */
    public Menu getMenu(Control parent)
    {
    	toolbarMenu = new Menu(parent);
    	privateToolbarMenu=toolbarMenu;
        initMenu(toolbarMenu);
        setMenu(toolbarMenu);

		if (toolbarMenu.isDisposed())
			return null;
		else
			return toolbarMenu;
    }

	public void dispose() {
		if ((toolbarMenu != null) && !toolbarMenu.isDisposed())
		{
			MenuItem[] mi = toolbarMenu.getItems();
			for (int i = 0; i < toolbarMenu.getItemCount(); i++) {
				mi[i].dispose();
			}
			toolbarMenu.dispose();
		}
		if ((menuMenu != null) && !menuMenu.isDisposed())
		{
			MenuItem[] mi = menuMenu.getItems();
			for (int i = 0; i < menuMenu.getItemCount(); i++) {
				mi[i].dispose();
			}
			menuMenu.dispose();
		}
	}

	/*
	 * Register the listener that refills the given menu
	 */
	private void initMenu(Menu menu) 
	{
		// Add listener to re-populate the menu each time
		// it is shown.
		menu.addMenuListener(new MenuAdapter() {
			public void menuShown(MenuEvent e) {
				Menu m = (Menu) e.widget;
				m.getItems();
				setMenu(m);
			}
		});
	}

	static String projToDelete;

	/**
	 * Splits at the first c: the trimmed text before it goes into projToDelete, and the text after
	 * it is returned. With "Proj-run_01" and '-' it sets "Proj" and returns "run_01". If c is
	 * absent, projToDelete gets the whole trimmed string and only the first character is dropped.
	 */
	public static String removeChar(String s,char c)
	{
		String r = "";
		int position=0;
		    
		for (int i = 0; i < s.length (); i ++)
		{
			if (s.charAt(i) == c)
			{
				position = i;
				break;
			}
			    	
			r+=s.charAt(i);
		}
		
		projToDelete=r.trim();
		s = s.substring(position+1);
	    
		return s;
	}

	
	private void setMenu(Menu menu) 
	{		
		if ((privateMenuMenu == null) && (privateToolbarMenu==null)) // Neither menus have been created yet
			return;
		else
		{
			if (privateMenuMenu!=null) // The menu of the Main Menu (View Menu) has been created
				menuMenu=privateMenuMenu;
			if (privateToolbarMenu!=null) // The menu of the toolbar (tools Menu) has been created
				toolbarMenu=privateToolbarMenu;
		}
		// Remove all leftover items
		MenuItem[] mis = menu.getItems();
		for (int i = 0; i < mis.length; i++) 
		{
			mis[i].dispose();
		}

		// Build a display name for each entry of the history
		for (int i = 0; i < nameLastObjects.length; i++) 
		{
			// we want to find out the name of the container of the file, and the name of the last file
			
			if (datafileLastObjects[i] != null)
			{
				// Turns a datafile path into "project-file" minus the extension. For
				// "/Proj/Folder/run_01.datafile", s[j-2] is "Proj" and s[j] is "run_01.datafile",
				// giving "Proj-run_01". The path needs at least three segments.
				String[] s = datafileLastObjects[i].split("/");

				int j = s.length - 1;

				String data = "";
				data = s[j-2] + "-" + s[j] + data;

				String [] dd = data.split("\\.");
				int jj = dd.length-2;
				
				String name1 = "";
				
				/* On enleve le dernier element de l'array */
				while (jj > 0)
				{
					name1 = "_" +dd[jj] + name1;
					jj--;
				}
				name1 = dd[0] + name1;
				
				nameLastObjects[i] = name1;
			}
		}
		
		int ii = 0;
		
		if (countLastObjects > 0) 
		{
			// Local copy, so the loop keeps its bound while removals lower countLastObjects.
			int ccountLastObjects = countLastObjects;
			
			while (ii <= ccountLastObjects-1) 
			{
				if (nameLastObjects[ii] == null)
				{
					break;
				}
								
				DataSourceRegistry dsRegInstance = DataSourceRegistry.getInstance();

				// Sets projToDelete as a side effect, and the path built below relies on it.
				String datasourceName = removeChar(nameLastObjects[ii],'-');
				// The project is the datafile's third-last path segment, and its name may hold '-'.
				String[] dfSegments = (datafileLastObjects[ii] != null) ? datafileLastObjects[ii].split("/") : new String[0];
				if (dfSegments.length >= 3 && nameLastObjects[ii].startsWith(dfSegments[dfSegments.length - 3] + "-"))
				{
					projToDelete = dfSegments[dfSegments.length - 3];
					datasourceName = nameLastObjects[ii].substring(projToDelete.length() + 1);
				}
					
				IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
			       
				// For "Proj-run_01" this is "/Proj/run_01.datasource".
				String datasourceFullPath = "/" + projToDelete + "/" + datasourceName + ".datasource";
		    		        
				Path path = new Path(datasourceFullPath);
					    	        
				dsRegInstance.getDataSourceFromFullPath(datasourceFullPath);	        		        
				IFile f  = workspaceRoot.getFile(path);
	    		        
				boolean dsexists = f.exists();
		
				/*If the datasource exists we create the item in the menu*/
				if (dsexists == true)
				{

					MenuItem mi = new MenuItem(menu, SWT.PUSH);
					mi.setText(nameLastObjects[ii]);
					mi.setEnabled(true);
					mi.addSelectionListener(new SelectionListener() {
						// The history index is the clicked item's position in whichever menu holds
						// it. Items are made only for entries that survived pruning, in order, so
						// positions match the compacted arrays. The "(none)" placeholder never
						// yields an index.
						public void widgetSelected(SelectionEvent e) {
							int index = -1;
							if (toolbarMenu != null) {
								for (int i = 0; i < toolbarMenu.getItemCount(); i++) {
									if (toolbarMenu.getItem(i).equals(
											(MenuItem) e.widget)) {
										if (!toolbarMenu.getItem(i).getText()
												.equals("(none)")) {
											index = i;
										}
									}
								}
							}
							if (menuMenu != null) {
								for (int i = 0; i < menuMenu.getItemCount(); i++) {
									if (menuMenu.getItem(i).equals(
											(MenuItem) e.widget)) {
										if (!menuMenu.getItem(i).getText()
												.equals("(none)")) {
											index = i;
										}
									}
								}
							}
							if (index > -1)
								startOpenObject(index);
						}

						public void widgetDefaultSelected(SelectionEvent e) {
						}
					});

					ii++;
				}
				else
				{
					/*If the datasource doesn't exist anymore, we delete the elements from the menu*/
					/*And we properly re array the data*/

					for (int k = ii; k < ccountLastObjects - 1; k++) {
						// ii is not advanced, so the entry shifted into this slot is checked next.
						// The null written at the end stops the loop once no entries are left.
						nameLastObjects[k] = nameLastObjects[k + 1];
					}
	
					nameLastObjects[ccountLastObjects - 1] = null;

	
					for (int i = ii; i < nameLastObjects.length - 1; i++) {
						datafileLastObjects[i] = datafileLastObjects[i + 1];
						datafileTypeLastObjects[i] = datafileTypeLastObjects[i + 1];
					}
					datafileLastObjects[nameLastObjects.length - 1] = null;
					datafileTypeLastObjects[nameLastObjects.length - 1] = null;
					countLastObjects--;
				}	
			}
				
			
		} 
		if (countLastObjects == 0) 
		{
			MenuItem mi = new MenuItem(menu, SWT.PUSH);
			mi.setText("(none)");
			mi.setEnabled(false);
		}

	}

	/*
	 * After the menu is correctly set up, we need to actually open the
	 * concerned object
	 */
	public void startOpenObject(int i)
	{
		// Rebuilds the workspace path from the last three segments: ".../Proj/Folder/run.df" gives
		// "/Proj/Folder/run.df".
		String [] s= datafileLastObjects[i].split("/");
		int j= s.length-1;
		String datafileName = "";
		
		/*Here, we want to find out the workspace path of the datafile*/
		while (j >= 0)
		{
			datafileName = "/"+s[j]+datafileName;			
			if (s.length-j==3)
				break;
			j--;
		}
	
		IFile dfFile = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(datafileName));
		if (dfFile == null)
			return;

		DataFileDef dataFile;
		
		// Reuses an already loaded data file before loading it from disk.
		if (DataFileRegistry.getInstance().contains(datafileName))
		{
			dataFile = DataFileRegistry.getInstance().getDataFile(datafileName);
		}
		else
		{
			dataFile = DataFileRegistry.getInstance().loadDataFile(dfFile);
		}
		if (dataFile == null)
			return;

		// Waits for the debugger engine job before opening. join returns whether the job succeeded
		// or failed, so opening continues either way.
		Job job = startDE();
		try {
			job.join();
		} catch (Exception e) {PluginLog.printStackTrace(e);}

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

	private Job startDE() /* Start DE. */
	{
		// Errors from CWCorbaMgr.init come back as an ERROR status rather than an exception.
		Job job = new Job("Starting Debugger Engine")
		{
			protected IStatus run(IProgressMonitor monitor)
			{
				try {
					CWCorbaMgr.init(monitor);
					return Status.OK_STATUS;
				} catch (CoreException exc) {
					return new Status(
							IStatus.ERROR,
							"DebuggerEngineLauncher",
							0,
							"Failed to launch CodeWarrior debugger engine.",
							exc);
				}
			}
		};

		job.schedule();
		return job;
	}

	/*
	 * Init of the progress bar dialog
	 */
	public void openMessageDialog(String message) 
	{
		String [] s=new String[1];
		s[0] = "0%";
		// Without the main-menu menu there is no shell, so no dialog is shown.
		if (menuMenu != null) 
		{
			// The single button's label serves as the percentage display, starting at "0%".
			dialog = new CustomMessageDialog(menuMenu.getShell(), "", null, message, 0, s, 0);
			if (dialog != null) 
			{
				dialog.setBlockOnOpen(false);
				dialog.open();
			}
		}
	}

	/*
	 * Deletion of the progress bar dialog
	 */
	public void closeMessageDialog() 
	{
		if (dialog != null)
			dialog.close();
		dialog = null;
	}

	
	public class CustomMessageDialog extends MessageDialog
	{
		public CustomMessageDialog(Shell parentShell, String dialogTitle,
				Image dialogTitleImage, String dialogMessage,
				int dialogImageType, String[] dialogButtonLabels,
				int defaultIndex) {
			super(parentShell, dialogTitle, dialogTitleImage, dialogMessage,
					dialogImageType, dialogButtonLabels, defaultIndex);
		}

		
		/**
		 * Polls displayAdvance.bin once a second for as long as processing is true. This call does
		 * not return until processing is cleared, even though block-on-open is off.
		 */
		public int open()
		{			
			Button b;
			
			int ret;
			ret=super.open();
			
			b = getButton(0);
			int prevPercentage = 0;
			b.setSelection(false);
			
			String fileName = AnalysisPlugin.getInstance().getSALocalSettingsDir() + "/displayAdvance.bin";
	       
			while (processing) 
			{
				try {
					// The display's events are run for about a second instead of sleeping, so the
					// dialog and the workbench repaint while the job runs.
					for (long end = System.currentTimeMillis() + 1000; processing && System.currentTimeMillis() < end; )
						if (!getParentShell().getDisplay().readAndDispatch())
							Thread.sleep(10);
				} catch (Exception e) {PluginLog.printStackTrace(e);}

				File file = new File(fileName);
	
				// Skips the file until it holds both 4-byte counts.
				if (file != null && file.exists() && (file.length() >= 8)) 
				{
	
					FileInputStream file_input = null;
					try {
						file_input = new FileInputStream(file);
					} catch (Exception e) {PluginLog.printStackTrace(e);}
		
					if (file_input != null) 
					{
						DataInputStream data_in = new DataInputStream(file_input);
						if (data_in != null) 
						{
							int allLines = 0;
							int currentLine = 0;
							try 
							{
								// Two little-endian 32-bit values: total lines, then current line
								int temp;
								temp = data_in.readUnsignedByte();
								allLines += temp;
								temp = data_in.readUnsignedByte();
								allLines += (temp << 8);
								temp = data_in.readUnsignedByte();
								allLines += (temp << 16);
								temp = data_in.readUnsignedByte();
								allLines += (temp << 24);
								temp = data_in.readUnsignedByte();
								currentLine += temp;
								temp = data_in.readUnsignedByte();
								currentLine += (temp << 8);
								temp = data_in.readUnsignedByte();
								currentLine += (temp << 16);
								temp = data_in.readUnsignedByte();
								currentLine += (temp << 24);
							} 
							catch (Exception e) { PluginLog.printStackTrace(e);}
							finally
							{
								try {
									data_in.close();
								} catch (IOException e) {PluginLog.printStackTrace(e);}
							}
							
							int percentage;
							if (allLines == 0)
							{
								percentage = 0;
							}
							else
							{	
								// For example, 50 of 200 lines gives 25%.
								percentage = (currentLine * 100) / allLines;
							}
	
							// Values over 100 are ignored, and the previous label stays.
							if (percentage <= 100)
							{
								b = getButton(0);
								if (b != null && !b.isDisposed())
									b.setText(Integer.toString(percentage)+"%");

								prevPercentage = percentage;
							}
						}
					} 
				}
			}
			return ret;
		}
	}	

	/*
	 * When a new object is launched, we add it to the "History"
	 */
	public static void newLaunch(String name, String datafileName, String datafileType) 
	{
		// Moves or inserts datafileName at index 0 and saves the whole history. The key arrays
		// from initPreferenceStrings must already be set.
		int i;
		int previousIndex = -1;  // can be equal to 0. At 0 it's all right not to modify the tab.
		
		for (i = 0; i < countLastObjects; i++) 
		{
			if (datafileLastObjects[i] != null) 
			{
				if (datafileLastObjects[i].equals(datafileName))
				{
					previousIndex = i;
					break;
				}
			}
		}
		
		if (previousIndex == -1) // if it's a new object (not yet in the tab)
		{
			// When the history is full, the count stays at MAX_OBJECTS and the shift below
			// overwrites the last slot, dropping the oldest entry. With 6 entries, slots 0..4 move
			// to 1..5.
			if (countLastObjects < MAX_OBJECTS) // and if the tab is not full
			{
				countLastObjects ++; // we increase the size of the tab
			}

			if (countLastObjects > 1) // and we make sure the tab is not empty.
			{
				// Next we need to shift the previous object, in order to keep 
				// an orderded by date History. 
				for (i = countLastObjects - 2; i >= 0; i--) 
				{
					datafileLastObjects[i + 1] = datafileLastObjects[i];
					nameLastObjects[i + 1] = nameLastObjects[i];
					datafileTypeLastObjects[i + 1] = datafileTypeLastObjects[i];
				}
			}
		}
		else if (previousIndex > 0) // if the object is already in the tab but not first, we shift
		{
			// Shifting slots 0..previousIndex-1 down by one overwrites this entry's old slot, so
			// it appears only once.
			for (i = previousIndex-1; i >= 0; i--) 
			{
				datafileLastObjects[i + 1] = datafileLastObjects[i];
				nameLastObjects[i + 1] = nameLastObjects[i];
				datafileTypeLastObjects[i + 1] = datafileTypeLastObjects[i];
			}
		} 

		// Now add the opened element
		datafileLastObjects[0] = datafileName;
		// Static call bound to this class's method, which returns name unchanged.
		nameLastObjects[0] = nameLastObject(name);
		datafileTypeLastObjects[0] = datafileType;
		
		// Now we need to save foreach modified element the new config
		// so save the number of lines of the tab
		preferenceStore.setValue("countLastCriticalCode",countLastObjects);
	
		// Entries past countLastObjects remain in the store but are never read back.
		for(i = 0; i < countLastObjects; i++)
		{
			if (nameLastObjects[i] != null) 
			{
				preferenceStore.setValue(stringName[i], nameLastObjects[i]);
				preferenceStore.setValue(stringDatafileName[i], datafileLastObjects[i]);
				preferenceStore.setValue(stringDatafileType[i], datafileTypeLastObjects[i]);
			}
		}
		
		// Now that everything has been set up temporary, we save in the file
		FileOutputStream out = null;
		try 
		{
			out = new FileOutputStream(saPropertiesLocation);
			preferenceStore.save(out,"SA Last Launched Properties");
		} 
		catch (IOException e) 
		{
			PluginLog.printStackTrace(e);
		}
		finally
		{
			if (out != null)
			{
				try {
					out.close();
				} catch (IOException e) {PluginLog.printStackTrace(e);}
			}
		}
	}

	/*
	 * Called as a constructor. 
	 * This is called normally instead of the constructor
	 */
	public void init(IWorkbenchWindow window)
	{
		// Runs before getMenu and run.
		saPropertiesLocation = AnalysisPlugin.getInstance().getSALocalSettingsDir();
		saPropertiesLocation = saPropertiesLocation.concat("/sa.criticalcode.properties");
		preferenceStore = new PreferenceStore(saPropertiesLocation);

		try
		{
			// A missing or unreadable file leaves the store empty, and saving then creates the
			// file.
			preferenceStore.load();
		}
		catch (IOException e)
		{
			try
			{
				preferenceStore.save();
			}
			catch (IOException e1)
			{
				PluginLog.printStackTrace(e1);
			}
		}
		// Gives 0 when the key is absent, which means an empty history. It must not exceed
		// MAX_OBJECTS, or the reads below overrun the arrays.
		countLastObjects        = preferenceStore.getInt("countLastCriticalCode");
		nameLastObjects         = new String[MAX_OBJECTS];
		datafileLastObjects     = new String[MAX_OBJECTS];
		datafileTypeLastObjects = new String[MAX_OBJECTS];
		
		// Must come before the reads, which use the key arrays it fills.
		initPreferenceStrings();
		
		if (countLastObjects  > 0)
		{
			for(int i = 0; i < countLastObjects; i++)
			{
				nameLastObjects[i] = preferenceStore.getString(stringName[i]);
				datafileLastObjects[i] = preferenceStore.getString(stringDatafileName[i]);
				datafileTypeLastObjects[i] = preferenceStore.getString(stringDatafileType[i]);
	        }
		}

	}

	/*
	 * What to do when we click on the main button
	 */
	public void run(IAction action) 
	{
		// If Privates menus are equal to null, (i.e, they are not set up)
		if ((privateMenuMenu == null) && (privateToolbarMenu==null)) // Neither menus have been created yet
			return;
		else
		{
			// Rebuilding the menus first drops entries whose datasource is gone, so slot 0 is the
			// newest existing one.
			if (privateMenuMenu!=null) // The menu of the Main Menu (View Menu) has been created
			{
				menuMenu=privateMenuMenu;
				initMenu(menuMenu);
				setMenu(menuMenu);			
			}
			
			if (privateToolbarMenu!=null) // The menu of the toolbar (tools Menu) has been created
			{
				toolbarMenu=privateToolbarMenu;
				initMenu(toolbarMenu);
				setMenu(toolbarMenu);			
			}
		}
		
		// If the are launches in the list, we launch the first one
		if (countLastObjects > 0 && datafileLastObjects[0] != null)
		{
			startOpenObject(0);		
		}
	}

	/*
	 * Called when the selection is modified
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		// Sets the tooltip only once, on the first call.
		if (fAction == null) {
			fAction = action;
			fAction.setToolTipText("Critical code");
		}
	}
	
}
