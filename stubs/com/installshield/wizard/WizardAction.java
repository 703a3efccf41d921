/*
 * Stand-in for the installer host (InstallShield MultiPlatform wizard API): only what the beans
 * and the example call.
 */
package com.installshield.wizard;

/**
 * A bean that does its work when the wizard runs it.
 */
public abstract class WizardAction extends WizardBean {

    public abstract void execute( WizardBeanEvent ev );
}
