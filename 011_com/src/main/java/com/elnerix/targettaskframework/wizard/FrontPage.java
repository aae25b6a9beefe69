/*
 * Builds the first page of the new-task wizard, where the user names a task and picks its type,
 * run configuration and group, and turns those choices into a real task. createControl fills the
 * combos from the provider and run-configuration managers and locks whichever field matches the
 * object passed to the constructor. It then registers the page as a listener, so each edit reruns
 * ValidateEntries, which sets the page-complete flag and the message. When the dialog moves
 * forward, getNextPage calls createTask, which first deletes any task made earlier. Moving back to
 * this page removes the task again through handlePageChanging, so repeated forward and back steps
 * leave only the latest task in a group. The created task is shared with the wizard and its
 * container through their setTask methods.
 */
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

class FrontPage extends WizardSelectionPage implements Listener,
		ModifyListener, IPageChangingListener {
	/**
	 * Created only when some provider offers its own wizard; getNextPage later loads the chosen
	 * provider's wizard into this single shared node.
	 */
	private TargetTaskWizardNode fWizardNode;
	private CCombo fTaskTypes;
	private Text fTaskGroup;
	private CCombo fRunConfigs;
	private Text fName;
	private Button fBrowse;
	private TaskProviderProxy fChosenProvider;
	private IRunConfiguration fChosenContext;
	private TaskProviderManager fTaskProvController;
	private RunConfigurationManager fExecContextController;
	private ITaskGroup fChosenGroup;
	private ArrayList<ITaskGroup> fGroups;
	/**
	 * Task most recently built by createTask and added to fChosenGroup; removeTask deletes it from
	 * its group before a new one is made.
	 */
	private ITargetTask fNewTask = null;
	/**
	 * Object the wizard was opened with: an ITaskProvider, IRunConfiguration or ITaskGroup
	 * preselects and disables the matching field, and any other value leaves all three fields
	 * open.
	 */
	private Object fGroupOrTypeOrContext;

	FrontPage(String title, Wizard wizard, Object GroupOrTypeOrContext) {
		super(title);
		setTitle(title);
		wizard.setDefaultPageImageDescriptor(TargetTaskView
				.loadImage("icons/wiz_newTask.png")); //$NON-NLS-1$
		// The page stays incomplete until ValidateEntries passes all of its checks.
		setPageComplete(false);
		fGroupOrTypeOrContext = GroupOrTypeOrContext;

	}

	public void createControl(Composite parent) {
		GridData gridData;
		final Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		composite.setLayout(gridLayout);

		final Label nameLabel = new Label(composite, SWT.NONE);
		nameLabel.setText(TTFViewMessages.TargetTaskWizard_TaskName);

		fName = new Text(composite, SWT.BORDER | SWT.SINGLE);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.horizontalSpan = 2;
		fName.setLayoutData(gridData);

		final Label groupLabel = new Label(composite, SWT.NONE);
		groupLabel.setText(TTFViewMessages.TargetTaskWizard_TaskGroup);

		// The group can't be typed in; it changes through the Browse dialog, and modifyText maps
		// the shown full path back to a group.
		fTaskGroup = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		fTaskGroup.setLayoutData(gridData);

		fBrowse = new Button(composite, SWT.NONE);
		fBrowse.setText(TTFViewMessages.Wizard_Btn_BrowseGroup);
		fBrowse.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				GroupDialog groupDialog = new GroupDialog(composite.getShell());
				groupDialog.setBlockOnOpen(true);
				groupDialog.open();
				fChosenGroup = groupDialog.getGroup();

				// fGroups is rebuilt so that modifyText, which matches only against fGroups, can
				// find the newly created group when the text is set below.
				if (groupDialog.newGroupCreated()) {
					// add the new group
					fGroups.clear();
					getGroups(fGroups, ArrangementProxy.getInstance()
							.getRootGroup());
				}
				fTaskGroup.setText(fChosenGroup.getFullPath());

			}
		});

		gridData = new GridData(GridData.HORIZONTAL_ALIGN_END);
		fBrowse.setLayoutData(gridData);

		final Label execLabel = new Label(composite, SWT.NONE);
		execLabel.setText(TTFViewMessages.TargetTaskWizard_RunConfiguration);

		fRunConfigs = new CCombo(composite, SWT.READ_ONLY
				| SWT.BORDER);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.horizontalSpan = 2;
		fRunConfigs.setLayoutData(gridData);

		fTaskProvController = TaskProviderManager.getInstance();

		final Label providerLabel = new Label(composite, SWT.NONE);
		providerLabel.setText(TTFViewMessages.TargetTaskWizard_TaskType);

		fTaskTypes = new CCombo(composite, SWT.READ_ONLY
				| SWT.BORDER);

		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.horizontalSpan = 2;
		fTaskTypes.setLayoutData(gridData);

		String[] taskProviderNames = fTaskProvController
				.getTaskProviderNames();
		fTaskTypes.setItems(taskProviderNames);
		// Selects the provider whose name matches ignoring case (if several match, the last one
		// wins) and then disables the combo so the type stays fixed.
		if (fGroupOrTypeOrContext instanceof ITaskProvider) {
			ITaskProvider provider = (ITaskProvider) fGroupOrTypeOrContext;
			for (int i = 0; i < taskProviderNames.length; i++) {
				if (taskProviderNames[i].compareToIgnoreCase(provider.getName()) == 0) {
					fTaskTypes.select(i);
				}
			}
			fTaskTypes.setEditable(false);
			fTaskTypes.setEnabled(false);
		} else {
			// Preselects the first provider; the getItem call below relies on at least one
			// provider name being present.
			fTaskTypes.select(0);
		}
		String sel = fTaskTypes.getItem(fTaskTypes.getSelectionIndex());

		// Run configurations are listed for this initial provider only; selection events on
		// fTaskTypes only revalidate and don't refill fRunConfigs.
		fChosenProvider = fTaskProvController.getProvider(sel);

		fExecContextController = RunConfigurationManager.getInstance();

		String[] names = fExecContextController
				.getExecutionContextNames(fChosenProvider);
		if (names != null) {

			fRunConfigs.setItems(names);
			// Selection priority: the first entry by default, then the last entry whose type is
			// "ActiveDebugContext", then, when opened for a run configuration, the last entry
			// matching its name. For example, with names A, B, C, where B is that type and the
			// page is opened for C, C ends up selected.
			fRunConfigs.select(0);
			for (int i = 0; i < names.length; i++) {
				String currentName = names[i];
				IRunConfiguration runContext = fExecContextController
						.getExecutionContext(currentName);

				if (runContext != null
						&& runContext.getType().equals(
								"ActiveDebugContext")) { //$NON-NLS-1$
					fRunConfigs.select(i);
				}
			}

			if (fGroupOrTypeOrContext instanceof IRunConfiguration) {
				IRunConfiguration context = (IRunConfiguration) fGroupOrTypeOrContext;
				for (int i = 0; i < names.length; i++) {
					if (names[i].equalsIgnoreCase(context.getName())) {
						fRunConfigs.select(i);
					}
				}
				fRunConfigs.setEditable(false);
				fRunConfigs.setEnabled(false);
			}
		}

		// Unless opened for a group, all groups are collected depth-first from the root, and the
		// root is the starting choice.
		if (!(fGroupOrTypeOrContext instanceof ITaskGroup)) {
			ITaskGroup root = ArrangementProxy.getInstance().getRootGroup();
			fGroups = new ArrayList<ITaskGroup>();
			// get all of the groups
			getGroups(fGroups, root);
			String[] paths = new String[fGroups.size()];
			for (int i = 0; i < paths.length; i++) {
				paths[i] = fGroups.get(i).getFullPath();
			}
			fTaskGroup.setText(root.getName());
			fChosenGroup = root;
		} else {
			fTaskGroup.setText(((ITaskGroup) fGroupOrTypeOrContext)
					.getFullPath());
			fTaskGroup.setEditable(false);
			fTaskGroup.setEnabled(false);
			fBrowse.setEnabled(false);
			fChosenGroup = (ITaskGroup) fGroupOrTypeOrContext;
		}

		// Listeners are added only after the initial text and selections are in place, so the
		// setText calls above don't run modifyText while fGroups and fChosenGroup are still being
		// filled.
		fTaskTypes.addListener(SWT.Selection, this);
		fRunConfigs.addListener(SWT.Selection, this);
		fName.addModifyListener(this);
		fTaskGroup.addModifyListener(this);

		// Check if there are any any provider WITH wizards
		Sequence<ITaskProvider> taskProviders = (Sequence<ITaskProvider>) fTaskProvController
				.getAdapter(Sequence.class);
		// One provider with a wizard is enough to select the node, which lets the inherited
		// selection-page logic offer a next page.
		for (int i = 0; i < taskProviders.size(); i++) {
			if (taskProviders.get(i).providesWizard()) {
				fWizardNode = new TargetTaskWizardNode();
				this.setSelectedNode(fWizardNode);
				break;
			}
		}

		setControl(composite);

		// Validates once right away, so the name prompt shows before any input.
		updateColor();
		ValidateEntries();
		// The page-changing hook needs a WizardDialog; other containers get no handlePageChanging
		// calls.
		if (getContainer() instanceof WizardDialog) {
			WizardDialog wizardDialog = (WizardDialog) getContainer();

			wizardDialog.addPageChangingListener(this);
		}

		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(getControl(), IHelpContextIds.NEW_PROJECT_WIZARD_PAGE);

	}

	/**
	 * Paints a white background only on the fields that weren't locked by the constructor
	 * argument.
	 */
	private void updateColor() {
		if (!(fGroupOrTypeOrContext instanceof ITaskProvider)) {

			fTaskTypes.setBackground(new Color(null, 255, 255, 255));
		}
		if (!(fGroupOrTypeOrContext instanceof IRunConfiguration)) {

			fRunConfigs.setBackground(new Color(null, 255, 255, 255));
		}
		if (!(fGroupOrTypeOrContext instanceof ITaskGroup)) {

			fTaskGroup.setBackground(new Color(null, 255, 255, 255));
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event
	 * )
	 */
	public void handleEvent(Event e) {

		ValidateEntries();

	}

	@Override
	public IWizardPage getNextPage() {
		// Each forward step builds a fresh task, and createTask removes the one from an earlier
		// step first.
		ITargetTask task = createTask();

		if (task != null) {

			// With a provider wizard, that wizard edits the new task and is served as the next
			// page through fWizardNode; otherwise the provider's own editor opens at once.
			if (fChosenProvider.providesWizard() ) {
				IWizard embeddedWizard = fChosenProvider.getWizard(fNewTask,
						true);
				((Wizard)embeddedWizard).setDefaultPageImageDescriptor(
						TargetTaskView.loadImage("icons/wiz_NewTask.png")); //$NON-NLS-1$
				fWizardNode.setWizard(embeddedWizard);
				((TargetTaskWizard)getWizard()).setTask( task );
			}
			else {
				// The provider doesn't have a wizard but requires special editor
				// for its properties
				((TargetTaskWizard)getWizard()).setTask( task );
				fChosenProvider.editTask( getShell(),fNewTask);
			}
		}
		IWizardPage nextPage = super.getNextPage();
		return nextPage;
	}
	
	/**
	 * Order matters: refresh the provider from the combo, drop the previous task, create, name it,
	 * attach the selected run configuration, then add it to the group and set its back-link. This
	 * relies on a group and a run configuration being selected, which ValidateEntries checks
	 * before the page completes.
	 */
	public ITargetTask createTask() {

		getChosenTaskProvider();

		
		removeTask();
		
		// Create a new task
		fNewTask = fChosenProvider.createTask();

		fNewTask.setName(fName.getText());
		fChosenContext = fExecContextController.getExecutionContext(fRunConfigs
				.getItem(fRunConfigs.getSelectionIndex()));

		fNewTask.setRunConfiguration(fChosenContext);

		fChosenGroup.addElement(fNewTask);
		fNewTask.setGroup(fChosenGroup);

		return fNewTask;
	}

	public ITaskProvider getChosenTaskProvider() {

		// With no type selected, returns null and leaves fChosenProvider at its previous value.
		int taskTypeIndex = fTaskTypes.getSelectionIndex();

		if (taskTypeIndex < 0) {
			return null;
		}

		String selectedTaskType = fTaskTypes.getItem(taskTypeIndex);

		fChosenProvider = fTaskProvController.getProvider(selectedTaskType);

		return fChosenProvider;
	}

	public void modifyText(ModifyEvent e) {

		// Only the group field needs a lookup: its text is compared ignoring case with each known
		// full path, and the last match wins. With no match, fChosenGroup stays null and an error
		// is shown instead of running validation.
		if (e.widget == fTaskGroup) {
			String groupEntry = fTaskGroup.getText();

			fChosenGroup = null;
			boolean groupFound = false;
			for (int i = 0; i < fGroups.size(); i++) {
				if (groupEntry.compareToIgnoreCase(fGroups.get(i)
						.getFullPath()) == 0) {
					fChosenGroup = fGroups.get(i);
					groupFound = true;
				}
			}

			if (!groupFound) {
				setErrorMessage(TTFViewMessages.Wizard_Err_ProvideGroup);
				return;
			}

		}
		ValidateEntries();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.wizard.IWizardPage#canFlipToNextPage()
	 */
	@Override
	public boolean canFlipToNextPage() {
		// Next is enabled only when the page is complete, a node is selected, and the chosen
		// provider has its own wizard; TargetTaskWizard.canFinish covers the opposite case.
		if (isPageComplete()) {
			if (super.canFlipToNextPage() && fChosenProvider.providesWizard()) {
				return true;
			}
			else {
				return false;
			}
		} else {
			return false;
		}

	}

	/**
	 * Checks run in order: name, group, unique name in group, run-configuration support, then both
	 * combo selections. Each failure returns with the page incomplete. A blank name such as "  "
	 * trims to empty and gets a plain message, while the later failures set an error message.
	 */
	private void ValidateEntries() {

		setPageComplete(false);

		String taskName = fName.getText();

		getChosenTaskProvider();

		if (taskName.trim().length() == 0) {
			setMessage(TTFViewMessages.Wizard_Err_ProvideName);

			return;

		} else {
			setMessage("");
		}

		if (fTaskGroup.getText() == null || fChosenGroup == null) {
			setErrorMessage(TTFViewMessages.Wizard_Err_ChooseGroup);

			return;
		}

		// The group is expected to be a TaskGroup, which supplies the per-group name check.
		TaskGroup group = (TaskGroup) fChosenGroup;

		if(!group.isTaskNameUniqueInGroup( taskName ) )
		{
			 String message = 
					 MessageFormat.format( TTFViewMessages.Wizard_Err_TaskExistWithTheName,
							 				taskName,
							 				fChosenGroup.getName());
			 setErrorMessage(message );

			return;
		}

		
		// check if the provider supports the execution context
		int selection = fTaskTypes.getSelectionIndex();
		
		// Support for a run configuration is checked only when the wizard was opened for one; the
		// provider is looked up by the combo's visible text.
		if( fGroupOrTypeOrContext instanceof IRunConfiguration ) 
		{
			
			TaskProviderManager taskProvController = TaskProviderManager
					.getInstance();
			ITaskProvider provider = taskProvController
					.getProvider(fTaskTypes.getText());
			
			if (!provider.supportsExecutionContext((IRunConfiguration)fGroupOrTypeOrContext  )) 
			{
				String message = 
						 MessageFormat.format(
								 TTFViewMessages.Wizard_Err_DoesNotSupportRunConfig,
								 ((IRunConfiguration)fGroupOrTypeOrContext).getName());
				setErrorMessage( message );
				return;
			}
				
		}
		
		
		if (selection == -1) {
			return;
		}

		selection = fTaskTypes.getSelectionIndex();
		if (selection == -1) {
			return;
		}

		selection = fRunConfigs.getSelectionIndex();
		if (selection == -1) {
			return;
		}

		setErrorMessage(null);

		setPageComplete(true);

	}

	/**
	 * Pre-order walk: each group is added before its subgroups, and elements that aren't groups
	 * are skipped. For example, a root holding A, where A holds B, gives [root, A, B].
	 */
	private void getGroups(List<ITaskGroup> groups, ITaskGroup root) {
		groups.add(root);

		Object[] contents = root.getElements();

		for (int i = 0; i < contents.length; i++) {
			if (contents[i] instanceof ITaskGroup) {
				getGroups(groups, (ITaskGroup) contents[i]);
			}
		}

	}
	
	/**
	 * Clears the task in the container too, so its open() won't try to delete the same task again
	 * after a cancel; the container must be a BaseTargetTaskWizardContainer.
	 */
	public void removeTask() {
		if (fNewTask != null) {
			ITaskGroup parentGroup = fNewTask.getGroup();
			parentGroup.deleteElement(fNewTask);
			
			((BaseTargetTaskWizardContainer)getContainer()).setTask( null );

		}
	}

	@Override
	public void handlePageChanging(PageChangingEvent event) {
		// Returning to this page discards the task made on the way forward, so the next forward
		// step rebuilds it from the current field values.
		Object targetPage = event.getTargetPage();

		// if we are going back to frontPage
		if( targetPage == this ) {  
			removeTask();
		}

	}
}
