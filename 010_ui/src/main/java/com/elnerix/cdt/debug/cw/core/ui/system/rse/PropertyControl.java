/*
 * Builds one labelled row of an RSE connection form from a left part (a plain label, check box or
 * radio button) and an optional right part (a text field, combo, numeric field, or text field with
 * a browse button). The enable methods pick the parts and must run before createControl, which
 * builds the widgets. doInitializeFields loads each part's value from a property-set container or
 * from the definition's default. Edits are cached in textValue or buttonValue, written back at
 * once through store() when a container is bound, and followed by a form re-verify. Verifiers
 * check the right part's text and return SystemMessages, which verify() pairs with the offending
 * control.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.cdi.model.type.IntegralValue;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;
import com.elnerix.cdt.debug.cw.core.ui.CWSwtUtils;
import com.elnerix.cdt.debug.cw.core.ui.InputFileDialog;
import com.elnerix.cdt.debug.cw.core.ui.MacroEditDialog;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.jface.window.Window;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.rse.services.clientserver.messages.SystemMessage;
import org.eclipse.rse.ui.SystemConnectionForm;
import org.eclipse.rse.ui.SystemWidgetHelpers;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

// A labelled property widget built from a collection of small controls
// encapsulating text entry, numeric ranges, and widget verifiers.
public class PropertyControl implements SelectionListener, ModifyListener, IRseComponent {

    /**
     * Width cap passed to RseUtils.setMaxWidth for the plain text and browse-text parts.
     */
    private static final int MAX_TEXT_PIXELS = 50;

    /**
     * Raw label text; getLabel adds a colon to it only when a right part exists.
     */
    private String label;

	/**
	 * leftControl starts as a LabelControl and is swapped by enableButtonControl or
	 * enableRadioControl; rightControl stays null unless a value part is enabled, and null makes
	 * the left part take the whole span.
	 */
	private BaseControl leftControl, rightControl;

    private String tooltip;
    /**
     * Recorded by setEnabled and read back only by getEnabled; the parts' widgets carry their own
     * enablement.
     */
    private boolean enabled;

    /**
     * Receivers of the events that button and combo parts forward through this object's own
     * listener methods.
     */
    private List<SelectionListener> selectionListeners;
    private List<ModifyListener> modifyListeners;

    /**
     * May be null; every edit handler calls form.verify(false) only when it is set.
     */
    private SystemConnectionForm form;

	/**
	 * Check box part whose value lives in buttonValue rather than textValue; it has no verifier,
	 * so its verify() returns null.
	 */
	private class ButtonControl extends BaseControl {
		protected RsePropertyDefinition<Boolean> definition;
		protected Button button;
		protected boolean buttonValue;
		protected SelectionListener listener;

		public ButtonControl(RsePropertyDefinition<Boolean> definition, SelectionListener listener) {
			this.definition = definition;
			this.listener = listener;
		}

		@Override
		Button getControl() {
			return button;
		}

		@Override
		void createControl(Composite parent, int indent, int span) {
			super.createControl(parent, indent, span);
			// Order matters: the new value is cached and stored, the right part's enablement
			// follows the check state, outside listeners run, and only then is the form
			// re-verified, so verification sees the right part already enabled or disabled.
			button.addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent e) {
					listener.widgetDefaultSelected(e);
				}

				public void widgetSelected(SelectionEvent e) {
					buttonValue = button.getSelection();
					store();
					if (rightControl != null)
						rightControl.setEnabled(buttonValue);
					listener.widgetSelected(e);
                    if (form != null)
                        form.verify(false);
				}
			});
		}

		@Override
		Control doCreateControl(Composite parent) {
			button = RseUtils.nl(SystemWidgetHelpers.createCheckBox(
				parent, null, getLabel(), tooltip));
			control = button;
			return control;
		}

		/**
		 * Returns the cached value, so it is valid before the widget exists or after it is
		 * disposed.
		 */
		boolean getValue() {
			return buttonValue;
		}

		/**
		 * With no container the definition's default is used; the widget is updated only if it
		 * exists and is not disposed.
		 */
		@Override
		void doInitializeFields(IPropertySetContainer psc) {
			this.psc = psc;
			if (psc != null) {
				buttonValue = CWHost.getBooleanProperty(psc, definition);
			} else {
				buttonValue = definition.getDefaultValue();
			}
			if (button != null && !button.isDisposed())
				button.setSelection(buttonValue);
			// Fires a selection with a null event so listeners can react to the loaded value;
			// PropertyControl.widgetSelected passes that null on to every registered listener, so
			// they must accept it.
			listener.widgetSelected(null);
		}

		/**
		 * False until the button is created; otherwise it returns what CWHost.setBooleanProperty
		 * reports.
		 */
		@Override
		boolean performFinish(IPropertySetContainer psc) {
			if (button != null && CWHost.setBooleanProperty(
				psc, definition.getSetName(), definition.getKey(), buttonValue))
				return true;
			return false;
		}
	}

	/**
	 * Combo part; with no verifier given it uses ExistsVerifier, so empty combo text is an error.
	 */
	private class ComboControl extends BaseControl {
		private RsePropertyDefinition<String> definition;
		private boolean readOnly;
		private SelectionListener selectionListener;
		private ModifyListener modifyListener;
		private Combo combo;
		private String[] choices;

		ComboControl(
			RsePropertyDefinition<String> definition, String[] choices, boolean readOnly,
			SelectionListener selectionListener, ModifyListener modifyListener, IVerifier verifier) {
			super(verifier != null ? verifier : new ExistsVerifier(definition));
			this.definition = definition;
			this.choices = choices;
			this.readOnly = readOnly;
			this.selectionListener = selectionListener;
			this.modifyListener = modifyListener;
		}

		public Control doCreateControl(Composite parent) {
			if (readOnly)
				combo = SystemWidgetHelpers.createReadonlyCombo(parent, null, tooltip);
			else
				combo = SystemWidgetHelpers.createCombo(parent, null, tooltip);
			// The choices array must be non-null; items are added in array order.
			for (String choice : choices)
				combo.add(choice);
			combo.addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent e) {
					selectionListener.widgetDefaultSelected(e);
				}

				public void widgetSelected(SelectionEvent e) {
					textValue = combo.getText();
					store();
					selectionListener.widgetSelected(e);
                    if (form != null)
                        form.verify(false);
				}
			});
			// Only editable combos get a modify handler; a read-only combo changes value only
			// through selection.
			if (!readOnly) {
				combo.addModifyListener(new ModifyListener() {
					public void modifyText(ModifyEvent e) {
						textValue = combo.getText();
						store();
						modifyListener.modifyText(e);
                        if (form != null)
                            form.verify(false);
					}
				});
			}
			control = combo;
			return control;
		}

		@Override
		public void doInitializeFields(IPropertySetContainer psc) {
			this.psc = psc;
			if (psc != null) {
				textValue = CWHost.getProperty(psc, definition);
			} else {
				textValue = definition.getDefaultValue();
			}
			if (control != null && !control.isDisposed()) {
				combo.setText(textValue);
			}
		}

		@Override
		boolean performFinish(IPropertySetContainer psc) {
			if (control != null && CWHost.setProperty(psc,	definition.getSetName(), definition.getKey(), textValue)) {
				return true;
			}
			return false;
		}

		@Override
		public Combo getControl() {
			return (Combo) control;
		}
	}

	/**
	 * Double.valueOf accepts forms such as "1e3", compared as 1000.0; "NaN" parses too, and
	 * Double.compareTo orders NaN above every value, so it fails only when a maximum is set.
	 */
	public static class DoubleVerifier extends NumericVerifier<Double> {
		public DoubleVerifier(RsePropertyDefinition<?> def, Double minValue, Double maxValue) {
			super(def, minValue, maxValue);
		}
		@Override
		public Double valueOf(String stringValue) throws NumberFormatException  {
			return Double.valueOf(stringValue)	;
		}
	}

	/**
	 * Integer check over BigInteger, so large values cannot overflow during the range test.
	 */
	public static class IntegerVerifier extends NumericVerifier<BigInteger> {
		public IntegerVerifier(RsePropertyDefinition<?> def, BigInteger minValue, BigInteger maxValue) {
			super(def, minValue, maxValue);
		}

		@Override
		public BigInteger valueOf(String stringValue) throws NumberFormatException  {
			try {
				return IntegralValue.getBigInteger(stringValue);
			} catch (CDIException e) {
				// Converting the CDIException lets NumericVerifier report the text as invalid
				// instead of letting the exception escape.
				throw new NumberFormatException(e.getLocalizedMessage());
			}
		}
	}

	/**
	 * Text field whose value is kept as the typed string; T only types the definition, and the
	 * one-argument constructor leaves the verifier null, so nothing is checked.
	 */
	private class NumericControl<T> extends BaseControl {
		protected RsePropertyDefinition<T> definition;

		NumericControl(RsePropertyDefinition<T> definition) {
			this(definition, null);
		}

		NumericControl(RsePropertyDefinition<T> definition, IVerifier verifier) {
			super(verifier);
			this.definition = definition;
		}

		@Override
		public Control doCreateControl(Composite parent) {
			final Text text = SystemWidgetHelpers.createTextField(parent, null, tooltip);
			text.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					textValue = ((Text)control).getText();
					store();
                    if (form != null)
                        form.verify(false);
				}
			});
			control = text;
			return control;
		}

		@Override
		public Text getControl() {
			return (Text) control;
		}

		@Override
		public void doInitializeFields(IPropertySetContainer psc) {
			this.psc = psc;
			if (psc != null) {
				textValue = CWHost.getProperty(psc, definition);
			} else {
				// The default is turned into text with toString, so a definition used without a
				// container must have a non-null default.
				textValue = definition.getDefaultValue().toString();
			}
			if (control != null && !control.isDisposed()) {
				((Text)control).setText(textValue);
			}
		}

		@Override
		public boolean performFinish(IPropertySetContainer psc) {
			if (control != null && CWHost.setProperty(psc,	definition.getSetName(), definition.getKey(), textValue)) {
				return true;
			}
			return false;
		}

		public String getText() {
			return textValue;
		}
	}

	/**
	 * Free-text part; with no verifier given it uses ExistsVerifier, so an empty field is an
	 * error.
	 */
	private class TextControl extends BaseControl {
		protected RsePropertyDefinition<String> definition;

		TextControl(RsePropertyDefinition<String> definition, IVerifier verifier) {
			super(verifier != null ? verifier : new ExistsVerifier(definition));
			this.definition = definition;
		}

		@Override
		public Control doCreateControl(Composite parent) {
			final Text text = SystemWidgetHelpers.createTextField(parent, null, tooltip);
			text.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					textValue = ((Text)control).getText();
					store();
                    if (form != null)
                        form.verify(false);
				}
			});
			control = text;
			RseUtils.setMaxWidth(control, MAX_TEXT_PIXELS);
			return control;
		}

		@Override
		public Text getControl() {
			return (Text) control;
		}

		@Override
		public void doInitializeFields(IPropertySetContainer psc) {
			this.psc = psc;
			if (psc != null) {
				textValue = CWHost.getProperty(psc, definition);
			} else {
				textValue = definition.getDefaultValue();
			}
			if (control != null && !control.isDisposed()) {
				((Text)control).setText(textValue);
			}
		}

		@Override
		public boolean performFinish(IPropertySetContainer psc) {
			if (control != null && CWHost.setProperty(psc,	definition.getSetName(), definition.getKey(), textValue)) {
				return true;
			}
			return false;
		}

		public String getText() {
			return textValue;
		}
	}

	/**
	 * Set by createControl and exposed to subclasses through isCreated().
	 */
	private boolean isCreated = false;

	/**
	 * Rejects only null or zero-length text; whitespace such as " " passes.
	 */
	public static class ExistsVerifier implements IVerifier {
		protected RsePropertyDefinition<?> def;
		protected ExistsVerifier(RsePropertyDefinition<?> def) {
			this.def = def;
		}

		public SystemMessage verify(String stringValue) {
			if (stringValue == null || stringValue.length() <= 0) {
				return Messages.createUndefined(def.getLabel());
			}
			return null;
		}
	}

	/**
	 * Checks run in order: presence, parse, minimum, maximum. A null bound leaves that side open.
	 * With PortVerifier, "0" gives too-low with "1", "70000" gives too-high with "65535", and text
	 * whose parse throws NumberFormatException gives invalid.
	 */
	public static abstract class NumericVerifier<T extends Comparable<T>> extends ExistsVerifier {

		protected T minValue;
		protected T maxValue;

		protected NumericVerifier(RsePropertyDefinition<?> def, T minValue, T maxValue) {
			super(def);
			this.minValue = minValue;
			this.maxValue = maxValue;
		}

		@Override
		public SystemMessage verify(String stringValue) {

			SystemMessage msg = super.verify(stringValue);
			if (msg != null) {
				return msg;
			}

			try {
		    	T value = valueOf(stringValue);

		    	// The minimum is tested first, so if minValue exceeded maxValue a value below both
		    	// would be reported as too low.
		    	if (minValue != null && value.compareTo(minValue) < 0) {
					return Messages.createTooLow(def.getLabel(), String.valueOf(minValue));
		    	} else if (maxValue != null && value.compareTo(maxValue) > 0) {
		    		return Messages.createTooHigh(def.getLabel(), String.valueOf(maxValue));
		    	}
			} catch (NumberFormatException e) {
				return Messages.createInvalid(def.getLabel());
			}

			return null;
		}

		/**
		 * Must signal unparsable text with NumberFormatException; any other exception is not
		 * caught by verify.
		 */
		protected abstract T valueOf(String stringValue) throws NumberFormatException;
	}

	/**
	 * Accepts 1 to 65535 inclusive.
	 */
	public static class PortVerifier extends IntegerVerifier {
		public PortVerifier(RsePropertyDefinition<?> def) {
			super(def, BigInteger.valueOf(1), BigInteger.valueOf(65535));
		}
	}

	/**
	 * Shared base for each part: control is the built widget, psc is bound by doInitializeFields,
	 * and textValue is the current string for text-like parts, left null by button and label
	 * parts.
	 */
	private abstract class BaseControl {
		protected Control control;
		protected IPropertySetContainer psc;
		protected IVerifier verifier;
		String textValue;

		BaseControl() {
		}

		BaseControl(IVerifier verifier) {
			this.verifier = verifier;
		}

		abstract void doInitializeFields(IPropertySetContainer psc);
		abstract Control doCreateControl(Composite parent);
		abstract boolean performFinish(IPropertySetContainer psc);

		Control getControl() {
			return control;
		}

		void setEnabled(boolean enabled) {
			if (control != null && !control.isDisposed())
				control.setEnabled(enabled);
		}

		/**
		 * The indent is applied only when positive. The right part is always spanned, the left
		 * only when its span exceeds 1, with false as the third argument for button parts. With
		 * span 2 and a right part, the label gets span 1 and no span call, while the right part
		 * gets span 1 and a span call.
		 */
		void createControl(Composite parent, int indent, int span) {
			control = doCreateControl(parent);
			if (indent > 0)
				RseUtils.indent(control, indent);
			if (this == rightControl || span > 1)
				RseUtils.span(control, span, !(this instanceof ButtonControl));
		}

		/**
		 * A disabled part is skipped, so it never blocks the form; a null verifier also means no
		 * error.
		 */
		IRseComponent.VerifyError verify() {
			if (verifier != null && isEnabled()) {
				SystemMessage msg = verifier.verify(textValue);
				if (msg != null) {
					return new IRseComponent.VerifyError(msg, control);
				}
			}
			return null;
		}

		/**
		 * Saves on every edit once a container is bound, so values reach the container live, not
		 * only at finish.
		 */
		protected void store() {
			if (psc != null) {
				performFinish(psc);
			}
		}

		/**
		 * Checks only the widget's own enabled flag, and returns false before the widget is
		 * created.
		 */
		boolean isEnabled() {
			if (control != null && control.isEnabled()) {
				return true;
			}
			return false;
		}
	}

	/**
	 * Plain label with no verifier and no stored value; performFinish always reports no change.
	 */
	private class LabelControl extends BaseControl {

		@Override
		Control doCreateControl(Composite parent) {
			Label control = new Label(parent, SWT.NONE);
			control.setText(getLabel());
			control.setToolTipText(tooltip);
			return control;
		}

		@Override
		void doInitializeFields(IPropertySetContainer psc) {
		}

		@Override
		boolean performFinish(IPropertySetContainer psc) {
			return false;
		}
	}

	/**
	 * Same value handling as ButtonControl with a radio widget; being a ButtonControl, it also
	 * drives the right part's enablement.
	 */
	private class RadioControl extends ButtonControl {

		public RadioControl(RsePropertyDefinition<Boolean> definition, SelectionListener listener) {
			super(definition, listener);
		}

		@Override
		Control doCreateControl(Composite parent) {
			button = RseUtils.nl(SystemWidgetHelpers.createRadioButton(
				parent, null, getLabel(), tooltip));
			control = button;
			return control;
		}
	}

	/**
	 * Text field plus browse button in one composite; control is the composite, so verify errors
	 * point at it.
	 */
	private abstract class DialogTextControl extends BaseControl {
		private RsePropertyDefinition<String> definition;
		protected Text text;
		private Button button;

		DialogTextControl(RsePropertyDefinition<String> definition, IVerifier verifier) {
			super(verifier);
			this.definition = definition;
		}

		@Override
		public Control doCreateControl(Composite parent) {
			Composite comp = CWSwtUtils.createTightGridComposite(parent, 2, false);
			text = new Text(comp, SWT.BORDER);
			text.setToolTipText(tooltip);
			text.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					textValue = text.getText();
					store();
                    if (form != null)
                        form.verify(false);
				}
			});
			text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

			button = new Button(comp, SWT.NONE);
			button.setText(RseResources.PROPERTY_CONTROL_SHORT_BROWSE_LABEL);
			button.setToolTipText(RseResources.PROPERTY_CONTROL_BROWSE_TIP);
			CWSwtUtils.setTextStyle(button, SWT.BOLD);
			button.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
				}

				public void widgetSelected(SelectionEvent e) {
					buttonPressed();
				}
			});

			control = comp;
			RseUtils.setMaxWidth(control, MAX_TEXT_PIXELS);
			return comp;
		}

		/**
		 * Opens the subclass's dialog; each implementation updates textValue only on OK.
		 */
		public abstract void buttonPressed();

		@Override
		public void doInitializeFields(IPropertySetContainer psc) {
			this.psc = psc;
			if (psc != null) {
				textValue = CWHost.getProperty(psc, definition);
			} else {
				textValue = definition.getDefaultValue();
			}
			if (control != null && !control.isDisposed())
				text.setText(textValue);
		}

		@Override
		public boolean performFinish(IPropertySetContainer psc) {
			if (control != null && CWHost.setProperty(psc,
				definition.getSetName(), definition.getKey(), textValue))
				return true;
			return false;
		}

		public String getText() {
			return textValue;
		}

		/**
		 * Enables the text and button themselves instead of the composite, so isEnabled below
		 * reads their real state.
		 */
		@Override
		void setEnabled(boolean enabled) {
			if (text != null)
				text.setEnabled(enabled);
			if (button != null)
				button.setEnabled(enabled);
		}

		@Override
		public boolean isEnabled() {
			// The part counts as enabled only if the text exists and is enabled and the button is
			// either absent or enabled.
			if (button != null && !button.isEnabled() ||
				text == null || !text.isEnabled())
				return false;
			return true;
		}
	}

	private class FileControl extends DialogTextControl {
		FileControl(RsePropertyDefinition<String> definition, IVerifier verifier) {
			super(definition, verifier);
		}

		public void buttonPressed() {
			InputFileDialog dialog = new InputFileDialog(
				CWDebugUIPlugin.getStandardDisplay().getActiveShell(), SWT.NONE);
			dialog.setWindowTitle(label);
			dialog.setPath(textValue);
			dialog.treatInvalidFileAsError(false);
			// Cancel leaves the value and field untouched; on OK the path is shown, stored and
			// re-verified.
			if (dialog.open() == Window.OK) {
				textValue = dialog.getPath();
				text.setText(textValue);
				store();
                if (form != null)
                    form.verify(false);
			}
		}
	}

	/**
	 * Unlike FileControl it gets no default verifier, so enableMacroTextControl without one checks
	 * nothing.
	 */
	private class MacroTextControl extends DialogTextControl {
		MacroTextControl(RsePropertyDefinition<String> definition, IVerifier verifier) {
			super(definition, verifier);
		}

		public void buttonPressed() {
			MacroEditDialog dialog = new MacroEditDialog(
				CWDebugUIPlugin.getStandardDisplay().getActiveShell());
			dialog.setWindowTitle(label);
			dialog.setText(textValue);
			if (dialog.open() == Window.OK) {
				textValue = dialog.getText();
				text.setText(textValue);
				store();
                if (form != null)
                    form.verify(false);
			}
		}
	}

	/**
	 * Starts as a label-only row with no right part and empty listener lists.
	 */
	public PropertyControl(SystemConnectionForm form, RsePropertyDefinition<?> def) {
        this.form = form;
		label = def.getLabel();
		tooltip = def.getTooltip();
		leftControl = new LabelControl();
		enabled = true;
        selectionListeners = new ArrayList<SelectionListener>();
        modifyListeners = new ArrayList<ModifyListener>();
	}

	public void addSelectionListener(SelectionListener listener) {
		selectionListeners.add(listener);
	}

	public void removeSelectionListener(SelectionListener listener) {
		selectionListeners.remove(listener);
	}

	public void addModifyListener(ModifyListener listener) {
		modifyListeners.add(listener);
	}

	public void removeModifyListener(ModifyListener listener) {
		modifyListeners.remove(listener);
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	/**
	 * Reads rightControl when called, so the right part must be enabled before createControl for
	 * the label to get its colon.
	 */
	public String getLabel() {
		return rightControl == null ? label : SystemWidgetHelpers.appendColon(label);
	}

	/**
	 * Passes this as listener so check box events reach the registered selection listeners.
	 */
	public void enableButtonControl(RsePropertyDefinition<Boolean> definition) {
		ButtonControl buttonControl = new ButtonControl(definition, this);
		leftControl = buttonControl;
	}

	public void enableRadioControl(RsePropertyDefinition<Boolean> definition) {
		leftControl = new RadioControl(definition, this);
	}

	public void enableTextControl(RsePropertyDefinition<String> definition) {
		enableTextControl(definition, null);
	}

	public void enableTextControl(RsePropertyDefinition<String> definition, IVerifier verifier) {
		rightControl = new TextControl(definition, verifier);
	}

	public void enableComboControl(
		RsePropertyDefinition<String> definition, String[] strings) {
		// Combos are read-only unless stated otherwise.
		enableComboControl(definition, strings, true);
	}

	public void enableComboControl(
		RsePropertyDefinition<String> definition, String[] strings, boolean readOnly) {
		enableComboControl(definition, strings, readOnly, null);
	}

	public void enableComboControl(
		RsePropertyDefinition<String> definition, String[] strings, boolean readOnly, IVerifier verifier) {
		// This object serves as both selection and modify listener, so combo events fan out to the
		// registered lists.
		rightControl = new ComboControl(definition, strings, readOnly, this, this, verifier);
	}

	/**
	 * File paths always get ExistsVerifier, so an empty path is an error.
	 */
	public void enableFileControl(RsePropertyDefinition<String> definition) {
		rightControl = new FileControl(definition, new ExistsVerifier(definition));
	}

	public void enableMacroTextControl(RsePropertyDefinition<String> definition) {
		enableMacroTextControl(definition, null);
	}

	public void enableMacroTextControl(RsePropertyDefinition<String> definition, IVerifier verifier) {
		rightControl = new MacroTextControl(definition, verifier);
	}

	/**
	 * T is independent of Integer; any NumericVerifier, such as PortVerifier, may be passed.
	 */
	public <T extends Comparable<T>>
		void enableIntControl(RsePropertyDefinition<Integer> def, NumericVerifier<T> verifier) {
		rightControl = new NumericControl<Integer>(def, verifier);
	}

	/**
	 * Null bounds leave that side unchecked.
	 */
	public void enableDoubleControl(RsePropertyDefinition<Double> def, Double minValue, Double maxValue) {
		rightControl = new NumericControl<Double>(def,
			new DoubleVerifier(def, minValue, maxValue));
	}

	/**
	 * The right part is enabled only when the row is enabled and, if the left part is a check box
	 * or radio, it is checked; enabled true with the box unchecked leaves the right part disabled.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		if (leftControl != null)
			leftControl.setEnabled(enabled);
		if (rightControl != null)
			rightControl.setEnabled(
				enabled && (!(leftControl instanceof ButtonControl) ||
				((ButtonControl) leftControl).getValue()));
	}

	public boolean getEnabled() {
		return enabled;
	}

	/**
	 * Default layout: no indent, two columns.
	 */
	public void createControl(Composite parent) {
		createControl(parent, 0, 2);
	}

	public Control createControl(Composite parent, int indent) {
		return createControl(parent, indent, 2);
	}

	/**
	 * With a right part the left takes one column and the right takes the rest, so span 3 gives 1
	 * and 2; without one the left takes all. Returns the left widget.
	 */
	public Control createControl(Composite parent, int indent, int horizontalSpan) {
		int leftSpan = rightControl == null ? horizontalSpan : 1;
		leftControl.createControl(parent, indent, leftSpan);
		if (rightControl != null)
			rightControl.createControl(parent, 0, horizontalSpan - leftSpan);
		isCreated = true;
		return leftControl.control;
	}

	/**
	 * The left part loads first so the check state is known before it sets the right part's
	 * enablement.
	 */
	public void doInitializeFields(IPropertySetContainer psc) {
		leftControl.doInitializeFields(psc);
		if (rightControl != null) {
			rightControl.doInitializeFields(psc);
			if (leftControl instanceof ButtonControl) {
				rightControl.setEnabled(((ButtonControl) leftControl).getValue());
			}
		}
	}

	/**
	 * Both parts are always asked to save; the result is true if either reports a change.
	 */
	public boolean performFinish(IPropertySetContainer psc) {
		boolean changed = false;
		if (leftControl != null && leftControl.performFinish(psc))
			changed = true;
		if (rightControl != null && rightControl.performFinish(psc))
			changed = true;
		return changed;
	}

	public Button getButtonControl() {
		if (leftControl instanceof ButtonControl)
			return ((ButtonControl) leftControl).getControl();
		return null;
	}
	
	/**
	 * Valid only when the right part came from enableTextControl; any other part fails the cast.
	 */
	public String getText() {
		return ((TextControl) rightControl).getText();
	}

	/**
	 * Works for radio rows too, since RadioControl extends ButtonControl.
	 */
	public boolean getChecked() {
		return ((ButtonControl) leftControl).getValue();
	}

	public Text getTextControl() {
		return ((TextControl) rightControl).getControl();
	}

	/**
	 * Valid only after enableIntControl or enableDoubleControl.
	 */
	public Text getNumericControl() {
		return ((NumericControl) rightControl).getControl();
	}

	public Combo getComboControl() {
		return ((ComboControl) rightControl).getControl();
	}

	/*
	 * SelectionListener implementation
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		// Forwards to every registered listener in the order they were added.
		for (SelectionListener listener : selectionListeners)
			listener.widgetDefaultSelected(e);
	}

	/*
	 * SelectionListener implementation
	 */
	public void widgetSelected(SelectionEvent e) {
		for (SelectionListener listener : selectionListeners)
			listener.widgetSelected(e);
	}

	/*
	 * ModifyListener implementation
	 */
	public void modifyText(ModifyEvent e) {
		for (ModifyListener listener : modifyListeners)
			listener.modifyText(e);
	}

	/*
	 * IRseComponent implementation
	 */
	public IRseComponent.VerifyError verify() {
		// The left part is checked first; none of the left parts built here has a verifier, so any
		// error comes from an enabled right part.
		IRseComponent.VerifyError verifyError = leftControl.verify();
		if (verifyError != null) {
			return verifyError;
		}
		if (rightControl != null && rightControl.isEnabled()) {
			return rightControl.verify();
		}
		return null;
	}

	/*
	 * IRseComponent implementation
	 */
	public void dispose() {
		// Call only after createControl; before it getControl returns null.
		leftControl.getControl().dispose();
		if (rightControl != null)
			rightControl.getControl().dispose();
	}

	protected boolean isCreated() {
		return isCreated;
	}

	/**
	 * Returns null when the text is acceptable, otherwise the message to show.
	 */
	public interface IVerifier {
		SystemMessage verify(String stringValue);
	}
}
