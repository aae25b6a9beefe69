/*
 * Lets the user pick the run configuration for one target task from a read-only combo.
 * createDialogArea gets all run configurations from the shared RunConfigurationManager and keeps
 * those the task's provider supports. It preselects the one whose name matches the task's current
 * configuration and fills the combo with the manager's names for that provider. Each selection
 * looks a configuration up again by its name. Callers read the result through getChosenContext
 * after the dialog closes. The title image is created in createContents and disposed in close.
 */
package com.elnerix.targettaskframework.views;

import com.elnerix.targettaskframework.control.RunConfigurationManager;
import com.elnerix.targettaskframework.model.IRunConfiguration;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskProvider;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

/**
 * This dialog shows a list of run configurations to the user, who chooses the active configuration
 * of an ITargetTask.
 *
 */
public class ChangeRunConfigurationDialog extends TitleAreaDialog implements Listener {

	private RunConfigurationManager fContexts;
	private CCombo fRunConfigs;
	/**
	 * Null until createDialogArea runs, and it stays null when the task has no provider or the
	 * provider supports none of the configurations.
	 */
	private IRunConfiguration fChosenContext;
	private Image fTitleImage;
	private ITargetTask fTask;

	public ChangeRunConfigurationDialog(Shell parent, ITargetTask targetTask) {
		super(parent);
		fTask = targetTask;
	}

	@Override
	protected Control createContents(Composite parent) {
		Control contents = super.createContents(parent);   

		this.setTitle(TTFViewMessages.ChangeRunConfigurationDialog_ChangeRunConfiguration);
		// The dialog owns this image, which close disposes.
		fTitleImage = TargetTaskView.loadImage("icons/wiz_editRunConfig.png").createImage(); //$NON-NLS-1$ 
		this.setMessage(TTFViewMessages.ChangeRunConfigurationDialog_Msg_ChangeRunConfig);
		this.setTitleImage(fTitleImage);

		return contents;
	}

	@Override
	protected Control createDialogArea(Composite parent) {

		Composite composite = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		composite.setLayout(gridLayout);

		new Label(composite, SWT.NONE).setText(""); //$NON-NLS-1$

		fContexts = RunConfigurationManager.getInstance();

		Label label = new Label(composite, SWT.NONE);
		label.setText(TTFViewMessages.ChangeRunConfigurationDialog_RunConfiguration);

		fRunConfigs = new CCombo( composite, SWT.BORDER | SWT.READ_ONLY );
		fRunConfigs.setVisibleItemCount(15);
		fRunConfigs.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		ArrayList<IRunConfiguration> contexts = new ArrayList<IRunConfiguration>();
		fContexts.getExecutionContexts( contexts );

		fChosenContext = null;
		String[] names;

		// find the task's current run configuration among those the provider supports
		int selectionIndex = 0;
		ArrayList<String> contextNames = new ArrayList<String>();

		ITaskProvider provider = fTask.getProvider();
		if( provider != null ){
			int position = 0;
			int n = contexts.size();
			// The first supported configuration becomes the default. A later one whose name
			// matches the task's current configuration replaces it and records its position among
			// the supported ones. For example, with supported A, B and C and the task on B: A is
			// chosen first, then B matches at position 1, so B is chosen with index 1. If the task
			// is on A, the default already covers it and the index stays 0.
			for(int i = 0; i < n; ++i ){
				IRunConfiguration runConfig = contexts.get(i);
				if( provider.supportsExecutionContext(runConfig) ){
					String name = runConfig.getName();
					contextNames.add(name);
					if( fChosenContext == null ){
						fChosenContext = runConfig;
					}
					else if( name.equals(fTask.getRunConfiguration().getName()) ){
						selectionIndex = position;
						fChosenContext = runConfig;
					}

					position++;
				}
			}

		}

		names = fContexts.getExecutionContextNames( provider );
		// Without names or a provider, the combo is disabled. Null names become an empty array so
		// setItems gets a non-null array.
		if( names == null || provider == null ) {
			fRunConfigs.setEnabled( false );
			fRunConfigs.setEditable(false);
			if( names == null ) {
				names = new String[0];
			}
		}

		fRunConfigs.setItems( names );

		fRunConfigs.addListener( SWT.Selection, this);
		fRunConfigs.select( selectionIndex );
		return composite;
	}

	public IRunConfiguration getChosenContext() {
		return fChosenContext;
	}
	public void handleEvent(Event event) {
		// Maps the selected item's name back to a configuration through the manager, replacing the
		// preselected one.
		fChosenContext = fContexts.getExecutionContext( fRunConfigs.getItem( fRunConfigs.getSelectionIndex() ) );
	}

	@Override
	public boolean close() {
		// Releases the image made in createContents before the shell goes away.
		fTitleImage.dispose();
		return super.close();
	}
}
