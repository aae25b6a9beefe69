package com.elnerix.sa.ui.internal;

import com.elnerix.sa.ui.ISection;

/**
 * Describes a section of the trace editor contributed to the traceSections extension point: its id,
 * where it goes (after which section, how aligned) and the section itself.
 */
public interface ISectionDescriptor {

	public String getId();

	public String getAlignment();

	public String getAfterSection();

	/**
	 * @return a new instance of the section, or null when it cannot be created
	 */
	public ISection getSection();

	public String toString();
}
