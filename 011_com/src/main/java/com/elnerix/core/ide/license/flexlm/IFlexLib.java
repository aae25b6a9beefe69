package com.elnerix.core.ide.license.flexlm;

import java.lang.reflect.Field;

/**
 * Common API over a native license library session, with its result codes, duplicate grouping
 * flags and the selectors for authenticated information.
 */
public abstract class IFlexLib {
    public final static int SUCCESS = 0;
    /**
     * These three values sit just above the LM_ codes, which start at -4, so the two ranges do not
     * overlap.
     */
    public final static int LASTS_PERMANENT = -1;
    public final static int LASTS_EXPIRED = -2;
    public final static int CHECKOUT_ERROR = -3;

    /**
     * LM_ codes run from -4 down to -128; getErrorString finds the names of codes it has no
     * message for by reading these public int fields through reflection.
     */
    public final static int LM_BADCODE = -4;      /* Bad checksum for license.dat */
    public final static int LM_BADFILE = -5;      /* Cannot find license.dat or flexlm */
    public final static int LM_BADHANDSHAKE = -6;     /* Bad handshake with client */
    public final static int LM_BADVERSION = -7;       /* Bad version number from client */
    public final static int LM_BADPARAM = -8;     /* Different API parameter used in
                                    DUMMY vs REAL setup of same key */
    public final static int LM_BUSYNEWSERV = -9;      /* Communication with new master server
                                    impossible because it is busy.  Try again */
    public final static int LM_CANTCONNECT = -10;     /* Cannot contact license server */

    public final static int LM_FEATQUEUE = -11;       /* Feature queue order file trouble */
    public final static int LM_FUNCNOTAVAIL = -12;        /* Function/feature not available from
                                    this server/vendor daemon */
    public final static int LM_LOCALFILTER = -13;     /* Asset info. filter file trouble */
    public final static int LM_MAXUSERS = -14;
    public final static int LM_NO_SERVER_IN_FILE = -15;   /* No SERVER lines in the license file */
    public final static int LM_NOFEATURE = -16;       /* Feature doesn't exist in key or
                                    has expired */
    public final static int LM_NOSERVSUPP = -17;      /* Server does not support this feature. */
    public final static int LM_OLDVER = -18;      /* Client's software version isn't
                                    supported by what's specified in key */
    public final static int LM_SERVBUSY = -19;        /* Feature in use by other user on same
                                    node */
    public final static int LM_NOCONFFILE = -20;      /* Missing concurrent conf. file */

