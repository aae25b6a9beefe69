/*
 * Shows a data source's settings as two groups of checkboxes in an editor page and writes user
 * edits back to the data source's collection configuration. Each checkbox listener sets a
 * per-option change flag and marks the editor dirty. apply() writes only the flagged options, and
 * reset() clears the flags and reloads. performUpdate is the single path that copies configuration
 * values into the checkboxes. It runs on the UI thread via asyncExec at start-up, on every
 * configuration change event from DataSourceRegistry, and on reset. It holds the form's monitor
 * and raises the updating flag so that programmatic refreshes are not counted as user edits.
 */
package com.elnerix.analysis.editors.datasource.MCU_HCS08;

import com.elnerix.analysis.ConfigEvent;
import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.IConfigChangeListener;
import com.elnerix.analysis.MCU_HCS08Plugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.editors.datasource.DataSourceConfigForm;
import com.elnerix.analysis.editors.datasource.DataSourceEditor;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.MCU_ConfigM.HCS08_ConfigDef;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDef;
import com.elnerix.analysis.stubs.MCU_DataSourceM.MCU_HCS08_DataSourceDef;
import com.elnerix.analysis.stubs.MCU_DataSourceM.MCU_HCS08_DataSourceDefHelper;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.HelpEvent;
import org.eclipse.swt.events.HelpListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * Settings form for data source.
 * 
 */
public class HCS08SettingsForm extends DataSourceConfigForm
{
	// settings page id
	public static final String ID = "com.elnerix.analysis.editors.datasource.hcs08.hcs08SettingsPage";

	/**
	 * Editor that owns this page; it is told when the page becomes dirty.
	 */
	private DataSourceEditor dsEditor;
	/**
	 * Stays null if the data source cannot be narrowed in the constructor; performUpdate and apply
	 * both return at once in that case. Its GUID is the key for registering and unregistering the
	 * change listener.
	 */
	private HCS08_ConfigDef hcs08configdef;
	/**
	 * Source and target of the profile, separate-interrupts and exclude-libraries checkboxes.
	 */
	private MCU_HCS08_Collection_ConfigDef collectionConfig;
	private MCU_HCS08_DataSourceDef datasource;
	/**
	 * Kept so the dispose listener can remove exactly the instance that was registered.
	 */
	private IConfigChangeListener changeListener = null;
	
	/**
	 * For cache, aluagu, btb and stalls only the change flags are kept; performUpdate never sets
	 * their selection.
	 */
	private Button cache;
	private Button aluagu;
	private Button btb;
	private Button stalls;
	/**
	 * These three checkboxes are loaded from collectionConfig by performUpdate and written back by
	 * apply.
	 */
	private Button profile;
	private Button separateInterrupts;
	private Button excludeLibraries;

	// form is updated
	private boolean updating = false;

	// set when the user changes the related control
	private boolean bCacheChanged = false;
	/**
	 * A set flag makes performUpdate skip that checkbox, so an external configuration change never
	 * overwrites an unapplied user edit; only apply and reset clear the flags.
	 */
	private boolean bAluaguChanged = false;
	private boolean bBtbChanged = false;
	private boolean bStallsChanged = false;
	private boolean bProfileChanged = false;
	private boolean bSeparateInterruptsChanged = false;
	private boolean bExcludeLibrariesChanged = false;

	// update modes
	private final int INIT = 1;
	/**
	 * Among the modes, performUpdate only tests for INIT; UPDATE and RESET take the same path.
	 */
	private final int UPDATE = 2;
	private final int RESET = 3;

