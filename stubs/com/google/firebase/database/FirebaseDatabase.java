// Stand-in for the realtime database client, which no registry here serves: the database is a JSON
// tree kept in the file that the system property "database.file" names (unset or no file: empty).
package com.google.firebase.database;

public class FirebaseDatabase {

    /** The system property that names the JSON file holding the database. */
    public static final String FILE_PROPERTY = "database.file";

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /**
     * Needs no FirebaseApp here, while Firebase throws IllegalStateException when no default app
     * is set up.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new String[0]);
    }
}
