// Stand-in for the realtime database client: a reference is a path into the JSON tree of the file
// named by FirebaseDatabase.FILE_PROPERTY, read afresh for each request.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class DatabaseReference {

    private final String[] path;

    DatabaseReference(String[] path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        // Names are not checked here, whereas Firebase throws a DatabaseException for paths
        // containing '.', '#', '$', '[' or ']'.
        String[] names = pathString.replaceAll("^/+|/+$", "").split("/+");
        String[] childPath = Arrays.copyOf(path, path.length + names.length);
        System.arraycopy(names, 0, childPath, path.length, names.length);
        return new DatabaseReference(childPath);
    }

    /** Answers once, later, on the main thread, as the real client does. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Object node;
                try {
                    node = read();
                } catch (IOException | JSONException e) {
                    listener.onCancelled(new DatabaseError());
                    return;
                }
                DataSnapshot snapshot = new DataSnapshot(node);
                for (String name : path) {
                    snapshot = snapshot.child(name);
                }
                listener.onDataChange(snapshot);
            }
        });
    }

    private static Object read() throws IOException, JSONException {
        String name = System.getProperty(FirebaseDatabase.FILE_PROPERTY);
        if (name == null || !new File(name).isFile()) {
            return null;
        }
        return new JSONObject(new String(Files.readAllBytes(new File(name).toPath()), StandardCharsets.UTF_8));
    }
}
