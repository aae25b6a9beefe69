/*
 * Routes SWT events from the Flash page's buttons, its verify check box and its two tables into
 * changes to the page's data. One instance is created per control, tagged with one of the ids
 * below, and every handler switches on that id rather than on the event source. Buttons that add
 * actions open modal dialogs, but only after checking that the page has at least one flash device.
 * The table handlers reorder or remove rows by editing the list held by the viewer's input
 * provider, resetting the input and marking the editor dirty. Removing a flash device also removes
 * every action that refers to its id, once the user confirms.
 */
package com.elnerix.flashprogrammer.editor.listeners;

import com.elnerix.flashprogrammer.config.ActionItem;
import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.config.FlashProgrammerMessages;
import com.elnerix.flashprogrammer.config.providers.ActionsTableElementProvider;
import com.elnerix.flashprogrammer.config.providers.FlashDeviceProvider;
import com.elnerix.flashprogrammer.editor.AddDeviceDialog;
import com.elnerix.flashprogrammer.editor.ChecksumDialog;
import com.elnerix.flashprogrammer.editor.DiagnosticsDialog;
import com.elnerix.flashprogrammer.editor.DumpFlashDialog;
import com.elnerix.flashprogrammer.editor.EraseBlankCheckDialog;
import com.elnerix.flashprogrammer.editor.FlashPage;
import com.elnerix.flashprogrammer.editor.FlashXMLParser;
import com.elnerix.flashprogrammer.editor.ProgramVerifyDialog;
import com.elnerix.flashprogrammer.editor.ProtectDialog;
import com.elnerix.flashprogrammer.editor.SecureDialog;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Shell;

/**
 * Listeners for all the buttons and tables on the Flash Page Listeners are
 * needed for 1. Add Flash button 2. Remove Flash button 3. Up button 4. Down
 * button 5. Actions table 6. Flash table 7. Add Actions button 8. Remove Actions
 * button 10. Check box for Verify Flash Page.
 * 
 */
public class FlashPageListeners extends SelectionAdapter implements MouseListener, KeyListener
{
	/**
	 * Page whose table viewers, working-copy configuration and editor part the handlers read and
	 * change.
	 */
	protected FlashPage		fFlashPage;
	/**
	 * Parent for every dialog and information box opened from a button or the actions table.
	 */
	protected Shell			fShell;
	/**
	 * Viewer of the table this instance edits; the reorder and remove cases cast its input to a
	 * provider type and assert it is non-null, while the cases that only open dialogs never read
	 * it.
	 */
	protected TableViewer		fTableViewer;
	/**
	 * Fixed in the constructor; decides which case of each switch runs for this instance.
	 */
	protected int			fControlID;
	/**
	 * Lazily filled cache of device lists, one inner list per platform in the order getPlatforms
	 * returned them; it stays null until the first Add Device click.
	 */
	protected List<List<FlashDevice>> fFlashList;

	/**
	 * Constants used to uniquely identify the different Controls on the Flash
	 * page
	 */
	public static final int	BUTTON_ADD_DEVICE			= 0;
	public static final int	BUTTON_REMOVE_DEVICE		= 1;
	public static final int	BUTTON_ADD_ERASE_BLANK		= 3;
	public static final int	BUTTON_ADD_PROGRAM_VERIFY	= 4;
	public static final int	BUTTON_ADD_CHECKSUM			= 5;
	public static final int	BUTTON_REMOVE_ACTION		= 6;
	/**
	 * Ids of the two tables also select the mouse and Delete-key handling below, not only
	 * selection handling.
	 */
	public static final int	TABLE_ACTIONS				= 7;
	public static final int	BUTTON_MOVE_ACTION_UP		= 8;
	public static final int	BUTTON_MOVE_ACTION_DOWN		= 9;
	public static final int	TABLE_FLASH_DEVICES			= 10;
	/**
	 * Id of the check box whose state is copied into the working-copy configuration.
	 */
	public static final int	VERIFY_MEMORY_WRITES		= 11;
	public static final int	BUTTON_DIAGNOSTICS			= 12;
	public static final int	BUTTON_DUMP_FLASH			= 13;
	public static final int	BUTTON_PROTECT				= 14;
	public static final int	BUTTON_SECURE				= 15;

