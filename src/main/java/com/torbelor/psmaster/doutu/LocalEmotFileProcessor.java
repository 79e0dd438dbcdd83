/*
 * Copies a local file at the given path to a new file named after the current time in milliseconds
 * with a .gif suffix, first under Globals.dataDir and, if a FileNotFoundException occurs there,
 * under ArchiveUtils.getEmotionTempDir. A missing source is reported by throwing
 * NoLocalEmotionException. Other I/O errors are only printed and the destination File is returned
 * whether or not the copy finished.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class LocalEmotFileProcessor {
    public static File copyEmotFile(String fileUrl, Context context) throws NoLocalEmotionException {
        File destFile = null;
        FileOutputStream out = null;
        FileInputStream in = null;
        try {
            File dataDir = new File(Globals.dataDir);
            if (!dataDir.exists()) {
                dataDir.mkdirs();
            }
            // The directory string is joined to the name without a separator, so it must end with
            // one for the file to land inside that directory.
            destFile = new File(Globals.dataDir + System.currentTimeMillis() + ".gif");
            File src = new File(fileUrl);
            if (!src.exists()) {
                throw new NoLocalEmotionException();
            }
            in = new FileInputStream(src);
            out = new FileOutputStream(destFile);

            byte[] buffer = new byte[1024];
            int count;
            // read returns -1 at end of stream, which ends the loop; each pass writes only the
            // count bytes actually read.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } catch (FileNotFoundException e) {
            // The data directory could not be used; copy into the archive directory instead
            try {
                // Closes whatever the first attempt opened before both streams are reassigned for
                // the second attempt.
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
                // Takes a fresh timestamp, so the fallback name may differ from the first one.
                destFile = new File(ArchiveUtils.getEmotionTempDir(context), System.currentTimeMillis() + ".gif");
                File src = new File(fileUrl);
                if (!src.exists()) {
                    throw new NoLocalEmotionException();
                }
                in = new FileInputStream(src);
                out = new FileOutputStream(destFile);

                byte[] buffer = new byte[1024];
                int count;
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the streams of whichever attempt ran last, output before input.
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return destFile;
    }
}
