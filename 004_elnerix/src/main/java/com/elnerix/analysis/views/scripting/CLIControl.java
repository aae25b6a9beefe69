package com.elnerix.analysis.views.scripting;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * A command line: the output shown above, a line to type a command in below. Pressing Enter hands
 * the command to the CLIListeners and echoes it in the output.
 */
public class CLIControl extends Composite {

	private Text outputText;
	private Text commandText;
	private List<CLIListener> listeners = new ArrayList<CLIListener>();

	public CLIControl(Composite parent, int style) {
		super(parent, style);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		setLayout(layout);
		outputText = new Text(this, SWT.MULTI | SWT.READ_ONLY | SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER);
		outputText.setLayoutData(new GridData(GridData.FILL_BOTH));
		commandText = new Text(this, SWT.SINGLE | SWT.BORDER);
		commandText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		commandText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.character == SWT.CR || e.character == SWT.LF) {
					String command = commandText.getText();
					commandText.setText(""); //$NON-NLS-1$
					output("> " + command + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
					CLIListener[] current = listeners.toArray(new CLIListener[listeners.size()]);
					for (int i = 0; i < current.length; i++)
						current[i].commandEntered(CLIControl.this, command);
				}
			}
		});
	}

	public void addCLIListener(CLIListener listener) {
		if (!listeners.contains(listener))
			listeners.add(listener);
	}

	/**
	 * Appends text to the output and scrolls to it.
	 */
	public void output(String text) {
		if (outputText.isDisposed())
			return;
		outputText.append(text);
	}

	@Override
	public boolean setFocus() {
		return commandText.setFocus();
	}
}
