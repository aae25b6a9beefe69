/*
 * Shows a read-only popup that displays a register group name, a blank line and the register
 * description in one wrapped text area. Callers must call setBounds, setRegisterGroupName and
 * setRegisterDesc before the dialog is opened. createDialogArea reads the two strings and
 * adjustBounds reads the anchor rectangle. Font and popup colours come from the plugin's theme
 * registries.
 */
package com.elnerix.debug.registerDetails.summaryAssist;

import com.elnerix.debug.registerDetails.sections.RegisterDetailsPlugin;

import org.eclipse.jface.dialogs.PopupDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * For the Summary content assistant
 */
public class SummaryAssistPopupDialog extends PopupDialog {

	/**
	 * Text widget built in createDialogArea; it is the whole dialog area and carries the group
	 * name and description.
	 */
	StyledText m_FContextInfoText1;
	/**
	 * Anchor rectangle that adjustBounds offsets from; adjustBounds dereferences it, so setBounds
	 * must be called before the popup opens.
	 */
	private Rectangle m_ParentBounds;
	private String m_RegisterGroupName;
	private String m_RegisterDescription;
	
	public SummaryAssistPopupDialog(Shell parent, int shellStyle,
			boolean takeFocusOnOpen, boolean persistBounds,
			boolean showDialogMenu, boolean showPersistAction, String titleText,
			String infoText) {

		super(parent, shellStyle, takeFocusOnOpen, persistBounds, persistBounds,
				showDialogMenu, showPersistAction, titleText, infoText);
	}
	
	public void setBounds(Rectangle rect){
		m_ParentBounds = rect;
	}
	/**
	 * Must be non-null before the dialog area is created, because StyledText.setText rejects a
	 * null string.
	 */
	public void setRegisterGroupName(String regGroupName){
		m_RegisterGroupName = regGroupName;
	}
	/**
	 * Must be non-null before the dialog area is created, because StyledText.append rejects a null
	 * string.
	 */
	public void setRegisterDesc(String regDesc){
		m_RegisterDescription = regDesc;
	}
	/**
	 * @see org.eclipse.jface.dialogs.PopupDialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent) {

		// create the styled text area (read-only, with multi-line and wrap features enabled)
		m_FContextInfoText1 = new StyledText(parent, SWT.NO_FOCUS
				| SWT.READ_ONLY | SWT.WRAP | SWT.MULTI
		        | SWT.V_SCROLL);

		// FILL_BOTH lets the text stretch over the whole popup, and the 1-pixel indents keep it
		// off the border.
		GridData gd = new GridData(GridData.FILL_BOTH
				| GridData.BEGINNING);
		gd.horizontalIndent = 1;
		gd.verticalIndent = 1;
		m_FContextInfoText1.setLayoutData(gd);
		m_FContextInfoText1
				.setFont(RegisterDetailsPlugin.getDefault().getThemeProvider().getFontRegistry().get("com.elnerix.debug.registerDetails.summary.font"));
		m_FContextInfoText1.setBackground(parent.getShell().getDisplay()
				.getSystemColor(SWT.COLOR_WHITE));
		m_FContextInfoText1.setForeground(parent.getShell().getDisplay()
				.getSystemColor(SWT.COLOR_INFO_FOREGROUND));
		// Resulting text is the group name, an empty line, the description and a trailing newline,
		// such as "GPIO\n\nPort control\n".
		m_FContextInfoText1.setText( m_RegisterGroupName   );
		m_FContextInfoText1.append( "\n" );
		m_FContextInfoText1.append( "\n" );
		m_FContextInfoText1.append( m_RegisterDescription );
		m_FContextInfoText1.append( "\n" );
		m_FContextInfoText1.addFocusListener(fListener);		
		return m_FContextInfoText1;
	}
	/**
	 * Called by PopupDialog before the popup opens, and places it below and to the right of the
	 * anchor. Example: an anchor at x=100, y=50, 200 wide and 30 high gives x=100+200+21=321 and
	 * y=50+30+11=91, at a fixed 400x150 size.
	 */
	protected void adjustBounds() {
		Rectangle rightProposedBounds = new Rectangle(m_ParentBounds.x + m_ParentBounds.width + 1 + 20,
				 m_ParentBounds.y + m_ParentBounds.height + 1 + 10, 400,
				150);
		getShell().setBounds(rightProposedBounds);
	}

	FocusListener fListener = new FocusAdapter() {
		
		public void focusGained(FocusEvent event) {
		}
	};
	/**
	 * @see org.eclipse.jface.dialogs.PopupDialog#getBackground()
	 */
	protected Color getBackground() {
		// Both colours come from the plugin theme's colour registry under fixed keys.
		return RegisterDetailsPlugin.getDefault().getThemeProvider().getColorRegistry().get("com.elnerix.debug.registerDetails.contentlAssist.colorBackground");
	}
	protected Color getForeground() {
		return RegisterDetailsPlugin.getDefault().getThemeProvider().getColorRegistry().get("com.elnerix.debug.registerDetails.contentlAssist.colorForeground");
	}
}