	/**
	 * The viewer may be null for ids whose handling never touches a table.
	 */
	public FlashPageListeners(FlashPage fPage, Shell sh, TableViewer viewer, int id)
	{
		fFlashPage = fPage;
		fShell = sh;
		fTableViewer = viewer;
		fControlID = id;

		// Null marks the device cache as not yet loaded, which widgetSelected checks before
		// parsing.
		fFlashList = null;
	}

	/**
	 *  Listener for selection of a control on the GUI
	 * 
	 */
	public void widgetSelected(SelectionEvent e)
	{
		// Switch statement to check which Control was pressed and what operation
		// must be performed
		switch (fControlID)
		{
			// Add Device is the only dialog button that opens without first checking for existing
			// flash devices.
			case BUTTON_ADD_DEVICE:
				// A parser is built on every click, even when the cache already exists and it goes
				// unused.
				FlashXMLParser parser = createFlashXMLParser();
				List<String> platformList = fFlashPage.getTargetTask().getPlatforms();
				// After the first click the cached lists are reused, so later clicks do not parse
				// again.
				if(fFlashList == null)
				{
					fFlashList = new ArrayList<List<FlashDevice>>();
					for(String platform: platformList)
					{
						// Each platform adds exactly one inner list, so index i of the cache
						// belongs to the i-th platform.
						fFlashList.add(parser.getFlashNamesAndOrganizations(platform));
					}
				}

				// Open dialog for the Add Flash button
				AddDeviceDialog addDevice = createAddDeviceDialog(fShell,
						SWT.PRIMARY_MODAL, fFlashPage,fFlashList,fFlashPage.getTargetTask().getPlatformNames());
				addDevice.open();
				break;
			case BUTTON_ADD_ERASE_BLANK:
                                // With no flash device on the page an information box is shown
                                // instead of the dialog.
                                if (!fFlashPage.hasAnyFlashAdded())
                                {
                                    MessageDialog.openInformation(fShell,
        					    FlashProgrammerMessages.FP_Alert_Dialog_Title,
                                            FlashProgrammerMessages.FP_Error_Dialog_No_Flash_Selected);
                                    // This break leaves the whole switch, so no dialog is created
                                    // when the guard fails.
                                    break;
                                }
				// Open dialog for the Add Erase-Blank Check button
				EraseBlankCheckDialog eraseBC = createEraseBlankCheckDialog(
						fShell, SWT.PRIMARY_MODAL, fFlashPage);
				eraseBC.open();
				break;
			// Same guard as above: no flash device means an information box and no dialog.
			case BUTTON_ADD_PROGRAM_VERIFY:
                                if (!fFlashPage.hasAnyFlashAdded())
                                {
					MessageDialog.openInformation(fShell,
						FlashProgrammerMessages.FP_Alert_Dialog_Title,
                                                FlashProgrammerMessages.FP_Error_Dialog_No_Flash_Selected);
					break;
                                }
				// Open dialog for the Add Program-Verify button
				ProgramVerifyDialog programVerify = createProgramVerifyDialog(
						fShell, SWT.PRIMARY_MODAL, fFlashPage);
				programVerify.open();
				break;
			// Same no-flash guard before the checksum dialog.
			case BUTTON_ADD_CHECKSUM:
                                if (!fFlashPage.hasAnyFlashAdded())
                                {
                                    MessageDialog.openInformation(fShell,
						FlashProgrammerMessages.FP_Alert_Dialog_Title,
                                                FlashProgrammerMessages.FP_Error_Dialog_No_Flash_Selected);
                                    break;
                                }
				// Open dialog for the Add Checksum button
				ChecksumDialog checksum = createChecksumDialog(fShell,
						SWT.PRIMARY_MODAL, fFlashPage);
				checksum.open();
				break;
                        // Same no-flash guard before the diagnostics dialog.
                        case BUTTON_DIAGNOSTICS:
                                if (!fFlashPage.hasAnyFlashAdded())
                                {
                                    MessageDialog.openInformation(fShell,
						FlashProgrammerMessages.FP_Alert_Dialog_Title,
						FlashProgrammerMessages.FP_Error_Dialog_No_Flash_Selected);
                                    break;
                                }
                                DiagnosticsDialog diag = createDiagnosticsDialog(fShell, SWT.PRIMARY_MODAL, fFlashPage);
                                diag.open();
                                break;
                        // Same no-flash guard before the dump dialog.
                        case BUTTON_DUMP_FLASH:
                                if (!fFlashPage.hasAnyFlashAdded())
                                {
                                    MessageDialog.openInformation(fShell,
						FlashProgrammerMessages.FP_Alert_Dialog_Title,
						FlashProgrammerMessages.FP_Error_Dialog_No_Flash_Selected);
                                    break;
                                }
                                DumpFlashDialog dump = createDumpFlashDialog(fShell, SWT.PRIMARY_MODAL, fFlashPage);
                                dump.open();
                                break;

                        // Same no-flash guard before the protect dialog.
                        case BUTTON_PROTECT:
                                if (!fFlashPage.hasAnyFlashAdded())
                                {
                                    MessageDialog.openInformation(fShell,
                                            FlashProgrammerMessages.FP_Alert_Dialog_Title,
                                            FlashProgrammerMessages.FP_Error_Dialog_No_Flash_Selected);
                                    break;
                                }
                                ProtectDialog protect = createProtectDialog(fShell, SWT.PRIMARY_MODAL, fFlashPage);
                                protect.open();
                                break;

                        // Same no-flash guard before the secure dialog.
                        case BUTTON_SECURE:
                                if (!fFlashPage.hasAnyFlashAdded())
                                {
                                    MessageDialog.openInformation(fShell,
                                            FlashProgrammerMessages.FP_Alert_Dialog_Title,
                                            FlashProgrammerMessages.FP_Error_Dialog_No_Flash_Selected);
                                    break;
                                }
                                SecureDialog secure = createSecureDialog(fShell, SWT.PRIMARY_MODAL, fFlashPage);
                                secure.open();
                                break;

			case BUTTON_MOVE_ACTION_UP:
				// TODO : Is calling move-up without setting the
				// verifyMemoryWrites flag correct ?????
				assert fTableViewer != null;

				// getSelectionIndex gives -1 when nothing is selected, so the check below rejects
				// both that case and row 0, which has no row above it.
				int moveUpActionSelected = fTableViewer.getTable()
						.getSelectionIndex();
				// User has selected the first action on action list
				if (moveUpActionSelected < 1)
				{
					break;
				}
				ActionsTableElementProvider moveUpTableProvider;
				// The input must be an ActionsTableElementProvider; the cast fails for any other
				// input.
				moveUpTableProvider = (ActionsTableElementProvider) fTableViewer
						.getInput();
				List<ActionItem> moveUpActionsList = moveUpTableProvider
						.getActions();
				ActionItem moveUpCurrentElement = moveUpActionsList
						.get(moveUpActionSelected);
				ActionItem moveUpNewElement = moveUpActionsList
						.get(moveUpActionSelected - 1);
				// Swaps the row with its upper neighbour in place, e.g. selection 2 with rows
				// [A,B,C] gives [A,C,B].
				moveUpActionsList.set(moveUpActionSelected, moveUpNewElement);
				moveUpActionsList.set(moveUpActionSelected - 1,
						moveUpCurrentElement);
				// Writing the list back and resetting the input makes the viewer redraw in the new
				// order.
				moveUpTableProvider.setActions(moveUpActionsList);
				fTableViewer.setInput(moveUpTableProvider);
				fTableViewer.getTable().showSelection();
				// Marking the editor dirty lets the new order be saved.
				fFlashPage.getFlashEditorPart().markDirty();
				break;

			case BUTTON_MOVE_ACTION_DOWN:
				// TODO : Is calling move-down without setting the
				// verifyMemoryWrites flag correct ?????
				assert fTableViewer != null;

				// The guard rejects no selection (-1) and the last row; with 4 rows, itemCount - 2
				// is 2, so index 3 is refused and index 2 may still move.
				int moveDownActionSelected = fTableViewer.getTable().getSelectionIndex();
				// User has selected the last action on list
				if (moveDownActionSelected < 0 || moveDownActionSelected > fTableViewer.getTable().getItemCount() - 2)
				{
					break;
				}
				ActionsTableElementProvider moveDownTableProvider;
				moveDownTableProvider = (ActionsTableElementProvider) fTableViewer.getInput();
				List<ActionItem> moveDownActionsList = moveDownTableProvider.getActions();
				ActionItem moveDownCurrentElement = moveDownActionsList.get(moveDownActionSelected);
				ActionItem moveDownNewElement = moveDownActionsList.get(moveDownActionSelected + 1);
				// Swaps with the lower neighbour, e.g. selection 0 with rows [A,B,C] gives
				// [B,A,C].
				moveDownActionsList.set(moveDownActionSelected, moveDownNewElement);
				moveDownActionsList.set(moveDownActionSelected + 1, moveDownCurrentElement);
				// As with move up, the list is written back, the input reset and the editor marked
				// dirty.
				moveDownTableProvider.setActions(moveDownActionsList);
				fTableViewer.setInput(moveDownTableProvider);
				fTableViewer.getTable().showSelection();
				fFlashPage.getFlashEditorPart().markDirty();
				break;

			// The Remove Action button and the Delete key on the actions table share
			// removeSelectedAction.
			case BUTTON_REMOVE_ACTION:
				assert fTableViewer != null;
				removeSelectedAction();
				break;
			// The Remove Device button and the Delete key on the devices table share
			// removeSelectedFlash.
			case BUTTON_REMOVE_DEVICE:
				assert fTableViewer != null;
				removeSelectedFlash();
				break;

			case VERIFY_MEMORY_WRITES:
				assert e.getSource() instanceof Button;

				// The event source is cast to Button; the assert above checks this only when
				// assertions are enabled.
				Button button = (Button) e.getSource();
				button.forceFocus();
				// The configuration flag simply mirrors the check box state after each click.
				if (button.getSelection())
				{
					fFlashPage.getWorkingCopyConfiguration()
							.setVerifyMemoryWrites(true);
				}
				else
				{
					fFlashPage.getWorkingCopyConfiguration()
							.setVerifyMemoryWrites(false);
				}
				// Every toggle marks the editor dirty, even if the box ends up in its earlier
				// state.
				fFlashPage.getFlashEditorPart().markDirty();

				break;
		}
	}

