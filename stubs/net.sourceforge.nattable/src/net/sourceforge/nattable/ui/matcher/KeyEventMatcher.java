/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.ui.matcher;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;

/**
 * A key pressed with exactly the given modifier keys (letters in either case).
 */
public class KeyEventMatcher {

	private final int stateMask;
	private final int keyCode;

	public KeyEventMatcher(int stateMask, int keyCode) {
		this.stateMask = stateMask;
		this.keyCode = Character.toLowerCase(keyCode);
	}

	public boolean matches(KeyEvent event) {
		return (event.stateMask & SWT.MODIFIER_MASK) == stateMask && Character.toLowerCase(event.keyCode) == keyCode;
	}

	public boolean equals(Object o) {
		return o instanceof KeyEventMatcher && ((KeyEventMatcher) o).stateMask == stateMask
				&& ((KeyEventMatcher) o).keyCode == keyCode;
	}

	public int hashCode() {
		return stateMask * 31 + keyCode;
	}
}
