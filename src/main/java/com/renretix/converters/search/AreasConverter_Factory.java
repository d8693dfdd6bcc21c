/*
 * Dagger factory for AreasConverter: create returns one shared factory instance, while get and
 * newAreasConverter each build a new converter that has no dependencies.
 */
package com.renretix.converters.search;

import dagger.internal.Factory;

public final class AreasConverter_Factory implements Factory<AreasConverter> {
	private static final AreasConverter_Factory INSTANCE = new AreasConverter_Factory();

	public static AreasConverter_Factory create() {
		return INSTANCE;
	}

	public static AreasConverter newAreasConverter() {
		return new AreasConverter();
	}

	@Override
	public AreasConverter get() {
		return new AreasConverter();
	}
}
