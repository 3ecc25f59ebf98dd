/*
 * Holds the string constants used as parameter names and fixed values by the omega reporting code,
 * so every place that reads or writes a parameter uses the same spelling. The class has no
 * behavior. Changing a value changes it everywhere the constant is referenced.
 */
package com.didichuxing.afanty.omega.params;

public class ParamKeys {	
	
	/**
	 * This is a charset name that the standard Java charset lookup accepts.
	 */
	public static final String CHARSET_UTF8 = "UTF-8";
	
	public static final String LOGCAT_TAG = "logcat";
	
	public static final String OV_KEY = "ov";
	public static final String PCC_KEY = "pcc";
	public static final String RID_KEY = "rid";
	
	public static final String AN_KEY = "an";
	public static final String AV_KEY = "av";
	public static final String B_KEY = "b";
	public static final String MODE_KEY = "m";
	public static final String NT_KEY = "nt";
	public static final String OT_KEY = "ot";
	public static final String PT_KEY = "pt";
	public static final String SEQ_KEY = "seq";
	
	public static final String APP_VERSION_NAME_KEY = "avn";
	public static final String CCC_KEY = "ccc";
	public static final String CUSTOM_INFO_KEY = "custom_info";
	public static final String LANG_KEY = "lang";
	public static final String MI_KEY = "mi";
	public static final String OVN_KEY = "ovn";
	public static final String SCREENSHOTS_KEY = "screenshots";
	public static final String SI_KEY = "si";
	public static final String SS_KEY = "ss";
	public static final String UID_KEY = "uid";

	public static final String OMEGA_SDK_NAME = "omegasdk";
	/**
	 * It starts with a dot because it is meant to be appended to another name.
	 */
	public static final String FILE_PROVIDER_SUFFIX = ".mas.feedback.fileProvider";
	public static final String OID_KEY = "oid";
	
	public static final String SMI_KEY = "smi";
	public static final String HUIDUID_KEY = "huiduid";
	public static final String IMSI_KEY = "imsi";
	public static final String MSGID_KEY = "msgid";
	/**
	 * Has the same value as OID_KEY, so both constants name the same parameter.
	 */
	public static final String OID_ALT_KEY = "oid";
	public static final String F_SEQ_KEY = "f_seq";
	public static final String CITY_ID_KEY = "cityId";
	public static final String IS_DEBUG_KEY = "isDebug";
	public static final String NAV_KEY = "nav";
	public static final String BUSINESS_ID_KEY = "businessId";
	public static final String CARRIER_KEY = "carrier";

}
