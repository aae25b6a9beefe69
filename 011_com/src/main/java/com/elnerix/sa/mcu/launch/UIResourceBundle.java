/*
 * Makes the launch plugin's user-visible texts available as public static String fields, which the
 * static initializer at the end of the class fills in one pass. It does this by matching each
 * field name against a key in the UI properties bundle for the current locale. Callers read the
 * fields directly and there are no methods. Loading needs no explicit call, because the JVM runs
 * the initializer the first time any field is touched, so every outside read sees loaded text. The
 * fields are shared, mutable global state: assigning one from outside changes that text for every
 * later reader in the running application.
 */
package com.elnerix.sa.mcu.launch;

import org.eclipse.osgi.util.NLS;

/**
 * Bundle of NLS Strings
 */
@SuppressWarnings("nls") 
public final class UIResourceBundle extends NLS
{
	/**
	 * The dotted name is resolved as a resource path, so this loads
	 * com/elnerix/sa/mcu/launch/nls/UI.properties through this class's class loader, together
	 * with any locale variants beside it, such as UI_de.properties. A key missing from a locale
	 * file falls back to the base file. Moving or renaming the file, or moving this class to
	 * another bundle that does not carry the file, leaves every field below without text. The
	 * NON-NLS marker and the class-level suppression keep the externalization checker from
	 * flagging this literal and the other constants as untranslated UI text.
	 */
	private static final String BUNDLE_NAME = "com.elnerix.sa.mcu.launch.nls.UI"; //$NON-NLS-1$

	/**
	 * Each field's name is its lookup key, so it must match a key in the properties file exactly,
	 * case included. Renaming a field without renaming the key in the base file and in every
	 * locale file leaves that field with the loader's missing-message text instead of the intended
	 * string. Declaration order has no effect on loading, because matching is by name only, so the
	 * numbered suffixes in these groups need not be contiguous or sorted.
	 */
	public static String AnalysisConfigurationTabContents_3;

	public static String AnalysisConfigurationTabContents_4;

	public static String AnalysisConfigurationTabContents_5;

	public static String AnalysisConfigurationTabContents_6;

	public static String AnalysisConfigurationTabContents_7;

	public static String AnalysisConfigurationTabContents_8;

	public static String AnalysisConfigurationTabContents_2;


	/**
	 * All groups share one properties file and one set of field names. Two screens therefore
	 * cannot hold differently translated strings under the same key, and a text for another screen
	 * needs its own distinct field and key.
	 */
	public static String AnalysisLaunchConfigurationTab_3;

	/**
	 * Lowercase keys load exactly like the capitalized ones, because the loader does no case
	 * conversion. The line in the properties file must therefore be spelled with the same
	 * lowercase name as this field.
	 */
	public static String analysistab_name;

	public static String analysistab_collection_label;

	public static String analysistab_settargetsettingonrun_label;
	
	public static String analysistab_settargetsettingonfistrun_label;

	public static String analysistab_datasource_label;

	public static String analysistab_overwrite_label;
	
	public static String analysistab_datafile_browse_label;

	public static String analysistab_startmeasurement_label;

	public static String analysistab_startmeasurementfirstrunonly_label;
	
	/**
	 * Like every field here, these stay public, static and non-final because the loader assigns
	 * them by reflection after the class is loaded. A field made private is skipped and stays
	 * null. A field made final cannot be assigned by the loader and keeps whatever value it was
	 * declared with.
	 */
	public static String DSCConfigurationTabContents_TraceControl;
	public static String DSCConfigurationTabContents_AdvancedTraceControl;
	public static String DSCConfigurationTabContents_NValue;
	public static String DSCConfigurationTabContents_TraceControl_Always;
	public static String DSCConfigurationTabContents_TraceControl_Simple_X_Onward;
	public static String DSCConfigurationTabContents_TraceControl_Simple_Until_X;
	public static String DSCConfigurationTabContents_TraceControl_Simple_X_To_Y;
	public static String DSCConfigurationTabContents_TraceControl_Advanced;
	public static String DSCConfigurationTabContents_TraceControl_X_Onward;
	public static String DSCConfigurationTabContents_TraceControl_Until_X;
	public static String DSCConfigurationTabContents_TraceControl_X_To_Y;
	public static String DSCConfigurationTabContents_TraceControl_X_And_Y_Onward;
	public static String DSCConfigurationTabContents_TraceControl_X_Or_Y_Onward;
	public static String DSCConfigurationTabContents_TraceControl_Until_X_And_Y;
	public static String DSCConfigurationTabContents_TraceControl_Until_X_Or_Y;
	/**
	 * Whatever text the properties file holds for this key, including line breaks written as
	 * escapes, arrives unchanged. The loader does no wrapping or formatting of its own, so layout
	 * of long help text is left to the widget that shows it.
	 */
	public static String DSCConfigurationTabContents_Help;
	
