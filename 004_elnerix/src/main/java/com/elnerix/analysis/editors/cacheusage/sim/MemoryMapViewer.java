package com.elnerix.analysis.editors.cacheusage.sim;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheType;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.part.EditorPart;

/**
 * This class is used to provide a view of the simulator cache memory
 * map data. The viewer contains a table with memory map data
 * @see MemoryMapTable
 */
public class MemoryMapViewer extends SashForm {

	private Composite parentComposite = null;
	private EditorPart parentEditor = null;
	private SimCacheUsageViewer parentViewer = null;
	private FormToolkit toolkit = null;
	
	Composite overviewPane = null;
	Composite cachePane = null;	
    
	private static final RGB  WHITE                             = new RGB(255, 255, 255); 	

	MemoryMapTable memoryMapTable = null;
	CacheType cacheType = CacheType.NONE;
	
	Button percentagesCheckBox = null;
	Text warningMsg 		   = null;
 
    
	/**
	 * Construct a new viewer using the arguments.
	 * @param parentComposite  The parent composite in which the viewer
	 * must be placed.
	 * @param toolkit Toolkit under which to create widgets.
     * @param cacheType type of cache data to view (or NONE if not
     * sure).
	 */
	public MemoryMapViewer(EditorPart parentEditor,
						   SimCacheUsageViewer parentViewer,
						   Composite parentComposite, 
						   FormToolkit toolkit,
                           CacheType cacheType)
	{
		// Horizontal SashForm lays the two panes out side by side. The setOrientation call below
		// sets the same value again.
		super(parentComposite, SWT.HORIZONTAL);
		
		// Initialize objects
		this.parentComposite = parentComposite;
		// Fields must be set before initGUI runs. It creates the panes with toolkit and gets the
		// cache usage object through parentViewer.
		this.parentEditor  = parentEditor;
		this.parentViewer = parentViewer;
		this.toolkit = toolkit;
        this.cacheType = cacheType;
		
		// Reset orientation of sash form to horizontal
		setOrientation(SWT.HORIZONTAL);
		
		// Initialize GUI for this viewer
		initGUI();
	}
	
	/**
	 * Initialize GUI for this widget.
	 */
	protected void initGUI() {
		// Create layout for SashForm, attach it
		GridLayout paneLayout = new GridLayout();
		paneLayout.marginLeft = 1;
		paneLayout.marginRight = 1;
		setLayout(paneLayout);
	
		// Create layout data, attach it to the SashForm
		GridData paneData = new GridData();
		paneData.grabExcessVerticalSpace = true;
		paneData.grabExcessHorizontalSpace = true;
		paneData.horizontalAlignment = SWT.FILL;
		paneData.verticalAlignment = SWT.FILL;
		
		setLayoutData(paneData);
		
		// Create the two panes 
		overviewPane = toolkit.createComposite(this);
		// Both children must exist before setWeights, because SashForm rejects a weights array
		// whose length differs from its child count. Weights 1:7 give the overview pane 1/8 of the
		// width and the cache pane 7/8.
		cachePane = toolkit.createComposite(this);
		
		// Set default weights for each pane
		setWeights(new int[] { 1, 7 });
		
		// Display text of title pane (title of cache type, explanation of data)
		displayTitlePane();
		
		// Display formatted data for data cache
		displayMemoryMapTable();
	}
    
    /**
     * @return simulation cache usage object for this editor.
     */
    protected SimCacheUsage_DataObjDef getCacheUsageObj()
    {
        return parentViewer.getCacheUsageObj();
    }
    
    /**
     * @return the type of cache data being viewed by this viewer
     */
    protected CacheType getCacheType()
    {
        return cacheType;
    }
	
