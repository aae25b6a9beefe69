/*
 * Content filter that rewrites text in a line, either by a regular expression (type 0) or by a
 * literal path (any other type).
 */
package com.elnerix.core.ide.diagnosticinfo.core;

import org.eclipse.core.runtime.Path;
import org.eclipse.ui.IEditableContentFilter;

public class DefaultContentFilter implements IEditableContentFilter {
	private static final long serialVersionUID = 2056704237658315101L;
	
	protected String filter;
	protected String replacement;
	protected int type;
	
	public DefaultContentFilter() {
	}
	
	public DefaultContentFilter(String filter, String replacement, int type) {
		this.filter = filter;
		// A replacement not starting with '@' is wrapped, so 'Home' becomes '@Home@'; the setters
		// store values unchanged.
		if (!replacement.startsWith("@")){
			this.replacement = new StringBuilder("@").append(replacement).append("@").toString();
		} else {
			this.replacement = replacement;
		}
		this.type = type;
	}

	public String filter(String s) {
		// An empty literal filter is refused because indexOf("") is 0, which would keep the while
		// loops below running forever; null or empty input is returned as it is.
		if (s != null && s.length() > 0 && (this.type == 0 || this.filter.length() > 0)) {
			// type 0 is a regular expression, anything else a plain path
			if (this.type != 0) {
				// Some paths in data may be have '/' OS's separator replaced by 'slash'
				String filterMod = Path.fromOSString(this.filter).toPortableString();
				
				// The literal target is replaced first, then its portable form with '/'
				// separators, so on Windows both C:\work and C:/work become the replacement.
				while(s.indexOf(this.filter) > -1) {
					s = s.replace(this.filter, this.replacement);
				}
				
				while (s.indexOf(filterMod) > -1) {
					s = s.replace(filterMod, this.replacement);
				}
				
			}else {
				s = s.replaceAll(this.filter, this.replacement);
			}
		}
		
		return s;
	}

	@Override
	public String getFilterString() {
		return filter;
	}

	@Override
	public String getReplacementString() {
		return replacement;
	}

	@Override
	public int getType() {
		return type;
	}

	@Override
	public void setFilterString(String str) {
		filter = str;
	}

	@Override
	public void setReplacementString(String str) {
		replacement = str;
	}

	@Override
	public void setType(int newType) {
		type = newType;
	}
	
	@Override
	public boolean equals(Object other) {
		if (other instanceof DefaultContentFilter) {
			DefaultContentFilter filter = (DefaultContentFilter)other;
			// Field-by-field equality lets list.contains in DiagnosticInfoManager skip provider
			// filters equal to one already added.
			if (this.filter.equals(filter.getFilterString()) &&
					this.replacement.equals(filter.getReplacementString()) &&
					type == filter.getType()){
				return true;
			}else {
				return false;
			}
		}else {
			return false;
		}
	}
}
