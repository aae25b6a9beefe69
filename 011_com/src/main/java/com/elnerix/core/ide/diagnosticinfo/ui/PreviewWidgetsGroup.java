/*
 * Builds a reusable panel of privacy controls for viewing diagnostic file contents, and the
 * dialogs it opens. A vertical scale and a styled description hold a privacy level from 0 to 2,
 * and setPrivacyDescription keeps the field, the text and the bold prefix in step. The Customize
 * and Preview buttons each reload the filter list from ContentFiltersDatabase into the shared
 * filters field before opening their dialog. CustomizeFilterDialog edits that list in a table,
 * with AddFilterDialog for new entries, and saves it only on OK. PreviewDialog reads each selected
 * item's content through getFilteredContent, using the current privacy level and filter list.
 */
package com.elnerix.core.ide.diagnosticinfo.ui;

import com.elnerix.core.ide.diagnosticinfo.core.ContentFiltersDatabase;
import com.elnerix.core.ide.diagnosticinfo.core.DefaultContentFilter;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Scale;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IDiagnosticInfoDetails;
import org.eclipse.ui.IDiagnosticInfoProvider;
import org.eclipse.ui.IEditableContentFilter;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * This class allows client components of Diagnostic Info Viewer to get
 * the same set of list of widgets for viewing of file contents.
 * The following widgets are created when constructed. <br>
 * (1) Privacy Option: for allowing user to set the default privacy protection level <br>
 * (2) Customize Button: for editing the content filters <br>
 * (3) Preview Button (optional): for launching Preview Window <br>
 *
 */
public class PreviewWidgetsGroup extends Composite{

	/**
	 * Current privacy level, 0 to 2. It is written only by setPrivacyDescription for values 0, 1
	 * and 2, so it follows the scale, and it is read by getPrivacyLevel and by the preview's
	 * content filtering.
	 */
	private int privacyLevel = 2;
	private org.eclipse.swt.custom.StyledText privacyDesc = null;
	private Button previewButton = null;
	private Button customizeButton = null;
    private Scale privacyScale = null;
    /**
     * Filter list shared by the customize and preview dialogs. It is replaced with the database's
     * list on each button press, so edits from a cancelled customize dialog do not reach a later
     * preview. The customize table edits, adds to and removes from this list in place.
     */
    private ArrayList<IEditableContentFilter> filters = new ArrayList<IEditableContentFilter>();

    
    /**
     * Convenience constructor that always includes the Preview button.
     */
    public PreviewWidgetsGroup(Composite parent, int style) {
        this(parent, style, true);
    }
    
	/**
	 * 
	 * @param parent parent widget for Preview
	 * @param style style bits for org.eclipse.swt.widgets.Composite
	 * @param addPreviewButton whether the Preview button is created
	 */
	public PreviewWidgetsGroup(Composite parent, int style, boolean addPreviewButton){
		super(parent, style);
		// The controls are built with the parent argument as their container; the group is created
		// in parent rather than in this composite.
		createControls(parent, addPreviewButton);
	}
	