	/**
	 * Double-clicking a row of the actions table reopens that action in its dialog in edit mode;
	 * on any other control it does nothing.
	 */
	public void mouseDoubleClick(MouseEvent e)
	{
		IStructuredSelection selection;
		ActionItem actionElement;

		switch (fControlID)
		{
			case TABLE_ACTIONS:
				assert fTableViewer != null;

				// Button states are refreshed first, even when the double click lands on empty
				// table space.
				fFlashPage.updateActionButtonsState();
				// Hit-tests the click point so a double click below the last row opens nothing.
				if (fTableViewer.getTable().getItem(new Point(e.x, e.y)) != null)
				{
					selection = (IStructuredSelection) fTableViewer
							.getSelection();
					// With several rows selected, only the first selected action is edited.
					actionElement = (ActionItem) selection.getFirstElement();
					// Open the edit dialog matching the action's operation
					switch (actionElement.getOperation())
					{
                                            // Operation codes 0 and 1 both use the
                                            // erase/blank-check dialog; the other shared dialogs
                                            // below also cover two codes each.
                                            case 0:
                                            case 1:
                                            {
                                                EraseBlankCheckDialog eraseBC = createEraseBlankCheckDialog(fShell, SWT.PRIMARY_MODAL, fFlashPage);
                                                // Passing the existing item and turning on editing
                                                // mode makes the dialog edit that action rather than
                                                // add a new one.
                                                eraseBC.setEditAction(actionElement);
                                                eraseBC.setEditingDialog(true);
                                                eraseBC.open();
                                                break;
                                            }
                                            case 2:
                                            case 3:
                                            {
                                                ProgramVerifyDialog programVerify = createProgramVerifyDialog(fShell, SWT.PRIMARY_MODAL, fFlashPage);
                                                programVerify.setEditAction(actionElement);
                                                programVerify.setEditingDialog(true);
                                                programVerify.open();
                                                break;
                                            }
                                            case 4:
                                            {
                                                ChecksumDialog checksumDialog = createChecksumDialog(fShell, SWT.PRIMARY_MODAL, fFlashPage);
                                                checksumDialog.setEditAction(actionElement);
                                                checksumDialog.setEditingDialog(true);
                                                checksumDialog.open();
                                                break;
                                            }
                                            case 5:
                                            {
                                                DiagnosticsDialog diagnosticsDialog = createDiagnosticsDialog(fShell, SWT.PRIMARY_MODAL, fFlashPage);
                                                diagnosticsDialog.setEditAction(actionElement);
                                                diagnosticsDialog.setEditingDialog(true);
                                                diagnosticsDialog.open();
                                                break;
                                            }
                                            case 6:
                                            {
                                                DumpFlashDialog dumpFlashDialog = createDumpFlashDialog(fShell, SWT.PRIMARY_MODAL, fFlashPage);
                                                dumpFlashDialog.setEditAction(actionElement);
                                                dumpFlashDialog.setEditingDialog(true);
                                                dumpFlashDialog.open();
                                                break;
                                            }
                                            case 7:
                                            case 8:
                                            {
                                                ProtectDialog protectDialog = createProtectDialog(fShell, SWT.PRIMARY_MODAL, fFlashPage);
                                                protectDialog.setEditAction(actionElement);
                                                protectDialog.setEditingDialog(true);
                                                protectDialog.open();
                                                break;
                                            }
                                            case 9:
                                            case 10:
                                            {
                                                SecureDialog secureDialog = createSecureDialog(fShell, SWT.PRIMARY_MODAL, fFlashPage);
                                                secureDialog.setEditAction(actionElement);
                                                secureDialog.setEditingDialog(true);
                                                secureDialog.open();
                                                break;
                                            }
                                            // Operation codes outside 0 to 10 open no dialog.
                                            default:
                                                // Entered operation isn't valid
                                                break;
                                            }
                                        }
                                        break;
                        // Controls other than the actions table ignore double clicks.
                        default:
                                break;
                }
        }

