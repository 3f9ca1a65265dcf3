/*
 * Process-wide singleton created on class load; its GeoModelService, and so the read of the
 * catalogue file, is built eagerly with it.
 */
package com.galnovan.service.core;

public class ServiceLocator {

	private static ServiceLocator instance = new ServiceLocator();

	private GeoModelService geoModelService = new GeoModelService();

	public static ServiceLocator getInstance() {
		return instance;
	}

	public GeoModelService getGeoModelService() {
		return geoModelService;
	}
}
