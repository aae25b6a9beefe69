/*
 * Provides an editor page of checkboxes for a CFv1 data source: four traced-event options and
 * three analysis options, the latter mirrored from the data source's collection config. The
 * constructor narrows the editor's data source, keeps its config and collection config, and
 * registers a registry listener that calls update() whenever that config changes; disposing the
 * form removes the listener. initForm builds both sections and then calls init(). init, update and
 * reset all post performUpdate to the display thread, which copies config values into each
 * analysis checkbox the user has not edited. A user click sets a per-checkbox flag and enables
 * apply/reset, and apply() writes the flagged analysis options back to the collection config.
 */
package com.elnerix.analysis.editors.datasource.MCU_CFv1;

import com.elnerix.analysis.ConfigEvent;
import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.IConfigChangeListener;
import com.elnerix.analysis.MCU_CFv1Plugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.editors.datasource.DataSourceConfigForm;
import com.elnerix.analysis.editors.datasource.DataSourceEditor;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.MCU_ConfigM.CFv1_ConfigDef;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_CFv1_Collection_ConfigDef;
import com.elnerix.analysis.stubs.MCU_DataSourceM.MCU_CFv1_DataSourceDef;
import com.elnerix.analysis.stubs.MCU_DataSourceM.MCU_CFv1_DataSourceDefHelper;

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

public class CFv1SettingsForm extends DataSourceConfigForm {
	/**
	 * Page identifier returned by getID() and matched by DataSourceEditorImpl.getForm to create or
	 * reuse this form.
	 */
	public static final String ID = "com.elnerix.analysis.editors.datasource.cfv1.cfv1SettingsPage";

	private DataSourceEditor dsEditor;
	/**
	 * Stays null if the constructor cannot narrow the data source; performUpdate and apply then
	 * return without doing anything.
	 */
	private CFv1_ConfigDef cfv1configdef = null;
	/**
	 * Source and target of the three analysis options: performUpdate reads the profiler,
	 * separate-interrupts and internal-libraries settings from it, and apply writes them.
	 */
	private MCU_CFv1_Collection_ConfigDef collectionConfig = null;
	private MCU_CFv1_DataSourceDef datasource = null;

	/**
	 * Kept so the dispose listener can remove exactly the instance it registered with the
	 * registry.
	 */
	private IConfigChangeListener changeListener = null;

	// Traced Events
	private Button cache;
	private Button aluagu;
	private Button btb;
	private Button stalls;

	// Analysis Settings
	private Button profile;
	private Button separateInterrupts;
	private Button excludeLibraries;
	
	/**
	 * True while performUpdate writes config values into the checkboxes; the selection listeners
	 * and markAsDirty check it so that such writes are not taken as user edits.
	 */
	private boolean updating = false;

	/**
	 * One flag per checkbox, set on user selection. A set flag means the widget holds a pending
	 * edit, so performUpdate() leaves it alone and apply() writes it (the four traced events have
	 * no config field to be written to) and clears the flag. hasChanged() ORs all seven.
	 */
	private boolean bCacheChanged = false;
	private boolean bAluaguChanged = false;
	private boolean bBtbChanged = false;
	private boolean bStallsChanged = false;
	private boolean bProfileChanged = false;
	private boolean bSeparateInterruptsChanged = false;
	private boolean bExcludeLibrariesChanged = false;
	
	/**
	 * Modes passed to performUpdate by init(), update() and reset(); INIT is the only one for
	 * which a widget changed from the config does not lead to a markAsDirty call.
	 */
	private final int INIT = 1;
	private final int UPDATE = 2;
	private final int RESET = 3;

