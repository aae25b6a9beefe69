/*
 * Checked exception carrying an optional detail string, which stays empty unless the two-argument
 * constructor sets it.
 */
package com.elnerix.analysis.analysispoints.internal;

public class AIException extends Exception {
	private static final long serialVersionUID=1;
	String details = "";
	
	public AIException() {
		super();
	}
	public AIException(String s) {
		super(s);
	}
	public AIException(String s, String d) {
		super(s);
		details =d;
	}

	public String getDetailMessage() {
		return details;
	}

	/**
	 * Appends the details in brackets, so a plain message still ends with "[]".
	 */
	public String toString(){
		return super.toString() + '[' +getDetailMessage()+']';
	}

}