        /**
         * Removes the selected action, moves the selection to a neighbouring row and marks the
         * editor dirty.
         */
        protected void removeSelectedAction()
        {
                // The index is read before removal because removal shifts every later row up by
                // one.
                int actionSelected = fTableViewer.getTable().getSelectionIndex();
                ActionsTableElementProvider actionTableProvider = (ActionsTableElementProvider) fTableViewer.getInput();
                IStructuredSelection selection = (IStructuredSelection) fTableViewer.getSelection();
                ActionItem actionElement = (ActionItem) selection.getFirstElement();

                // With nothing selected the first element is null, so nothing is removed and the
                // editor stays clean.
                if (actionElement != null)
                {
                        actionTableProvider.removeAction(actionElement);
                        fTableViewer.setInput(actionTableProvider);

                        // This sets the selection to the previous
                        // item on the table
                        if (actionTableProvider.getActionsCount() > 0)
                        {
                                // Selects the row above the removed one, e.g. removing row 3
                                // selects row 2; removing row 0 selects the new row 0, the item
                                // that moved up.
                                if (actionSelected > 0)
                                {
                                        fTableViewer.getTable().setSelection(actionSelected - 1);
                                }
                                else
                                {
                                        fTableViewer.getTable().setSelection(actionSelected);
                                }
                        }
                        fFlashPage.getFlashEditorPart().markDirty();
                }
        }