	/**
	 * The numbered keys in this group are ordered as text, so _10 and _101 come before _2. A new
	 * field may go anywhere in the group, but its suffix must not repeat one already used under
	 * this prefix, or the class will not compile.
	 */
	public static String CFv1ConfigurationTabContents_0;

	public static String CFv1ConfigurationTabContents_1;

	public static String CFv1ConfigurationTabContents_10;

	public static String CFv1ConfigurationTabContents_101;

	public static String CFv1ConfigurationTabContents_106;

	public static String CFv1ConfigurationTabContents_11;

	public static String CFv1ConfigurationTabContents_12;

	public static String CFv1ConfigurationTabContents_13;

	public static String CFv1ConfigurationTabContents_14;

	public static String CFv1ConfigurationTabContents_142;

	public static String CFv1ConfigurationTabContents_15;

	public static String CFv1ConfigurationTabContents_16;

	public static String CFv1ConfigurationTabContents_17;

	public static String CFv1ConfigurationTabContents_176;

	public static String CFv1ConfigurationTabContents_178;

	public static String CFv1ConfigurationTabContents_18;

	public static String CFv1ConfigurationTabContents_19;

	public static String CFv1ConfigurationTabContents_2;

	public static String CFv1ConfigurationTabContents_20;

	public static String CFv1ConfigurationTabContents_21;

	public static String CFv1ConfigurationTabContents_212;

	public static String CFv1ConfigurationTabContents_214;

	public static String CFv1ConfigurationTabContents_215;

	public static String CFv1ConfigurationTabContents_216;

	public static String CFv1ConfigurationTabContents_217;

	public static String CFv1ConfigurationTabContents_218;

	public static String CFv1ConfigurationTabContents_219;

	public static String CFv1ConfigurationTabContents_22;

	public static String CFv1ConfigurationTabContents_220;

	public static String CFv1ConfigurationTabContents_221;

	public static String CFv1ConfigurationTabContents_222;

	public static String CFv1ConfigurationTabContents_223;

	public static String CFv1ConfigurationTabContents_224;

	public static String CFv1ConfigurationTabContents_225;

	public static String CFv1ConfigurationTabContents_226;

	public static String CFv1ConfigurationTabContents_227;

	public static String CFv1ConfigurationTabContents_228;

	public static String CFv1ConfigurationTabContents_23;

	public static String CFv1ConfigurationTabContents_24;

	public static String CFv1ConfigurationTabContents_25;

	public static String CFv1ConfigurationTabContents_26;

	public static String CFv1ConfigurationTabContents_262;

	public static String CFv1ConfigurationTabContents_263;

	public static String CFv1ConfigurationTabContents_265;

	public static String CFv1ConfigurationTabContents_266;

	public static String CFv1ConfigurationTabContents_269;

	/**
	 * Named and numbered keys under the same prefix are independent entries. The loader treats
	 * everything after the prefix as plain characters of the key and gives it no meaning.
	 */
	public static String CFv1ConfigurationTabContents_Address_0;

	public static String CFv1ConfigurationTabContents_Address_2;

	public static String CFv1ConfigurationTabContents_Address_3;

	public static String CFv1ConfigurationTabContents_Address_4;

	/**
	 * A key present here but absent from a locale file is served from the base file, as the bundle
	 * comment notes. A key absent from the base file as well gets the missing-message text in
	 * every locale.
	 */
	public static String CFv1ConfigurationTabContents_Target_Configuration_Label;

