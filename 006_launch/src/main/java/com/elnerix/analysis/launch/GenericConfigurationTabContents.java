package com.elnerix.analysis.launch;

import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * Tab contents for targets without trace support: nothing is bound or saved, and every apply
 * switches analysis off.
 */
public class GenericConfigurationTabContents extends AnalysisConfigurationTabContents
{
    public GenericConfigurationTabContents(AnalysisLaunchConfigurationTab parentTab)
    {
        super(parentTab);
    }

    /* (non-Javadoc)
     * @see com.elnerix.analysis.launch.AnalysisConfigurationTabContents#dataBind()
     */
    @Override
    protected void dataBind()
    {
    }

    /* (non-Javadoc)
     * @see com.elnerix.analysis.launch.AnalysisConfigurationTabContents#setUIComponentState()
     */
    @Override
    protected void setUIComponentState()
    {
    }

    /* (non-Javadoc)
     * @see com.elnerix.analysis.launch.AnalysisConfigurationTabContents#performApply(org.eclipse.debug.core.ILaunchConfigurationWorkingCopy)
     */
    @Override
    public void performApply(ILaunchConfigurationWorkingCopy config)
    {
        // Both attributes are forced to false on each apply, whatever was stored, so a launch from
        // this tab never enables analysis or applies target settings.
        config.setAttribute(IAnalysisConstants.ATTR_ENABLE_ANALYSIS, false);
        config.setAttribute(IAnalysisConstants.ATTR_SET_TGT_SETTING_ON_RUN, false);
        // The help control may not be created yet. When it exists, the reason is shown and the
        // enable control is turned off only if it is still on.
        if (fEnableAnalysisHelp != null)
        {
            fEnableAnalysisHelp.changeHelpText("The option is disabled " +
                   "because trace is supported only on HCS08 and CFv1 targets.\n\n" + 
                   "Also, trace is not supported for HCS08 simulator");
            if (fEnableAnalysis.getEnabled())
                fEnableAnalysis.setEnabled(false); 
        }
    }

    /**
     * The tab's first apply (and the applies of activation and dialog updates) come here rather
     * than to performApply: analysis is switched off here too, so no datasource, which these
     * targets have no file for, is loaded.
     */
    @Override
    public void updateConfig(ILaunchConfigurationWorkingCopy config)
    {
        fEnableAnalysis.setSelection(false);
        super.updateConfig(config);
    }

    /* (non-Javadoc)
     * @see com.elnerix.analysis.launch.AnalysisConfigurationTabContents#saveSettingsFromUi(org.eclipse.debug.core.ILaunchConfigurationWorkingCopy)
     */
    @Override
    protected void saveSettingsFromUi(ILaunchConfigurationWorkingCopy config)
    {
    }
}