        /**
         * Removes the selected flash device after confirmation when actions use it, then deletes
         * those actions as well.
         */
        protected void removeSelectedFlash()
        {
                int actionSelected = fTableViewer.getTable().getSelectionIndex();
                // For this path the viewer's input must be a FlashDeviceProvider.
                FlashDeviceProvider flashTableProvider = (FlashDeviceProvider) fTableViewer.getInput();
                IStructuredSelection selection = (IStructuredSelection) fTableViewer.getSelection();
                FlashDevice flash = (FlashDevice) selection.getFirstElement();

                if (flash != null)
                {
                        // References are counted in the actions table, not in this listener's own
                        // viewer.
                        int countFlashUsed = getActionCountUsingFlashID(flash.getId());
                        if (countFlashUsed != 0)
                        {
                                // openQuestion returns false when the user declines, and the
                                // method then returns with the device, the actions and the dirty
                                // state all unchanged.
                                if (!MessageDialog.openQuestion(
                                        fFlashPage.getShell(),
                                        FlashProgrammerMessages.FP_Warning_Dialog_Title,
                                        MessageFormat.format(FlashProgrammerMessages.FP_Warning_Dialog_Flash_Used, Integer.valueOf(countFlashUsed))))
                                {
                                        return;
                                }
                        }

                        // The device is removed and the selection moved before the dependent
                        // actions are removed.
                        flashTableProvider.removeDevice(flash);
                        fTableViewer.setInput(flashTableProvider);

                        // This sets the selection to the previous
                        // item on the table
                        if (flashTableProvider.getDeviceCount() > 0)
                        {
                                // Same rule as for actions: select the row above, or row 0 when
                                // the first row was removed.
                                if (actionSelected > 0)
                                {
                                        fTableViewer.getTable().setSelection(actionSelected - 1);
                                }
                                else
                                {
                                        fTableViewer.getTable().setSelection(actionSelected);
                                }
                        }
                        // Actions are only scanned for removal when the count showed at least one
                        // reference.
                        if (countFlashUsed != 0)
                        {
                                removeActionsWithFlashID(flash.getId());
                        }

                        // Marks the editor dirty after both the device and its dependent actions
                        // are gone.
                        fFlashPage.getFlashEditorPart().markDirty();
                }
        }

