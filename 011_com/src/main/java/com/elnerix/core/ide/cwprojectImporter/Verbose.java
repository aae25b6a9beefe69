package com.elnerix.core.ide.cwprojectImporter;

import java.util.Stack;

import org.w3c.dom.Element;

/**
 * Which traces of an importer configuration's evaluation are printed: a comma-separated list of
 * levels (variable, or all) given by the <code>verbose level</code> element, or for a part of
 * the evaluation by its <code>verbose</code> tag.
 */
public class Verbose {

	public static final int LEVEL_VARIABLE = 1;

	private int levels;
	private final Stack<Integer> saved = new Stack<Integer>();

	public void load(Element e) {
		load(e.getAttribute("level")); //$NON-NLS-1$
	}

	public void load(String level) {
		levels = 0;
		if (level == null)
			return;
		for (String name : level.split(",")) { //$NON-NLS-1$
			name = name.trim();
			if (name.equals("variable")) //$NON-NLS-1$
				levels |= LEVEL_VARIABLE;
			else if (name.equals("all")) //$NON-NLS-1$
				levels = -1;
		}
	}

	public void push() {
		saved.push(Integer.valueOf(levels));
	}

	public void pop() {
		levels = saved.pop().intValue();
	}

	public void print(int level, String message) {
		if ((levels & level) != 0)
			System.out.println(message);
	}
}