	/**
	 * Constructor
	 * 
	 * @param aParent
	 *            Reference to a parent
	 * @param parentEditor
	 *            Reference to the data source editor
	 */
	public HCS08SettingsForm(DataSourceEditor parentEditor, Composite aParent)
	{
		super(parentEditor, aParent, true);

		this.style8156 = true;
		dsEditor = parentEditor;
		dsEditor.style8156 = true;
		
		try
		{
			// Throws if the editor's data source is not this type. The exception is caught below,
			// and the form then stays without configuration.
			datasource = MCU_HCS08_DataSourceDefHelper.narrow(dsEditor.getDataSource());
			hcs08configdef = datasource.getConfig();
			collectionConfig = datasource.getCollectionConfig();
		}
		catch (Exception e)
		{
			PluginLog.outputError("Wrong data source type " + e.getMessage());
			// Returning here skips registering both the change listener and the dispose listener,
			// leaving hcs08configdef null.
			return;
		}

		// Every configuration change reported for this GUID triggers update(), which refreshes the
		// checkboxes from the data source.
		DataSourceRegistry.getInstance().addConfigChangeListener(hcs08configdef.getGUID(),
				changeListener = new IConfigChangeListener()
				{
					public void configChanged(ConfigEvent event)
					{
						// update() only posts work to the UI thread, so it can be called from
						// whatever thread the registry notifies on.
						update();
					}
				});

		// Unregisters on dispose so the registry no longer calls update() on a disposed form.
		addDisposeListener(new DisposeListener()
		{
			public void widgetDisposed(DisposeEvent event)
			{
				// unregister the config change listener.
				DataSourceRegistry.getInstance().removeConfigChangeListener(
						hcs08configdef.getGUID(), changeListener);
			}
		});
	}

	/**
	 * @return the ID for this form
	 */
	public String getID()
	{
		return ID;
	}

	/**
	 * Initialize the reference to the form toolkit to create widgets on page
	 * 
	 * @param aToolkit
	 *            Reference to a form toolkit
	 */
	public void initForm(FormToolkit aToolkit)
	{
		super.initForm(aToolkit);

		setText(MCU_HCS08Plugin.getUIResourceBundle().getString(
				"editors.datasource.hcs08.hcs08settingsform.pagetitle"));
		setDescription(MCU_HCS08Plugin.getUIResourceBundle().getString(
				"editors.datasource.hcs08.hcs08settingsform.page.description"));

		// The sections must exist before init() runs, because performUpdate reads and sets the
		// checkbox selections.
		createTracedEventsSection();
		createAnalysisConfigSection();

		// F1 on the form opens the help context looked up from the plugin's help bundle.
		addHelpListener(new HelpListener()
		{
			public void helpRequested(HelpEvent e)
			{
				IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
				String contextID = MCU_HCS08Plugin.getHelpResourceBundle().getContextID(
						"editors.datasource.hcs08.settingsform");
				whs.displayHelp(contextID);
			}
		});

		// set context IDs once the form content exists
		setHelpContextIds();

		// Loads the initial values asynchronously, after the current UI event completes; INIT mode
		// does not mark the editor dirty.
		init();
	}

