package com.elnerix.core.ide.performanceAnalysis.internal;

import com.elnerix.core.ide.performanceAnalysis.Activator;

import org.eclipse.core.resources.IPerformanceReporter.IConfigurator;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TableItem;

/**
 * Group held in the dialog box displayed when a build of a potentially slow project item has been detected.
 * In this group, the user can select a set of performance optimizations available for the detected project item.
 * @see org.eclipse.core.resources.IPerformanceReporter
 * @see org.eclipse.core.resources.IPerformanceReporter.IConfigurator 
 */
public class PerformanceWarningGroup implements IStructuredContentProvider, ILabelProvider, ICheckStateListener {

	/**
	 * Resource currently detected as performance leak.
	 */
	protected IResource resource;
	/**
	 * List of actual configurator.
	 */
	protected IConfigurator[] configurators;
	/**
	 * Checked state of each configurator.
	 */
	protected boolean[] configuratorStatus;
	/**
	 * Title font.
	 */
	protected Font boldFont;
	/**
	 * Table of possible configurators.
	 */
	protected CheckboxTableViewer tableViewer;
	protected CheckboxTableViewer alreadySelectedViewer;
	/**
	 * Created only when displayAutomaticallyDisplayDialogBox is true.
	 */
	protected Button automaticallyShowDialogCheckbox;
	protected boolean displayAutomaticallyDisplayDialogBox = true;

	/** 
	 * Default constructor.
	 */
	public PerformanceWarningGroup() {}

	/** 
	 * Creates the group for the given resource and configurators.
	 */
	public PerformanceWarningGroup(IResource res, IConfigurator[] configurators, boolean displayAutoDisplay) {
		this.resource = res;
		this.configurators = configurators;
		// Parallel to configurators by index; configurators must not be null.
		configuratorStatus = new boolean[configurators.length];
		this.displayAutomaticallyDisplayDialogBox = displayAutoDisplay;
	}	

	/**
	 * Create a Group Displaying for all possible optimizations.
	 * @param parent the parent composite
	 */
	public void createContents(Composite parent) {
		tableViewer = CheckboxTableViewer.newCheckList(parent, 16);
		tableViewer.getTable().setBackground(parent.getBackground());
		tableViewer.setContentProvider(this);
		tableViewer.setLabelProvider(this);
		tableViewer.addCheckStateListener(this);
		// getElements ignores the input, so passing this only triggers the viewer to fetch the
		// configurators.
		tableViewer.setInput(this);
		tableViewer.setAllChecked(true);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		FontData[] modifiedFontData = getModifiedFontData(tableViewer.getTable().getFont().getFontData(), SWT.BOLD);
		boldFont = new Font(Display.getCurrent(), modifiedFontData);
		gd.horizontalIndent = 12;
		// Room for one two-line row per configurator, e.g. 3 configurators with a font height of 9
		// give 3 * (18 + 18) = 108.
		gd.minimumHeight = configurators.length * (18 + modifiedFontData[0].getHeight() * 2);
		gd.minimumWidth = 420;
		tableViewer.getTable().setLayoutData(gd);

		// Listener to layout the elements in the table
		Listener tableListener = new Listener() {
			public void handleEvent(Event event) {
				switch (event.type) {
					case SWT.MeasureItem: {
						// Two text lines per row, the bold title and the description, plus 8
						// pixels of spacing.
						event.height = event.gc.getFontMetrics().getHeight() * 2 + 8;
						event.width = 400;
						break;
					}
					case SWT.PaintItem: {
						TableItem item = (TableItem) event.item;
						Color color;
						if (tableViewer.getTable().isEnabled()){
							color = Display.getDefault().getSystemColor(SWT.COLOR_BLACK);
						} else {
							color = Display.getDefault().getSystemColor(SWT.COLOR_GRAY);
						}
						event.gc.setForeground(color);
						// title in bold, description below it in the table font
						String description = ((IConfigurator)item.getData()).getTitle(resource);
						event.gc.setFont(boldFont);
						Point extent = event.gc.textExtent(description);
						event.gc.drawText(description, event.x, event.y, true);
						description = ((IConfigurator)item.getData()).getDescription(resource);
						event.gc.setFont(tableViewer.getTable().getFont());
						// The description starts 2 pixels below the height of the bold title.
						event.gc.drawText(description, event.x, event.y + extent.y + 2, true);
						break;
					}
					case SWT.EraseItem: {
						event.detail &= ~SWT.FOREGROUND; //the foreground is drawn in PaintItem
						event.detail &= ~SWT.SELECTED; //we don't want our elements to be highlighted when selected
						break;
					}
					case SWT.Selection: {
						// a click on the row, not on the check box, toggles the check state too
						if (event.detail != SWT.CHECK) {
							TableItem item = (TableItem) event.item;
							// Programmatic setChecked does not notify check state listeners, so
							// configuratorStatus is refreshed explicitly on the next line.
							tableViewer.setChecked(item.getData(), tableViewer.getChecked(item.getData()) ? false : true);
							getCheckedConfigurators();
						}
						break;
					}
					default:
						break;
				}
			}
		};
		tableViewer.getTable().addListener(SWT.MeasureItem, tableListener);
		tableViewer.getTable().addListener(SWT.PaintItem, tableListener);
		tableViewer.getTable().addListener(SWT.EraseItem, tableListener);
		tableViewer.getTable().addListener(SWT.Selection, tableListener);

		// checking current status
		for (int i = 0; i < configurators.length; i++) {
			// A checked row means the configurator is currently inactive, so the check state is
			// the inverse of isActive; this overrides the setAllChecked(true) above.
			configuratorStatus[i] = !configurators[i].isActive(resource);
			tableViewer.setChecked(configurators[i], configuratorStatus[i]);
		}

		if (displayAutomaticallyDisplayDialogBox){
			automaticallyShowDialogCheckbox = new Button(parent, SWT.CHECK);
			automaticallyShowDialogCheckbox.setText(Messages.getString("PerformanceWarningPreferences.AutomaticallyShowDialog")); //$NON-NLS-1$
			IPreferenceStore store = Activator.getDefault().getPreferenceStore(); //get preference store
			// The key must stay identical to the one written in performOK.
			automaticallyShowDialogCheckbox.setSelection(store.getBoolean("displayPerofmrnaceAnalyser")); //$NON-NLS-1$
		}
	}

