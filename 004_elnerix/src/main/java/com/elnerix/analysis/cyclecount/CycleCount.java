/*
 * Shows the registry's current cycle count and launch config name as two bordered labels in a
 * workbench window control. createControl builds a filled composite, fills it through update, then
 * registers this object with the CycleCountRegistry singleton, whose UpdateControl later posts
 * update to the UI thread. update relies on comp, so it must not run before createControl.
 */
package com.elnerix.analysis.cyclecount;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.menus.WorkbenchWindowControlContribution;

/**
 *  Cycle Count Status control element.
 */
public class CycleCount extends WorkbenchWindowControlContribution {

	private Label ccVal;
	private Label ccDS;
	private Composite comp;

	public CycleCount() {
	}

	public CycleCount(String id) {
		super(id);
	}

	/* Update the control status */
	public void update() {
		CycleCountRegistry ccReg = CycleCountRegistry.getInstance();

		// Each label is built only on the first call; later calls reuse it and only refresh its
		// text and enabled state.
		if (ccDS == null) {
			ccDS = new Label(comp, SWT.LEFT | SWT.BORDER);
			ccDS.setForeground(comp.getParent().getDisplay()
					.getSystemColor(SWT.COLOR_DARK_BLUE));
			ccDS.setToolTipText("Running debug config");
		}
		if (ccVal == null) {
			ccVal = new Label(comp, SWT.RIGHT | SWT.BORDER);
			ccVal.setForeground(comp.getParent().getDisplay()
					.getSystemColor(SWT.COLOR_DARK_BLUE));
			ccVal.setToolTipText("Current Cycle Value");
		}

		// Both labels share the composite, so the last layout call resizes them together after
		// their text changes.
		ccVal.setText(String.valueOf(ccReg.getCycles()));
		ccVal.redraw();

		// Display DS only when a datasource is registered
		String datasource = ccReg.getLaunchConfigName();
		if (datasource == "") {
			ccDS.setText("No Debug Session");
			ccDS.setEnabled(false);
			ccVal.setEnabled(false);
		} else {
			ccDS.setText(datasource);
			ccDS.setEnabled(true);
			ccVal.setEnabled(true);
		}
		ccDS.redraw();
		comp.layout();
	}

	@Override
	protected Control createControl(Composite parent) {

		comp = new Composite(parent, SWT.NONE);

		FillLayout layout = new FillLayout();
		layout.marginHeight = 2;
		layout.marginWidth = 2;
		comp.setLayout(layout);

		// Runs before registering, so the labels already exist when the registry first triggers an
		// update.
		update();

		CycleCountRegistry ccReg = CycleCountRegistry.getInstance();
		// From here on, the registry's UpdateControl calls update asynchronously on the default
		// display.
		ccReg.setControl(this);
		return comp;
	}
}
