package com.elnerix.sa.ui;

/**
 * The registry of the software analysis UI's images, which the plug-in keeps once created.
 */
public class SAImageDescriptorRegistry {
}
