/*
 * Shows a resizable, application-modal SWT dialog that, for one project, either adds or removes
 * the pieces that route an interrupt vector entry to sa_interrupt_handler: a copied sa_handler.c,
 * a rewritten eleventh vector table entry, and a .swtp region, section and KEEP_SECTION entry in
 * the LCF file supplied by ArmApplicationMemorySpace. createDialogArea builds check boxes whose
 * selection listeners all pass their widget data id to localButtonsPressed, which updates the
 * shared SwtpSelectedOptions and rebuilds the previews. The two StyledText previews hold the
 * proposed file contents, and their edits are mirrored into newLcfInput and newIntvecInput.
 * okPressed reads only the options and those two strings to write, copy or delete files, then
 * refreshes the workspace. The vector file path is known only after locateIntvecSource succeeds,
 * so every vector-table write depends on that step.
 */
package com.elnerix.sa.mcu.analysispoints.software.tracepoints;

import com.elnerix.sa.mcu.analysispoints.McuAnalysispointsPlugin;
import com.elnerix.sa.mcu.analysispoints.nls.UI;
import com.elnerix.sa.ui.utils.SaUiUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.StatusDialog;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ExtendedModifyEvent;
import org.eclipse.swt.custom.ExtendedModifyListener;
import org.eclipse.swt.custom.LineStyleEvent;
import org.eclipse.swt.custom.LineStyleListener;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class SettingsDialog extends StatusDialog
{

	/**
	 * Chooses which controls createDialogArea builds and which branch of okPressed runs; it is
	 * fixed for the dialog's lifetime.
	 */
	public enum ActionType { ADD, REMOVE};
	/**
	 * loadInvectFile returns OK only when it actually rewrote a vector table line;
	 * locateIntvecSource shows the same warning for both non-OK codes.
	 */
	public enum ErrorCode { OK, INVALID_FILE, PARSE_ERROR};
	// GUI ids
	private static final int SELECT_ALL_ID = 1;
	private static final int DESELECT_ALL_ID = 2;
	private static final int SA_HANDLER_ID = 3;
	private static final int INT_VEC_ID = 4;
	private static final int SWTP_SECTION_ID = 5;
	private static final int INTVEC_LOCATE_ID = 6;
	private static final int DELETE_BACKUP_ID = 7;
	private static final int RESTORE_LCF_ID = 8;
	/**
	 * Used as the SWT event type in addListener calls whose handlers re-run adjustSize on the
	 * previews.
	 */
	private static final int SA_SVC_INDEX = 11;
	
	/**
	 * Equals the length of SPECIAL_SYMBOL_FIRST_TOKEN (18 characters), so adding it to that
	 * token's index gives the first character of the saved original symbol.
	 */
	private static final int SPECIAL_SYMBOL_SIZE = 18;
	
	/**
	 * Together with the second token this forms a C comment appended to the rewritten vector line,
	 * carrying the replaced handler name so a REMOVE run can restore it.
	 */
	private static final String SPECIAL_SYMBOL_FIRST_TOKEN = "/*OriginalSymbol#$";
	private static final String SPECIAL_SYMBOL_SECOND_TOKEN = "$#*/";
	private static final String SA_HANDLER_DECL = "extern void sa_interrupt_handler();";
	/**
	 * Declaration wrapped in newlines, prepended to the whole file when no empty line is found
	 * above the edited vector entry.
	 */
	private static final String SA_HANDLER_DECL_WITH_NWL = "\n " +SA_HANDLER_DECL +" \n";
	private static final String SA_SIMPLE_HANDLER_DECL = "extern void sa_interrupt_handler();";
	private static final String SA_HANDLER_NAME = "sa_interrupt_handler";
	
	/**
	 * Folder names are appended to the project location; support_files_path is appended to the
	 * CW_SA_HOME environment variable to find the shipped sa_handler.c.
	 */
	private static String SA_FOLDER = "/sa_sources";
	private static String SA_BACKUP = "/sa_backup";
	private static String support_files_path = "/../../support/swtp";
	private static String LOG_FILE_NAME = "modifications.txt";
	
	/**
	 * Placeholder in swtp_mem_decl, replaced by the name of the last memory zone so the new region
	 * starts after it.
	 */
	private static final String LAST_MEMORY_BLOCK ="$LAST_MEMORY_BLOCK";
	// Section declarations
	private static String swtp_mem_decl = "" +
			" .swtp (RX) : ORIGIN = AFTER(" + LAST_MEMORY_BLOCK + "), LENGTH = 0x400";
		
	/**
	 * Section block inserted before the last closing brace of the LCF text; it places .swtp_table
	 * input sections into the .swtp region declared by swtp_mem_decl.
	 */
	private static String swtp_section_decl = "\n \n"+ 
			" .swtp_handler: {" + "\n" +
			"     _swtp_addr = .;" + "\n" +
			"     * (.swtp_table)" + "\n" +
			"     _swtp_end =_swtp_addr + 0x200;" +"\n" +
			"     . = ALIGN (0x4);" + "\n" +
			" } > .swtp \n \n";
	
	/**
	 * Number of lines highlighted for the inserted section block in the LCF preview.
	 */
	private static final int SWTP_SECTION_NEW_LINES = 8;
	
	/**
	 * Inserted directly before the first existing KEEP_SECTION so .swtp_table is listed with the
	 * other kept sections.
	 */
	private static String keep_swtp = "\nKEEP_SECTION { .swtp_table }\n";


	/**
	 * Shell sizes applied in createButtonBar; the ADD layout is taller because it also shows the
	 * LCF preview and the message field.
	 */
	private static int SHELL_WIDTH_ADD = 600;
	private static int SHELL_HEIGHT_ADD = 750;
	
	private static int SHELL_WIDTH_REMOVE = 600;
	private static int SHELL_HEIGHT_REMOVE = 600;
	
	/**
	 * Used by adjustSize: preview width is the shell width minus 26 pixels and height is one sixth
	 * of the shell height.
	 */
	private static int STYLE_TEXT_DIFF = 26;
	private static int STYLE_TEXT_DIV = 6;

	
	private Button selectAllButton;
	private Button deselectAllButton;

	private Button lcfSupportSwtpButton;
	private Button intvecSupportButton;
	/**
	 * Stays empty until locateIntvecSource receives a path; okPressed refuses to write the vector
	 * file while it is empty.
	 */
	private String intVecFile = ""; // path of the interrupt vector source file
	private Button locateIntButton;
	private Button handlerSupportButton;
	private Button removeBackupButton;
	private Button restoreLCFButton;
	
	private int BUTTON_WIDTH = 70;
	private int BUTTON_HEIGHT = 23;

	private Shell parentShell = null;

	private int numColumns = 1;

	/**
	 * Every check box registered here is flipped by select all and deselect all; the LCF check box
	 * joins only when the LCF could be parsed.
	 */
	private ArrayList<Button> buttons = new ArrayList<Button>();

	/**
	 * Single options object shared by every listener and by okPressed; the check boxes are not
	 * read again when OK is pressed.
	 */
	private SwtpSelectedOptions options = new SwtpSelectedOptions();
	private StyledText lcfTextField;
	private StyledText sourceTextField;
	private Text lcfMessageTextField;
	
	private ArmApplicationMemorySpace appMem;
	private IProject selectedProject;
	/**
	 * Set by the LCF preview's modify listener and reported in the modifications log.
	 */
	private boolean lcfManuallyEdited = false;
	
	/**
	 * Text that okPressed writes over the LCF and vector source files; each is refreshed whenever
	 * its preview is rebuilt or edited.
	 */
	private String newLcfInput = "";
	private String newIntvecInput = "";
	
	private ActionType action;
	
	/**
	 * Background for highlighted inserted lines; created in the constructor and disposed in close.
	 */
	private Color yellow;
	private Label addIntvecLabel;
	/**
	 * Warning decoration on addIntvecLabel, shown while the vector table option is selected and
	 * hidden once a file has been rewritten.
	 */
	private ControlDecoration intvecLabeldeco;
	
	/**
	 * Only stores its arguments and sets the shell style; no controls exist until the dialog is
	 * opened and createDialogArea runs.
	 */
	public SettingsDialog(Shell parentShell, ArmApplicationMemorySpace app, IProject selProj, ActionType action)
	{
		super(parentShell);
		this.action = action;
		this.parentShell = parentShell;
		this.appMem = app;
		this.selectedProject = selProj;
		yellow = new Color(parentShell.getDisplay(), 255, 255, 210);
		int SHELL_STYLE = SWT.TITLE | SWT.CLOSE | SWT.BORDER | SWT.RESIZE | SWT.APPLICATION_MODAL;
		setShellStyle(SHELL_STYLE);
	}

	/**
	 * Builds the ADD or REMOVE controls inside the single-column grid, then the select/deselect
	 * buttons, then for ADD the LCF preview and message field. GridLayout places children in
	 * creation order, so groups created earlier appear higher.
	 */
	protected Control createDialogArea(Composite parent)
	{
		final Composite composite = (Composite) super.createDialogArea(parent);

		GridLayout layout = (GridLayout) composite.getLayout();
		layout.numColumns = numColumns;
		layout.makeColumnsEqualWidth = true;
		
		// An empty zone list marks the LCF as unusable, which disables the LCF check box and
		// avoids insertNewSections reading the last zone of an empty list.
		if (appMem.getMemoryZones().size() == 0)
			appMem.setStatusOK(false);
	
		GridData data = new GridData(SWT.FILL,GridData.CENTER,true,true);
		composite.setLayoutData(data);

		final Font compositeFont = new Font(composite.getDisplay(), "compositeFont", 10, SWT.BOLD);

		setTitle(UI.analysispoints_support_dialog_title);
		// ADD order is handler group, vector table group, then LCF group.
		if (action.equals(ActionType.ADD))
		{
			// group needs to be before the buttons, thus needs to be created here
			Group addSaHandlerGroup = new Group(composite, SWT.TOP);
			
			addSaHandlerGroup.setText(UI.analysispoints_support_dialog_addSaHandler);
			addSaHandlerGroup.setLayout(new GridLayout(1,false));
			addSaHandlerGroup.setLayoutData(new GridData(SWT.FILL,GridData.CENTER,true,true));

			//handlerSupport Button
			handlerSupportButton = new Button(addSaHandlerGroup, SWT.CHECK);
			handlerSupportButton.setText(UI.analysispoints_support_dialog_saHandlerButton);
			handlerSupportButton.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
			// Check boxes start selected; the matching options are set true further down through
			// setAllTrue or the parse-error branch.
			handlerSupportButton.setSelection(true);
			handlerSupportButton.setData(SA_HANDLER_ID);
			buttons.add(handlerSupportButton);
			handlerSupportButton.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					// Every check box listener forwards its stored id, so behaviour lives in one
					// switch rather than in each listener.
					localButtonsPressed((Integer) e.widget.getData());
				}
			});
			//	Label Add Handler
			Label addHandlerLabel = new Label(addSaHandlerGroup, SWT.WRAP);
			addHandlerLabel.setText(UI.analysispoints_support_dialog_saHandlerLabel);
			addHandlerLabel.setLayoutData(new GridData(SWT.FILL,SWT.FILL | SWT.TOP,true,true,numColumns,1));
			// Group IntVec File Source
			Group addIntvecGroup = new Group(composite, SWT.TOP);
			addIntvecGroup.setText(UI.analysispoints_support_dialog_addSaIntvec);
			addIntvecGroup.setLayout(new GridLayout(1,false));
			addIntvecGroup.setLayoutData(new GridData(SWT.FILL,GridData.CENTER,true,true));
			
			// intvecSupport Button
			intvecSupportButton = new Button(addIntvecGroup, SWT.CHECK);
			intvecSupportButton.setText(UI.analysispoints_support_dialog_saIntvecButton);
			intvecSupportButton.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
			intvecSupportButton.setSelection(true);
			intvecSupportButton.setData(INT_VEC_ID);
			buttons.add(intvecSupportButton);
			intvecSupportButton.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					localButtonsPressed((Integer) e.widget.getData());
					// Shows the vector preview only while the option is selected, after
					// localButtonsPressed has updated the option.
					if (options.isSaIntvecSectionOption() == true)
						sourceTextField.setVisible(true);
					else 
						sourceTextField.setVisible(false);
				}
			});

			if (!intVecFile.isEmpty())
			{
				Label addIntvecLabel = new Label(addIntvecGroup, SWT.WRAP);
				addIntvecLabel.setText(UI.analysispoints_support_dialog_intVecLabel);
				addIntvecLabel.setLayoutData(new GridData(SWT.FILL,SWT.FILL | SWT.TOP,true,true,numColumns,1));
				sourceTextField = createCompositeForStyledText(composite);
			}
			else
			{
				// Without a chosen file the label carries a warning and a locate button; the
				// preview stays hidden until loadInvectFile fills it.
				addIntvecLabel = new Label(addIntvecGroup, SWT.WRAP);
				addIntvecLabel.setLayoutData(new GridData(SWT.FILL,SWT.FILL | SWT.TOP,true,true,numColumns,1));
				
				// -----------Create Warning image. -----------
				intvecLabeldeco = new ControlDecoration(addIntvecLabel, SWT.LEFT);
				final Image info = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_WARN_TSK);
			    intvecLabeldeco.setImage(info);
				
			    addIntvecLabel.setText(UI.analysispoints_support_dialog_warning_locate_intvec);

				locateIntButton = new Button(addIntvecGroup, SWT.WRAP);
				locateIntButton.setText(UI.analysispoints_support_dialog_locate_intvec_button);
				locateIntButton.setData(INTVEC_LOCATE_ID);
				locateIntButton.addSelectionListener(new SelectionAdapter()
				{
					public void widgetSelected(SelectionEvent e)
					{
						localButtonsPressed((Integer) e.widget.getData());
					}
					
				});
				sourceTextField = createCompositeForStyledText(composite);
				sourceTextField.setVisible(false);
				// Keeps newIntvecInput equal to the preview text so manual edits are what
				// okPressed writes.
				sourceTextField.addExtendedModifyListener(new ExtendedModifyListener()
				{
					@Override
					public void modifyText(final ExtendedModifyEvent event)
					{
						newIntvecInput = sourceTextField.getText();
					}
				});
			}
			// add sa_swtp_options --------------------------

			Group modifyLcfSwtpGroup = new Group(composite, SWT.TOP);
			modifyLcfSwtpGroup.setText(UI.analysispoints_support_dialog_reserveSwtpTable);
			modifyLcfSwtpGroup.setLayout(new GridLayout(1,false));
			modifyLcfSwtpGroup.setLayoutData(new GridData(SWT.FILL,GridData.CENTER,true,true));
			// lcfSupport SwtpSection
			lcfSupportSwtpButton = new Button(modifyLcfSwtpGroup, SWT.CHECK);
			lcfSupportSwtpButton.setText(UI.analysispoints_support_dialog_swtpSectionButton);
			lcfSupportSwtpButton.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
			lcfSupportSwtpButton.setSelection(true);
			lcfSupportSwtpButton.setData(SWTP_SECTION_ID);
			// Disable if Not able to parse the lcf file
			if (appMem.isStatusOK())
			{
				buttons.add(lcfSupportSwtpButton);
				lcfSupportSwtpButton.addSelectionListener(new SelectionAdapter()
				{
					public void widgetSelected(SelectionEvent e)
					{
						localButtonsPressed( (Integer) e.widget.getData());
						// localButtonsPressed already rebuilt the preview when the box is checked;
						// insertNewSections rereads the file each time, so the repeated call
						// yields the same text, and when unchecked it clears the preview.
						insertNewSections(appMem.getLcfFile(), appMem.getMemoryZones(), selectedProject, options, lcfTextField);
					}
				});
			}
			else
			{
				lcfSupportSwtpButton.setEnabled(false);
			}
			Label modifyLcfSwtpFileLable = new Label(modifyLcfSwtpGroup, SWT.WRAP);
			modifyLcfSwtpFileLable.setLayoutData(new GridData(SWT.FILL,SWT.FILL | SWT.TOP,true,true,numColumns,1));
			modifyLcfSwtpFileLable.setText(UI.analysispoints_support_dialog_swtpSectionLabel);
		}
		else if (action.equals(ActionType.REMOVE))
		{
			// intvec Button
			// create check box for delete sa intvec source
			Group removeIntvecGroup = new Group(composite, SWT.TOP);
			removeIntvecGroup.setText(UI.analysispoints_support_dialog_addSaIntvec);
			removeIntvecGroup.setLayout(new GridLayout(1,false));
			removeIntvecGroup.setLayoutData(new GridData(SWT.FILL,GridData.CENTER,true,true));
			
			// intvecSupport Button
			intvecSupportButton = new Button(removeIntvecGroup, SWT.CHECK);
			intvecSupportButton.setText(UI.analysispoints_support_dialog_saIntvecButton);
			intvecSupportButton.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
			intvecSupportButton.setSelection(true);
			intvecSupportButton.setData(INT_VEC_ID);
			buttons.add(intvecSupportButton);
			
			intvecSupportButton.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					localButtonsPressed((Integer) e.widget.getData());
				}
			});

			
			if (!intVecFile.isEmpty())
			{
				Label addIntvecLabel = new Label(removeIntvecGroup, SWT.WRAP);
				addIntvecLabel.setText(UI.analysispoints_support_dialog_intVecLabel);
				sourceTextField = createCompositeForStyledText(composite);
			}
			else
			{
				// Assigns the field rather than a local, because localButtonsPressed and
				// toggleIntvecOption enable and disable this label later.
				this.addIntvecLabel = new Label(removeIntvecGroup, SWT.WRAP);
				this.addIntvecLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
				
				// -----------Create Warning image. -----------
				intvecLabeldeco = new ControlDecoration(this.addIntvecLabel, SWT.LEFT);
				final Image info = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_WARN_TSK);
			    intvecLabeldeco.setImage(info);
			    this.addIntvecLabel.setText(UI.analysispoints_support_dialog_warning_locate_intvec);

				locateIntButton = new Button(removeIntvecGroup, SWT.WRAP);
				locateIntButton.setText(UI.analysispoints_support_dialog_locate_intvec_button);
				locateIntButton.setData(INTVEC_LOCATE_ID);
				locateIntButton.addSelectionListener(new SelectionAdapter()
				{
					public void widgetSelected(SelectionEvent e)
					{
						localButtonsPressed( (Integer) e.widget.getData());
					}
					
				});
				sourceTextField = createCompositeForStyledText(composite);
				sourceTextField.setVisible(false);
				sourceTextField.addExtendedModifyListener(new ExtendedModifyListener()
				{
					@Override
					public void modifyText(final ExtendedModifyEvent event)
					{
						newIntvecInput = sourceTextField.getText();
					}
				});
			}
			
			Group removeSaHandlerGroup = new Group(composite, SWT.SHADOW_IN);
			removeSaHandlerGroup.setText(UI.analysispoints_support_dialog_removeSaHandler);
			removeSaHandlerGroup.setLayout(new GridLayout(1,false));
			removeSaHandlerGroup.setLayoutData(new GridData(SWT.FILL,GridData.CENTER,true,true));
			//handlerSupport Button
			handlerSupportButton = new Button(removeSaHandlerGroup, SWT.CHECK);
			handlerSupportButton.setText(UI.analysispoints_support_dialog_removeSaHandlerButton);
			handlerSupportButton.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
			handlerSupportButton.setSelection(true);
			handlerSupportButton.setData(SA_HANDLER_ID);
			buttons.add(handlerSupportButton);
			handlerSupportButton.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					localButtonsPressed((Integer) e.widget.getData());
				}
			});
			//	Label Remove Handler
			Label addHandlerLabel = new Label(removeSaHandlerGroup, SWT.WRAP);
			addHandlerLabel.setText(UI.analysispoints_support_dialog_deleteNote);
			addHandlerLabel.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
			
			//Remove backupFolder
			Group removeBackupFolderGroup = new Group(composite, SWT.SHADOW_IN);
			removeBackupFolderGroup.setText(UI.analysispoints_support_dialog_removeBackFolder);
			removeBackupFolderGroup.setLayout(new GridLayout(1,false));
			removeBackupFolderGroup.setLayoutData(new GridData(SWT.FILL,GridData.CENTER,true,true));

			//removeBackupButton Button
			removeBackupButton = new Button(removeBackupFolderGroup, SWT.CHECK);
			removeBackupButton.setText(UI.analysispoints_support_dialog_deleteBackupButton);
			removeBackupButton.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
			removeBackupButton.setSelection(true);
			removeBackupButton.setData(DELETE_BACKUP_ID);
			buttons.add(removeBackupButton);
			removeBackupButton.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					localButtonsPressed((Integer) e.widget.getData());
				}
			});
			//	Label Remove Backup Folder
			Label removeBackupFolderLabel = new Label(removeBackupFolderGroup, SWT.WRAP);
			removeBackupFolderLabel.setText(UI.analysispoints_support_dialog_deleteNote);
			
			// Restore LCF
			Group restoreLcfGroup = new Group(composite, SWT.SHADOW_IN);
			restoreLcfGroup.setText(UI.analysispoints_support_dialog_restoreLCF);
			restoreLcfGroup.setLayout(new GridLayout(1,false));
			restoreLcfGroup.setLayoutData(new GridData(SWT.FILL,GridData.CENTER,true,true));
			
			//restoreLCF Button
			restoreLCFButton = new Button(restoreLcfGroup, SWT.CHECK);
			restoreLCFButton.setText(UI.analysispoints_support_dialog_restoreLCFButton);
			restoreLCFButton.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
			restoreLCFButton.setSelection(true);
			restoreLCFButton.setData(RESTORE_LCF_ID);
			buttons.add(restoreLCFButton);
			restoreLCFButton.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					localButtonsPressed((Integer) e.widget.getData());
				}
			});
			//	Label Restore LCF
			Label restoreLCFLabel = new Label(restoreLcfGroup, SWT.WRAP);
			restoreLCFLabel.setText(UI.analysispoints_support_dialog_deleteNote);
			
			//resize
			restoreLcfGroup.addListener(SA_SVC_INDEX, new Listener()
				{
					public void handleEvent(Event event)
					{
						adjustSize(sourceTextField);
					}
				});
			
			// All REMOVE check boxes start selected, so every option starts true to match.
			options.setAllTrue();
		}
		composite.setFont(compositeFont);
		// The select/deselect buttons reuse localButtonsPressed through their SELECT_ALL_ID and
		// DESELECT_ALL_ID data.
		selectAllButton = new Button(composite, SWT.PUSH | SWT.CENTER);
		selectAllButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				localButtonsPressed( (Integer) e.widget.getData());
			}
		});
		selectAllButton.setText(UI.analysispoints_support_dialog_selectAllButton);
		GridData selectData = new GridData();
		selectData.heightHint = BUTTON_HEIGHT;
		selectData.widthHint = BUTTON_WIDTH;
		selectAllButton.setLayoutData(selectData);
		selectAllButton.setData(SELECT_ALL_ID);
		GridData deselectData = new GridData();
		deselectData.heightHint = BUTTON_HEIGHT;
		deselectData.widthHint = BUTTON_WIDTH;
		deselectAllButton = new Button(composite, SWT.PUSH | SWT.CENTER);
		deselectAllButton.setText(UI.analysispoints_support_dialog_deselectAllButton);
		deselectAllButton.setLayoutData(deselectData);
		deselectAllButton.setData(DESELECT_ALL_ID);
		deselectAllButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				localButtonsPressed( (Integer) e.widget.getData());
			}
		});
		
		Dialog.applyDialogFont(deselectAllButton);
		Dialog.applyDialogFont(selectAllButton);
		
		/** Add the text box that should appear at the bottom of the dialog. We should
		 * Have it show the current selected LCF file to be modified, or the select Intvect,
		 * For now it doesn't appear if its a Removal operation **/
		
		// STYLED TEXT ------------------------------------------------------------------------------------
		
		if (action.equals(ActionType.ADD))
		{
			lcfTextField = createCompositeForStyledText(composite);
			if (appMem.isStatusOK() == true)
			{
				// Options start true to match the checked boxes, and the preview is built
				// immediately so newLcfInput holds the proposed LCF before any click.
				options.setAllTrue();
				insertNewSections(appMem.getLcfFile(), appMem.getMemoryZones(), selectedProject, options, lcfTextField);
				
				// Highlights every occurrence of each keyword in COMMANDS. For a line "MEMORY {"
				// and keyword "MEMORY", indexOf from 0 finds 0, a range at lineOffset+0 of length
				// 6 is added, and the next search from 1 returns -1, which also resets startOffset
				// so the next keyword searches from the start.
				lcfTextField.addLineStyleListener(new LineStyleListener()
				{
					public void lineGetStyle(LineStyleEvent event)
					{
						if ((ArmApplicationMemorySpace.COMMANDS == null) || ( ArmApplicationMemorySpace.COMMANDS.length == 0)) {
							event.styles = new StyleRange[0];
							return;
						}
						
						final String line = event.lineText; 
						int startOffset = -1;
				
						List<StyleRange> list = new ArrayList<StyleRange>();
						
						for( final String keyword: ArmApplicationMemorySpace.COMMANDS)
						{
							while ((startOffset = line.indexOf(keyword, startOffset + 1)) >= 0 )
							{
								list.add(getHighlightStyle(event.lineOffset + startOffset, keyword.length()));
							}	  
						}
						event.styles = list.toArray(new StyleRange[list.size()]);
					}
				});
				// Any edit marks the LCF as manually edited for the log and captures the full text
				// that okPressed will write.
				lcfTextField.addExtendedModifyListener(new ExtendedModifyListener()
				{
					@Override
					public void modifyText(final ExtendedModifyEvent event)
					{
						lcfManuallyEdited = true;
						newLcfInput = lcfTextField.getText();
					}
					
				});
				lcfTextField.redraw();
			}
			else 
			{
				// An unparsable LCF gets an empty, disabled preview.
				lcfTextField.setEnabled(false);
				lcfTextField.setText(""); //$NON-NLS-1$
			}
			
			lcfMessageTextField = new Text(composite, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
			lcfMessageTextField.setLayoutData(new GridData(SWT.FILL,SWT.FILL | SWT.TOP,true,true,numColumns,1));
	
	
			if (appMem.isStatusOK() == true)
			{
				lcfMessageTextField.setText(UI.lcf_message_field_user_notification);
			}
			else 
			{
				// Parse errors keep the LCF option off so okPressed neither backs up nor rewrites
				// the LCF.
				lcfMessageTextField.setText(UI.lcf_message_field_parse_error);
				// An LCF that could not be parsed is never rewritten. The handler file and vector
				// table options stay selected.
				options.setSaSwtpSectionOption(false);
				options.setSaHandlerFileOption(true);
				options.setSaIntvecSectionOption(true);
			}
			// The message field is read-only; it only reports whether the LCF preview could be
			// produced.
			lcfMessageTextField.setEditable(false);
			
			// Keeps both previews sized to the shell when this field receives events of that type.
			lcfMessageTextField.addListener(SA_SVC_INDEX, new Listener()
			{
				public void handleEvent(Event event)
				{
					adjustSize(lcfTextField);
					adjustSize(sourceTextField);
				}
			});
		}
		
		// set Help
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,"com.elnerix.sa.analysispoints.mcu.analysispoints_swtp_support_wizard");

		
		return composite;
	}
	
	/**
	 * Returns a blue bold range over the given absolute offsets; the field assignments repeat what
	 * the constructor already set.
	 */
	private StyleRange getHighlightStyle(final int startOffset, final int length)
	{
		StyleRange highlightStyle = new StyleRange(startOffset, length, parentShell.getDisplay().getSystemColor(SWT.COLOR_BLUE), null, SWT.BOLD);
				
		highlightStyle.start = startOffset;
		highlightStyle.length = length;
		highlightStyle.foreground = parentShell.getDisplay().getSystemColor(SWT.COLOR_BLUE);
		return highlightStyle;
	}

	
	/**
	 * Dispatches a control id. SA_HANDLER_ID, DELETE_BACKUP_ID and RESTORE_LCF_ID copy one check
	 * box into one option; the other cases also rebuild previews or open the file chooser.
	 */
	protected void localButtonsPressed(int buttonData)
	{
		switch (buttonData)
		{
			case SELECT_ALL_ID:
				selectAllPressed();
				// After a bulk change the locate button, label and warning follow the vector table
				// check box.
				locateIntButton.setEnabled(intvecSupportButton.getSelection());
				addIntvecLabel.setEnabled(intvecSupportButton.getSelection());
				if (intvecSupportButton.getSelection() == true)
				{
					intvecLabeldeco.show();
				}
				else
				{
					intvecLabeldeco.hide();
				}

				
				// The LCF preview is rebuilt only in ADD with a parsed LCF, the only case where
				// the LCF check box is in buttons and has a preview.
				if (action == ActionType.ADD && appMem.isStatusOK())
					toggleLcfOption(lcfSupportSwtpButton.getSelection());
				// Reloads the chosen vector file so its preview matches the new selection.
				toggleIntvecOption(intvecSupportButton.getSelection());
				break;
			case DESELECT_ALL_ID:
				deselectAllPressed();
				locateIntButton.setEnabled(intvecSupportButton.getSelection());
				addIntvecLabel.setEnabled(intvecSupportButton.getSelection());
				if (intvecSupportButton.getSelection() == true)
				{
					intvecLabeldeco.show();
				}
				else
				{
					intvecLabeldeco.hide();
				}
				if (action == ActionType.ADD && appMem.isStatusOK())
					toggleLcfOption(lcfSupportSwtpButton.getSelection());
				toggleIntvecOption(intvecSupportButton.getSelection());
				break;
			case SA_HANDLER_ID:
				options.setSaHandlerFileOption(handlerSupportButton.getSelection());
				break;
			case INT_VEC_ID:
				toggleIntvecOption(intvecSupportButton.getSelection());
				break;
			case SWTP_SECTION_ID:
				toggleLcfOption(lcfSupportSwtpButton.getSelection());
				break;
			case INTVEC_LOCATE_ID:
				locateIntvecSource();
				break;
			case DELETE_BACKUP_ID:
				options.setDeleteBackupFolderOption(removeBackupButton.getSelection());
				break;
			case RESTORE_LCF_ID:
				options.setRestoreLCFFileOption(restoreLCFButton.getSelection());
				break;				
		}
	}

	/**
	 * Opens LocateFile and, when a path comes back, loads it and remembers it even if loading
	 * fails. The warning also appears when no file is chosen, because status then stays
	 * INVALID_FILE.
	 */
	void locateIntvecSource()
	{
		ErrorCode status = ErrorCode.INVALID_FILE;
		LocateFile locateFile = new LocateFile(parentShell, selectedProject);
		locateFile.open();
		if (!locateFile.getFile().isEmpty())
		{
			status = loadInvectFile(locateFile.getFile(), action);
			intVecFile = locateFile.getFile();
		}
		if ((status.equals(ErrorCode.INVALID_FILE)) || (status.equals(ErrorCode.PARSE_ERROR)))
			MessageDialog.openWarning(getShell(),UI.analysispoints_dialog_analysispoint_locate_file_intvec_error_title,UI.analysispoints_dialog_analysispoint_locate_file_intvec_error);
	}
	/**
	 * @param file  used to point to the File that holds the Interrup Vector table -- On REMOVE perspective this is or field is automatically
	 * filled by the addSwtp wizard element
	 * @param action whether the SA handler is inserted into or removed from the vector table
	 */
	private ErrorCode loadInvectFile(String file, ActionType action)
	{
		ErrorCode ret = ErrorCode.INVALID_FILE;
		String functionPointer = "";
		File source = new File(file);
		StringBuilder sb = new StringBuilder();
		if (source.exists())
		{
			String convStrFile = convertFileToString(source);
			/*getting function vector name*/
			String[] tokens = convStrFile.split("\n");
			// Only the first typedef line matching the pattern is used; without one nothing is
			// edited and INVALID_FILE is returned.
			for (String token: tokens)
			{
				if (token.matches(".*typedef void \\(\\*const .*.\\)\\(void\\);.*"))
				{
					functionPointer = token.substring(token.indexOf("typedef void (*const") + 20, 
							token.indexOf(")(void)"));
					functionPointer = functionPointer.trim();
					break;
				}
			}
			// find the eleventh entry of the vector table
			if (!functionPointer.isEmpty())
			{
				int counter = 0;
				boolean updated = false;
				int line = 0;
				int declLine = 0;
				for (int i = 0; i < tokens.length; i++)
				{
					if (tokens[i].matches(".*\\(" + functionPointer + "\\).*"))
					{
						// The counter is never reset, so only the eleventh matching line is ever
						// examined; a REMOVE on a line without markers leaves later lines alone.
						if (++counter == 11)
						{
							String updatedToken = tokens[i];
							
							if (action.equals(ActionType.ADD))
							{
								
								// original handler symbol between the cast and the comma
								String origString = tokens[i].substring(updatedToken.indexOf(")") + 1, updatedToken.indexOf(","));
								tokens[i] = updatedToken.replace(origString, SA_HANDLER_NAME);
								tokens[i] = tokens[i] + SPECIAL_SYMBOL_FIRST_TOKEN + origString + SPECIAL_SYMBOL_SECOND_TOKEN;
								updated = true;
								line = i;
								ret = ErrorCode.OK;
								addIntvecLabel.setVisible(false);
								intvecLabeldeco.hide();
								
								for (int j = line; j > 0; j--)
								{
									/*we try to put the sa_interrupt_handler declaration on the empty line nearest the exception vector*/
									if (tokens[j].isEmpty())
									{
										tokens[j] = SA_HANDLER_DECL;
										declLine = j;
										break;
									}
									else if (j == 1)
									//if not, we put it at the top of the file
									{
										sb.append(SA_HANDLER_DECL_WITH_NWL);
										declLine = 1;
									}
								}
								break;
							}
							else if (action.equals(ActionType.REMOVE))
							{
								// getting the first position of the two tokens
								final int indexOfFirstToken = updatedToken.indexOf(SPECIAL_SYMBOL_FIRST_TOKEN);
								final int indexOfSecondToken = updatedToken.indexOf(SPECIAL_SYMBOL_SECOND_TOKEN);
								if (indexOfFirstToken != -1 && indexOfSecondToken != -1 && (indexOfFirstToken + SPECIAL_SYMBOL_SIZE) < indexOfSecondToken)
								{
									//getting original Symbol...
									String oldSymbol = updatedToken.substring(indexOfFirstToken + SPECIAL_SYMBOL_SIZE, indexOfSecondToken);
									tokens[i] = updatedToken.replace("sa_interrupt_handler", oldSymbol);
									tokens[i] = tokens[i].replace(SPECIAL_SYMBOL_FIRST_TOKEN + oldSymbol + SPECIAL_SYMBOL_SECOND_TOKEN, "");
									// remove the handler declaration from the whole file
									for (int j = 0; j < tokens.length; j++)
									{
										if (tokens[j].contains(SA_HANDLER_DECL))
										{
											tokens[j] = tokens[j].replace(SA_HANDLER_DECL, "");
											declLine = j;
										}
									}
									updated = true;
									line = i;
									ret = ErrorCode.OK;
									addIntvecLabel.setVisible(false);
									intvecLabeldeco.hide();
									break;
								}
								// else leave as it is..
							}
						}
					}
				}
				if (updated)
				{
					// Rejoins the lines with "\n"; split drops trailing empty strings, so blank
					// lines at the end of the file are not kept.
					for (String token: tokens)
					{
						sb.append(token);
						sb.append("\n");
					}
					// ---------------------ADJUST SIZE-----------------
					adjustSize(sourceTextField);
					// --------------------end adjust size ------------
					sourceTextField.setText(sb.toString());
					sourceTextField.setVisible(true);
					// Highlights the edited entry and the declaration line, then places the caret
					// five lines past the entry so that region scrolls into view.
					sourceTextField.setLineBackground(line, 1, yellow);
					sourceTextField.setLineBackground(declLine, 1, yellow);
					sourceTextField.setSelection(sourceTextField.getOffsetAtLine(line + 5));
					// Captures the loaded text so okPressed writes it even if the user makes no
					// edits.
					newIntvecInput = sourceTextField.getText();
				}
			}
		}
		return ret;
	}


	/**
	 * Checks every registered check box, then sets options: ADD with a parsed LCF or REMOVE sets
	 * all true, while ADD with an unparsed LCF sets only the handler option and keeps the LCF
	 * option off; the vector option is updated afterwards by toggleIntvecOption.
	 */
	private void selectAllPressed()
	{
		for (Button currButt : buttons)
		{
			// The style bitmask test restricts the change to check boxes.
			if ((currButt.getStyle() & SWT.CHECK) > 0)
			{
				currButt.setSelection(true);
			}
			
		}
		if (action.equals(ActionType.ADD))
		{
			if (appMem.isStatusOK() == true)
			{
				options.setAllTrue();
			}
			else 
			{
				options.setSaHandlerFileOption(true);
			}
		}
		else if (action.equals(ActionType.REMOVE))
		{
			options.setAllTrue();
		}
	}

	/**
	 * Mirror of selectAllPressed, unchecking boxes and clearing the same options.
	 */
	private void deselectAllPressed()
	{
		for (Button currButt : buttons)
		{
			if ((currButt.getStyle() & SWT.CHECK) > 0)
			{
				currButt.setSelection(false);
			}
		}
		if (action.equals(ActionType.ADD))
		{
			if (appMem.isStatusOK() == true)
			{
				options.setAllFalse();
			}
			else 
			{
				options.setSaHandlerFileOption(false);
			}
		}
		else if (action.equals(ActionType.REMOVE))
		{
			options.setAllFalse();
		}
	}

	/**
	 * Performs the selected file changes in fixed order and closes the dialog only if no exception
	 * occurs and no early return is taken. Any exception is printed and leaves the dialog open,
	 * with steps completed so far left on disk.
	 */
	@Override
	protected void okPressed()
	{
		try
		{
			String layoutPath = System.getenv("CW_SA_HOME") + support_files_path;
			String projectPath = selectedProject.getLocation().toPortableString();
			File backupFolder;
			File backUpLcf;
			File sourceFolder = new File(projectPath+ SA_FOLDER);
			if (action.equals(ActionType.ADD))
			{
				if (options.isSaHandlerFileOptionSelected() == true)
				{
					File handler = new File(projectPath + SA_FOLDER + "/sa_handler.c");
					if (!sourceFolder.exists())
					{
						sourceFolder.mkdir();
					}
					try
					{
						// With overwrite false an existing sa_handler.c in the project is left
						// untouched.
						copyFile(new File(layoutPath + "/sa_handler.c"), handler, false);
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				}
				if (options.isSaSwtpSectionOptionSelected() == true)
				{
					backupFolder = new File(projectPath + SA_BACKUP);
					if (!backupFolder.exists())
					{
						backupFolder.mkdir();
					}
					// The backup is not overwritten if it already exists, so repeated ADD runs
					// keep the earliest LCF copy for a later restore.
					backUpLcf = new File(projectPath + SA_BACKUP + '/' + appMem.getLcfFile().getName());
					copyFile(appMem.getLcfFile(), backUpLcf, false);
					// The LCF is replaced by the preview text, including any manual edits.
					FileWriter lcfWriter = new FileWriter(appMem.getLcfFile());
					lcfWriter.write(newLcfInput);
					lcfWriter.close();
				}
				if (options.isSaIntvecSectionOption() == true)
				{
					// This check runs after the handler and LCF steps, so those changes stay on
					// disk when the warning returns without closing.
					if (intVecFile.isEmpty())
					{
						MessageDialog.openWarning(getShell(),UI.analysispoints_dialog_add_analysispoint_warning_title,UI.analysispoints_dialog_analysispoint_warning_invalid_file);
						return;
					}
					File sourceFile = new File(intVecFile);
					FileWriter intvecWriter = new FileWriter(sourceFile);
					intvecWriter.write(newIntvecInput);
					intvecWriter.close();
				}
				// The log is written only for the handler or LCF options, and it goes into the
				// backup folder.
				if ((options.isSaHandlerFileOptionSelected() == true) || (options.isSaSwtpSectionOptionSelected() == true))
				{
					createLogFile();
				}
				//-------------- REFRESH THE WORKSPACE -------------------------
				SaUiUtils.refreshWorkspace(IResource.DEPTH_INFINITE, null);
			}
			else if (action.equals(ActionType.REMOVE))
			{
				if (options.isSaIntvecSectionOption() == true)
				{
					if (intVecFile.isEmpty())
					{
						MessageDialog.openWarning(getShell(),UI.analysispoints_dialog_add_analysispoint_warning_title,UI.analysispoints_dialog_analysispoint_warning_invalid_file);
						return;
					}
					File sourceFile = new File(intVecFile);
					FileWriter intvecWriter = new FileWriter(sourceFile);
					intvecWriter.write(newIntvecInput);
					intvecWriter.close();
				}
				if (options.isSaHandlerFileOptionSelected() == true)
				{
					File saHandlerFile = new File(projectPath + SA_FOLDER + "/sa_handler.c");
					if (saHandlerFile.exists())
						deleteFolder(saHandlerFile);
				}
				if (options.isRestoreLCFFileOptionSelected() == true)
				{
					// The LCF is restored before the backup folder may be deleted; the reverse
					// order would leave nothing to copy back.
					backUpLcf = new File(projectPath + SA_BACKUP + '/' + appMem.getLcfFile().getName());
					if (backUpLcf.exists())
						copyFile(backUpLcf, appMem.getLcfFile(), true);
				}	
				if (options.isDeleteBackupFolderOptionSelected() == true)
				{
					File sabackupFolder = new File(projectPath + SA_BACKUP);
					if (sabackupFolder.exists())
						deleteFolder(sabackupFolder);
				}
				// sa_sources is removed only once it holds no files, such as after sa_handler.c
				// was its last entry.
				File saFolder = new File(projectPath + SA_FOLDER);
				// remove "sa_sources" folder if empty
				if (saFolder.isDirectory())
				{
					File[] children = saFolder.listFiles();
			
						if (children.length == 0)
						{
							deleteFolder(saFolder);
						}
				}
				//--------------REFRESH THE WORKSPACE ------------------------
				SaUiUtils.refreshWorkspace(IResource.DEPTH_INFINITE, null);
			}
			super.okPressed();
			// Records the project name with the plugin for both ADD and REMOVE, after the dialog
			// has closed.
			McuAnalysispointsPlugin.getDefault().getProjectsWithSwtpSupport().add(selectedProject.getName());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Writes modifications.txt into the backup folder, replacing any earlier log, with one
	 * paragraph per selected change plus notes on parse failure and manual LCF edits.
	 */
	private void createLogFile()
	{
		try 
		{
			String projectPath = selectedProject.getLocation().toPortableString();
			File backupFolder  = new File(projectPath + SA_BACKUP);
			File logFile;
			logFile = new File(projectPath + SA_BACKUP + '/' + LOG_FILE_NAME);
			if (!backupFolder.exists())
			{
				backupFolder.mkdir();
			}
			String logInput = "";
			logInput+=UI.log_file_header;
			if (options.isSaIntvecSectionOption() == true)
				logInput += "\n \n" + String.format(UI.log_file_sa_intvec_file, intVecFile);
			if (options.isSaHandlerFileOptionSelected() == true)
				logInput += "\n \n" + UI.log_file_sa_handler_file;
			if (options.isSaSwtpSectionOptionSelected() == true)
				logInput += "\n \n" + UI.log_file_sa_swtp_section;
			if (appMem.isStatusOK() == false)
				logInput += "\n \n"+UI.log_file_sa_lcf_warning;
			if (lcfManuallyEdited == true)
				logInput += "\n \n"+UI.log_file_sa_lcf_user_edited;
			if (options.isSaSwtpSectionOptionSelected() == true)
				logInput += "\n \n" +UI.log_file_sa_lcf_original_file_notification;
			// The FileWriter creates the file itself, so the following existence check does not
			// affect the write.
			FileWriter logWriter = new FileWriter(logFile);
			if (!logFile.exists())
			{
				logFile.createNewFile();
			}
			logWriter.write(logInput);
			logWriter.close();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Deletes depth first because a directory can be deleted only after its children are gone; a
	 * plain file is deleted directly.
	 */
	public void deleteFolder(File directory)
	{
		if (directory.isDirectory())
		{
			File[] children = directory.listFiles();
			for (int i = 0; i < children.length; i++)
			{
				deleteFolder(new File(directory, children[i].getName()));
			}
			directory.delete();
		}
		else 
			directory.delete();
	}

	 /**
	  * When the destination is missing, checks that the source is a readable file and creates the
	  * destination. When it exists, returns without copying unless overwrite is true.
	  */
	 public void copyFile(File sourceFile, File destFile, boolean overwrite) throws IOException 
	 {
	        if(!destFile.exists()) 
	        {
	            if (!sourceFile.isFile() || !sourceFile.canRead())
	            {
	                throw new FileNotFoundException(sourceFile.getPath());
	            }
	            destFile.createNewFile();
	        }
	        else
	        {
	        	if (!overwrite)
	        	{
	        		return;
	        	}
	        }

	        FileChannel source = null;
	        FileChannel destination = null;

	        try 
	        {
	            source = new FileInputStream(sourceFile).getChannel();
	            // Opening the output stream truncates the destination, then transferFrom copies
	            // source.size() bytes starting at position 0.
	            destination = new FileOutputStream(destFile).getChannel();
	            destination.transferFrom(source, 0, source.size());
	        }
	        finally 
	        {
	            if(source != null) 
	            {
	                source.close();
	            }
	            if(destination != null) 
	            {
	                destination.close();
	            }
	        }
	    }


	/**
	 * Releases the yellow Color, an operating system resource created in the constructor, before
	 * the dialog closes.
	 */
	@Override
	public boolean close()
	{
		yellow.dispose();
		return super.close();
	}


	/**
	 * A Simple Boolean based class to hold our options
	 *
	 */	
	public static class SwtpSelectedOptions
	{
		private boolean saHandlerFileOption = false;
		private boolean saSwtpSectionOption = false;
		private boolean saIntvecSectionOption = false;
		private boolean removeBackupFolderOption = false;
		private boolean restoreLCFFileOption = false;
		private boolean deleteBackupFolderOption = false;
				
		/**
		 * Stores only the handler and LCF section flags; the other flags keep their false
		 * defaults.
		 */
		public SwtpSelectedOptions(boolean saHandlerFileOption, boolean saIntvecFileOption, boolean saSwtpSectionOption, boolean saIntvecSectionOption)
		{
			super();
			this.saHandlerFileOption = saHandlerFileOption;
			this.saSwtpSectionOption = saSwtpSectionOption;
		}
		
		public SwtpSelectedOptions()
		{
		}

		public boolean isSaHandlerFileOptionSelected()
		{
			return saHandlerFileOption;
		}

		public void setSaHandlerFileOption(boolean saHandlerFileOption)
		{
			this.saHandlerFileOption = saHandlerFileOption;
		}

		public boolean isSaSwtpSectionOptionSelected()
		{
			return saSwtpSectionOption;
		}

		public void setSaSwtpSectionOption(boolean saSwtpSectionOption)
		{
			this.saSwtpSectionOption = saSwtpSectionOption;
		}

		/**
		 * Used when every check box is selected; it also sets the REMOVE-only flags, which ADD
		 * never reads.
		 */
		public void setAllTrue()
		{
			saHandlerFileOption = true;
			saSwtpSectionOption = true;
			removeBackupFolderOption = true;
			restoreLCFFileOption = true;
			deleteBackupFolderOption = true;
			saIntvecSectionOption = true;
		}
		
		public void setAllFalse()
		{

			saHandlerFileOption = false;
			saSwtpSectionOption = false;
			removeBackupFolderOption = false;
			restoreLCFFileOption = false;
			deleteBackupFolderOption = false;
			saIntvecSectionOption = false;
		}
		
		public boolean isRemoveBackupFolderOptionSelected() {
			return removeBackupFolderOption;
		}

		public void setRemoveBackupFolderOption(boolean removeBackupFolderOption) {
			this.removeBackupFolderOption = removeBackupFolderOption;
		}

		public boolean isRestoreLCFFileOptionSelected() {
			return restoreLCFFileOption;
		}

		public void setRestoreLCFFileOption(boolean restoreLCFFileOption) {
			this.restoreLCFFileOption = restoreLCFFileOption;
		}

		public boolean isDeleteBackupFolderOptionSelected() {
			return deleteBackupFolderOption;
		}

		public void setDeleteBackupFolderOption(boolean deleteBackupFolderOption) {
			this.deleteBackupFolderOption = deleteBackupFolderOption;
		}

		public boolean isSaIntvecSectionOption()
		{
			return saIntvecSectionOption;
		}

		public void setSaIntvecSectionOption(boolean saIntvecSectionOption)
		{
			this.saIntvecSectionOption = saIntvecSectionOption;
		}
	}
	
	/**
	 * Returns the same instance the dialog changes, so callers see later changes too.
	 */
	public SwtpSelectedOptions getOptions()
	{
		return options;
	}
	
	/**
	 * Rebuilds the LCF preview with the .swtp memory region, the section block and the
	 * KEEP_SECTION entry, and highlights the added lines. The result is also stored in
	 * newLcfInput. Failures are printed, leave the preview as it was and clear the LCF option and
	 * check box.
	 */
	private void insertNewSections(File lcfFile, ArrayList<MemoryZone> memorySections, IProject selectedProject, SwtpSelectedOptions options, StyledText text)
	{
		
		// Each start/end pair is a zero-based line range used to highlight inserted text.
		String strWholeFile = "";
		String localSectionMemDcl = "";
		int startMemoryLinesInserted = 0;
		int endMemoryLinesInserted = 0;
		int newMemoryLinesInserted = 0;
		int startSectionLinesInserted = 0;
		int endSectionLinesInserted = 0;
		int sectionNewLines = 0;
		int startKeepLinesInserted = 0;
		int endKeepLinesInserted = 0;
		int keepNewLines = 0;
		try
		{
			// Reopens the preview for editing, since an earlier call with the option off made it
			// read-only.
			lcfTextField.setEditable(true);
			if (options.isSaSwtpSectionOptionSelected() == true)
			{
				strWholeFile = convertFileToString(lcfFile);

				if (options.isSaSwtpSectionOptionSelected() == true)
				{
					// Takes the name of the last memory zone, so an empty zone list throws here
					// and the catch clears the option.
					localSectionMemDcl = swtp_mem_decl.replace(LAST_MEMORY_BLOCK, memorySections.get(memorySections.size() - 1).getName().getString());
					// Replaces the character just before the last "}" with the section block; a
					// file with no "}" makes the substring call throw, which lands in the catch.
					strWholeFile = strWholeFile.substring(0, strWholeFile.lastIndexOf("}") - 1) + swtp_section_decl + strWholeFile.substring(strWholeFile.lastIndexOf("}"));
	 				// Inserts keep_swtp before the first KEEP_SECTION; without one indexOf returns
	 				// -1, the substring throws and the LCF option is switched off.
	 				strWholeFile = strWholeFile.substring(0, strWholeFile.indexOf("KEEP_SECTION")) +  keep_swtp + strWholeFile.substring(strWholeFile.indexOf("KEEP_SECTION"));
					keepNewLines += 1;
				}
				if (options.isSaSwtpSectionOptionSelected() == true)
					newMemoryLinesInserted += 1;
				// Places the memory declaration in place of the character just before the first
				// "}" in the text.
				strWholeFile = strWholeFile.substring(0, strWholeFile.indexOf("}") - 1) + localSectionMemDcl + strWholeFile.substring(strWholeFile.indexOf("}"));
				if (options.isSaSwtpSectionOptionSelected() == true)
				{
					// Counts the lines before the last brace and subtracts the eight section lines
					// to find where highlighting starts.
					endSectionLinesInserted = strWholeFile.substring(0, strWholeFile.lastIndexOf("}") - 1).split("\n").length;
					if (options.isSaSwtpSectionOptionSelected() == true)
						sectionNewLines += SWTP_SECTION_NEW_LINES;
					endKeepLinesInserted = strWholeFile.substring(0, strWholeFile.lastIndexOf("KEEP_SECTION") - 1).split("\n").length;
					startKeepLinesInserted = endKeepLinesInserted - keepNewLines;
					startSectionLinesInserted = endSectionLinesInserted - sectionNewLines;
				}
				endMemoryLinesInserted = strWholeFile.substring(0, strWholeFile.indexOf("}") - 1).split("\n").length;
				startMemoryLinesInserted = endMemoryLinesInserted - newMemoryLinesInserted;
				lcfTextField.setText(strWholeFile);
				// setting background..
				if (newMemoryLinesInserted != 0)
					lcfTextField.setLineBackground(startMemoryLinesInserted, newMemoryLinesInserted, yellow);
				// A start index of 0 is treated as nothing to highlight.
				if (startSectionLinesInserted != 0 && endSectionLinesInserted != 0)
					lcfTextField.setLineBackground(startSectionLinesInserted, sectionNewLines, yellow);
				if (endKeepLinesInserted != 0 && startKeepLinesInserted != 0)
					lcfTextField.setLineBackground(startKeepLinesInserted, keepNewLines, yellow);
				newLcfInput = lcfTextField.getText();
			}
			// With the option off the preview is emptied and made read-only; newLcfInput keeps its
			// last value but okPressed does not write it.
			if (options.isSaSwtpSectionOptionSelected() == false)
			{
				lcfTextField.setText("");
				lcfTextField.setEditable(false);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			options.setSaSwtpSectionOption(false);
			lcfSupportSwtpButton.setSelection(false);
		}
	}

	/**
	 * Reads with Scanner and appends "\n" after each line, so CRLF endings become LF. hasNext
	 * looks for a token, so trailing blank or whitespace-only lines are not read. Returns an empty
	 * string for a missing file and whatever was read so far on an exception.
	 */
	private String convertFileToString(File lcfFile)
	{
		FileReader inLcf;
		String wholeFile = "";
		try
		{
			if (lcfFile.exists())
			{
				inLcf = new FileReader(lcfFile);
				Scanner sc = new Scanner(inLcf);
				while (sc.hasNext())
				{
					wholeFile += sc.nextLine()+"\n";
				}
				return wholeFile;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return wholeFile;
	}
	
	/**
	 * Stores the new state, then either clears and hides the preview or, for ADD with a parsed
	 * LCF, resizes and rebuilds it from the file, which replaces any manual edits.
	 */
	private void toggleLcfOption(boolean state)
	{
		// LCF
		
		options.setSaSwtpSectionOption(state);
		if (!lcfSupportSwtpButton.getSelection())
		{
			// Clear the preview
			lcfTextField.setText("");
			lcfTextField.setVisible(state);
		}
		else
		{
			if (appMem.isStatusOK() == true)
			{
				if ((appMem.isStatusOK() == true) && (action.equals(ActionType.ADD)))
				{
					adjustSize(lcfTextField);
					insertNewSections(appMem.getLcfFile(), appMem.getMemoryZones(), selectedProject, options, lcfTextField);
				}
				lcfTextField.setVisible(true);
			}
		}
	}
	
	/**
	 * Enables the locate controls to match the state. Unchecking hides the preview. Checking with
	 * a file already chosen reloads it from disk, which replaces any manual edits in the preview
	 * and newIntvecInput.
	 */
	private void toggleIntvecOption(boolean state)
	{
		// INTVEC
		options.setSaIntvecSectionOption(state);
		locateIntButton.setEnabled(state);
		addIntvecLabel.setEnabled(state);
		if (!intvecSupportButton.getSelection())
		{
			sourceTextField.setVisible(state);
		}
		else if (!intVecFile.isEmpty())
			loadInvectFile(intVecFile, action);
		
		if (intvecSupportButton.getSelection() == true)
		{
			intvecLabeldeco.show();
		}
		else
		{
			intvecLabeldeco.hide();
		}	
	}
	
	/**
	 * The inner composite gets no layout, so the StyledText size comes from adjustSize rather than
	 * from its GridData.
	 */
	private StyledText createCompositeForStyledText(Composite composite)
	{
		Composite textComposite = new Composite(composite, composite.getStyle());
		GridData dataText = new GridData(SWT.FILL,GridData.CENTER,true,true);
		textComposite.setLayoutData(dataText);
		StyledText styledText = new StyledText(textComposite, SWT.MULTI | SWT.RESIZE |
				SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		styledText.setLayoutData(new GridData(SWT.FILL,SWT.FILL | SWT.TOP,true,true,numColumns,1));
		adjustSize(styledText);
		return styledText;
	}
	
	
	/**
	 * Sizes a preview from the current shell bounds; for a 600 by 750 shell this gives 574 by 125
	 * pixels.
	 */
	private void adjustSize(StyledText st)
	{
		// ---------------------ADJUST SIZE-----------------
		Rectangle bounds = this.getShell().getBounds();		
		st.setSize(bounds.width - STYLE_TEXT_DIFF , bounds.height/STYLE_TEXT_DIV);
		st.redraw();
		// --------------------end adjust size ------------
	}
	
	
	/**
	 * Runs after createDialogArea, so adjustSize calls made while building the dialog area used
	 * the shell's earlier bounds; the fixed size set here depends on the action.
	 */
	@Override
	protected Control createButtonBar(Composite parent)
	{
		Control buttonBar = super.createButtonBar(parent);
		Shell theShell = this.getShell();
		
		if (action == ActionType.ADD)
			theShell.setSize(SHELL_WIDTH_ADD, SHELL_HEIGHT_ADD);
		else
			theShell.setSize(SHELL_WIDTH_REMOVE, SHELL_HEIGHT_REMOVE);
			
		theShell.redraw();
		return buttonBar;
	}

}
