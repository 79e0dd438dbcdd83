/*
 * Derives, names, places and copies app files from descriptions. describeFile builds a description
 * from an existing file, and createFile turns a description into a path under the cache dir, the
 * files dir or an external storage subdirectory. copyToDir and copyToSdCard create a fresh
 * description in the target directory, byte-copy into it, and fall back to the original on
 * IOException. getDownloadFile maps a URL's last segment into a private "download" directory. All
 * directories come from the injected Application.
 */
package com.torbelor.model.file;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.torbelor.model.util.ImageFileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;

/**
 * 管理文件。
 * 一个文件（File）由文件描述（FileDesc）和文件组成
 */
public class FileManager {
    private final Application application;

    @Inject
    public FileManager(Application application) {
        this.application = application;
    }

    private File resolveSdCardFile(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    /**
     * 通过分析{@link File}来描述文件
     */
    public JalvitiaFileDesc describeFile(File file) {
        // Source is always OTHERS, and the type defaults to PNG when the extension is missing or
        // unrecognized. The isGif check runs first, so any file it accepts becomes GIF whatever
        // its extension.
        FileSource fileSource = FileSource.OTHERS;
        FileType fileType = FileType.PNG;
        if (ImageFileUtil.isGif(file)) {
            fileType = FileType.GIF;
        } else {
            int typePos = file.getName().lastIndexOf('.');
            // Requires a dot that is neither the first nor the last character: "a.jpg" yields
            // "jpg", while ".png" or "photo." keep the PNG default.
            if (typePos > 0 && typePos < file.getName().length() - 1) {
                String type = file.getName().substring(typePos + 1);
                if (type.equalsIgnoreCase("jpg") || type.equalsIgnoreCase("jpeg")) {
                    fileType = FileType.JPEG;
                } else if (type.equalsIgnoreCase("png")) {
                    fileType = FileType.PNG;
                } else if (type.equalsIgnoreCase("mp4")) {
                    fileType = FileType.MP4;
                }
            }
        }

        // The result has no file name and directory UNKNOWN, so passing it straight to createFile
        // reaches the default branch and throws IllegalStateException.
        return JalvitiaFileDesc.builder()
                .setFileSource(fileSource)
                .setFileType(fileType)
                .setFileDir(FileDir.UNKNOWN)
                .build();
    }

    /**
     * 根据文件描述创建文件
     */
    public JalvitiaFile createFile(JalvitiaFileDesc fileDesc) {
        String fileName;
        // An empty or null name uses the current time in milliseconds: a clock value of 1234 with
        // type JPEG gives "1234.jpeg", and a given name "cover" with PNG gives "cover.png". The
        // extension is appended even if the name already has one.
        if (TextUtils.isEmpty(fileDesc.getFileName())) {
            fileName = System.currentTimeMillis() + extensionOf(fileDesc.getFileType());
        } else {
            fileName = fileDesc.getFileName() + extensionOf(fileDesc.getFileType());
        }
        File file;
        // Only builds the path; apart from the SD card directory, nothing is created on disk here.
        switch (fileDesc.getFileDir()) {
            case CACHE:
                file = new File(application.getCacheDir(), fileName);
                break;
            case INTERNAL:
                file = new File(application.getFilesDir(), fileName);
                break;
            case SD_CARD:
                // The subdirectory name is the string resource referenced by the source's nameRes,
                // placed under the external storage root, and mkdirs creates it along with any
                // missing parents.
                File sdCardFile = resolveSdCardFile(application.getString(fileDesc.getFileSource().nameRes));
                if (!sdCardFile.exists()) {
                    sdCardFile.mkdirs();
                }
                file = new File(sdCardFile, fileName);
                break;
            default:
                throw new IllegalStateException("Unknown file dir.");
        }

        return JalvitiaFile.builder()
                .setFileDesc(fileDesc)
                .setFile(file)
                .build();
    }

    /**
     * 创建一个下载到的Url
     */
    public File getDownloadFile(String url) {
        // getDir creates the private "download" directory if it does not exist yet.
        File dir = application.getDir("download", Context.MODE_PRIVATE);
        return new File(dir, downloadFileName(Uri.parse(url)));
    }

    /**
     * The URL's last path segment, as the name of its downloaded file. A decoded segment that
     * would point outside the directory (one holding a separator, "." or "..") is refused.
     */
    public static String downloadFileName(Uri uri) {
        // getLastPathSegment returns the decoded segment, so an encoded slash shows up here as a
        // separator; a path ending in /img/b.png gives "b.png". A URL with no path segment yields
        // null, and the contains call then throws NullPointerException.
        String name = uri.getLastPathSegment();
        if (name.contains(File.separator) || name.equals("..") || name.equals(".")) {
            throw new IllegalArgumentException("Invalid download file name.");
        }
        return name;
    }

    /**
     * 拷贝文件到指定的目录
     *
     * @param file     需要拷贝的文件
     * @param fileDir  拷贝到的目标目录
     * @return 拷贝到目标目录的 {@link JalvitiaFile}
     */
    public JalvitiaFile copyToDir(JalvitiaFile file, FileDir fileDir) {
        // If the target is the same directory, no copy is made and the same instance is returned.
        // Otherwise the copy keeps source and type but not the file name, so it gets a time-based
        // name.
        if (file.getFileDesc().getFileDir().equals(fileDir)) {
            return file;
        }
        JalvitiaFileDesc fileDesc = file.getFileDesc();
        JalvitiaFile copyFile = createFile(
                JalvitiaFileDesc.builder()
                        .setFileSource(fileDesc.getFileSource())
                        .setFileType(fileDesc.getFileType())
                        .setFileDir(fileDir)
                        .build());

        try {
            copyFile(file.getFile(), copyFile.getFile());

            return copyFile;
        } catch (IOException e) {
            Logger.t("FileManager")
                    .e(e, "Copy to destination.");

            return file;
        }
    }

    /**
     * Works like copyToDir with SD_CARD as the target but returns the bare File; the copy likewise
     * drops the description's name and gets a time-based one.
     */
    public File copyToSdCard(JalvitiaFile file) {
        if (file.getFileDesc().getFileDir() == FileDir.SD_CARD) {
            return file.getFile();
        }
        JalvitiaFileDesc fileDesc = file.getFileDesc();
        JalvitiaFile sdCardFile = createFile(
                JalvitiaFileDesc.builder()
                        .setFileSource(fileDesc.getFileSource())
                        .setFileType(fileDesc.getFileType())
                        .setFileDir(FileDir.SD_CARD)
                        .build());

        try {
            copyFile(file.getFile(), sdCardFile.getFile());
            return sdCardFile.getFile();
        } catch (IOException e) {
            Logger.t("FileManager")
                    .e(e, "Copy to sdcard.");
            return file.getFile();
        }
    }

    /**
     * 拷贝文件
     *
     * @param source 原始文件
     * @param dest   拷贝的目标文件
     * @throws IOException 当有 IO 错误时抛出
     */
    public static void copyFile(File source, File dest) throws IOException {

        // A missing source returns without creating dest, so copyToDir and copyToSdCard then
        // return a path that was never written.
        if (!source.exists()) {
            return;
        }

        if (!dest.exists()) {
            dest.createNewFile();
        }

        FileInputStream fi = null;
        FileOutputStream fo = null;
        try {
            fi = new FileInputStream(source);
            fo = new FileOutputStream(dest);
            // Copies in 1 KB chunks until read returns -1; FileOutputStream truncates an existing
            // dest, so the result holds exactly the source bytes.
            byte[] buf = new byte[1024];
            int len;
            while ((len = fi.read(buf)) != -1) {
                fo.write(buf, 0, len);
            }
        } finally {
            // Streams are closed here even when the copy throws; close failures are printed rather
            // than thrown, so only errors from opening, reading or writing reach the caller.
            try {
                if (fi != null) {
                    fi.close();
                }
                if (fo != null) {
                    fo.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lowercases the constant name with Locale.ROOT, so the result does not depend on the device
     * locale: JPEG gives ".jpeg" and MP4 gives ".mp4".
     */
    private String extensionOf(FileType fileType) {
        return "." + fileType.name().toLowerCase(Locale.ROOT);
    }
}
