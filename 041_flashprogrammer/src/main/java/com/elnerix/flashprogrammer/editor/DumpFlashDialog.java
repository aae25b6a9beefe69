/*
 * Builds the options of a dump action on top of the shared diagnostics dialog: a hex start and end
 * address, filled in from the selected device, and a file type and path to save to. verifyUI
 * rejects a missing or reversed range and an empty path. getDialogAction turns the fields into an
 * action with a restricted address range. populateInterface puts an existing action back into the
 * same fields and relabels the add button for an update.
 */
package com.elnerix.flashprogrammer.editor;

import com.elnerix.flashprogrammer.config.ActionItem;
import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.config.FlashProgrammerMessages;
import com.elnerix.flashprogrammer.config.providers.FlashDeviceProvider;
import com.elnerix.flashprogrammer.editor.listeners.VerifyHexListener;

import java.math.BigInteger;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Adds a dump action: an address range of the chosen devices saved to a binary or S-record file.
 */
public class DumpFlashDialog extends DiagnosticsDialog
{
	/**
	 * The file types a dump is saved as, in the order of ActionItem.supportedFileTypesDump.
	 */
	private static final int[] DUMP_FILE_TYPES = { ActionItem.FILE_TYPE_BINARY, ActionItem.FILE_TYPE_SREC };

	/**
	 * Holds hex digits with no prefix; the verify listener set in createOptions filters what can
	 * be typed, and getAddress parses the text in base 16.
	 */
	protected Text fTextAddressStart;

	protected Text fTextAddressEnd;

	/**
	 * Its selection index picks the entry of DUMP_FILE_TYPES, so index 0 is binary and index 1 is
	 * S-record.
	 */
	protected Combo fComboFileType;

	protected Text fTextFile;

	public DumpFlashDialog(Shell parent, int style, FlashPage flashPage)
	{
		super(parent, style, flashPage);
	}

