/*
 * Saves one object per file in the app's private internal storage using Java serialization, and
 * loads it back. The Context is held only through a weak reference, so a read returns null once
 * that Context has been collected. A write replaces any existing file of that name and reports
 * failures only by printing them. A read returns null for a missing file, a read or class error,
 * or a lost Context, and must use the same file name and type as the matching write.
 */
package com.renretix.servicecore.internal.localstorage;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.ref.WeakReference;

public class LocalPersistence {

    // region - Members

    private WeakReference<Context> context;

    // endregion

    // region - Constructors / Destructors

    public LocalPersistence(Context context) {
        // The weak wrapper keeps this helper from holding the Context alive, so every later use
        // has to go through get().
        this.context = new WeakReference<Context>((Context) context);
    }

    // endregion

    // region - Methods

    public <T> void writeObjectToFile(T objectToWrite, String filePath) {

        FileOutputStream fileOutputStream = null;
        ObjectOutputStream objectOutputStream = null;
        try {
            // MODE_PRIVATE truncates an existing file, so each write replaces the previous object
            // instead of appending. The name must be a bare file name, because openFileOutput
            // rejects path separators.
            fileOutputStream = context.get().openFileOutput(filePath, Context.MODE_PRIVATE);
            objectOutputStream = new ObjectOutputStream(fileOutputStream);
            // The object graph must be Serializable; otherwise a NotSerializableException, which
            // is an IOException, is printed and nothing reaches the caller.
            objectOutputStream.writeObject(objectToWrite);
            fileOutputStream.getFD().sync();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (IOException e) {
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public <T> T readObjectFromFile(String filePath) {

        T objectRead = null;
        FileInputStream fileInputStream = null;
        ObjectInputStream objectInputStream = null;
        Context context = this.context.get();
        if (context == null) {
            return null;
        }
        try {
            fileInputStream = context.openFileInput(filePath);
            objectInputStream = new ObjectInputStream(fileInputStream);
            // Because of erasure this cast is unchecked here; a stored object of the wrong type
            // fails with ClassCastException only where the caller assigns the result.
            objectRead = (T) objectInputStream.readObject();
        } catch (FileNotFoundException e) {
            // Nothing stored yet: return null silently.
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                }
            }
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            }
        }

        return objectRead;
    }

    // endregion

}