        /**
         * Counts references to a device id across all actions on the page.
         */
        protected int getActionCountUsingFlashID(int id)
        {
                int count = 0;

                // Reads the page's actions viewer, because the viewer held by this instance is the
                // devices table on this path.
                TableViewer viewer = fFlashPage.getActionsTableViewer();
                ActionsTableElementProvider actionTableProvider = (ActionsTableElementProvider) viewer.getInput();
                List<ActionItem> actionList = actionTableProvider.getActions();

                for (ActionItem action : actionList)
                {
                        List<FlashDevice> flashList = action.getFlashDeviceList();
                        for (FlashDevice device : flashList)
                        {
                                // Each matching device entry counts, so one action that lists the
                                // id twice adds two to the total.
                                if (device.getId() == id)
                                {
                                        count++;
                                }
                        }
                }

                return count;
        }

        /**
         * Deletes every action whose device list contains the id, then writes the list back and
         * refreshes the actions viewer.
         */
        public void removeActionsWithFlashID(int id)
        {
                // Obtain the actions list
                TableViewer viewer = fFlashPage.getActionsTableViewer();
                ActionsTableElementProvider actionTableProvider = (ActionsTableElementProvider) viewer.getInput();
                List<ActionItem> actionList = actionTableProvider.getActions();

                int i = 0;
                // The loop re-reads the size on each pass because removals shrink the list.
                while(i < actionList.size())
                {
                        boolean removed = false;
                        for (FlashDevice device : actionList.get(i).getFlashDeviceList())
                        {
                                if (device.getId() == id)
                                {
                                        // Break stops scanning the removed action's devices, so a
                                        // second match cannot remove the next action at the same
                                        // index.
                                        actionList.remove(i);
                                        removed = true;
                                        break;
                                }
                        }
                        if(!removed)
                        {
                            // The index moves on only when nothing was removed, since a removal
                            // shifts the next action into slot i; for [A(1), B(1), C(2)] and id 1,
                            // A and B are both removed at i = 0, then C is kept.
                            i++;
                        }
                }
                // Writing back, resetting the input and refreshing show the shortened list in the
                // actions table.
                actionTableProvider.setActions(actionList);
                viewer.setInput(actionTableProvider);
                viewer.refresh();
        }