	public static String CFv1ConfigurationTabContents_27;

	public static String CFv1ConfigurationTabContents_270;

	public static String CFv1ConfigurationTabContents_271;

	public static String CFv1ConfigurationTabContents_28;

	public static String CFv1ConfigurationTabContents_29;

	public static String CFv1ConfigurationTabContents_290;

	public static String CFv1ConfigurationTabContents_294;

	public static String CFv1ConfigurationTabContents_3;

	public static String CFv1ConfigurationTabContents_30;

	public static String CFv1ConfigurationTabContents_308;

	public static String CFv1ConfigurationTabContents_31;

	public static String CFv1ConfigurationTabContents_32;

	public static String CFv1ConfigurationTabContents_33;

	public static String CFv1ConfigurationTabContents_34;

	public static String CFv1ConfigurationTabContents_35;

	public static String CFv1ConfigurationTabContents_36;

	public static String CFv1ConfigurationTabContents_38;

	public static String CFv1ConfigurationTabContents_39;

	public static String CFv1ConfigurationTabContents_4;

	public static String CFv1ConfigurationTabContents_40;

	public static String CFv1ConfigurationTabContents_41;

	public static String CFv1ConfigurationTabContents_42;

	public static String CFv1ConfigurationTabContents_43;

	public static String CFv1ConfigurationTabContents_44;

	public static String CFv1ConfigurationTabContents_45;

	public static String CFv1ConfigurationTabContents_5;

	public static String CFv1ConfigurationTabContents_54;

	public static String CFv1ConfigurationTabContents_55;

	public static String CFv1ConfigurationTabContents_56;

	public static String CFv1ConfigurationTabContents_57;

	public static String CFv1ConfigurationTabContents_58;

	public static String CFv1ConfigurationTabContents_6;

	public static String CFv1ConfigurationTabContents_64;

	public static String CFv1ConfigurationTabContents_67;

	public static String CFv1ConfigurationTabContents_7;

	public static String CFv1ConfigurationTabContents_8;

	public static String CFv1ConfigurationTabContents_9;

	/**
	 * Every field with no line in the properties file is still assigned, with the loader's
	 * missing-message text naming the key and the bundle. A forgotten key therefore shows up on
	 * screen as that text, rather than as a null value that callers would have to check for.
	 */
	public static String HCS08ConfigurationTabContents_0;

	public static String HCS08ConfigurationTabContents_1;

	public static String HCS08ConfigurationTabContents_10;

	public static String HCS08ConfigurationTabContents_100;

	public static String HCS08ConfigurationTabContents_101;

	public static String HCS08ConfigurationTabContents_102;

	public static String HCS08ConfigurationTabContents_103;

	public static String HCS08ConfigurationTabContents_104;

	public static String HCS08ConfigurationTabContents_105;

	public static String HCS08ConfigurationTabContents_106;

	public static String HCS08ConfigurationTabContents_107;

	public static String HCS08ConfigurationTabContents_108;

	public static String HCS08ConfigurationTabContents_109;

	public static String HCS08ConfigurationTabContents_11;

	public static String HCS08ConfigurationTabContents_110;

	public static String HCS08ConfigurationTabContents_111;

	public static String HCS08ConfigurationTabContents_112;

	public static String HCS08ConfigurationTabContents_113;

	public static String HCS08ConfigurationTabContents_12;

	public static String HCS08ConfigurationTabContents_13;

	public static String HCS08ConfigurationTabContents_137;

	public static String HCS08ConfigurationTabContents_138;

	public static String HCS08ConfigurationTabContents_139;

	public static String HCS08ConfigurationTabContents_14;

	public static String HCS08ConfigurationTabContents_145;

	public static String HCS08ConfigurationTabContents_146;

	public static String HCS08ConfigurationTabContents_147;

	public static String HCS08ConfigurationTabContents_148;

	public static String HCS08ConfigurationTabContents_149;

	public static String HCS08ConfigurationTabContents_15;

	public static String HCS08ConfigurationTabContents_151;

	public static String HCS08ConfigurationTabContents_152;

	public static String HCS08ConfigurationTabContents_16;

	public static String HCS08ConfigurationTabContents_17;

