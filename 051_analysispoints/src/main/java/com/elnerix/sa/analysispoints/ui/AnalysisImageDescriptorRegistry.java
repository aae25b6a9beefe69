package com.elnerix.sa.analysispoints.ui;

/**
 * The registry of the analysis points plug-in's images, which the plug-in keeps once created.
 */
public class AnalysisImageDescriptorRegistry {
}
