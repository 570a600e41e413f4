/*
 * Passes the destination directory and file name straight to FileCallBack; subclasses supply every
 * callback.
 */
package com.syratra.ypcl.download;

import com.zhy.http.okhttp.callback.FileCallBack;

/**
 * Saves a download as destDir/fileName; the caller handles progress, the file and errors.
 */
public abstract class FileDownloadCallback extends FileCallBack {

    public FileDownloadCallback(String destDir, String fileName) {
        super(destDir, fileName);
    }
}
