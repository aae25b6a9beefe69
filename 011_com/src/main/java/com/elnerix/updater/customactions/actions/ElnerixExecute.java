/*
 * Runs a local command during provisioning through ExecuteAction and maps its result onto a p2
 * status. execute requires executeCommand, executeWD and commandInterpreter to be present and
 * otherwise returns CANCEL_STATUS without running anything. executeCommand then checks the working
 * directory and picks executable or script mode. undo always returns OK, so a command that has run
 * is not reverted.
 */
package com.elnerix.updater.customactions.actions;

import com.elnerix.updater.customactions.ExecuteAction;
import com.elnerix.updater.customactions.ElnerixTouchpoint;
import com.elnerix.updater.customactions.Util;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.equinox.internal.p2.touchpoint.natives.LazyBackupStore;
import org.eclipse.equinox.p2.engine.IProfile;
import org.eclipse.equinox.p2.engine.spi.ProvisioningAction;

/**
 * Action that executes a local program<br>
 * <br>
 * <i>Parameters:</i>
 * <ul>
 * <li><b>executeCommand</b> - string specifying the command to run</li>
 * <li><b>executeWD</b> - string specifying the working directory of the command
 * </li>
 * <li><b>commandInterpreter</b> - string specifying the command interpreter</li>
 * <li><b>executeType</b> - string specifying if the command is executable or
 * script</li>
 * </ul>
 */
public class ElnerixExecute extends ProvisioningAction {

    public static final String ACTION_EXECUTE = "execute";

    @Override
    public IStatus execute(Map<String, Object> parameters) {
        // Missing parameters are reported as CANCEL_STATUS, not as an error status.
        IStatus unsuccessful = Status.CANCEL_STATUS;
        // params holds a copy of the parameters plus the profile's backup store when one exists.
        // Only the required-parameter check reads it, while executeCommand receives the original
        // map.
        Map<String, Object> params = new WeakHashMap<String, Object>();
        params.putAll(parameters);
        IProfile profile = (IProfile) parameters.get("profile");
        LazyBackupStore backup = (LazyBackupStore) ElnerixTouchpoint.getBackupStore(profile);
        if (backup != null) {
            params.put("backup", backup);
        }
        if (params.get("executeCommand") == null || params.get("executeWD") == null || params.get("commandInterpreter") == null) {
            return unsuccessful;
        } else {
            return executeCommand(parameters);
        }
    }

    public IStatus executeCommand(Map<String, Object> parameters) {
        boolean isScriptType = false;
        File wdPath = new File((String) parameters.get("executeWD"));
        if (parameters.get("executeType") != null) {
            // Only an executeType equal to Script, in any letter case, selects script mode; a
            // missing or different value runs the command as an executable.
            if ("Script".equalsIgnoreCase((String) parameters.get("executeType"))) {
                isScriptType = true;
            }
        }

        if (wdPath.exists()) {
            // Only a return value of 1 from ExecuteAction counts as success; any other value
            // yields CANCEL_STATUS.
            if (ExecuteAction.executeCommand((String) parameters.get("executeCommand"), (String) parameters.get("executeWD"),
                    (String) parameters.get("commandInterpreter"), isScriptType) == 1) {
                return Status.OK_STATUS;
            } else {
                return Status.CANCEL_STATUS;
            }
        } else {
            Util.logError(String.format("Working Directory %s does not exists!", wdPath));
            return Status.CANCEL_STATUS;
        }
    }

    @Override
    public IStatus undo(Map<String, Object> parameters) {
        return Status.OK_STATUS;
    }
}