	/**
	 * Create fontDatas with an additional style.
	 * @param fontDatas the fonts
	 * @param style the style to add
	 * @return the result of adding the specified style
	 */
	private static FontData[] getModifiedFontData(FontData[] fontDatas, int style) {
		FontData[] boldDescriptions= new FontData[fontDatas.length];
		for (int i= 0; i < boldDescriptions.length; i++) {
			FontData fontData= fontDatas[i];
			// The style is OR-ed in, so existing styles such as italic are kept.
			boldDescriptions[i]= new FontData(fontData.getName(), fontData.getHeight(), fontData.getStyle() | style);
		}
		return boldDescriptions;
	}
		
	/**
	 * Update the configuratorStatus map.
	 */
	private void getCheckedConfigurators(){
		for (int i = 0; i < configurators.length; i++) {
			configuratorStatus[i] = tableViewer.getChecked(configurators[i]) ? true : false;
		}
	}

	/**
	 * Gets the elements for the table
	 */
	public Object[] getElements(Object inputElement) {
		return configurators;
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
	
	/**
	 * Gets the image
	 */
	public Image getImage(Object element) {
		return null;
	}
	
	/**
	 * Gets the text
	 */
	public String getText(Object element) {
		// Rows are painted by the PaintItem listener, so no label text is supplied here.
		return null;
	}
	
	public void addListener(ILabelProviderListener listener) {}
	public void removeListener(ILabelProviderListener listener) {}
	
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void dispose() {
		if (boldFont != null && !boldFont.isDisposed()) {
			boldFont.dispose();
		}
		boldFont = null;
	}

	/**
	 * Update the configuratorStatus map.
	 * @see org.eclipse.jface.viewers.ICheckStateListener#checkStateChanged(org.eclipse.jface.viewers.CheckStateChangedEvent)
	 */
	public void checkStateChanged(CheckStateChangedEvent event) {
		getCheckedConfigurators();
	}

	/**
	 * Applies the user's choices. Requires createContents to have run, since configuratorStatus
	 * and the checkbox are only filled in there. Only configurators whose state differs from the
	 * resource's current state are touched.
	 */
	public void performOK() {
		for (int i = 0; i < configurators.length; i++) {
			// a checked configurator is an inactive one; only apply the changed ones
			if (configuratorStatus[i] != !configurators[i].isActive(resource)) {
				configurators[i].setActive(resource, !configuratorStatus[i]);
			}
		}
		// The checkbox exists only when this flag was set, so this guard must match the one in
		// createContents.
		if (displayAutomaticallyDisplayDialogBox){
			IPreferenceStore store = Activator.getDefault().getPreferenceStore(); //get preference store
			// The key must stay identical to the one read in createContents, or the saved choice
			// is never read back.
			store.setValue("displayPerofmrnaceAnalyser", //$NON-NLS-1$
					automaticallyShowDialogCheckbox.getSelection());
		}
	}	
}
