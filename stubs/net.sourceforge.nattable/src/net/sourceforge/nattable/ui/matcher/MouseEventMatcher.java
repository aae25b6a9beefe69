/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.ui.matcher;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;

/**
 * A mouse button pressed with exactly the given modifier keys in a region (GridRegion).
 */
public class MouseEventMatcher {

	public static final int LEFT_BUTTON = 1;
	public static final int RIGHT_BUTTON = 3;

	private final int stateMask;
	private final String region;
	private final int button;

	public MouseEventMatcher(int stateMask, String region, int button) {
		this.stateMask = stateMask;
		this.region = region;
		this.button = button;
	}

	public boolean matches(MouseEvent event, List<String> regionLabels) {
		return event.button == button && (event.stateMask & SWT.MODIFIER_MASK) == stateMask
				&& (region == null || regionLabels.contains(region));
	}
}
