/*
 * Re-encodes an image file. The source is decoded through ImageFileUtil in two passes: the first
 * reads only the size, and the second decodes subsampled pixels. If either side still exceeds 2160
 * pixels, the bitmap is scaled down, and it is then written to the destination as a quality-100
 * JPEG. Decode and write failures surface as JalvitiaException carrying R.string.image_file_error;
 * on success apply returns 1.
 */
package com.torbelor.model.ps.photofilter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.torbelor.buguabase.fragmework.JalvitiaException;
import com.torbelor.model.R;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.util.ImageFileUtil;
import com.torbelor.model.util.SizeUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

public class SmearPhotoFileFilterImpl implements ISmearPhotoFileFilter {
    @Inject
    SmearPhotoFileFilterImpl() {
    }

    @Override
    public int apply(File source, File destination) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, BitmapFactory fills only the size fields of options, which
        // calculateInSampleSize then reads against a 2160 by 2160 target.
        options.inJustDecodeBounds = true;
        ImageFileUtil.decodeOrientedBitmap(source.getAbsolutePath(), options);
        int inSampleSize = SizeUtil.calculateInSampleSize(options, 2160, 2160);

        // 对较大的图片进行压缩
        options.inJustDecodeBounds = false;
        // The same options object is reused, so the bounds flag cleared just above is what makes
        // this second pass return pixels; inSampleSize shrinks the decode by a whole factor and
        // inMutable asks for a mutable bitmap.
        options.inSampleSize = inSampleSize;
        options.inMutable = true;

        Bitmap source_ = ImageFileUtil
                .decodeOrientedBitmap(source.getAbsolutePath(), options);

        // A null decode means the file could not be read as an image. It is reported as a
        // JalvitiaException with the image error string.
        if (source_ == null) {
            throw new JalvitiaException(R.string.image_file_error);
        }

        int sourceWidth = source_.getWidth();
        int sourceHeight = source_.getHeight();

        // Subsampling only divides by a whole factor, so the decoded bitmap can still be too
        // large. For example, a 2400 by 1600 result passes this check, and scaleSize picks a size
        // inside the 2160 box, which is applied with filtering.
        if (sourceWidth > 2160 || sourceHeight > 2160) {
            JalvitiaSize sourceSize = new JalvitiaSize(sourceWidth, sourceHeight);
            JalvitiaSize maxSize = new JalvitiaSize(2160, 2160);
            JalvitiaSize result = SizeUtil.scaleSize(sourceSize, maxSize);
            source_ = Bitmap.createScaledBitmap(source_, result.getWidth(), result
                    .getHeight(), true);
        }

        FileOutputStream fileOutputStream = null;

        try {
            fileOutputStream = new FileOutputStream(destination);
            // compress returns false when encoding fails, which is reported with the same error as
            // an unreadable source; a JalvitiaException thrown here still runs the finally block.
            if (!source_.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                throw new JalvitiaException(R.string.image_file_error);
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new JalvitiaException(R.string.image_file_error);
        } finally {
            // Once opened, the stream is closed on every path; a failure while closing is only
            // printed, so apply can still return 1 after it.
            if (fileOutputStream != null)
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }

        return 1;
    }
}
