package com.elnerix.analysis.wizards.newdatasource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.wizard.WizardPage;

/**
 * 
 * Manager class to handle the error/information messages on a wizard page
 * The manager class will hold a map of page id with a list of message objects
 * 
 */
public class WizardStatusManager {
	public static final int STATUS_OK = 0;
	public static final int SEVERITY_LOW = 1;
	public static final int SEVERITY_MEDIUM = 2;
	public static final int SEVERITY_HIGH = 3;
	
	/**
	 * Static, so lists are shared by every page and wizard and persist until cleared or reset.
	 */
	private static Map<String, ArrayList<WidgetStatus>> statusObjMap = new HashMap<String, ArrayList<WidgetStatus>>();
	
	private WizardStatusManager(){}
	
	/*
	 * Adds the status object to the list for the given id. 
	 * Returns the new status object instantiated.
	 */
	public static WidgetStatus getNewStatusObj(String aId){
		return getNewStatusObj(aId, STATUS_OK, "");
	}
	
	public static WidgetStatus getNewStatusObj(String aId, int aSeverity){
		return getNewStatusObj(aId, aSeverity, "");
	}
	
	public static WidgetStatus getNewStatusObj(String aId, String aMsg){
		return getNewStatusObj(aId, STATUS_OK, aMsg);
	}
	
	public static WidgetStatus getNewStatusObj(String id, int aSeverity, String aMsg){
		// Each call adds another object under the id; nothing is replaced or deduplicated.
		if(null == statusObjMap.get(id)){
			statusObjMap.put(id, new ArrayList<WidgetStatus>());	
		}
		WidgetStatus statusObj = new WidgetStatus(aSeverity, aMsg);
		statusObjMap.get(id).add(statusObj);
		return statusObj;
	}
	
	public static WidgetStatus getMostSevereObj(String aId){
		WidgetStatus severeObj = new WidgetStatus(STATUS_OK, "");
		List pageList = (List)statusObjMap.get(aId);
		if(null != pageList ){
			Iterator iter = pageList.listIterator();
			while(iter.hasNext()){
				WidgetStatus currentObj = (WidgetStatus)iter.next();
				// Strict comparison keeps the earliest of equally severe objects; if none exceeds
				// STATUS_OK, a fresh placeholder with an empty message is returned, not a stored
				// object.
				if(currentObj.getStatus()>severeObj.getStatus()){
					severeObj = currentObj;
				}
			}
		}
		return severeObj;
	}
	
	public static String getMostSevereMsg(String aId){
		return getMostSevereObj(aId).getMsg();
	}
	public static int getMaxSeverity(String id){
		return getMostSevereObj(id).getStatus();
	}
	
	public static boolean clearStatusObjects(String aId){
		List result = statusObjMap.remove(aId);
		if(result == null){
			return false;
		}
		return true;
	}
	
	public static boolean clearStatusObjectForId(String aId, WidgetStatus aStausObject){
		if(statusObjMap.get(aId)!= null){
			// WidgetStatus does not override equals, so only the same instance is removed.
			return statusObjMap.get(aId).remove(aStausObject);
		}
		return false;
	}
	
	public static boolean resetStatusManager(){
		statusObjMap.clear();
		return true;
	}
	
	public static void updatePageStatus(String id, WizardPage aPage){
		WidgetStatus severeObj = getMostSevereObj(id);
		if(severeObj.getStatus()==SEVERITY_HIGH){
			aPage.setErrorMessage(getMostSevereMsg(id));
		}else{
			if(severeObj.getMsg()!=null && !"".equals(severeObj.getMsg().trim())){
				aPage.setErrorMessage(null);
				// The severity constants equal the JFace IMessageProvider NONE, INFORMATION,
				// WARNING and ERROR values, so the severity is passed straight through as the
				// message type.
				aPage.setMessage(severeObj.getMsg(), severeObj.getStatus());
			}else{
				//clear messages and reset the message to the default.
				aPage.setErrorMessage(null);
				aPage.setMessage(aPage.getDescription());
				
			}
		}
		
	}
	
	/*
	 * Lookup by object id is not supported; always returns null.
	 */
	public static WidgetStatus findStatusObj(String aPageID, String aObjID){
		return null;
	}
}
