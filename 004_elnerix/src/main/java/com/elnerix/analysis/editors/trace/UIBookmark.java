/*
 * Bookmark on a paged trace view holding an event index, a name and a page-plus-offset position.
 * Bookmarks sort by page, then by offset. Equality also requires the same event index and name.
 */
package com.elnerix.analysis.editors.trace;

import com.elnerix.analysis.editors.etc.gutter.Assert;
import com.elnerix.analysis.editors.etc.gutter.PagedPosition;

public class UIBookmark implements Comparable {
	
	private String name;
	private PagedPosition pos;
	private int evtIdx;

	public UIBookmark(int evtIdx, String name, PagedPosition pos) {
		this.name = name;
		this.evtIdx = evtIdx;
		this.pos = pos;
	}
	
	public String getName() {
		return name;
	}
	
	public int getEvtIdx() {
		return evtIdx;
	}
	
	public PagedPosition getPosition() {
		return pos;
	}

	/**
	 * Name and event index play no part here. For example, page 1 offset 50 sorts before page 2
	 * offset 3 and returns -1.
	 */
	public int compareTo(Object obj) {
		Assert.isTrue(obj instanceof UIBookmark);
		UIBookmark bm = (UIBookmark) obj;
		
		int thisPage = pos.getPage();
		int objPage = bm.getPosition().getPage();
		int thisOffset = pos.getOffset();
		int objOffset= bm.getPosition().getOffset();
		
		if (thisPage < objPage)
			return -1;
		
		if (thisPage > objPage)
			return 1;
		
		if (thisOffset < objOffset)
			return -1;
		
		if (thisOffset > objOffset)
			return 1;
		
		return 0;
	}
	
	public boolean equals(Object obj) {
		Assert.isTrue(obj instanceof UIBookmark);
		UIBookmark bm = (UIBookmark) obj;
		
		if (bm.evtIdx == this.evtIdx &&
			bm.name.equals(this.name) &&
			(compareTo(obj) == 0))
			return true;
		else
			return false;		
	}
}
