/*
 * Stand-in for the installer host (InstallShield MultiPlatform wizard API): only what the beans
 * and the example call.
 */
package com.installshield.product;

/**
 * A piece of software that the registry holds.
 */
public class SoftwareObject {
}
