package com.tonyodev.fetch2;

/**
 * Stand-in for Fetch2's NetworkType (served by no registry): the networks a download may use. ALL,
 * the only one the app asks for, puts no limit on it.
 */
public enum NetworkType {
    ALL
}
