/* Stand-in for Eclipse RSE (org.eclipse.rse.ui): only the members this project calls. */
package org.eclipse.rse.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Makes the widgets of RSE forms in a GridLayout parent. A listener passed in hears the widget's
 * selection (buttons, combos) or modification (text fields).
 */
public class SystemWidgetHelpers {

	public static Composite createComposite(Composite parent, int numColumns) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(numColumns, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		return composite;
	}

	public static void setCompositeHelp(Composite composite, String helpId) {
		setHelp(composite, helpId);
	}

	public static void setHelp(Control control, String helpId) {
		if (helpId != null && PlatformUI.isWorkbenchRunning())
			PlatformUI.getWorkbench().getHelpSystem().setHelp(control, helpId);
	}

	public static String appendColon(String label) {
		return label.endsWith(":") ? label : label + ":";
	}

	public static Label createLabel(Composite parent, String text) {
		return createLabel(parent, text, 1);
	}

	/** A label that spans the given number of columns. */
	public static Label createLabel(Composite parent, String text, int span) {
		Label label = new Label(parent, SWT.NONE);
		label.setText(text);
		GridData data = new GridData();
		data.horizontalSpan = span;
		label.setLayoutData(data);
		return label;
	}

	public static Text createTextField(Composite parent, Listener listener, String toolTip) {
		Text text = new Text(parent, SWT.SINGLE | SWT.BORDER);
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		text.setToolTipText(toolTip);
		if (listener != null)
			text.addListener(SWT.Modify, listener);
		return text;
	}

	public static Combo createCombo(Composite parent, Listener listener, String toolTip) {
		return combo(parent, SWT.DROP_DOWN, listener, toolTip);
	}

	public static Combo createReadonlyCombo(Composite parent, Listener listener, String toolTip) {
		return combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY, listener, toolTip);
	}

	/** A label followed by a read-only combo. */
	public static Combo createLabeledReadonlyCombo(Composite parent, Listener listener, String label, String toolTip) {
		createLabel(parent, label).setToolTipText(toolTip);
		return createReadonlyCombo(parent, listener, toolTip);
	}

	private static Combo combo(Composite parent, int style, Listener listener, String toolTip) {
		Combo combo = new Combo(parent, style);
		combo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		combo.setToolTipText(toolTip);
		if (listener != null)
			combo.addListener(SWT.Selection, listener);
		return combo;
	}

	public static Button createCheckBox(Composite parent, Listener listener, String label, String toolTip) {
		return button(parent, SWT.CHECK, listener, label, toolTip);
	}

	public static Button createRadioButton(Composite parent, Listener listener, String label, String toolTip) {
		return button(parent, SWT.RADIO, listener, label, toolTip);
	}

	private static Button button(Composite parent, int style, Listener listener, String label, String toolTip) {
		Button button = new Button(parent, style);
		button.setText(label);
		button.setToolTipText(toolTip);
		button.setLayoutData(new GridData());
		if (listener != null)
			button.addListener(SWT.Selection, listener);
		return button;
	}
}