	public static String HCS08ConfigurationTabContents_18;

	public static String HCS08ConfigurationTabContents_19;

	public static String HCS08ConfigurationTabContents_2;

	public static String HCS08ConfigurationTabContents_20;

	public static String HCS08ConfigurationTabContents_21;

	public static String HCS08ConfigurationTabContents_22;

	public static String HCS08ConfigurationTabContents_23;

	public static String HCS08ConfigurationTabContents_24;

	public static String HCS08ConfigurationTabContents_25;

	public static String HCS08ConfigurationTabContents_26;

	public static String HCS08ConfigurationTabContents_27;

	public static String HCS08ConfigurationTabContents_28;

	public static String HCS08ConfigurationTabContents_29;

	public static String HCS08ConfigurationTabContents_3;

	public static String HCS08ConfigurationTabContents_30;

	public static String HCS08ConfigurationTabContents_31;

	public static String HCS08ConfigurationTabContents_32;

	public static String HCS08ConfigurationTabContents_33;

	public static String HCS08ConfigurationTabContents_34;

	public static String HCS08ConfigurationTabContents_35;

	public static String HCS08ConfigurationTabContents_36;

	public static String HCS08ConfigurationTabContents_37;

	public static String HCS08ConfigurationTabContents_38;

	public static String HCS08ConfigurationTabContents_39;

	public static String HCS08ConfigurationTabContents_4;

	public static String HCS08ConfigurationTabContents_40;

	public static String HCS08ConfigurationTabContents_41;

	public static String HCS08ConfigurationTabContents_42;

	public static String HCS08ConfigurationTabContents_43;

	public static String HCS08ConfigurationTabContents_44;

	public static String HCS08ConfigurationTabContents_45;

	public static String HCS08ConfigurationTabContents_46;

	public static String HCS08ConfigurationTabContents_47;

	public static String HCS08ConfigurationTabContents_48;

	public static String HCS08ConfigurationTabContents_49;

	public static String HCS08ConfigurationTabContents_5;

	public static String HCS08ConfigurationTabContents_50;

	public static String HCS08ConfigurationTabContents_51;

	public static String HCS08ConfigurationTabContents_56;

	public static String HCS08ConfigurationTabContents_57;

	public static String HCS08ConfigurationTabContents_59;

	public static String HCS08ConfigurationTabContents_6;

	public static String HCS08ConfigurationTabContents_60;

	public static String HCS08ConfigurationTabContents_61;

	public static String HCS08ConfigurationTabContents_62;

	public static String HCS08ConfigurationTabContents_63;

	public static String HCS08ConfigurationTabContents_64;

	public static String HCS08ConfigurationTabContents_65;

	public static String HCS08ConfigurationTabContents_67;

	public static String HCS08ConfigurationTabContents_68;

	public static String HCS08ConfigurationTabContents_69;

	public static String HCS08ConfigurationTabContents_7;

	public static String HCS08ConfigurationTabContents_70;

	public static String HCS08ConfigurationTabContents_77;

	public static String HCS08ConfigurationTabContents_78;

	public static String HCS08ConfigurationTabContents_79;

	public static String HCS08ConfigurationTabContents_8;

	public static String HCS08ConfigurationTabContents_80;

	public static String HCS08ConfigurationTabContents_81;

	public static String HCS08ConfigurationTabContents_82;

	public static String HCS08ConfigurationTabContents_83;

	public static String HCS08ConfigurationTabContents_84;

	public static String HCS08ConfigurationTabContents_85;

	public static String HCS08ConfigurationTabContents_86;

	public static String HCS08ConfigurationTabContents_87;

	public static String HCS08ConfigurationTabContents_88;

	public static String HCS08ConfigurationTabContents_89;

	public static String HCS08ConfigurationTabContents_9;

	public static String HCS08ConfigurationTabContents_90;

	public static String HCS08ConfigurationTabContents_91;

	public static String HCS08ConfigurationTabContents_92;

	public static String HCS08ConfigurationTabContents_93;

	public static String HCS08ConfigurationTabContents_94;

	public static String HCS08ConfigurationTabContents_95;

	public static String HCS08ConfigurationTabContents_96;

