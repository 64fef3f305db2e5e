package com.ixbevex.moduleUtil.util.network.model;

/**
 * The project a login answers beside its token; the SDK reads nothing from it.
 */
public class Project {
}
