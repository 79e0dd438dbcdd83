/*
 * Reports whether external storage is mounted by comparing Environment's storage state with
 * MEDIA_MOUNTED.
 */
package com.torbelor.psmaster.doutu;

import android.os.Environment;

public class FileUtils {
    public static boolean isExternalStorageMounted(){
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            return true;
        }else{
            return false;
        }
    }
}