	public static String HCS08ConfigurationTabContents_97;

	public static String HCS08ConfigurationTabContents_98;

	/**
	 * These keys belong to the same flat namespace as the tab groups. The prefix is only part of
	 * the name and does not select a different file or section.
	 */
	public static String RegisterConfig_0;

	public static String RegisterConfig_1;

	public static String RegisterConfig_2;

	public static String RegisterConfig_3;

	public static String RegisterConfig_9;

	/**
	 * The error texts load with everything else at class initialization. If the properties file
	 * itself cannot be found, these fields also fall back to missing-message text. Code that
	 * reports errors with them still receives a non-null string rather than failing a second time.
	 */
	public static String error_loading_data_producer;

	public static String error_loading_data_consumer;

	public static String error_loading_data_producer_reader;

	public static String error_creating_data_accessor_manager_in_launch_hook;

	public static String error_creating_dam_lifespan_listener;

	public static String error_getting_current_project;

	public static String error_gettings_xpcom_service_by_contract_id;

	/**
	 * Keys in this group are plain numbered entries. The meaning of each number is defined only by
	 * the code that reads the field and the matching line in the properties file, and the two must
	 * change together.
	 */
	public static String LaunchHook_0;

	public static String LaunchHook_10;

	public static String LaunchHook_11;

	public static String LaunchHook_12;

	public static String LaunchHook_13;

	public static String LaunchHook_14;

	public static String LaunchHook_3;

	public static String LaunchHook_4;

	public static String LaunchHook_5;

	public static String LaunchHook_6;

	public static String LaunchHook_7;

	public static String LaunchHook_8;

	public static String LaunchHook_9;

	/**
	 * Like the others, this is a single fixed string per locale. It is read at display time, so a
	 * locale change takes effect only for a fresh load of the class, not for one already
	 * initialized.
	 */
	public static String unknown_reason;

	/**
	 * Many entries in this group come in label and tooltip pairs with matching stems. Each half is
	 * a separate key, so adding a label field without its tooltip key leaves the tooltip showing
	 * missing-message text while the label looks correct.
	 */
	public static String arm_etm_prefpage_title;

	public static String arm_etm_prefpage_generalsettings_title;

	public static String arm_etm_prefpage_generalsettings_tooltip;

	public static String arm_etm_prefpage_traceid_label;

	public static String arm_etm_prefpage_traceid_tooltip;

	public static String arm_etm_prefpage_portselection_label;

	public static String arm_etm_prefpage_portselection_tooltip;

	public static String arm_etm_prefpage_stallprocessor_label;

	public static String arm_etm_prefpage_stallprocessor_tooltip;

	public static String arm_etm_prefpage_branchoutput_label;

	public static String arm_etm_prefpage_branchoutput_tooltip;

	public static String arm_etm_prefpage_timestamps_label;

	public static String arm_etm_prefpage_timestamps_tooltip;

	public static String arm_etm_prefpage_counter_label;

	public static String arm_etm_prefpage_counter_tooltip;

	public static String arm_etm_prefpage_fifofull_label;

	public static String arm_etm_prefpage_fifofull_tooltip;

	public static String arm_etm_prefpage_trace_conditions;

	public static String arm_etm_prefpage_edit_dwt_comparators;

	public static String arm_etm_prefpage_triggersettings_title;

	public static String arm_etm_prefpage_triggersettings_tooltip;

	public static String arm_etm_prefpage_traceensettings_title;

	public static String arm_etm_prefpage_traceensettings_tooltip;

	public static String arm_etm_prefpage_tstampevsettings_title;

	public static String arm_etm_prefpage_tstampevsettings_tooltip;

	public static String arm_etm_prefpage_startstopsettings_title;

	public static String arm_etm_prefpage_startstopsettings_tooltip;

	public static String arm_etm_prefpage_startstop_enable_title;

	public static String arm_etm_prefpage_startstop_enable_tooltip;

	public static String arm_etm_prefpage_icesettings_start_mask_label;

	public static String arm_etm_prefpage_icesettings_start_mask_tooltip;

	public static String arm_etm_prefpage_icesettings_stop_mask_label;

	public static String arm_etm_prefpage_icesettings_stop_mask_tooltip;

