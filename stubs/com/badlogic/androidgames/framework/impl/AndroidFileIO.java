// Stand-in for the com.badlogic.androidgames.framework game framework, which no registry serves.
package com.badlogic.androidgames.framework.impl;

import android.content.Context;

import com.badlogic.androidgames.framework.FileIO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AndroidFileIO implements FileIO {
    private final File directory;

    public AndroidFileIO(Context context) {
        this.directory = context.getFilesDir();
    }

    @Override
    public InputStream readFile(String fileName) throws IOException {
        return new FileInputStream(new File(directory, fileName));
    }

    @Override
    public OutputStream writeFile(String fileName) throws IOException {
        return new FileOutputStream(new File(directory, fileName));
    }
}