	protected void createOptions(Shell shell)
	{
		Group region = new Group(shell, SWT.NONE);
		region.setText(FlashProgrammerMessages.FP_Dump_Page_Dump_Region);
		region.setLayout(new GridLayout(2, false));
		region.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		new Label(region, SWT.NONE).setText(FlashProgrammerMessages.FP_Common_Restrict_Address_Start);
		fTextAddressStart = new Text(region, SWT.BORDER);
		fTextAddressStart.addVerifyListener(new VerifyHexListener(16, false));
		fTextAddressStart.setLayoutData(new GridData(100, SWT.DEFAULT));
		new Label(region, SWT.NONE).setText(FlashProgrammerMessages.FP_Common_Restrict_Address_End);
		fTextAddressEnd = new Text(region, SWT.BORDER);
		fTextAddressEnd.addVerifyListener(new VerifyHexListener(16, false));
		fTextAddressEnd.setLayoutData(new GridData(100, SWT.DEFAULT));
		// With a device selected, the range starts as that whole device: for example, base 0x8000
		// and end 0xffff show as "8000" and "ffff", since toString(16) writes lowercase hex with
		// no prefix. Without a selection, both fields stay empty.
		if (fFlashTableViewer.getTable().getSelectionCount() > 0)
		{
			FlashDevice device = ((FlashDeviceProvider) fFlashTableViewer.getInput()).getDevice(fFlashTableViewer
					.getTable().getSelectionIndex());
			fTextAddressStart.setText(device.getBaseAddress().toString(16));
			fTextAddressEnd.setText(device.getEndAddress().toString(16));
		}

		Group saveAs = new Group(shell, SWT.NONE);
		saveAs.setText(FlashProgrammerMessages.FP_Common_Group_Save_As);
		saveAs.setLayout(new GridLayout(3, false));
		saveAs.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		fComboFileType = new Combo(saveAs, SWT.DROP_DOWN | SWT.READ_ONLY);
		fComboFileType.setItems(ActionItem.supportedFileTypesDump);
		// Binary is the default, matching DUMP_FILE_TYPES[0].
		fComboFileType.select(0);
		fTextFile = new Text(saveAs, SWT.BORDER);
		fTextFile.setLayoutData(new GridData(300, SWT.DEFAULT));
		Button browse = new Button(saveAs, SWT.PUSH);
		browse.setText(FlashProgrammerMessages.FP_Common_Button_Browse_For_file);
		browse.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				FileDialog dialog = new FileDialog(fShell, SWT.SAVE);
				// Asks before replacing an existing file; the filter follows the type chosen when
				// Browse is pressed, where index 0 means binary.
				dialog.setOverwrite(true);
				boolean binary = fComboFileType.getSelectionIndex() == 0;
				dialog.setFilterNames(new String[] { binary ? FlashProgrammerMessages.FP_Common_Save_As_Dialog_Bin_Name
						: FlashProgrammerMessages.FP_Common_Save_As_Dialog_Srec_Name });
				dialog.setFilterExtensions(new String[] { binary ? FlashProgrammerMessages.FP_Common_Save_As_Dialog_Bin_Extension
						: FlashProgrammerMessages.FP_Common_Save_As_Dialog_Srec_Extension });
				// open returns null when the dialog is cancelled, which leaves the path field as
				// it was.
				String path = dialog.open();
				if (path != null)
					fTextFile.setText(path);
			}
		});
	}

	protected boolean verifyUI()
	{
		// The length checks come first so the comparison never parses an empty field, which
		// BigInteger would reject. Equal bounds pass, so a one-address range is allowed; start
		// "1000" with end "fff" fails because 0xfff < 0x1000.
		if (fTextAddressStart.getText().length() == 0 || fTextAddressEnd.getText().length() == 0
				|| getAddress(fTextAddressEnd).compareTo(getAddress(fTextAddressStart)) < 0)
		{
			MessageDialog.openInformation(fShell, FlashProgrammerMessages.FP_Alert_Dialog_Title,
					FlashProgrammerMessages.FP_Error_Dialog_Restrict_Address_Invalid_Range);
			return false;
		}
		// A path made only of blanks counts as none, matching the trim in getDialogAction.
		if (fTextFile.getText().trim().length() == 0)
		{
			MessageDialog.openInformation(fShell, FlashProgrammerMessages.FP_Alert_Dialog_Title,
					FlashProgrammerMessages.FP_Error_Dialog_No_File_Selected);
			return false;
		}
		return true;
	}

	protected int getOperation()
	{
		return ActionItem.OPERATION_DUMP;
	}

	protected String getTitle()
	{
		return FlashProgrammerMessages.FP_Common_Flash_Operation_DumpFlash;
	}

	protected void createContent(Shell shell)
	{
		// The parent builds the shared controls first, including the add button, so the button can
		// only be relabelled after that call.
		super.createContent(shell);
		fButtonDiagnostics.setText(FlashProgrammerMessages.FP_Dump_Add_Dump_Action);
	}

	/**
	 * Throws NumberFormatException on empty or non-hex text, so every caller checks the length
	 * first.
	 */
	private static BigInteger getAddress(Text text)
	{
		return new BigInteger(text.getText(), 16);
	}

	public ActionItem getDialogAction()
	{
		ActionItem action = super.getDialogAction();
		// The range is always restricted; an empty field leaves that bound untouched on the
		// action.
		action.setRestrictAddressRange(true);
		if (fTextAddressStart.getText().length() > 0)
			action.setRestrictAddressStart(getAddress(fTextAddressStart));
		if (fTextAddressEnd.getText().length() > 0)
			action.setRestrictAddressEnd(getAddress(fTextAddressEnd));
		// The combo index picks the file type, and the path is stored trimmed, as verifyUI checked
		// it.
		action.setFileType(DUMP_FILE_TYPES[fComboFileType.getSelectionIndex()]);
		action.setFilePath(fTextFile.getText().trim());
		action.setUseFileFromLC(false);
		return action;
	}

	public void populateInterface(ActionItem action)
	{
		super.populateInterface(action);
		fButtonDiagnostics.setText(FlashProgrammerMessages.FP_Dump_Add_Dump_Action_Update);
		// Expects the action to carry both bounds, since each is written with toString(16); any
		// type other than S-record maps back to index 0, binary.
		fTextAddressStart.setText(action.getRestrictAddressStart().toString(16));
		fTextAddressEnd.setText(action.getRestrictAddressEnd().toString(16));
		fComboFileType.select(action.getFileType() == ActionItem.FILE_TYPE_SREC ? 1 : 0);
		fTextFile.setText(action.getFilePath());
	}
}