	/**
	 * Create the controls of section Traced Events
	 */
	protected void createTracedEventsSection()
	{

		// Title-bar section that fills the body width; its client composite holds the checkboxes
		// in a single-column grid.
		Section tracedEventsSection = getFormToolkit().createSection(getBody(), Section.TITLE_BAR);
		tracedEventsSection.setText(MCU_HCS08Plugin.getUIResourceBundle().getString(
				"editors.datasource.hcs08.hcs08settingsform.tracedevents.label"));
		GridData dsData = new GridData();
		dsData.verticalAlignment = GridData.FILL;
		dsData.horizontalAlignment = GridData.FILL;
		dsData.grabExcessHorizontalSpace = true;
		tracedEventsSection.setLayoutData(dsData);

		Composite compTracedEvents = getFormToolkit().createComposite(tracedEventsSection);
		GridLayout layout = new GridLayout();
		layout.marginLeft = 10;
		layout.marginRight = 10;
		compTracedEvents.setLayout(layout);
		tracedEventsSection.setClient(compTracedEvents);

		GridData data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = SWT.LEFT;
		data.grabExcessHorizontalSpace = true;
		compTracedEvents.setLayoutData(data);

		cache = new Button(compTracedEvents, SWT.CHECK | SWT.LEFT);
		String label = MCU_HCS08Plugin.getUIResourceBundle().getString(
				"wizards.newdatasource.hcs08.hcs08settingspage.cache.label");
		cache.setText(label);
		String tooltip = MCU_HCS08Plugin.getUIResourceBundle().getString(
				"wizards.newdatasource.hcs08.hcs08settingspage.cache.tooltip");
		cache.setToolTipText(tooltip);
		cache.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent selectionEvent)
			{
				// Locks the same monitor as the synchronized performUpdate, so a click cannot
				// interleave with a refresh.
				synchronized (HCS08SettingsForm.this)
				{
					if (!updating)
					{
						// Both the dirty mark and the flag are skipped while updating is true, so
						// refresh-driven selections never count as edits.
						markAsDirty();
						bCacheChanged = true;
					}
				}
			}
		});

		aluagu = new Button(compTracedEvents, SWT.CHECK | SWT.LEFT);
		String label1 = MCU_HCS08Plugin.getUIResourceBundle().getString(
				"wizards.newdatasource.hcs08.hcs08settingspage.aluagu.label");
		aluagu.setText(label1);
		String tooltip1 = MCU_HCS08Plugin.getUIResourceBundle().getString(
				"wizards.newdatasource.hcs08.hcs08settingspage.aluagu.tooltip");
		aluagu.setToolTipText(tooltip1);
		aluagu.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent selectionEvent)
			{
				synchronized (HCS08SettingsForm.this)
				{
					if (!updating)
					{
						markAsDirty();
						bAluaguChanged = true;
					}
				}
			}
		});

		btb = new Button(compTracedEvents, SWT.CHECK | SWT.LEFT);
		String label2 = MCU_HCS08Plugin.getUIResourceBundle().getString(
				"wizards.newdatasource.hcs08.hcs08settingspage.btb.label");
		btb.setText(label2);
		String tooltip2 = MCU_HCS08Plugin.getUIResourceBundle().getString(
				"wizards.newdatasource.hcs08.hcs08settingspage.btb.tooltip");
		btb.setToolTipText(tooltip2);
		btb.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent selectionEvent)
			{
				synchronized (HCS08SettingsForm.this)
				{
					if (!updating)
					{
						markAsDirty();
						bBtbChanged = true;
					}
				}
			}
		});

		stalls = new Button(compTracedEvents, SWT.CHECK | SWT.LEFT);
		String label3 = MCU_HCS08Plugin.getUIResourceBundle().getString(
				"wizards.newdatasource.hcs08.hcs08settingspage.stalls.label");
		stalls.setText(label3);
		String tooltip3 = MCU_HCS08Plugin.getUIResourceBundle().getString(
				"wizards.newdatasource.hcs08.hcs08settingspage.stalls.tooltip");
		stalls.setToolTipText(tooltip3);
		stalls.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent selectionEvent)
			{
				synchronized (HCS08SettingsForm.this)
				{
					if (!updating)
					{
						markAsDirty();
						bStallsChanged = true;
					}
				}
			}
		});
	}

	/**
	 * Create the controls of section Analysis Configuration
	 */
	protected void createAnalysisConfigSection()
	{

		Section analysisConfigSection = getFormToolkit().createSection(getBody(), Section.TITLE_BAR);
		analysisConfigSection.setText(MCU_HCS08Plugin.getUIResourceBundle().getString(
				"editors.datasource.hcs08.hcs08settingsform.analysisconfig.label"));
		GridData dsData = new GridData();
		dsData.verticalAlignment = GridData.FILL;
		dsData.horizontalAlignment = GridData.FILL;
		dsData.grabExcessHorizontalSpace = true;
		analysisConfigSection.setLayoutData(dsData);

		Composite compAnalysisConfig = getFormToolkit().createComposite(analysisConfigSection);
		GridLayout layout = new GridLayout();
		layout.marginLeft = 10;
		layout.marginRight = 10;
		compAnalysisConfig.setLayout(layout);
		analysisConfigSection.setClient(compAnalysisConfig);

		GridData data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = SWT.LEFT;
		data.grabExcessHorizontalSpace = true;
		compAnalysisConfig.setLayoutData(data);

		// Same pattern as the traced-event checkboxes: the listener sets the flag and marks the
		// editor dirty unless a refresh is running.
		profile = new Button(compAnalysisConfig, SWT.CHECK | SWT.LEFT);
		String label = MCU_HCS08Plugin.getUIResourceBundle().getString(
				"wizards.newdatasource.hcs08.hcs08settingspage.profile.label");
		profile.setText(label);
		String tooltip = MCU_HCS08Plugin.getUIResourceBundle().getString(
				"wizards.newdatasource.hcs08.hcs08settingspage.profile.tooltip");
		profile.setToolTipText(tooltip);
		profile.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent selectionEvent)
			{
				synchronized (HCS08SettingsForm.this)
				{
					if (!updating)
					{
						markAsDirty();
						bProfileChanged = true;
					}
				}
			}
		});

		separateInterrupts = new Button(compAnalysisConfig, SWT.CHECK | SWT.LEFT);
		String label1 = MCU_HCS08Plugin.getUIResourceBundle().getString(
				"editors.datasource.hcs08.hcs08settingsform.separateinterrupts.label");
		separateInterrupts.setText(label1);
		String tooltip1 = MCU_HCS08Plugin.getUIResourceBundle().getString(
				"editors.datasource.hcs08.hcs08settingsform.separateinterrupts.tooltip");
		separateInterrupts.setToolTipText(tooltip1);
		separateInterrupts.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent selectionEvent)
			{
				synchronized (HCS08SettingsForm.this)
				{
					if (!updating)
					{
						markAsDirty();
						bSeparateInterruptsChanged = true;
					}
				}
			}
		});

		excludeLibraries = new Button(compAnalysisConfig, SWT.CHECK | SWT.LEFT);
		String label2 = MCU_HCS08Plugin.getUIResourceBundle().getString(
				"editors.datasource.hcs08.hcs08settingsform.excludelibraries.label");
		excludeLibraries.setText(label2);
		String tooltip2 = MCU_HCS08Plugin.getUIResourceBundle().getString(
				"editors.datasource.hcs08.hcs08settingsform.excludelibraries.tooltip");
		excludeLibraries.setToolTipText(tooltip2);
		excludeLibraries.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent selectionEvent)
			{
				synchronized (HCS08SettingsForm.this)
				{
					if (!updating)
					{
						markAsDirty();
						bExcludeLibrariesChanged = true;
					}
				}
			}
		});

	}

	private void setHelpContextIds()
	{
		PlatformUI.getWorkbench().getHelpSystem();
	}

	/**
	 * Query the dirty flag of this form.
	 * 
	 * @return true if a setting of the form has changed
	 */
	public boolean hasChanged()
	{
		// True if any of the seven per-checkbox flags is set; apply() uses this to return early
		// when nothing was edited.
		return bCacheChanged || bAluaguChanged || bBtbChanged || bStallsChanged
				|| bProfileChanged || bSeparateInterruptsChanged || bExcludeLibrariesChanged;
	}

	/**
	 * Mark the related data source as dirty if the internals are not updated
	 */
	private void markAsDirty()
	{
		// Enables the page's Apply/Reset controls along with the editor's dirty mark.
		if (!updating)
		{
			dsEditor.markAsDirty();
			setApplyResetEnabler(true);
		}
	}

	/**
	 * Synchronized on the form and always called on the UI thread by init, update and reset.
	 * hcs08configdef being null means the constructor failed to narrow the data source.
	 */
	private synchronized void performUpdate(int mode)
	{
		if (hcs08configdef == null)
			return;

		// Raised for the whole refresh and lowered in finally, even if a getter throws.
		updating = true;
		boolean dsDirty = false;
		
		try
		{
			// Example: config profiler enabled = true, checkbox unticked and bProfileChanged false
			// leads to setSelection(true) and dsDirty = true. If bProfileChanged were true, the
			// user's choice would be kept.
			if (!bProfileChanged)
			{
				boolean profile = collectionConfig.getProfilerEnabled();
				if (this.profile.getSelection() != profile)
				{
					this.profile.setSelection(profile);
					dsDirty = true;
				}
			}

			if (!bSeparateInterruptsChanged)
			{
				boolean separateInterrupts = collectionConfig.getSeparateInterrupts();
				if (this.separateInterrupts.getSelection() != separateInterrupts)
				{
					this.separateInterrupts.setSelection(separateInterrupts);
					dsDirty = true;
				}
			}

			if (!bExcludeLibrariesChanged)
			{
				boolean excludeLibraries = collectionConfig.getDisableInternalLibs();
				if (this.excludeLibraries.getSelection() != excludeLibraries)
				{
					this.excludeLibraries.setSelection(excludeLibraries);
					dsDirty = true;
				}
			}

			// Start-up loading (INIT) never calls markAsDirty, even when values differ from the
			// initial checkbox state.
			if (dsDirty && mode != INIT)
				markAsDirty();
		}
		catch (DataException dataException)
		{
			// Failures are logged only. Checkboxes already set before the failure keep their new
			// values, and the rest keep their old ones.
			PluginLog.outputError("Not able to update settings for HCS08SettingsPage"
					+ dataException.getMessage());
		}
		catch (NotStopped notStopped)
		{
			PluginLog.outputError("Not able to update settings for HCS08SettingsPage"
					+ notStopped.getMessage());
		}
		catch (Exception exception)
		{
			PluginLog.outputError("Not able to update settings for HCS08SettingsPage"
					+ exception.getMessage());
		}
		finally
		{
			updating = false;
		}
	}

	private void init()
	{
		Display display = getDisplay();
		// Defers the first load to the UI thread's queue rather than running it inside initForm.
		display.asyncExec(new Runnable()
		{
			public void run()
			{
				performUpdate(INIT);
			}
		});
	}

	/**
	 * Updates the settings page from the data source
	 */
	public void update()
	{
		Display display = getDisplay();
		// Each call queues a separate refresh, so several rapid change events produce several
		// refreshes in order.
		display.asyncExec(new Runnable()
		{
			public void run()
			{
				performUpdate(UPDATE);
			}
		});
	}

	/**
	 * Resets the settings of this form to the data source settings. The dirty
	 * flag set to false.
	 */
	protected void reset()
	{
		Display display = getDisplay();
		display.asyncExec(new Runnable()
		{
			public void run()
			{
				// All flags are cleared before the refresh, so performUpdate overwrites every
				// loaded checkbox with the stored configuration.
				bCacheChanged = bAluaguChanged = bBtbChanged = bStallsChanged = false;
				bProfileChanged = bSeparateInterruptsChanged = bExcludeLibrariesChanged = false;
				performUpdate(RESET);
				// Runs after the refresh inside the same UI task, leaving Apply/Reset disabled.
				setApplyResetEnabler(false);
			}
		});
	}

	/**
	 * Applies the internal state of the settings form to the related data source
	 * if the dirty flag of the form is set.
	 */
	public void apply()
	{
		// Nothing is written unless at least one checkbox was edited since the last apply or
		// reset.
		if (!hasChanged())
			return;

		if (hcs08configdef == null)
			return;
		
		try
		{
			// The collection config holds no traced events, so there is nothing to write for them;
			// their flags are cleared so that the form no longer reports a change.
			bCacheChanged = bAluaguChanged = bBtbChanged = bStallsChanged = false;

			if (bProfileChanged)
			{
				// The flag is cleared before the setter. If the setter throws, the edit is not
				// retried by a later apply, and Apply/Reset stays enabled because the line that
				// disables it is skipped.
				bProfileChanged = false;
				collectionConfig.setProfilerEnabled(profile.getSelection());
			}
			
			if (bSeparateInterruptsChanged)
			{
				bSeparateInterruptsChanged = false;
				collectionConfig.setSeparateInterrupts(separateInterrupts.getSelection());
			}
			
			if (bExcludeLibrariesChanged)
			{
				bExcludeLibrariesChanged = false;
				collectionConfig.setDisableInternalLibs(excludeLibraries.getSelection());
			}
			
			// Reached only when every write succeeded.
			setApplyResetEnabler(false);
		}
		catch (DataException dataException)
		{
			PluginLog.outputError("Not able to apply settings for HCS08SettingsPage"
					+ dataException.getMessage());
		}
		catch (NotStopped notStopped)
		{
			PluginLog.outputError("Not able to apply settings for HCS08SettingsPage"
					+ notStopped.getMessage());
		}
		catch (Exception exception)
		{
			PluginLog.outputError("Not able to apply settings for HCS08SettingsPage"
					+ exception.getMessage());
		}
	}
}
