/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.selection.command;

import net.sourceforge.nattable.command.ILayerCommand;
import net.sourceforge.nattable.selection.SelectionLayer.MoveDirectionEnum;

/**
 * Moves the selection anchor by a number of rows or columns; a step of -1 moves it to the last
 * one in that direction.
 */
public class MoveSelectionCommand implements ILayerCommand {

	private final MoveDirectionEnum direction;
	private final int stepSize;
	private final boolean withShiftMask, withControlMask;

	public MoveSelectionCommand(MoveDirectionEnum direction, int stepSize, boolean withShiftMask, boolean withControlMask) {
		this.direction = direction;
		this.stepSize = stepSize;
		this.withShiftMask = withShiftMask;
		this.withControlMask = withControlMask;
	}

	public MoveDirectionEnum getDirection() {
		return direction;
	}

	public int getStepSize() {
		return stepSize;
	}

	public boolean isWithShiftMask() {
		return withShiftMask;
	}

	public boolean isWithControlMask() {
		return withControlMask;
	}
}
