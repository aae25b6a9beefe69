/* Stand-in for Eclipse RSE (org.eclipse.rse.ui): only the members this project calls. */
package org.eclipse.rse.internal.ui;

/** The texts of the connection form, view and wizards. */
public class SystemResources {

	/**
	 * Each text is a fixed English constant in this stub, whereas the RSE class extends NLS and
	 * fills these fields from its message bundle at class load.
	 */
	public static final String RESID_CONNECTION_PROFILE_LABEL = "Parent profile";
	public static final String RESID_CONNECTION_PROFILE_TIP = "The profile that holds the connection";
	public static final String RESID_CONNECTION_PROFILE_READONLY_TIP = "The profile that holds the connection; it can't be changed";
	public static final String RESID_CONNECTION_SYSTEMTYPE_LABEL = "System type";
	public static final String RESID_CONNECTION_CONNECTIONNAME_LABEL = "Connection name";
	public static final String RESID_CONNECTION_CONNECTIONNAME_TIP = "A name for the connection, unique in its profile";
	public static final String RESID_CONNECTION_HOSTNAME_LABEL = "Host name";
	public static final String RESID_CONNECTION_HOSTNAME_TIP = "The network name or IP address of the remote system";
	public static final String RESID_CONNECTION_DESCRIPTION_LABEL = "Description";
	public static final String RESID_CONNECTION_DESCRIPTION_TIP = "A description of the connection";

	public static final String MSG_CONNECTIONNAME_EMPTY = "Enter a connection name";
	public static final String MSG_CONNECTIONNAME_NOTUNIQUE = "A connection named %1 exists already";
	public static final String MSG_CONNECTIONNAME_TOOLONG = "The connection name is longer than %1 characters";
	public static final String MSG_HOSTNAME_EMPTY = "Enter a host name";
	public static final String MSG_PORT_INVALID = "Enter a port number from 1 to 65535";

	public static final String RESID_NEWCONN_TITLE = "New Connection";
	public static final String RESID_NEWCONN_SYSTEMTYPE_PAGE_TITLE = "Select Remote System Type";
	public static final String RESID_NEWCONN_SYSTEMTYPE_PAGE_DESCRIPTION = "The kind of system to connect to";
	public static final String RESID_NEWCONN_PAGE_DESCRIPTION = "Define a connection to a remote system of type %1";

	public static final String ACTION_NEWCONN_LABEL = "New Connection...";
	public static final String ACTION_DELETE_LABEL = "Delete";
	public static final String ACTION_DELETE_CONFIRM = "Delete the connection %1?";
	public static final String ACTION_PROPERTIES_LABEL = "Properties";
}
