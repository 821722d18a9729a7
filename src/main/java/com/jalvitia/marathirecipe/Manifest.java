/*
 * Declares the app-specific C2D_MESSAGE permission name as a string constant.
 */
package com.jalvitia.marathirecipe;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.jalvitia.marathirecipe.permission.C2D_MESSAGE";
    }
}