        /*
         * (non-Javadoc)
         * @see
         * org.eclipse.swt.events.MouseListener#mouseDown(org.eclipse.swt.events
         * .MouseEvent)
         */
        public void mouseDown(MouseEvent e)
        {
                // Any press on the actions table refreshes the action buttons, keeping their state
                // in step with the selection before the release.
                switch (fControlID)
                {
                        case TABLE_ACTIONS:
                        {
                                assert fTableViewer != null;
                                fFlashPage.updateActionButtonsState();
                                break;
                        }
                        default:
                                break;
                }
        }

        public void mouseUp(MouseEvent e)
        {
        }

        /*
         * (non-Javadoc)
         * @see
         * org.eclipse.swt.events.KeyListener#keyPressed(org.eclipse.swt.events
         * .KeyEvent)
         */
        public void keyPressed(KeyEvent e)
        {
        }

        /*
         * (non-Javadoc)
         * @see
         * org.eclipse.swt.events.KeyListener#keyReleased(org.eclipse.swt.events
         * .KeyEvent)
         */
        public void keyReleased(KeyEvent e)
        {
                // Delete on the actions table removes the selected action exactly as the Remove
                // Action button does.
                if (e.keyCode == SWT.DEL && fControlID == TABLE_ACTIONS)
                {
                        removeSelectedAction();
                }

                // Delete on the devices table goes through the same confirmation and cascade as
                // the Remove Device button; the id holds one value, so at most one branch runs.
                if(e.keyCode == SWT.DEL && fControlID == TABLE_FLASH_DEVICES)
                {
                        removeSelectedFlash();
                }
        }
        
        /**
         * Each dialog is built through an overridable factory, so a subclass can supply a
         * different dialog; every call here returns a new instance.
         */
        protected EraseBlankCheckDialog createEraseBlankCheckDialog(Shell parent, int style, FlashPage page)
        {
                return new EraseBlankCheckDialog(parent, style, page);
        }
        
        protected ProgramVerifyDialog createProgramVerifyDialog(Shell parent, int style, FlashPage page)
        {
                return new ProgramVerifyDialog(parent, style, page);
        }
        
        protected ChecksumDialog createChecksumDialog(Shell parent, int style, FlashPage page)
        {
                return new ChecksumDialog(parent, style, page);
        }
        
        protected DiagnosticsDialog createDiagnosticsDialog(Shell parent, int style, FlashPage page)
        {
                return new DiagnosticsDialog(parent, style, page);
        }
        
        protected DumpFlashDialog createDumpFlashDialog(Shell parent, int style, FlashPage page)
        {
                return new DumpFlashDialog(parent, style, page);
        }
        
        protected ProtectDialog createProtectDialog(Shell parent, int style, FlashPage page)
        {
                return new ProtectDialog(parent, style, page);
        }
        
        protected SecureDialog createSecureDialog(Shell parent, int style, FlashPage page)
        {
                return new SecureDialog(parent, style, page);
        }
        
        /**
         * Used by the Add Device button with the cached device lists and the platform names.
         */
        protected AddDeviceDialog createAddDeviceDialog(Shell parent, int style, FlashPage page, List<List<FlashDevice>> devices, List<String> platformNames)
        {
                return new AddDeviceDialog(parent, style, page, devices, platformNames);
        }
        
        protected AddDeviceDialog createAddDeviceDialog(Shell parent, FlashPage page, List<List<FlashDevice>> devices, List<String> platformNames)
        {
                return new AddDeviceDialog(parent, page, devices, platformNames);
        }

        /**
         * Factory for the parser that loads each platform's device list, overridable like the
         * dialog factories.
         */
        protected FlashXMLParser createFlashXMLParser()
        {
                return new FlashXMLParser();
        }
}