    public final static int LM_NOSERVER = -21;        /* Can't talk to any of 3 servers */
    public final static int LM_NOSERVICE = -22;       /* Service undefined in /etc/services */
    public final static int LM_NOSOCKET = -23;        /* Can't get a socket to communicate with */
    public final static int LM_NOTTHISHOST = -24;     /* The hostids don't match on the key */
    public final static int LM_LONGGONE = -25;        /* Can't connect to last working server, */
    public final static int LM_BADDATE = -26;         /*  bad date */
    public final static int LM_BADCOMM = -27;
    public final static int LM_BADHOST = -28;     /* hostname in license file is bad */
    public final static int LM_CANTREAD = -29;        /* Can't read from socket */
    public final static int LM_CANTWRITE = -30;       /* Can't write to socket */
    public final static int LM_SELECTERR = -31;       /* Error from select executable */
    public final static int LM_CHECKINBAD = -32;      /* Trying to checkin non-checked-out
                                    feature */
    public final static int LM_USERSQUEUED = -33;     /* Too many users queued */
    public final static int LM_SERVLONGGONE = -34;        /* Can't connect to 'main' server */
    public final static int LM_TOOMANY = -35;     /* Too many users on network */
    public final static int LM_CANTREADKMEM = -36;        /* Can't read from /dev/kmem */
    public final static int LM_CANTREADVMUNIX = -37;  /* Can't read from /vmunix */
    public final static int LM_CANTFINDETHER = -38;   /* Can't find ethernet device */
    public final static int LM_NOREADLIC = -39;       /* Can't read lic. file */
    public final static int LM_TOOEARLY = -40;        /* Too early to check out license */
    public final static int LM_NOSUCHATTR = -41;      /* No such attribute. */
    public final static int LM_CLOCKBAD = -42;        /* System clock has been set back */
    public final static int LM_FEATCORRUPT = -43;     /* feature table has been corrupted */
    public final static int LM_BADFEATPARAM = -44;    /* Bad check2-3 param. */
    public final static int LM_FEATEXCLUDE = -45;     /* feature has been excluded */
    public final static int LM_FEATNOTINCLUDE = -46;  /* feature has not been included */
    public final static int LM_CANTMALLOC = -47;      /* malloc() failed */
    public final static int LM_NEVERCHECKOUT = -48;       /* Must checkout before checkin */
    public final static int LM_NOKEYDATA = -49;       /* all realtime data is missing */
    public final static int LM_BADKEYDATA = -50;      /* some  realtime data is bad */
    public final static int LM_DEMOKIT = -51;     /* Can't work with DEMO KIT key */
    public final static int LM_NOCLOCKCHECK = -52;        /* realtime clock data is missing */
    public final static int LM_BADPLATFORM = -53;     /* bad platform key */
    public final static int LM_DATE_TOOBIG = -54;     /* service expiration date more
                                    than 61 days away */
    public final static int LM_EXPIREDKEYS = -55;     /* some timebomb keys have expired */
    public final static int LM_NOFLEXLMINIT = -56;        /* lm_init must be called on TCP
                                    platforms before using any
                                    networked lm_ functions. */
    public final static int LM_NOSERVRESP = -57;      /* Server did not respond to request */
    public final static int LM_CHECKOUTFILTERED = -58;    /* asset management filter file
                                    disallowed checkout */
    public final static int LM_NOFEATSET = -59;       /* Must lm_checkout featureset first */
    public final static int LM_BADFEATSET = -60;      /* Feature set code is bad in key/lic. file */
    /**
     * LM_CANTCOMPUTEFEATSET and LM_SOCKETFAIL both hold -61; a switch can list only one of them,
     * and the reflective lookup returns whichever field getFields yields first, in an order that
     * is not specified.
     */
    public final static int LM_CANTCOMPUTEFEATSET = -61;  /* Networked client can't compute feature set */
    public final static int LM_SOCKETFAIL = -61;          /* Can't get a socket.  This is a good
                                    indication of the case when a UDP
                                    transport is disallowed */
    public final static int LM_SETSOCKFAIL = -62;
    public final static int LM_BADCHECKSUM = -63;     /* PC modem file checksum is bad */
    public final static int LM_SERVBADCHECKSUM = -64;     /* Server's PC modem file CSUM bad */
    public final static int LM_SERVNOREADLIC = -65;       /* Server can't read license file */
    public final static int LM_NONETWORK = -66;       /* Network layer failed - can't send pkt. */
    public final static int LM_NOTLICADMIN = -67;     /* Client does not have admin privelege */
    public final static int LM_REMOVETOOSOON = -68;       /* Must leave a checked-out license for
                                    3 min before returning */
    public final static int LM_BADVENDORDATA = -69;
    public final static int LM_LIBRARYMISMATCH = -70;
    public final static int LM_NONETOBORROW = -71;
    public final static int LM_NOBORROWSUPP = -72;
    public final static int LM_NOTONSERVER = -73;
    public final static int LM_BORROWLOCKED = -74;        /* Must borrow from locked certificate. */
    public final static int LM_BAD_TZ = -75;      /* Time zone environment variable is bad. */
    public final static int LM_OLDVENDORDATA = -76;       /* Vendordata size didn't match - no borrow. */
    public final static int LM_ENDPATH = -77;     /* No license file found */
    public final static int LM_VMS_SETIMR_FAILED = -78;   /* exit handler failed to init timers. */
    public final static int LM_INTERNAL_ERROR = -79;      /* internal error */
    public final static int LM_BAD_VERSION = -80;     /* Version string format error */

