package com.elnerix.analysis.wizards.newdatasource;

/**
 * 
 * Class that holds the status/severity and message for a page in the wizard. 
 * 
 */
public class WidgetStatus {
	private String strID;//attaches a name/id to a status object. 
	private String strMSG = "";// Default message. 
	private int iSeverity = 0; // default status is no error/information message to display.
	
	public WidgetStatus(int aStatus, String aMsgString){
		setMsg(aMsgString);
		setStatus(aStatus);
	}

	
	public String getMsg() {
		return strMSG;
	}

	public void setMsg(String aMsg) {
		this.strMSG = aMsg;
	}

	public int getStatus() {
		return iSeverity;
	}

	public void setStatus(int aStatus) {
		this.iSeverity = aStatus;
	}
	
	/**
	 * Leaves the message null rather than the empty default; updatePageStatus treats null like
	 * empty and shows the page description instead.
	 */
	public void clearMsg(){
		strMSG = null;
		iSeverity = 0;
	}
	
	public String getID() {
		return strID;
	}

	public void setID(String aId) {
		this.strID = aId;
	}
}
