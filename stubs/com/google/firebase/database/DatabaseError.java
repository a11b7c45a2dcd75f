// Stand-in for the realtime database client: a cancelled read, which the app only receives.
package com.google.firebase.database;

public class DatabaseError {

    /**
     * Carries no code or message, unlike Firebase's DatabaseError.
     */
    DatabaseError() {
    }
}
