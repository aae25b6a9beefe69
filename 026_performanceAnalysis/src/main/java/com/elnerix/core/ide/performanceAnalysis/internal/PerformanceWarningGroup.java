/*
 * Builds and runs a check list of configurators in which a checked row means "turn this feature
 * off". The class is its own content provider, label provider and check listener, and it draws
 * each row itself as a bold title above a plain description. createContents must run before
 * performOK, because it fills configuratorStatus from each configurator's isActive state. The
 * check list then keeps that array in sync, and performOK writes back only the changed entries.
 * The owner calls dispose to free the bold font.
 */
package com.elnerix.core.ide.performanceAnalysis.internal;

import org.eclipse.core.resources.IPerformanceReporter;
import org.eclipse.core.resources.IResource;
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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TableItem;

public class PerformanceWarningGroup implements IStructuredContentProvider, ILabelProvider, ICheckStateListener {
	protected IResource resource;

	protected IPerformanceReporter.IConfigurator[] configurators;

	/**
	 * Parallel to configurators: true means checked, which means the configurator should become
	 * inactive.
	 */
	protected boolean[] configuratorStatus;

	protected Font boldFont;

	protected CheckboxTableViewer tableViewer;
	protected CheckboxTableViewer alreadySelectedViewer;

	public PerformanceWarningGroup() {

	}

	public PerformanceWarningGroup(IResource resource, final IPerformanceReporter.IConfigurator[] configuratorsStructure) {
		super();
		this.resource = resource;
		this.configurators = configuratorsStructure;
		// Entries start false. performOK reads false as "keep active", so calling it before
		// createContents would activate every inactive configurator.
		this.configuratorStatus = new boolean[configuratorsStructure.length];
	}

	public void createContents(Composite parent) {
		tableViewer = CheckboxTableViewer.newCheckList(parent, 16);
		tableViewer.getTable().setBackground(parent.getBackground());
		tableViewer.setContentProvider(this);
		tableViewer.setLabelProvider(this);
		tableViewer.addCheckStateListener(this);
		tableViewer.setInput(this);
		// Checking every row here is overridden by the loop at the end, which sets each row from
		// the configurator's real state.
		tableViewer.setAllChecked(true);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		FontData[] fontData = tableViewer.getTable().getFont().getFontData();

		fontData = getModifiedFontData(fontData, SWT.BOLD);
		boldFont = new Font(Display.getCurrent(), fontData);

		gridData.horizontalIndent = 12;
		// Reserves room for every row. For 3 configurators and a 10-point font, it gives 3 * (10 *
		// 2 + 18) = 114.
		gridData.minimumHeight = configurators.length * (fontData[0].getHeight() * 2 + 18);
		gridData.minimumWidth = 420;
		tableViewer.getTable().setLayoutData(gridData);
		Listener listener = new Listener() {

			public void handleEvent(Event event) {
				Color foreground;
				switch (event.type) {
				case SWT.Selection: {
					// Clicking the row (not the check box itself) toggles the check state
					if (event.detail != SWT.CHECK) {
						TableItem item = (TableItem) event.item;
						tableViewer.setChecked(item.getData(),!tableViewer.getChecked(item.getData()));
						// The click changes the check with setChecked, and JFace does not notify
						// check listeners for that, so the status array is synced by this explicit
						// call.
						getCheckedConfigurators();
					}
				}
					break;
				case SWT.MeasureItem: {
					// Two text lines plus 8 pixels of padding fit the title and the description
					// that PaintItem draws.
					event.height = event.gc.getFontMetrics().getHeight() * 2 + 8;
					event.width = 400;
				}
					break;
				case SWT.PaintItem: {
					TableItem item = (TableItem) event.item;

					if (tableViewer.getTable().isEnabled()) {
						foreground = Display.getDefault().getSystemColor(SWT.COLOR_BLACK);

					} else {
						foreground = Display.getDefault().getSystemColor(SWT.COLOR_GRAY);
					}
					event.gc.setForeground(foreground);
					// getText returns null, so the labels come only from this drawing: the title
					// in bold, then the description 2 pixels below the title's height.
					String text = ((IPerformanceReporter.IConfigurator) (item.getData())).getTitle(resource);
					event.gc.setFont(boldFont);
					Point titleExtent = event.gc.textExtent(text);
					event.gc.drawText(text, event.x, event.y, true);
					text = ((IPerformanceReporter.IConfigurator) (item.getData())).getDescription(resource);
					event.gc.setFont(tableViewer.getTable().getFont());
					event.gc.drawText(text, event.x, event.y + titleExtent.y + 2, true);
				}
					break;
				case SWT.EraseItem: {
					// Clearing these bits stops the table from drawing its own text and selection
					// highlight, which would overlap the custom paint.
					event.detail &= ~SWT.FOREGROUND;
					event.detail &= ~SWT.SELECTED;
				}
					break;
				}
			}
		};
		tableViewer.getTable().addListener(SWT.MeasureItem, listener);
		tableViewer.getTable().addListener(SWT.PaintItem, listener);
		tableViewer.getTable().addListener(SWT.EraseItem, listener);
		tableViewer.getTable().addListener(SWT.Selection, listener);
		for (int i = 0; i < configurators.length; i++) {
			// Rows start checked for inactive configurators, so leaving a row unchanged keeps that
			// configurator's state.
			this.configuratorStatus[i] = !configurators[i].isActive(resource);
			tableViewer.setChecked(configurators[i], this.configuratorStatus[i]);
		}
	}

	private static FontData[] getModifiedFontData(FontData[] originalFontData, int style) {
		FontData[] result = new FontData[originalFontData.length];
		for (int i = 0; i < result.length; i++) {
			FontData data = originalFontData[i];
			result[i] = new FontData(data.getName(), data.getHeight(), data.getStyle() | style);
		}
		return result;
	}

	/**
	 * Copies the viewer's check state into configuratorStatus in configurator order. It is the
	 * only path by which user clicks reach performOK.
	 */
	private void getCheckedConfigurators() {
		for (int i = 0; i < configurators.length; i++) {
			this.configuratorStatus[i] = tableViewer.getChecked(configurators[i]);
		}
	}

	public Object[] getElements(Object element) {
		return configurators;
	}

	public void inputChanged(Viewer viewer, Object oldValue, Object newValue) {

	}

	public Image getImage(Object element) {
		// No image or text is provided, because every row is painted by the custom listener.
		return null;
	}

	public String getText(Object element) {
		return null;
	}

	public void addListener(ILabelProviderListener listener) {
	}

	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {
	}

	public void checkStateChanged(CheckStateChangedEvent event) {
		getCheckedConfigurators();
	}

	public void performOK() {
		for( int i = 0; i < this.configurators.length; i++ ) {
			// Acts only on a mismatch. For example, if a configurator is active and its row is
			// checked, the status is true and !isActive is false, so it calls setActive(resource,
			// false).
			if( this.configuratorStatus[i] != !configurators[i].isActive(resource) ) {
				this.configurators[i].setActive(resource,!this.configuratorStatus[i]);
			}
		}
	}

	/**
	 * Safe to call more than once: the font is disposed only if it exists and is live, and the
	 * field is then cleared.
	 */
	public void dispose() {
		if (boldFont != null && !boldFont.isDisposed()) {
			boldFont.dispose();
		}
		boldFont = null;
	}

}
