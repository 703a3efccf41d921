/*
 * Stand-in for the installer host (InstallShield MultiPlatform wizard API): only what the beans
 * and the example call.
 */
package com.installshield.util;

/**
 * Event types, and the printing of an event.
 */
public class Log {

    public static final String ERROR = "ERROR";

    public static final String DBG = "DBG";

    /**
     * Prints an event: its type, the source's class name and the message.
     */
    public static void logEvent( Object source, String type, Object message ) {
        System.out.println( "[" + type + "] " + source.getClass().getName() + ": " + message );
    }
}