	public static String arm_etm_prefpage_icesettings_dwt_comp;

	public static String arm_etm_prefpage_ok;

	/**
	 * Field names need not follow any prefix convention. Any public static String in this class is
	 * filled from the key with its exact name.
	 */
	public static String DisposableInterfaceNotFound;

	public static String debug_log_disabled;

	/**
	 * The keys in this group use descriptive suffixes rather than numbers, but loading is
	 * identical. Renaming any of them still needs the same change in every properties file.
	 */
	public static String S12ConfigurationTabContents_Target_Configuration_Label;

	public static String S12ConfigurationTabContents_Trace_Mode_Help_Title;

	public static String S12ConfigurationTabContents_Trace_Mode_Help_Text;

	public static String S12ConfigurationTabContents_Trace_Mode_Normal;

	public static String S12ConfigurationTabContents_Trace_Mode_Loop1;

	public static String S12ConfigurationTabContents_Trace_Mode_Detail;

	public static String S12ConfigurationTabContents_Trace_Mode_PurePC;

	public static String S12ConfigurationTabContents_Trace_From;

	public static String S12ConfigurationTabContents_Trace_To;

	public static String S12ConfigurationTabContents_Continuous;

	public static String S12ConfigurationTabContents_Continuous_Tooltip;

	public static String S12ConfigurationTabContents_Timestamps;

	public static String S12ConfigurationTabContents_Timestamps_Tooltip;

	public static String S12ConfigurationTabContents_Stop_On_Buffer_Full;

	public static String S12ConfigurationTabContents_Stop_On_Buffer_Full_Tooltip;

	public static String S12ConfigurationTabContents_Trigger_Mode_Title;

	public static String S12ConfigurationTabContents_Trigger_Mode_Start_Trigger;

	public static String S12ConfigurationTabContents_Trigger_Mode_End_Trigger;

	public static String S12ConfigurationTabContents_Trigger_Mode_Middle_Trigger;

	/**
	 * The State and Next_State keys are separate strings. The loader establishes no link between
	 * them, so any pairing of a state with its comparator texts lives in the code that reads these
	 * fields.
	 */
	public static String S12ConfigurationTabContents_State1;

	public static String S12ConfigurationTabContents_State2;

	public static String S12ConfigurationTabContents_State3;

	public static String S12ConfigurationTabContents_Final_State;

	public static String S12ConfigurationTabContents_Next_State_CompA;

	public static String S12ConfigurationTabContents_Next_State_CompB;

	public static String S12ConfigurationTabContents_Next_State_CompC;

	public static String S12ConfigurationTabContents_Next_State_CompD;

	public static String StartStopResetTrace_1;

	/**
	 * Loaded values are plain strings. The loader does not substitute arguments into them, so any
	 * value placed into the text is inserted later by the code that reads the field.
	 */
	public static String McuTraceStream_Processing;

	public static String McuTraceStream_Saving;

	public static String start_trace_collection;

	/**
	 * The title and message are independent keys, so each one needs its own line in the base file.
	 * When one is missing, a dialog that uses both shows one real text beside one missing-message
	 * text.
	 */
	public static String trace_error_title;

	public static String trace_error_message;

	public static String trace_configuration_error;

	public static String reservation_dsc_error_message;

	public static String reservation_s12_error_message;

	/**
	 * The last group declared before the initializer. Fields added below this point, but still
	 * above the static block, are loaded in the same single pass as all the others.
	 */
	public static String ArmConfigurationTabContents_0;

	public static String ArmConfigurationTabContents_1;

	public static String ArmConfigurationTabContents_2;

	/**
	 * Runs once, when the JVM initializes the class on the first read of any field, so no caller
	 * has to trigger loading. It must stay after every field declaration, because static
	 * initializers run in textual order. A field declared below it with its own initializer
	 * expression would have the loaded text overwritten by that expression right after loading.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, UIResourceBundle.class);
	}

	/**
	 * Private and empty, so no instance is ever created and all access goes through the static
	 * fields. The loader needs only the Class object passed in the static block, never an instance
	 * of this class.
	 */
	private UIResourceBundle()
	{
	}
}