    private void createControls(Composite parent, boolean addPreviewButton) {
        Group privacyGroup = new Group(parent, SWT.NONE);
        privacyGroup.setText(Messages
                .getString("PreviewWidgetsGroup_PrivacyOptions")); //$NON-NLS-1$
        // Two columns: the scale in the left one, spanning two rows, and the description in the
        // right one; the button panel below spans both.
        privacyGroup.setLayout(new GridLayout(2, false));
        privacyGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false,
                false, 3, 1));

        privacyScale = new Scale(privacyGroup, SWT.VERTICAL);
        GridData gd = new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 2);
        gd.heightHint = 100;
        gd.verticalIndent = 5;
        gd.horizontalIndent = 5;
        privacyScale.setLayoutData(gd);
        privacyScale.setToolTipText(Messages
                .getString("PreviewWidgetsGroup_Tooltip_PrivacyOption"));

        // SWT's Scale minimum defaults to 0, so with a maximum of 2 the scale has three positions,
        // matching the three levels setPrivacyDescription handles.
        privacyScale.setPageIncrement(1);
        privacyScale.setMaximum(2);

        privacyScale.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // This local shadows the field; the field itself is updated inside
                // setPrivacyDescription.
                int privacyLevel = ((Scale) e.widget).getSelection();
                setPrivacyDescription(privacyLevel);
            }
        });

        privacyDesc = new StyledText(privacyGroup, SWT.NONE);
        privacyDesc.setBlockSelection(true);
        // Disabled so the user cannot edit the description; the background is set to the widget
        // colour so it reads as a label.
        privacyDesc.setEnabled(false);
        privacyDesc.setBackground(getShell().getDisplay().getSystemColor(
                SWT.COLOR_WIDGET_BACKGROUND));
        privacyDesc.setBackgroundMode(SWT.INHERIT_DEFAULT);
        gd = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 2);
        gd.heightHint = 100;
        privacyDesc.setLayoutData(gd);
        // This call must come after privacyDesc is created, because setPrivacyDescription writes
        // to it; the initial level is 2.
        setPrivacyLevel(2);
        Composite btnPanel = new Composite(privacyGroup, SWT.NONE);
        // One column per button, of equal width: two when the Preview button is added, otherwise
        // one.
        btnPanel.setLayout(new GridLayout(addPreviewButton ? 2 : 1, true));
		btnPanel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1));
        
        customizeButton = new Button(btnPanel, SWT.PUSH);
        gd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd.minimumWidth = 75;
        customizeButton.setLayoutData(gd);
        customizeButton.setText(Messages
                .getString("PreviewWidgetsGroup_Customize"));
        customizeButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
            	// Reload from the database so the dialog starts from the stored filters, not from
            	// any edits left over from an earlier cancelled dialog.
            	filters = ContentFiltersDatabase.getDefault().getFilters();
	            launchCustomizeWindow();
            }
        });

        if (addPreviewButton) {
            previewButton = new Button(btnPanel, SWT.PUSH);
            gd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
            gd.minimumWidth = 75;
            previewButton.setLayoutData(gd);
            previewButton.setText(Messages
                    .getString("PreviewWidgetsGroup_Preview"));
            previewButton.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent e) {
                    filters = ContentFiltersDatabase.getDefault().getFilters();
                    launchPreviewWindow();
                }
            });
        }
    }
	

	
	/**
	 * 
	 * @return instance of the org.eclipse.swt.widgets.Button Preview
	 */
	public Button getPreviewButton() {
		// Returns null when the group was built without a Preview button.
		return previewButton;
	}

	/**
	 * 
	 * @return privacyLevel as an integer which ranges from 0(low) - 2(high)
	 */
	public int getPrivacyLevel() {
		return privacyLevel;
	}
	
	private void launchCustomizeWindow() {
	    // The last argument makes index 1, the Cancel button, the default.
	    CustomizeFilterDialog dialog = new CustomizeFilterDialog(getShell(), 
	            Messages.getString("PreviewWidgetsGroup_Customize_Title"), null, //$NON-NLS-1$
	            Messages.getString("PreviewWidgetsGroup_Customize_Msg"),   //$NON-NLS-1$
	            MessageDialog.NONE, 
	            new String[] { Messages.getString("PreviewWidgetsGroup_Customize_OK"), //$NON-NLS-1$
	                    Messages.getString("PreviewWidgetsGroup_Customize_Cancel") }, 1); //$NON-NLS-1$
	    // Only OK persists the edited list. If the level is at its top value of 2 it is then
	    // lowered to 1 through setPrivacyLevel, which moves both the scale and the description.
	    if (dialog.open() == Window.OK) {
	    	// Save the filters and set the privacy level
	        ContentFiltersDatabase.getDefault().saveFilters(filters, true);
	        if (getPrivacyLevel() == 2) {
	        	setPrivacyLevel(1);
	        }
	    }
	    
	}
	
	
	private void launchPreviewWindow() {
		// This dialog is parented to the active workbench window's shell rather than to this
		// composite's shell, which is used only when no window is active.
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// A single OK button, index 0, closes the dialog; opening it blocks until it is closed.
		PreviewDialog dialog = new PreviewDialog(window != null ? window.getShell() : getShell(),
				"Preview details", null,
				Messages.getString("PreviewWidgetsGroup.SelectEntry"),
				MessageDialog.NONE, new String[] {
						Messages.getString("PreviewWidgetsGroup.OK") }, 0);
		dialog.open();
	}
	
	/**
     * Sets the description delivered in this field according to what is
     * selected in the privacy options slider.
     * 
     * @param sliderVal
     *            Which description to deliver.
     */
    public void setPrivacyDescription(int sliderVal) {
        // Each known level sets the description text, stores the level and bolds a prefix starting
        // at index 0. Any other value leaves both the text and the level unchanged, and only
        // applies a zero-length style.
        switch (sliderVal) {
        case 2: {
            // Change the description of the privacy level
            this.privacyDesc
                    .setText(Messages.getString("PreviewWidgetsGroup_level_2")); //$NON-NLS-1$
            this.privacyLevel = 2;
            StyleRange range = new StyleRange();
            range.start = 0;
            // Bolds the first four characters, the length of the literal "High".
            range.length = "High".length(); //$NON-NLS-1$
            range.fontStyle = SWT.BOLD;
            this.privacyDesc.setStyleRange(range);
            break;
        }
        case 1: {
            // Change the description of the privacy level
            this.privacyDesc
                    .setText(Messages.getString("PreviewWidgetsGroup_level_1")); //$NON-NLS-1$
            this.privacyLevel = 1;
            StyleRange range = new StyleRange();
            range.start = 0;
            // Bolds the first seven characters of the level 1 text.
            range.length = 7;
            range.fontStyle = SWT.BOLD;
            this.privacyDesc.setStyleRange(range);
            break;
        }
        case 0: {
            // Change the description of the privacy level
            this.privacyDesc
                    .setText(Messages.getString("PreviewWidgetsGroup_level_0")); //$NON-NLS-1$
            this.privacyLevel = 0;
            StyleRange range = new StyleRange();
            range.start = 0;
            // Bolds the first five characters of the level 0 text.
            range.length = 5;
            range.fontStyle = SWT.BOLD;
            this.privacyDesc.setStyleRange(range);
            break;
        }
        default: {
            StyleRange range = new StyleRange();
            range.start = 0;
            range.length = 0;
            range.fontStyle = SWT.BOLD;
            this.privacyDesc.setStyleRange(range);
            break;
        }
        }
    }

    /**
     * Sets the UI to reflect the requested privacy level. Using this function
     * will update the UI and update all variables based on the newly selected
     * privacy.
     * 
     * @param privacyLevel
     *            Which privacy level to select.
     */
    public void setPrivacyLevel(int privacyLevel) {
        // Programmatic setSelection on an SWT Scale sends no selection event, so the description
        // and level field are updated by the explicit call on the next line.
        this.privacyScale.setSelection(privacyLevel);
        setPrivacyDescription(privacyLevel);
    }
    
    /**
     * Dialog that collects one new filter: a pattern, its replacement and whether the pattern is a
     * regular expression. The values are captured into fields as the user types, so they can be
     * read after the dialog has closed.
     */
    class AddFilterDialog extends MessageDialog {

        Text filterText;
        Text replacementText;
        String filter;
        String replacement;
        /**
         * Mirrors the checkbox and stays false unless the user ticks it; getType turns it into a
         * type code.
         */
        boolean isRegEx = false;
        
        public AddFilterDialog(Shell parentShell, String dialogTitle,
				Image dialogTitleImage, String dialogMessage,
				int dialogImageType, String[] dialogButtonLabels,
				int defaultIndex) {
			super(parentShell, dialogTitle, dialogTitleImage, dialogMessage, dialogImageType,
					dialogButtonLabels, defaultIndex);
		}
        
		protected Control createCustomArea(Composite parent) {
			Composite comp = new Composite(parent, SWT.NONE);
			// Three columns: the label takes one, and each input spans the other two.
			comp.setLayout(new GridLayout(3, false));
			GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
			comp.setLayoutData(data);
			
	        Label useMsg = new Label(comp, SWT.NONE);
	        useMsg.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
	        useMsg.setText(Messages.getString("PreviewWidgetsGroup_Customize_RegExp"));
	        
	        Button useRegEx = new Button(comp, SWT.CHECK);
	        useRegEx.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
	        useRegEx.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					 isRegEx = ((Button)e.widget).getSelection();
				}
		    });
	        
	        Label filterMsg = new Label(comp, SWT.NONE);
	        filterMsg.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
	        filterMsg.setText(Messages.getString("PreviewWidgetsGroup_Customize_Hdr_Filter"));
	        
	        filterText = new Text(comp, SWT.SINGLE | SWT.BORDER);
	        filterText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2 , 1));
	        filterText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					// OK is enabled only while both inputs are non-empty. Each listener checks the
					// other field directly, because it fires only for its own field. For example,
					// typing "a" into the filter while the replacement is empty leaves OK
					// disabled.
					if (((Text)e.widget).getText().length() > 0 && replacementText.getText().length() > 0) {
							getButton(OK).setEnabled(true);
					} else {
						getButton(OK).setEnabled(false);
					}
					filter = ((Text)e.widget).getText();
				}
		    });

	        Label replacementMsg = new Label(comp, SWT.NONE);
	        replacementMsg.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
	        replacementMsg.setText(Messages.getString("PreviewWidgetsGroup_Customize_Hdr_Replace"));
	        
	        replacementText = new Text(comp, SWT.SINGLE | SWT.BORDER);
	        replacementText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2 , 1));
	        replacementText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					if (((Text)e.widget).getText().length() > 0 && filterText.getText().length() > 0) {
						getButton(OK).setEnabled(true);
					} else {
						getButton(OK).setEnabled(false);
					}
					replacement = ((Text)e.widget).getText();
				}
		    });
	        
	        
			return comp;
		}

		@Override
		protected Button createButton(Composite parent, int id, String label,
				boolean defaultButton) {
			Button btn = super.createButton(parent, id, label, defaultButton);
			// OK starts disabled, so it can only be pressed after both modify listeners have run.
			// That guarantees filter and replacement are non-null when the getters are called
			// after OK.
			if (id == OK) {
				btn.setEnabled(false);
			}
			return btn;
		}
		
		public String getFilterString() {
			// Trims surrounding whitespace. A filter of only spaces passes the length check that
			// enables OK, then trims to an empty string here.
			return filter.trim();
		}
		
		// 0 = regular expression, 1 = plain string
		public int getType() {
			int type = 1;
			// A ticked checkbox yields 0; the default unticked state yields 1.
			if (isRegEx) {
				type = 0;
			}
			return type;
		}
		
		public String getReplacementString() {
			return replacement.trim();
		}
		
    }
    
    /**
     * Dialog showing the shared filter list in an editable three-column table, with buttons to
     * add, remove and restore defaults. It works on the outer filters field, which the caller
     * saves to the database only when this dialog returns OK.
     */
    class CustomizeFilterDialog extends MessageDialog  {
    	TableViewer viewer;
    	
    	public CustomizeFilterDialog(Shell parentShell, String dialogTitle,
				Image dialogTitleImage, String dialogMessage,
				int dialogImageType, String[] dialogButtonLabels,
				int defaultIndex) {
			super(parentShell, dialogTitle, dialogTitleImage, dialogMessage,
					dialogImageType, dialogButtonLabels, defaultIndex);
		}
    	
    	/**
    	 * Column titles in table order: filter, replacement, type.
    	 */
    	String[] headers = { Messages.getString("PreviewWidgetsGroup_Customize_Hdr_Filter"), 
    			Messages.getString("PreviewWidgetsGroup_Customize_Hdr_Replace"),
    			Messages.getString("PreviewWidgetsGroup_Customize_Hdr_Type")};

		protected Control createCustomArea(Composite parent) {
			Composite comp = new Composite(parent, SWT.NONE);
			comp.setLayout(new GridLayout(3, false));
			
			Composite tableComp = new Composite(comp, SWT.NONE);
	        GridData data = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 3);
	        data.heightHint = 300;
	        data.widthHint = 600;
	        tableComp.setLayoutData(data);
	        tableComp.setLayout(new FillLayout());
	        
	        // Multiple selection lets Remove delete several rows at once.
	        viewer = new TableViewer(tableComp, SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION | 
	            SWT.BORDER  );
	        
	        // One text cell editor is shared by the filter and replacement columns, since only one
	        // cell is edited at a time.
	        TextCellEditor filterCellEditor = new TextCellEditor(viewer.getTable());
	        
	        {
		        TableViewerColumn col = new TableViewerColumn(viewer, SWT.NONE);
		        col.getColumn().setWidth(300);
		        col.getColumn().setAlignment(SWT.LEFT);
		        col.getColumn().setText(headers[0]);
		        col.setLabelProvider(new ColumnLabelProvider() {
		            @Override
		            public String getText(Object element) {
		            	// Non-filter elements get null text.
		            	if (element instanceof IEditableContentFilter) {
		            		return ((IEditableContentFilter)element).getFilterString();
		            	}
		            	return null;
		            }
		        });
		        col.setEditingSupport(new EditingSupport(viewer) {
					@Override
					protected CellEditor getCellEditor(Object element) {
						return filterCellEditor;
					}

					@Override
					protected boolean canEdit(Object element) {
						return true;
					}

					@Override
					protected Object getValue(Object element) {
						return ((IEditableContentFilter)element).getFilterString();
					}

					@Override
					protected void setValue(Object element, Object value) {
						// An empty filter string is ignored, so the cell keeps its old value; the
						// replacement column has no such check and accepts an empty string.
						if (!((String)value).isEmpty()) {
							// Updates every list entry equal to the edited element as well as the
							// element itself, then refreshes only that row.
							for (IEditableContentFilter f : filters) {
								if (f.equals((IEditableContentFilter)element)) {
									f.setFilterString((String)value);
								}
							}
							((IEditableContentFilter)element).setFilterString((String)value);
							viewer.update(element, null);
						}
					}	
		        });
	        }
	        
	        {
		        TableViewerColumn col = new TableViewerColumn(viewer, SWT.NONE);
		        col.getColumn().setWidth(150);
		        col.getColumn().setAlignment(SWT.LEFT);
		        col.getColumn().setText(headers[1]);
		        col.setLabelProvider(new ColumnLabelProvider() {
		            @Override
		            public String getText(Object element) {
		            	if (element instanceof IEditableContentFilter) {
		            		return ((IEditableContentFilter)element).getReplacementString();
		            	}
		            	return null;
		            }
		        });
		        col.setEditingSupport(new EditingSupport(viewer) {
					@Override
					protected CellEditor getCellEditor(Object element) {
						return filterCellEditor;
					}

					@Override
					protected boolean canEdit(Object element) {
						return true;
					}

					@Override
					protected Object getValue(Object element) {
						return ((IEditableContentFilter)element).getReplacementString();
					}

					@Override
					protected void setValue(Object element, Object value) {
							// Same update-and-refresh pattern as the filter column, but without
							// the empty-string check.
							for (IEditableContentFilter f : filters) {
								if (f.equals((IEditableContentFilter)element)) {
									f.setReplacementString((String)value);
								}
							}
							((IEditableContentFilter)element).setReplacementString((String)value);
							viewer.update(element, null);
					}	
		        });
	        }
	        
	        {
		        TableViewerColumn col = new TableViewerColumn(viewer, SWT.NONE);
		        col.getColumn().setWidth(150);
		        col.getColumn().setAlignment(SWT.CENTER);
		        col.getColumn().setText(headers[2]);
		        col.setLabelProvider(new ColumnLabelProvider() {
		            @Override
		            public String getText(Object element) {
		            	// Type 0 shows as a regular expression and any other value as a plain
		            	// string; this provider casts without an instanceof check.
		            	if (((IEditableContentFilter)element).getType() == 0) {
		            		return Messages.getString("PreviewWidgetsGroup_Customize_RegExp");
		            	} else {
		            		return Messages.getString("PreviewWidgetsGroup_Customize_Str");
		            	}
		            }
		        });
		        
		        // The item order matches the type codes: index 0 is the regular-expression label
		        // and index 1 the plain-string label. The combo editor works with item indexes, so
		        // getValue can return the type directly and setValue stores the chosen index. For
		        // example, picking the second item stores type 1.
		        ComboBoxCellEditor filterTypeEditor = new ComboBoxCellEditor(viewer.getTable(), 
		        		new String[] { Messages.getString("PreviewWidgetsGroup_Customize_RegExp"),
		        		Messages.getString("PreviewWidgetsGroup_Customize_Str") }, SWT.READ_ONLY);
		        
		        // Read-only combo, so the value passed to setValue is always one of the two item
		        // indexes.
		        col.setEditingSupport(new EditingSupport(viewer) {
					@Override
					protected CellEditor getCellEditor(Object element) {
						return filterTypeEditor;
					}

					@Override
					protected boolean canEdit(Object element) {
						return true;
					}

					@Override
					protected Object getValue(Object element) {
						return ((IEditableContentFilter)element).getType();
					}

					@Override
					protected void setValue(Object element, Object value) {
							for (IEditableContentFilter f : filters) {
								if (f.equals((IEditableContentFilter)element)) {
									f.setType((Integer)value);
								}
							}
							((IEditableContentFilter)element).setType((Integer)value);
							viewer.update(element, null);
					}	
		        });
	        }
	        
	        Button addFilter = new Button(comp, SWT.PUSH);
	        addFilter.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
	        addFilter.setText(Messages.getString("PreviewWidgetsGroup_Customize_Add"));
	        addFilter.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// The last argument makes Cancel, index 1, the default button.
					AddFilterDialog addFilterDialog = new AddFilterDialog(getShell(), 
				            Messages.getString("PreviewWidgetsGroup_AddFilter_Title"), null, //$NON-NLS-1$
				            Messages.getString("PreviewWidgetsGroup_AddFilter_Msg"),   //$NON-NLS-1$
				            MessageDialog.NONE, 
				            new String[] { IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL }, 1);
					int result = addFilterDialog.open();
					if (result == Window.OK){
						// Add the new filter and refresh the table
						filters.add(new DefaultContentFilter(addFilterDialog.getFilterString(), addFilterDialog.getReplacementString(), addFilterDialog.getType()));
						viewer.setInput(filters);
					}
				}
		    });
	        
	        Button removeFilter = new Button(comp, SWT.PUSH);
	        removeFilter.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
	        removeFilter.setText(Messages.getString("PreviewWidgetsGroup_Customize_Remove"));
	        removeFilter.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Each selected row's data is its filter object, which is removed from the
					// list by object equality; with no selection the list is unchanged.
					TableItem[] items = viewer.getTable().getSelection();
					for (TableItem itm : items) {
						filters.remove((IEditableContentFilter)itm.getData());
					}
					viewer.setInput(filters);
				}
		    });
	        
	        Button restoreDefaults = new Button(comp, SWT.PUSH);
	        restoreDefaults.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
	        restoreDefaults.setText(Messages.getString("PreviewWidgetsGroup_RestoreDefaults"));
	        restoreDefaults.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Replaces the shared list with the database defaults. This reaches storage
					// only if the dialog is then closed with OK.
					filters = ContentFiltersDatabase.getDefault().getDefaultFilters();
					viewer.setInput(filters);
				}
		    });
	        
	        // The content provider must be set before the first setInput; it turns the list into
	        // table rows.
	        viewer.setContentProvider(new TableContentProvider());
	        viewer.setInput(filters);
	        viewer.getTable().setLinesVisible(true);
	        viewer.getTable().setHeaderVisible(true);
	        
			return comp;
		}
		
		
		class TableContentProvider implements IStructuredContentProvider{

			public void dispose() {
			}

			public void inputChanged(Viewer viewer, Object oldInput,
					Object newInput) {
			}

			public Object[] getElements(Object inputElement) {
				// Copies the list into an IEditableContentFilter array. The input must be an
				// ArrayList, which holds for every setInput call in this dialog.
				return ((ArrayList<?>)inputElement).toArray(new IEditableContentFilter[((ArrayList<?>)inputElement).size()]);
			}
		}
		
    }
    
    /**
     * Resizable dialog with a tree of providers and their details on the left, a read-only view of
     * the selected item's filtered content on the right, and its file location below. The content
     * is produced with the group's current privacy level and filter list.
     */
    private class PreviewDialog extends MessageDialog {

		TreeViewer viewer;
		Text content;
		Text fileLoc;

		public PreviewDialog(Shell parentShell, String dialogTitle,
				Image dialogTitleImage, String dialogMessage,
				int dialogImageType, String[] dialogButtonLabels,
				int defaultIndex) {
			super(parentShell, dialogTitle, dialogTitleImage, dialogMessage,
					dialogImageType, dialogButtonLabels, defaultIndex);
			// Make resizable
			this.setShellStyle(this.getShellStyle() | SWT.RESIZE);
		}

		protected Control createCustomArea(Composite parent) {
			Composite contentArea = new Composite(parent, SWT.NONE);
			contentArea.setLayout(new GridLayout(3, false));

			// Set up the tree
			Composite treeComp = new Composite(contentArea, SWT.NONE);
			GridData data = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 3);
			data.heightHint = 600;
			// The tree spans three rows in the first of three columns; the content view spans the
			// other two columns.
			data.widthHint = 200;
			treeComp.setLayoutData(data);
			treeComp.setLayout(new FillLayout());

			viewer = new TreeViewer(treeComp, SWT.SINGLE | SWT.V_SCROLL
					| SWT.H_SCROLL | SWT.BORDER);
			viewer.setContentProvider(new Utils.TreeContentProvider());
			viewer.setLabelProvider(new LabelProvider() {
				public Image getImage(Object element) {
					if (element instanceof IDiagnosticInfoDetails) {
						switch (((IDiagnosticInfoDetails) element)
								.getSeverity()) {
						// FATAL and ERROR share the error icon. A severity outside the four
						// handled values throws IllegalArgumentException with a localized message.
						case FATAL:
						case ERROR:
							return Utils.ERROR_IMAGE;
						case WARNING:
							return Utils.WARN_IMAGE;
						case INFORMATION:
							return Utils.INFO_IMAGE;
						default:
							throw new IllegalArgumentException(
									Messages.getString("ExportDetailsPage_UnsupportedSeverity")); //$NON-NLS-1$
						}
					} else {
						return null;
					}
				}

				public String getText(Object element) {
					if (element instanceof IDiagnosticInfoDetails) {
						return ((IDiagnosticInfoDetails) element).getSource();
					} else if (element instanceof IDiagnosticInfoProvider) {
						return ((IDiagnosticInfoProvider) element).getName();
					}
					// Elements that are neither details nor providers show an empty label.
					return ""; //$NON-NLS-1$
				}
			});
			viewer.addSelectionChangedListener(new ISelectionChangedListener() {
				public void selectionChanged(SelectionChangedEvent event) {
					// An empty selection clears both the content and the location fields.
					if (event.getSelection().isEmpty()) {
						content.setText(""); //$NON-NLS-1$
						fileLoc.setText(""); //$NON-NLS-1$
					} else if (event.getSelection() instanceof IStructuredSelection) {
						Object element = ((IStructuredSelection) event
								.getSelection()).getFirstElement();
						if (element instanceof IDiagnosticInfoDetails) {
							IDiagnosticInfoDetails details = (IDiagnosticInfoDetails) element;
							try {
								// Filtering is delegated to the details object, which gets the
								// level and list as they are when the item is selected. A change
								// to the privacy scale while the dialog is open affects only later
								// selections.
								InputStream stream = details
										.getFilteredContent(
												privacyLevel, 
												filters);
								if (stream != null) {
									// Reads the stream in chunks of 65536 characters until read
									// returns a value below 1, appending each chunk. The reader
									// uses the platform default charset.
									char[] buffer = new char[65536];
									StringBuilder out = new StringBuilder();

									Reader in = new InputStreamReader(stream);
									int read = in.read(buffer, 0, buffer.length);

									while (read > 0) {
										out.append(buffer, 0, read);
										read = in
												.read(buffer, 0, buffer.length);
									}

									content.setText(out.toString());
								} else {
									content.setText(Messages
											.getString("ExportDetailsPage_Preview_NoData")); //$NON-NLS-1$
								}
							} catch (IOException e) {
								// On a read failure the stack trace is printed and the content
								// field keeps its previous text, while the location below is still
								// updated.
								e.printStackTrace();
							}

							// Items with no location show a localized message instead of a path.
							if (details.getLocation() != null) {
								fileLoc.setText(details.getLocation().toOSString());
							} else {
								fileLoc.setText(Messages
										.getString("PreviewWidgetsGroup.NoPhyFile")); //$NON-NLS-1$
							}
						} else {
							// Provider nodes and other non-detail elements clear both fields.
							fileLoc.setText(""); //$NON-NLS-1$
							content.setText(""); //$NON-NLS-1$
						}
					}
				}
			});
			// The content provider decides the roots from this input, and expandAll then shows
			// every level.
			viewer.setInput("input"); //$NON-NLS-1$

			viewer.expandAll();
			// Assumes the tree has at least one top-level item, because SWT's getItem throws on an
			// out-of-range index. Selecting through the Tree widget directly sends no
			// selection-changed event, so the listener does not run before content and fileLoc are
			// created below.
			viewer.getTree().setSelection(viewer.getTree().getItem(0));

			// Set up the content window
			content = new Text(contentArea, SWT.MULTI | SWT.V_SCROLL
					| SWT.H_SCROLL | SWT.BORDER | SWT.READ_ONLY);
			data = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 3);
			data.heightHint = 600;
			data.widthHint = 500;
			content.setLayoutData(data);

			// Location and message area
			Composite locMsgComp = new Composite(contentArea, SWT.NONE);
			// The location row spans all three columns beneath the tree and content view.
			locMsgComp.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true,
					true, 3, 1));
			locMsgComp.setLayout(new GridLayout(3, false));

			Label fileLocLabel = new Label(locMsgComp, SWT.NONE);
			fileLocLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
					false, false, 1, 1));
			fileLocLabel
					.setText(Messages.getString("ExportDetailsPage_Preview_LocField")); //$NON-NLS-1$

			fileLoc = new Text(locMsgComp, SWT.SINGLE | SWT.BORDER | SWT.READ_ONLY);
			fileLoc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
					true, 2, 1));

			return contentArea;
		}
	}
}
