/*
 * Builds a modal SWT dialog where the user picks flash devices from a table, and either enters a
 * password to secure them or asks to unsecure them, and then turns those choices into an
 * ActionItem. open() creates the shell, then lays out the device table, the settings group and the
 * button row in that order. In editing mode it fills the widgets from fEditAction, then runs the
 * event loop until the shell is disposed. The table's rows come from the parent FlashPage, and its
 * input is a FlashDeviceProvider. Selection indices are mapped back to devices through that
 * provider, so every reader needs createContent to have run first.
 */
package com.elnerix.flashprogrammer.editor;

import com.elnerix.flashprogrammer.config.ActionItem;
import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.config.FlashProgrammerMessages;
import com.elnerix.flashprogrammer.config.providers.FlashDeviceProvider;
import com.elnerix.flashprogrammer.editor.listeners.SecureListeners;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

@SuppressWarnings("nls")
public class SecureDialog extends Dialog implements IFlashTaskDialog {
	/**
	 * getInputFormat maps the combo text "hex" to the single value here, and returns null for any
	 * other text.
	 */
	public enum Format {
		HEXFORMAT
	}
	protected FlashPage fFlashPage;
	protected TableViewer fFlashTableViewer;
	protected Button fButtonSecureDevice;
	protected Button fButtonUnsecureDevice;
	protected Button fButtonCancel;
	protected Shell fShell;
	protected boolean fIsEditingDialog;
	protected ActionItem fEditAction;
	protected Text fTextPassword;
	protected Combo fFormatComboBox;
	
	
    /**
     * Compared with the password field so that an empty field leaves the action's password unset.
     */
    private static final String EMPTY_TEXT = "";
    
	/**
	 * Constructor
	 * 
	 * @param parent
	 * @param style
	 * @param fPage
	 */
	@SuppressWarnings("static-access")
	public SecureDialog(Shell parent, int style, FlashPage fPage) {
		super(parent, style);

		// parent flash page
		this.fFlashPage = fPage;
		// Both constructors start outside editing mode, so a caller must call setEditAction and
		// setEditingDialog(true) before open() for populateInterface to run; only this constructor
		// sets the parent page that table creation and markDirty rely on.
		this.fEditAction = null;
		this.fIsEditingDialog = false;
	}

	/**
	 * Constructor
	 * 
	 * @param parent
	 * @param style
	 */
	@SuppressWarnings("static-access")
	public SecureDialog(Shell parent, int style) {
		super(parent, style);

		this.fEditAction = null;
		this.fIsEditingDialog = false;
	}

	@Override
	public boolean isEditingDialog() {
		return this.fIsEditingDialog;
	}

	@Override
	public void setEditAction(ActionItem editAction) {
		this.fEditAction = editAction;

	}

	@Override
	public void setEditingDialog(boolean isEditingDialog) {
		this.fIsEditingDialog = isEditingDialog;
	}

	/**
	 * The parent page builds the table from a read-only config with no cell editing and no edit
	 * buttons, a height hint of 100 and a span of three columns, and the result is kept as the
	 * viewer every later selection read uses.
	 */
	protected void createFlashListTable(Shell shell) {
		FlashTableConfig tableConfig = new FlashTableConfig();
		tableConfig.setToolkit(null);
		tableConfig.setContainer(shell);
		tableConfig.setGroupLayoutSize(3);
		tableConfig.setGroupHorizontalSpan(1);
		tableConfig.setGroupVerticalSpan(1);
		tableConfig.setTableHorizontalSpan(3);
		tableConfig.setTableVerticalSpan(1);
		tableConfig.setTableHeightHint(100);
		tableConfig.setEditCells(false);
		tableConfig.setShowEditButtons(false);
		tableConfig.setAdaptToolkit(false);
		
		this.fFlashTableViewer = fFlashPage.createFlashListTable(tableConfig);
		int selectedFlash = fFlashPage.getSelectedFlashIndex();
		// The page's selected index wins when it is not -1, otherwise the first row is chosen; for
		// example an index of -1 with four rows selects row 0, and an empty table gets no
		// selection at all.
		if (this.fFlashTableViewer.getTable().getItemCount() > 0) {
			if(selectedFlash > -1)
				this.fFlashTableViewer.getTable().setSelection(selectedFlash);
			else this.fFlashTableViewer.getTable().setSelection(0);
		}
	}