	/**
	 * Populates the overview pane in the top of this view with text
	 * explaining the memory map data.
	 */
	private void displayTitlePane()
	{
		// Get default display, I will need it to create some fonts...
		Display display = parentComposite.getDisplay();
		
		// Create layout for table, attach to pane
		GridLayout overviewLayout = new GridLayout ();
		// With two columns, the title label and the checkbox share the first row, and the warning
		// text wraps to the start of the second row.
		overviewLayout.numColumns = 2;
		overviewPane.setLayout(overviewLayout);
		
		Label titleLabel = new Label(overviewPane, SWT.SHADOW_NONE);
        
        // Set label of title pane to reflect cache type
        if(this.cacheType == CacheType.DATA)
            titleLabel.setText(AnalysisPlugin.getUIResourceBundle().getString("cacheusage.dcahememorymap.pagetitle"));
        else if(this.cacheType == CacheType.PROGR)
            titleLabel.setText(AnalysisPlugin.getUIResourceBundle().getString("cacheusage.pcahememorymap.pagetitle"));
        else
        {
            // For any type other than DATA or PROGR, only the label is created and
            // percentagesCheckBox and warningMsg stay null. displayMemoryMapTable returns early
            // for the same types, so it never reaches warningMsg.
            PluginLog.outputError("Error displaying title for memory map tab: could not determine cache type");
            return;
        }
        
		titleLabel.setFont( new Font(display,"org.eclipse.jface.defaultfont", 14, SWT.BOLD));
		titleLabel.setForeground( ColorConstants.darkBlue );
		titleLabel.setBackground( ColorConstants.white );

		// Add and checkbox to provide information about displaying percentages
		GridData checkBoxLayout = new GridData();
		checkBoxLayout.horizontalAlignment = SWT.END;
		checkBoxLayout.grabExcessHorizontalSpace = true;
		checkBoxLayout.verticalAlignment = GridData.CENTER;
		// A checkbox: displayPercentages reads its
		// selection state.
		percentagesCheckBox = new Button(overviewPane, SWT.CHECK);

		percentagesCheckBox.setText(AnalysisPlugin.getUIResourceBundle().getString("cacheusage.memorymaptab.showpercentages.label"));
		percentagesCheckBox.setFont(new Font(display,"org.eclipse.jface.defaultfont", 10, SWT.NONE));
		percentagesCheckBox.setBackground( ColorConstants.white );
		percentagesCheckBox.setLayoutData(checkBoxLayout);
		percentagesCheckBox.addSelectionListener (new SelectionAdapter () {
			public void widgetSelected (SelectionEvent e) {

				// When the button is selected, we need to update column names since their units are now percentages.
				if(memoryMapTable != null)
				{
					// The table is created after this listener is attached and stays null for an
					// unknown cache type. Headers are renamed first, then the rows are refiltered
					// and resorted so the content follows the new units.
					memoryMapTable.updateColumnNames();
			        memoryMapTable.performFilter("", true);
			        memoryMapTable.sort(null, 0, null, null, false);
				}
			}
		});

		// Add text area to display cache warning messages, if necessary.
		warningMsg = new Text(overviewPane, SWT.MULTI);
		warningMsg.setFont(new Font(display,"org.eclipse.jface.defaultfont", 10, SWT.NONE));
		warningMsg.setForeground( ColorConstants.red);
	}
	
	/**
	 * Opens a table viewer with filter and sort capabilities.
	 */
	private void displayMemoryMapTable()
	{
		// Create layout for table and set the layout for the pane
		GridLayout cachePaneLayout = new GridLayout ();		
		cachePane.setLayout(cachePaneLayout);
		
		CacheType cacheType = getCacheType();
		
		// Create the cache viewer (display data cache data).
		if (cacheType == CacheType.DATA) {
			// This runs after displayTitlePane, which creates the warningMsg text written below.
			memoryMapTable = new DCacheMemoryMapTable(parentEditor, cachePane, this, getCacheUsageObj());

	        // If there were no cache usage records, have the user check that the cache is enabled
	        if(memoryMapTable.emptyCacheUsageRecs() && memoryMapTable.noFilter())
	        {
	            // The warning appears only when there are no records and no filter is set, so a
	            // filter that matches nothing does not raise it.
	            this.warningMsg.setText("WARNING: empty dCache data - make sure the data cache is enabled.");
	        }
			
		} else if (cacheType == CacheType.PROGR) {
			memoryMapTable = new PCacheMemoryMapTable(parentEditor, cachePane, this, getCacheUsageObj());
	        
	        // If there were no cache usage records, have the user check that the cache is enabled
	        if(memoryMapTable.emptyCacheUsageRecs() && memoryMapTable.noFilter())
	        {
	            this.warningMsg.setText("WARNING: empty pCache data - make sure the program cache is enabled.");
	        }
		} else {
			PluginLog.outputError("Error creating cache viewer: couldn't determine cache type");
            return;
		}
		
		// Set the layout
		memoryMapTable.setLayout(cachePaneLayout);
	}

	/**
	 * Null when the cache type was neither DATA nor PROGR.
	 */
	public MemoryMapTable getMemoryMapTable() {
		return memoryMapTable;
	}
	
	public boolean displayPercentages()
	{
		return percentagesCheckBox.getSelection();
	}

	@Override
	public boolean setFocus()
	{
		// Focus goes to the table rather than to the sash form itself, when a table exists.
		if (getMemoryMapTable() == null)
			return super.setFocus();
		return getMemoryMapTable().setFocus();
	}
}