    public final static int LM_NOADMINAPI = -81;          /* Admin API call not supported by server */
    public final static int LM_NOFILEOPS = -82;           /* Network node doesn't support remote FILE ops */
    public final static int LM_NODATAFILE = -83;          /* Node does not support generalized borrowing */
    public final static int LM_NOFILEVSEND = -84;
    public final static int LM_BADPKG = -85;          /* Inconsistent package pointer list. */
    public final static int LM_SERVOLDVER = -86;          /* Server version less than FLEXlm version. */
    public final static int LM_USER_BASED = -87;          /* User Based license but not dongle. */

    public final static int LM_NOSERVCAP = -88;           /* Server can't supply any feature licenses to client. */
    public final static int LM_OBJECTUSED = -89;          /* HOBJ in use, can't deallocate. */
    public final static int LM_MAXLIMIT = -90;            /* Max exceeds design limit. */
    public final static int LM_BADSYSDATE = -91;          /* System clock has been set way forward. */
    public final static int LM_PLATNOTLIC = -92;          /* Feature just for a different platform. */
    public final static int LM_FUTURE_FILE = -93;         /* FEATURE has start date in the future. */
    public final static int LM_DEFAULT_SEEDS = -94;       /* Work with demo's default seeds only. */
    public final static int LM_SERVER_REMOVED = -95;      /* Network concurrent license is removed
                                    from the network.*/
    public final static int LM_POOL = -96;              /* Client wants more fields than the
                                         PP pool specifies. */
    public final static int LM_LGEN_VER = -97;   /* Client version no longer supported */
    public final static int LM_NOT_THIS_HOST = -98;       /* Request received from unknown host.
                                    * "hostname" == LINGER allowed.
                                    */
    public final static int LM_HOSTDOWN = -99;            /* Can't communicate with node running
                                    * the license server.
                                    */
    public final static int LM_VENDOR_DOWN = -100;        /* Can't connect to vendor daemon. */
    public final static int LM_CANT_DECIMAL = -101;       /* Function was passed an undecimal'ed key. */
    public final static int LM_BADDECFILE = -102;
    public final static int LM_REMOVE_LINGER = -103;  /* cannot remove another nodes linger lic.*/
    public final static int LM_RESVFOROTHERS = -104;       /* Server does not have non
                                    RESERVED licenses available,
                                    remaining licenses are
                                    RESERVED for other groups.
                                    See your license administrator. */
    public final static int LM_BORROW_ERROR = -105;       /* Error processing borrow request. */
    public final static int LM_TSOK_ERR = -106;           /* A user, feature list, or host list
                                     could not be found in an ORG_LIST
                                     during ORG/ACL processing. */
    public final static int LM_BORROW_TOOLONG = -107;     /* Borrow period is too long. */
    public final static int LM_UNBORROWED_ALREADY = -108; /* License is already returned. */
    public final static int LM_SERVER_MAXED_OUT = -109;       /* server is configured not to serve you. */
    public final static int LM_NOBORROWCOMP = -110;
    public final static int LM_BORROW_METEREMPTY = -111;  /* All metered borrow counts gone. */
    public final static int LM_NOBORROWMETER = -112;      /* The floating certificate is not meterable. */
    public final static int LM_NODONGLE = -113;           /* No dongle for USER_BASED platform found. */
    public final static int LM_NORESLINK = -114;              /* No connection with reservation server. */
    public final static int LM_NODONGLEDRIVER = -115;     /* Dongle driver is not installed. */
    public final static int LM_FLEXLOCK2CKOUT = -116;     /*
                                     * A second checkout was
                                     * requested from a process
                                     * which already has a checkout,
                                     * and the feature being
                                     * checked out is locked.
                                     */
    public final static int LM_SIGN_REQ = -117;
    public final static int LM_PUBKEY_ERR = -118;
    public final static int LM_NOCROSUPPORT = -119;       /* Cross server not supported */
    public final static int LM_BORROW_LINGER_ERR = -120;  /* Cannot use both borrow and linger */
    public final static int LM_BORROW_EXPIRED = -121;     /* Borrowed license expired */
    public final static int LM_MUST_BE_LOCAL = -122;      /* License must be local. */
    public final static int LM_BORROW_DOWN = -123;        /* Server for borrowing is down. */
    public final static int LM_FLOATOK_ONEHOSTID = -124;  /* couldn't get a FLOAT_OK snum */
    public final static int LM_BORROW_DELETE_ERR = -125;  /* borrowed lic. could not be deleted. */
    public final static int LM_BORROW_RETURN_EARLY_ERR = -126;    /* Server did not accept the early
                                   return of the borrowed license */
    public final static int LM_BORROW_RETURN_SERVER_ERR = -127;   /* license that was borrowed was
                                    returned to this server and not the
                                    server that served it. */
    public final static int LM_CANT_CHECKOUT_JUST_PACKAGE = -128; /* Feature in a package is not licensed. */

