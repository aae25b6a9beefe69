package com.elnerix.targettaskframework.wizard;

import com.elnerix.targettaskframework.IHelpContextIds;
import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.targettaskframework.control.RunConfigurationManager;
import com.elnerix.targettaskframework.control.TaskGroup;
import com.elnerix.targettaskframework.control.TaskProviderManager;
import com.elnerix.targettaskframework.control.TaskProviderProxy;
import com.elnerix.targettaskframework.model.IRunConfiguration;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskGroup;
import com.elnerix.targettaskframework.model.ITaskProvider;
import com.elnerix.targettaskframework.model.Sequence;
import com.elnerix.targettaskframework.views.TTFViewMessages;
import com.elnerix.targettaskframework.views.TargetTaskView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IPageChangingListener;
import org.eclipse.jface.dialogs.PageChangingEvent;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardSelectionPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * First page of the new-task wizard. It collects the name, group, run configuration and task type,
 * and creates the task when the user moves to the next page.
 */
class FrontPage extends WizardSelectionPage implements Listener,
			ModifyListener, IPageChangingListener {

	private CCombo fTaskTypes;
	private Text fTaskGroup;
	
	private CCombo fRunConfigs;
	private Text fName;

	// Group
	private Button fBrowse;

	private TaskProviderProxy fChosenProvider;
	private IRunConfiguration fChosenContext;
	private TaskProviderManager fTaskProvController;
	private RunConfigurationManager fExecContextController;

	private ITaskGroup fChosenGroup;
	private ArrayList<ITaskGroup> fGroups;	// All the groups

	// Task created by createTask; null until then
	private ITargetTask fNewTask = null;

	// GroupOrType or Context
	private Object fGroupOrTypeOrContext;
	private TargetTaskWizardNode fWizardNode;

	/**
	 * The page starts incomplete. If GroupOrTypeOrContext is a provider, run configuration or
	 * group, the matching field is fixed and disabled.
	 */
	FrontPage(String title, Wizard wizard, Object GroupOrTypeOrContext) {
		super(title);
		setTitle(title);
		wizard.setDefaultPageImageDescriptor(TargetTaskView
				.loadImage("icons/wiz_newTask.png"));
		setPageComplete(false);
		this.fGroupOrTypeOrContext = GroupOrTypeOrContext;
	}

	public void createControl(Composite parent) {
		// Begin creating the base wizard
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		composite.setLayout(gridLayout);

		// Label(Display) on the left side
		// Name of the task to be created (Restricted to be single line)
		Label label = new Label(composite, SWT.NONE);
		label.setText(TTFViewMessages.TargetTaskWizard_TaskName);

		fName = new Text(composite, SWT.SINGLE | SWT.BORDER);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.horizontalSpan = 2;
		fName.setLayoutData(gridData);

		// Group to which the new task has to be added.
		label = new Label(composite, SWT.NONE);
		label.setText(TTFViewMessages.TargetTaskWizard_TaskGroup);
		// TODO Use a CCombo here too and list all groups?
		fTaskGroup = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		fTaskGroup.setLayoutData(gridData);
		
		fBrowse = new Button(composite, SWT.NONE);
		fBrowse.setText(TTFViewMessages.Wizard_Btn_BrowseGroup);
		fBrowse.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				// Open group browser
				GroupDialog groupDialog = new GroupDialog(composite.getShell());
				groupDialog.setBlockOnOpen(true);
				groupDialog.open();

				// The setText call below fires modifyText, which looks the path up in fGroups. The
				// list is rebuilt first so that a group created in the dialog is found.
				fChosenGroup = groupDialog.getGroup();
				if (groupDialog.newGroupCreated() == true) {
					// Rebuild the list of groups
					fGroups.clear();
					getGroups(fGroups, ArrangementProxy.getInstance().getRootGroup());
				}
				// Change the group text
				fTaskGroup.setText(fChosenGroup.getFullPath());
			}
		});
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_END);
		fBrowse.setLayoutData(gridData);

		// Run configuration
		label = new Label(composite, SWT.NONE);
		label.setText(TTFViewMessages.TargetTaskWizard_RunConfiguration);
		fRunConfigs = new CCombo(composite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.horizontalSpan = 2;
		fRunConfigs.setLayoutData(gridData);

		// The task types will be the names of all available task providers
		fTaskProvController = TaskProviderManager.getInstance();
		
		label = new Label(composite, SWT.NONE);
		label.setText(TTFViewMessages.TargetTaskWizard_TaskType);
		fTaskTypes = new CCombo(composite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.horizontalSpan = 2;
		fTaskTypes.setLayoutData(gridData);
		// Keep a local array of the names
		String[] taskProviderNames = fTaskProvController.getTaskProviderNames();
		fTaskTypes.setItems(taskProviderNames);
 
		// If context is taskType, then set the related values
		if (fGroupOrTypeOrContext instanceof ITaskProvider) {
			ITaskProvider provider = (ITaskProvider) fGroupOrTypeOrContext;
			for (int i = 0; i < taskProviderNames.length; i++) {
				// Matches the name ignoring case, then locks the combo to the provider that was
				// passed in.
				if (taskProviderNames[i].compareToIgnoreCase(provider.getName()) == 0) {
					fTaskTypes.select(i);
				}
			}
			fTaskTypes.setEditable(false);
			fTaskTypes.setEnabled(false);
		} else {
			// Select First by Default
			fTaskTypes.select(0);
		}
		
		// Provider of the selected task type
		String sel = fTaskTypes.getItem(fTaskTypes.getSelectionIndex());
		fChosenProvider = fTaskProvController.getProvider(sel);

		fExecContextController = RunConfigurationManager.getInstance();
		
		// Take a local copy of names
		String[] names = fExecContextController.getExecutionContextNames(
				fChosenProvider);
		
		if (names != null) {
			fRunConfigs.setItems(names);
			fRunConfigs.select(0);

			// Get the active debug configuration and display the name
			for (int i = 0; i < names.length; i++) {
				String currentName = names[i];
				IRunConfiguration runContext =
						fExecContextController.getExecutionContext(currentName);
				// The first run configuration is the default. The last one of type
				// "ActiveDebugContext" overrides it, and a run configuration passed as context
				// overrides both.
				if (runContext != null && runContext.getType().equals("ActiveDebugContext"))
					fRunConfigs.select(i);
			}
			
		}
		
		// If context is RunConfiguration, then set the related values
		if (fGroupOrTypeOrContext instanceof IRunConfiguration) {
			IRunConfiguration context = (IRunConfiguration) fGroupOrTypeOrContext;
			for (int i = 0; names != null && i < names.length; i++) {
				if (names[i].equalsIgnoreCase(context.getName())) {
					fRunConfigs.select(i);
				}
			}
			fRunConfigs.setEditable(false);
			fRunConfigs.setEnabled(false);	
		}
		
		// Set default value depending on context
		if (!(fGroupOrTypeOrContext instanceof ITaskGroup)) {
			// By default select the Arrangement
			ITaskGroup root = ArrangementProxy.getInstance().getRootGroup();
			// Without a fixed group, the root group is preselected and all groups are collected
			// for the path lookup in modifyText. A fixed group disables both the field and Browse.
			fGroups = new ArrayList<ITaskGroup>();
			getGroups(fGroups, root);

			// Create new group name list
			String[] paths = new String[fGroups.size()];
			for (int i = 0; i < paths.length; i++)
				paths[i] = fGroups.get(i).getFullPath();
			
			fTaskGroup.setText(root.getName());
			fChosenGroup = root;

		} else {
			// Display just the given group
			fTaskGroup.setText(((ITaskGroup) fGroupOrTypeOrContext).getFullPath());
			fTaskGroup.setEditable(false);
			fTaskGroup.setEnabled(false);
			fBrowse.setEnabled(false);
			fChosenGroup = ((ITaskGroup) fGroupOrTypeOrContext);
		}
		
		// Take decision about if pressing next and to the next page
		fTaskTypes.addListener(SWT.Selection, this);
		fRunConfigs.addListener(SWT.Selection, this);
		fName.addModifyListener(this);
		fTaskGroup.addModifyListener(this);

		// Get Task Providers and check if atleast one implements the wizard
		Sequence<ITaskProvider> taskProviders = (Sequence<ITaskProvider>)
			fTaskProvController.getAdapter(Sequence.class);
		
		// The wizard node is selected only if at least one provider offers a wizard. Without one,
		// fWizardNode stays null and Next is never enabled.
		for (int i = 0; i < taskProviders.size(); i++) {
			if (taskProviders.get(i).providesWizard()) {
				fWizardNode = new TargetTaskWizardNode();
				setSelectedNode(fWizardNode);
				break;
			}
		}
		
		setControl(composite);		// Set the controls
		
		updateColor();
		ValidateEntries();
		
		// Page-change notifications are registered only when the container is a WizardDialog.
		if (getContainer() instanceof WizardDialog) {
			WizardDialog wizardDialog = (WizardDialog) getContainer();
			wizardDialog.addPageChangingListener(this);
		}
		
		// Help for the new project wizard context
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(),
				IHelpContextIds.NEW_PROJECT_WIZARD_PAGE);
	}
	
	/**
	 * Fields that the context does not fix get a white background; fixed fields keep their default
	 * colour.
	 */
	private void updateColor() {
		// If the taskType is specified, then deem them to be valid
		if (!(fGroupOrTypeOrContext instanceof ITaskProvider))
			fTaskTypes.setBackground(new Color(null, 255, 255, 255));
		
		// Same for a given run configuration
		if (!(fGroupOrTypeOrContext instanceof IRunConfiguration)) 
			fRunConfigs.setBackground(new Color(null, 255, 255, 255));

		if (!(fGroupOrTypeOrContext instanceof ITaskGroup))
			fTaskGroup.setBackground(new Color(null, 255, 255, 255));
	}
	
	public void handleEvent(Event e) {
		ValidateEntries();
	}

	@Override
	public IWizardPage getNextPage() {
		// Every Next press builds a fresh task, and createTask removes the one from the previous
		// press first.
		createTask();	// Create task and set Run config
 		
		if (fNewTask != null) {
			if (fChosenProvider.providesWizard()) {
				IWizard embeddedWizard = fChosenProvider.getWizard(fNewTask, true);
				((Wizard) embeddedWizard).setDefaultPageImageDescriptor(TargetTaskView
						.loadImage("icons/wiz_NewTask.png"));
				fWizardNode.setWizard(embeddedWizard);
				((TargetTaskWizard) getWizard()).setTask(fNewTask);
			} else {
				((TargetTaskWizard) getWizard()).setTask(fNewTask);
				fChosenProvider.editTask(getShell(), fNewTask);
			}
		}
		// super.getNextPage takes the start page from the selected node, so the embedded wizard
		// must be set on fWizardNode first. fWizardNode exists whenever a provider offers a
		// wizard.
		return super.getNextPage();
	}

	public ITargetTask createTask() {
		getChosenTaskProvider();
		
		// Remove any previously created task
		removeTask();
	
		// The new task is added to the chosen group right away. removeTask undoes this when the
		// user comes back to this page or presses Next again.
		fNewTask = fChosenProvider.createTask();
		// Three things to be updated for a task newly created.
		// Name, Group, Run-Configuration
		
		// Set task-name
		fNewTask.setName(fName.getText());

		// Set run config
		fChosenContext = fExecContextController.getExecutionContext(fRunConfigs
				.getItem(fRunConfigs.getSelectionIndex()));
		
		fNewTask.setRunConfiguration(fChosenContext);
		
		// Set task-group
		fChosenGroup.addElement(fNewTask);
		
		fNewTask.setGroup(fChosenGroup);

		return fNewTask;
	}
	
	/**
	 * Returns null when no task type is selected, leaving fChosenProvider unchanged.
	 */
	public ITaskProvider getChosenTaskProvider() {
		int taskTypeIndex = fTaskTypes.getSelectionIndex();
		if (taskTypeIndex < 0)
			return null;
		String selectedTaskType = fTaskTypes.getItem(taskTypeIndex);

		// This should not be allowed to be null
		fChosenProvider = fTaskProvController.getProvider(selectedTaskType);
		
		return fChosenProvider;
	}

	public void modifyText(ModifyEvent e) {
		if (e.widget == fTaskGroup) {
			String groupEntry = fTaskGroup.getText();
			int i = 0;

			fChosenGroup = null;
			// Check whether this group is present and assign
			boolean groupFound = false;
			while (i < fGroups.size()) {
				// Matches the full path ignoring case, and if several groups match, the last one
				// wins. With no match, fChosenGroup stays null and validation is skipped once the
				// error is shown.
				if (groupEntry.compareToIgnoreCase(fGroups.get(i).getFullPath()) == 0) {
					fChosenGroup = fGroups.get(i);
					groupFound = true;
				}
				i++;
			}

			if (!groupFound) {
				setErrorMessage(TTFViewMessages.Wizard_Err_ProvideGroup);
				return;
			}
		} 
		ValidateEntries();
	}

	@Override
	public boolean canFlipToNextPage() {
		// Next is offered only when the page is complete, a wizard node is selected, and the
		// chosen provider itself supplies a wizard.
		if (isPageComplete())
			if (super.canFlipToNextPage() == true && fChosenProvider.providesWizard() == true)
				return true;

		return false;
	}

	private void ValidateEntries() {
		// Each check starts with the page marked incomplete; it becomes complete only when every
		// test below passes.
		setPageComplete(false);
		String taskName = fName.getText();
		getChosenTaskProvider();
		// @todo also check if the name is a valid name w.r.t. the task provider
		// validName(). It
		// might be costly to do that here since a task provider could do some
		// low level stuff
		// like pinging a remote machine to check if the task name provided is
		// valid.
		// So probably it is better to postpone this check till the user has
		// pressed the "finish" button or scrolled to the next wizard page.

		if (taskName.trim().length() == 0) {
			// An empty name sets a normal message rather than an error message, and the page stays
			// incomplete.
			setMessage(TTFViewMessages.Wizard_Err_ProvideName);
			return;
		} else
			setMessage("");

		if (fTaskGroup.getText() == null || fChosenGroup == null) {
			setErrorMessage(TTFViewMessages.Wizard_Err_ChooseGroup);
			return;
		}
		
		
		// Check if a group have a task with same name
		if (!((TaskGroup) fChosenGroup).isTaskNameUniqueInGroup(taskName)) {
				String errMessage = MessageFormat.format(
								TTFViewMessages.Wizard_Err_TaskExistWithTheName,
								taskName,
								fChosenGroup.getName());
				setErrorMessage(errMessage);
				return;
		}
		
		// If context is a run-configuration, check if it supports chosen
		// task-provider
		int selection = fTaskTypes.getSelectionIndex();
		
		if (fGroupOrTypeOrContext instanceof IRunConfiguration) {
			// The provider is looked up by the combo's displayed text and must support the fixed
			// run configuration.
			ITaskProvider provider = TaskProviderManager.getInstance().getProvider(fTaskTypes.getText());
			
			if (!provider.supportsExecutionContext((IRunConfiguration) fGroupOrTypeOrContext)) {
				// It does not support, then throw error
				String errMessage = MessageFormat.format(
								TTFViewMessages.Wizard_Err_DoesNotSupportRunConfig,
								((IRunConfiguration) fGroupOrTypeOrContext).getName());
				setErrorMessage(errMessage);
				return;
			}
		}
		
		if (selection == -1)
			return;
		
		selection = fTaskTypes.getSelectionIndex();
		if (selection == -1)
			return;
			
		selection = fRunConfigs.getSelectionIndex();
		if (selection == -1)
			return;


		// No more Errors. Enable the Finish button
		setErrorMessage(null);
		setPageComplete(true);
	}

	// @todo try to abstract this in the ITaskGroup interface
	private void getGroups(List<ITaskGroup> groups, ITaskGroup root) {
		// Collects groups depth-first, each parent before its subgroups, starting with root
		// itself.
		groups.add(root);

		Object[] contents = root.getElements();
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] instanceof ITaskGroup)
				getGroups(groups, (ITaskGroup) contents[i]);
		}
	}

	/**
	 * Removes the task from the group it was added to and clears the container's task. Does
	 * nothing before the first createTask.
	 */
	public void removeTask() {
		// Cases
		// Case 1: no task created -> harmless -> return;
		// Case 2: task created (delete it from scratch)
		//    a) task still has same task types (Same taskType)
		//    b) changed task type (different type chosen)

		// If a task was created, remove it from its group
		if (fNewTask != null) {
			ITaskGroup parent = fNewTask.getGroup();
			parent.deleteElement(fNewTask);

			((BaseTargetTaskWizardContainer) getContainer()).setTask(null);
		}
	}

	public void handlePageChanging(PageChangingEvent event) {
		// Coming back to this page discards the task created on leaving it, so the group does not
		// keep a half-configured task.
		if (event.getTargetPage() == this) {
			removeTask();
		}
	}
}
