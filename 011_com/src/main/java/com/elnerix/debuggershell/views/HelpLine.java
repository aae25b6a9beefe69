/*
 * Shows either a row of commands or a help message in one StyledText. setCommands writes each
 * command name followed by two spaces in black and gives its leading characters a grey background,
 * as many as the short name has. setHelp replaces the text with the given message in green.
 */
package com.elnerix.debuggershell.views;

import com.elnerix.debuggershell.model.Command;

import java.util.ArrayList;

import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Color;

public class HelpLine {
	private StyledText stHelpLine;
	private Color inverseVideoColor;
	private Color commandColor;
	private Color helpColor;

	HelpLine(StyledText stHelpLine) {
		this.stHelpLine = stHelpLine;
		inverseVideoColor = new Color(null, 200, 200, 200);
		commandColor = new Color(null, 0, 0, 0);
		helpColor = new Color(null, 0, 180, 0);
	}

	public void setCommands(Command... commands) {
		stHelpLine.setForeground(commandColor);

		ArrayList<StyleRange> styles = new ArrayList<StyleRange>();
		StringBuffer sb = new StringBuffer();
		int index = 0;
		for ( Command c : commands ) {
			sb.append(c.getName()).append("  ");
			// The range starts at this name's offset in the text; for "break" with short name "b"
			// at offset 0, the next name starts at 7.
			styles.add(new StyleRange(index, c.getShortName().length(), stHelpLine.getForeground(), inverseVideoColor));
			index += c.getName().length() + 2;
		}

		stHelpLine.setText(sb.toString());
		stHelpLine.setStyleRanges(styles.toArray(new StyleRange[0]));
	}

	public void setHelp(String help) {
		stHelpLine.setForeground(helpColor);
		stHelpLine.setText(help);
	}
}
