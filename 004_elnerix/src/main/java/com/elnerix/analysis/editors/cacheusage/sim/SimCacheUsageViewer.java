/*
 * Builds a tab folder with five tabs over one cache-usage data object: program-cache and
 * data-cache memory maps, access pie charts, function statistics and cache histograms. The
 * memory-map tabs at indices 0 and 1 are what getActiveMemoryMapViewer returns, and that is how
 * the action bar contributor finds the table its actions and paging buttons work on. When the
 * folder loses focus, it tells the contributor to restore the Find menu item. Selecting a tab
 * moves focus into it, and updateActions forwards page-state refreshes to the contributor.
 */
package com.elnerix.analysis.editors.cacheusage.sim;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheType;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * This is a view for displaying cache-usage data.
 */
public class SimCacheUsageViewer {
	/**
	 * Editor that owns this viewer. It is handed to the child viewers and used to reach the action
	 * bar contributor through its editor site.
	 */
	private SimCacheUsageEditor parentEditor = null;
    private Composite parentComposite = null;
	private SimCacheUsage_DataObjDef cacheUsageObj = null;
	private CTabFolder cTabFolder = null;
	private FormToolkit toolkit = null;

	/**
	 * The two memory-map tabs, at folder indices 0 and 1. They are the only viewers
	 * getActiveMemoryMapViewer can return.
	 */
	MemoryMapViewer pCacheViewer = null;
	MemoryMapViewer dCacheViewer = null;
	AccessStatisticsPieCharts accessStatisticsPieCharts = null;
	FunctionStatisticsViewer functionStatisticsViewer = null;
	CacheHistograms cacheHistograms = null;

	/**
	 * Create the viewer.
	 *
	 * @param parentEditor
	 * @param parent
	 * @param cacheUsageObj
	 */
	public SimCacheUsageViewer(SimCacheUsageEditor parentEditor, Composite parent, SimCacheUsage_DataObjDef cacheUsageObj)
	{
		this.parentEditor = parentEditor;
		this.parentComposite = parent;
		
        // One toolkit is shared by the memory-map, function-statistics and histogram tabs.
        this.toolkit = new FormToolkit(parent.getDisplay());

        // With no data object nothing is built and cTabFolder stays null, which dispose and
        // setFocus check for.
        if (cacheUsageObj != null) {
        	this.cacheUsageObj = cacheUsageObj;
			initGUI();
		} else {
			PluginLog.outputError("Error creating CacheUsage Viewer");
		}
	}

