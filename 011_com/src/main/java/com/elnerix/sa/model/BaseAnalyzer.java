/*
 * Builds the supported-feature list by asking the subclass's supports(Feature) about each Feature
 * constant.
 */
package com.elnerix.sa.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of {@link IAnalyzer} common to all implementations.
 */
public abstract class BaseAnalyzer implements IAnalyzer {

	public List<Feature> supports() {
		List<Feature> features = new ArrayList<Feature>();
		// The result keeps the enum's declaration order and is empty when no feature is supported.
		for (Feature feature : Feature.values()) {
			if (supports(feature)) {
				features.add(feature);
			}
		}
		
		return features;
	}
	
}
