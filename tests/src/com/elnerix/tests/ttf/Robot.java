package com.elnerix.tests.ttf;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

/**
 * Drives the project's dialogs as a user would: pushes buttons by their label, and acts on a
 * dialog once it is open (its modal loop runs the timer that finds it).
 */
public final class Robot {
	private Robot() {
	}

	/** The error of an action on a dialog, thrown again by the test after the dialog closed. */
	public static final List<Throwable> errors = new ArrayList<Throwable>();

	public static void flush() {
		Display display = Display.getCurrent();
		while (display.readAndDispatch())
			;
	}

	public static <T> T waitFor(Supplier<T> what) throws InterruptedException {
		Display display = Display.getCurrent();
		for (int i = 0; i < 100; i++) {
			while (display.readAndDispatch())
				;
			T found = what.get();
			if (found != null)
				return found;
			Thread.sleep(100);
		}
		return null;
	}

	/**
	 * The open editor of the type on the active page. Not the active editor: a debug session's stop
	 * may open its source editor a moment later, over the one the test opened.
	 */
	public static <T> T editor(Class<T> type) {
		for (IEditorReference ref : PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences())
			if (type.isInstance(ref.getEditor(false)))
				return type.cast(ref.getEditor(false));
		return null;
	}

	public static <T extends Control> List<T> all(Control control, Class<T> type, List<T> found) {
		if (type.isInstance(control))
			found.add(type.cast(control));
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren())
				all(child, type, found);
		}
		return found;
	}

	public static <T extends Control> T find(Control control, Class<T> type) {
		List<T> found = all(control, type, new ArrayList<T>());
		return found.isEmpty() ? null : found.get(0);
	}

	public static Button button(Control control, String label) {
		for (Button button : all(control, Button.class, new ArrayList<Button>())) {
			if (label.equals(button.getText()))
				return button;
		}
		throw new AssertionError("no button " + label);
	}

	/** Pushes the button (a check box is toggled first), as a click does. */
	public static void push(Control control, String label) {
		Button button = button(control, label);
		if ((button.getStyle() & (SWT.CHECK | SWT.RADIO)) != 0)
			button.setSelection(!button.getSelection());
		button.notifyListeners(SWT.Selection, null);
	}

	/**
	 * Runs the action on the dialog of the given title once it is open; gives up after a minute
	 * (a dialog that opens later is left open, and the test hangs in its modal loop).
	 */
	public static void onShell(final String title, final Consumer<Shell> action) {
		final Display display = Display.getCurrent();
		display.timerExec(100, new Runnable() {
			int tries;

			public void run() {
				for (Shell shell : display.getShells()) {
					if (!shell.isDisposed() && shell.isVisible() && title.equals(shell.getText())) {
						try {
							action.accept(shell);
						} catch (Throwable e) {
							errors.add(e);
							shell.close();
						}
						return;
					}
				}
				if (++tries < 600)
					display.timerExec(100, this);
				else
					errors.add(new AssertionError("no dialog " + title));
			}
		});
	}

	public static void rethrow() throws Throwable {
		if (!errors.isEmpty()) {
			Throwable first = errors.get(0);
			errors.clear();
			throw first;
		}
	}
}