    /**
     * Tabs are added in a fixed order, and getActiveMemoryMapViewer relies on the program-cache
     * map being index 0 and the data-cache map index 1. Reordering the tabs means changing that
     * switch too.
     */
    protected void initGUI() {
  		// Create the Content tab folder.
		cTabFolder = new CTabFolder(parentComposite, SWT.NONE);

//		Create PCACHE MemoryMap tab
		CTabItem pCacheMemoryMapTab = new CTabItem(cTabFolder, SWT.NONE);
   		pCacheViewer = new MemoryMapViewer(parentEditor, this, cTabFolder, toolkit, CacheType.PROGR);
		pCacheMemoryMapTab.setText(AnalysisPlugin.getUIResourceBundle().getString("cacheusage.pcachememorymap.tabtitle"));
		pCacheMemoryMapTab.setControl(pCacheViewer);

//		Create DCACHE MemoryMap tab
		CTabItem dCacheMemoryMapTab = new CTabItem(cTabFolder, SWT.NONE);
   		dCacheViewer = new MemoryMapViewer(parentEditor, this, cTabFolder, toolkit, CacheType.DATA);
		dCacheMemoryMapTab.setText(AnalysisPlugin.getUIResourceBundle().getString("cacheusage.dcachememorymap.tabtitle"));
		dCacheMemoryMapTab.setControl(dCacheViewer);

//		Create Access Statistics tab
		CTabItem accessStatisticsTab = new CTabItem(cTabFolder, SWT.NONE);
   		accessStatisticsPieCharts = new AccessStatisticsPieCharts(this, cTabFolder);
		accessStatisticsTab.setText(AnalysisPlugin.getUIResourceBundle().getString("cacheusage.accessstatistics.tabtitle"));
		accessStatisticsTab.setControl(accessStatisticsPieCharts);

//		Create Function Statistics tab
		CTabItem functionStatisticsTab = new CTabItem(cTabFolder, SWT.NONE);
   		functionStatisticsViewer = new FunctionStatisticsViewer(parentEditor, this, cTabFolder, toolkit);
		functionStatisticsTab.setText(AnalysisPlugin.getUIResourceBundle().getString("cacheusage.functionstatistics.tabtitle"));
		functionStatisticsTab.setControl(functionStatisticsViewer);

//		Create Cache Histograms tab
		CTabItem cacheHistogramsTab = new CTabItem(cTabFolder, SWT.NONE);
   		cacheHistograms = new CacheHistograms(this, cTabFolder, toolkit);
		cacheHistogramsTab.setText(AnalysisPlugin.getUIResourceBundle().getString("cacheusage.histograms.tabtitle"));
		cacheHistogramsTab.setControl(cacheHistograms);

		// Set default selection.
		cTabFolder.setSelection(0);
		
   		// let the contributor restore the Find menu item when the folder loses focus
		cTabFolder.addFocusListener(new FocusAdapter() {
		    public void focusLost(FocusEvent event) {
	    		// The editor site's contributor is cast to this contributor type. Its focusLost
	    		// shows again the workbench Find menu item that setActiveEditor hid.
	    		SimCacheUsageEditorActionBarContributor actionBarContributor = (SimCacheUsageEditorActionBarContributor)parentEditor.getEditorSite().getActionBarContributor();
	    		if (actionBarContributor != null) {
	    			actionBarContributor.focusLost();
	    		}
	    	}
        });

		cTabFolder.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {
                // Moves keyboard focus to the control of the tab just selected.
                setFocus();
            }
            
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });

    }
    
	protected SimCacheUsage_DataObjDef getCacheUsageObj() {
		return cacheUsageObj;
	}

	/**
	 * Only the field is replaced; no tab is rebuilt here.
	 */
	public void setSimCacheUsageObj(SimCacheUsage_DataObjDef cacheUsageObj) {
		this.cacheUsageObj = cacheUsageObj;
	}

	protected DataObjDef getDataObj() {
		return cacheUsageObj;
	}

	protected MemoryMapViewer getActiveMemoryMapViewer() {
		MemoryMapViewer activeMemMapViewer = null;
		
		// Gives null for the statistics and histogram tabs (indices 2 to 4) and for -1, which
		// getSelectionIndex returns when no tab is selected.
		int idx = cTabFolder.getSelectionIndex(); 
		switch (idx) {
		case 0: 
			activeMemMapViewer = pCacheViewer; 
			break;
		case 1: 
			activeMemMapViewer = dCacheViewer; 
			break;
		}

		return activeMemMapViewer;
	}

    public void dispose() {
    	// Disposing the folder also disposes the tab controls created as its children. Without a
    	// data object no folder was created.
    	if (cTabFolder != null)
    		cTabFolder.dispose();
    }

    public void updateActions()
    {
        // Forwards to the contributor so the paging buttons match the active table's current page.
        // If there is no contributor, nothing happens.
        SimCacheUsageEditorActionBarContributor actionBarContributor = (SimCacheUsageEditorActionBarContributor)parentEditor.getEditorSite().getActionBarContributor();
        if (actionBarContributor != null) {
            actionBarContributor.updatePageActions();
        }
    }

    public boolean setFocus()
    {
        // getSelection is null when no tab is selected, and there is no folder without a data
        // object; false is then reported as focus not taken.
        if (cTabFolder != null && cTabFolder.getSelection() != null)
            return cTabFolder.getSelection().getControl().setFocus();
        else
            return false;
    }
}