	protected void createButtons(Shell shell) {
		// layout for buttons
		GridData gd = new GridData (GridData.HORIZONTAL_ALIGN_END);
		Composite actionButtons = new Composite(shell, 1024);
		actionButtons.setLayout(new GridLayout(3, false));
		actionButtons.setLayoutData(gd);
		
		
		this.fButtonSecureDevice = new Button(actionButtons, SWT.PUSH);
		this.fButtonSecureDevice.setText(FlashProgrammerMessages.FP_Secure_Page_Add_Secure_Action);

		// Each button gets its own SecureListeners instance built through the overridable factory,
		// with the integer codes 2, 5 and 4 passed as they stand for secure, unsecure and done.
		SecureListeners listener = createSecureListeners(this, 2);
		this.fButtonSecureDevice.addSelectionListener(listener);
		
		this.fButtonUnsecureDevice = new Button(actionButtons, SWT.PUSH);
		this.fButtonUnsecureDevice.setText(FlashProgrammerMessages.FP_Secure_Page_Add_Unsecure_Action);
		
		listener = createSecureListeners(this, 5);
		this.fButtonUnsecureDevice.addSelectionListener(listener);
		
		
		this.fButtonCancel = new Button(actionButtons, SWT.PUSH);

		this.fButtonCancel.setText(FlashProgrammerMessages.FP_Common_Button_Done);
		
		listener = createSecureListeners(this, 4);
		this.fButtonCancel.addSelectionListener(listener);
	}
	
		
	protected void createCensoringOptionsArea(Shell shell) {
		//Options Area
		GridData gd = new GridData (GridData.FILL_BOTH);
		Composite censoringOptions = new Composite(shell, 1024);
		censoringOptions.setLayout(new GridLayout(1, false));
		censoringOptions.setLayoutData(gd);
		
		//Censoring Settings
		Group gCensoringSettings = new Group(shell, SWT.NONE);
		gCensoringSettings.setText("Secure Settings");
		gCensoringSettings.setLayout(new GridLayout(2, false));
		
		gd = new GridData (GridData.FILL_BOTH);
		gCensoringSettings.setLayoutData(gd);
		
		Label passwordLabel = new Label(gCensoringSettings, SWT.HORIZONTAL);
		passwordLabel.setText("Password: ");
		
		gd = new GridData (GridData.FILL_BOTH);
		passwordLabel.setLayoutData(gd);
		
		fTextPassword = new Text(gCensoringSettings, SWT.BORDER);
		fTextPassword.setMessage("Type password");
		fTextPassword.setToolTipText("Set the censore password. Please make sure you note the password for uncensoring the device.");

		gd = new GridData (GridData.FILL_BOTH);
		fTextPassword.setLayoutData(gd);
		
		Label formatLabel = new Label(gCensoringSettings, SWT.HORIZONTAL);
		formatLabel.setText("Format: ");

		gd = new GridData (GridData.FILL_BOTH);
		formatLabel.setLayoutData(gd);
		
		// A read-only combo with one entry, preselected, so unless it is changed elsewhere
		// getInputFormat returns HEXFORMAT.
		fFormatComboBox = new Combo(gCensoringSettings, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
		fFormatComboBox.add("hex");
		fFormatComboBox.select(0);
		gd = new GridData (GridData.FILL_BOTH);
		fFormatComboBox.setLayoutData(gd);
		
	}

	/**
	 * In the one-column grid, creation order is display order, and populateInterface touches
	 * widgets from all three areas, so all must exist before it runs.
	 */
	protected void createContent(Shell shell) {
		GridLayout gLayout = new GridLayout(1, false);
		shell.setLayout(gLayout);

		createFlashListTable(shell);
		createCensoringOptionsArea(shell);
		createButtons(shell);
	}

	@Override
	public void open() {
		Shell parent = getParent();
		this.fShell = new Shell(parent, SWT.TITLE
				| SWT.APPLICATION_MODAL | SWT.BORDER | SWT.CLOSE);
		this.fShell.setText(FlashProgrammerMessages.FP_Secure_Page_Title);

		GridLayout gLayout = new GridLayout(1, false);
		this.fShell.setLayout(gLayout);

		// create content here
		createContent(this.fShell);

		// populate widgets if we are editing the dialog
		if (this.fIsEditingDialog) {
			this.populateInterface(this.fEditAction);
		}

		this.fShell.pack();
		this.fShell.open();

		Display display = parent.getDisplay();
		// open() blocks here until the shell is disposed, for example by closeDialog; the widgets
		// are gone afterwards, so getDialogAction and the other readers must be called while the
		// shell is still open.
		while (!fShell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}

	@Override
	public ActionItem getDialogAction() {
		// The action is a fresh instance from the overridable factory, and its device list is
		// cleared before devices are added in selection-index order.
		ActionItem action = createActionItem();
		FlashDeviceProvider provider = (FlashDeviceProvider) this.fFlashTableViewer.getInput();
		List<FlashDevice> deviceList = provider.getDeviceList();

		action.clearFlashDeviceList();

		// get selected objects from flash list table
		int[] selectedItems = this.fFlashTableViewer.getTable().getSelectionIndices();

		for (int i = 0; i < selectedItems.length; i++) {
			// Table row i is taken to be element i of the provider's list; for example, selecting
			// rows 0 and 2 adds the first and third devices.
			action.addFlashDevice(deviceList.get(selectedItems[i]));
		}
		
		// A password and its format are set only when the field is non-empty, and "hex" is
		// recorded only when getInputFormat reports HEXFORMAT.
		if (!EMPTY_TEXT.equals(fTextPassword.getText())) {
			action.setSecurePassword(fTextPassword.getText());
			if (getInputFormat().equals(Format.HEXFORMAT)) {
				action.setSecurePasswordFormat("hex");
			}
		}

		return action;
	}

	@Override
	public FlashPage getParentFlashPage() {

		return this.fFlashPage;
	}

	public TableViewer getFlashTableViewer() {

		return this.fFlashTableViewer;
	}

	/**
	 * Same selection mapping as getDialogAction but through provider.getDevice, returning a new
	 * list that is empty when nothing is selected.
	 */
	public List<FlashDevice> getSelectFlashDevices() {
		List<FlashDevice> flashList = new ArrayList<FlashDevice>();
		FlashDeviceProvider provider = (FlashDeviceProvider) this.fFlashTableViewer.getInput();

		// get selected indices from flash list table
		int[] selectedFlashes = this.fFlashTableViewer.getTable().getSelectionIndices();
		for (int index : selectedFlashes) {
			flashList.add(provider.getDevice(index));
		}

		return flashList;
	}

	@Override
	public void populateInterface(ActionItem action) {
		FlashDeviceProvider flashProvider = (FlashDeviceProvider) this.fFlashTableViewer.getInput();
		assert flashProvider != null;

		List<FlashDevice> flashDeviceList = flashProvider.getDeviceList();
		List<FlashDevice> selectedDevices = action.getFlashDeviceList();

		// unselect previous selection
		this.fFlashTableViewer.getTable().deselectAll();

		// Rows are matched by List.contains, so a device is reselected when it equals one in the
		// action's list; the old selection is cleared first so that stale rows do not stay
		// selected.
		for (int i = 0; i < flashDeviceList.size(); i++) {
			if (selectedDevices.contains(flashDeviceList.get(i))) {
				this.fFlashTableViewer.getTable().select(i);
				this.fFlashTableViewer.refresh();
			}
		}
		
		this.fButtonSecureDevice.setText(FlashProgrammerMessages.FP_Secure_Page_Add_Secure_Action_Update);
		this.fButtonUnsecureDevice.setText(FlashProgrammerMessages.FP_Secure_Page_Add_Unsecure_Action_Update);
		// When the action's operation is 9 the stored password is restored and only the secure
		// path stays enabled; for any other operation the secure button, password field and format
		// combo are disabled, leaving only the unsecure path.
		if (action.getOperation() == 9){
			fTextPassword.setText(action.getSecurePassword());
			if (action.isPasswordInHexFormat()) {
				fFormatComboBox.select(0);
			}
			
			this.fButtonUnsecureDevice.setEnabled(false);
		}
		else {
				this.fButtonSecureDevice.setEnabled(false);
				fTextPassword.setEnabled(false);
				fFormatComboBox.setEnabled(false);
			}
		

		
		// In editing mode the closing button reads Cancel instead of Done.
		this.fButtonCancel.setText(FlashProgrammerMessages.FP_Common_Button_Cancel);

	}

	@Override
	public void markDirty() {
		// Forwards to the editor part through the parent page, so it needs the constructor that
		// sets fFlashPage.
		this.fFlashPage.getFlashEditorPart().markDirty();
	}

	public void closeDialog() {
		// Disposing the shell ends the event loop in open(), which then returns to its caller.
		this.fShell.dispose();
	}

	@Override
	public Shell getShell() {

		return this.fShell;
	}

	/**
	 * Checks to see if a flash has been selected in the flash device list.
	 * 
	 * @return true if a flash has been selected.
	 */
	public boolean isFlashSelected() {
		boolean selected = false;

		// True as soon as at least one row is selected, whatever the number.
		if (this.fFlashTableViewer.getTable().getSelectionCount() > 0) {
			selected = true;
		}

		return selected;
	}

	/**
	 * @return the password set by the user
	 */
	public String getPassword() {
		return fTextPassword.getText();
	}

	/**
	 * @return the input format of the password set by the user
	 */
	public Format getInputFormat() {
		if (fFormatComboBox.getText().equals("hex")) {
			return Format.HEXFORMAT;
		}
		
		return null;
	}
	
	/**
	 * Creates an ActionItem subject. So this method is able to be
	 * overridden in the subclasses of this dialog.
	 */
	protected ActionItem createActionItem() {
		return new ActionItem();
	}
	
	/**
	 * Creates the SecureListeners subject. So this method is able to
	 * be overridden in the subclasses of this dialog.
	 * @param secureDialog
	 * 		the dialog where the listeners are attached
	 * @param actionType
	 * 		the performed action
	 */
	protected SecureListeners createSecureListeners(SecureDialog secureDialog, 
			int actionType) {
		return new SecureListeners(secureDialog, actionType);
	}
	
	/**
	 * Creates the SecureListeners subject. So this method is able to
	 * be overridden in the subclasses of this dialog.
	 * @param secureDialog
	 * 		the dialog where the listeners are attached
	 * @param flashViewer
	 * 		the flash table viewer
	 * @param sectorViewer
	 * 		the sector table viewer
	 * @param actionType
	 * 		the performed action
	 */
	protected SecureListeners createSecureListeners(SecureDialog secureDialog,
			TableViewer flashViewer, TableViewer sectorViewer, int actionType) {
		return new SecureListeners(secureDialog, flashViewer, actionType);
	}
	
	@Override
	public ActionItem getEditAction() {
		// Returns null until setEditAction has been called, since both constructors clear it.
		return this.fEditAction;
	}
}
