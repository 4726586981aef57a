package com.syteto.base.entity;

/**
 * Marker for everything the app gets from the IPTV server or stores itself.
 */
public interface AppEntity {
}