    /*
     * Duplicate grouping flags
     */
    public final static int LM_DUP_NONE = (16384);    /* Nothing... return if dup */
    /**
     * Apart from LM_DUP_SITE (0), each flag is a single distinct bit; LM_DUP_NONE above is 16384,
     * bit 14, clear of the others.
     */
    public final static int LM_DUP_SITE = 0;      /* Site allows dup. */
    public final static int LM_DUP_USER = 1;      /* Only dup same user */
    public final static int LM_DUP_HOST = 2;      /* Only dup same user on same host */
    public final static int LM_DUP_DISP = 4;      /* Dup, if same display */
    public final static int LM_DUP_VENDOR = 8;        /* Vendor defined behavior */
    public final static int LM_DUP_BUNDLE = 16;       /* OK as long as all features in
                               * the same bundle are the same
                               */

    /*
     * Selector values for "getAuthenticatedInformation"
     */
    public final static int AUTHENTIFICATION_INFO_SELECTOR_VENDOR_STRING = 0;
    public final static int AUTHENTIFICATION_INFO_SELECTOR_TYPE = 1;

    /*
     * Feature classification for "getAuthenticatedInformation" item AUTHENTIFICATION_INFO_SELECTOR_TYPE
     */
    public final static String AUTHENTIFICATION_INFO_TYPE_FEATURE = "feature"; //$NON-NLS-1$
    public final static String AUTHENTIFICATION_INFO_TYPE_INCREMENT = "increment"; //$NON-NLS-1$
    public final static String AUTHENTIFICATION_INFO_TYPE_UPGRADE = "upgrade"; //$NON-NLS-1$
    public final static String AUTHENTIFICATION_INFO_TYPE_BORROW = "borrow"; //$NON-NLS-1$
    public final static String AUTHENTIFICATION_INFO_TYPE_PACKAGE = "package"; //$NON-NLS-1$

    /**
     * FlexLib and FlexLib11 close any open session first and return -1 when the native call gives
     * no handle.
     */
    public abstract int initialize(java.lang.String fileName);

    public abstract void terminate();

    public abstract java.lang.String getDefaultHostID();

    public abstract java.lang.String getDiskID();

    public abstract java.lang.String getDongleID();

    public abstract int getExpiration(java.lang.String product, java.lang.String version);

    /**
     * FlexLib and FlexLib11 pass timeout unchanged as the fourth native argument.
     */
    public abstract int checkout(java.lang.String product, java.lang.String version, int timeout);

    public abstract int checkin(java.lang.String product, boolean retain);

    public abstract int setAttribute(int attribute, int value);

    public abstract java.lang.String getLastError();
    
    /**
     * @return vendor string and type of the feature, indexed by the selector values, or null on failure
     */
    public String[] getAuthenticatedInformation(String feature) {
        // Two slots, one for each selector value (0 and 1); the native call fills them in place,
        // and any result other than SUCCESS throws the array away.
        String[] info = new String[2];
        if (getAuthenticatedInformation(feature, info) != SUCCESS)
            return null;
        return info;
    }
    
