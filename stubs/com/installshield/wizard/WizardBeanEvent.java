/*
 * Stand-in for the installer host (InstallShield MultiPlatform wizard API): only what the beans
 * and the example call.
 */
package com.installshield.wizard;

/**
 * The event that runs a bean.
 */
public class WizardBeanEvent {
}
