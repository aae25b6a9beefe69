/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.ui.binding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.nattable.NatTable;
import net.sourceforge.nattable.ui.action.IKeyAction;
import net.sourceforge.nattable.ui.action.IMouseAction;
import net.sourceforge.nattable.ui.matcher.KeyEventMatcher;
import net.sourceforge.nattable.ui.matcher.MouseEventMatcher;

import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseEvent;

/**
 * The actions a table runs on mouse presses and keys; the bindings registered last are tried first.
 */
public class UiBindingRegistry {

	private final List<Object[]> mouseDownBindings = new ArrayList<Object[]>();
	private final Map<KeyEventMatcher, IKeyAction> keyBindings = new LinkedHashMap<KeyEventMatcher, IKeyAction>();

	public void registerMouseDownBinding(MouseEventMatcher matcher, IMouseAction action) {
		mouseDownBindings.add(0, new Object[] { matcher, action });
	}

	public void registerKeyBinding(KeyEventMatcher matcher, IKeyAction action) {
		keyBindings.put(matcher, action);
	}

	public void unregisterKeyBinding(KeyEventMatcher matcher) {
		keyBindings.remove(matcher);
	}

	/** Runs the first matching action; false if none matched. */
	public boolean mouseDown(NatTable natTable, MouseEvent event, List<String> regionLabels) {
		for (Object[] binding : mouseDownBindings.toArray(new Object[0][])) {
			if (((MouseEventMatcher) binding[0]).matches(event, regionLabels)) {
				((IMouseAction) binding[1]).run(natTable, event);
				return true;
			}
		}
		return false;
	}

	public boolean keyPressed(NatTable natTable, KeyEvent event) {
		for (Map.Entry<KeyEventMatcher, IKeyAction> binding : new ArrayList<Map.Entry<KeyEventMatcher, IKeyAction>>(keyBindings.entrySet())) {
			if (binding.getKey().matches(event)) {
				binding.getValue().run(natTable, event);
				return true;
			}
		}
		return false;
	}
}