    /**
     * info must have at least two slots; the result is compared with SUCCESS.
     */
    protected abstract int getAuthenticatedInformation(String feature, String[] info);

   	/**
   	 * get flexlm error string from error code and feature name
   	 * @param errorCode return by flexlm api
   	 * @param feature name
   	 * @return error string
   	 */
   	public String getErrorString(int errorCode, String feature){
	    // Only codes -4 to -19, except -17, have their own message key; every other code goes to
	    // the default branch, even if it has a comment above.
	    switch (errorCode) {
			case LM_BADCODE :
				return Messages.getString("FlexlmActivate_LM_BADCODE", new Object[] { feature }); //$NON-NLS-1$
			case LM_BADFILE :
				return Messages.getString("FlexlmActivate_LM_BADFILE", new Object[] { feature }); //$NON-NLS-1$
			case LM_BADHANDSHAKE :
				return Messages.getString("FlexlmActivate_LM_BADHANDSHAKE", new Object[] { feature }); //$NON-NLS-1$
			case LM_BADVERSION :
				return Messages.getString("FlexlmActivate_LM_BADVERSION", new Object[] { feature }); //$NON-NLS-1$
			case LM_BADPARAM :
				return Messages.getString("FlexlmActivate_LM_BADPARAM", new Object[] { feature }); //$NON-NLS-1$
			case LM_BUSYNEWSERV :
				return Messages.getString("FlexlmActivate_LM_BUSYNEWSERV", new Object[] { feature }); //$NON-NLS-1$
			case LM_CANTCONNECT :
				return Messages.getString("FlexlmActivate_LM_CANTCONNECT", new Object[] { feature }); //$NON-NLS-1$
			case LM_FEATQUEUE :
				return Messages.getString("FlexlmActivate_LM_FEATQUEUE", new Object[] { feature }); //$NON-NLS-1$
			case LM_FUNCNOTAVAIL :
				return Messages.getString("FlexlmActivate_LM_FUNCNOTAVAIL", new Object[] { feature }); //$NON-NLS-1$
			case LM_LOCALFILTER :
				return Messages.getString("FlexlmActivate_LM_LOCALFILTER", new Object[] { feature }); //$NON-NLS-1$
			case LM_MAXUSERS :
				return Messages.getString("FlexlmActivate_LM_MAXUSERS", new Object[] { feature }); //$NON-NLS-1$
			case LM_NO_SERVER_IN_FILE :			
				return Messages.getString("FlexlmActivate_LM_NO_SERVER_IN_FILE", new Object[] { feature }); //$NON-NLS-1$
			case LM_NOFEATURE :
				return Messages.getString("FlexlmActivate_LM_NOFEATURE", new Object[] { feature }); //$NON-NLS-1$
			case LM_OLDVER :
				return Messages.getString("FlexlmActivate_LM_OLDVER", new Object[] { feature }); //$NON-NLS-1$
			case LM_SERVBUSY :
				return Messages.getString("FlexlmActivate_LM_SERVBUSY", new Object[] { feature }); //$NON-NLS-1$
			default :
				String message = ""; //$NON-NLS-1$ 
				// getFields returns public fields, including those inherited from IFlexLib, so
				// every constant above is searched; for a static field, getInt ignores the object
				// it is given.
				Field[] field = FlexLib.class.getFields();
				for (int i = 0; i < field.length; i++){
					try {
						// String constants make getInt throw IllegalArgumentException, which is
						// swallowed so the loop goes on; a zero or positive code can match a
						// non-error constant such as SUCCESS or LM_DUP_USER.
						if(field[i].getInt(this) == errorCode){
							message = field[i].getName();
							break;
						}
					} catch (IllegalArgumentException e) {
					} catch (IllegalAccessException e) {
					}				
				}
				// Example: code -21 for feature "X" passes "X, LM_NOSERVER" to the UnknownError
				// template; a code that no field holds leaves the name empty, giving "X, ".
				return Messages.getString("FlexlmActivate_UnknownError", new Object[] { feature+", "+message });				 //$NON-NLS-1$
		}
   	}
}