	public CFv1SettingsForm(DataSourceEditor parentEditor, Composite aParent) {
		super(parentEditor, aParent, true);
		style8156=true;
		dsEditor = parentEditor;
		dsEditor.style8156=true;
		try
		{
			// narrow throws if the editor's data source is not a CFv1 one; the catch below logs
			// and returns before any listener is registered, leaving the config fields null.
			datasource = MCU_CFv1_DataSourceDefHelper.narrow(dsEditor
					.getDataSource());
			// get the config definition object for this data source
			cfv1configdef = datasource.getConfig();
			collectionConfig = datasource.getCollectionConfig();

		} catch (Exception e) {
			PluginLog.outputError("Wrong data source type " + e.getMessage());
			return;
		}

		// Changes are keyed by the config's GUID; update() posts its work with asyncExec, so the
		// widgets are touched only on the display thread, whatever thread the registry calls from.
		DataSourceRegistry.getInstance().addConfigChangeListener(
			cfv1configdef.getGUID(),
			changeListener = new IConfigChangeListener() {
				public void configChanged(ConfigEvent event) {
					update();
				}
			});

		// Unregisters with the same GUID and listener instance, so the registry stops calling
		// update() on a disposed form.
		addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent event) {
				DataSourceRegistry.getInstance().removeConfigChangeListener(
					cfv1configdef.getGUID(), changeListener);
			}
		});
	}

	public String getID() {
		return ID;
	}
	
	@Override
	public void initForm(FormToolkit aToolkit) {
		super.initForm(aToolkit);
		setText(MCU_CFv1Plugin.getUIResourceBundle()
				.getString(
						"editors.datasource.cfv1.cfv1settingsform.pagetitle"));
		setDescription(MCU_CFv1Plugin.getUIResourceBundle()
				.getString(
						"editors.datasource.cfv1.cfv1settingsform.page.description"));
		createTracedEventsSection();
		createAnalysisConfigSection();

		// F1 help on the page opens the help context looked up under this form's key in the
		// plug-in's help bundle.
		addHelpListener(new HelpListener() {
			public void helpRequested(HelpEvent e) {

				IWorkbenchHelpSystem whs = PlatformUI.getWorkbench()
						.getHelpSystem();

				String contextID = MCU_CFv1Plugin.getHelpResourceBundle()
						.getContextID("editors.datasource.cfv1.settingsform");
				whs.displayHelp(contextID);
			}
		});
		setHelpContextIds();
		// Called only after both sections are built, because performUpdate(INIT) reads and sets
		// their checkboxes.
		init();
	}

	/**
	 * Builds the titled section with the four traced-event checkboxes; their flags are only set
	 * and cleared, since no config value is read into them or written from them.
	 */
	protected void createTracedEventsSection() {
		Section tracedEventsSection = getFormToolkit().createSection(getBody(),
				Section.TITLE_BAR);
		tracedEventsSection.setText(MCU_CFv1Plugin.getUIResourceBundle()
				.getString(
						"editors.datasource.cfv1.cfv1settingsform.tracedevents.label"));

		GridData dsData = new GridData();
		dsData.verticalAlignment = SWT.FILL;
		dsData.horizontalAlignment = SWT.FILL;
		dsData.grabExcessHorizontalSpace = true;
		tracedEventsSection.setLayoutData(dsData);
		Composite compTracedEvents = getFormToolkit().createComposite(
				tracedEventsSection);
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
		// Each listener below follows one pattern: under the form's lock, and only when not
		// updating, mark the editor dirty and set this checkbox's flag so that performUpdate keeps
		// the user's choice.
		cache = new Button(compTracedEvents, SWT.CHECK | SWT.LEFT);
		String cacheLabel = MCU_CFv1Plugin.getUIResourceBundle().getString(
				"wizards.newdatasource.cfv1.cfv1settingspage.cache.label");
		cache.setText(cacheLabel);

		String cacheTooltip = MCU_CFv1Plugin.getUIResourceBundle().getString(
				"wizards.newdatasource.cfv1.cfv1settingspage.cache.tooltip");
		cache.setToolTipText(cacheTooltip);
		cache.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent selectionEvent) {
				synchronized (CFv1SettingsForm.this) {
					if(!updating) {
						markAsDirty();
						bCacheChanged = true;
					}
				}
			}
		});

		aluagu = new Button(compTracedEvents, SWT.CHECK | SWT.LEFT);
		String aluaguLabel = MCU_CFv1Plugin.getUIResourceBundle().getString(
				"wizards.newdatasource.cfv1.cfv1settingspage.aluagu.label");
		aluagu.setText(aluaguLabel);

		String aluaguTooltip = MCU_CFv1Plugin.getUIResourceBundle().getString(
				"wizards.newdatasource.cfv1.cfv1settingspage.aluagu.tooltip");
		aluagu.setToolTipText(aluaguTooltip);
		aluagu.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent selectionEvent) {
				synchronized (CFv1SettingsForm.this) {
					if(!updating) {
						markAsDirty();
						bAluaguChanged = true;
					}
				}
			}
		});

		btb = new Button(compTracedEvents, SWT.CHECK | SWT.LEFT);
		String btbLabel = MCU_CFv1Plugin.getUIResourceBundle().getString(
				"wizards.newdatasource.cfv1.cfv1settingspage.btb.label");
		btb.setText(btbLabel);

		String btbTooltip = MCU_CFv1Plugin.getUIResourceBundle().getString(
				"wizards.newdatasource.cfv1.cfv1settingspage.btb.tooltip");
		btb.setToolTipText(btbTooltip);
		btb.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent selectionEvent) {
				synchronized (CFv1SettingsForm.this) {
					if(!updating) {
						markAsDirty();
						bBtbChanged = true;
					}
				}
			}
		});

		stalls = new Button(compTracedEvents, SWT.CHECK | SWT.LEFT);
		String stallsLabel = MCU_CFv1Plugin.getUIResourceBundle().getString(
				"wizards.newdatasource.cfv1.cfv1settingspage.stalls.label");
		stalls.setText(stallsLabel);

		String stallsTooltip = MCU_CFv1Plugin.getUIResourceBundle().getString(
				"wizards.newdatasource.cfv1.cfv1settingspage.stalls.tooltip");
		stalls.setToolTipText(stallsTooltip);
		stalls.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent selectionEvent) {
				synchronized (CFv1SettingsForm.this) {
					if(!updating) {
						markAsDirty();
						bStallsChanged = true;
					}
				}
			}
		});
	}

	/**
	 * Builds the analysis section; its three checkboxes map to the collection config's profiler,
	 * separate-interrupts and disable-internal-libraries settings in performUpdate and apply.
	 */
	protected void createAnalysisConfigSection() {
		Section analysisConfigSection = getFormToolkit().createSection(getBody(),
				Section.TITLE_BAR);
		analysisConfigSection.setText(MCU_CFv1Plugin.getUIResourceBundle()
				.getString(
						"editors.datasource.cfv1.cfv1settingsform.analysisconfig.label"));

		GridData dsData = new GridData();
		dsData.verticalAlignment = SWT.FILL;
		dsData.horizontalAlignment = SWT.FILL;
		dsData.grabExcessHorizontalSpace = true;
		analysisConfigSection.setLayoutData(dsData);
		Composite compAnalysisConfig = getFormToolkit().createComposite(
				analysisConfigSection);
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
		profile = new Button(compAnalysisConfig, SWT.CHECK | SWT.LEFT);
		String profileLabel = MCU_CFv1Plugin.getUIResourceBundle().getString(
				"wizards.newdatasource.cfv1.cfv1settingspage.profile.label");
		profile.setText(profileLabel);

		String profileTooltip = MCU_CFv1Plugin.getUIResourceBundle().getString(
				"wizards.newdatasource.cfv1.cfv1settingspage.profile.tooltip");
		profile.setToolTipText(profileTooltip);
		profile.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent selectionEvent) {
				synchronized (CFv1SettingsForm.this) {
					if(!updating) {
						markAsDirty();
						bProfileChanged = true;
					}
				}
			}
		});
		
		separateInterrupts = new Button(compAnalysisConfig, SWT.CHECK | SWT.LEFT);
		String separateInterruptsLabel = MCU_CFv1Plugin
				.getUIResourceBundle()
				.getString(
						"editors.datasource.cfv1.cfv1settingsform.separateinterrupts.label");
		separateInterrupts.setText(separateInterruptsLabel);

		String separateInterruptsTooltip = MCU_CFv1Plugin
				.getUIResourceBundle()
				.getString(
						"editors.datasource.cfv1.cfv1settingsform.separateinterrupts.tooltip");
		separateInterrupts.setToolTipText(separateInterruptsTooltip);
		separateInterrupts.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent selectionEvent) {
				synchronized (CFv1SettingsForm.this) {
					if (!updating) {
						markAsDirty();
						bSeparateInterruptsChanged = true;
					}
				}
			}
		});
		
		excludeLibraries = new Button(compAnalysisConfig, SWT.CHECK | SWT.LEFT);
		String excludeLibrariesLabel = MCU_CFv1Plugin
				.getUIResourceBundle()
				.getString(
						"editors.datasource.cfv1.cfv1settingsform.excludelibraries.label");
		excludeLibraries.setText(excludeLibrariesLabel);

		String excludeLibrariesTooltip = MCU_CFv1Plugin
				.getUIResourceBundle()
				.getString(
						"editors.datasource.cfv1.cfv1settingsform.excludelibraries.tooltip");
		excludeLibraries.setToolTipText(excludeLibrariesTooltip);
		excludeLibraries.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent selectionEvent) {
				synchronized (CFv1SettingsForm.this) {
					if (!updating) {
						markAsDirty();
						bExcludeLibrariesChanged = true;
					}
				}
			}
		});
	}

	private void setHelpContextIds() {
		PlatformUI.getWorkbench().getHelpSystem();
	}

	/**
	 * True while any checkbox holds an edit that has been neither applied nor reset; apply()
	 * returns at once when this is false.
	 */
	public boolean hasChanged()
	{
		return bCacheChanged
		|| bAluaguChanged
		|| bBtbChanged
		|| bStallsChanged
		|| bProfileChanged
		|| bSeparateInterruptsChanged
		|| bExcludeLibrariesChanged;
	}
	
	/**
	 * Does nothing while updating, so only user clicks dirty the editor and enable the apply and
	 * reset buttons.
	 */
	private void markAsDirty() {
		if (!updating) {
			dsEditor.markAsDirty();
			setApplyResetEnabler(true);
		}
	}
	
	/**
	 * Synchronized with the selection listeners and with reset's flag clearing, so a flag cannot
	 * change between its check and the widget write. For each analysis checkbox without a pending
	 * edit, the config value replaces the selection only if the two differ: profiler enabled true
	 * with an unchecked profile box gives a checked box and dsDirty true, while a box the user has
	 * just clicked keeps its state.
	 */
	private synchronized void performUpdate(int mode) {
		// Guards the case where the constructor failed to narrow the data source.
		if(cfv1configdef == null)
			return;
		updating = true;
		boolean dsDirty = false;
		try {
			if (!bProfileChanged) {
				boolean profile = collectionConfig.getProfilerEnabled();
				if (this.profile.getSelection() != profile) {
					this.profile.setSelection(profile);
					dsDirty = true;
				}
			}

			if (!bSeparateInterruptsChanged) {
				boolean separateInterrupts = collectionConfig.getSeparateInterrupts();
				if (this.separateInterrupts.getSelection() != separateInterrupts) {
					this.separateInterrupts.setSelection(separateInterrupts);
					dsDirty = true;
				}
			}

			if (!bExcludeLibrariesChanged) {
				boolean excludeLibraries = collectionConfig.getDisableInternalLibs();
				if (this.excludeLibraries.getSelection() != excludeLibraries) {
					this.excludeLibraries.setSelection(excludeLibraries);
					dsDirty = true;
				}
			}
			if (dsDirty && mode != INIT)
				markAsDirty();			
			updating = false;
		} catch (DataException e) {
			PluginLog.outputError("Not able to update settings for CFv1SettingsPage"
					+ e.getMessage());
		} catch (NotStopped e) {
			PluginLog.outputError("Not able to update settings for CFv1SettingsPage"
					+ e.getMessage());
		} catch (Exception e) {
			PluginLog.outputError("Not able to update settings for CFv1SettingsPage"
					+ e.getMessage());
		} finally {
			// Cleared on every path, including when a getter throws, so that later user clicks are
			// not ignored.
			updating = false;
		}
	}
	
	/**
	 * asyncExec runs the first fill later on the display thread, not during initForm itself.
	 */
	private void init() {
		Display display = this.getDisplay();
		display.asyncExec(new Runnable() {
			public void run() {
				performUpdate(INIT);
			}
		});		
	}
	
	/**
	 * Called by the config change listener; performUpdate(UPDATE) skips checkboxes the user has
	 * edited, so pending edits survive changes made elsewhere to the config.
	 */
	public void update()
	{
		Display display = this.getDisplay();
		display.asyncExec(new Runnable() {
			public void run() {
				performUpdate(UPDATE);
			}
		});
	}
	
	/**
	 * Discards pending edits, re-reads the config into the widgets, then disables apply/reset.
	 * All steps run in the same posted runnable, so they happen in that order.
	 */
	protected void reset() {
		Display display = this.getDisplay();
		display.asyncExec(new Runnable() {
			public void run() {
				synchronized (CFv1SettingsForm.this) {
					// Flags are cleared first so that the performUpdate below overwrites every
					// analysis checkbox with its config value.
					bCacheChanged = false;
					bAluaguChanged = false;
					bBtbChanged = false;
					bStallsChanged = false;
					bProfileChanged = false;
					bSeparateInterruptsChanged = false;
					bExcludeLibrariesChanged = false;
				}
				performUpdate(RESET);
				setApplyResetEnabler(false);
			}
		});
	}

	/**
	 * Does nothing when no checkbox is flagged or the constructor failed. Otherwise each flagged
	 * analysis option is written from its checkbox, in the order profile, separate interrupts,
	 * libraries.
	 */
	public void apply() {
		if(!hasChanged())
			return;
		if(cfv1configdef == null)
			return;
		try {
			// The collection config holds no traced events, so there is nothing to write for them;
			// their flags are cleared so that the form no longer reports a change.
			bCacheChanged = bAluaguChanged = bBtbChanged = bStallsChanged = false;
			// A flag is cleared before its setter runs; if a setter throws, the catch logs it, the
			// later options are not written and apply/reset stays enabled.
			if (bProfileChanged) {
				bProfileChanged = false;
				collectionConfig.setProfilerEnabled(profile.getSelection());
			}
			if (bSeparateInterruptsChanged) {
				bSeparateInterruptsChanged = false;
				collectionConfig.setSeparateInterrupts(separateInterrupts
						.getSelection());
			}
			if (bExcludeLibrariesChanged) {
				bExcludeLibrariesChanged = false;
				collectionConfig.setDisableInternalLibs(excludeLibraries
						.getSelection());
			}
			// Reached only when every write succeeded.
			setApplyResetEnabler(false);
		} catch (DataException e) {
			PluginLog.outputError("Not able to apply settings for CFv1SettingsPage"
					+ e.getMessage());
		} catch (NotStopped e) {
			PluginLog.outputError("Not able to apply settings for CFv1SettingsPage"
					+ e.getMessage());
		} catch (Exception e) {
			PluginLog.outputError("Not able to apply settings for CFv1SettingsPage"
					+ e.getMessage());
		}		
	}
}
