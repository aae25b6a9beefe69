/*
 * Implements a p2 provisioning action that merges an "extra" file into a "base" file, whose paths
 * arrive as the mergeBase and mergeExtra parameters. execute copies the parameters and adds the
 * profile's backup store under "backup" when one exists. It calls mergeFiles only when both paths
 * are present, and otherwise returns CANCEL_STATUS. mergeFiles backs up the base file first. It
 * then picks an XML merge (FPDevices-specific or general) when both files end in xml, and appends
 * raw bytes for any other files. undo performs no restore and reports success.
 */
package com.elnerix.updater.customactions.actions;

import com.elnerix.updater.customactions.ElnerixTouchpoint;
import com.elnerix.updater.customactions.MergeFPDevices;
import com.elnerix.updater.customactions.Messages;
import com.elnerix.updater.customactions.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.equinox.internal.p2.touchpoint.natives.IBackupStore;
import org.eclipse.equinox.internal.p2.touchpoint.natives.LazyBackupStore;
import org.eclipse.equinox.p2.engine.IProfile;
import org.eclipse.equinox.p2.engine.spi.ProvisioningAction;
import org.eclipse.osgi.util.NLS;

public class ElnerixMerge extends ProvisioningAction
{
    public static final String ACTION_MERGE = "merge"; //$NON-NLS-1$
    
    public IStatus execute(Map<String, Object> parameters) {
	IStatus status = Status.CANCEL_STATUS;  	
	Map<String, Object> localParameters =  new WeakHashMap<String, Object>();
		localParameters.putAll(parameters);
	
	IProfile profile = (IProfile) parameters.get("profile"); 	
	LazyBackupStore backupStore = (LazyBackupStore) ElnerixTouchpoint.getBackupStore(profile);	
    if(backupStore != null){
    	localParameters.put("backup", backupStore);
    }
    // Without both paths the action does nothing and reports cancellation rather than an error.
    if(localParameters.get("mergeBase")!=null && localParameters.get("mergeExtra")!=null){
    	status = mergeFiles(localParameters);
    }
	
	return status;
    }
    
    public static IStatus mergeFiles(Map<String, Object> parameters){
    	File base = new File((String) parameters.get("mergeBase"));
    	File extra = new File((String) parameters.get("mergeExtra"));
    	IBackupStore backup = (IBackupStore) parameters.get("backup");
        
    	// The backup runs before any existence check, and a failed backup is only logged, so the
    	// merge still goes ahead.
    	if(backup!=null){
    	    try {
    		backup.backupCopy(base);
    	    } catch (IOException e) {
    		Util.logError(e.getMessage());
    	    }	    
    	}    	
	
    	if(base.exists() && extra.exists()){
    		// Both extensions must be xml; for example, base "a.xml" with extra "b.txt" falls
    		// through to the byte append.
    		if(Util.getExtension(base).equals("xml") && Util.getExtension(extra).equals("xml")){ 
    			// The argument is compared ignoring case, so "fpdevices" also selects the device
    			// merge.
    			if( parameters.get("mergeExtraArgument")!=null && ((String)parameters.get("mergeExtraArgument")).equalsIgnoreCase("FPDevices") ){
    				MergeFPDevices.mergeXMLFiles(base, extra);
    				Util.log(1, String.format("FPDevices_MERGE: %s .%n", extra.getAbsolutePath() + " -> " + base.getAbsolutePath()));		
    			} else {
    				Util.mergeXMLFiles(base, extra);
    				Util.log(1, String.format("Classic_MERGE: %s .%n", extra.getAbsolutePath() + " -> " + base.getAbsolutePath()));
    			}
    		} else {
    			// non-XML files: append extra to the end of base
    		    	try {
    			    // The second stream opens base in append mode, so extra's bytes land after
    			    // base's existing content.
    			    Util.apendStream(new FileInputStream(extra),true,new FileOutputStream(base, true),true);
    			} catch (Exception e) {
    			    return new Status(IStatus.ERROR, "org.eclipse.equinox.p2.touchpoint.natives", 0, NLS.bind(Messages.merge_failed, base.getPath()), e);
    			}		    	
    		}
    	} else {
    		// Both checks run, so each missing file is logged before the action cancels.
    		if(!base.exists()){
    		    Util.logError(String.format("baseMerge: %s file not found!%n", base.getAbsolutePath()));
    		}
    		if(!extra.exists()){
    		    Util.logError(String.format("extraMerge: %s file not found!%n", extra.getAbsolutePath()));
    		}	    
    		return Status.CANCEL_STATUS;
    	}
		    	
    	return Status.OK_STATUS;
    }
    
    @Override
    public IStatus undo(Map<String, Object> parameters) {
	// Nothing is restored here; the method returns OK whatever execute changed.
	return Status.OK_STATUS;
    }
  
}
